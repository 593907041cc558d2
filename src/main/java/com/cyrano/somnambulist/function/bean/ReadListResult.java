package com.cyrano.somnambulist.function.bean;

/**
 * Audio reading list; each chapter's http_file_name is its audio URL.
 */
public class ReadListResult {

    public static class DataBean {

        public static class ListBean {

            public static class Chapter {

                private String http_file_name;

                public String getHttp_file_name() {
                    return http_file_name;
                }
            }
        }
    }
}
