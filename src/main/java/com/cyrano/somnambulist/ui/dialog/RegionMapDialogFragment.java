/*
 * Lets the user pick a province, city and district on three linked wheels at the bottom of the
 * screen, from a tree of RegionMapBean entries reached through getSons. setData must supply the
 * tree before the view is built, because initView reads it once to fill the province wheel. Any
 * selection calls getValues. getValues reloads the cities at once, then in two delayed steps reads
 * the city name, loads the districts and reads the district name. OK passes the three names to the
 * RevertListener only when all of them are set.
 */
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
   * Receives the three chosen names, each non-empty, when OK is tapped.
   */
  public interface RevertListener {
    void revert(String province, String city, String district);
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
    // addProvinces reads this list only from initView, which fills the province wheel.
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
  /**
   * Top-level names in list order; its indices line up with the province wheel's.
   */
  List<String> provinceList;
  /**
   * Cities of provinceName, rebuilt by addCities.
   */
  List<String> cityList;
  /**
   * Districts of cityName, rebuilt by addDistricts.
   */
  List<String> districtList;
  List<String> placeholderList;
  /**
   * Current selection; null or empty means not yet chosen, which OK rejects.
   */
  String provinceName;
  String cityName;
  String districtName;

  @Override protected void initView(View view) {
    if (getDialog().getWindow() != null) {
      getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    // The lists are created here, before addProvinces fills provinceList.
    provinceList = new ArrayList<>();
    cityList = new ArrayList<>();
    districtList = new ArrayList<>();
    placeholderList = new ArrayList<>();
    // placeholderList holds only the "请选择" placeholder, shown on the city and district wheels until a
    // province is resolved.
    placeholderList.add("请选择");
    //动态添加省份
    addProvinces();
    WheelProvince.setItems(provinceList);
    WheelProvince.setTextSize(13);
    WheelProvince.setTextColor(Color.parseColor("#333333"));
    WheelProvince.setDividerColor(Color.parseColor("#32FA4D4D"));
    // Any province change rebuilds the whole chain through getValues.
    WheelProvince.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
      @Override public void onSelected(int position) {
        getValues();
      }
    });
    WheelCity.setItems(placeholderList);
    WheelCity.setTextSize(13);
    WheelCity.setTextColor(Color.parseColor("#333333"));
    WheelCity.setDividerColor(Color.parseColor("#32FA4D4D"));
    WheelCity.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
      @Override public void onSelected(int position) {
        // A city change re-runs getValues only while the city list holds real entries, not while
        // it is empty or still shows the placeholder.
        if (cityList == null || cityList.size() == 0) return;
        if (cityList.get(0).equals("请选择")) return;
        getValues();
      }
    });
    WheelRegion.setItems(placeholderList);
    WheelRegion.setTextSize(13);
    WheelRegion.setTextColor(Color.parseColor("#333333"));
    WheelRegion.setDividerColor(Color.parseColor("#32FA4D4D"));
    WheelRegion.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
      @Override public void onSelected(int position) {
        // Same guard as the city wheel, applied to districts.
        if (districtList == null || districtList.size() == 0) return;
        if (districtList.get(0).equals("请选择")) return;
        getValues();
      }
    });
    // Default selection: with data present, the province at the wheel's current index is taken and
    // its cities are loaded. A scan then selects the hard-coded default province if it exists and
    // calls getValues. Without a match, the cities are loaded but the city and district names are
    // not set here.
    if (RegionMaplist != null && RegionMaplist.size() != 0) {
      if (provinceList != null && provinceList.size() != 0 && WheelProvince != null) {
        //设置默认省是当前选中的省
        provinceName = provinceList.get(WheelProvince.getSelectedIndex());
        //获取该省下面对应的城市
        addCities();
      }
      for (int i = 0; i < provinceList.size(); i++) {
        if (provinceList.get(i).equals("北京市")) {
          //设置默认省
          provinceName = provinceList.get(i);
          WheelProvince.setSelectedIndex(i);
          //设置值作值相应变化
          getValues();
        }
      }
    }

    ok.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // All three names must be non-empty. Otherwise a toast asks for a full choice and the
        // dialog stays open.
        if (TextUtils.isEmpty(provinceName) || TextUtils.isEmpty(cityName) || TextUtils.isEmpty(
            districtName)) {
          ToastStaticUtils.showShortMessage("请选择完整省、市、辖区信息");
        } else {
          if (mRevertListener != null) {
            mRevertListener.revert(provinceName, cityName, districtName);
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
    // Without data there is nothing to resolve, and the previous names are kept.
    if (RegionMaplist == null || RegionMaplist.size() == 0) return;
    // City and district are chosen again below, so none from an earlier choice stays.
    cityName = null;
    districtName = null;
    if (provinceList != null && provinceList.size() != 0 && WheelProvince != null) {
      provinceName = provinceList.get(WheelProvince.getSelectedIndex());
      addCities();
    }
    // Both steps are posted to a Handler on the calling thread, so they run in order. At 150 ms
    // the city name is read and the districts are loaded. At 250 ms the district name is read from
    // the refreshed wheel. Example: a province change at t=0 clears cityName and districtName, so
    // an OK tap before 250 ms is rejected.
    new Handler().postDelayed(new Runnable() {
      @Override public void run() {
        // The wheel fields are null-checked because the binding's unbind nulls them, and the
        // dialog may close before the delay runs.
        if (cityList == null || cityList.size() == 0 || WheelCity == null) return;
        cityName = cityList.get(WheelCity.getSelectedIndex());
        addDistricts();
      }
    }, 150);
    new Handler().postDelayed(new Runnable() {
      @Override public void run() {
        if (districtList == null || districtList.size() == 0 || WheelRegion == null) return;
        districtName = districtList.get(WheelRegion.getSelectedIndex());
      }
    }, 250);
  }

  //遍历获取省值
  public void addProvinces() {
    // Appends without clearing; initView calls it once on a freshly created list.
    if (RegionMaplist != null) {
      for (int i = 0; i < RegionMaplist.size(); i++) {
        provinceList.add(RegionMaplist.get(i).getName());
      }
    }
  }

  //遍历获取城市值
  public void addCities() {
    // cityList is cleared and refilled in place, then handed back to WheelCity. Every province with a
    // matching name adds its cities.
    if (cityList != null) cityList.clear();
    if (RegionMaplist != null) {
      for (int i = 0; i < RegionMaplist.size(); i++) {
        if (RegionMaplist.get(i).getName().equals(provinceName)) {
          for (int j = 0; j < RegionMaplist.get(i).getSons().size(); j++) {
            cityList.add(RegionMaplist.get(i).getSons().get(j).getName());
          }
        }
      }
    }
    // If no province matches provinceName, the wheel receives an empty list.
    WheelCity.setItems(cityList);
  }

  //遍历获取辖区值
  public void addDistricts() {
    // Matches the province by name, then the city by name, and collects that city's districts into
    // districtList.
    if (districtList != null) districtList.clear();
    if (RegionMaplist != null) {
      for (int i = 0; i < RegionMaplist.size(); i++) {
        if (RegionMaplist.get(i).getName().equals(provinceName)) {
          for (int j = 0; j < RegionMaplist.get(i).getSons().size(); j++) {
            if (RegionMaplist.get(i).getSons().get(j).getName().equals(cityName)) {
              for (int k = 0; k < RegionMaplist.get(i).getSons().get(j).getSons().size(); k++) {
                districtList.add(RegionMaplist.get(i).getSons().get(j).getSons().get(k).getName());
              }
            }
          }
        }
      }
    }
    // An empty list results when cityName is not among that province's cities.
    WheelRegion.setItems(districtList);
  }

  @Override public void onStart() {
    super.onStart();
    if (getDialog().getWindow() != null) {
      // Full screen width, content height.
      getDialog().getWindow()
          .setLayout(getResources().getDisplayMetrics().widthPixels,
              ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    //设置dialog的位置在底部
    WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
    params.gravity = Gravity.BOTTOM;
    getDialog().getWindow().setAttributes(params);
  }

  @Override public void show(FragmentManager manager, String tag) {
    // Any fragment already under this tag is removed first, so repeated shows leave one picker.
    Fragment fragmentByTag = manager.findFragmentByTag(tag);
    if (fragmentByTag != null) {
      manager.beginTransaction().remove(fragmentByTag).commit();
    }
    super.show(manager, tag);
  }
}
