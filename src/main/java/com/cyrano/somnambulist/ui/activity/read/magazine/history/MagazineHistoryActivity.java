/*
 * Hosts a magazine history fragment and connects it to a presenter built for the "magazineId"
 * extra of the launching intent. initData attaches the fragment as the presenter's view only when
 * the fragment implements MagazineHistoryContract.View. onDestroy detaches it again before the
 * base teardown. The title is a fixed string resource, and both the back image and a back press
 * finish the screen.
 */
package com.cyrano.somnambulist.ui.activity.read.magazine.history;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;

public class MagazineHistoryActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Stays null when the hosted fragment is missing or does not implement the contract.
     */
    private MagazineHistoryContract.Presenter mPresenter = null;

    @Override
    protected int getResId() {
        return R.layout.activity_magazine_history;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onDestroy() {

        // The null check covers the case where initData created no presenter; detaching releases
        // the presenter's link to the fragment view.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
        if (getSupportFragmentManager().findFragmentById(R.id.fragment) != null
                && getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof MagazineHistoryContract.View){
            mPresenter = new MagazineHistoryPresenter(getIntent().getStringExtra("magazineId"));
            mPresenter.attachView((MagazineHistoryContract.View)getSupportFragmentManager().findFragmentById(R.id.fragment));
        }
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.history_list);
    }

    @Override
    public void start() {

    }


    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }
    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        finish();
    }
}
