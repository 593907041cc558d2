/*
 * Builds MagicIndicator tab adapters that turn a list of titles into grey and red text titles tied
 * to a ViewPager. The adapter reports one title per list entry, or none for a null list, and
 * creates each title view on demand. It remembers each view by index so getItem can hand it back
 * later, and it supplies a red underline indicator only when showLine is set.
 */
package com.cyrano.somnambulist.utils;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.List;

/**
 * Tab adapters for MagicIndicator.
 */
public class IndicatorUtil {
    private static final int NORMAL_COLOR = Color.parseColor("#666666");
    private static final int SELECTED_COLOR = Color.parseColor("#D81E06");

    /**
     * @param showLine true draws the underline under the selected title (news style)
     */
    public static NewsCommonNavigatorAdapter getNewsPaperCommonNavigatorAdapter(ViewPager viewPager, List<String> titles, boolean showLine) {
        return new NewsCommonNavigatorAdapter(viewPager, titles, showLine);
    }

    /**
     * One text title per page; a click on a title selects its page.
     */
    public static class NewsCommonNavigatorAdapter extends CommonNavigatorAdapter {
        private final ViewPager viewPager;
        private final List<String> titles;
        private final boolean showLine;
        /**
         * Holds the most recent view built for each index; a rebuild for the same index replaces
         * the older one.
         */
        private final SparseArray<View> items = new SparseArray<>();

        public NewsCommonNavigatorAdapter(ViewPager viewPager, List<String> titles, boolean showLine) {
            this.viewPager = viewPager;
            this.titles = titles;
            this.showLine = showLine;
        }

        @Override
        public int getCount() {
            return titles == null ? 0 : titles.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            SimplePagerTitleView titleView = new SimplePagerTitleView(context);
            // Index runs from 0 to getCount() - 1, so titles is read here only when it has
            // entries.
            titleView.setText(titles.get(index));
            titleView.setNormalColor(NORMAL_COLOR);
            titleView.setSelectedColor(SELECTED_COLOR);
            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each listener captures its own final index, so a click on a title selects
                    // that title's page.
                    viewPager.setCurrentItem(index);
                }
            });
            // Kept so getItem can return it; getItem gives null for an index whose title has not
            // been built yet.
            items.put(index, titleView);
            return titleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // Without showLine no indicator is built and null is returned, so no underline is
            // supplied.
            if (!showLine) return null;
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setColors(SELECTED_COLOR);
            return indicator;
        }

        /**
         * @return the title view built for that index, or null
         */
        public View getItem(int index) {
            return items.get(index);
        }
    }
}
