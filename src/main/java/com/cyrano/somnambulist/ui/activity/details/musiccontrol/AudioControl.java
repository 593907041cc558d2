/*
 * Plays a list of chapters one at a time with a single MediaPlayer and reports progress as
 * in-package broadcasts that AudioStatesReceiver parses. audioStart replaces any current player,
 * prepares the chapter's URL asynchronously and starts it when ready. On completion it moves on to
 * the next chapter until the list ends. Each state change sends a broadcast and runs onChange,
 * which CustomMusicControl uses to refresh its bar.
 */
package com.cyrano.somnambulist.ui.activity.details.musiccontrol;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.cyrano.somnambulist.function.bean.ReadListResult;
import com.cyrano.somnambulist.service.AudioStatesReceiver;

import java.util.ArrayList;
import java.util.List;

/**
 * 章节播放列表的 MediaPlayer 控制，状态以广播 com.cyrano.rmzxb.receiverAudioStates 发出
 */
public class AudioControl {

    private final Context context;
    private final Runnable onChange;
    private MediaPlayer player;
    private List<ReadListResult.DataBean.ListBean.Chapter> chapters = new ArrayList<>();
    /**
     * -1 means no chapter has been started yet; audioResume then begins at chapter 0 via Math.max.
     */
    private int position = -1;
    /**
     * True only between onPrepared and stop, and checked before every player call that needs a
     * prepared player.
     */
    private boolean prepared;

    AudioControl(Context context, Runnable onChange) {
        // The application context is kept so broadcasts can still be sent after the calling
        // activity is gone.
        this.context = context.getApplicationContext();
        this.onChange = onChange;
    }

    void setAudioInformation(List<ReadListResult.DataBean.ListBean.Chapter> list) {
        stop();
        // The list is copied, so later changes by the caller do not shift indices. position keeps
        // its old value, so a later audioResume starts at that index in the new list.
        chapters = list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    //当前播放列表
    public List<ReadListResult.DataBean.ListBean.Chapter> getAudioInformation() {
        return chapters;
    }

    public String getPlayName() {
        if (position < 0 || position >= chapters.size()) return null;
        ReadListResult.DataBean.ListBean.Chapter chapter = chapters.get(position);
        // Returns getHttp_file_name, the same value audioStart uses as the data source.
        return chapter.getHttp_file_name();
    }

    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    //播放第 position 章
    public void audioStart(int position) {
        if (position < 0 || position >= chapters.size()) return;
        String url = chapters.get(position).getHttp_file_name();
        // An empty URL returns before stop, so whatever is already playing continues.
        if (TextUtils.isEmpty(url)) return;
        stop();
        this.position = position;
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Start, the duration broadcast and the refresh wait for the asynchronous prepare; until
        // then isPlaying reports false.
        player.setOnPreparedListener(mp -> {
            prepared = true;
            mp.start();
            send(AudioStatesReceiver.EXTRA_TOTAL_TIME, mp.getDuration());
            sendState("playStart");
            onChange.run();
        });
        player.setOnCompletionListener(mp -> {
            sendState("playCompletion");
            // Reads the field, not the parameter, so chaining continues: finishing chapter 2 of 4
            // starts chapter 3, and after the last chapter nothing more starts.
            int next = this.position + 1;
            if (next < chapters.size()) audioStart(next);
        });
        player.setOnErrorListener((mp, what, extra) -> {
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            sendState("playError", String.valueOf(what));
            stop();
            return true;
        });
        try {
            player.setDataSource(url);
            player.prepareAsync();
            // Position and name are broadcast right away, before preparing finishes, so listeners
            // see the new chapter at once.
            send(AudioStatesReceiver.EXTRA_CHAPTER_POSITION, position);
            Intent intent = new Intent(AudioStatesReceiver.ACTION).putExtra(AudioStatesReceiver.EXTRA_PLAY_NAME, getPlayName());
            context.sendBroadcast(intent.setPackage(context.getPackageName()));
        } catch (Exception e) {
            sendState("playError", e.getMessage());
            stop();
        }
        // Runs in every case, so the bar reflects the new chapter or the stopped state before
        // preparing ends.
        onChange.run();
    }

    //暂停
    public void audioPause() {
        if (isPlaying()) {
            player.pause();
            sendState("playPause");
            onChange.run();
        }
    }

    //继续
    public void audioResume() {
        // Three cases: a prepared, paused player resumes; with no player, the current chapter (or
        // chapter 0) starts again from scratch; a player that is still preparing is left alone.
        if (player != null && prepared && !player.isPlaying()) {
            player.start();
            sendState("playStart");
            onChange.run();
        } else if (player == null && !chapters.isEmpty()) {
            audioStart(Math.max(position, 0));
        }
    }

    //停止
    public void stop() {
        // With no player there is no broadcast, so repeated stop calls send playStop only once.
        if (player == null) return;
        player.release();
        player = null;
        prepared = false;
        sendState("playStop");
        onChange.run();
    }

    private void send(String key, int value) {
        // setPackage limits delivery to this app's own receivers.
        context.sendBroadcast(new Intent(AudioStatesReceiver.ACTION).putExtra(key, value).setPackage(context.getPackageName()));
    }

    private void sendState(String statesCode, String... messages) {
        context.sendBroadcast(new Intent(AudioStatesReceiver.ACTION)
                .putExtra(AudioStatesReceiver.EXTRA_STATES_CODE, statesCode)
                .putExtra(AudioStatesReceiver.EXTRA_MESSAGES, messages)
                .setPackage(context.getPackageName()));
    }
}
