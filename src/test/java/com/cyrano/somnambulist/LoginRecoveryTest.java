/*
 * Robolectric tests that drive the login screen, the registration fragment and the password
 * dialogs through their views against ApiServer, then check the toast, the button state and the
 * password the server stores. setUp gets the server from TestSupport and sends one request before
 * each test. The type, tap and check helpers act on a view found by id, then idle for a fixed
 * time, so requests and UI updates finish before the next assertion. Retrieve and new-password
 * dialogs are found by tag in a host fragment's child fragment manager. Expected passwords go
 * through ApiServer.pass before being compared with the server's record. Each test uses its own
 * phone number.
 */
package com.cyrano.somnambulist;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.ui.activity.person.PersonLoginActivity;
import com.cyrano.somnambulist.ui.dialog.PersonNewPasswordSetDialog;
import com.cyrano.somnambulist.ui.fragment.person.PersonLoginRegisterFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

import static com.cyrano.somnambulist.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ApiServer.pass;

@RunWith(RobolectricTestRunner.class)
public class LoginRecoveryTest {
    private ApiServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        warmUp();
    }

    // The first request in a JVM loads the HTTP stack slowly; later taps then finish in time.
    static void warmUp() {
        // The response is ignored; blockingFirst only makes the first request complete here,
        // outside any timed tap.
        ApiManager.getPersonService().checkAndGetSmsCode(ParamFactory.checkAndGetSmsCode("13920000000")).blockingFirst();
    }

    /**
     * The view must be an EditText, or the cast throws.
     */
    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
        idle(100);
    }

    /**
     * performClick runs the click listener at once; the 2000 ms idle gives any server round trip
     * time to finish.
     */
    static void tap(View root, int id) {
        root.findViewById(id).performClick();
        idle(2000);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Reads the state the screen sets as its inputs change, which is how the tests see whether a
     * button is enabled.
     */
    private static boolean clickable(View root, int id) {
        return root.findViewById(id).isClickable();
    }

    /**
     * setChecked fires the box's change listeners; the idle lets the screen react to them.
     */
    private static void check(View root, int id, boolean on) {
        ((CheckBox) root.findViewById(id)).setChecked(on);
        idle(200);
    }

    /**
     * Only the latest toast is returned, so each check reads whatever toast appeared most
     * recently.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Returns null when the dialog was never added or has been dismissed, which lets the tests
     * assert that a dialog has closed.
     */
    static View dialog(Fragment host, String tag) {
        Fragment f = host.getChildFragmentManager().findFragmentByTag(tag);
        return f == null || !f.isAdded() ? null : ((DialogFragment) f).getView();
    }

    /**
     * Switches to the account tab before returning, which holds the retrieve link.
     */
    private PersonLoginActivity loginScreen() {
        PersonLoginActivity a = Robolectric.buildActivity(PersonLoginActivity.class).setup().get();
        idle(300);
        tap(a.getWindow().getDecorView(), R.id.view_tab_account);
        return a;
    }

    private PersonLoginRegisterFragment register() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PersonLoginRegisterFragment f = new PersonLoginRegisterFragment();
        // commitNow adds the fragment at once, so its view exists when the fragment is returned.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        idle(300);
        return f;
    }

    // Job 6: number, code, captcha, next, new password, save; the server holds the new password.
    @Test
    public void recoveryFromLoginScreenReplacesPassword() {
        String phone = "13920000601";
        server.addUser(phone, pass("oldpass1"), null);
        PersonLoginActivity a = loginScreen();
        View root = a.getWindow().getDecorView();
        tap(root, R.id.tv_retrieve);
        Fragment login = a.getSupportFragmentManager().findFragmentById(R.id.fl_login_container);
        // The retrieve dialog is a child of the fragment in fl_login_container, not of the
        // activity.
        View d = dialog(login, "PersonRetrievePassword");
        type(d, R.id.et_number, phone);
        tap(d, R.id.tv_get_code);
        // The countdown text, 剩余 followed by digits and "s", replaces the button label, which
        // shows that the code request was accepted.
        assertTrue(text(d, R.id.tv_get_code).matches("剩余\\d+s"));
        // lastSmsCode returns the code the server sent to this number.
        type(d, R.id.et_ver_code, server.lastSmsCode(phone));
        // Next stays disabled with a number and a code until the captcha passes.
        assertFalse(clickable(d, R.id.tv_next));
        tap(d, R.id.btn_geetest);
        assertTrue(clickable(d, R.id.tv_next));
        tap(d, R.id.tv_next);
        // After next, the same dialog shows the password fields, and save is already clickable
        // before anything is typed.
        assertEquals(View.VISIBLE, d.findViewById(R.id.et_password1).getVisibility());
        assertTrue(clickable(d, R.id.tv_save));
        type(d, R.id.et_password1, "newpass1");
        type(d, R.id.et_password2, "newpass1");
        tap(d, R.id.tv_save);
        assertEquals("密码修改成功", toast());
        assertNull(dialog(login, "PersonRetrievePassword"));
        assertEquals(pass("newpass1"), server.user(phone).password);
    }

    // Recovery rules: unregistered or short number, captcha refused without a number, unequal passwords, wrong code.
    @Test
    public void recoveryRefusesBadInput() {
        String phone = "13920000602";
        server.addUser(phone, pass("oldpass2"), null);
        PersonLoginActivity a = loginScreen();
        tap(a.getWindow().getDecorView(), R.id.tv_retrieve);
        View d = dialog(a.getSupportFragmentManager().findFragmentById(R.id.fl_login_container), "PersonRetrievePassword");
        type(d, R.id.et_number, "13920000699");
        tap(d, R.id.tv_get_code);
        assertEquals("该手机号码还未注册", toast());
        // Seven digits are too few for a phone number.
        type(d, R.id.et_number, "1392000");
        tap(d, R.id.tv_get_code);
        assertEquals("请输入正确的手机号码", toast());
        long t = SystemClock.uptimeMillis();
        // The touch is sent straight to the view with no idle afterwards, so the refusal toast
        // must appear during the dispatch; assertTrue checks that the view consumed the event.
        assertTrue(d.findViewById(R.id.btn_geetest).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0)));
        assertEquals("请正确输入手机号", toast());
        type(d, R.id.et_number, phone);
        tap(d, R.id.tv_get_code);
        // Picks a code that differs from the one sent: 111111 if the server sent 000000, otherwise
        // 000000.
        type(d, R.id.et_ver_code, "000000".equals(server.lastSmsCode(phone)) ? "111111" : "000000");
        tap(d, R.id.btn_geetest);
        tap(d, R.id.tv_next);
        type(d, R.id.et_password1, "newpass2");
        type(d, R.id.et_password2, "newpass3");
        tap(d, R.id.tv_save);
        // Unequal passwords are refused first; once they match, the server rejects the wrong code
        // and the stored password stays the old one.
        assertEquals("两次密码不一致", toast());
        type(d, R.id.et_password2, "newpass2");
        tap(d, R.id.tv_save);
        assertEquals("验证码错误", toast());
        assertEquals(pass("oldpass2"), server.user(phone).password);
    }

    // Job 7: registration after the captcha; the same number again gets 163 and the login tab.
    @Test
    public void registerFragmentRegistersOnce() {
        String phone = "13920000701";
        PersonLoginRegisterFragment f = register();
        View root = f.getView();
        // The same number is used twice; both rounds end with the protocol box hidden and the
        // number filled into et_account.
        for (int i = 0; i < 2; i++) {
            // The tab is tapped again each round, because a round leaves the fragment on its login
            // side.
            tap(root, R.id.view_tab_account);
            type(root, R.id.et_number, phone);
            type(root, R.id.et_first_password, "regpass1");
            type(root, R.id.et_second_password, "regpass1");
            check(root, R.id.chk_protocol, true);
            assertTrue(clickable(root, R.id.tv_login));
            tap(root, R.id.tv_login);
            assertEquals(i == 0 ? "注册成功" : "手机号已注册，请直接登录", toast());
            assertEquals(View.INVISIBLE, root.findViewById(R.id.chk_protocol).getVisibility());
            assertEquals(phone, text(root, R.id.et_account));
        }
        // The second attempt leaves the first registration's password in place.
        assertEquals(pass("regpass1"), server.user(phone).password);
    }

    // Registration rules: 7+ characters, equal passwords and the protocol box; 获取验证码 sends a code after the captcha.
    @Test
    public void registerButtonFollowsRules() {
        View root = register().getView();
        tap(root, R.id.view_tab_account);
        type(root, R.id.et_number, "13920000702");
        // Six characters fail the length rule even with matching passwords and the box checked.
        type(root, R.id.et_first_password, "abc123");
        type(root, R.id.et_second_password, "abc123");
        check(root, R.id.chk_protocol, true);
        assertFalse(clickable(root, R.id.tv_login));
        type(root, R.id.et_first_password, "abc1234");
        // Seven characters in the first field alone still fail while the second field differs.
        assertFalse(clickable(root, R.id.tv_login));
        type(root, R.id.et_second_password, "abc1234");
        assertTrue(clickable(root, R.id.tv_login));
        check(root, R.id.chk_protocol, false);
        assertFalse(clickable(root, R.id.tv_login));
        // The code request is tried while the register button is disabled, and the server still
        // records a code for the number.
        tap(root, R.id.tv_get_code);
        assertTrue(text(root, R.id.tv_get_code).matches("剩余\\d+s"));
        assertTrue(server.lastSmsCode("13920000702") != null);
    }

    // Job 7: a login with "remember" fills account and password next time; without it only the account.
    @Test
    public void registerFragmentRemembersAccount() {
        String phone = "13920000703";
        server.addUser(phone, pass("rempass1"), null);
        // The same user logs in twice, first with remember on and then with it off.
        for (boolean remember : new boolean[]{true, false}) {
            PersonLoginRegisterFragment f = register();
            View root = f.getView();
            type(root, R.id.et_account, phone);
            type(root, R.id.et_password, "rempass1");
            check(root, R.id.chk_password_protocol, remember);
            tap(root, R.id.tv_account_login);
            // A successful login finishes the host activity with RESULT_OK.
            assertTrue(f.getActivity().isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(f.getActivity()).getResultCode());
            // A new host and fragment read back what the login saved; with remember off, the
            // password is empty and the box unchecked.
            root = register().getView();
            assertEquals(phone, text(root, R.id.et_account));
            assertEquals(remember ? "rempass1" : "", text(root, R.id.et_password));
            assertEquals(remember, ((CheckBox) root.findViewById(R.id.chk_password_protocol)).isChecked());
        }
    }

    // Job 7: the fragment's recovery goes on to PersonNewPasswordSetDialog; the new password logs in.
    @Test
    public void registerFragmentRecoveryThroughNewPasswordDialog() {
        String phone = "13920000704";
        server.addUser(phone, pass("oldpass4"), null);
        PersonLoginRegisterFragment f = register();
        View root = f.getView();
        type(root, R.id.et_account, phone);
        tap(root, R.id.tv_retrieve);
        View d = dialog(f, "PersonRetrievePassword");
        // The account typed on the login side fills in the dialog's number field.
        assertEquals(phone, text(d, R.id.et_number));
        // No code is requested or typed here; the captcha and next alone move on to the
        // new-password dialog.
        tap(d, R.id.btn_geetest);
        tap(d, R.id.tv_next);
        // The retrieve dialog closes, and the new-password dialog opens under the same fragment.
        assertNull(dialog(f, "PersonRetrievePassword"));
        View n = dialog(f, "PersonNewPasswordSetDialog");
        type(n, R.id.et_first_password, "newpas4");
        // "newpas" differs from "newpas4", so commit stays disabled until the second field
        // matches.
        type(n, R.id.et_second_password, "newpas");
        assertFalse(clickable(n, R.id.tv_commit));
        type(n, R.id.et_second_password, "newpas4");
        assertTrue(clickable(n, R.id.tv_commit));
        tap(n, R.id.tv_commit);
        assertEquals("设置新密码成功", toast());
        assertEquals(pass("newpas4"), server.user(phone).password);
    }

    // Fault: the new-password dialog's 确定 stays dead until both passwords pass; a tap on empty fields sends nothing.
    @Test
    public void newPasswordDialogIgnoresEmptyCommit() {
        String phone = "13920000705";
        server.addUser(phone, pass("oldpass5"), null);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The dialog gets an empty first argument and the phone number, and is shown under the tag
        // "n".
        PersonNewPasswordSetDialog.getInstance("", phone).show(host.getSupportFragmentManager(), "n");
        idle(300);
        View commit = ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag("n")).getView().findViewById(R.id.tv_commit);
        long t = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart go through the view's own touch handling, so a click
        // happens only if that handling accepts it.
        commit.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        commit.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // Waits as long as a tap does, so any request the touch started would have reached the
        // server before the password check.
        idle(2000);
        assertEquals(pass("oldpass5"), server.user(phone).password);
    }
}
