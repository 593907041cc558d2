/*
 * Pairs the view and presenter of an answer-submission screen: the presenter loads region data and
 * submits answers with contact and address fields, and the view receives the region list, a
 * success call or a failure message.
 */
package com.cyrano.somnambulist.mvp.contract;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.RegionMapBean;

import java.util.List;

public interface AnswerSubmitContract {

    interface View extends IBaseView {

        void AnswerSubmitOk();

        /**
         * @param code the status code as a decimal string, never null
         */
        void AnswerSubmitNo(String result, String code);

        void RegionMapget(List<RegionMapBean> region_list);
    }

    interface Presenter extends IPresenter<View> {

        void RegionMapData();

        void AnswerSubmit(String activityId, String userName, String mobile, String companyName,
                          String provinceId, String cityId, String regionId, String address, String answers);
    }
}
