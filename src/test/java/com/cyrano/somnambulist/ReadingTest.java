/*
 * Robolectric tests of the reading screens (audio list, magazine list, magazine details and
 * history), the details screen's page-picker and settings dialogs, the bitmap-joining utility and
 * the logger's debug switch. build and start create activities from string extras given as
 * key/value pairs, and field reads private fields by reflection. The bitmap tests use native
 * graphics mode so pixel reads reflect what was actually drawn. Dialogs are shown on a
 * MagazineOrigionDetailsActivity host and checked through its fragment manager by tag.
 */
package com.cyrano.somnambulist;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.SettingsSharedPreferences;
import com.cyrano.somnambulist.ui.activity.read.audio.list.AudioListActivity;
import com.cyrano.somnambulist.ui.activity.read.magazine.details.MagazineOrigionDetailsActivity;
import com.cyrano.somnambulist.ui.activity.read.magazine.history.MagazineHistoryActivity;
import com.cyrano.somnambulist.ui.activity.read.magazine.history.MagazineHistoryContract;
import com.cyrano.somnambulist.ui.activity.read.magazine.list.MagazineListActivity;
import com.cyrano.somnambulist.ui.fragment.read.magazine.details.MagazineOrigionDetailsFragment;
import com.cyrano.somnambulist.ui.fragment.read.magazine.details.MagazineOrigionDialogFragment;
import com.cyrano.somnambulist.ui.fragment.read.magazine.dialog.ArticleSettingsDialogFragment;
import com.cyrano.somnambulist.utils.JoinBitmaps;
import com.cyrano.somnambulist.utils.JoinLayout;
import com.cyrano.somnambulist.utils.LoggerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReadingTest {

    private static <T extends Activity> ActivityController<T> build(Class<T> c, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), c);
        // extras alternate key and value, e.g. ("title", "第一期") adds one extra; an odd count
        // throws on the last key.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(c, intent).setup();
    }

    private static <T extends Activity> T start(Class<T> c, String... extras) {
        return build(c, extras).get();
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_title)).getText().toString();
    }

    private static void click(View root, int id) {
        // Short idle so click handlers and dismissals take effect before asserting.
        root.findViewById(id).performClick();
        TestSupport.idle(50);
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField searches only the object's own class, not superclasses, and throws
        // NoSuchFieldException otherwise.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    // Job 1: titles of the four reading screens; the title-bar back and the back key close each one.
    @Test
    public void screensShowTitlesAndClose() throws Exception {
        // With no title extra, AudioListActivity falls back to a default title.
        assertEquals("重磅推荐", title(start(AudioListActivity.class)));
        assertEquals("音频", title(start(AudioListActivity.class, "title", "音频")));
        assertEquals("杂志", title(start(MagazineListActivity.class, "title", "杂志")));
        assertEquals("第一期", title(start(MagazineOrigionDetailsActivity.class, "title", "第一期")));
        // The controller is kept so the activity can be destroyed later.
        ActivityController<MagazineHistoryActivity> history = build(MagazineHistoryActivity.class, "magazineId", "m7");
        assertEquals("历史列表", title(history.get()));
        Object fragment = history.get().getSupportFragmentManager().findFragmentById(R.id.fragment);
        // The history fragment's presenter receives the magazineId extra, here "m7".
        assertEquals("m7", ((MagazineHistoryContract.Presenter) field(fragment, "mPresenter")).getMagazineId());
        history.destroy();
        // Destroying the activity makes the fragment drop its presenter.
        assertNull(field(fragment, "mPresenter"));
        for (Class<? extends Activity> c : new Class[]{AudioListActivity.class, MagazineListActivity.class,
                MagazineOrigionDetailsActivity.class, MagazineHistoryActivity.class}) {
            Activity byButton = start(c);
            click(byButton.getWindow().getDecorView(), R.id.img_back);
            assertTrue(c.getSimpleName(), byButton.isFinishing());
            Activity byKey = start(c);
            // Activity handles back on the key-up that follows a tracked key-down, so both events
            // are sent.
            byKey.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            byKey.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertTrue(c.getSimpleName(), byKey.isFinishing());
        }
    }

    // Job 1: the details screen returns RESULT_OK only when its fragment changed the download state.
    @Test
    public void detailsResultFollowsDownloadState() {
        // A fresh activity per value, so each result code comes from one setting only.
        for (boolean modified : new boolean[]{true, false}) {
            FragmentActivity details = start(MagazineOrigionDetailsActivity.class, "title", "第一期");
            ((MagazineOrigionDetailsFragment) details.getSupportFragmentManager().findFragmentById(R.id.fragment))
                    .mDownloadStateModify = modified;
            click(details.getWindow().getDecorView(), R.id.img_back);
            assertTrue(details.isFinishing());
            assertEquals(modified ? Activity.RESULT_OK : Activity.RESULT_CANCELED, shadowOf(details).getResultCode());
        }
    }

    // Job 2: one cell per page in four columns; a tap reports its position and closes; "关闭" closes.
    @Test
    public void pageDialogListsPagesAndReportsTap() {
        // Starts the fake server so the page image URLs can load.
        TestSupport.server();
        ArrayList<String> pages = new ArrayList<>();
        // Five pages in four columns: cells 0 to 3 fill the first row and cell 4 starts the
        // second.
        for (int i = 0; i < 5; i++) pages.add(System.getProperty("api.base.url") + "ad.png?page=" + i);
        FragmentActivity host = start(MagazineOrigionDetailsActivity.class, "title", "第一期");
        // One-element array so the lambda can write the picked position.
        int[] picked = {-1};
        MagazineOrigionDialogFragment dialog = MagazineOrigionDialogFragment.newInstance(pages, p -> picked[0] = p);
        dialog.show(host.getSupportFragmentManager(), "pages");
        TestSupport.idle(300);
        RecyclerView list = dialog.getView().findViewById(R.id.recycler_view);
        assertEquals(4, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(5, list.getChildCount());
        assertEquals(list.getChildAt(0).getTop(), list.getChildAt(3).getTop());
        assertTrue(list.getChildAt(3).getLeft() > list.getChildAt(2).getLeft());
        assertTrue(list.getChildAt(4).getTop() > list.getChildAt(0).getTop());
        // Each cell is a quarter of the list width, e.g. a 400-pixel list gives 100-pixel cells.
        assertEquals(list.getWidth() / 4, list.getChildAt(0).getWidth());
        assertEquals(list.getWidth(), list.getChildAt(3).getRight());
        list.getChildAt(2).performClick();
        TestSupport.idle(100);
        // The callback receives the tapped adapter position, 2.
        assertEquals(2, picked[0]);
        assertNull(host.getSupportFragmentManager().findFragmentByTag("pages"));

        MagazineOrigionDialogFragment again = MagazineOrigionDialogFragment.newInstance(pages, p -> picked[0] = p);
        again.show(host.getSupportFragmentManager(), "pages");
        TestSupport.idle(100);
        click(again.getView(), R.id.tv_close);
        assertNull(host.getSupportFragmentManager().findFragmentByTag("pages"));
        // Closing calls no callback, so picked still holds 2 from the earlier tap.
        assertEquals(2, picked[0]);
    }

    // Job 3: the mode row shows and toggles the stored reading mode; the font row calls back and closes.
    @Test
    public void settingsDialogSwitchesModeAndOpensFont() {
        SettingsSharedPreferences settings = AppInfoManager.getSettingsSharedPreferences();
        // Stored mode 5 shows mode_day; each tap of the mode row toggles between 5 and 1.
        settings.setBackgroundReadMode(5);
        FragmentActivity host = start(MagazineOrigionDetailsActivity.class, "title", "第一期");
        // calls[0] counts font-row callbacks and calls[1] mode-row callbacks.
        int[] calls = {0, 0};
        ArticleSettingsDialogFragment dialog = ArticleSettingsDialogFragment.newInstance();
        dialog.setCallback(new ArticleSettingsDialogFragment.Callback() {
            public void clickFontSet() {
                calls[0]++;
            }

            public void clickModeSet() {
                calls[1]++;
            }
        });
        dialog.show(host.getSupportFragmentManager(), "settings");
        TestSupport.idle(100);
        View root = dialog.getView();
        assertMode(root, R.string.mode_day, R.mipmap.article_settings_rjms_icon);
        click(root, R.id.view_mode);
        assertEquals(1, settings.getBackgroundReadMode());
        assertMode(root, R.string.mode_right, R.mipmap.article_settings_yjms_icon);
        click(root, R.id.view_mode);
        assertEquals(5, settings.getBackgroundReadMode());
        assertMode(root, R.string.mode_day, R.mipmap.article_settings_rjms_icon);
        // Each mode tap also reports clickModeSet, two in all, and leaves the dialog open.
        assertEquals(2, calls[1]);
        assertTrue(dialog.isAdded());
        click(root, R.id.view_font);
        assertEquals(1, calls[0]);
        // The font row dismisses the dialog after calling back.
        assertNull(host.getSupportFragmentManager().findFragmentByTag("settings"));
    }

    private static void assertMode(View root, int label, int icon) {
        assertEquals(root.getContext().getString(label), ((TextView) root.findViewById(R.id.tv_mode)).getText().toString());
        // Compares the icon by the resource id it was inflated from rather than by pixels.
        assertEquals(icon, shadowOf(((ImageView) root.findViewById(R.id.img_mode)).getDrawable()).getCreatedFromResId());
    }

    private static List<Bitmap> tiles(int n) {
        // Six colours, so n above six throws on the colour lookup.
        int[] colours = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA};
        List<Bitmap> out = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            // A 40 by 30 source, so the tiles are not square before joining.
            Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            b.eraseColor(colours[i]);
            out.add(b);
        }
        return out;
    }

    // Job 4: 1..max bitmaps joined into one of the asked size, each tile round and whole inside the square.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void joinBitmapsPlacesRoundTilesInside() {
        // The output is wider than tall, 150 by 120; the tiles are laid in the 120-pixel square
        // and the far top corner is also expected transparent.
        int w = 150, side = 120;
        for (int n = 1; n <= JoinLayout.max(); n++) {
            List<Bitmap> src = tiles(n);
            Bitmap out = JoinBitmaps.createBitmap(w, side, src);
            assertEquals(w, out.getWidth());
            assertEquals(side, out.getHeight());
            for (int[] p : new int[][]{{0, 0}, {side - 1, 0}, {0, side - 1}, {side - 1, side - 1}, {w - 1, 0}}) {
                assertEquals("corner with " + n, 0, Color.alpha(out.getPixel(p[0], p[1])));
            }
            // size(n)[0] scales side to a tile diameter, e.g. 0.5 gives d = 60.
            float[] xy = JoinLayout.size(n);
            float d = side * xy[0];
            for (int i = 0; i < n; i++) {
                // offset gives the tile's top-left corner; the bounds check allows one pixel of
                // rounding.
                float[] o = JoinLayout.offset(n, i, side, xy);
                assertTrue("inside " + n + "/" + i, o[0] > -1 && o[1] > -1 && o[0] + d < side + 1 && o[1] + d < side + 1);
                // The pixel at the tile's centre must carry that tile's source colour.
                assertEquals("centre " + n + "/" + i, src.get(i).getPixel(0, 0),
                        out.getPixel((int) (o[0] + d / 2), (int) (o[1] + d / 2)));
                // One pixel inside the top-left of the tile's bounding box lies outside the
                // circle, so it must not hold the source colour; clamped at zero for tiles
                // touching the edge.
                int cx = Math.max(0, (int) o[0] + 1), cy = Math.max(0, (int) o[1] + 1);
                assertTrue("round " + n + "/" + i, out.getPixel(cx, cy) != src.get(i).getPixel(0, 0));
            }
        }
    }

    // Fault: createBitmap clamps the count to max(), so extra bitmaps are left out rather than crashing.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void joinBitmapsIgnoresBitmapsBeyondMax() {
        int max = JoinLayout.max();
        Bitmap capped = JoinBitmaps.createBitmap(100, 100, tiles(max));
        // sameAs compares pixel by pixel, so the extra bitmap changes nothing in the result.
        assertTrue(JoinBitmaps.createBitmap(100, 100, tiles(max + 1)).sameAs(capped));
    }

    // Job 5 (and fault: setDebug(false) before first use holds): logs through Logger only while debugging.
    @Test
    public void loggerManagerLogsOnlyWhileDebug() {
        LoggerManager.setDebug(false);
        // Logged before init, so it is expected nowhere in the output.
        LoggerManager.d("before init");
        LoggerManager.init("ReadingTag");
        LoggerManager.d("shown line");
        // Turning debug off after init must suppress the error line that follows.
        LoggerManager.setDebug(false);
        LoggerManager.e("hidden line");
        String all = "";
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) all += item.tag + ":" + item.msg + "\n";
        // (?s) lets the dot cross newlines; the tag and the message must share one log line.
        assertTrue(all, all.matches("(?s).*ReadingTag[^\\n]*shown line.*"));
        assertTrue(all, !all.contains("hidden line") && !all.contains("before init"));
    }
}
