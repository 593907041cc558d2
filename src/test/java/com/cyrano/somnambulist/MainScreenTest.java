/*
 * Robolectric tests of the main screen: bottom-bar tab switching and EventBus events, the double
 * back press, the version check and forced-update dialog, the activation hint dialog with its
 * login and answer paths, recreation, the drawing of the centre image, and the music control. Most
 * tests open the screen through StartupTest.main and move time on with StartupTest.run. The
 * server's versionNum decides whether an update is offered. Two static values, versionNum and
 * FhfxUtil.isOne, are reset around each test because they outlive a single test.
 */
package com.cyrano.somnambulist;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrano.downloadlibrary.callback.MessageEvent;
import com.cyrano.somnambulist.function.bean.ReadListResult.DataBean.ListBean.Chapter;
import com.cyrano.somnambulist.function.meetings.fragment.MeetingsDialog;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.details.AnswerActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonLoginActivity;
import com.cyrano.somnambulist.utils.ActivationHintDialog;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;
import server.ApiServer;

import static com.cyrano.somnambulist.StartupTest.main;
import static com.cyrano.somnambulist.StartupTest.name;
import static com.cyrano.somnambulist.StartupTest.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private ApiServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        // "1.0" is the value under which sameVersionShowsNoUpdate expects no update; tests that
        // want the dialog set a higher value before opening the screen.
        server.versionNum = "1.0";
        // The static flag ends up true when the forced update is shown, so it is cleared to stop
        // one test's update leaking into the next.
        FhfxUtil.isOne = false;
    }

    @After
    public void tearDown() {
        // Puts versionNum back so a raised value is not left on the server for whatever reads it
        // next.
        server.versionNum = "1.0";
    }

    private static void shown(SupportFragment[] f, int tab) {
        // Exactly the fragment at index tab is visible: for tab 2 of five, indexes 0, 1, 3 and 4
        // must all be hidden.
        for (int i = 0; i < f.length; i++) assertEquals(i != tab, f[i].isHidden());
    }

    private static ActivationHintDialog hint() {
        // Fails with a ClassCastException if the latest dialog is not the activation hint.
        return (ActivationHintDialog) ShadowDialog.getLatestDialog();
    }

    private static View content(android.app.Dialog d) {
        // The first child of the dialog's content frame is the layout the dialog set, and the
        // tests tap it.
        return ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static AlertDialog update() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // A dialog that exists but has been dismissed counts as no update dialog, so a null result
        // means nothing is shown.
        return d != null && d.isShowing() ? d : null;
    }

    /** Job 5: five tabs one at a time, centre image pressed on the third, event 8, first back press toasts. */
    @Test
    public void bottomBarEventAndBackPress() {
        MainActivity m = main();
        SupportFragment[] f = m.getFragments();
        BottomNavigationViewEx bar = m.findViewById(R.id.bnve);
        ImageView centre = m.findViewById(R.id.civ_bottom_news);
        shown(f, 0);
        // Each tab is visited once and the loop ends back on index 0. Only index 2 shows the
        // pressed centre image; every other index shows the default one.
        for (int tab : new int[]{1, 2, 3, 4, 0}) {
            bar.setCurrentItem(tab);
            run(100);
            shown(f, tab);
            assertEquals(tab == 2 ? R.drawable.bottom_news_pressed : R.drawable.bottom_news_default,
                    shadowOf(centre.getDrawable()).getCreatedFromResId());
        }
        // Event 7 leaves the first tab showing, while event 8 on the next lines switches to index
        // 2.
        EventBus.getDefault().post(new MessageEvent(7));
        run(100);
        shown(f, 0);
        EventBus.getDefault().post(new MessageEvent(8));
        run(100);
        shown(f, 2);
        // Both the key down and the key up are sent. After this first back press the screen only
        // toasts and does not finish.
        m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(m.isFinishing());
    }

    /** Job 6: the same version shows none. */
    @Test
    public void sameVersionShowsNoUpdate() {
        main();
        // With versionNum equal to the app's version, no update dialog is showing and the
        // forced-update flag stays false.
        assertNull(update());
        assertFalse(FhfxUtil.isOne);
    }

    /** Job 7: the hint shows the server's title and content; a tap without login asks to log in. */
    @Test
    public void reminderWithoutLoginOpensLogin() {
        MainActivity m = main();
        ActivationHintDialog d = hint();
        assertTrue(d.isShowing());
        assertEquals("读报知识有奖问答", ((TextView) d.findViewById(R.id.hintTextTitle)).getText().toString());
        // The WebView sits two levels inside layout_webview. Robolectric does not load pages, so
        // onPageFinished is called by hand and the loaded URL is searched for the content text.
        android.webkit.WebView web = (android.webkit.WebView) ((ViewGroup) ((ViewGroup) d.findViewById(R.id.layout_webview)).getChildAt(0)).getChildAt(0);
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("读报知识有奖问答正在进行"));
        content(d).performClick();
        run(300);
        // MeetingsDialog is added with its class name as tag, which is how it is found here.
        MeetingsDialog md = (MeetingsDialog) m.getSupportFragmentManager().findFragmentByTag(MeetingsDialog.class.getName());
        assertEquals("请先登录", ((TextView) md.getDialog().findViewById(R.id.meetings_message)).getText().toString());
        md.getDialog().findViewById(R.id.meetings_submit).performClick();
        ShadowActivity.IntentForResult login = shadowOf(m).getNextStartedActivityForResult();
        assertEquals(PersonLoginActivity.class.getName(), name(login.intent));
        // The login screen is started for a result with request code 15, so the main screen can
        // react when login returns.
        assertEquals(15, login.requestCode);
    }

    /** Job 7: a tap when logged in runs NewspaperFragment.GetAnswer. */
    @Test
    public void reminderWhenLoggedInRunsGetAnswer() {
        server.addUser("13970000002", ApiServer.pass("pw123456"), "答题");
        // The login happens before the main screen opens, so the hint tap takes the logged-in
        // path.
        TestSupport.login("13970000002", "pw123456");
        MainActivity m = main();
        ActivationHintDialog d = hint();
        content(d).performClick();
        // 800 ms gives the answer request time to return before checking that the hint closed and
        // AnswerActivity started.
        run(800);
        assertFalse(d.isShowing());
        assertEquals(AnswerActivity.class.getName(), name(shadowOf(m).getNextStartedActivity()));
    }

    /** Version names with more parts than a float holds still offer the update. */
    @Test
    public void dottedVersionNameOffersUpdate() {
        // "1.0.1" has more parts than a float holds; it must still count as newer than the app's
        // version and offer the update.
        server.versionNum = "1.0.1";
        main();
        assertTrue(update() != null);
    }

    /** A failed version check is retried on a tab tap. */
    @Test
    public void failedVersionCheckRetriedOnTabTap() throws Exception {
        server.versionNum = "2.0";
        MainActivity[] m = new MainActivity[1];
        // The screen opens while the server is down, so the first check fails and shows nothing.
        // The one-element array carries the activity out of the lambda, which can only capture
        // effectively final locals.
        TestSupport.withServerDown(() -> m[0] = main());
        assertNull(update());
        ((BottomNavigationViewEx) m[0].findViewById(R.id.bnve)).setCurrentItem(1);
        run(800);
        assertTrue(update() != null);
    }

    /** Job 6: a newer version shows the forced update; confirm asks for storage (4), downloads the server's file; it shows again on return. */
    @Test
    public void forcedUpdateDownloadsAndReturns() {
        server.versionNum = "2.0";
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity m = c.get();
        run(800);
        AlertDialog d = update();
        // A forced update is owned by the main screen, cannot be cancelled and hides its negative
        // button, so confirming is the only way out.
        assertEquals(m, d.getOwnerActivity());
        assertFalse(shadowOf(d).isCancelable());
        assertEquals(View.GONE, d.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        assertTrue(FhfxUtil.isOne);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        run(200);
        assertNull(update());
        // Confirming closes the dialog and asks for storage with request code 4; the result is
        // delivered by hand on the following lines.
        ShadowActivity.PermissionsRequest req = shadowOf(m).getLastRequestedPermission();
        assertEquals(4, req.requestCode);
        // The permissions are granted before the result is delivered, so any check made while
        // handling it finds them held.
        TestSupport.grantStartPermissions();
        m.onRequestPermissionsResult(4, req.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        DownloadManager dm = (DownloadManager) m.getSystemService(Context.DOWNLOAD_SERVICE);
        android.database.Cursor q = dm.query(new DownloadManager.Query());
        // Exactly one download must be queued; moveToFirst then puts the cursor on it so its URI
        // can be read.
        assertTrue(q.getCount() == 1 && q.moveToFirst());
        // The APK URL is built from the running test server's port, which shows the file comes
        // from the server's reply.
        assertEquals("http://127.0.0.1:" + server.port() + "/app.apk", q.getString(q.getColumnIndex(DownloadManager.COLUMN_URI)));
        // Pausing and resuming the screen brings the forced update back when the user returns
        // without installing.
        c.pause().resume();
        run(300);
        assertTrue(update() != null);
    }

    /** Recreated on the third tab, the screen still shows one tab at a time. */
    @Test
    public void recreatedScreenShowsOneTab() {
        TestSupport.grantStartPermissions();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        run(500);
        ((BottomNavigationViewEx) c.get().findViewById(R.id.bnve)).setCurrentItem(2);
        run(100);
        // Recreated while on index 2, the screen comes back on index 0 with only that fragment
        // shown. A later tap on index 3 still shows just one.
        c.recreate();
        run(500);
        shown(c.get().getFragments(), 0);
        ((BottomNavigationViewEx) c.get().findViewById(R.id.bnve)).setCurrentItem(3);
        run(100);
        shown(c.get().getFragments(), 3);
    }

    private static int centrePixel(MainActivity m) {
        View centre = m.findViewById(R.id.civ_bottom_news);
        int[] at = new int[2];
        centre.getLocationInWindow(at);
        // Reads the screenshot pixel at the centre of the centre image, in window coordinates.
        return TestSupport.screenshot(m).getPixel(at[0] + centre.getWidth() / 2, at[1] + centre.getHeight() / 2);
    }

    private static int colour(MainActivity m, int drawable) {
        // Reads the pixel at (24, 24) of the decoded drawable as the reference colour that
        // centrePixel must match.
        return BitmapFactory.decodeResource(m.getResources(), drawable).getPixel(24, 24);
    }

    /** Fault: the centre image is drawn above the bar's elevation, pressed after a tap on the third tab. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void centreImageShowsAboveBar() {
        MainActivity m = main();
        assertEquals(colour(m, R.drawable.bottom_news_default), centrePixel(m));
        // i_three is tapped directly rather than through setCurrentItem, and the drawn image must
        // change to the pressed drawable.
        m.findViewById(R.id.i_three).performClick();
        run(100);
        assertEquals(colour(m, R.drawable.bottom_news_pressed), centrePixel(m));
    }

    /** Fault: the play button reads 暂停 once the player plays, also after it moves on to the next chapter. */
    @Test
    public void musicButtonShowsPauseWhilePlaying() {
        MainActivity m = main();
        // Two chapters are built from JSON with Gson, each holding only its audio URL.
        List<Chapter> chapters = new Gson().fromJson("[{\"http_file_name\":\"http://audio/1.mp3\"},"
                + "{\"http_file_name\":\"http://audio/2.mp3\"}]", new TypeToken<List<Chapter>>() { }.getType());
        for (Chapter c : chapters) {
            // Registers each URL with Robolectric's media player: 1000 ms long and no preparation
            // delay, so playback starts at once.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(c.getHttp_file_name()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        // cmc is a static control on MainActivity; it is given the two chapters and then started.
        MainActivity.cmc.setUrl("1", chapters, null);
        MainActivity.cmc.CustomViewControlStart(false);
        TextView play = m.findViewById(R.id.music_control_play);
        play.performClick();
        run(100);
        assertEquals("暂停", play.getText().toString());
        // After 1000 ms the first chapter has played out and the player has moved on. The name
        // shows the second URL, and the button must still read "暂停".
        run(1000);
        assertEquals("http://audio/2.mp3", ((TextView) m.findViewById(R.id.music_control_name)).getText().toString());
        assertEquals("暂停", play.getText().toString());
    }
}
