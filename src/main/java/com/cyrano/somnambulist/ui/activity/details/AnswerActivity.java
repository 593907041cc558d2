/*
 * Shows one activity's questions and lets the user go on to submit only when every question has a
 * selection. initData reads the questions and activity info from the intent, then takes earlier
 * selections for that activity id from NewspaperFragment.lds or builds unselected entries.
 * initView gives both lists to AnswerAdapter. initListener, adapter clicks and touches that end at
 * the scroll bottom each rescan AnswerAdapter.mAnswerList to style the button. A valid tap opens
 * AnswerSubmitActivity, whose success sets isAnswer so this screen closes on resume, and onDestroy
 * saves the selections back.
 */
package com.cyrano.somnambulist.ui.activity.details;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.bean.AnswerActivityInfoBean;
import com.cyrano.somnambulist.function.bean.AnswerBean;
import com.cyrano.somnambulist.function.bean.AnswerSelectBean;
import com.cyrano.somnambulist.ui.adapter.newspaper.AnswerAdapter;
import com.cyrano.somnambulist.ui.dialog.AnswerDialogFragment;
import com.cyrano.somnambulist.ui.fragment.NewspaperFragment;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/***
 * @参加活动页 ＋ 提示框
 */

public class AnswerActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener, AnswerAdapter.ItemViewClickListener {

    /**
     * Result of the last scan in onClick. It starts true and changes only when the scan has at
     * least one entry, so an empty list keeps whatever value it had before.
     */
    Boolean isIntent = true;
    @BindView(R.id.head_content)
    RelativeLayout head_content;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.AnswerBtn)
    TextView AnswerBtn;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.title_top_mes)
    TextView title_top_mes;
    @BindView(R.id.bg_img)
    ImageView bg_img;
    @BindView(R.id.ScrollView)
    NestedScrollView ScrollView;

    AnswerAdapter mAnswerAdapter;
    AnswerActivityInfoBean activity_info;
    List<AnswerSelectBean> mAnswerList;

    List<AnswerBean> question_list;
    /**
     * Static flag that AnswerSubmitActivity sets after a successful submit. onResume reads it to
     * close this screen and clears it, so a later instance does not close at once.
     */
    public static boolean isAnswer;

    /**
     * Must run before initView, which builds the adapter from the question_list and mAnswerList
     * set here. If activity_info is missing, mAnswerList stays empty while question_list still
     * reaches the adapter.
     */
    @Override
    protected void initData() {
        question_list = getIntent().getParcelableArrayListExtra("question_list");
        activity_info = (AnswerActivityInfoBean) getIntent().getSerializableExtra("activity_info");
        mAnswerList = new ArrayList<>();
        if (activity_info!=null){
            // An already-answered activity shows the dialog straight away, and its confirm button
            // finishes this screen. The rest of the setup still runs while the dialog is showing.
            if (activity_info.getIs_answered()==1){
                AnswerDialogFragment.newInstance().setSureStateListener(new AnswerDialogFragment.SureStateListener() {
                    @Override
                    public void sureClick() {
                        finish();
                    }
                }).show(getSupportFragmentManager(),"AnswerDialog");
            }
            // Adds the activity name only when it differs from the title the store returns now.
            if (!NewspaperFragment.lds.getDataTitle().equals(activity_info.getActivity_name())){
                NewspaperFragment.lds.addDataTitle(activity_info.getActivity_name());
            }
            // Selections saved by onDestroy for this activity id take priority over a fresh list,
            // and an empty saved list counts as nothing saved.
            if  (NewspaperFragment.lds.getDataList(activity_info.getActivity_id()).size()!=0){
                mAnswerList = NewspaperFragment.lds.getDataList(activity_info.getActivity_id());
            }else {
                // Builds one unselected entry per question with answer number 0. questionNum comes
                // from answer_id and question from question_id, both parsed as int, so a
                // non-numeric id throws NumberFormatException. Example: answer_id "12" and
                // question_id "0" give questionNum 12 and question 0.
                for (int i=0;i<question_list.size();i++){
                    Log.e("hjp", "    "+question_list.get(i).getAnswer_id());
                    AnswerSelectBean bean = new AnswerSelectBean();
                    bean.setAnswerNum(0);
                    bean.setAnswerSelect(false);
                    bean.setQuestionNum(Integer.parseInt(question_list.get(i).getAnswer_id()));
                    bean.setQuestion(Integer.parseInt(question_list.get(i).getQuestion_id()));

                    mAnswerList.add(bean);
                }
            }
        }
        Log.e("hjp", "44"+NewspaperFragment.lds.getDataTitle());
        if (activity_info!=null){
            title.setText(activity_info.getActivity_name());
            title.setSelected(true);
            title_top_mes.setText("活动时间："+activity_info.getBegin_time()+ " — " + activity_info.getOver_time());
        }
        Glide.with(this).load(R.drawable.answer_bg).into(bg_img);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back here after AnswerSubmitActivity reported success closes this screen. The
        // flag is reset first so it is used only once.
        if (isAnswer){
            isAnswer = false;
            finish();
        }
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        mAnswerAdapter = new AnswerAdapter(question_list, mAnswerList);
        recyclerView.setAdapter(mAnswerAdapter);
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
        ScrollView.setOnTouchListener(this);
        mAnswerAdapter.setChildItemViewClickListener(this);

        // This scan is the same as in onTouch and ViewClick. Each selected entry enables the
        // button, and the first unselected one disables it and stops, so the button ends enabled
        // only if all entries are selected. Example: selected, unselected, selected leaves it
        // disabled at the second entry.
        if (mAnswerAdapter != null&& AnswerAdapter.mAnswerList!=null&& AnswerAdapter.mAnswerList.size()!=0){
            for (int i=0; i< AnswerAdapter.mAnswerList.size();i++){
                if (AnswerAdapter.mAnswerList.get(i).isAnswerSelect()){
                    AnswerBtn.setOnClickListener(this);
                    AnswerBtn.setTextColor(Color.parseColor("#ffffff"));
                    AnswerBtn.setBackgroundResource(R.drawable.shape_phone_number_text);
                }else {
                    AnswerBtn.setOnClickListener(null);
                    AnswerBtn.setTextColor(Color.parseColor("#ffffff"));
                    AnswerBtn.setBackgroundResource(R.drawable.answer_btn_background);
                    break;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // The button holds this listener only while a scan has enabled it, but the answers are
            // checked again here before moving on.
            case R.id.AnswerBtn:
                if (mAnswerAdapter != null && AnswerAdapter.mAnswerList!=null){
                    // Stops at the first unselected entry and shows its question value plus one,
                    // so question 2 is shown as 3.
                    for (int i=0; i< AnswerAdapter.mAnswerList.size();i++){
                        if (!AnswerAdapter.mAnswerList.get(i).isAnswerSelect()){
                            ToastStaticUtils.showShortMessage("第 "+ (AnswerAdapter.mAnswerList.get(i).getQuestion()+1)+" 题 未选择，请选择");
                            isIntent = false;
                            break;
                        }else {
                            isIntent = true;
                        }
                    }
                    if (isIntent){
                        // is_answered comes from the intent's activity_info, so an
                        // already-answered activity gets the closing dialog instead of the submit
                        // screen.
                        if (activity_info.getIs_answered()==1){
                            AnswerDialogFragment.newInstance().setSureStateListener(new AnswerDialogFragment.SureStateListener() {
                                @Override
                                public void sureClick() {
                                    finish();
                                }
                            }).show(getSupportFragmentManager(),"AnswerDialog");
                        }  else {
                            Intent intent = new Intent();
                            // The list goes as a Serializable extra. AnswerSubmitActivity reads it
                            // under the same "DataList" key and reads activity_id as a string
                            // extra.
                            intent.putExtra("DataList",(Serializable) mAnswerAdapter.mAnswerList);
                            intent.putExtra("activity_id",activity_info.getActivity_id());
                            intent.setClass(this,AnswerSubmitActivity.class);
                            startActivity(intent);
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Saving here lets initData restore the same selections when this activity id is opened
        // again.
        // 传入需进行保存的数据
        NewspaperFragment.lds.setDataList(activity_info.getActivity_id(), mAnswerAdapter.mAnswerList);
        NewspaperFragment.lds.addDataTitle(activity_info.getActivity_name());
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Acts only on ACTION_UP and always returns false, so the scroll view still handles every
        // touch itself.
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_UP && view != null) {
            // At the bottom, the content's measured height <= scrollY + height. Example: content
            // 2000, height 800, scrollY 1200 gives 2000 <= 2000, so true.
            boolean endScroll = ((ViewGroup) view).getChildAt(0).getMeasuredHeight() <= view.getScrollY() + view.getHeight();
            // Reaching the bottom runs the all-selected scan, and an empty list leaves the button
            // as it was.
            if (endScroll) {
                for (int i=0; i< AnswerAdapter.mAnswerList.size();i++){
                    if (AnswerAdapter.mAnswerList.get(i).isAnswerSelect()){
                        AnswerBtn.setOnClickListener(this);
                        AnswerBtn.setTextColor(Color.parseColor("#ffffff"));
                        AnswerBtn.setBackgroundResource(R.drawable.shape_phone_number_text);
                    }else {
                        AnswerBtn.setOnClickListener(null);
                        AnswerBtn.setTextColor(Color.parseColor("#ffffff"));
                        AnswerBtn.setBackgroundResource(R.drawable.answer_btn_background);
                        break;
                    }
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public void ViewClick() {
        // AnswerAdapter calls this back after an item click to rerun the all-selected scan. Its
        // disabled state uses person_system_setting_btn_background instead of the
        // answer_btn_background drawable that the other scans use.
        for (int i=0; i< AnswerAdapter.mAnswerList.size();i++){
            if (AnswerAdapter.mAnswerList.get(i).isAnswerSelect()){
                AnswerBtn.setOnClickListener(this);
                AnswerBtn.setTextColor(Color.parseColor("#ffffff"));
                AnswerBtn.setBackgroundResource(R.drawable.shape_phone_number_text);
            }else {
                AnswerBtn.setOnClickListener(null);
                AnswerBtn.setTextColor(Color.parseColor("#ffffff"));
                AnswerBtn.setBackgroundResource(R.drawable.person_system_setting_btn_background);
                break;
            }
        }
    }

    @Override
    public void start() {}

    @Override
    protected int getResId() {
        return R.layout.activity_answer;
    }

}
