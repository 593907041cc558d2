package com.cyrano.somnambulist.function.bean;

import java.util.List;

/**
 * Audio reading list; each chapter's http_file_name is its audio URL.
 */
public class ReadListResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private List<Chapter> chapter_list;

            public List<Chapter> getChapter_list() {
                return chapter_list;
            }

            public void setChapter_list(List<Chapter> chapter_list) {
                this.chapter_list = chapter_list;
            }

            public static class Chapter {

                private String http_file_name;

                public String getHttp_file_name() {
                    return http_file_name;
                }

                public void setHttp_file_name(String http_file_name) {
                    this.http_file_name = http_file_name;
                }
            }
        }
    }
}
