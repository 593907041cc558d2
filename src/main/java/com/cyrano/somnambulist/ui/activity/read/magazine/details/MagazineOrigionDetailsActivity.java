/*
 * Shows a magazine's original content in a hosted fragment under a title from the launching
 * intent, and tells its caller whether that fragment changed any download state. The back key, the
 * support back callback and the back image all lead to back(). back() reads the fragment's
 * mDownloadStateModify flag, sets RESULT_OK or RESULT_CANCELED, then finishes.
 */
package com.cyrano.somnambulist.ui.activity.read.magazine.details;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.ui.fragment.read.magazine.details.MagazineOrigionDetailsFragment;
import com.cyrano.somnambulist.utils.StringUtils;

public class MagazineOrigionDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getResId() {
        return R.layout.activity_magazine_origion_details;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The "title" extra is passed through StringUtils.securityStr before it is displayed,
        // instead of being set directly.
        tvTitle.setText(StringUtils.securityStr(getIntent().getStringExtra("title")));
    }

    @Override
    public void start() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and handed to back(), so the result code is set before the
        // activity closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        back();
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        back();
    }

    /**
     * Acts only when container R.id.fragment holds a MagazineOrigionDetailsFragment; with no
     * fragment or another type, this call neither sets a result nor finishes. Example: flag true
     * gives RESULT_OK, false gives RESULT_CANCELED.
     */
    private void back() {
        if (getSupportFragmentManager().findFragmentById(R.id.fragment) !=null
                && getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof MagazineOrigionDetailsFragment) {
            if (((MagazineOrigionDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.fragment)).mDownloadStateModify) {
                setResult(Activity.RESULT_OK);
                finish();
            }else{
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        }
    }
}
