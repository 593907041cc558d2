/*
 * Lists the member's orders: start sends one order list request and hands the status and rows to
 * showAnswer, and each row shows the goods name as its title and the order price as its info line.
 */
package com.cyrano.somnambulist.ui.activity.person;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.PersonOrderListResponse;

/**
 * 个人中心->订单
 */
public class PersonOrderActivity extends PersonListActivity<PersonOrderListResponse.OrderBean> {

    @Override
    protected String getTitleText() {
        return "我的订单";
    }

    @Override
    protected String getEmptyText() {
        return "暂无订单";
    }

    @Override
    protected String getItemTitle(PersonOrderListResponse.OrderBean item) {
        return item.getGoods_name();
    }

    @Override
    protected String getItemInfo(PersonOrderListResponse.OrderBean item) {
        return item.getOrder_price();
    }

    @Override
    public void start() {
        // Unlike the other list screens, the last argument here is the string "20"; unlike
        // messages, no login check comes before sending.
        ApiManager.getPersonService()
                .getOrderList(ParamFactory.getPersonOrderListParams(AppInfoManager.getUserId(), 1, "20"))
                .compose(new IoMainScheduler<BaseResponse<PersonOrderListResponse>>())
                .subscribe(new AdoreSubscriber<BaseResponse<PersonOrderListResponse>>() {
                    @Override
                    public void onNext(BaseResponse<PersonOrderListResponse> response) {
                        // A failed status and an empty list both end in the empty text through
                        // showAnswer and showList.
                        showAnswer(response.getResult().getStatus_info(), response.getResult().getOrder_list());
                    }
                });
    }
}
