/*
 * Turns the player's state broadcasts into calls on a single AudioStatesChangeListener.
 * AudioControl sends each value in its own intent with this action. onReceive forwards only the
 * extras an intent actually carries, so one intent can fire from zero to four callbacks. Nothing
 * is delivered until a listener is set.
 */
package com.cyrano.somnambulist.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 解析播放器广播 com.cyrano.rmzxb.receiverAudioStates，每个存在的附加值对应一个回调
 */
public class AudioStatesReceiver extends BroadcastReceiver {

    public static final String ACTION = "com.cyrano.rmzxb.receiverAudioStates";
    public static final String EXTRA_TOTAL_TIME = "totalTime";
    public static final String EXTRA_CHAPTER_POSITION = "chapterPosition";
    public static final String EXTRA_PLAY_NAME = "playName";
    public static final String EXTRA_STATES_CODE = "statesCode";
    public static final String EXTRA_MESSAGES = "messages";

    private AudioStatesChangeListener listener;

    public void setAudioStatesChangeListener(AudioStatesChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener == null || intent == null) return;
        // hasExtra is checked because getIntExtra would otherwise report 0 for an intent that
        // never carried the value.
        if (intent.hasExtra(EXTRA_TOTAL_TIME)) {
            listener.audioTotalTimeChange(intent.getIntExtra(EXTRA_TOTAL_TIME, 0));
        }
        if (intent.hasExtra(EXTRA_CHAPTER_POSITION)) {
            listener.audioPlayChapterPosition(intent.getIntExtra(EXTRA_CHAPTER_POSITION, 0));
        }
        if (intent.hasExtra(EXTRA_PLAY_NAME)) {
            listener.audioPlayName(intent.getStringExtra(EXTRA_PLAY_NAME));
        }
        String statesCode = intent.getStringExtra(EXTRA_STATES_CODE);
        if (statesCode != null) {
            // A missing messages array becomes an empty one, so listeners can loop over the
            // varargs without a null check.
            String[] messages = intent.getStringArrayExtra(EXTRA_MESSAGES);
            listener.audioStatesChange(statesCode, messages == null ? new String[0] : messages);
        }
    }
}
