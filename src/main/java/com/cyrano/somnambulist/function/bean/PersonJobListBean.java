/*
 * Job choices beside the inherited status_info; each one pairs a string job_id with its job_name.
 */
package com.cyrano.somnambulist.function.bean;

import java.util.List;

/**
 * Payload of member.user.get.jobmap.
 */
public class PersonJobListBean extends BaseResult {

    private List<JobBean> job_list;

    public List<JobBean> getJob_list() {
        return job_list;
    }

    public static class JobBean {

        /**
         * A String id, so compare it with equals and not ==.
         */
        private String job_id;
        private String job_name;

        public String getJob_id() {
            return job_id;
        }

        public String getJob_name() {
            return job_name;
        }
    }
}
