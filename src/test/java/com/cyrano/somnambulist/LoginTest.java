/*
 * Robolectric tests that drive the person login screen against the ApiServer from TestSupport:
 * SMS-code login, the set-password dialog for a new number, account login, the input rules,
 * replies that arrive after a screen has gone, and how account mode is drawn. The helpers type and
 * click find views from the window's decor view, act on them and then wait through
 * TestSupport.idle, so each assertion sees the screen's reaction and any server reply. Each test
 * gets its server in setUp, adds users to it and reads back the SMS code it issued with
 * lastSmsCode. A finished login is checked both on the activity's result and on the login state in
 * the person shared preferences.
 */
package com.cyrano.somnambulist;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonLoginActivity;
import com.cyrano.somnambulist.ui.fragment.person.PersonLoginFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

import server.ApiServer;

import static com.cyrano.somnambulist.PersonTabTest.text;
import static com.cyrano.somnambulist.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Set fresh in setUp from TestSupport.server(); tests register users on it and read the SMS
     * codes it issued.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.grantStartPermissions();
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
        // A short wait after setting text lets text-change reactions run, such as the login button
        // becoming clickable.
        idle(100);
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Clicks wait longer than typing, since a click can send a request whose reply must arrive
        // before the next assertion.
        idle(300);
    }

    private static View root(Activity a) {
        // The decor view holds the activity's layout and its fragments' views, so ids from either
        // can be found.
        return a.getWindow().getDecorView();
    }

    /** Number, captcha, code: waits for the countdown to start. */
    private static void getCode(Activity login, String phone) {
        // After the tap, polls up to 100 times at 50 ms, about five seconds, until the button text
        // starts with "剩余". A countdown that never starts does not fail here; the caller's own
        // assertion catches it, for example "剩余60s".
        type(root(login), R.id.et_number, phone);
        click(root(login), R.id.tv_get_code);
        for (int i = 0; i < 100 && !text(login, R.id.tv_get_code).startsWith("剩余"); i++) idle(50);
    }

    private static void finishedOk(Activity login) {
        // A successful login finishes the screen with RESULT_OK and leaves the saved login state
        // true; all three are required.
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(AppInfoManager.getPersonSharedPreferences().getLoginState());
    }

    /** Job 3: SMS login of a registered number from the person tab; a wrong code first. */
    @Test
    public void smsLoginOfRegisteredNumber() {
        // The password is stored in the form ApiServer.pass produces, which is how the server
        // recognises the number as registered.
        server.addUser("13910000011", ApiServer.pass("secret11"), "老王");
        MainActivity main = PersonTabTest.openTab();
        click(root(main), R.id.tv_login);
        // Under Robolectric the tap only records the intent, so the login screen is built from
        // that intent on the next line.
        Intent intent = shadowOf(main).getNextStartedActivity();
        Activity login = Robolectric.buildActivity(PersonLoginActivity.class, intent).setup().get();
        getCode(login, "13910000011");
        assertEquals("剩余60s", text(login, R.id.tv_get_code));
        String code = server.lastSmsCode("13910000011");
        // Putting "9" in front of the issued code gives a wrong code that is still all digits. The
        // screen's error text for a bad code can then be checked before the right code is tried.
        type(root(login), R.id.et_code, "9" + code);
        ((CheckBox) login.findViewById(R.id.chk_protocol)).setChecked(true);
        // The protocol box has to be ticked before login becomes clickable, as codeLoginRules
        // shows; the wait lets that state update.
        idle(200);
        assertTrue(login.findViewById(R.id.tv_login).isClickable());
        click(root(login), R.id.tv_login);
        // A wrong code leaves the screen open with the error text shown, so the same screen can
        // retry with the right code.
        assertEquals("您输入的验证码有误,请重新输入", text(login, R.id.tv_error));
        type(root(login), R.id.et_code, code);
        click(root(login), R.id.tv_login);
        finishedOk(login);
    }

    /** Job 4: a new number sets a password in the dialog, which creates the account. */
    @Test
    public void smsLoginOfNewNumberSetsPassword() {
        // Built with no intent: these tests start on the login screen directly rather than coming
        // from the person tab.
        Activity login = Robolectric.buildActivity(PersonLoginActivity.class).setup().get();
        getCode(login, "13910000012");
        // The number was never added to the server, so a correct code leads to the set-password
        // dialog instead of a finished login.
        type(root(login), R.id.et_code, server.lastSmsCode("13910000012"));
        ((CheckBox) login.findViewById(R.id.chk_protocol)).setChecked(true);
        click(root(login), R.id.tv_login);
        // The dialog fragment's own window is searched, because its fields are not in the
        // activity's view tree.
        View dialog = passwordDialog(login).getDialog().getWindow().getDecorView();
        type(dialog, R.id.et_first_password, "pass1234");
        type(dialog, R.id.et_second_password, "pass1234");
        assertTrue(dialog.findViewById(R.id.tv_commit).isEnabled());
        click(dialog, R.id.tv_commit);
        finishedOk(login);
        // The server saves the chosen password in the same form that ApiServer.pass gives, which
        // proves the dialog created the account.
        assertEquals(ApiServer.pass("pass1234"), server.user("13910000012").password);
    }

    /** The set-password dialog as login() opens it for a new number. */
    private static View openPasswordDialog(Activity login, String phone) {
        ((PersonLoginFragment) ((FragmentActivity) login).getSupportFragmentManager()
                .findFragmentById(R.id.fl_login_container)).showSetPasswordDialog(phone, "123456");
        // Calls showSetPasswordDialog directly with a fixed code, skipping the server, and waits
        // for the fragment transaction to run before the dialog is looked up.
        idle(200);
        return passwordDialog(login).getDialog().getWindow().getDecorView();
    }

    private static DialogFragment passwordDialog(Activity login) {
        // The dialog is a child of the PersonLoginFragment in fl_login_container, not of the
        // activity's fragment manager.
        PersonLoginFragment f = (PersonLoginFragment) ((FragmentActivity) login).getSupportFragmentManager()
                .findFragmentById(R.id.fl_login_container);
        // Returns null when no dialog with the tag "PersonSetPasswordDialog" is attached; callers
        // that then call getDialog fail with a NullPointerException.
        return (DialogFragment) f.getChildFragmentManager().findFragmentByTag("PersonSetPasswordDialog");
    }

    /** Job 5: account login; a wrong password first. */
    @Test
    public void accountPasswordLogin() {
        server.addUser("13910000013", ApiServer.pass("secret13"), "老李");
        Activity login = Robolectric.buildActivity(PersonLoginActivity.class).setup().get();
        // The account tab must be selected first, or the account and password fields are not the
        // ones in use.
        click(root(login), R.id.view_tab_account);
        type(root(login), R.id.et_account, "13910000013");
        type(root(login), R.id.et_password, "secret14");
        click(root(login), R.id.tv_login);
        // A wrong password shows the mismatch text, and the next assertion checks that the screen
        // stays open for a retry.
        assertEquals("账号和密码不匹配，请重新输入", text(login, R.id.tv_error));
        assertFalse(login.isFinishing());
        type(root(login), R.id.et_password, "secret13");
        click(root(login), R.id.tv_login);
        finishedOk(login);
        // The nickname the server holds for the user is saved locally as part of a successful
        // login.
        assertEquals("老李", AppInfoManager.getPersonSharedPreferences().getNickName());
    }

    /** Code login rules: number length, protocol box, code present, code requested; dialog password rules. */
    @Test
    public void codeLoginRules() {
        Activity login = Robolectric.buildActivity(PersonLoginActivity.class).setup().get();
        View root = root(login);
        // Ten digits, one fewer than the numbers the other tests accept, so the get-code tap only
        // toasts and no code is issued.
        type(root, R.id.et_number, "1391000001");
        click(root, R.id.tv_get_code);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastSmsCode("1391000001"));
        type(root, R.id.et_code, "123456");
        ((CheckBox) login.findViewById(R.id.chk_protocol)).setChecked(true);
        idle(200);
        // The number is still invalid, so login stays unclickable even with a code typed and the
        // box ticked.
        assertFalse(login.findViewById(R.id.tv_login).isClickable());
        type(root, R.id.et_number, "13910000014");
        // Changing to an eleven-digit number alone makes login clickable, with only type's 100 ms
        // wait.
        assertTrue(login.findViewById(R.id.tv_login).isClickable());
        ((CheckBox) login.findViewById(R.id.chk_protocol)).setChecked(false);
        idle(200);
        assertFalse(login.findViewById(R.id.tv_login).isClickable());
        ((CheckBox) login.findViewById(R.id.chk_protocol)).setChecked(true);
        // A code was typed but never requested for this number, so login reports that a fresh code
        // must be fetched.
        click(root, R.id.tv_login);
        assertEquals("请点击获取最新的验证码", text(login, R.id.tv_error));
        type(root, R.id.et_code, "");
        click(root, R.id.tv_login);
        // An empty code gives the error_vercode string, which is read from resources rather than
        // hard-coded.
        assertEquals(login.getString(R.string.error_vercode), text(login, R.id.tv_error));
        // Two password rules follow: six matching characters keep commit disabled, and so do eight
        // characters that differ. Eight matching characters enable it in
        // smsLoginOfNewNumberSetsPassword.
        View dialog = openPasswordDialog(login, "13910000014");
        type(dialog, R.id.et_first_password, "pass12");
        type(dialog, R.id.et_second_password, "pass12");
        assertFalse(dialog.findViewById(R.id.tv_commit).isEnabled());
        type(dialog, R.id.et_first_password, "pass1234");
        type(dialog, R.id.et_second_password, "pass1235");
        assertFalse(dialog.findViewById(R.id.tv_commit).isEnabled());
    }

    /** Fault: a code result, or a set-password login result, that arrives after its screen has gone is dropped. */
    @Test
    public void resultsAfterLeavingAreDropped() throws InterruptedException {
        List<Throwable> errors = new ArrayList<>();
        // Errors that RxJava cannot deliver go to this global handler; collecting them lets the
        // test assert at the end that there were none.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            ActivityController<PersonLoginActivity> c = Robolectric.buildActivity(PersonLoginActivity.class).setup();
            type(root(c.get()), R.id.et_number, "13910000016");
            c.get().findViewById(R.id.tv_get_code).performClick();
            // Polls up to 250 times, each time running the main looper and sleeping 20 ms (about
            // five seconds), until the server has issued the code. The screen is then destroyed
            // while the reply may still be on its way.
            for (int i = 0; i < 250 && server.lastSmsCode("13910000016") == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            c.pause().stop().destroy();
            Activity login = Robolectric.buildActivity(PersonLoginActivity.class).setup().get();
            View dialog = openPasswordDialog(login, "13910000017");
            type(dialog, R.id.et_first_password, "pass1234");
            type(dialog, R.id.et_second_password, "pass1234");
            // There is no wait after the commit tap. The dialog is dismissed straight away, so the
            // login reply arrives after it has gone.
            dialog.findViewById(R.id.tv_commit).performClick();
            DialogFragment d = passwordDialog(login);
            d.dismiss();
            // Runs the dismiss now rather than on a later looper pass, so the dialog is surely
            // gone before the reply is handled.
            d.getFragmentManager().executePendingTransactions();
            idle(2000);
            // Comparing with "[]" makes a failure message list every error that was collected.
            assertEquals("[]", errors.toString());
        } finally {
            // RxJavaPlugins is global, so the default handler is put back even when an assertion
            // fails.
            RxJavaPlugins.setErrorHandler(null);
        }
    }

    /** Red pixels on screen where 获取验证码 sits. */
    private static int redAtGetCode(Activity login) {
        // Counts pixels in the button's rectangle in window coordinates whose red is above 150 and
        // green below 100. A 100 by 40 button means 4000 pixels are checked. It needs the NATIVE
        // graphics mode so the screenshot holds real pixels.
        View v = login.findViewById(R.id.tv_get_code);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        Bitmap shot = TestSupport.screenshot(login);
        int n = 0;
        for (int x = at[0]; x < at[0] + v.getWidth(); x++) {
            for (int y = at[1]; y < at[1] + v.getHeight(); y++) {
                if (Color.red(shot.getPixel(x, y)) > 150 && Color.green(shot.getPixel(x, y)) < 100) n++;
            }
        }
        return n;
    }

    /** Fault: account mode covers the number and code fields; code mode shows them again. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void accountModeCoversCodeFields() {
        Activity login = Robolectric.buildActivity(PersonLoginActivity.class).setup().get();
        click(root(login), R.id.view_tab_account);
        // No such pixel after switching to account mode means the red get-code button is covered;
        // switching back must bring at least one back.
        assertEquals(0, redAtGetCode(login));
        click(root(login), R.id.view_tab_vercode);
        assertTrue(redAtGetCode(login) > 0);
    }
}
