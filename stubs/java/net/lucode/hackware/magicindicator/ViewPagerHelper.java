// Stand-in for net.lucode.hackware.magicindicator.ViewPagerHelper: binds a ViewPager's page events to a MagicIndicator.
package net.lucode.hackware.magicindicator;

import android.support.v4.view.ViewPager;

public class ViewPagerHelper {

    /**
     * Forwards the pager's page events to the indicator's current navigator and shows the pager's
     * current page. Binding again replaces the earlier binding.
     */
    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        if (magicIndicator.mBoundPager != null) {
            magicIndicator.mBoundPager.removeOnPageChangeListener(magicIndicator.mBoundListener);
        }
        ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        viewPager.addOnPageChangeListener(listener);
        magicIndicator.mBoundPager = viewPager;
        magicIndicator.mBoundListener = listener;
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
    }
}
