/*
 * Lists activated resources on PersonListActivity's list screen. start requests the list for the
 * current user and hands both the status info and the resource list to showAnswer. Each row shows
 * the resource name as its title with an empty info line, and getEmptyText supplies the text for
 * an empty list.
 */
package com.cyrano.somnambulist.ui.activity.person;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.PersonActivationListResultBean;

/**
 * 个人中心->激活列表：已激活的资源，一行一个名称。
 */
public class PersonActivationListActivity extends PersonListActivity<PersonActivationListResultBean.ResourceBean> {

    @Override
    protected String getTitleText() {
        return "激活列表";
    }

    @Override
    protected String getEmptyText() {
        return "暂无已激活的资源";
    }

    @Override
    protected String getItemTitle(PersonActivationListResultBean.ResourceBean item) {
        return item.getResource_name();
    }

    @Override
    protected String getItemInfo(PersonActivationListResultBean.ResourceBean item) {
        // The info line is always empty, so each row shows only the resource name.
        return "";
    }

    @Override
    public void start() {
        ApiManager.getPersonService()
                .getActivationList(ParamFactory.getActivationListParams(AppInfoManager.getUserId()))
                .compose(new IoMainScheduler<BaseResponse<PersonActivationListResultBean>>())
                .subscribe(new AdoreSubscriber<BaseResponse<PersonActivationListResultBean>>() {
                    @Override
                    public void onNext(BaseResponse<PersonActivationListResultBean> response) {
                        // Status info and list are passed on unchecked. The subscriber does not
                        // override onError, so a failed request makes no call to showAnswer.
                        showAnswer(response.getResult().getStatus_info(), response.getResult().getResource_list());
                    }
                });
    }
}
