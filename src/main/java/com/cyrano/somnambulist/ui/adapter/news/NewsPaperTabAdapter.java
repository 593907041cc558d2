/*
 * Backs a ViewPager with one NewsPageFragment per news category, each titled by its category name.
 * The adapter reads the caller's list directly, so the caller changes that list and then calls
 * notifyDataSetChanged. Because getItemPosition reports POSITION_NONE, the pager drops every
 * existing page and asks getItem again.
 */
package com.cyrano.somnambulist.ui.adapter.news;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.NewsClassInfo;

import java.util.List;

/**
 * 新闻分类标签页：每个分类一页。保留传入的同一个列表实例，列表变化后 notifyDataSetChanged 重建各页。
 */
public class NewsPaperTabAdapter extends FragmentStatePagerAdapter {

    private final List<NewsClassInfo> list;

    public NewsPaperTabAdapter(FragmentManager fm, List<NewsClassInfo> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return NewsPageFragment.newInstance(list.get(position));
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager does not reach getItem or getPageTitle
        // for it.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position).getCategory_name();
    }

    /**
     * 一个分类的页面
     */
    public static class NewsPageFragment extends Fragment {

        /**
         * Only the category name goes into the arguments, so a page that the pager restores from
         * saved state still has its label.
         */
        public static NewsPageFragment newInstance(NewsClassInfo info) {
            NewsPageFragment fragment = new NewsPageFragment();
            Bundle args = new Bundle();
            args.putString("category_name", info.getCategory_name());
            fragment.setArguments(args);
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_news_page, container, false);
            // A page built without arguments keeps the layout's own text.
            if (getArguments() != null) {
                ((TextView) view.findViewById(R.id.news_page_name)).setText(getArguments().getString("category_name"));
            }
            return view;
        }
    }
}
