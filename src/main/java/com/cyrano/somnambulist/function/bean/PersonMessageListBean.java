/*
 * Messages with the inherited status_info. Each message has a string id, a title, content and an
 * int read flag.
 */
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

    public static class MessageBean {

        private String message_id;
        private String title;
        private String content;
        /**
         * Only 0 has a stated meaning, and an int field left unset is also 0, so a message with no
         * flag reads as unread.
         */
        private int is_read;

        public String getMessage_id() {
            return message_id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public int getIs_read() {
            return is_read;
        }
    }
}
