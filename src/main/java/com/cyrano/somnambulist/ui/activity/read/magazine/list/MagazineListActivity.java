/*
 * Magazine list screen whose heading is the "title" extra of the launching intent. The back image
 * and the support back callback both finish it, and the other lifecycle hooks are empty.
 */
package com.cyrano.somnambulist.ui.activity.read.magazine.list;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;

public class MagazineListActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;


    @Override
    protected int getResId() {
        return R.layout.activity_magazine_list;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The extra is set with no default, so a missing "title" leaves the heading empty, unlike
        // the fallback used on the audio list screen.
        tvTitle.setText(getIntent().getStringExtra("title"));
    }

    @Override
    public void start() {

    }

    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        finish();
    }
}
