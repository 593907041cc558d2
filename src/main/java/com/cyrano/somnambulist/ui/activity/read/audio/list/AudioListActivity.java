/*
 * Shows an audio list screen whose heading comes from the launching intent; tapping the back image
 * closes it. The layout resource comes from getResId, the title view is injected into tvTitle, and
 * the other lifecycle hooks are empty.
 */
package com.cyrano.somnambulist.ui.activity.read.audio.list;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;

public class AudioListActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getResId() {
        return R.layout.activity_audio_list;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void initView() {
        // An absent or empty "title" extra falls back to a fixed default heading; any other value
        // is shown as given.
        tvTitle.setText(TextUtils.isEmpty(getIntent().getStringExtra("title")) ? "重磅推荐" : getIntent().getStringExtra("title"));

    }

    @Override
    public void start() {

    }

    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        finish();

    }
}
