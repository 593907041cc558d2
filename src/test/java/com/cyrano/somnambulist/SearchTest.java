/*
 * Robolectric tests of the search screen against the in-process API server. The first test reaches
 * SearchActivity as a user would, from MainActivity's news tab. It captures the intent that the
 * search icon starts and builds the activity from that intent. It then compares the hot keywords
 * and the result lists by the texts they show. The second test checks a blank keyword. After each
 * action, idle runs the main looper for wall-clock time, so background requests can post their
 * results before the asserts.
 */
package com.cyrano.somnambulist;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.search.SearchActivity;
import com.cyrano.somnambulist.ui.fragment.NewsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.cyrano.somnambulist.TestSupport.idle;
import static com.cyrano.somnambulist.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() {
        // Called for its side effect even though the result is dropped: it sets api.base.url,
        // through which the app reaches the local server.
        TestSupport.server();
    }

    // Job: opened from the news tab's search icon; a hot keyword and a typed keyword each show their matches.
    @Test
    public void hotKeywordAndTypedKeywordShowMatchingResults() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(300);
        // The 1500 ms wait gives the tab time to attach NewsFragment, which the loop below finds
        // among the fragment manager's fragments.
        main.findViewById(R.id.i_three).performClick();
        idle(1500);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewsFragment) f.getView().findViewById(R.id.icon_search).performClick();
        }
        // Robolectric only records the intent the icon started and does not launch it, so the
        // activity is built from that recorded intent.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        idle(1000);
        View hot = search.findViewById(R.id.ll_hot);
        assertEquals(Arrays.asList("乡村振兴", "科技", "文化"), texts(hot));

        ((ViewGroup) hot).getChildAt(0).performClick();
        idle(1000);
        // Results read as a section title followed by its matches. Here that is three sections
        // with one match each.
        assertEquals(Arrays.asList("文章", "乡村振兴的新路径", "杂志", "乡村振兴月刊", "听书", "乡村振兴故事集"),
                texts(search.findViewById(R.id.ll_result)));

        ((EditText) search.findViewById(R.id.et_keyword)).setText("科技");
        search.findViewById(R.id.tv_search).performClick();
        idle(1000);
        // A section with no match keeps its title and shows a placeholder text instead of being
        // dropped.
        assertEquals(Arrays.asList("文章", "科技创新驱动高质量发展", "杂志", "科技前沿", "听书", "暂无相关内容"),
                texts(search.findViewById(R.id.ll_result)));
    }

    // An empty keyword is not searched and says so.
    @Test
    public void emptyKeywordToastsAndDoesNotSearch() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_keyword)).setText("  ");
        // The keyword is two spaces, so the empty check must look at the trimmed text.
        search.findViewById(R.id.tv_search).performClick();
        idle(500);
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());
        // isShown is false when the list or any ancestor is not visible, so no result area is on
        // screen.
        assertFalse(search.findViewById(R.id.ll_result).isShown());
    }
}
