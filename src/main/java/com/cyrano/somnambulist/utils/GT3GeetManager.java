/*
 * Runs a two-step GT3 captcha check in the SDK's custom flow and reports the outcome through an
 * optional GeetListener. The constructor creates the SDK object and calls initGt3Geerest, which
 * builds the config and registers a GT3Listener. When the user taps the captcha button, that
 * listener starts RequestAPI1, which fetches the first-step JSON off the main thread, stores it on
 * the shared config and calls getGeetest. When the SDK dialog returns its result, doGT3GeetestApi2
 * posts it for server verification and shows the success or failure dialog. onGt3GeeDestroy
 * releases the SDK once the flow is over.
 */
package com.cyrano.somnambulist.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.geetest.sdk.GT3ConfigBean;
import com.geetest.sdk.GT3ErrorBean;
import com.geetest.sdk.GT3GeetestUtils;
import com.geetest.sdk.GT3Listener;
import com.google.gson.Gson;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.bean.GT3Api2ParamsBean;
import com.cyrano.somnambulist.function.bean.GT3Api2ResultBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class GT3GeetManager {
    private static final String validateURL = "https://api.example/open_api5/geetestVerify.php";
    private static final String captchaURL = "https://api.example/open_api5/geetestInit.php";
    /**
     * Built by initGt3Geerest and shared with RequestAPI1, which later writes the first-step JSON
     * into this same object.
     */
    private GT3ConfigBean gt3ConfigBean;
    private GT3GeetestUtils gt3GeetestUtils;
    /**
     * Optional: every callback site null-checks it, so when it is unset a result only shows the
     * SDK dialog.
     */
    public  GeetListener mGeetListener;

    public interface GeetListener{
        void success();
        void lose();
    }
    public void setGeetListener(GeetListener geetListener){
       this.mGeetListener = geetListener;
    }

    public GT3GeetestUtils getGt3GeetestUtils() {
        return gt3GeetestUtils;
    }

    /**
     * The SDK object must exist before initGt3Geerest runs, because that method ends by passing
     * the config to it.
     */
    public GT3GeetManager(Context context) {
        gt3GeetestUtils = new GT3GeetestUtils(context);
        initGt3Geerest();
    }

    /**
     * Works only after construction has initialised the config; after this, a button tap is what
     * triggers the first request.
     */
    public void startCustomFlow() {
        gt3GeetestUtils.startCustomFlow();
    }

    /**
     * Calling this again replaces the config object, so a later RequestAPI1 writes its JSON into
     * the newest config.
     */
    public void initGt3Geerest() {
        gt3ConfigBean = new GT3ConfigBean();
        gt3ConfigBean.setPattern(1);
        gt3ConfigBean.setCanceledOnTouchOutside(false);
        gt3ConfigBean.setLang(null);
        gt3ConfigBean.setTimeout(10000);
        gt3ConfigBean.setWebviewTimeout(10000);

        gt3ConfigBean.setListener(new GT3Listener() {
            @Override
            public void onDialogResult(String s) {
                Log.e("hjp", "GT3BaseListener-->onDialogResult-->" + s);
                doGT3GeetestApi2(s);
            }

            @Override
            public void onClosed(int i) {
                Log.e("hjp", "GT3BaseListener-->onClosed-->" + i);
            }

            @Override
            public void onSuccess(String s) {
                Log.e("hjp", "GT3BaseListener-->onSuccess-->" + s);
            }

            @Override
            public void onFailed(GT3ErrorBean error) {
                Log.e("hjp", "GT3BaseListener-->onFailed-->" + error.toString());
            }

            @Override
            public void onButtonClick() {
                new RequestAPI1().execute();
            }

            @Override
            public void onStatistics(String s) {

            }
        });
        gt3GeetestUtils.init(gt3ConfigBean);
    }

    class RequestAPI1 extends AsyncTask<Void, Void, JSONObject> {
        @Override
        protected JSONObject doInBackground(Void... voids) {
            Log.e("hjp","doInBackground: "+voids);
            // Appends the current epoch milliseconds as the t parameter, so each request URL is
            // distinct.
            String appJson = PersonHttpUtils.requestGet(captchaURL + "?t=" + (System.currentTimeMillis()));
            Log.e("hjp","doInBackground: "+appJson);
            JSONObject dataJson = null;
            try {
                // If the body is null or is not JSON, the exception is caught and null is
                // returned; onPostExecute still passes that null to setApi1Json and calls
                // getGeetest.
                dataJson = new JSONObject(appJson);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return dataJson;
        }

        @Override
        protected void onPostExecute(JSONObject app_json) {
            Log.e("hjp","RequestAPI1-->onPostExecute: "+app_json);
            gt3ConfigBean.setApi1Json(app_json);
            gt3GeetestUtils.getGeetest();
        }
    }

    public void doGT3GeetestApi2(String result) {

        // Gson maps the dialog result onto the three captcha fields sent below.
        GT3Api2ParamsBean itemBean = new Gson().fromJson(result,GT3Api2ParamsBean.class);

        // The fields are sent as three multipart/form-data parts, in the order challenge, seccode,
        // validate.
        ApiManager.getGT3Service("https://api.example/rmzxb_api/").doGT3Api2(
                RequestBody.create(MediaType.parse("multipart/form-data"), itemBean.getGeetest_challenge()),
                RequestBody.create(MediaType.parse("multipart/form-data"), itemBean.getGeetest_seccode()),
                RequestBody.create(MediaType.parse("multipart/form-data"), itemBean.getGeetest_validate()))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<GT3Api2ResultBean>(){
                    @Override
                    public void onNext(GT3Api2ResultBean resultBean) {
                        super.onNext(resultBean);
                        Log.e(">>>>","Api2 onNext: "+resultBean.toString());
                        // Only an exact "success" status counts as a pass; any other value,
                        // including a null status, takes the lose path.
                        if ("success".equals(resultBean.getStatus())) {
                            if (mGeetListener != null) {
                                mGeetListener.success();
                            }
                            gt3GeetestUtils.showSuccessDialog();
                        } else {
                            if (mGeetListener != null) {
                                mGeetListener.lose();
                            }
                            gt3GeetestUtils.showFailedDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mGeetListener != null) {
                            mGeetListener.lose();
                        }
                        gt3GeetestUtils.showFailedDialog();
                    }
                });
    }

    /**
     * Posts the raw result string for verification, then maps the reply to success or lose just as
     * doGT3GeetestApi2 does.
     */
    class RequestAPI2 extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {

            // A null or empty first parameter skips the request and returns null, which
            // onPostExecute treats as failure.
            if (!TextUtils.isEmpty(params[0])) {
                Log.e("hjp", "params=" + params[0]);
                return PersonHttpUtils.requestPost(validateURL + "?t=" + System.currentTimeMillis(), params[0]);
            } else {
                return null;
            }
        }

        @Override
        protected void onPostExecute(String result) {
            Log.i("hjp", "RequestAPI2-->onPostExecute: " + result);
            if (!TextUtils.isEmpty(result)) {

                try {
                    // A malformed body, or a reply with no status key, throws here and ends in the
                    // catch block, which reports lose.
                    JSONObject res_json = new JSONObject(result);

                    if ("success".equals(res_json.getString("status"))) {
                        if (mGeetListener != null) {
                            mGeetListener.success();
                        }
                        gt3GeetestUtils.showSuccessDialog();
                    } else {
                        if (mGeetListener != null) {
                            mGeetListener.lose();
                        }
                        gt3GeetestUtils.showFailedDialog();
                    }
                } catch (Exception e) {
                    if (mGeetListener != null) {
                        mGeetListener.lose();
                    }
                    gt3GeetestUtils.showFailedDialog();
                    e.printStackTrace();
                }
            } else {
                if (mGeetListener != null) {
                    mGeetListener.lose();
                }
                gt3GeetestUtils.showFailedDialog();
            }
        }
    }



    /**
     * Frees the SDK resources; the manager has no other cleanup step.
     */
    public void onGt3GeeDestroy() {
        gt3GeetestUtils.destory();
    }
}
