/*
 * Audio search hits with the status_info from BaseResult, each reduced to a title.
 */
package com.cyrano.somnambulist.function.bean;

import java.util.List;

/**
 * 搜索结果：听书
 */
public class SearchAudioResultBean extends BaseResult {

    private List<AudioBean> audio_list;

    public List<AudioBean> getAudio_list() {
        return audio_list;
    }

    public static class AudioBean {
        /**
         * Its own AudioBean, separate from the article and magazine hit types.
         */
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
