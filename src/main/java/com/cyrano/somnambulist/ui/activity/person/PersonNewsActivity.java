/*
 * Lists the member's messages through PersonListActivity. start skips the request when not logged
 * in and shows the empty text; otherwise it fetches the list and hands it to showAnswer. Tapping
 * an unread row calls readMessage, which on success calls start again, so the unread mark goes
 * away only once the fresh list arrives.
 */
package com.cyrano.somnambulist.ui.activity.person;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.BaseStatusResultBean;
import com.cyrano.somnambulist.function.bean.PersonMessageListBean;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

/**
 * 个人中心->消息：点一条未读消息即标为已读，再取一次列表。
 */
public class PersonNewsActivity extends PersonListActivity<PersonMessageListBean.MessageBean> {

    @Override
    protected String getTitleText() {
        return "我的消息";
    }

    @Override
    protected String getEmptyText() {
        return "暂无消息";
    }

    @Override
    protected String getItemTitle(PersonMessageListBean.MessageBean item) {
        // An is_read of 0 marks the row: a message titled "abc" with is_read 0 shows as 【未读】abc,
        // any other value shows plain abc.
        return item.getIs_read() == 0 ? "【未读】" + item.getTitle() : item.getTitle();
    }

    @Override
    protected String getItemInfo(PersonMessageListBean.MessageBean item) {
        return item.getContent();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Read rows do nothing on tap; position indexes items, the same list the adapter shows.
        adapter.setOnItemClickListener((list, view, position) -> {
            PersonMessageListBean.MessageBean message = items.get(position);
            if (message.getIs_read() == 0) {
                readMessage(message.getMessage_id());
            }
        });
    }

    @Override
    public void start() {
        // 未登录时不请求，和个人中心的新消息标记一样
        if (!AppInfoManager.getPersonSharedPreferences().getLoginState()) {
            // Clearing through showList keeps a signed-out screen from showing rows left from an
            // earlier fetch.
            showList(null);
            return;
        }
        // The arguments are fixed, so each call replaces the whole list with the answer to the
        // same request.
        ApiManager.getPersonService()
                .getPersonMessageList(ParamFactory.getPersonMessageListParam(AppInfoManager.getUserId(), 1, 20))
                .compose(new IoMainScheduler<BaseResponse<PersonMessageListBean>>())
                .subscribe(new AdoreSubscriber<BaseResponse<PersonMessageListBean>>() {
                    @Override
                    public void onNext(BaseResponse<PersonMessageListBean> response) {
                        showAnswer(response.getResult().getStatus_info(), response.getResult().getMessage_list());
                    }
                });
    }

    private void readMessage(String messageId) {
        ApiManager.getPersonService()
                .readMessage(ParamFactory.getReadMessageParams(AppInfoManager.getUserId(), messageId))
                .compose(new IoMainScheduler<BaseStatusResultBean>())
                .subscribe(new AdoreSubscriber<BaseStatusResultBean>() {
                    @Override
                    public void onNext(BaseStatusResultBean response) {
                        StatusInfo status = response.getResult().getStatus_info();
                        if (status.getStatus_code() == 100) {
                            // Refetches the whole list rather than editing the tapped row, so the
                            // row changes only if the server now reports it read.
                            start();
                        } else {
                            ToastStaticUtils.showShortMessage(status.getStatus_message());
                        }
                    }
                });
    }
}
