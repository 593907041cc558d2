/*
 * Lists the member's comments: start requests the comment list and hands its status and rows to
 * showAnswer.
 */
package com.cyrano.somnambulist.ui.activity.person_reserve;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.PersonCommentListResponse;
import com.cyrano.somnambulist.ui.activity.person.PersonListActivity;

/**
 * 个人中心->评论
 */
public class PersonCommentActivity extends PersonListActivity<PersonCommentListResponse.CommentBean> {

    @Override
    protected String getTitleText() {
        return "我的评论";
    }

    @Override
    protected String getEmptyText() {
        return "暂无评论";
    }

    /**
     * Title and info are the reverse of the collection screen: the comment text is the title line
     * and the article it belongs to is the info line.
     */
    @Override
    protected String getItemTitle(PersonCommentListResponse.CommentBean item) {
        return item.getContent();
    }

    @Override
    protected String getItemInfo(PersonCommentListResponse.CommentBean item) {
        return item.getArticle_title();
    }

    @Override
    public void start() {
        // The response type is used directly, not wrapped in BaseResponse as on the order and
        // collection screens, yet it reads the same getResult().getStatus_info() path.
        ApiManager.getPersonService()
                .getPersonCommentList(ParamFactory.getPersonCommentListParam(AppInfoManager.getUserId(), 1, 20))
                .compose(new IoMainScheduler<PersonCommentListResponse>())
                .subscribe(new AdoreSubscriber<PersonCommentListResponse>() {
                    @Override
                    public void onNext(PersonCommentListResponse response) {
                        showAnswer(response.getResult().getStatus_info(), response.getResult().getComment_list());
                    }
                });
    }
}
