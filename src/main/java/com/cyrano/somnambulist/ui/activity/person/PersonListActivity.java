/*
 * Base for the personal-center list screens. initView builds an adapter over the items list and
 * renders each row through the subclass's title and info hooks; a subclass requests data in start
 * and passes the status and rows to showAnswer, which funnels into showList.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.ui.activity.PlainActivity;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心的列表页：每行一个标题和一行说明，没有数据时显示空提示。子类在 start() 里请求，
 * 结果交给 showAnswer。
 */
public abstract class PersonListActivity<T> extends PlainActivity {

    /**
     * The adapter is built over this very list, so showList changes it in place instead of
     * replacing it.
     */
    protected final List<T> items = new ArrayList<>();
    protected BaseQuickAdapter<T, BaseViewHolder> adapter;

    protected abstract String getEmptyText();

    protected abstract String getItemTitle(T item);

    protected abstract String getItemInfo(T item);

    @Override
    protected int getResId() {
        return R.layout.activity_person_list;
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_empty)).setText(getEmptyText());
        // Each row gets its title and info text from the abstract hooks, so subclasses supply only
        // which fields to show.
        adapter = new BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_person_list, items) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                helper.setText(R.id.tv_item_title, getItemTitle(item)).setText(R.id.tv_item_info, getItemInfo(item));
            }
        };
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    /**
     * Shows the rows, or the empty text when there are none.
     */
    protected void showList(List<T> list) {
        // Clears first, so a null list yields an empty screen; with three rows the empty text
        // hides, with none or null it shows.
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        adapter.notifyDataSetChanged();
        findViewById(R.id.tv_empty).setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * A successful answer shows its rows; any other toasts the server's message and shows the
     * empty text.
     */
    protected void showAnswer(StatusInfo status, List<T> list) {
        if (status.getStatus_code() != 100) {
            ToastStaticUtils.showShortMessage(status.getStatus_message());
            // Dropping the rows on failure makes showList clear the old list and show the empty
            // text rather than keep stale rows.
            list = null;
        }
        showList(list);
    }
}
