/*
 * Robolectric tests of the news tab: category tabs built from the server's static CATEGORIES list,
 * the empty view and its reload, the category picker, and the search and QR icons. setUp copies
 * the list and the api.base.url system property before any change, and tearDown puts both back,
 * because tests reverse or clear the shared list. openNewsTab sets the root field, which tabs and
 * pager read from, so it must run before either of them.
 */
package com.cyrano.somnambulist;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.NewsClassInfo;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.details.ArticlQrCodeActivity;
import com.cyrano.somnambulist.ui.activity.search.SearchActivity;
import com.cyrano.somnambulist.ui.dialog.NewsModuleClassChoseDialogFragment;
import com.cyrano.somnambulist.ui.fragment.NewsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsTabTest {
    /**
     * A copy of CATEGORIES taken before each test; it is used to refill the list and as the
     * expected picker size.
     */
    private final List<Object> seed = new ArrayList<>();
    private String baseUrl;
    private MainActivity main;
    private View root;

    @Before
    public void setUp() {
        TestSupport.server();
        // Saved here so tearDown can put back whatever value a test leaves in the property.
        baseUrl = System.getProperty("api.base.url");
        seed.addAll(ApiServer.CATEGORIES);
    }

    @After
    public void tearDown() {
        System.setProperty("api.base.url", baseUrl);
        // The shared list is emptied and refilled rather than replaced, since ApiServer and the
        // app read that same object.
        ApiServer.CATEGORIES.clear();
        ApiServer.CATEGORIES.addAll(seed);
    }

    // Opens MainActivity and taps the news tab; returns the news fragment's view.
    private View openNewsTab() {
        // The waits let the category request finish after startup and again after the news tab is
        // tapped.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle(300);
        main.findViewById(R.id.i_three).performClick();
        TestSupport.idle(1500);
        // Takes the view of the NewsFragment among the activity's fragments; root is left
        // unchanged if there is none.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewsFragment) root = f.getView();
        }
        return root;
    }

    private List<String> serverNames(int n) {
        List<String> names = new ArrayList<>();
        // Reads category_name from the first n map entries of the server list; this throws if the
        // list has fewer than n entries.
        for (Object o : ApiServer.CATEGORIES.subList(0, n)) names.add((String) ((Map<?, ?>) o).get("category_name"));
        return names;
    }

    private List<String> tabs() {
        // A hidden indicator gives an empty list, so comparing it with the server's names fails
        // instead of reading text the user cannot see.
        return root.findViewById(R.id.magicIndicator).isShown() ? TestSupport.texts(root.findViewById(R.id.magicIndicator)) : Collections.<String>emptyList();
    }

    private ViewPager pager() {
        return root.findViewById(R.id.viewPager);
    }

    // Job 1: the first five of the server's list, in its order, become the tabs and the saved "my" categories.
    @Test
    public void openingTabShowsFirstFiveInServerOrder() {
        // Reversing makes the server's order differ from the seed order, so the check proves the
        // tabs follow the server's order.
        Collections.reverse(ApiServer.CATEGORIES);
        openNewsTab();
        List<String> expected = serverNames(5);
        assertEquals(expected, tabs());
        assertEquals(5, pager().getAdapter().getCount());
        List<String> saved = new ArrayList<>();
        // The saved "my" categories are read from the person preferences under "myNewsClassData"
        // and must equal the tab names in order.
        for (NewsClassInfo info : AppInfoManager.getPersonSharedPreferences().getListData("myNewsClassData", NewsClassInfo.class)) {
            saved.add(info.getCategory_name());
        }
        assertEquals(expected, saved);
    }

    // Job 2: empty list -> empty view; its tap loads again; a failed reload keeps the tabs.
    @Test
    public void emptyListShowsEmptyViewTapReloadsAndFailureKeepsTabs() throws Exception {
        // With an empty list the tab shows its empty view instead of tabs.
        ApiServer.CATEGORIES.clear();
        openNewsTab();
        View empty = root.findViewById(R.id.empty_view);
        assertTrue(empty.isShown());
        // The list is refilled before the tap so the reload has categories to show.
        ApiServer.CATEGORIES.addAll(seed);
        empty.performClick();
        TestSupport.idle(1500);
        assertTrue(!empty.isShown());
        assertEquals(serverNames(5), tabs());
        // A reload that fails while the server is down must keep the five tabs and the pager's
        // five pages.
        TestSupport.withServerDown(() -> {
            empty.performClick();
            TestSupport.idle(1500);
        });
        assertTrue(!empty.isShown());
        assertEquals(serverNames(5), tabs());
        assertEquals(5, pager().getAdapter().getCount());
    }

    // Job 3: the "all" icon opens the picker; a tap on a shown category selects its tab and closes the picker.
    @Test
    public void pickerSelectsChosenTab() {
        openNewsTab();
        root.findViewById(R.id.all).performClick();
        TestSupport.idle(300);
        NewsModuleClassChoseDialogFragment picker = (NewsModuleClassChoseDialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag(NewsModuleClassChoseDialogFragment.class.getName());
        assertTrue(picker.getDialog().isShowing());
        ListView list = picker.getView().findViewById(R.id.news_class_list);
        // The picker lists every category the server has, not only the five shown as tabs.
        assertEquals(seed.size(), list.getAdapter().getCount());
        // Clicking position 3 must move the pager to page 3 and remove the picker fragment.
        list.performItemClick(list.getAdapter().getView(3, null, list), 3, 3);
        TestSupport.idle(300);
        assertEquals(3, pager().getCurrentItem());
        assertNull(main.getSupportFragmentManager().findFragmentByTag(NewsModuleClassChoseDialogFragment.class.getName()));
    }

    // Job 4: search opens SearchActivity, the QR icon ArticlQrCodeActivity.
    @Test
    public void searchAndQrIconsOpenTheirScreens() {
        openNewsTab();
        root.findViewById(R.id.icon_search).performClick();
        assertEquals(SearchActivity.class.getName(), nextStarted().getComponent().getClassName());
        root.findViewById(R.id.icon_two_code).performClick();
        assertEquals(ArticlQrCodeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    private Intent nextStarted() {
        Intent next;
        Intent last = null;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) last = next;
        return last;
    }
}
