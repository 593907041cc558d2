/*
 * Shows the launch screen. It first asks for phone-state and storage permissions, and closes
 * itself if they are refused. On the first launch it shows a three-page swipeable guide: reaching
 * the last page opens the user-agreement dialog, and tapping that page opens MainActivity. On
 * later launches it asks the presenter for an ad through the LoadingContract.View callbacks.
 * showAd draws the ad and starts the countdown, and seekToMainActivityDelay runs a countdown that
 * opens MainActivity when it ends. A worker thread lowers the shared time field once per second
 * and posts each tick to a static handler, which updates the skip label on the main thread.
 */
package com.cyrano.somnambulist.function.loading;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.SettingsSharedPreferences;
import com.cyrano.somnambulist.function.bean.AppAdListBean;
import com.cyrano.somnambulist.function.bean.AppCompanyInfo;
import com.cyrano.somnambulist.function.loading.adapter.LoadingAdapter;
import com.cyrano.somnambulist.function.loading.model.OpenAppAdInfo;
import com.cyrano.somnambulist.function.loading.presenter.LoadingContract;
import com.cyrano.somnambulist.function.loading.presenter.LoadingPresenter;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.dialog.UserAgreementDialogFragment;
import com.cyrano.somnambulist.utils.FhfxUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

public class LoadingActivity extends AppCompatActivity implements LoadingContract.View {
  
  private static final String TAG = "LoadingActivity";
  /**
   * The worker thread lowers this and JumpHandler reads it; starting at 3 gives three one-second
   * ticks before the jump.
   */
  private int time = 3;//跳转到主界面前的倒计时秒数
  private TextView tvTimer;//提示时间
  private ImageView mImgLoading;
  private ViewPager mShowOnce;//显示新手指引
  private ConstraintLayout imgLayout;
  /**
   * Static so that TimeRunnable can reach it without holding the activity; onDestroy nulls it, and
   * any ticks after that are dropped.
   */
  private static JumpHandler jumpHandler;
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_loading);
    mShowOnce = findViewById(R.id.show_once);
    imgLayout = findViewById(R.id.guide_img);
    mImgLoading = findViewById(R.id.img_loading);
    tvTimer = findViewById(R.id.tv_timer);
    requestPermissions();
  }

  @SuppressLint("CheckResult")
  private void requestPermissions() {
    RxPermissions rxPermissions = new RxPermissions(this);
    // RxPermissions emits one combined Boolean, true only when all three permissions are granted;
    // refusing any one of them closes the screen.
    rxPermissions.request(Manifest.permission.READ_PHONE_STATE,
      Manifest.permission.WRITE_EXTERNAL_STORAGE,
      Manifest.permission.READ_EXTERNAL_STORAGE)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread(), false, 100)
      .subscribe(new Consumer<Boolean>() {
        @Override
        public void accept(@NonNull Boolean aBoolean) {
          if (aBoolean)
            execute();
          else LoadingActivity.this.finish();
        }
      });
  }

  /**
   * Set only on the first-run path, and cleared once the dialog has been scheduled, so the
   * agreement shows at most once per launch.
   */
  private boolean needShowAgreement = false;

  private void execute() {
    // The config fetch and the token check run on both branches below; only the ad request depends
    // on whether this is the first launch.
    LoadingPresenter loadingPresenter = new LoadingPresenter(this, this);
    loadingPresenter.getAppConfig();//获取配置
    loadingPresenter.checkUserInfoByToken();//检查用户信息
    SettingsSharedPreferences sp = new SettingsSharedPreferences(this);
    if (sp.getIsfirst()) {//如果是第一次进入,则显示新手指引。不执行广告逻辑
      // The flag is cleared before the guide appears, so the next launch takes the ad path even if
      // the user leaves the guide early.
      sp.setIsfirst(false);
      needShowAgreement = true;//同意用户协议和隐私政策的显示在新手指引中
      showFirstPages();
    } else {
      mShowOnce.setVisibility(View.GONE);
      imgLayout.setVisibility(View.VISIBLE);
      mImgLoading.setVisibility(View.VISIBLE);
      loadingPresenter.getAd();//获取广告
    }
  }
  
  private void showFirstPages() {//新手指引
    mShowOnce.setVisibility(View.VISIBLE);
    imgLayout.setVisibility(View.GONE);
    // Three pages; only the last one (index 2) gets a click listener that leaves for MainActivity.
    ImageView[] images = new ImageView[3];//img 数量
    for (int i = 0; i < images.length; i++) {
      images[i] = new ImageView(this);
      if (i == images.length - 1) {//最后一页可点击进入主界面
        images[i].setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {//跳转到主界面
            ActivityUtils.startActivity(MainActivity.class);
            finish();
          }
        });
      }
    }
    LoadingAdapter adapter = new LoadingAdapter(images);//数组形式，把图片资源填充
    mShowOnce.setAdapter(adapter);
    // A limit of length-1 (here 2) keeps all three pages attached while the user swipes back and
    // forth.
    mShowOnce.setOffscreenPageLimit(images.length-1);
    mShowOnce.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      
      }

      @Override
      public void onPageSelected(int position) {
        // Selecting the last page asks for the agreement dialog; going back to it later does
        // nothing, because the flag has already been cleared.
        if (position == images.length - 1) {
          showAgreementDialog();
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      
      }
    });
  }

  private void showAgreementDialog() {
    if (!needShowAgreement) return;
    AppCompanyInfo appCompanyInfo = AppInfoManager.getAppCompanyInfo();
    // Returning here leaves the flag set, so a later visit to the last page tries again if company
    // info with agreement text has become available.
    if (appCompanyInfo == null || TextUtils.isEmpty(appCompanyInfo.getUser_agreement())) return;
    if (mShowOnce != null) {
      // The dialog opens 300 ms after the page is selected, and the flag is cleared at once, not
      // when the dialog appears.
      mShowOnce.postDelayed(new Runnable() {
        @Override
        public void run() {
          UserAgreementDialogFragment.getInstance("用户协议和隐私政策",
            AppInfoManager.getAppCompanyInfo().getUser_agreement())
            .show(getSupportFragmentManager(), "agreementDialog");
        }
      }, 300);
      needShowAgreement = false;//防止显示多次
    }
  }

  @Override
  public void seekToMainActivityDelay() {//倒计时后跳转到主界面
    // With no connection, the bundled start image is drawn in place of any ad image.
    if (!FhfxUtil.isNetworkConnected(this)) {//假如没有网络的情况
      Glide.with(this).asBitmap().load(R.drawable.ic_start_no).into(mImgLoading);//显示启动图片
    }
    if(tvTimer.getVisibility() == View.GONE){
      tvTimer.setVisibility(View.VISIBLE);//显示倒计时
    }
    // Each call creates a new handler bound to this activity through a weak reference, replacing
    // the static one.
    jumpHandler = new JumpHandler(this);
    // Tapping the countdown label skips the wait and goes straight to MainActivity.
    tvTimer.setOnClickListener(new View.OnClickListener(){

      @Override
      public void onClick(View view) {
        ActivityUtils.startActivity(MainActivity.class);//跳转到MainActivity
        finish();
      }
    });
    // A plain thread drives the countdown; it sleeps between ticks, so the main thread is never
    // blocked.
    TimeRunnable timeRunnable = new TimeRunnable();
    new Thread(timeRunnable).start();
  }
  
  @Override
  public void showAd(OpenAppAdInfo ad) {//有广告信息,则显示广告
    // Tapping the ad copies its category, type and path as strings into an AppAdListBean and
    // passes it to MainActivity under the "bean" extra.
    mImgLoading.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {//点击广告，跳转动作
        AppAdListBean appAdListBean = new AppAdListBean();//广告在应用列表中对应的实体类
        appAdListBean.setAd_category_type(String.valueOf(ad.getAd_category_type()));
        appAdListBean.setAd_type(String.valueOf(ad.getAd_type()));
        appAdListBean.setAd_url(String.valueOf(ad.getAd_path()));
        startActivity(new Intent(LoadingActivity.this, MainActivity.class)
          .putExtra("bean", appAdListBean));
        finish();
      }
    });
    // The image shown before the ad belongs to the resources or to Glide, so it is replaced but
    // never recycled here.
    Glide.with(this).asBitmap().load(ad.getAdUrl()).into(new ImageViewTarget<Bitmap>(mImgLoading) {
      @Override
      protected void setResource(Bitmap resource) {//用glide的形式加载图片
        mImgLoading.setImageBitmap(resource);

      }
    });
    // The countdown starts as soon as the image load is requested, without waiting for the image
    // to arrive.
    seekToMainActivityDelay();//延迟跳转到主页面
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Once this is null, ticks still coming from the running thread are dropped instead of
    // reaching a destroyed screen.
    jumpHandler = null;//不再接收倒计时消息
  }

  //计时器所需要的内部类
  private class TimeRunnable implements Runnable {

    @Override
    public void run() {
      // Trace: 3 becomes 2, 1 and then 0, with one message sent after each one-second sleep, so
      // the loop ends after the third message.
      while(time > 0){//倒计时
        try {
          Thread.sleep(1000);
          time--;//倒计时
          Message msg = new Message();
          msg.what = 1;
          if(jumpHandler != null){
            jumpHandler.sendMessage(msg);
          }
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
      }

    }
  }
  private static class JumpHandler extends Handler{
    private WeakReference<LoadingActivity> activityRef;//弱引用
    public JumpHandler(LoadingActivity splashActivity){
      activityRef = new WeakReference<LoadingActivity>(splashActivity);//绑定当前Activity
    }
    @Override
    public void handleMessage(Message msg) {
      if(msg.what == 1){//计时
        if(activityRef != null && activityRef.get() != null){
          // The label reads "2S跳过" and "1S跳过" while counting, and "跳过" at zero, which is also the
          // tick that opens MainActivity and closes this screen.
          activityRef.get().tvTimer.setText(activityRef.get().time != 0? activityRef.get().time + "S跳过" : "跳过");
          if(activityRef.get().time == 0){
            ActivityUtils.startActivity(MainActivity.class);//倒计时结束后；跳转到主页面
            activityRef.get().finish();//finish当前引导页
          }
        }
      }
    }
  }
}
