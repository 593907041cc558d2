/*
 * Bottom dialog listing every news category by name. The caller builds it with
 * newInstance(height), then chains setAllClassList and setChoseItemName before it is shown.
 * initView copies the names once and highlights the one equal to the chosen name. A tap posts
 * Event 9 with that name on the default EventBus and closes the dialog. onStart sizes the window
 * to full width and the requested height.
 */
package com.cyrano.somnambulist.ui.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseDialogFragment;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.bean.NewsClassInfo;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部新闻分类。点击一个分类发送 Event(9, 分类名) 并关闭。
 */
public class NewsModuleClassChoseDialogFragment extends BaseDialogFragment {

    /**
     * Starts empty so that initView can loop over it even when no list was supplied.
     */
    private List<NewsClassInfo> allClassList = new ArrayList<>();
    private String choseItemName;

    public static NewsModuleClassChoseDialogFragment newInstance(int height) {
        NewsModuleClassChoseDialogFragment fragment = new NewsModuleClassChoseDialogFragment();
        Bundle args = new Bundle();
        args.putInt("height", height);
        fragment.setArguments(args);
        return fragment;
    }

    public NewsModuleClassChoseDialogFragment setAllClassList(List<NewsClassInfo> all) {
        // A null argument keeps the current list instead of replacing it.
        if (all != null) allClassList = all;
        return this;
    }

    public NewsModuleClassChoseDialogFragment setChoseItemName(String name) {
        choseItemName = name;
        return this;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_news_class_chose;
    }

    @Override
    protected boolean setBottom() {
        return true;
    }

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.news_class_close).setOnClickListener(v -> dismiss());
        // A snapshot of the names taken in initView, so a later setAllClassList call does not
        // change the rows already shown.
        List<String> names = new ArrayList<>();
        for (NewsClassInfo info : allClassList) {
            names.add(info.getCategory_name());
        }
        ListView listView = view.findViewById(R.id.news_class_list);
        listView.setAdapter(new ArrayAdapter<String>(view.getContext(), android.R.layout.simple_list_item_1, names) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView item = (TextView) super.getView(position, convertView, parent);
                //当前分类高亮
                item.setTextColor(TextUtils.equals(choseItemName, getItem(position)) ? Color.parseColor("#D32F2F") : Color.parseColor("#333333"));
                return item;
            }
        });
        listView.setOnItemClickListener((parent, v, position, id) -> {
            EventBus.getDefault().post(new Event<String>(9, names.get(position)));
            dismiss();
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null && getArguments() != null) {
            // setLayout takes pixels, so height must already be in pixels; sizing is skipped when
            // the dialog, its window or the arguments are missing.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getArguments().getInt("height"));
        }
    }
}
