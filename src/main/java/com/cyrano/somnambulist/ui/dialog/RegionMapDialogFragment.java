package com.cyrano.somnambulist.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import cn.qqtheme.framework.widget.WheelView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseDialogFragment;
import com.cyrano.somnambulist.function.bean.RegionMapBean;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.ArrayList;
import java.util.List;

public class RegionMapDialogFragment extends BaseDialogFragment {


  /**
   * Receives province, city and district names once all three are chosen.
   */
  public interface RevertListener {
    void revert(String one, String two, String three);
  }

  /**
   * 新建
   */
  public static RegionMapDialogFragment newInstance() {
    RegionMapDialogFragment fragmentDialog = new RegionMapDialogFragment();
    Bundle args = new Bundle();
    fragmentDialog.setArguments(args);
    return fragmentDialog;
  }

  /**
   * 传进来数据
   */
  public void setData(List<RegionMapBean> data) {
    // addOne reads this list only from initView, which fills the province wheel.
    RegionMaplist = data;
  }

  @Override protected int getLayoutRes() {
    return R.layout.layout_regionmap_dialog;
  }

  @Override protected boolean setBottom() {
    return false;
  }

  @BindView(R.id.WheelProvince)
  WheelView WheelProvince;
  @BindView(R.id.WheelCity)
  WheelView WheelCity;
  @BindView(R.id.WheelRegion)
  WheelView WheelRegion;
  @BindView(R.id.ok)
  TextView ok;
  @BindView(R.id.no)
  TextView no;
  private RevertListener mRevertListener;

  //传进来数据
  List<RegionMapBean> RegionMaplist;
  List<String> list1;
  List<String> list2;
  List<String> list3;
  List<String> list4;
  String nameOne;
  String nameTwo;
  String nameThree;

  @Override protected void initView(View view) {
    if (getDialog().getWindow() != null) {
      getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    list1 = new ArrayList<>();
    list2 = new ArrayList<>();
    list3 = new ArrayList<>();
    list4 = new ArrayList<>();
    // list4 holds only the "请选择" placeholder, shown on the city and district wheels until a
    // province is resolved.
    list4.add("请选择");
    //动态添加省份
    addOne();
    WheelProvince.setItems(list1);
    WheelProvince.setTextSize(13);
    WheelProvince.setTextColor(Color.parseColor("#333333"));
    WheelProvince.setDividerColor(Color.parseColor("#32FA4D4D"));
    WheelProvince.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
      @Override public void onSelected(int position) {
        getValues();
      }
    });
    WheelCity.setItems(list4);
    WheelCity.setTextSize(13);
    WheelCity.setTextColor(Color.parseColor("#333333"));
    WheelCity.setDividerColor(Color.parseColor("#32FA4D4D"));
    WheelCity.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
      @Override public void onSelected(int position) {
        // Ignores scrolling while the city wheel has no items or shows the placeholder.
        if (list2 == null || list2.size() == 0) return;
        if (list2.get(0).equals("请选择")) return;
        getValues();
      }
    });
    WheelRegion.setItems(list4);
    WheelRegion.setTextSize(13);
    WheelRegion.setTextColor(Color.parseColor("#333333"));
    WheelRegion.setDividerColor(Color.parseColor("#32FA4D4D"));
    WheelRegion.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
      @Override public void onSelected(int position) {
        if (list3 == null || list3.size() == 0) return;
        if (list3.get(0).equals("请选择")) return;
        getValues();
      }
    });
    if (RegionMaplist != null && RegionMaplist.size() != 0) {
      // First takes whichever province is currently selected. The loop below then overrides it
      // with "北京市" if that name is present; otherwise the first choice stays.
      if (list1 != null && list1.size() != 0 && WheelProvince != null) {
        //设置默认省是当前选中的省
        nameOne = list1.get(WheelProvince.getSelectedIndex());
        //获取该省下面对应的城市
        addTwo();
      }
      for (int i = 0; i < list1.size(); i++) {
        if (list1.get(i).equals("北京市")) {
          //设置默认省
          nameOne = list1.get(i);
          WheelProvince.setSelectedIndex(i);
          //设置值作值相应变化
          getValues();
        }
      }
    }

    ok.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // All three levels must be non-empty before the listener runs; otherwise a toast asks for
        // a complete choice.
        if (TextUtils.isEmpty(nameOne) || TextUtils.isEmpty(nameTwo) || TextUtils.isEmpty(
            nameThree)) {
          ToastStaticUtils.showShortMessage("请选择完整省、市、辖区信息");
        } else {
          if (mRevertListener != null) {
            mRevertListener.revert(nameOne, nameTwo, nameThree);
          }
          dismiss();
        }
      }
    });
    no.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        dismiss();
      }
    });
  }

  //设置监听器
  public void setRevertListener(RevertListener listener) {
    this.mRevertListener = listener;
  }

  //设置值作值相应变化
  public void getValues() {
    if (RegionMaplist == null || RegionMaplist.size() == 0) return;
    // City and district are chosen again below, so none from an earlier choice stays.
    nameTwo = null;
    nameThree = null;
    if (list1 != null && list1.size() != 0 && WheelProvince != null) {
      nameOne = list1.get(WheelProvince.getSelectedIndex());
      addTwo();
    }
    new Handler().postDelayed(new Runnable() {
      @Override public void run() {
        if (list2 == null || list2.size() == 0 || WheelCity == null) return;
        nameTwo = list2.get(WheelCity.getSelectedIndex());
        addThree();
      }
    }, 150);
    new Handler().postDelayed(new Runnable() {
      @Override public void run() {
        if (list3 == null || list3.size() == 0 || WheelRegion == null) return;
        nameThree = list3.get(WheelRegion.getSelectedIndex());
      }
    }, 250);
  }

  //遍历获取省值
  public void addOne() {
    if (RegionMaplist != null) {
      for (int i = 0; i < RegionMaplist.size(); i++) {
        list1.add(RegionMaplist.get(i).getName());
      }
    }
  }

  //遍历获取城市值
  public void addTwo() {
    // list2 is cleared and refilled in place, then handed back to WheelCity. Every province with a
    // matching name adds its cities.
    if (list2 != null) list2.clear();
    if (RegionMaplist != null) {
      for (int i = 0; i < RegionMaplist.size(); i++) {
        if (RegionMaplist.get(i).getName().equals(nameOne)) {
          for (int j = 0; j < RegionMaplist.get(i).getSons().size(); j++) {
            list2.add(RegionMaplist.get(i).getSons().get(j).getName());
          }
        }
      }
    }
    WheelCity.setItems(list2);
  }

  //遍历获取辖区值
  public void addThree() {
    // Matches the province by name, then the city by name, and collects that city's districts into
    // list3.
    if (list3 != null) list3.clear();
    if (RegionMaplist != null) {
      for (int i = 0; i < RegionMaplist.size(); i++) {
        if (RegionMaplist.get(i).getName().equals(nameOne)) {
          for (int j = 0; j < RegionMaplist.get(i).getSons().size(); j++) {
            if (RegionMaplist.get(i).getSons().get(j).getName().equals(nameTwo)) {
              for (int k = 0; k < RegionMaplist.get(i).getSons().get(j).getSons().size(); k++) {
                list3.add(RegionMaplist.get(i).getSons().get(j).getSons().get(k).getName());
              }
            }
          }
        }
      }
    }
    WheelRegion.setItems(list3);
  }

  @Override public void onStart() {
    super.onStart();
    if (getDialog().getWindow() != null) {
      // The dialog spans the full screen width and sits at the bottom.
      getDialog().getWindow()
          .setLayout(getResources().getDisplayMetrics().widthPixels,
              ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    //设置dialog的位置在底部
    WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
    params.gravity = Gravity.BOTTOM;
    getDialog().getWindow().setAttributes(params);
  }

  /**
   * Removes any existing fragment with this tag so only one picker is shown.
   */
  @Override public void show(FragmentManager manager, String tag) {
    Fragment fragmentByTag = manager.findFragmentByTag(tag);
    if (fragmentByTag != null) {
      manager.beginTransaction().remove(fragmentByTag).commit();
    }
    super.show(manager, tag);
  }
}
