package com.cyrano.somnambulist.ui.activity.person;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.PersonActivationListResultBean;
import com.cyrano.somnambulist.ui.activity.PlainActivity;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.List;

/**
 * 个人中心->激活列表：已激活的资源，一行一个名称。
 */
public class PersonActivationListActivity extends PlainActivity {

    @Override
    protected String getTitleText() {
        return "激活列表";
    }

    @Override
    protected int getResId() {
        return R.layout.activity_person_activation_list;
    }

    @Override
    public void start() {
        ApiManager.getPersonService()
                .getActivationList(ParamFactory.getActivationListParams(AppInfoManager.getUserId()))
                .compose(new IoMainScheduler<BaseResponse<PersonActivationListResultBean>>())
                .subscribe(new AdoreSubscriber<BaseResponse<PersonActivationListResultBean>>() {
                    @Override
                    public void onNext(BaseResponse<PersonActivationListResultBean> response) {
                        PersonActivationListResultBean result = response.getResult();
                        if (result.getStatus_info().getStatus_code() != 100) {
                            ToastStaticUtils.showShortMessage(result.getStatus_info().getStatus_message());
                            return;
                        }
                        showList(result.getResource_list());
                    }
                });
    }

    private void showList(List<PersonActivationListResultBean.ResourceBean> list) {
        if (list == null || list.isEmpty()) {
            findViewById(R.id.tv_empty).setVisibility(View.VISIBLE);
            return;
        }
        RecyclerView recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new BaseQuickAdapter<PersonActivationListResultBean.ResourceBean, BaseViewHolder>(
                R.layout.item_person_activation, list) {
            @Override
            protected void convert(BaseViewHolder helper, PersonActivationListResultBean.ResourceBean item) {
                helper.setText(R.id.tv_name, item.getResource_name());
            }
        });
    }
}
