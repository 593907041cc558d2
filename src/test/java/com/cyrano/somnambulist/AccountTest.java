/*
 * Robolectric tests of the account screens, run against the fake ApiServer: the secret-guard
 * dialogs, the authentication state page, phone rebinding, password change and the unbind dialogs.
 * Each test adds a user to the server, logs in through PersonLoginPresenter, then drives real
 * views with the tap, type and text helpers from LoginRecoveryTest. Callbacks go to dynamic
 * proxies made by ear(), which write every call into one shared list, so assertions can check
 * which callbacks happened and in what order.
 */
package com.cyrano.somnambulist;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.util.Base64;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.AuthenticationInfoBean;
import com.cyrano.somnambulist.function.login.presenter.PersonLoginContract;
import com.cyrano.somnambulist.function.login.presenter.PersonLoginPresenter;
import com.cyrano.somnambulist.ui.activity.person_reserve.PersonAccountActivity;
import com.cyrano.somnambulist.ui.activity.person_reserve.PersonAuthenticationStateActivity;
import com.cyrano.somnambulist.ui.activity.person_reserve.PersonUserAuthenticationActivity;
import com.cyrano.somnambulist.ui.dialog.SecretGuardDialog;
import com.cyrano.somnambulist.ui.dialog.SecretGuardSetDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import server.ApiServer;

import static com.cyrano.somnambulist.LoginRecoveryTest.tap;
import static com.cyrano.somnambulist.LoginRecoveryTest.text;
import static com.cyrano.somnambulist.LoginRecoveryTest.toast;
import static com.cyrano.somnambulist.LoginRecoveryTest.type;
import static com.cyrano.somnambulist.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ApiServer.pass;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Set in setUp from TestSupport.server(); tests add users to it and read back what the screens
     * stored.
     */
    private ApiServer server;
    /**
     * Every call that any ear() proxy receives, in call order; tests compare the whole list, so
     * order matters.
     */
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() {
        server = TestSupport.server();
        LoginRecoveryTest.warmUp();
    }

    // A listener of any interface that notes "method:first argument".
    @SuppressWarnings("unchecked")
    private <T> T ear(Class<T> type) {
        // Returning null is only valid for void or object return types, so it suits listener
        // interfaces whose methods return nothing.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (p, m, a) -> {
            // Methods declared on Object, such as toString or hashCode, are skipped so they don't
            // end up in heard. A call success("北京") is recorded as "success:北京", and a call
            // without arguments as "loginSuccess:".
            if (m.getDeclaringClass() != Object.class) heard.add(m.getName() + ":" + (a == null ? "" : a[0]));
            return null;
        });
    }

    private void login(String phone, String password) {
        PersonLoginPresenter presenter = new PersonLoginPresenter();
        presenter.attachView(ear(PersonLoginContract.View.class));
        presenter.doAccountPasswordLogin(phone, password, true);
        // The login request is asynchronous, so the looper is idled before the callback is
        // checked.
        idle(2000);
        // remove is true only when that entry was recorded, and taking it out keeps later
        // assertions on heard free of login noise.
        assertTrue(heard.remove("loginSuccess:"));
    }

    private View show(DialogFragment dialog) {
        // Each dialog gets a fresh host activity, so earlier dialogs in the same test don't share
        // its fragment manager.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        dialog.show(host.getSupportFragmentManager(), "d");
        // Lets the fragment transaction run so getView returns the dialog's view instead of null.
        idle(300);
        return dialog.getView();
    }

    private static View popup() {
        // Takes the last popup shown anywhere in the application, so it must be called right after
        // the tap that opens it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private void answer(View dialog, String text) {
        type(dialog, R.id.et_answer, text);
        tap(dialog, R.id.tv_commit);
    }

    // Job 8: the set dialog saves with a token and hands back without; the check dialog returns the token.
    @Test
    public void secretGuardSavesAndChecksAnswer() {
        String phone = "13920000801";
        server.addUser(phone, pass("guard001"), null);
        login(phone, "guard001");
        // The logged-in user id serves as the token for the set dialog.
        String token = AppInfoManager.getUserId();
        // With a token the set dialog saves 北京 on the server and reports success:北京.
        answer(show(SecretGuardSetDialog.getInstance(token).setOnSetSuccessListener(ear(SecretGuardSetDialog.SetSuccessListener.class))), "北京");
        // Without a token nothing is saved; the dialog hands 上海 back through getSecretAnswer, so
        // the server still holds 北京.
        answer(show(SecretGuardSetDialog.getInstance("").setOnSetSuccessListener(ear(SecretGuardSetDialog.SetSuccessListener.class))), "上海");
        assertEquals("北京", server.user(phone).secretAnswer);
        View check = show(SecretGuardDialog.getInstance(phone).setOnSuccessListener(ear(SecretGuardDialog.SuccessListener.class)));
        // A wrong answer reports failed with the hint text; the right answer on the same view then
        // reports success with the token.
        answer(check, "上海");
        answer(check, "北京");
        assertEquals("[success:北京, getSecretAnswer:上海, failed:请输入正确的密保答案, success:" + token + "]", heard.toString());
    }

    // Job 9: statuses 0, 1 and 2 with texts, icon and info; on 2 the change button opens the form, a return without
    // submitting leaves it usable, RESULT_OK refetches.
    @Test
    public void authenticationStateShowsEachStatus() {
        String[] states = {"正在进行审核", "您的用户认证审核已通过", "审核未通过"};
        int[] icons = {R.mipmap.audit_underway_icon, R.mipmap.audit_ok_icon, R.mipmap.audit_no_icon};
        // s is the status sent by the server and also indexes states and icons; each round uses a
        // new user whose phone ends in s.
        for (int s = 0; s < 3; s++) {
            String phone = "1392000090" + s;
            server.addUser(phone, pass("authpw01"), null).withAuth(String.valueOf(s), "张三");
            login(phone, "authpw01");
            PersonAuthenticationStateActivity a = Robolectric.buildActivity(PersonAuthenticationStateActivity.class).setup().get();
            idle(2000);
            View root = a.getWindow().getDecorView();
            assertEquals(states[s], text(root, R.id.tv_state));
            assertEquals(icons[s], shadowOf(((ImageView) root.findViewById(R.id.img_state)).getDrawable()).getCreatedFromResId());
            assertEquals("姓名：张三\n手机号：" + phone + "\n籍贯：北京市北京市东城区 长安街1号", text(root, R.id.tv_user_info));
            assertEquals("单位：示例单位\n部门：办公室\n职务：职员", text(root, R.id.tv_work_info));
            // The change button is only shown for status 2, the rejected case.
            assertEquals(s == 2 ? View.VISIBLE : View.GONE, root.findViewById(R.id.tv_change_info).getVisibility());
            if (s == 2) {
                assertEquals("资料不完整", text(root, R.id.tv_state_info));
                tap(root, R.id.tv_change_info);
                Intent next = shadowOf(a).getNextStartedActivity();
                assertEquals(PersonUserAuthenticationActivity.class.getName(), next.getComponent().getClassName());
                assertEquals("张三", ((AuthenticationInfoBean.ResultBean.UserAuthInfoBean) next.getSerializableExtra("changeBean")).getReal_name());
                // A cancelled return from the form must leave the button enabled, so a second
                // attempt is possible.
                shadowOf(a).receiveResult(next, Activity.RESULT_CANCELED, null);
                assertTrue(root.findViewById(R.id.tv_change_info).isEnabled());
                // The server now reports status 0, so the refetch after RESULT_OK must switch the
                // page to the first state text.
                server.user(phone).withAuth("0", "张三");
                shadowOf(a).receiveResult(next, Activity.RESULT_OK, null);
                idle(2000);
                assertEquals(states[0], text(root, R.id.tv_state));
            }
        }
    }

    // Without submitted authentication the screen toasts the server's message.
    @Test
    public void authenticationStateWithoutInfoToasts() {
        server.addUser("13920000910", pass("authpw02"), null);
        login("13920000910", "authpw02");
        // The activity is built only for its side effect; the assertion reads the latest toast.
        Robolectric.buildActivity(PersonAuthenticationStateActivity.class).setup();
        idle(2000);
        assertEquals("尚未提交认证信息", toast());
    }

    // Job 10: bind a new phone with its code, then change the password (old one checked, remembered one updated).
    @Test
    public void accountBindsPhoneAndChangesPassword() {
        String phone = "13920001001", next = "13920001002";
        server.addUser(phone, pass("acctpw01"), null);
        login(phone, "acctpw01");
        View root = Robolectric.buildActivity(PersonAccountActivity.class).setup().get().getWindow().getDecorView();
        assertEquals(phone, text(root, R.id.tv_phone));
        tap(root, R.id.bangdingshoujihao);
        View p = popup();
        type(p, R.id.et_phone, next);
        tap(p, R.id.yanzhengma);
        // After the code is requested the button shows a countdown, whose text ends in 秒.
        assertTrue(text(p, R.id.yanzhengma).endsWith("秒"));
        // The fake server keeps the last SMS code per phone, so the test can type the real code.
        type(p, R.id.et_code, server.lastSmsCode(next));
        tap(p, R.id.ok_btn);
        assertEquals("更换绑定手机号码成功", toast());
        assertEquals(next, text(root, R.id.tv_phone));
        tap(root, R.id.xiugaimima);
        p = popup();
        // A wrong old password is refused before anything is saved; the next attempt only corrects
        // the old field and keeps the new ones.
        type(p, R.id.et_old_password, "wrongpw1");
        type(p, R.id.et_new_password, "newpw001");
        type(p, R.id.et_again_password, "newpw001");
        tap(p, R.id.baocun_btn);
        assertEquals("原密码错误", toast());
        type(p, R.id.et_old_password, "acctpw01");
        tap(p, R.id.baocun_btn);
        assertEquals("修改密码成功", toast());
        // The password now sits under the new phone, since the binding above has already moved the
        // account.
        assertEquals(pass("newpw001"), server.user(next).password);
        // The remembered password is stored as Base64 of the plain text, decoded here with flags
        // 0.
        assertEquals("newpw001", new String(Base64.decode(AppInfoManager.getPersonSharedPreferences().getUserRememberPassword(), 0)));
    }

    // Account rules: mismatched or short new passwords, a wrong code, and the WeChat/QQ confirm dialogs (no keeps the switch on).
    @Test
    public void accountRefusesBadInputAndConfirmsUnbinding() {
        String phone = "13920001003";
        server.addUser(phone, pass("acctpw03"), null);
        login(phone, "acctpw03");
        View root = Robolectric.buildActivity(PersonAccountActivity.class).setup().get().getWindow().getDecorView();
        tap(root, R.id.xiugaimima);
        View p = popup();
        type(p, R.id.et_old_password, "acctpw03");
        type(p, R.id.et_new_password, "newpw003");
        type(p, R.id.et_again_password, "newpw004");
        tap(p, R.id.baocun_btn);
        // Different new and repeated passwords are refused first.
        assertEquals("两次密码不一致", toast());
        type(p, R.id.et_new_password, "abc123");
        type(p, R.id.et_again_password, "abc123");
        tap(p, R.id.baocun_btn);
        // "abc123" has six characters and is still refused, so the length rule wants more than
        // six.
        assertEquals("密码长度需要6位以上", toast());
        // Neither refused attempt changed the stored password.
        assertEquals(pass("acctpw03"), server.user(phone).password);
        tap(root, R.id.bangdingshoujihao);
        p = popup();
        type(p, R.id.et_phone, "13920001004");
        // A code the server never sent is refused.
        type(p, R.id.et_code, "12345");
        tap(p, R.id.ok_btn);
        assertEquals("验证码错误", toast());
        int[] switches = {R.id.Switch1, R.id.Switch2};
        String[] names = {"微信", "QQ"};
        for (int i = 0; i < 2; i++) {
            tap(root, switches[i]);
            Dialog d = ShadowDialog.getLatestDialog();
            assertEquals("确定要解除绑定" + names[i] + "？\n        三思啊~", text(d.getWindow().getDecorView(), R.id.dialogTitle));
            tap(d.getWindow().getDecorView(), R.id.no_text);
            // Choosing no leaves the switch checked.
            assertTrue(((Switch) root.findViewById(switches[i])).isChecked());
            tap(root, switches[i]);
            d = ShadowDialog.getLatestDialog();
            tap(d.getWindow().getDecorView(), R.id.yes_text);
            // Choosing yes closes the confirm dialog.
            assertTrue(!d.isShowing());
        }
    }
}
