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

        private int is_read;

        public int getIs_read() {
            return is_read;
        }
    }
}
