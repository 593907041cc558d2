/*
 * QR card screen: Glide loads the QR image address from the saved app configuration into the image
 * view when the screen starts.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.loading.model.AppConfigSharedPreferences;
import com.cyrano.somnambulist.ui.activity.PlainActivity;

/**
 * 个人中心->二维码名片：启动时保存的二维码图片地址。
 */
public class PersonTwoCodeCardActivity extends PlainActivity {

    @Override
    protected String getTitleText() {
        return "二维码名片";
    }

    @Override
    protected int getResId() {
        return R.layout.activity_person_two_code_card;
    }

    /**
     * Glide.with(this) ties the load to this activity's lifecycle, so it stops when the screen is
     * destroyed.
     */
    @Override
    public void start() {
        Glide.with(this).load(new AppConfigSharedPreferences().getAppBaseInfo().getQrImgUrl())
                .into((ImageView) findViewById(R.id.img_qr_code));
    }
}
