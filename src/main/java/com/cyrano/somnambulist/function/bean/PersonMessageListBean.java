package com.cyrano.somnambulist.function.bean;

import java.util.List;

/**
 * Payload of member.user.system.list; is_read is 0 for an unread message.
 */
public class PersonMessageListBean extends BaseResult {

    private List<MessageBean> message_list;

    public List<MessageBean> getMessage_list() {
        return message_list;
    }

    public void setMessage_list(List<MessageBean> message_list) {
        this.message_list = message_list;
    }

    public static class MessageBean {

        private String message_id;
        private String title;
        private String content;
        private int is_read;

        public String getMessage_id() {
            return message_id;
        }

        public void setMessage_id(String message_id) {
            this.message_id = message_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getIs_read() {
            return is_read;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }
    }
}
