/*
 * Collects contact and address details for the answers chosen in AnswerActivity and submits them
 * together through AnswerSubmitPresenter. initData reads the selections and activity id from the
 * intent and asks the presenter for region data, which arrives in RegionMapget and feeds the
 * region picker. initView turns the selections into a Base64 string of JSON. Text watchers and the
 * picker's revert call initEdit to style the button, and a tap validates again, stores the trimmed
 * fields and starts mGT3GeetManager's custom flow, whose success callback sends the submission.
 */
package com.cyrano.somnambulist.ui.activity.details;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.bean.AnswerSelectBean;
import com.cyrano.somnambulist.function.bean.RegionMapBean;
import com.cyrano.somnambulist.mvp.contract.AnswerSubmitContract;
import com.cyrano.somnambulist.mvp.presenter.AnswerSubmitPresenter;
import com.cyrano.somnambulist.ui.dialog.RegionMapDialogFragment;
import com.cyrano.somnambulist.utils.Base64Util;
import com.cyrano.somnambulist.utils.GT3GeetManager;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/***
 * @提交 信息资料页
 */

public class AnswerSubmitActivity extends BaseActivity implements View.OnClickListener, AnswerSubmitContract.View, GT3GeetManager.GeetListener, RegionMapDialogFragment.RevertListener {
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_number)
    EditText et_number;
    @BindView(R.id.et_addressName)
    EditText et_addressName;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.tv_region)
    TextView tv_region;
    @BindView(R.id.AnswerSubmitBtn)
    TextView AnswerSubmitBtn;

    private AnswerSubmitPresenter mPresenter;
    private List<AnswerSelectBean> DataList;

    /**
     * Fields from activity_id down to address are the arguments of mPresenter.AnswerSubmit.
     * onClick sets the text ones and revert sets the three ids, and success reads them later,
     * after the custom flow.
     */
    private String activity_id;
    private String AnswerJsonStr;
    private String user_name;
    private String mobile;
    private String company_name;
    private String province_id;
    private String city_id;
    private String region_id;
    private String address;

    private GT3GeetManager mGT3GeetManager;


    /**
     * Maps each question number, as a string key, to its answer letter, and is filled once in
     * initView.
     */
    Map<String, String> map = new HashMap<String, String>();
    private RegionMapDialogFragment dialogFragment;
    /**
     * Region tree from the presenter: provinces whose getSons are cities, whose getSons are
     * districts. revert searches it by name.
     */
    List<RegionMapBean> region_list;

    @Override
    protected void initData() {
        DataList = (List<AnswerSelectBean>) getIntent().getSerializableExtra("DataList");
        activity_id =  getIntent().getStringExtra("activity_id");
        mGT3GeetManager  = new GT3GeetManager(this);
        mPresenter = new AnswerSubmitPresenter(this);
        // The result comes back through RegionMapget, and until then dialogFragment is null, so
        // tapping the region text does nothing.
        mPresenter.RegionMapData();
    }

    @Override
    protected void initView() {
        // answerNum 1 to 5 becomes the letters A to E, and any other value, such as the 0 an
        // unanswered entry starts with, adds no key. A repeated question number keeps the last
        // letter. Example: questionNum 7 with answerNum 2 gives {"7":"B"}.
        for (int i = 0; i < DataList.size(); i++) {
            if (DataList.get(i).getAnswerNum() == 1) {
                map.put(String.valueOf(DataList.get(i).getQuestionNum()), "A");
            }else if (DataList.get(i).getAnswerNum() == 2) {
                map.put(String.valueOf(DataList.get(i).getQuestionNum()), "B");
            }else if (DataList.get(i).getAnswerNum() == 3) {
                map.put(String.valueOf(DataList.get(i).getQuestionNum()), "C");
            }else if (DataList.get(i).getAnswerNum() == 4) {
                map.put(String.valueOf(DataList.get(i).getQuestionNum()), "D");
            }else if (DataList.get(i).getAnswerNum() == 5) {
                map.put(String.valueOf(DataList.get(i).getQuestionNum()), "E");
            }
        }
        // The JSON text goes to Base64Util as bytes in the platform default charset, and the
        // result is sent unchanged as the answer argument.
        AnswerJsonStr = stringToBase64( new JSONObject(map).toString());
    }

    public static String stringToBase64(String str) {
        byte[] b = str.getBytes();
        return Base64Util.encode(b);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mGT3GeetManager != null) {
            mGT3GeetManager.onGt3GeeDestroy();
        }
    }

    @Override
    protected void initListener() {
        // success and lose on this class are the manager's callbacks, so this must be set before
        // onClick calls startCustomFlow.
        mGT3GeetManager.setGeetListener(this);
        back.setOnClickListener(this);
        tv_region.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same dialog instance is shown on every tap, and it exists only after
                // RegionMapget.
                if (dialogFragment!=null){
                    dialogFragment.show(getSupportFragmentManager(), "address");
                }
            }
        });

        // All four watchers rerun initEdit on every change, so the button style follows the fields
        // as the user types.
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void afterTextChanged(Editable s) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                initEdit();
            }
        });
        et_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void afterTextChanged(Editable s) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                initEdit();
            }
        });
        et_addressName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void afterTextChanged(Editable s) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                initEdit();
            }
        });
        et_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void afterTextChanged(Editable s) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                initEdit();
            }
        });
    }

    public void initEdit() {
        // The button looks enabled only when the region text and all four fields are non-blank and
        // the phone field holds exactly 11 characters, counted before trimming. Example:
        // "13800001111" passes, while "138 0000 1111" with 13 characters fails.
        if (TextUtils.isEmpty(tv_region.getText().toString().trim())||TextUtils.isEmpty(et_name.getText().toString().trim())||TextUtils.isEmpty(et_addressName.getText().toString().trim())
                ||TextUtils.isEmpty(et_address.getText().toString().trim())||TextUtils.isEmpty(et_number.getText().toString().trim())|| et_number.getText().length()!=11){
            AnswerSubmitBtn.setTextColor(Color.parseColor("#ffffff"));
            AnswerSubmitBtn.setBackgroundResource(R.drawable.answer_btn_background);
        }else {
            // The listener is attached here and not removed in the other branch, so once the
            // button has been enabled a tap still reaches onClick, which validates again.
            AnswerSubmitBtn.setOnClickListener(this);
            AnswerSubmitBtn.setTextColor(Color.parseColor("#ffffff"));
            AnswerSubmitBtn.setBackgroundResource(R.drawable.shape_phone_number_text);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.AnswerSubmitBtn:
                // This re-check also needs the answer string and all three region ids.
                if (TextUtils.isEmpty(et_name.getText().toString().trim())
                        ||TextUtils.isEmpty(et_number.getText().toString().trim())|| et_number.getText().length()!=11
                        ||TextUtils.isEmpty(et_addressName.getText().toString().trim())
                        ||TextUtils.isEmpty(et_address.getText().toString().trim())
                        ||TextUtils.isEmpty(AnswerJsonStr)
                        ||TextUtils.isEmpty(province_id)
                        ||TextUtils.isEmpty(city_id)
                        ||TextUtils.isEmpty(region_id)){
                    ToastStaticUtils.showShortMessage("请将信息填写完整");
                }else {
                    // Values are captured now because success runs later, after the custom flow,
                    // and reads these fields instead of the views.
                    user_name = et_name.getText().toString().trim();
                    mobile = et_number.getText().toString().trim();
                    company_name = et_addressName.getText().toString().trim();
                    address = et_address.getText().toString().trim();
                    if (mGT3GeetManager != null) {
                        mGT3GeetManager.startCustomFlow();
                    }
                }
                break;
        }
    }

    @Override
    public void AnswerSubmitOk() {
        // Makes AnswerActivity finish itself in its onResume.
        AnswerActivity.isAnswer = true;
        ToastStaticUtils.showShortMessage("提交成功");
        finish();
    }

    @Override
    public void AnswerSubmitNo(String  result,String  code) {
        // Code "105" gets its own fixed message, and any other code shows the result text after a
        // fixed prefix.
        if (code.equals("105")){
            ToastStaticUtils.showShortMessage("提交失败，活动已结束");
        }else{
            ToastStaticUtils.showShortMessage("提交失败，"+ result);
        }
    }

    @Override
    public void RegionMapget(List<RegionMapBean> region_list) {
        this.region_list = region_list;
        // Each call builds a new dialog with the fresh list and routes revert back to this
        // activity.
        dialogFragment = RegionMapDialogFragment.newInstance();
        dialogFragment.setRevertListener(this);
        if (dialogFragment != null){
            dialogFragment.setData(region_list);
        }
    }

    @Override
    public void success() {
        if (mPresenter != null){
            // mGT3GeetManager calls this once its custom flow succeeds, and only then is the
            // submission sent with activity_id, the fields saved in onClick and the encoded
            // answers.
            mPresenter.AnswerSubmit(String.valueOf(activity_id),user_name,mobile,company_name,province_id,city_id,region_id,address,AnswerJsonStr);
        }
    }

    @Override
    public void lose() {

    }

    @Override
    public void revert(String province, String city, String district) {
        // Each id is found by exact name match at its level: the province, then a city among its
        // sons, then a district among that city's sons. A name with no match leaves the previous
        // id, which is null before the first pick, so onClick then rejects the form.
        tv_region.setText(province + " " + city + " " + district);
        for (int i=0;i<region_list.size();i++){
            if (region_list.get(i).getName().equals(province)){
                province_id = region_list.get(i).getId();
                for (int j=0;j<region_list.get(i).getSons().size();j++){
                    if(region_list.get(i).getSons().get(j).getName().equals(city)){
                        city_id = region_list.get(i).getSons().get(j).getId();
                        for(int k=0;k<region_list.get(i).getSons().get(j).getSons().size();k++){
                            if (region_list.get(i).getSons().get(j).getSons().get(k).getName().equals(district)){
                                region_id = region_list.get(i).getSons().get(j).getSons().get(k).getId();
                            }
                        }
                    }
                }
            }
        }
        Log.e("hjp","  this.province_id="+ province_id+"  this.city_id="+ city_id+"  this.region_id="+ region_id);
        initEdit();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void start() {

    }

    @Override
    protected int getResId() {
        return R.layout.activity_answer_submit;
    }

}
