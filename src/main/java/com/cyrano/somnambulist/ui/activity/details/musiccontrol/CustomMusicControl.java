/*
 * Builds a floating play bar inside MainActivity.mainRelative and links it to an AudioControl. The
 * constructor inflates the bar hidden and anchored to the bottom. setUrl loads chapters and a
 * title, CustomViewControlStart shows the bar and can start playback, and the bar's play and close
 * buttons drive the AudioControl. refresh is passed to AudioControl as its change callback, so the
 * label and button text follow every player state change.
 */
package com.cyrano.somnambulist.ui.activity.details.musiccontrol;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.ReadListResult;
import com.cyrano.somnambulist.ui.activity.MainActivity;

import java.util.List;

/**
 * 主页底部导航上方的悬浮音频播放条（放在 MainActivity.mainRelative 中）
 */
public class CustomMusicControl implements View.OnClickListener {

    private final AudioControl audioControl;
    private View panel;
    private TextView tvName;
    private TextView tvPlay;
    private String title;

    public static CustomMusicControl newInstance(Activity activity) {
        return new CustomMusicControl(activity);
    }

    private CustomMusicControl(Activity activity) {
        audioControl = new AudioControl(activity, this::refresh);
        RelativeLayout parent = MainActivity.mainRelative;
        // Without the main layout no bar is built: panel stays null and every view method returns
        // early, but the audio control still works.
        if (parent == null) return;
        // Inflated against the parent with attachToRoot false, so the layout params built below
        // apply when the bar is added.
        panel = LayoutInflater.from(activity).inflate(R.layout.view_music_control, parent, false);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // 56 dp converted to pixels, for example 112 px at density 2.0, keeps the bar that far
        // above the parent's bottom.
        lp.bottomMargin = (int) (56 * activity.getResources().getDisplayMetrics().density);
        panel.setVisibility(View.GONE);
        parent.addView(panel, lp);
        tvName = panel.findViewById(R.id.music_control_name);
        tvPlay = panel.findViewById(R.id.music_control_play);
        tvPlay.setOnClickListener(this);
        panel.findViewById(R.id.music_control_close).setOnClickListener(this);
    }

    public AudioControl getAudioControl() {
        return audioControl;
    }

    /**
     * 设置播放列表
     *
     * @param categoryId 分类id（未用）
     * @param chapters   章节
     * @param title      播放条显示的标题，为 null 时显示章节名
     */
    public void setUrl(String categoryId, List<ReadListResult.DataBean.ListBean.Chapter> chapters, String title) {
        // The title is stored before loading chapters because setAudioInformation may stop a
        // player, and that runs refresh, which reads the title.
        this.title = title;
        audioControl.setAudioInformation(chapters);
        refresh();
    }

    public boolean isShow() {
        return panel != null && panel.getVisibility() == View.VISIBLE;
    }

    //隐藏播放条（不停止播放）
    public void close() {
        if (panel != null) panel.setVisibility(View.GONE);
    }

    /**
     * 显示播放条
     *
     * @param play 同时开始/继续播放
     */
    public void CustomViewControlStart(boolean play) {
        if (panel == null) return;
        panel.setVisibility(View.VISIBLE);
        // Brought to the front so views added to the layout later do not cover it.
        panel.bringToFront();
        // If no player exists, audioResume starts the current chapter, or chapter 0.
        if (play) audioControl.audioResume();
        refresh();
    }

    private void refresh() {
        if (panel == null) return;
        // An explicit title wins over the chapter name; with neither, the placeholder text shows.
        String name = title != null ? title : audioControl.getPlayName();
        tvName.setText(name == null ? "暂无播放内容" : name);
        tvPlay.setText(audioControl.isPlaying() ? "暂停" : "播放");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.music_control_play) {
            if (audioControl.isPlaying()) {
                audioControl.audioPause();
            } else {
                audioControl.audioResume();
            }
        } else {
            audioControl.stop();
            close();
        }
        refresh();
    }
}
