/*
 * Comment list inside result, together with the inherited status_info. Each comment gives its text
 * and the title of its article.
 */
package com.cyrano.somnambulist.function.bean;

import java.util.List;

/**
 * Answer of member.user.comment.list, not wrapped in BaseResponse.
 */
public class PersonCommentListResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean extends BaseResult {

        private List<CommentBean> comment_list;

        public List<CommentBean> getComment_list() {
            return comment_list;
        }
    }

    /**
     * Declared at the top level of the response, not inside ResultBean, so refer to it as
     * PersonCommentListResponse.CommentBean.
     */
    public static class CommentBean {

        private String content;
        private String article_title;

        public String getContent() {
            return content;
        }

        public String getArticle_title() {
            return article_title;
        }
    }
}
