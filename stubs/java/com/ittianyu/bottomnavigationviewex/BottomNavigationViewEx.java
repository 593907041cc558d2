// Stand-in for com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx: a design BottomNavigationView with index-based helpers.
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.widget.BottomNavigationView;
import android.util.AttributeSet;

public class BottomNavigationViewEx extends BottomNavigationView {

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Label scaling on selection; design 28 has no switch for it, so this changes nothing. */
    public void enableAnimation(boolean enable) {
    }

    /** false: labels always shown on every item. */
    public void enableShiftingMode(boolean enable) {
        setLabelVisibilityMode(enable ? LabelVisibilityMode.LABEL_VISIBILITY_AUTO
                : LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
    }

    /** false: equal-width items that do not move when selected. */
    public void enableItemShiftingMode(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
    }

    /** Selects the item at index as a tap does: the selected listener is called. */
    public void setCurrentItem(int index) {
        setSelectedItemId(getMenu().getItem(index).getItemId());
    }

    public int getItemCount() {
        return getMenu().size();
    }
}
