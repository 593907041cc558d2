/*
 * Search screen. A tap on the search text trims the keyword box and, unless the result is empty,
 * asks SearchPresenter to search, while start() asks it for hot keywords. The presenter answers
 * through the View callbacks. Each callback rebuilds one LinearLayout with one TextView per entry,
 * for hot keywords, articles, magazines or audios. The three result callbacks are independent, so
 * each resets only its own section and reveals the shared result area. The presenter is created
 * with this view in initData and detached in onDestroy.
 */
package com.cyrano.somnambulist.ui.activity.search;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.bean.SearchArticleResultBean;
import com.cyrano.somnambulist.function.bean.SearchAudioResultBean;
import com.cyrano.somnambulist.function.bean.SearchMagazineResultBean;
import com.cyrano.somnambulist.mvp.contract.search.SearchContract;
import com.cyrano.somnambulist.mvp.presenter.search.SearchPresenter;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.List;

/**
 * 搜索
 */
public class SearchActivity extends BaseActivity implements SearchContract.View {
    /**
     * Row text for a result section whose list came back empty.
     */
    private static final String NONE = "暂无相关内容";

    private EditText etKeyword;
    private LinearLayout llHot;
    private LinearLayout llResult;
    private LinearLayout llArticle;
    private LinearLayout llMagazine;
    private LinearLayout llAudio;
    private SearchPresenter presenter;

    @Override
    protected int getResId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {
        presenter = new SearchPresenter(this);
    }

    @Override
    protected void initView() {
        etKeyword = findViewById(R.id.et_keyword);
        llHot = findViewById(R.id.ll_hot);
        llResult = findViewById(R.id.ll_result);
        llArticle = findViewById(R.id.ll_article);
        llMagazine = findViewById(R.id.ll_magazine);
        llAudio = findViewById(R.id.ll_audio);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        // Reads the box at tap time, so the search uses whatever is typed then, with surrounding
        // spaces removed by trim.
        findViewById(R.id.tv_search).setOnClickListener(v -> search(etKeyword.getText().toString().trim()));
    }

    @Override
    public void start() {
        presenter.getHotKeywords();
    }

    private void search(String keyword) {
        // A keyword that is empty after trimming, e.g. "   ", only shows a toast and sends no
        // request.
        if (TextUtils.isEmpty(keyword)) {
            ToastStaticUtils.showShortMessage("请输入搜索关键词");
            return;
        }
        presenter.search(keyword);
    }

    // 一条结果一行文字
    private TextView row(LinearLayout parent, String text) {
        TextView tv = new TextView(this);
        // Padding is in pixels: 16px above and below each row.
        tv.setPadding(0, 16, 0, 16);
        tv.setTextColor(0xFF333333);
        tv.setText(text);
        parent.addView(tv);
        return tv;
    }

    @Override
    public void showHotKeywords(List<String> keywords) {
        llHot.removeAllViews();
        for (String keyword : keywords) {
            // The lambda captures this loop's keyword, so each row fills the box with its own text
            // and searches it at once.
            row(llHot, keyword).setOnClickListener(v -> {
                etKeyword.setText(keyword);
                search(keyword);
            });
        }
    }

    @Override
    public void showArticles(List<SearchArticleResultBean.ArticleBean> list) {
        llResult.setVisibility(View.VISIBLE);
        llArticle.removeAllViews();
        for (SearchArticleResultBean.ArticleBean bean : list) row(llArticle, bean.getTitle());
        // A single NONE row stands in for an empty list, so a section is not left blank after its
        // results arrive.
        if (list.isEmpty()) row(llArticle, NONE);
    }

    @Override
    public void showMagazines(List<SearchMagazineResultBean.MagazineBean> list) {
        llResult.setVisibility(View.VISIBLE);
        llMagazine.removeAllViews();
        for (SearchMagazineResultBean.MagazineBean bean : list) row(llMagazine, bean.getTitle());
        if (list.isEmpty()) row(llMagazine, NONE);
    }

    @Override
    public void showAudios(List<SearchAudioResultBean.AudioBean> list) {
        llResult.setVisibility(View.VISIBLE);
        llAudio.removeAllViews();
        for (SearchAudioResultBean.AudioBean bean : list) row(llAudio, bean.getTitle());
        if (list.isEmpty()) row(llAudio, NONE);
    }

    @Override
    public void searchError(boolean isException, String msg) {
        // An exception gets a generic toast and its raw message goes to the log; otherwise msg is
        // shown to the user unchanged.
        if (isException) {
            ToastStaticUtils.showShortMessage("网络异常，请稍后再试~");
            LogUtils.e(msg);
        } else {
            ToastStaticUtils.showShortMessage(msg);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's link to this view when the screen is destroyed.
        presenter.detachView();
    }
}
