/*
 * Splash screen contract: the view either shows a start-up ad or, after a countdown, moves on to
 * the main screen.
 */
package com.cyrano.somnambulist.function.loading.presenter;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.function.loading.model.OpenAppAdInfo;

/**
 * 启动页
 */
public interface LoadingContract {

    interface View extends IBaseView {
        //倒计时后跳转到主界面
        void seekToMainActivityDelay();

        //显示开机广告
        void showAd(OpenAppAdInfo ad);
    }
}
