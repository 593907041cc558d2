/*
 * Shows the profile tab: it renders login state, avatar, nickname, activation and authentication
 * labels from PersonSharedPreferences and routes taps to the person screens. A PersonPresenter,
 * attached in initData and detached in onDestroyView, fetches message and authentication info and
 * reports back through showNewMessageIcon and showAuthenticationInfo. Screens whose outcome can
 * change what is shown are started for a result, and onActivityResult uses the request code to
 * pick which part of the view to redraw. reSetLoginView is the one place that rebuilds the whole
 * header from stored preferences, so it reruns on initView, on becoming visible, and after login,
 * settings or profile edits.
 */
package com.cyrano.somnambulist.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.jaeger.library.StatusBarUtil;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.PersonSharedPreferences;
import com.cyrano.somnambulist.function.bean.AuthenticationInfoBean;
import com.cyrano.somnambulist.mvp.contract.person.PersonContract;
import com.cyrano.somnambulist.mvp.presenter.person.PersonPresenter;
import com.cyrano.somnambulist.ui.activity.ReadBookRackActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonActivationActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonActivationListActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonHelpActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonInformationActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonLoginActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonNewsActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonOrderActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonTwoCodeCardActivity;
import com.cyrano.somnambulist.ui.activity.person_reserve.PersonAuthenticationStateActivity;
import com.cyrano.somnambulist.ui.activity.person_reserve.PersonCollectActivity;
import com.cyrano.somnambulist.ui.activity.person_reserve.PersonCommentActivity;
import com.cyrano.somnambulist.ui.activity.person_reserve.PersonHistoryActivity;
import com.cyrano.somnambulist.ui.activity.person_reserve.PersonSystemSettingActivity;
import com.cyrano.somnambulist.ui.activity.person_reserve.PersonUserAuthenticationActivity;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonFragment extends BaseFragment implements PersonContract.View {

    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.notification)
    ImageView mNotificationView;
    @BindView(R.id.view_new_message)
    View newMessageIcon;
    @BindView(R.id.avatar)
    CircleImageView mAvatarView;
    @BindView(R.id.modify_message)
    TextView tvModifyMessage;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_auth_state)
    TextView tvAuthState;
    @BindView(R.id.tv_activation_state)
    TextView tvActivationState;

    /**
     * Request codes for screens started for a result; each value is distinct so onActivityResult
     * can tell which screen returned.
     */
    private static final int REQUEST_CODE_LOGIN = 1;
    private static final int REQUEST_CODE_AUTH = 2;
    private static final int REQUEST_CODE_ACTIVATION = 3;
    private static final int REQUEST_CODE_SYSTEM_SET = 4;
    private static final int REQUEST_CODE_CHANGE_INFO=5;

    private PersonPresenter personPresenter;
    /**
     * Local store of login state, avatar, nickname and validation status, read on every redraw
     * instead of keeping copies in fields.
     */
    private PersonSharedPreferences preferences;

    /**
     * Returns a fragment with an empty argument Bundle; this class reads no arguments.
     */
    public static PersonFragment newInstance() {
        PersonFragment fragment = new PersonFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_person;
    }

    @Override
    protected void initData() {
        // Reuses an existing presenter if initData runs again, but attaches it every time so it
        // reports to the current view.
        if (personPresenter == null) {
            personPresenter = new PersonPresenter();
        }
        personPresenter.attachView(this);

        if (null == preferences) {
            preferences = new PersonSharedPreferences(App.getmContext());
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // Makes the status bar translucent over this fragment, then pushes the notification icon
        // down by the status bar height so it is not drawn underneath it.
        StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), 0, null);
        BarUtils.addMarginTopEqualStatusBarHeight(mNotificationView);
        reSetLoginView();
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful login is handled apart from the switch below; any non-OK login result
        // changes nothing, and REQUEST_CODE_LOGIN then falls to the default branch.
        if (Activity.RESULT_OK==resultCode&&REQUEST_CODE_LOGIN==requestCode) {
            loginSuccess();
        }
        // These branches run whatever the result code is, e.g. returning from the auth screen with
        // RESULT_CANCELED still refetches authentication info.
        switch (requestCode) {
            case REQUEST_CODE_AUTH:
                personPresenter.getAuthenticationInfo();
                break;
            case REQUEST_CODE_ACTIVATION:
                // Redraws only the activation label, made visible only if the stored login state
                // is true.
                showActivationStatus(preferences.getLoginState());
                break;
            case REQUEST_CODE_SYSTEM_SET:
            // Both fall through to a full header rebuild from preferences.
            case REQUEST_CODE_CHANGE_INFO:
                reSetLoginView();
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the header from stored preferences only, with no network call. Logged in: stored
     * avatar or the default, nickname, the edit link in place of the login link, and both status
     * labels shown. Logged out: login link, a prompt in place of the name, default avatar, and
     * both status labels hidden.
     */
    private void reSetLoginView() {
        // Guarded creation so this works even if called before initData has set preferences.
        if (null == preferences) {
            preferences = new PersonSharedPreferences(App.getmContext());
        }
        if (preferences.getLoginState()) {
            String avatar = preferences.getAvatar();
            // An empty or null avatar path shows the bundled default instead of starting a Glide
            // load.
            if (!TextUtils.isEmpty(avatar)) {
                loadAvatar(avatar, mAvatarView);
            } else {
                mAvatarView.setImageResource(R.drawable.ic_default_avatar);
            }
            tvName.setText(preferences.getNickName());
            tvLogin.setVisibility(View.GONE);
            tvModifyMessage.setVisibility(View.VISIBLE);
            showActivationStatus(true);
            showAuthenticationStatus(true);
        } else {
            tvLogin.setVisibility(View.VISIBLE);
            tvModifyMessage.setVisibility(View.GONE);
            tvName.setText("快去登录吧");
            mAvatarView.setImageResource(R.drawable.ic_default_avatar);
            // Hidden directly rather than through showActivationStatus, so AppInfoManager is not
            // consulted while logged out.
            tvActivationState.setVisibility(View.INVISIBLE);
            // Passing false still sets the status text but makes the label INVISIBLE, which keeps
            // its layout space.
            showAuthenticationStatus(false);
        }
    }


    /**
     * The text comes from AppInfoManager.hasPermisssion alone; islogin only controls visibility.
     */
    private void showActivationStatus(boolean islogin) {
        boolean hasPermisssion = AppInfoManager.hasPermisssion();
        tvActivationState.setText(hasPermisssion ? "已激活" : "未激活");
        tvActivationState.setVisibility(islogin ? View.VISIBLE : View.INVISIBLE);
    }

    private void showAuthenticationStatus(boolean islogin) {
        // Maps the stored status code to a label: "0" under review, "1" authenticated, "2" failed,
        // and any other value keeps the not-authenticated label. Example: a stored "2" shows the
        // failed label.
        String userValidateStatus = preferences.getUserValidateStatus();
        String state = "未认证";
        switch (userValidateStatus) {
            case "0":
                state = "审核中";
                break;
            case "1":
                state = "已认证";
                break;
            case "2":
                state = "认证失败";
                break;
            default:
                break;
        }
        tvAuthState.setText(state);
        tvAuthState.setVisibility(islogin ? View.VISIBLE : View.INVISIBLE);
    }




    /**
     * Loads the avatar path or URL into the view with Glide; the default avatar shows while
     * loading and also if the load fails.
     */
    private void loadAvatar(String path, ImageView imageView) {
        // RGB_565 uses 2 bytes per pixel instead of 4, LOW priority lets other loads go first,
        // dontAnimate skips the fade-in, and RESOURCE caches only the transformed result on disk.
        RequestOptions options = new RequestOptions().centerCrop()
                .placeholder(R.drawable.ic_default_avatar)
                .error(R.drawable.ic_default_avatar)
                .transform(new CenterCrop())
                .format(DecodeFormat.PREFER_RGB_565)
                .priority(Priority.LOW)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(imageView.getContext())
                .load(path)
                .apply(options)
                .into(new DrawableImageViewTarget(imageView));
    }


    /**
     * Fetches unread-message and authentication state; results come back through
     * showNewMessageIcon and showAuthenticationInfo.
     */
    @Override
    protected void lazyLoadData() {
        personPresenter.getMessageInfo();
        personPresenter.getAuthenticationInfo();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // isViewPrepare keeps this from touching bound views before they exist; once ready, the
        // header is redrawn from preferences each time the fragment becomes visible.
        if (isViewPrepare) {
            reSetLoginView();
        }
    }

    /**
     * One handler for every clickable item, dispatched by view ID.
     */
    @OnClick({R.id.modify_message, R.id.view_order, R.id.view_ercode, R.id.tv_login,
            R.id.notification,
            R.id.tab_bookshelf, R.id.tab_history, R.id.tab_comment, R.id.tab_collection,
            R.id.view_auth, R.id.view_activation,
            R.id.view_help, R.id.view_settings})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                login();
                break;
            case R.id.modify_message:
                userInformation();
                break;
            case R.id.view_order:
                startActivity(new Intent(getActivity(), PersonOrderActivity.class));
                break;
            case R.id.view_ercode:
                ActivityUtils.startActivity(PersonTwoCodeCardActivity.class);
                break;
            case R.id.tab_bookshelf:
                // Gated items show a login prompt, open the login screen for a result and return
                // without opening the target, so after logging in the user must tap again.
                if (!preferences.getLoginState()) {
                    ToastStaticUtils.showShortMessage("请先登录~");
                    login();
                    return;
                }
                // Started without a result, so nothing on this tab is redrawn on return.
                ActivityUtils.startActivity(ReadBookRackActivity.class);
                break;
            case R.id.tab_history:
                if (!preferences.getLoginState()) {
                    ToastStaticUtils.showShortMessage("请先登录~");
                    login();
                    return;
                }
                ActivityUtils.startActivity(PersonHistoryActivity.class);
                break;
            case R.id.tab_comment:
                if (!preferences.getLoginState()) {
                    ToastStaticUtils.showShortMessage("请先登录~");
                    login();
                    return;
                }
                ActivityUtils.startActivity(PersonCommentActivity.class);
                break;
            case R.id.tab_collection:
                if (!preferences.getLoginState()) {
                    ToastStaticUtils.showShortMessage("请先登录~");
                    login();
                    return;
                }
                ActivityUtils.startActivity(PersonCollectActivity.class);
                break;
            case R.id.view_auth:
                clickValidate();
                break;
            case R.id.view_activation:
                if (!preferences.getLoginState()) {
                    ToastStaticUtils.showShortMessage("请先登录~");
                    login();
                    return;
                }
                // Activated users go to the list screen, others to the activation screen; both use
                // REQUEST_CODE_ACTIVATION so only the activation label is refreshed on return.
                if (AppInfoManager.hasPermisssion()) {
                    startActivityForResult(new Intent(getActivity(), PersonActivationListActivity.class), REQUEST_CODE_ACTIVATION);
                } else {
                    startActivityForResult(new Intent(getActivity(), PersonActivationActivity.class), REQUEST_CODE_ACTIVATION);
                }
                break;
            case R.id.view_help:
                ActivityUtils.startActivity(PersonHelpActivity.class);
                break;
            case R.id.notification:
                ActivityUtils.startActivity(PersonNewsActivity.class);
                break;
            case R.id.view_settings:
                systemSetting();
                break;
            default:
                break;
        }
    }

    private void clickValidate() {
        if (!preferences.getLoginState()) {
            ToastStaticUtils.showShortMessage("请先登录~");
            login();
            return;
        }
        String userValidateStatus = preferences.getUserValidateStatus();
        Intent intent;
        // Codes "0", "1" and "2" fall through to the status screen; any other stored value opens
        // the authentication form. Either way the return refetches auth info.
        switch (userValidateStatus) {
            case "0":
                //审核中
            case "1":
                //认证成功
            case "2":
                //认证失败
                intent = new Intent(getActivity(), PersonAuthenticationStateActivity.class);
                startActivityForResult(intent, REQUEST_CODE_AUTH);
                break;
            default:
                intent = new Intent(getActivity(), PersonUserAuthenticationActivity.class);
                startActivityForResult(intent, REQUEST_CODE_AUTH);
                break;
        }
    }

    /*
    修改用户信息
     */
    private void userInformation() {
        Intent intent=new Intent(getActivity(), PersonInformationActivity.class);
        startActivityForResult(intent,REQUEST_CODE_CHANGE_INFO);
    }

    //登录界面
    private void login() {
        Intent intent = new Intent(getActivity(), PersonLoginActivity.class);
        startActivityForResult(intent, REQUEST_CODE_LOGIN);
    }


    //设置界面
    private void systemSetting() {
        Intent intent = new Intent(getActivity(), PersonSystemSettingActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SYSTEM_SET);
    }


    /**
     * Refetches remote message and auth state, then redraws from preferences at once; the auth
     * label is redrawn again when showAuthenticationInfo is called.
     */
    private void loginSuccess() {
        ToastStaticUtils.showShortMessage(R.string.login_success);
        personPresenter.getMessageInfo();
        personPresenter.getAuthenticationInfo();
        reSetLoginView();
    }

    @Override
    public void showNewMessageIcon(boolean show) {
        // The field is null once the binding has been unbound, so a late callback is ignored.
        if (newMessageIcon != null) {
            newMessageIcon.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void showAuthenticationInfo(AuthenticationInfoBean.ResultBean.UserAuthInfoBean bean) {
        // Persists the server status first so later redraws from preferences, such as
        // reSetLoginView, show the same value, then shows the label as if logged in.
        preferences.saveUserValidateStatus(bean.getStatus());
        showAuthenticationStatus(true);
    }

    /**
     * Public refresh entry point; the null check makes it do nothing before initData has created
     * the presenter.
     */
    public void refreshMessageIcon() {
        if (personPresenter != null) {
            personPresenter.getMessageInfo();
            personPresenter.getAuthenticationInfo();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches so the presenter stops calling into a fragment whose views are gone; the
        // presenter object is kept and reattached by the next initData.
        if (personPresenter != null) {
            personPresenter.detachView();
        }
    }

}
