/*
 * Posts the three captcha results as multipart parts to geetestVerify.php, resolved against the
 * directory URL given to ApiManager.getGT3Service, and emits the reply parsed into
 * GT3Api2ResultBean.
 */
package com.cyrano.somnambulist.api;

import com.cyrano.somnambulist.function.bean.GT3Api2ResultBean;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Captcha second step: the server checks the dialog result.
 */
public interface GT3Service {
    @Multipart
    @POST("geetestVerify.php")
    Flowable<GT3Api2ResultBean> doGT3Api2(@Part("geetest_challenge") RequestBody challenge,
                                          @Part("geetest_seccode") RequestBody seccode,
                                          @Part("geetest_validate") RequestBody validate);
}
