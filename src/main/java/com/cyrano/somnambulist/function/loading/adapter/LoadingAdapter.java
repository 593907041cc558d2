/*
 * Pages a ViewPager through the image views it is given, one view per page. Each view is first set
 * to stretch-fill and shows a guide drawable. The caller creates the views, and this adapter only
 * adds them to and removes them from the container, so the page count equals the array length.
 */
package com.cyrano.somnambulist.function.loading.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyrano.somnambulist.R;

/**
 * 新手指引：每页一张指引图
 */
public class LoadingAdapter extends PagerAdapter {

    private static final int[] GUIDES = {R.drawable.loading_guide_1, R.drawable.loading_guide_2, R.drawable.loading_guide_3};

    private ImageView[] images;

    public LoadingAdapter(ImageView[] images) {
        this.images = images;
        for (int i = 0; i < images.length; i++) {
            images[i].setScaleType(ImageView.ScaleType.FIT_XY);
            // i % 3 cycles the drawables, so a fourth image shows the first guide again: i = 3
            // gives index 0.
            images[i].setImageResource(GUIDES[i % GUIDES.length]);
        }
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The pages are the views themselves, so identity is the match test.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(images[position]);
        return images[position];
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
