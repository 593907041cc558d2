/*
 * Robolectric tests of the person tab in MainActivity: the header in logged-out and logged-in
 * states, entries that demand a login, and entries that start their screens. openTab, text and
 * shown are package-level statics, also used by the profile screen tests. click only captures the
 * intent a tap records; opens then checks it against the manifest and builds the activity. Server
 * state is changed directly on ApiServer.User records, and a login or a delivered activity result
 * is what makes the tab read it again.
 */
package com.cyrano.somnambulist;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.widget.TextView;

import com.cyrano.somnambulist.ui.activity.MainActivity;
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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

import static com.cyrano.somnambulist.TestSupport.idle;
import static com.cyrano.somnambulist.TestSupport.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonTabTest {
    /**
     * Fake API server, filled per test with users whose fields drive the header.
     */
    private ApiServer server;
    private MainActivity main;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.grantStartPermissions();
    }

    /** MainActivity with the person tab selected. */
    static MainActivity openTab() {
        // Builds MainActivity through resume and waits for its start-up work before switching
        // tabs.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(300);
        ((BottomNavigationView) main.findViewById(R.id.bnve)).setSelectedItemId(R.id.i_five);
        // Lets the person tab load its header before callers inspect it.
        idle(500);
        return main;
    }

    static String text(Activity a, int id) {
        // Casts to TextView, so the id must name a text view or the cast throws.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity a, int id) {
        // Only VISIBLE counts; INVISIBLE and GONE both give false.
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private Intent click(int id) {
        // Records rather than launches; getNextStartedActivity gives null when the tap started
        // nothing.
        main.findViewById(id).performClick();
        idle(100);
        return shadowOf(main).getNextStartedActivity();
    }

    /** Job 1: header logged out, then after a login returns RESULT_OK. */
    @Test
    public void headerFollowsLoginActivationAuthAndMessages() {
        ApiServer.User u = server.addUser("13910000001", ApiServer.pass("secret01"), "小明");
        // Activation is set before login so the header reads it on the first load after logging
        // in.
        u.activated = "1";
        main = openTab();
        assertEquals("快去登录吧", text(main, R.id.tv_name));
        assertEquals(true, shown(main, R.id.tv_login));
        assertEquals(false, shown(main, R.id.view_new_message));
        Intent loginScreen = click(R.id.tv_login);
        assertEquals(PersonLoginActivity.class.getName(), loginScreen.getComponent().getClassName());
        // Logs in outside the login screen; the RESULT_OK delivered below stands for that screen
        // closing after success.
        login("13910000001", "secret01");
        // Authentication code "2" is shown as the failure label asserted below, "0" as the review
        // label in the next test, and "1" sends the auth entry to the state screen.
        u.withAuth("2", "张三");
        // main answers RESULT_OK with the success toast and a header reload.
        shadowOf(main).receiveResult(loginScreen, Activity.RESULT_OK, null);
        idle(1000);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("小明", text(main, R.id.tv_name));
        assertEquals(false, shown(main, R.id.tv_login));
        assertEquals("已激活", text(main, R.id.tv_activation_state));
        assertEquals("认证失败", text(main, R.id.tv_auth_state));
        assertEquals(true, shown(main, R.id.view_new_message));
    }

    /** Header branches: not activated, no authentication on the server, every message read. */
    @Test
    public void headerWithoutActivationAuthOrUnread() {
        ApiServer.User u = server.addUser("13910000002", ApiServer.pass("secret02"), "小红");
        // With the first message already read, no unread message remains, so the dot stays hidden.
        u.messages.get(0).put("is_read", "1");
        // Logging in before openTab means the first header load already has a session.
        login("13910000002", "secret02");
        main = openTab();
        assertEquals("小红", text(main, R.id.tv_name));
        assertEquals("未激活", text(main, R.id.tv_activation_state));
        assertEquals("未认证", text(main, R.id.tv_auth_state));
        assertEquals(false, shown(main, R.id.view_new_message));
        u.withAuth("0", "李四");
        // Even a canceled result from the auth entry makes the header re-read the authentication
        // state.
        shadowOf(main).receiveResult(click(R.id.view_auth), Activity.RESULT_CANCELED, null);
        idle(800);
        assertEquals("审核中", text(main, R.id.tv_auth_state));
    }

    /** Job 2: gated entries ask for a login first, then open their screens. */
    @Test
    public void gatedEntriesNeedLoginThenOpenTheirScreens() {
        // ids and the screens array below are parallel: ids[i] must open screens[i].
        int[] ids = {R.id.tab_bookshelf, R.id.tab_history, R.id.tab_comment, R.id.tab_collection, R.id.view_activation, R.id.view_auth};
        main = openTab();
        for (int id : ids) {
            // Clearing toasts keeps each check on the toast from this click, not one left from the
            // previous entry.
            ShadowToast.reset();
            Intent next = click(id);
            assertEquals("请先登录~", ShadowToast.getTextOfLatestToast());
            assertEquals(PersonLoginActivity.class.getName(), next.getComponent().getClassName());
        }
        ApiServer.User u = server.addUser("13910000003", ApiServer.pass("secret03"), "小刚");
        login("13910000003", "secret03");
        Class<?>[] screens = {ReadBookRackActivity.class, PersonHistoryActivity.class, PersonCommentActivity.class,
                PersonCollectActivity.class, PersonActivationActivity.class, PersonUserAuthenticationActivity.class};
        for (int i = 0; i < ids.length; i++) opens(click(ids[i]), screens[i]);
        // Activation and an authentication code of "1" only take effect after the second login
        // below refreshes the session.
        u.activated = "1";
        u.withAuth("1", "王五");
        login("13910000003", "secret03");
        // Once activated and authenticated, these two entries open the list and state screens
        // instead of the request forms.
        opens(click(R.id.view_activation), PersonActivationListActivity.class);
        opens(click(R.id.view_auth), PersonAuthenticationStateActivity.class);
    }

    /** The open entries start their screens, which show a title and close from the back control. */
    @Test
    public void openEntriesShowTheirScreens() {
        server.addUser("13910000004", ApiServer.pass("secret04"), "小丽");
        login("13910000004", "secret04");
        main = openTab();
        // Parallel with screens: each id must start the class at the same index.
        int[] ids = {R.id.view_order, R.id.view_ercode, R.id.view_help, R.id.notification, R.id.view_settings, R.id.modify_message};
        Class<?>[] screens = {PersonOrderActivity.class, PersonTwoCodeCardActivity.class, PersonHelpActivity.class,
                PersonNewsActivity.class, PersonSystemSettingActivity.class, PersonInformationActivity.class};
        for (int i = 0; i < ids.length; i++) {
            Activity screen = opens(click(ids[i]), screens[i]);
            assertEquals(false, text(screen, R.id.tv_title).isEmpty());
            screen.findViewById(R.id.img_back).performClick();
            // isFinishing turns true as soon as finish is called, so no idle is needed.
            assertEquals(true, screen.isFinishing());
        }
    }

    /** The intent names the screen, the manifest has it, and it starts. */
    private static Activity opens(Intent intent, Class<?> screen) {
        // resolveActivity returns null when the manifest does not declare the screen, failing the
        // test before it is built.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        Activity started = Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
        idle(200);
        return started;
    }
}
