/*
 * Shows the newspaper screen: a tab strip and pager of news categories, plus toolbar buttons for
 * search, the article QR code, category choice and audio playback. The presenter is created in
 * initData and fetches categories in lazyLoadData, and its callback updateTypes stores them in
 * mTypes and calls changeTypeOrder. changeTypeOrder picks the user's saved categories from shared
 * preferences, or else the first five, and rebuilds the indicator and pager. EventBus subscribers
 * reorder the tabs when a category is chosen and refresh itemChapters, the chapter list that
 * clickAudio hands to the shared audio controller on MainActivity. An AudioStatesReceiver
 * registered in initData is unregistered in onDestroyView.
 */
package com.cyrano.somnambulist.ui.fragment;

import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.classic.common.MultipleStatusView;
import com.jaeger.library.StatusBarUtil;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.base.BindEventBus;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.NewsClassInfo;
import com.cyrano.somnambulist.function.bean.ReadListResult;
import com.cyrano.somnambulist.mvp.contract.news.NewsContract;
import com.cyrano.somnambulist.mvp.presenter.news.NewsPresenter;
import com.cyrano.somnambulist.service.AudioStatesChangeListener;
import com.cyrano.somnambulist.service.AudioStatesReceiver;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.details.ArticlQrCodeActivity;
import com.cyrano.somnambulist.ui.activity.search.SearchActivity;
import com.cyrano.somnambulist.ui.adapter.news.NewsPaperTabAdapter;
import com.cyrano.somnambulist.ui.dialog.NewsModuleClassChoseDialogFragment;
import com.cyrano.somnambulist.utils.IndicatorUtil;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 *     desc   : 报纸页面
 * </pre>
 */
@BindEventBus
public class NewsFragment extends BaseFragment implements NewsContract.View, View.OnClickListener, AudioStatesChangeListener {

    /**
     * Switches between loading, content and empty states; the empty view doubles as a retry button
     * through onClick.
     */
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;

    @BindView(R.id.lay_title)
    ConstraintLayout mToolbar;
    @BindView(R.id.icon_play_audio) FrameLayout layPlayAudio;
    @BindView(R.id.icon_two_code) FrameLayout layTwoCode;
    @BindView(R.id.icon_search) FrameLayout laySearch;

    @BindView(R.id.magicIndicator)
    MagicIndicator mIndicator;
    @BindView(R.id.all)
    ImageView mAllType;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @BindView(R.id.img_audio_state)
    ImageView imgAudioState;

    private NewsPaperTabAdapter tabAdapter;
    /**
     * Categories currently shown as tabs, in tab order, so an index here matches the ViewPager
     * position that clickAudio and clickTypeMore look up.
     */
    private List<NewsClassInfo> mSaveClass;
    private NewsPresenter presenter;
    /**
     * All categories returned by the presenter; it stays null until the first updateTypes call,
     * and while null changeTypeOrder does nothing.
     */
    private List<NewsClassInfo> mTypes;
    private NewsModuleClassChoseDialogFragment classChoseDialogFragment;

    private AudioStatesReceiver statesReceiver;
    /**
     * Chapters of the visible tab, filled from EventBus events by updateChapters and used by
     * clickAudio when the controller has no audio loaded.
     */
    private List<ReadListResult.DataBean.ListBean.Chapter> itemChapters;


    public static NewsFragment newInstance() {
        Bundle args = new Bundle();
        NewsFragment fragment = new NewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initData() {
        // The presenter must exist before lazyLoadData and the empty-view retry call getNewsType.
        presenter = new NewsPresenter(this);
        // This registration is paired with the unregister in onDestroyView.
        initReceiver();
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), 0, null);
        BarUtils.addMarginTopEqualStatusBarHeight(mToolbar);
        // Loading stays visible until updateTypes or getNewsTypeError switches to content or
        // empty.
        mStatusView.showLoading();

        // The audio button starts hidden, so its click path in onClick is not reachable while it
        // stays gone.
        layPlayAudio.setVisibility(View.GONE);
    }

    private void initReceiver() {
        statesReceiver = new AudioStatesReceiver();
        statesReceiver.setAudioStatesChangeListener(this);
        // Registration needs an activity context; with none, the receiver is created but not
        // registered.
        if (getActivity() != null) {
            getActivity().registerReceiver(statesReceiver,new IntentFilter(AudioStatesReceiver.ACTION));
        }
    }

    /**
     * Builds a fresh navigator titled with each category name, binds it to the pager, then records
     * the list in mSaveClass.
     */
    private void initMagicIndicator(List<NewsClassInfo> saveClass) {
        CommonNavigator navigator = new CommonNavigator(getContext());
        // A pivot of 0.25 places the selected tab at a quarter of the strip width when the strip
        // scrolls.
        navigator.setScrollPivotX(0.25f);

        List<String> data = new ArrayList<>();
        for (NewsClassInfo bean : saveClass) {
            data.add(bean.getCategory_name());
        }

        navigator.setAdapter(IndicatorUtil.getNewsPaperCommonNavigatorAdapter(mViewPager, data, true));
        mIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(mIndicator, mViewPager);

        // The first call keeps the given list object, which is also the one handed to the tab
        // adapter; later calls refill that same object in place, so the adapter sees the new
        // order.
        if (mSaveClass == null) {
            mSaveClass = saveClass;
        } else {
            mSaveClass.clear();
            mSaveClass.addAll(saveClass);
        }
    }

    @Override
    protected void initListener() {

        layPlayAudio.setOnClickListener(this);//音频播放
        layTwoCode.setOnClickListener(this);//文章二维码
        laySearch.setOnClickListener(this);//搜索
        mAllType.setOnClickListener(this);//全部分类

    }

    @Override
    protected void lazyLoadData() {
        // Starts the category fetch; the result arrives in updateTypes or getNewsTypeError.
        presenter.getNewsType();
    }

    //搜索
    @Override
    public void clickSearch(View v) {
        ActivityUtils.startActivity(SearchActivity.class);
    }

    //二维码
    @Override
    public void clickTwoCode(View v) {
        ActivityUtils.startActivity(ArticlQrCodeActivity.class);
    }
    //音频
    @Override
    public void clickAudio(View v) {
        // Nothing happens until MainActivity's shared controller and its audio control exist.
        if (MainActivity.cmc == null || MainActivity.cmc.getAudioControl() == null) return ;
        List<ReadListResult.DataBean.ListBean.Chapter> audioInformation = MainActivity.cmc.getAudioControl().getAudioInformation();
        // When the controller already holds audio, the button only toggles the player view: close
        // it if shown, otherwise open it.
        if(audioInformation==null || audioInformation.size()==0){
            // With no chapters for the visible tab there is nothing to load, so the player view is
            // just toggled.
            if(itemChapters==null || itemChapters.size()==0 ){
                if (MainActivity.cmc.isShow()) {
                    MainActivity.cmc.close();
                }else{
                    MainActivity.cmc.CustomViewControlStart(false);
                }
                return;
            }
            // Looks for at least one chapter with a non-empty file name; for example, chapters [no
            // file, file, file] give true.
            boolean isHasVoice = false;
            for (ReadListResult.DataBean.ListBean.Chapter itemChapter : itemChapters) {
                if(!TextUtils.isEmpty(itemChapter.getHttp_file_name())){
                    isHasVoice = true;
                    break;
                }
            }
            if(isHasVoice){
                try {
                    // The pager index selects the category of the visible page; any exception
                    // here, such as a null mSaveClass, is logged and playback is not started.
                    NewsClassInfo currentNewsClassInfo = mSaveClass.get(mViewPager.getCurrentItem());//获得当前新闻的类型
                    MainActivity.cmc.setUrl(currentNewsClassInfo.getCategory_id(),itemChapters,null);
                    // Playback starts at the first chapter that has a file; for [no file, file,
                    // file], position becomes 1.
                    int position = 0;
                    for (int i = 0; i < itemChapters.size(); i++) {
                        ReadListResult.DataBean.ListBean.Chapter chapter = itemChapters.get(i);
                        if(!TextUtils.isEmpty(chapter.getHttp_file_name())){
                            position = i;
                            break;
                        }
                    }
                    //播放
                    MainActivity.cmc.getAudioControl().audioStart(position);
                    // The player view is opened after playback starts.
                    MainActivity.cmc.CustomViewControlStart(false);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.e(">>>设置音频数据出现异常："+e.getMessage());
                }
            }else{
                if (MainActivity.cmc.isShow()) {
                    MainActivity.cmc.close();
                }else {
                    MainActivity.cmc.CustomViewControlStart(false);
                }
            }
        }else{
            if (MainActivity.cmc.isShow()) {
                MainActivity.cmc.close();
            }else {
                MainActivity.cmc.CustomViewControlStart(false);
            }
        }
    }

    
    
    //刷新标签页面下的所有章节
    private void updateChapters(List<ReadListResult.DataBean.ListBean.Chapter> updateChapters) {
        // Keeps one list instance and refills it; a null or empty update leaves it empty, after
        // which clickAudio only toggles the player view.
        if (itemChapters == null) {
            itemChapters = new ArrayList<>();
        }
        itemChapters.clear();
        if(updateChapters!=null && updateChapters.size()!=0){
            itemChapters.addAll(updateChapters);
        }
    }

    //分类选择
    @Override
    public void clickTypeMore(View v) {
        // The dialog is created once, with a height of screen height minus status bar and the full
        // category list, and reused on later clicks.
        if (classChoseDialogFragment == null) {
            classChoseDialogFragment = NewsModuleClassChoseDialogFragment
                    .newInstance(getContext().getResources().getDisplayMetrics().heightPixels - getStatusBarHeight())
                    .setAllClassList(mTypes);
        }
        String selectedClassName = null;
        // The selected name stays null unless the current page index is inside mSaveClass and that
        // entry is non-null; for example, 3 tabs and page 2 pass because 3 - 1 >= 2.
        if (mViewPager != null
                && mSaveClass != null
                && mSaveClass.size() - 1 >= mViewPager.getCurrentItem()
                && mSaveClass.get(mViewPager.getCurrentItem()) != null) {
            selectedClassName = mSaveClass.get(mViewPager.getCurrentItem()).getCategory_name();
        }
        classChoseDialogFragment.setChoseItemName(selectedClassName).show(getFragmentManager(), classChoseDialogFragment.getClass().getName());
    }

    /**
     * EventBus matches on the raw Event type, so both subscribers receive every Event and the code
     * check filters; this one reorders tabs and selects the name carried by the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void typeOrderReset(Event<String> event) {
        if (event.getCode() != 9) return;
        changeTypeOrder(event.getData());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateVisibleChapters(Event<List<ReadListResult.DataBean.ListBean.Chapter>> event) {
        // Events with any other code are ignored, and this one replaces the visible chapters.
        if (event.getCode() != 15) return;
        updateChapters(event.getData());
    }

    //改变标签页排列
    private void changeTypeOrder(String selectedTypeName) {
        // Without a category list there is nothing to order.
        if (mTypes == null) {
            return;
        }
        // Saved categories come back in mTypes order, not in the order they were saved.
        List<NewsClassInfo> saveClass = getSaveClassList();
        // With no saved selection, the first five categories, or all of them if there are fewer,
        // become the default and are saved; for example, 8 categories give the first 5.
        if (saveClass.size() == 0) {
            if (mTypes.size() >= 5) {
                for (int i = 0; i < 5; i++) {
                    saveClass.add(mTypes.get(i));
                }
            } else {
                saveClass.addAll(mTypes);
            }
            saveMyClassList(saveClass);
        }

        // Defaults to the first tab; when several entries share the name, the last one wins
        // because the loop does not stop early.
        int selectedItem = 0;
        if (!TextUtils.isEmpty(selectedTypeName)) {
            for (NewsClassInfo info : saveClass) {
                if (TextUtils.equals(selectedTypeName, info.getCategory_name())) {
                    selectedItem = saveClass.indexOf(info);
                }
            }
        }
        initMagicIndicator(saveClass);
        // The adapter is built only once, from the first list, which is the same object as
        // mSaveClass, so later reorders reach it through the in-place refill.
        if (tabAdapter == null) {
            tabAdapter = new NewsPaperTabAdapter(getChildFragmentManager(), saveClass);
            mViewPager.setAdapter(tabAdapter);
        }

        tabAdapter.notifyDataSetChanged();
        // The pager is moved after the adapter is notified, so the index refers to the new tab
        // order.
        mViewPager.setCurrentItem(selectedItem);
        // Clicking the matching indicator item keeps the strip in step with the pager; a missing
        // navigator, adapter or item throws NullPointerException, which is printed and ignored.
        try {
            ((IndicatorUtil.NewsCommonNavigatorAdapter) ((CommonNavigator) mIndicator.getNavigator())
                    .getAdapter()).getItem(selectedItem).performClick();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the categories whose id matches a saved id, in mTypes order; an empty result means
     * no saved selection and makes changeTypeOrder fall back to the defaults.
     */
    private List<NewsClassInfo> getSaveClassList() {
        List<NewsClassInfo> saveClass = new ArrayList<>();
        if (mTypes == null || mTypes.isEmpty()) {
            return saveClass;
        }
        List<NewsClassInfo> myNewsClassData = AppInfoManager.getPersonSharedPreferences()
                .getListData("myNewsClassData", NewsClassInfo.class);

        if (myNewsClassData == null || myNewsClassData.isEmpty()) {
            return saveClass;
        }
        for (NewsClassInfo item : mTypes) {
            // Entries without an id are skipped because matching is done by id.
            if (TextUtils.isEmpty(item.getCategory_id())) {
                continue;
            }
            for (NewsClassInfo saved : myNewsClassData) {
                if (item.getCategory_id().equals(saved.getCategory_id())) {
                    saveClass.add(item);
                    break;
                }
            }
            // Stops once the count equals the number of saved entries; for example, 3 saved ids
            // end the scan at the third match.
            if (saveClass.size() == myNewsClassData.size()) {
                break;
            }
        }
        return saveClass;
    }

    //保存我的报纸分类
    private void saveMyClassList(List<NewsClassInfo> list) {
        // Uses the same key that getSaveClassList reads.
        AppInfoManager.getPersonSharedPreferences().putListData("myNewsClassData", list);
    }

    @Override
    public void updateTypes(List<NewsClassInfo> data) {
        // Keeps one list instance and replaces its contents with the presenter's data.
        if (mTypes == null) {
            mTypes = new ArrayList<>();
        } else {
            mTypes.clear();
        }
        mTypes.addAll(data);

        // A non-empty result shows content and rebuilds the tabs with no name to select, so the
        // first tab opens; an empty result shows the empty view, whose click retries the fetch.
        if (mTypes.size() != 0) {
            mStatusView.showContent();
            changeTypeOrder(null);
        } else {
            mStatusView.showEmpty();
            mStatusView.findViewById(R.id.empty_view).setOnClickListener(this);
        }
    }

    @Override
    public void getNewsTypeError(boolean notAddFooter, String msg) {
        // notAddFooter only decides between logging the message and showing it as a toast.
        if (notAddFooter) {
            LogUtils.e(msg);
        } else {
            ToastStaticUtils.showShortMessage(msg);
        }
        if (mStatusView != null) {
            // Categories already loaded keep the content visible; otherwise the empty view is
            // shown with a retry click.
            if (mTypes != null && mTypes.size() != 0) {
                mStatusView.showContent();
            } else {
                mStatusView.showEmpty();
                mStatusView.findViewById(R.id.empty_view).setOnClickListener(this);
            }
        }
    }

    private int getStatusBarHeight() {
        int statusBarHeight = 0;
        // Reads the platform's status_bar_height dimension and returns 0 when the resource is not
        // found.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * 防止快速点击
     *
     * @param view View
     */
    private void preventFastClick(final View view) {
        // Disables the clicked view for 500 ms so that taps within that window are not delivered.
        view.setEnabled(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (view != null) view.setEnabled(true);
            }
        }, 500L);
    }

    @Override
    public void onClick(View v) {
        // Every click first disables its view briefly, then dispatches by view id.
        preventFastClick(v);
        switch (v.getId()) {
            case R.id.icon_play_audio: //音频播放
                clickAudio(v);
                break;
            case R.id.icon_two_code://文章二维码
                clickTwoCode(v);
                break;
            case R.id.icon_search://搜索
                clickSearch(v);
                break;
            case R.id.all://全部分类
                clickTypeMore(v);
                break;
            // The empty view retries: loading is shown again and the fetch repeats.
            case R.id.empty_view:
                mStatusView.showLoading();
                presenter.getNewsType();
                break;
            default:
                break;
        }
    }

    @Override
    public void audioTotalTimeChange(int totalTime) {

    }

    @Override
    public void audioPlayChapterPosition(int currentChapterPosition) {

    }

    @Override
    public void audioPlayName(String playName) {

    }

    @Override
    public void audioStatesChange(String statesCode, String... messages) {
        // Each state is recognised, but none of them changes this screen.
        switch (statesCode) {
            case "playStart"://开始播放
                break;
            case "playStop"://停止播放
            case "playError"://播放出错
            case "playCompletion"://播放完成
                break;
            case "playPause"://暂停
                break;
            default:
                break;
        }
    }
    //设置音频播放动画
    private AnimationDrawable getAnimation(){
        // Loads the animation once and sets it as the background of imgAudioState; later calls
        // return the same drawable.
        if(audioAnimation==null){
            audioAnimation = (AnimationDrawable) App.getmContext().getResources().getDrawable(R.drawable.audio_play_animation);
            imgAudioState.setBackgroundDrawable(audioAnimation);
        }
        return audioAnimation;
    }

    private AnimationDrawable audioAnimation;
    
    @Override
    public void onDestroyView() {
        // Unregistering before super pairs with the registration made in initReceiver.
        if (getActivity() != null) {
            getActivity().unregisterReceiver(statesReceiver);
        }
        super.onDestroyView();
    }
}
