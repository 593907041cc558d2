/*
 * Robolectric tests that drive the screens reached from the person tab of MainActivity against the
 * fake ApiServer from TestSupport. Each test optionally registers and logs in a user, opens the
 * tab, taps an entry and then builds the activity named by the intent that tap recorded. Fields
 * are shared across helpers in a fixed order: setUp fills server, each test assigns main before
 * calling open, and open stores lastIntent so a test can later hand it back to main through
 * receiveResult. Calls to idle let queued responses and UI posts run before each assertion.
 */
package com.cyrano.somnambulist;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import server.ApiServer;

import static com.cyrano.somnambulist.PersonTabTest.openTab;
import static com.cyrano.somnambulist.PersonTabTest.shown;
import static com.cyrano.somnambulist.PersonTabTest.text;
import static com.cyrano.somnambulist.TestSupport.idle;
import static com.cyrano.somnambulist.TestSupport.login;
import static com.cyrano.somnambulist.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The person tab's profile, message, list, help and QR screens, opened from the tab. */
@RunWith(RobolectricTestRunner.class)
public class PersonProfileScreensTest {
    /**
     * Fake API server; tests add users to it and read back the fields the screens change.
     */
    private ApiServer server;
    private MainActivity main;
    /**
     * Intent of the most recent open; passing it to receiveResult makes main treat that screen as
     * finished.
     */
    private Intent lastIntent;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.grantStartPermissions();
    }

    /**
     * Adds the user with a fixed password, logs in through TestSupport and returns the server
     * record so assertions can read it. Needs server from setUp.
     */
    private ApiServer.User loggedIn(String phone, String nickName) {
        ApiServer.User u = server.addUser(phone, ApiServer.pass("secret99"), nickName);
        login(phone, "secret99");
        return u;
    }

    /** Taps an entry of the tab and starts the screen it asks for. */
    private Activity open(int id) throws ClassNotFoundException {
        // main must be set first. Under Robolectric the click only records the start request;
        // nothing is launched yet.
        main.findViewById(id).performClick();
        idle(100);
        // getNextStartedActivity pops the recorded intent and returns null if the click started
        // nothing, which then fails on getComponent.
        lastIntent = shadowOf(main).getNextStartedActivity();
        // Loading the class by name lets one helper open any entry; asSubclass throws if the named
        // class is not an Activity.
        Class<? extends Activity> screen = Class.forName(lastIntent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start and resume, and passing lastIntent keeps any extras the tab put
        // on it.
        Activity started = Robolectric.buildActivity(screen, lastIntent).setup().get();
        // Gives the screen time to finish its first load before the test reads its views.
        idle(500);
        return started;
    }

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        idle(500);
    }

    /** Picks the item named in the dialog the last tap opened. */
    private static void pick(String item) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // indexOf returns -1 when no item carries the label, so the assertion fails the test
        // rather than clicking a bad index.
        int index = Arrays.asList(shadowOf(dialog).getItems()).indexOf(item);
        assertTrue(index >= 0);
        shadowOf(dialog).clickOnItem(index);
        idle(500);
    }

    /** Job 5: each change is sent and stored; the header shows the new nick name on return. */
    @Test
    public void informationChangesProfileAndHeader() throws Exception {
        ApiServer.User u = loggedIn("13920000001", "老王");
        main = openTab();
        Activity info = open(R.id.modify_message);
        EditText nick = info.findViewById(R.id.et_nick_name);
        assertEquals("老王", nick.getText().toString());
        // A lone space must be refused like an empty name, as the toast asserted next shows.
        nick.setText(" ");
        tap(info, R.id.tv_save_nick);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        nick.setText("小王");
        tap(info, R.id.tv_save_nick);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        tap(info, R.id.tv_sex);
        pick("女");
        tap(info, R.id.tv_job);
        pick("教师");
        tap(info, R.id.tv_age_group);
        pick("18-35岁");
        // Checks the server record, so each change was sent; picking the second sex label stores
        // the code "0".
        assertEquals(Arrays.asList("小王", "0", "教师", "18-35岁"), Arrays.asList(u.nickName, u.sex, u.job, u.ageGroup));
        tap(info, R.id.img_back);
        // The result is RESULT_CANCELED, yet main still refreshes its header from it.
        shadowOf(main).receiveResult(lastIntent, Activity.RESULT_CANCELED, null);
        idle(200);
        assertEquals("小王", text(main, R.id.tv_name));
        // Reopening proves the choices were stored and read back, not just left in the old screen.
        Activity again = open(R.id.modify_message);
        assertEquals(Arrays.asList("女", "教师", "18-35岁"),
                Arrays.asList(text(again, R.id.tv_sex), text(again, R.id.tv_job), text(again, R.id.tv_age_group)));
    }

    /** Job 6: a tap reads the unread message; the tab's dot goes once none is unread. */
    @Test
    public void messagesReadOnTapAndDotGoes() throws Exception {
        ApiServer.User u = loggedIn("13920000002", "小周");
        main = openTab();
        // A user added through addUser starts with an unread first message, so the dot is visible.
        assertTrue(shown(main, R.id.view_new_message));
        Activity news = open(R.id.notification);
        assertTrue(texts(news).containsAll(Arrays.asList("【未读】欢迎加入", "欢迎您注册成为我们的用户，祝您阅读愉快！")));
        ((RecyclerView) news.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        // The tap sends the read request; the wait lets its response and the list refresh arrive.
        idle(800);
        assertEquals("1", u.messages.get(0).get("is_read"));
        // After reading, the row shows the title without its unread prefix.
        assertTrue(texts(news).contains("欢迎加入"));
        tap(news, R.id.img_back);
        BottomNavigationView tabs = main.findViewById(R.id.bnve);
        // Switching to another tab and back makes the person tab reload, which is what hides the
        // dot.
        tabs.setSelectedItemId(R.id.i_one);
        tabs.setSelectedItemId(R.id.i_five);
        idle(500);
        assertEquals(false, shown(main, R.id.view_new_message));
    }

    /** Logged out: the message list asks nothing and shows its empty text; the order list shows the server's refusal. */
    @Test
    public void loggedOutListsShowEmptyText() throws Exception {
        main = openTab();
        Activity news = open(R.id.notification);
        assertTrue(texts(news).contains("暂无消息"));
        // No toast at all means the message screen made no request while logged out.
        assertNull(ShadowToast.getTextOfLatestToast());
        Activity orders = open(R.id.view_order);
        // The order screen does ask, and the server's refusal text surfaces as a toast.
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(orders).contains("暂无订单"));
    }

    /** Job 7: the user's orders; an account just registered has none and sees the empty text. */
    @Test
    public void ordersShowServerRows() throws Exception {
        loggedIn("13920000003", "小陈");
        main = openTab();
        // Users created with addUser come with two seeded orders on the server.
        assertTrue(texts(open(R.id.view_order)).containsAll(Arrays.asList("《读报》全年订阅", "240.00", "《读报》半年订阅", "120.00")));
        // Registers through the app's own API service instead of addUser; blockingFirst waits for
        // the reply, and such an account has no seeded orders.
        ApiManager.getPersonService().userEnrollRegister(ParamFactory.doPhonePasswordRegister("13920000006", "secret99", "")).blockingFirst();
        // Switching the session does not recreate main; the next open reads orders for the new
        // login.
        login("13920000006", "secret99");
        assertTrue(texts(open(R.id.view_order)).contains("暂无订单"));
    }

    /** Job 8: the collected articles. */
    @Test
    public void collectionsShowServerRows() throws Exception {
        loggedIn("13920000004", "小林");
        main = openTab();
        assertTrue(texts(open(R.id.tab_collection)).containsAll(Arrays.asList("春耕时节农事忙", "城市更新的新探索")));
    }

    /** Job 9: the user's comments. */
    @Test
    public void commentsShowServerRows() throws Exception {
        loggedIn("13920000005", "小吴");
        main = openTab();
        assertTrue(texts(open(R.id.tab_comment)).containsAll(Arrays.asList("写得很实在，期待后续报道。", "春耕时节农事忙")));
    }

    /** Jobs 10 and 11: the help page and the QR card from the URLs the start-up config saved. */
    @Test
    public void helpPageAndQrCardFromStartupConfig() throws Exception {
        // Does what start-up does: fetch the app config and save its base info, which holds the
        // help and QR URLs.
        AppInfoManager.saveAppBaseInfo(ApiManager.getPersonService().getAppConfig(ParamFactory.getAppConfig())
                .blockingFirst().getResult().getAppBaseInfo());
        main = openTab();
        // The screen adds its WebView as the first child of this container.
        ViewGroup web = open(R.id.view_help).findViewById(R.id.web_content);
        // The expected URL is the api.base.url property with help.html appended.
        assertEquals(System.getProperty("api.base.url") + "help.html",
                shadowOf((android.webkit.WebView) web.getChildAt(0)).getLastLoadedUrl());
        ImageView card = open(R.id.view_ercode).findViewById(R.id.img_qr_code);
        // The QR image arrives asynchronously, so the longer wait comes before checking the
        // drawable.
        idle(1500);
        assertNotNull(card.getDrawable());
    }
}
