/*
 * Newspaper tab whose reading area is never filled: initView and lazyLoadData do nothing, and only
 * three icons react to taps. The answer icon sets isBtn and calls GetAnswer, which asks the person
 * service whether an answer activity is open for the current user. With a usable result it opens
 * AnswerActivity; otherwise it may show a toast. The search and QR-code icons just start their
 * screens. initData recreates the static lds store under the name "answer_data".
 */
package com.cyrano.somnambulist.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.AnswerResponse;
import com.cyrano.somnambulist.ui.activity.details.AnswerActivity;
import com.cyrano.somnambulist.ui.activity.details.ArticlQrCodeActivity;
import com.cyrano.somnambulist.ui.activity.search.SearchActivity;
import com.cyrano.somnambulist.utils.DownloadProgressButton;
import com.cyrano.somnambulist.utils.ListDataSave;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 报纸页面（报纸版面没有服务，阅读区保持为空）；答题活动入口
 */
public class NewspaperFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.ReadNewsPaperviewpager)
    ViewPager mReadNewsPaperviewpager;
    @BindView(R.id.magicIndicator)
    MagicIndicator mIndicator;
    @BindView(R.id.mNewsPaperTitle)
    TextView mNewsPaperTitle;
    @BindView(R.id.downloadBtnLin)
    RelativeLayout downloadBtnLin;
    @BindView(R.id.download_topBtn)
    LinearLayout download_topBtn;
    @BindView(R.id.downloadBtn)
    DownloadProgressButton mDownloadProgressButton;
    @BindView(R.id.screenBtn)
    TextView mScreenBtn;
    @BindView(R.id.mNewsPaperData)
    TextView mNewsPaperData;
    @BindView(R.id.TitleImgBtnSearch)
    ImageView mTitleImgBtnSearch;
    @BindView(R.id.TitleImgBtnQRcode)
    ImageView mTitleImgBtnQRcode;
    @BindView(R.id.img_resize)
    ImageView imgResize;
    @BindView(R.id.amswer)
    ImageView amswer;
    @BindView(R.id.linearNewsPaper)
    LinearLayout linearNewsPaper;

    //答题选择的本地保存（AnswerActivity 使用）
    public static ListDataSave lds;
    //用户点击触发的答题请求
    public boolean isBtn;

    /**
     * The arguments are an empty Bundle, because the fragment needs no input.
     */
    public static NewspaperFragment newInstance() {
        Bundle args = new Bundle();
        NewspaperFragment fragment = new NewspaperFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_newspaper;
    }

    @Override
    protected void initData() {
        // lds is static, so each new fragment instance replaces the store that every other reader
        // of lds sees.
        lds = new ListDataSave(getContext(), "answer_data");
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
        // Only these three views get this listener; the other bound views do not react to taps
        // here.
        amswer.setOnClickListener(this);
        mTitleImgBtnSearch.setOnClickListener(this);
        mTitleImgBtnQRcode.setOnClickListener(this);
    }

    @Override
    protected void lazyLoadData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.amswer://答题
                // Set before the request so that the reply knows a tap started it and may show a
                // toast; replies to calls made while isBtn is false stay silent.
                isBtn = true;
                GetAnswer();
                break;
            case R.id.TitleImgBtnSearch://搜索
                ActivityUtils.startActivity(SearchActivity.class);
                break;
            case R.id.TitleImgBtnQRcode://二维码
                ActivityUtils.startActivity(ArticlQrCodeActivity.class);
                break;
            default:
                break;
        }
    }

    //获取答题活动
    public void GetAnswer() {
        // The user id from AppInfoManager is turned into request parameters, and each reply,
        // success or error, ends by resetting isBtn.
        ApiManager.getPersonService()
                .checkAnswerByToken(ParamFactory.getAnswerParams(AppInfoManager.getUserId()))
                .compose(new IoMainScheduler<AnswerResponse>())
                .subscribe(new AdoreSubscriber<AnswerResponse>() {
                    @Override
                    public void onNext(AnswerResponse answerResponse) {
                        AnswerResponse.Result result = answerResponse.getResult();
                        // All four conditions must hold to open the quiz: status code 100, a
                        // non-empty question list, activity info, and a still-attached activity.
                        // For example, code 100 with zero questions falls to the toast branch and
                        // shows the server's status message.
                        if (result.getStatus_info().getStatus_code() == 100
                                && result.getQuestion_list() != null && result.getQuestion_list().size() != 0
                                && result.getActivity_info() != null && getActivity() != null) {
                            Intent intent = new Intent(getActivity(), AnswerActivity.class);
                            // Copied into an ArrayList because putParcelableArrayListExtra takes
                            // that type.
                            intent.putParcelableArrayListExtra("question_list", new ArrayList<>(result.getQuestion_list()));
                            intent.putExtra("activity_info", result.getActivity_info());
                            startActivity(intent);
                        } else if (isBtn) {
                            ToastStaticUtils.showShortMessage(result.getStatus_info().getStatus_message());
                        }
                        // Reset after every reply so that a later request not started by the tap
                        // does not show a toast.
                        isBtn = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's error handling runs first; the network toast is
                        // added only for requests started by a tap.
                        super.onError(e);
                        if (isBtn) {
                            ToastStaticUtils.showShortMessage("网络异常，请您稍候重试！");
                        }
                        isBtn = false;
                    }
                });
    }
}
