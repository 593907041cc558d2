package com.cyrano.somnambulist.service;

/**
 * 音频播放状态回调（由 AudioStatesReceiver 解析播放器广播后调用）
 */
public interface AudioStatesChangeListener {

    //总时长（毫秒）
    void audioTotalTimeChange(int totalTime);

    //当前播放的章节位置
    void audioPlayChapterPosition(int currentChapterPosition);

    //当前播放的名称
    void audioPlayName(String playName);

    //状态：playStart、playPause、playStop、playError、playCompletion
    void audioStatesChange(String statesCode, String... messages);
}
