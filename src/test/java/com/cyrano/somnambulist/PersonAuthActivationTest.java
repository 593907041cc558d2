/*
 * Robolectric tests of the person tab's authentication, activation and settings screens, driven
 * from the tab itself. In a typical test a user is added on the server, logged in with
 * TestSupport.login and the tab opened with PersonTabTest.openTab. open then taps an entry, checks
 * which screen the intent targets and builds that screen from it, keeping the intent in opened.
 * backToTab passes that screen's result code back to main for the same intent so the tab
 * refreshes, which means it must follow the matching open call.
 */
package com.cyrano.somnambulist;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonActivationActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonActivationListActivity;
import com.cyrano.somnambulist.ui.activity.person_reserve.PersonAccountActivity;
import com.cyrano.somnambulist.ui.activity.person_reserve.PersonAuthenticationStateActivity;
import com.cyrano.somnambulist.ui.activity.person_reserve.PersonSystemSettingActivity;
import com.cyrano.somnambulist.ui.activity.person_reserve.PersonUserAuthenticationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

import server.ApiServer;

import static com.cyrano.somnambulist.PersonTabTest.openTab;
import static com.cyrano.somnambulist.PersonTabTest.shown;
import static com.cyrano.somnambulist.PersonTabTest.text;
import static com.cyrano.somnambulist.TestSupport.idle;
import static com.cyrano.somnambulist.TestSupport.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ApiServer.pass;

/** The person tab's authentication, activation and settings screens, driven from the tab. */
@RunWith(RobolectricTestRunner.class)
public class PersonAuthActivationTest {
    private ApiServer server;
    /**
     * Set by each test through openTab before open or backToTab is used.
     */
    private MainActivity main;
    /**
     * The intent from the last open, needed by backToTab to route the result to main.
     */
    private Intent opened;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.grantStartPermissions();
        LoginRecoveryTest.warmUp();
    }

    /** Taps an entry of the tab and starts the screen it opens. */
    private <T extends Activity> T open(int id, Class<T> screen) {
        // The started screen is built from the captured intent, and the 1000 ms wait lets its
        // first server load finish.
        main.findViewById(id).performClick();
        idle(100);
        opened = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        T started = Robolectric.buildActivity(screen, opened).setup().get();
        idle(1000);
        return started;
    }

    /** The opened screen has closed: the tab gets its result. */
    private void backToTab(Activity screen) {
        assertTrue(screen.isFinishing());
        // No result data is passed, only the result code, so the tab must refresh from the server
        // on its own.
        shadowOf(main).receiveResult(opened, shadowOf(screen).getResultCode(), null);
        idle(1000);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        // 1500 ms gives a submit or server reply time to arrive before the next assertion.
        idle(1500);
    }

    /** Job 1: the form refuses an empty required field, then submits; the tab shows 审核中. */
    @Test
    public void authenticationFormSubmitsAndTabShowsReviewing() {
        ApiServer.User u = server.addUser("13961500001", pass("authpw01"), "小周");
        login("13961500001", "authpw01");
        main = openTab();
        assertEquals("未认证", text(main, R.id.tv_auth_state));
        PersonUserAuthenticationActivity form = open(R.id.view_auth, PersonUserAuthenticationActivity.class);
        type(form, R.id.et_real_name, "周一");
        type(form, R.id.et_mobile, "13961500001");
        type(form, R.id.et_province, "广东省");
        // The city field is empty, so the form toasts and sends nothing: the server's auth record
        // stays null.
        tap(form, R.id.tv_submit);
        assertEquals("请填写城市", ShadowToast.getTextOfLatestToast());
        assertNull(u.auth);
        type(form, R.id.et_city, "深圳市");
        type(form, R.id.et_company, "示例单位");
        tap(form, R.id.tv_submit);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // The server stores the new record with status "0", and after the result the tab shows
        // "审核中".
        assertEquals("0", u.auth.get("status"));
        assertEquals("周一", u.auth.get("real_name"));
        assertEquals("示例单位", u.auth.get("corporation"));
        backToTab(form);
        assertEquals("审核中", text(main, R.id.tv_auth_state));
    }

    /** Job 1 from the state screen: the refused info comes prefilled, the change goes back for review. */
    @Test
    public void refusedAuthenticationIsChangedFromTheStateScreen() {
        // An existing record with status "2" makes the auth entry open the state screen instead of
        // the form.
        ApiServer.User u = server.addUser("13961500002", pass("authpw02"), "小吴").withAuth("2", "吴二");
        login("13961500002", "authpw02");
        main = openTab();
        PersonAuthenticationStateActivity state = open(R.id.view_auth, PersonAuthenticationStateActivity.class);
        state.findViewById(R.id.tv_change_info).performClick();
        Intent change = shadowOf(state).getNextStartedActivity();
        PersonUserAuthenticationActivity form = Robolectric.buildActivity(PersonUserAuthenticationActivity.class, change).setup().get();
        // The change form is filled in from the record the server holds, including the address.
        assertEquals("吴二", text(form, R.id.et_real_name));
        assertEquals("长安街1号", text(form, R.id.et_address));
        type(form, R.id.et_company, "新单位");
        tap(form, R.id.tv_submit);
        assertTrue(form.isFinishing());
        // Resubmitting sets the status back to "0", keeps the name and stores the new company.
        assertEquals("0", u.auth.get("status"));
        assertEquals("吴二", u.auth.get("real_name"));
        assertEquals("新单位", u.auth.get("corporation"));
        // The result goes to the state screen that started the form, not to main, and that screen
        // then shows the review state.
        shadowOf(state).receiveResult(change, shadowOf(form).getResultCode(), null);
        idle(1500);
        assertEquals("正在进行审核", text(state, R.id.tv_state));
    }

    /** Job 2: a wrong code shows the server's message; a valid one activates, and the tab says so. */
    @Test
    public void activationCodeActivatesAndTabShowsIt() {
        server.addUser("13961500003", pass("actvpw03"), "小郑");
        // Only codes in this map are valid on the server; any other code gets the server's refusal
        // message.
        server.activationCodes.put("TEST1503", "测试期刊");
        login("13961500003", "actvpw03");
        main = openTab();
        assertEquals("未激活", text(main, R.id.tv_activation_state));
        PersonActivationActivity screen = open(R.id.view_activation, PersonActivationActivity.class);
        type(screen, R.id.et_code, "WRONG001");
        tap(screen, R.id.tv_activate);
        assertEquals("激活码无效或已被使用", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_code, "TEST1503");
        tap(screen, R.id.tv_activate);
        backToTab(screen);
        assertEquals("已激活", text(main, R.id.tv_activation_state));
    }

    /** Job 3: an activated user sees the resources unlocked, or the empty text when there are none. */
    @Test
    public void activationListShowsUnlockedResources() {
        ApiServer.User u = server.addUser("13961500004", pass("actvpw04"), "小王");
        // An activated user's entry opens the activation list instead of the activation form.
        u.activated = "1";
        login("13961500004", "actvpw04");
        main = openTab();
        PersonActivationListActivity list = open(R.id.view_activation, PersonActivationListActivity.class);
        // With no activations stored for the user, the list shows its empty text.
        assertTrue(shown(list, R.id.tv_empty));
        // A fresh list screen is opened after the server gains an entry, so it loads the new data.
        server.activations.put(u.id, new ArrayList<>(Collections.singletonList("测试期刊")));
        list = open(R.id.view_activation, PersonActivationListActivity.class);
        assertEquals(false, shown(list, R.id.tv_empty));
        assertTrue(TestSupport.texts(list).contains("测试期刊"));
    }

    /** Job 4: 账号管理 opens the account screen; 退出登录 clears the login and the tab asks to log in. */
    @Test
    public void settingsOpenAccountAndLogOut() {
        server.addUser("13961500005", pass("setpw005"), "小冯");
        login("13961500005", "setpw005");
        main = openTab();
        assertEquals("小冯", text(main, R.id.tv_name));
        PersonSystemSettingActivity settings = open(R.id.view_settings, PersonSystemSettingActivity.class);
        tap(settings, R.id.tv_account);
        assertEquals(PersonAccountActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // Logging out finishes the settings screen. The tab then shows the login prompt, the saved
        // login state is false and the user id is empty.
        tap(settings, R.id.tv_logout);
        backToTab(settings);
        assertEquals("快去登录吧", text(main, R.id.tv_name));
        assertEquals(false, AppInfoManager.getPersonSharedPreferences().getLoginState());
        assertEquals("", AppInfoManager.getUserId());
    }

    /** Logged out, the settings rows ask for a login and open nothing. */
    @Test
    public void settingsNeedLogin() {
        main = openTab();
        PersonSystemSettingActivity settings = open(R.id.view_settings, PersonSystemSettingActivity.class);
        for (int id : new int[]{R.id.tv_account, R.id.tv_logout}) {
            // The toast record is cleared on each pass, so the assertion sees only the toast from
            // this tap.
            ShadowToast.reset();
            tap(settings, id);
            assertEquals("请先登录~", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(settings).getNextStartedActivity());
            assertEquals(false, settings.isFinishing());
        }
    }
}
