/*
 * Robolectric tests of the splash screen (LoadingActivity) up to the opening of MainActivity, run
 * against the in-process ApiServer. run advances both real time and the main looper's clock, so
 * background requests and delayed timers both fire. splash grants the start permissions, sets the
 * first-launch flag and builds the activity. started and name read which activity was launched.
 * waitStart polls until something is launched, recording each new countdown text, so a test can
 * check both the countdown and where it leads.
 */
package com.cyrano.somnambulist;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.SettingsSharedPreferences;
import com.cyrano.somnambulist.function.bean.AppAdListBean;
import com.cyrano.somnambulist.function.loading.LoadingActivity;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.utils.FhfxUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    private ApiServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        // The server object outlives a single test, so state a test may touch is reset here.
        server.versionNum = "1.0";
        // A static app flag, cleared so that no value from an earlier test carries over.
        FhfxUtil.isOne = false;
    }

    /** Runs the looper and the clock, so delayed posts run too. */
    static void run(long ms) {
        // Each 50 ms step first gives background threads about 30 ms of wall time to post results,
        // then moves the looper clock by 50 ms so delayed posts come due. For example, run(300)
        // makes six steps and moves the clock by 300 ms.
        for (long t = 0; t < ms; t += 50) {
            TestSupport.idle(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    static Intent started() {
        // getNextStartedActivity removes the intent from Robolectric's queue, so each launch can
        // be read only once.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String name(Intent i) {
        // Gives null when nothing was started, so a missed launch fails as an assertEquals
        // mismatch rather than a NullPointerException.
        return i == null ? null : i.getComponent().getClassName();
    }

    private static LoadingActivity splash(boolean first) {
        TestSupport.grantStartPermissions();
        // The flag chooses the path: true shows the guide pages, false shows the ad countdown.
        new SettingsSharedPreferences(RuntimeEnvironment.getApplication()).setIsfirst(first);
        LoadingActivity a = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        run(300);
        return a;
    }

    /** Polls until the splash starts something; timer gets each new timer text. */
    private static Intent waitStart(Activity a, List<String> timer) {
        TextView tv = a.findViewById(R.id.tv_timer);
        String last = tv.getText().toString();
        // At most 200 rounds, which is about 10 s of looper clock. The method returns null if
        // nothing starts in that time.
        for (int i = 0; i < 200; i++) {
            run(50);
            String t = tv.getText().toString();
            // Only changes are recorded, so a text that stays for several rounds appears once.
            if (!t.equals(last)) timer.add(last = t);
            Intent next = started();
            if (next != null) return next;
        }
        return null;
    }

    static MainActivity main() {
        TestSupport.grantStartPermissions();
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        run(800);
        return m;
    }

    /** Job 1: App.onCreate ran with the stand-ins; a refused permission closes the splash without loading. */
    @Test
    public void refusedPermissionClosesSplash() {
        // Both hold only if the app's Application subclass ran its onCreate in the test
        // environment.
        assertTrue(App.getmContext() == RuntimeEnvironment.getApplication() && App.getUmShareAPI() != null);
        // No permissions are granted here, so the splash requests them and the test can answer by
        // hand.
        LoadingActivity a = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        run(300);
        ShadowActivity.PermissionsRequest req = shadowOf(a).getLastRequestedPermission();
        int[] results = new int[req.requestedPermissions.length];
        // The other results stay 0, which equals PERMISSION_GRANTED, so refusing just the first
        // permission is enough to close the splash.
        results[0] = PackageManager.PERMISSION_DENIED;
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, results);
        run(500);
        assertTrue(a.isFinishing());
        // The agreement URL is still empty, which shows the company config was never loaded.
        assertEquals("", AppInfoManager.getAppCompanyInfo().getUser_agreement());
    }

    /** Job 2: guide pages, agreement dialog with the server's URL, its button closes it, last page opens main. */
    @Test
    public void firstLaunchGuideAndAgreement() {
        LoadingActivity a = splash(true);
        run(500);
        // The first-launch flag is already cleared while the guide shows, so the next start takes
        // the ad path.
        assertFalse(new SettingsSharedPreferences(a).getIsfirst());
        ViewPager pager = a.findViewById(R.id.show_once);
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(3, pager.getAdapter().getCount());
        for (int i = 0; i < 3; i++) assertNotNull(((ImageView) pager.getChildAt(i)).getDrawable());
        // The dialog waits for the last page and is not shown on earlier pages.
        assertNull(a.getSupportFragmentManager().findFragmentByTag("agreementDialog"));
        pager.setCurrentItem(2);
        run(600);
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("agreementDialog");
        // The dialog's WebView is the first child of the web_content container.
        View web = ((ViewGroup) d.getDialog().findViewById(R.id.web_content)).getChildAt(0);
        assertEquals("http://127.0.0.1:" + server.port() + "/agreement.html", shadowOf((android.webkit.WebView) web).getLastLoadedUrl());
        d.getDialog().findViewById(R.id.tv_know).performClick();
        run(300);
        assertNull(a.getSupportFragmentManager().findFragmentByTag("agreementDialog"));
        // Leaving the last page and coming back does not bring the dialog back. Nothing is
        // launched until the page itself is tapped.
        pager.setCurrentItem(1);
        pager.setCurrentItem(2);
        run(600);
        assertNull(a.getSupportFragmentManager().findFragmentByTag("agreementDialog"));
        assertNull(started());
        // Tapping the third guide page is what opens MainActivity.
        pager.getChildAt(2).performClick();
        assertEquals(MainActivity.class.getName(), name(started()));
        assertTrue(a.isFinishing());
    }

    /** Job 3: config saved, ad shown, timer counts 2S, 1S, 跳过, then MainActivity. */
    @Test
    public void laterLaunchShowsAdAndCountsDown() {
        LoadingActivity a = splash(false);
        List<String> timer = new ArrayList<>();
        Intent next = waitStart(a, timer);
        // By the time the countdown ends, the server's company config has been saved.
        assertEquals("http://127.0.0.1:" + server.port() + "/agreement.html", AppInfoManager.getAppCompanyInfo().getUser_agreement());
        assertTrue(a.findViewById(R.id.img_loading).hasOnClickListeners());
        // The text drops by one each second and ends on the bare skip label just before the
        // switch.
        assertEquals(Arrays.asList("2S跳过", "1S跳过", "跳过"), timer);
        assertEquals(MainActivity.class.getName(), name(next));
        assertTrue(a.isFinishing());
    }

    /** Job 3: a tap on the timer skips the countdown. */
    @Test
    public void timerTapSkips() {
        LoadingActivity a = splash(false);
        run(300);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_timer).getVisibility());
        a.findViewById(R.id.tv_timer).performClick();
        // started is read right after the click with no run, which shows the tap launches
        // MainActivity at once, not through the timer.
        assertEquals(MainActivity.class.getName(), name(started()));
        assertTrue(a.isFinishing());
    }

    /** Job 3: a tap on the ad opens MainActivity with the ad, which opens the ad's URL. */
    @Test
    public void adTapOpensMainWithAd() {
        LoadingActivity a = splash(false);
        run(300);
        a.findViewById(R.id.img_loading).performClick();
        Intent next = started();
        // The tapped ad travels to MainActivity as a Serializable extra named bean.
        assertTrue(next.getSerializableExtra("bean") instanceof AppAdListBean);
        MainActivity m = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // On creation, MainActivity fires a VIEW intent for the ad's link. Robolectric records
        // that intent instead of opening it.
        Intent view = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1:" + server.port() + "/ad.html", view.getDataString());
    }

    /** Job 3: with the server down the countdown still leads to MainActivity. */
    @Test
    public void serverDownStillCountsIntoMain() throws Exception {
        // Every request goes to a closed port and fails. The countdown must still lead on, and the
        // config stays unloaded.
        TestSupport.withServerDown(() -> {
            LoadingActivity a = splash(false);
            Intent next = waitStart(a, new ArrayList<>());
            assertEquals(MainActivity.class.getName(), name(next));
            assertEquals("", AppInfoManager.getAppCompanyInfo().getUser_agreement());
        });
    }

    /** Job 4: a logged-in start refreshes the saved member info by token. */
    @Test
    public void loggedInStartRefreshesMemberInfo() {
        ApiServer.User u = server.addUser("13970000001", ApiServer.pass("pw123456"), "旧名");
        TestSupport.login("13970000001", "pw123456");
        // The name changes only on the server after login, so the new name can come only from the
        // refresh the splash makes.
        u.nickName = "新名";
        splash(false);
        // Extra time for the member-info request to return and be saved.
        run(800);
        assertEquals("新名", AppInfoManager.getMemberInfo().getNick_name());
        assertEquals("新名", AppInfoManager.getPersonSharedPreferences().getNickName());
        assertEquals(u.id, AppInfoManager.getUserId());
    }
}
