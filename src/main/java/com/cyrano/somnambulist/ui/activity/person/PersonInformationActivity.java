/*
 * Lets a signed-in member edit nickname, sex, job and age group. Each edit goes through change,
 * which sends one request and, only on success, runs a small setter on the info object, saves it
 * through AppInfoManager and redraws the labels. Job and age group fetch their choices from the
 * server on every tap, then show them in a list dialog whose index picks the display name and, for
 * jobs, the id too. initView must run before any click, since it is what loads info.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.BaseResult;
import com.cyrano.somnambulist.function.bean.BaseStatusResultBean;
import com.cyrano.somnambulist.function.bean.PersonAgeGroupListBean;
import com.cyrano.somnambulist.function.bean.PersonJobListBean;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.login.model.MemberInfo;
import com.cyrano.somnambulist.ui.activity.PlainActivity;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.List;

import io.reactivex.Flowable;

/**
 * 个人中心->个人信息：昵称、性别、职业和年龄段。每项修改成功后存入会员信息，个人中心返回时
 * 按存下的值重绘。
 */
public class PersonInformationActivity extends PlainActivity implements View.OnClickListener {

    /**
     * Dialog order for sex: index 0 sends 男 and stores "1", index 1 sends 女 and stores "0",
     * matching the reading in showInfo.
     */
    private static final String[] SEXES = {"男", "女"};

    private EditText etNickName;
    private TextView tvSex;
    private TextView tvJob;
    private TextView tvAgeGroup;
    /**
     * The member record that every successful change writes into before it is saved; loaded once
     * in initView and reused for the life of the screen.
     */
    private MemberInfo info;

    @Override
    protected String getTitleText() {
        return "个人信息";
    }

    @Override
    protected int getResId() {
        return R.layout.activity_person_information;
    }

    @Override
    protected void initView() {
        super.initView();
        etNickName = findViewById(R.id.et_nick_name);
        tvSex = findViewById(R.id.tv_sex);
        tvJob = findViewById(R.id.tv_job);
        tvAgeGroup = findViewById(R.id.tv_age_group);
        info = AppInfoManager.getMemberInfo();
        // The nickname box is filled only here; showInfo never rewrites it, so after a save the
        // box keeps what was typed.
        etNickName.setText(info.getNick_name());
        showInfo();
    }

    @Override
    protected void initListener() {
        super.initListener();
        findViewById(R.id.tv_save_nick).setOnClickListener(this);
        tvSex.setOnClickListener(this);
        tvJob.setOnClickListener(this);
        tvAgeGroup.setOnClickListener(this);
    }

    /**
     * 性别按服务端的值显示："0" 女，"1" 男。
     */
    private void showInfo() {
        // Any other value, including null, leaves the label blank: equals is called on the
        // literal, so a null sex does not throw.
        tvSex.setText("0".equals(info.getSex()) ? "女" : "1".equals(info.getSex()) ? "男" : "");
        tvJob.setText(info.getJob());
        tvAgeGroup.setText(info.getUser_tag());
    }

    @Override
    public void onClick(View v) {
        // Read on each click, so every request carries the user id current at the time of the tap.
        final String userId = AppInfoManager.getUserId();
        switch (v.getId()) {
            case R.id.tv_save_nick:
                // Trimmed before use, so "  abc " is both sent and saved as "abc"; an empty result
                // is still sent.
                final String nickName = etNickName.getText().toString().trim();
                change(ApiManager.getPersonService().changeNickName(ParamFactory.changeNickNameParams(userId, nickName)),
                        () -> info.setNick_name(nickName));
                break;
            case R.id.tv_sex:
                // The server receives the shown text, while the stored value is the code showInfo
                // reads back; picking 女 (which 1) sends 女 and saves "0".
                choose(SEXES, (dialog, which) -> change(ApiManager.getPersonService()
                        .changeSex(ParamFactory.changeSexParams(userId, SEXES[which])), () -> info.setSex(which == 0 ? "1" : "0")));
                break;
            case R.id.tv_job:
                chooseJob(userId);
                break;
            case R.id.tv_age_group:
                chooseAgeGroup(userId);
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the job list on each tap, builds a names array in the same order, and on a pick
     * sends both the chosen name and the id at the same index; only the name is kept in info.
     */
    private void chooseJob(final String userId) {
        ApiManager.getPersonService().getJobList(ParamFactory.getJobListParams())
                .compose(new IoMainScheduler<BaseResponse<PersonJobListBean>>())
                .subscribe(new AdoreSubscriber<BaseResponse<PersonJobListBean>>() {
                    @Override
                    public void onNext(BaseResponse<PersonJobListBean> response) {
                        // A failed list answer toasts and shows no dialog, so nothing is changed.
                        if (failed(response.getResult())) {
                            return;
                        }
                        List<PersonJobListBean.JobBean> jobs = response.getResult().getJob_list();
                        String[] names = new String[jobs.size()];
                        for (int i = 0; i < names.length; i++) {
                            names[i] = jobs.get(i).getJob_name();
                        }
                        choose(names, (dialog, which) -> change(ApiManager.getPersonService().changeJob(ParamFactory
                                .changeJobParams(userId, names[which], jobs.get(which).getJob_id())), () -> info.setJob(names[which])));
                    }
                });
    }

    /**
     * Works like chooseJob, but the list request carries the user id and the change sends only the
     * chosen tag name, which is also what info keeps.
     */
    private void chooseAgeGroup(final String userId) {
        ApiManager.getPersonService().getAgeGroupList(ParamFactory.getAgeGroupListParams(userId))
                .compose(new IoMainScheduler<BaseResponse<PersonAgeGroupListBean>>())
                .subscribe(new AdoreSubscriber<BaseResponse<PersonAgeGroupListBean>>() {
                    @Override
                    public void onNext(BaseResponse<PersonAgeGroupListBean> response) {
                        if (failed(response.getResult())) {
                            return;
                        }
                        List<PersonAgeGroupListBean.TagBean> tags = response.getResult().getTag_list();
                        String[] names = new String[tags.size()];
                        for (int i = 0; i < names.length; i++) {
                            names[i] = tags.get(i).getTag_name();
                        }
                        choose(names, (dialog, which) -> change(ApiManager.getPersonService()
                                .changeAgeGroup(ParamFactory.changeAgeGroupParams(userId, names[which])), () -> info.setUser_tag(names[which])));
                    }
                });
    }

    /**
     * Shows a plain list dialog; the listener's which is the tapped item's index into items.
     */
    private void choose(String[] items, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(this).setItems(items, listener).show();
    }

    /**
     * Toasts the server's message when the answer is not a success.
     */
    private boolean failed(BaseResult result) {
        // Only a status code of 100 counts as success here and in change.
        StatusInfo status = result.getStatus_info();
        if (status.getStatus_code() != 100) {
            ToastStaticUtils.showShortMessage(status.getStatus_message());
            return true;
        }
        return false;
    }

    /**
     * Sends one change and toasts the server's message. On success, save updates the member info,
     * which is stored and shown.
     */
    private <T extends BaseStatusResultBean> void change(Flowable<T> call, final Runnable save) {
        call.compose(new IoMainScheduler<T>())
                .subscribe(new AdoreSubscriber<T>() {
                    @Override
                    public void onNext(T response) {
                        StatusInfo status = response.getResult().getStatus_info();
                        // save runs before saveMemberInfo so the stored record already holds the
                        // new value; on any other code info is left as it was.
                        if (status.getStatus_code() == 100) {
                            save.run();
                            AppInfoManager.saveMemberInfo(info);
                            showInfo();
                        }
                        // The server's message is toasted in both cases, so success also gives
                        // feedback.
                        ToastStaticUtils.showShortMessage(status.getStatus_message());
                    }
                });
    }
}
