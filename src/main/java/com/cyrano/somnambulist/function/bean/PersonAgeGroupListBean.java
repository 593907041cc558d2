package com.cyrano.somnambulist.function.bean;

import java.util.List;

/**
 * Payload of member.user.get.tagmap: the age groups, sent back by name as user_tag.
 */
public class PersonAgeGroupListBean extends BaseResult {

    private List<TagBean> tag_list;

    public List<TagBean> getTag_list() {
        return tag_list;
    }

    public static class TagBean {

        private String tag_name;

        public String getTag_name() {
            return tag_name;
        }
    }
}
