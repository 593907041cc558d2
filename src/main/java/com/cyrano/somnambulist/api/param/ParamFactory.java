/*
 * Assembles the request bodies the app sends to its server. Each public static method creates a
 * new Param, fills in the two key fields and then the fields one call needs. It then either turns
 * the Param into a JSON string through the shared Gson instance or returns it for the caller to
 * serialize. The private build overloads hold the key and paging setup that many methods repeat
 * inline. Passwords go through FhfxUtil.getMD5 and then single-line Base64 before they are stored.
 * No method writes to the static fields, so calls are independent and can come in any order.
 */
package com.cyrano.somnambulist.api.param;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Base64;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.PersonSharedPreferences;
import com.cyrano.somnambulist.utils.FhfxUtil;

import kotlin.text.Charsets;

public class ParamFactory {
    /**
     * Holds the same "1" as PLATFORM but is not final. The profile, address, message and
     * authentication builders read this field instead of PLATFORM, so editing PLATFORM alone
     * leaves their requests unchanged.
     */
    private static String ANDROID_PLATFORM = "1";
    /**
     * Platform code that most builders send in the platform field. A few methods pass a literal
     * "2" instead, and others set app_platform to "1"; none of those follow this constant.
     */
    private static final String PLATFORM = "1";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * Sent as app_key in each Param this class creates, either set inline or through build().
     */
    private static final String APP_KEY = "YOUR_APP_KEY";
    /**
     * Sent as identify_key together with APP_KEY in each Param this class creates.
     */
    private static final String IDENTIFY_KEY = "YOUR_IDENTIFY_KEY";

    /**
     * Minimal user-scoped body holding only the two keys and user_id, with no platform field.
     */
    public static String getAlertInfo(String user_id) {
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setUser_id(user_id);
        return GSON.toJson(param);
    }

    /**
     * Uses app_platform, a field separate from platform, with the literal "1". The version number
     * is passed through as the caller gives it.
     */
    public static String getModuleAppVersion(String version_num) {
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setApp_platform("1");
        param.setVersion_num(version_num);
        return GSON.toJson(param);
    }

    /**
     * Ad lookup by position id, with use_article fixed at "1" for every call.
     * getBannerAdListParams builds the same fields plus platform.
     */
    public static String getAd(String ad_position_id) {
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setAd_position_id(ad_position_id);
        param.setUse_article("1");
        return GSON.toJson(param);
    }


    @SuppressLint("MissingPermission")
    public static String accountPasswordParam(String userName, String password) {
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setUser_name(userName);
        // The password is hashed by FhfxUtil.getMD5 and the bytes are Base64 encoded.
        // Base64.DEFAULT ends its output with "\n" and breaks lines every 76 characters, so the
        // replace strips every newline and leaves one unbroken string for the password field.
        // Every other password builder in this class repeats this same step.
        String encrypt = Base64.encodeToString(FhfxUtil.getMD5(password), Base64.DEFAULT).replace("\n", "");
        param.setPassword(encrypt);
        //当前用户设备唯一标示符
        param.setDevice_code(PhoneUtils.getIMEI());
        //平台：1:android,2:ios,3:wap,4:pc,5:other
        param.setPlatform(PLATFORM);
        //登录类型：1:短信登录,2:账号密码登录,3:微信登录,4:手机号码登录
        param.setLogin_type("2");
        return GSON.toJson(param);
    }

    /**
     * Registration body that puts the phone in user_name and the SMS code in user_secret_answer.
     * The password is hashed the same way as in accountPasswordParam. Unlike the login builders it
     * sends no device_code and no login_type.
     */
    @SuppressLint("MissingPermission")
    public static String doPhonePasswordRegister(String phone, String password,String code) {
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setUser_name(phone);
        String encrypt = Base64.encodeToString(FhfxUtil.getMD5(password), Base64.DEFAULT).replace("\n", "");
        param.setPassword(encrypt);
        //验证码
        param.setUser_secret_answer(code);

        //平台：1:android,2:ios,3:wap,4:pc,5:other
        param.setPlatform(PLATFORM);
        return GSON.toJson(param);
    }


    /**
     * Attaches a verification code to an existing user id rather than to a phone number. It sends
     * no device_code, unlike checkSecretAnswer.
     */
    public static String memberUserSecretAnswerAdd(String uid, String code) {
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setUser_secret_answer(code);
        param.setUser_id(uid);
        //平台：1:android,2:ios,3:wap,4:pc,5:other
        param.setPlatform(PLATFORM);
        return GSON.toJson(param);
    }

    /**
     * Checks a code against a phone number and adds the device IMEI from PhoneUtils.getIMEI. The
     * same phone-state permission as in the login builders must therefore be granted before this
     * is called.
     */
    public static String checkSecretAnswer(String phone, String code) {
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setUser_secret_answer(code);
        param.setUser_name(phone);
        param.setDevice_code(PhoneUtils.getIMEI());
        //平台：1:android,2:ios,3:wap,4:pc,5:other
        param.setPlatform(PLATFORM);
        return GSON.toJson(param);
    }

    /**
     * Password change body that sends both entered passwords, each hashed and encoded on its own.
     * This method does not compare them; it only fills first_password and second_password. The
     * phone is not hashed but Base64 encoded from its UTF-8 bytes into mobile, so a null phone
     * throws NullPointerException at getBytes.
     */
    public static String memberPasswordChange(String phone,String uid, String password,
                                              String 	confirmPassword ) {
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);

        String encryptedPassword = Base64.encodeToString(FhfxUtil.getMD5(password), Base64.DEFAULT).replace("\n", "");
        String encryptedConfirmPassword = Base64.encodeToString(FhfxUtil.getMD5(confirmPassword), Base64.DEFAULT).replace("\n", "");

        // Worked example: the phone "abc" gives the bytes 61 62 63, which Base64.DEFAULT turns
        // into "YWJj\n". The replace then leaves "YWJj". This encoding can be reversed, unlike the
        // hashed password fields beside it.
        String encodedPhone = Base64.encodeToString(phone.getBytes(Charsets.UTF_8), Base64.DEFAULT).replace("\n", "");
        param.setFirst_password(encryptedPassword);
        param.setSecond_password(encryptedConfirmPassword);
        param.setUser_id(uid);
        param.setPlatform(PLATFORM);
        param.setMobile(encodedPhone);
        return GSON.toJson(param);
    }

    /**
     * SMS login body with login_type "1", which also reads the device IMEI. The password here is
     * optional. A non-empty password is hashed and encoded like in the other login builders.
     */
    @SuppressLint("MissingPermission")
    public static String doMsmLoginParam(String userName, String smsCode, String password) {
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setUser_name(userName);
        // TextUtils.isEmpty is true for both null and "". In either case setPassword is never
        // called, so a code-only login carries no password key.
        if (!TextUtils.isEmpty(password)) {
            String encrypt = Base64.encodeToString(FhfxUtil.getMD5(password), Base64.DEFAULT).replace("\n", "");
            param.setPassword(encrypt);
        }
        param.setSms_code(smsCode);
        //当前用户设备唯一标示符
        param.setDevice_code(PhoneUtils.getIMEI());
        //平台：1:android,2:ios,3:wap,4:pc,5:other
        param.setPlatform(PLATFORM);
        //登录类型：1:短信登录,2:账号密码登录,3:微信登录,4:手机号码登录
        param.setLogin_type("1");
        return GSON.toJson(param);
    }

    /**
     * 获取App启动界面
     *
     * @return 返回参数
     */
    public static String getAppConfig() {
        // Sends only the two keys and platform. Nothing user- or device-specific goes into this
        // body.
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setPlatform(PLATFORM);
        return GSON.toJson(param);
    }

    /**
     * 获取启动广告
     *
     * @param widthPixels
     * @return
     */
    public static String getOpenAppAd(int widthPixels) {
        // The screen width goes out as decimal text in display_standard, so 1080 becomes "1080".
        // Zero or negative widths are not filtered and would be sent as "0" or "-1". It uses
        // app_platform rather than platform.
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setApp_platform("1");
        param.setDisplay_standard(Integer.toString(widthPixels));
        return GSON.toJson(param);
    }


    /**
     * 选择并校验手机号
     *
     * @param mobile_num
     * @return
     */
    public static String getCheckPhoneNumParams(String mobile_num) {
        // Sends only the phone number. There is no platform or app_type here, unlike the two SMS
        // builders that follow.
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setMobile_num(mobile_num);
        return GSON.toJson(param);
    }

    /**
     * 检测手机号并获取验证码
     *
     * @return 返回参数
     */
    public static String checkAndGetSmsCode(String mobile_num) {
        // Both app_type and use_type are fixed at "1" here. A different use_type from the list
        // below therefore needs another builder or a new argument.
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setMobile_num(mobile_num);
        param.setApp_type("1");
        //使用场景：0:创建会议,1:用户注册,2:找回密码,3:绑定手机
        param.setUse_type("1");
        return GSON.toJson(param);
    }

    /**
     * 发送验证码
     *
     * @return 返回参数
     */
    public static String getSmsCodeParams(String mobile_num) {
        // Sends the same phone and app_type as checkAndGetSmsCode but adds platform and leaves
        // use_type unset.
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setMobile_num(mobile_num);
        param.setApp_type("1");
        param.setPlatform(PLATFORM);
        return GSON.toJson(param);
    }

    /**
     * 重设密码
     *
     * @param mobile_num         手机号
     * @param sms_code           短信验证码
     * @param first_new_password 新密码
     * @return 返回值
     */
    public static String getResetPasswordParams(String mobile_num, String sms_code, String first_new_password) {
        // Reset body in which first_new_password and second_new_password are both computed from
        // the one first_new_password argument, using the same hash and single-line Base64 steps.
        // The SMS code and phone number are sent unchanged.
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setPlatform(PLATFORM);
        param.setMobile_num(mobile_num);
        param.setSms_code(sms_code);
        String firstPassword = Base64.encodeToString(FhfxUtil.getMD5(first_new_password), Base64.DEFAULT).replace("\n", "");
        String secondPassword = Base64.encodeToString(FhfxUtil.getMD5(first_new_password), Base64.DEFAULT).replace("\n", "");
        param.setFirst_new_password(firstPassword);
        param.setSecond_new_password(secondPassword);
        return GSON.toJson(param);
    }

    /**
     * Asks for the issue tied to the fixed resource id "38720" with use_magazine_info "1". The
     * same literal appears in several builders below (getCatalogList, getNewspaperArticleList,
     * getNewsHistoryParam, getSearchHisItemParams, getSearchTimeParams,
     * getCommentPaperListParams), so it has to be changed in each of them.
     */
    public static String getNewsPaperNewParam(String userId) {
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setResource_id("38720");
        param.setUse_magazine_info("1");
        param.setPlatform(PLATFORM);
        return GSON.toJson(param);
    }

    /**
     * Same as getNewsPaperNewParam, but it picks the issue by item_id and sends no resource_id.
     */
    public static String getNewsPaperParam(String userId, String itemId) {
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        //是否返回期刊内容：0: 否,1:是
        param.setUse_magazine_info("1");
        param.setItem_id(itemId);
        param.setPlatform(PLATFORM);
        return GSON.toJson(param);
    }

    /**
     * Picks one page of an issue by item_id and page_id. The setters run in a different order here
     * than in other builders. That has no effect, because Gson writes fields in the order Param
     * declares them, not in the order they were set.
     */
    public static String getLayoutListInfo(String userId, String itemid, String pageId) {
        Param param = new Param();
        param.setPage_id(pageId);
        param.setItem_id(itemid);
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setPlatform(PLATFORM);
        return GSON.toJson(param);
    }

    /**
     * Catalog of one issue with paging fixed to page 1, 20 per page, and no_page_limit "1".
     * item_id is set twice to the same itemId, so the second call changes nothing.
     */
    public static String getCatalogList(String itemId) {
        Param param = new Param();
        param.setItem_id(itemId);
        param.setApp_key(APP_KEY);
        param.setNo_page_limit("1");
        param.setPage_num("1");
        param.setPage_limit("20");
        // TextUtils.isEmpty treats null and "" alike, so both add resource_id "38720". A blank
        // string such as " " is not empty and adds nothing.
        if (TextUtils.isEmpty(itemId)) {
            param.setResource_id("38720");
        }
        //是否返回期刊内容：0: 否,1:是
        param.setUse_magazine_info("1");
        param.setItem_id(itemId);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setPlatform(PLATFORM);
        return GSON.toJson(param);
    }

    /**
     * Article list for item_id "0" under the fixed resource id, with the caller's user id.
     * getNewspaperArticleListByItemId does the reverse: it fixes resource_id to "0" and takes the
     * item id from the caller.
     */
    public static String getNewspaperArticleList(String userId) {
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setResource_id("38720");
        param.setUse_magazine_info("1");
        param.setNo_page_limit("1");
        param.setItem_id("0");
        param.setPlatform(PLATFORM);
        param.setUser_id(userId);
        return GSON.toJson(param);
    }

    public static String getNewspaperArticleListByItemId(String userId, String itemId) {
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setResource_id("0");
        param.setUse_magazine_info("1");
        param.setNo_page_limit("1");
        param.setItem_id(itemId);
        param.setPlatform(PLATFORM);
        param.setUser_id(userId);
        return GSON.toJson(param);
    }

    /**
     * Paged history under the fixed resource id. limit and num are stored as strings without
     * checks, so the caller decides the page size and page number.
     */
    public static String getNewsHistoryParam(String date, String limit, String num) {
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setResource_id("38720");
        param.setPage_num(num);
        param.setPage_limit(limit);
        param.setPlatform(PLATFORM);
        return GSON.toJson(param);
    }

    /**
     * Uses the same paging as getNewsHistoryParam plus a date filter taken from date by splitting
     * on hyphens. The number of parts decides which of item_year, item_month and item_date are
     * set. "a" sets the year only, "a-b" sets year and month, and "a-b-c" sets all three. Four or
     * more parts match no case, so no date field is set. A null date throws NullPointerException
     * at split.
     */
    public static String getSearchHisItemParams(String date, String ignored, String limit, String num) {
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setResource_id("38720");
        param.setPage_num(num);
        param.setPage_limit(limit);
        param.setPlatform(PLATFORM);
        // 日期格式：年[-月[-日]]
        String[] split = date.split("-");
        switch (split.length) {
            case 1:
                param.setItem_year(split[0]);
                break;
            case 2:
                param.setItem_year(split[0]);
                param.setItem_month(split[1]);
                break;
            case 3:
                param.setItem_year(split[0]);
                param.setItem_month(split[1]);
                param.setItem_date(split[2]);
                break;
            default:
                break;
        }

        return GSON.toJson(param);
    }
    /**
     * Unlike its neighbours, this sends the fixed "38720" as magazine_id rather than resource_id.
     * It also sets small covers ("s") and use_article "0", and sends no platform.
     */
    public static String getSearchTimeParams(String pageNum, String pageLimit) {
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setMagazine_id("38720");
        param.setUse_article("0");
        param.setCover_format("s");
        param.setPage_limit( pageLimit);
        param.setNo_page_limit("1");
        param.setPage_num(pageNum );
        return GSON.toJson(param);
    }

    /**
     * Paged article download where the caller's min becomes page_limit. For example, pageNum "2"
     * with min "50" sends page_num "2" and page_limit "50". The resource id is the caller's here,
     * not the fixed literal, and no platform is set.
     */
    public static String downloadAllNewspaperArticleParam(String resourceId, String itemId, String pageNum, String min) {
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setResource_id(resourceId);
        param.setUse_magazine_info("1");
        param.setItem_id(itemId);
        param.setNo_page_limit("1");
        param.setPage_num(pageNum);
        param.setPage_limit(min);
        return GSON.toJson(param);
    }

    /**
     * Article detail body keyed by article_id with the caller's user id. getScanDetailsInfo builds
     * the same fields plus article_type.
     */
    public static String getNewsDetailsParamApi(String userId, String artId) {
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setArticle_id(artId);
        param.setPlatform(PLATFORM);
        param.setUser_id(userId);
        return GSON.toJson(param);
    }

    public static String getScanDetailsInfo(String userId, String artId, String articleType) {
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setArticle_id(artId);
        param.setPlatform(PLATFORM);
        param.setUser_id(userId);
        param.setArticle_type(articleType);
        return GSON.toJson(param);
    }

    /**
     * Comment page for an article. The int pageNum becomes text through String.valueOf (3 gives
     * "3"), and the page size is fixed at 50. The user id is read from AppInfoManager at call
     * time, not taken from an argument.
     */
    public static String getNewspaperArticleCommentList(String articleId, String articleClassType, int pageNum) {
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setPlatform(PLATFORM);
        param.setArticle_id(articleId);
        param.setArticleclass_type(articleClassType);
        param.setPage_num(String.valueOf(pageNum));
        param.setPage_limit("50");
        param.setUser_id(AppInfoManager.getUserId());
        return GSON.toJson(param);
    }

    /**
     * Comment action for newspaper articles with articleclass_type fixed at "1". comment_id is
     * always set, even when it is null or empty. doNewsArticleUserComment instead takes the class
     * type as an argument and sends comment_id only when it is non-empty.
     */
    public static String doNewspaperArticleUserComment(String userId, String articleId,
                                                       String actionType, String content, String
                                                               comment_id) {
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setPlatform(PLATFORM);
        //1:添加,2:更新,3:删除,4:删除回复
        param.setAction_type(actionType);
        param.setComment_id(comment_id);
        //文章ID
        param.setArticle_id(articleId);
        param.setArticleclass_type("1");
        param.setContent(content);
        param.setUser_id(userId);
        return GSON.toJson(param);
    }

    public static String doNewsArticleUserComment(String userId, String articleId, String articleClassType,
                                                  String actionType, String content, String
                                                          comment_id) {
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setPlatform(PLATFORM);
        //1:添加,2:更新,3:删除,4:删除回复
        param.setAction_type(actionType);
        // A null or "" id skips the setter, so an add action can leave the comment id out. Actions
        // that target an existing comment must pass the id here.
        if (!TextUtils.isEmpty(comment_id)) {
            param.setComment_id(comment_id);
        }
        //文章ID
        param.setArticle_id(articleId);
        param.setArticleclass_type(articleClassType);
        param.setContent(content);
        param.setUser_id(userId);
        return GSON.toJson(param);
    }

    /**
     * page_id is set to an explicit empty string. Unlike a field that is never set, "" is not
     * null, so Gson writes the key into the JSON with an empty value.
     */
    public static String getArticleReadSupport(String userId, String articleiD, String articleType) {
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setPlatform(PLATFORM);
        param.setUser_id(userId);
        param.setArticle_id(articleiD);
        param.setArticleclass_type(articleType);
        param.setPage_id("");
        return GSON.toJson(param);

    }

    //图片点赞
    public static String getNewspaperReadSupport(String userId, String articleiD, String articleType) {
        // Support request for an image. The article id goes into resource_id and the type argument
        // into operate_type. support_type and support_level are both fixed at "1", so this builder
        // cannot send the other support values. geScanReadSupport takes support_type as an
        // argument.
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setPlatform(PLATFORM);
        param.setUser_id(userId);
        param.setResource_id(articleiD);
        param.setOperate_type(articleType);
        //支持类型：0:取消,1:支持,-1:反对
        param.setSupport_type("1");
        //级别：1:一级,对资源有效
        param.setSupport_level("1");
        return GSON.toJson(param);

    }

    /**
     * Adds articleclass_type to the fields of the image variant above, with support_type still
     * fixed at "1". Java picks this overload when four strings are passed.
     */
    public static String getNewsReadSupport(String userId, String articleiD, String articleClassType, String articleType) {
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setPlatform(PLATFORM);
        param.setUser_id(userId);
        param.setResource_id(articleiD);
        param.setArticleclass_type(articleClassType);
        param.setOperate_type(articleType);
        //支持类型：0:取消,1:支持,-1:反对
        param.setSupport_type("1");
        //级别：1:一级,对资源有效
        param.setSupport_level("1");
        return GSON.toJson(param);

    }

    /**
     * Builds exactly the same fields as the five-argument getNewsReadSupport below, with
     * support_type taken from the caller.
     */
    public static String geScanReadSupport(String userId, String resId, String articleClassType, String articleType, String supportType) {
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setPlatform(PLATFORM);
        param.setUser_id(userId);
        param.setResource_id(resId);
        param.setArticleclass_type(articleClassType);
        param.setOperate_type(articleType);
        param.setSupport_type(supportType);
        //级别：1:一级,对资源有效
        param.setSupport_level("1");
        return GSON.toJson(param);

    }

    /**
     * Java picks this overload when five strings are passed. The supportType argument replaces the
     * fixed "1" used by the four-argument version.
     */
    public static String getNewsReadSupport(String userId, String resId, String articleClassType, String articleType, String supportType) {
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setPlatform(PLATFORM);
        param.setUser_id(userId);
        param.setResource_id(resId);
        param.setArticleclass_type(articleClassType);
        param.setOperate_type(articleType);
        param.setSupport_type(supportType);
        //级别：1:一级,对资源有效
        param.setSupport_level("1");
        return GSON.toJson(param);

    }

    /**
     * Collect toggle for newspaper articles with articleclass_type fixed at "1". The argument
     * named articleType is what goes into action_type.
     */
    public static String getNewspaperArticleCollect(String userId, String artid, String articleType) {
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setPlatform(PLATFORM);
        param.setUser_id(userId);
        //文章ID
        param.setArticle_id(artid);
        param.setArticleclass_type("1");
        //操作类型：1:收藏,2:取消收藏
        param.setAction_type(articleType);
        return GSON.toJson(param);
    }

    /**
     * Same as getNewspaperArticleCollect, except that the class type comes from the caller instead
     * of the fixed "1".
     */
    public static String getNewsArticleCollect(String userId, String artid, String articleClassType, String articleType) {
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setPlatform(PLATFORM);
        param.setUser_id(userId);
        //文章ID
        param.setArticle_id(artid);
        param.setArticleclass_type(articleClassType);
        //操作类型：1:收藏,2:取消收藏
        param.setAction_type(articleType);
        return GSON.toJson(param);
    }
    //杂志文章点赞(或取消点赞),收藏(或取消收藏)
    public static String getMagazineArticleCollect(String userId , String artid , String articleType){
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setPlatform(PLATFORM);
        param.setUser_id(userId);
        //文章ID
        param.setArticle_id(artid);
        // Class type "5" is the only value that makes this body differ from
        // getNewspaperArticleCollect.
        param.setArticleclass_type("5");
        //操作类型：1:收藏,2:取消收藏
        param.setAction_type(articleType);
        return GSON.toJson(param);
    }

    /**
     * Base for the newer builders: a new Param with only the two key fields set. Each call returns
     * a fresh object, so one builder's changes never reach another's result.
     */
    private static Param build() {
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        return param;
    }
    /**
     * Produces the same two key fields as build(). The profile builders below call it with true.
     */
    private static Param build(boolean use_https){
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        return param;
    }

    /**
     * Adds paging by concatenating with "", so 1 and 20 become "1" and "20". Zero or negative
     * values are not checked and go out as text such as "0" or "-5".
     */
    private static Param build(int page_num, int page_limit) {
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setPage_num(page_num + "");
        param.setPage_limit(page_limit + "");
        return param;
    }
    /**
     * Gives the same fields as build(int, int). getPersonMessageListParam is its only caller in
     * this class.
     */
    private static Param build(boolean use_https,int page_num, int page_limit){
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setPage_num(page_num + "");
        param.setPage_limit(page_limit + "");
        return param;

    }

    /**
     * String paging variant that stores the values exactly as given. A null page argument is
     * stored as null, and Gson then leaves that key out.
     */
    private static Param build(String page_num, String page_limit){
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setPage_num(page_num);
        param.setPage_limit(page_limit);
        return param;

    }
    /**
     * Returns the Param itself rather than JSON, so the caller serializes it. user_id is first set
     * to "" and then replaced by AppInfoManager.getUserId(), and only the second value reaches the
     * body. platform is the literal "2", which does not follow PLATFORM.
     */
    public static Param getAudioClassListParam() {
        Param param = build();
        param.setCover_format("s");
        param.setUser_id("");
        param.setPlatform("2");
        param.setUser_id(AppInfoManager.getUserId());
        return param;
    }

    /**
     * Paged list for the fixed column id "477", with display_position "2", has_article "1" and
     * small covers. getMagazinePushListParam builds the same fields, but takes the column id and
     * paging as strings from the caller.
     */
    public static Param getHotListenListParam(int page_num, int page_limit) {
        Param param = build(page_num, page_limit);
        param.setColumn_id("477");
        param.setDisplay_position("2");
        param.setHas_article("1");
        param.setCover_format("s");
        param.setUser_id(AppInfoManager.getUserId());
        return param;
    }

    public static Param getMagazinePushListParam(String column_id,String page_num, String page_limit) {
        Param param = build(page_num, page_limit);
        param.setColumn_id(column_id);
        param.setDisplay_position("2");
        param.setHas_article("1");
        param.setCover_format("s");
        param.setUser_id(AppInfoManager.getUserId());
        return param;
    }

    /**
     * Items of one class with medium covers ("m"), use_subitem_num "1" and int paging from
     * build(int, int).
     */
    public static Param getListenClassItemListParam(String classId,int page_num,int page_limit) {
        Param param = build(page_num, page_limit);
        param.setClass_id(classId);
        param.setCover_format("m");
        param.setUse_subitem_num("1");
        param.setUser_id(AppInfoManager.getUserId());
        return param;
    }
    /**
     * Items of one class with use_article "1". Unlike getListenClassItemListParam, no cover format
     * is sent.
     */
    public static Param getMagazineClassItemsParam(String classId,int page_num,int page_limit){
        Param param = build(page_num,page_limit);
        param.setClass_id(classId);
        param.setUse_article("1");
        param.setUser_id(AppInfoManager.getUserId());
        return param;
    }

    /**
     * user_id "0" is replaced on the next line, so the body carries AppInfoManager's id. use_https
     * goes out as the text "0" alongside small covers.
     */
    public static Param getMagazineClassParam(){
        Param param = build();
        param.setCover_format("s");
        param.setUse_https("0");
        param.setUser_id("0");
        param.setUser_id(AppInfoManager.getUserId());
        return param;
    }
    /**
     * Returns the bare build() Param, with only the two keys and no user id.
     */
    public static Param getListenClassList() {
        return build();
    }

    /**
     * The int item id becomes text by concatenation, so 42 becomes "42". Paging comes from
     * build(int, int).
     */
    public static Param getListenChpaterList(int item_id,int page_num, int page_limit) {
        Param param = build(page_num,page_limit);
        param.setItem_id(item_id+"");
        param.setUser_id(AppInfoManager.getUserId());
        return param;
    }

    public static Param getMagazineAudioList(int item_id, int page_num, int page_limit) {
        Param param = build(page_num, page_limit);
        param.setItem_id(item_id+"");
        param.setUser_id(AppInfoManager.getUserId());
        // LogUtils.e writes Param.toString() at error level on every call. The Param itself is
        // returned unchanged, with the same fields as getListenChpaterList.
        LogUtils.e(param.toString());
        return param;

    }

    /**
     * Asks for one item with use_pdf_path "1" and the current user id. It returns the Param
     * unserialized.
     */
    public static Param getMagaizneInfo(String item_id){
        Param param = build();
        param.setItem_id(item_id);
        param.setUse_pdf_path("1");
        param.setUser_id(AppInfoManager.getUserId());
        return param;
    }

    public static Param getMagazineArticlesListparamInfo(String item_id){
        Param param = build();
        param.setItem_id(item_id);
        //是否返回期刊内容：0: 否,1:是
        param.setUse_magazine_info("1");
        //是否输出分页信息：默认为0：0:否,1:是
        param.setNo_page_limit("1");
        param.setUser_id(AppInfoManager.getUserId());
        return param;
    }

    /**
     * Paged history of one magazine. Paging comes from build(int, int), and no_page_limit is
     * forced to "1".
     */
    public static Param getMagazineHistoryItemsParam(String magazine_id,int page_num,int page_limit){
        Param param = build(page_num,page_limit);
        param.setMagazine_id(magazine_id);
        //是否输出分页信息：默认为0：0:否,1:是
        param.setNo_page_limit("1");
        param.setUser_id(AppInfoManager.getUserId());
        return param;
    }

    /**
     * Year-level history of a magazine with use_article "1" and small covers. No paging is set,
     * unlike getMagazineHistoryItemsParam.
     */
    public static Param getMagazineHistoryItemsYearParam(String magazine_id){
        Param param = build();
        param.setMagazine_id(magazine_id);
        param.setUse_article("1");
        param.setCover_format("s");
        param.setUser_id(AppInfoManager.getUserId());
        return param;
    }

    public static Param getMagazineArticleCatelogParam(String itemId){
        Param param = build();
        param.setItem_id(itemId);
        param.setPlatform(PLATFORM);
        param.setUser_id(AppInfoManager.getUserId());
        return param;
    }

    

    /**
     * Builds the same fields as getMagazineArticleCatelogParam and also logs the Param at error
     * level through LogUtils before returning it.
     */
    public static Param getMagazineArticleListParam(String itemId){
        Param param = build();
        param.setItem_id(itemId);
        param.setPlatform(PLATFORM);
        param.setUser_id(AppInfoManager.getUserId());
        LogUtils.e(param.toString());
        return param;
    }

    /**
     * Page images of an item, with a cover format chosen by the caller, use_all_page "1" and
     * use_https "0". The imei field holds a fixed literal here, not the value PhoneUtils.getIMEI
     * returns in the login builders.
     */
    public static Param getMagazineOrigionImageListParam(String item_id , int page_num, int page_limit,String cover_format){
        Param param = build(page_num,page_limit);
        param.setItem_id(item_id);
        param.setCover_format(cover_format);
        param.setUse_all_page("1");
        param.setImei("testimei");
        param.setUse_https("0");
        param.setUser_id(AppInfoManager.getUserId());
        return param;
    }

    /**
     * Uses the literal platform "2" and small covers. getReadSelectMorePushListParam adds
     * column_id and int paging to the same fields.
     */
    public static Param getReadSelectPushSelectParam(){
        Param param = build();
        param.setPlatform("2");
        param.setCover_format("s");
        param.setUser_id(AppInfoManager.getUserId());
        return param;
    }

    public static Param getReadSelectMorePushListParam(String column_id,int page_num,int page_limit) {
        Param param = build(page_num, page_limit);
        param.setPlatform("2");
        param.setCover_format("s");
        param.setColumn_id(column_id);
        param.setUser_id(AppInfoManager.getUserId());
        return param;
    }

    /**
     * Paged personal messages returned as JSON rather than as a Param. It uses ANDROID_PLATFORM
     * and paging from build(boolean, int, int).
     */
    public static String getPersonMessageListParam(String userId, int page_num, int page_limit) {
        Param param = build(true, page_num, page_limit);
        param.setUser_id(userId);
        param.setPlatform(ANDROID_PLATFORM);
        param.setUser_id(AppInfoManager.getUserId());
        return GSON.toJson(param);
    }

    /**
     * Param form of an ad lookup. Unlike getAd, it sets no use_article and adds the current user
     * id.
     */
    public static Param getAdListParam(String ad_position_id) {
        Param param = build();
        param.setAd_position_id(ad_position_id);
        param.setUser_id(AppInfoManager.getUserId());
        return param;
    }
    public static Param getMagazineFragmentImageListParams(String item_id,String page_num){
        Param param = build();
        param.setItem_id(item_id);
        // The same page value is written to both page_number and page_num, so the body carries it
        // under two keys.
        param.setPage_number(page_num);
        param.setPage_num(page_num);
        param.setUser_id(AppInfoManager.getUserId());
        return param;
    }

    /**
     * From here the profile builders all use build(true) and ANDROID_PLATFORM and return JSON. The
     * user id comes from the caller unless stated otherwise.
     */
    public static String getAgeGroupListParams(String userId) {
        Param param = build(true);
        param.setUser_id(userId);
        param.setPlatform(ANDROID_PLATFORM);
        return GSON.toJson(param);
    }

    public static String getJobListParams() {
        Param param = build(true);
        param.setPlatform(ANDROID_PLATFORM);
        return GSON.toJson(param);
    }

    public static String changeNickNameParams(String userId, String nickName) {
        Param param = build(true);
        param.setPlatform(ANDROID_PLATFORM);
        param.setUser_id(userId);
        param.setNick_name(nickName);
        return GSON.toJson(param);
    }

    /**
     * Maps the display text to a code. Only the exact string "女" gives "0"; anything else gives
     * "1", including null, "" or surrounding spaces. equals is called on the literal, so a null
     * sex does not throw.
     */
    public static String changeSexParams(String userId, String sex) {
        Param param = build(true);
        param.setPlatform(ANDROID_PLATFORM);
        param.setUser_id(userId);
        param.setSex("女".equals(sex) ? "0" : "1");
        return GSON.toJson(param);
    }

    /**
     * Sends both the job id and the job name exactly as supplied. This method does not check that
     * the two belong together.
     */
    public static String changeJobParams(String userId, String jobName, String jobId) {
        Param param = build(true);
        param.setPlatform(ANDROID_PLATFORM);
        param.setUser_id(userId);
        param.setJob_id(jobId);
        param.setJob_name(jobName);
        return GSON.toJson(param);
    }

    /**
     * The age group value is sent in the user_tag field, not in a field of its own.
     */
    public static String changeAgeGroupParams(String userId, String ageGroup) {
        Param param = build(true);
        param.setPlatform(ANDROID_PLATFORM);
        param.setUser_id(userId);
        param.setUser_tag(ageGroup);
        return GSON.toJson(param);
    }

    public static String getAddressListParams(String userId) {
        Param param = build(true);
        param.setPlatform(ANDROID_PLATFORM);
        param.setUser_id(userId);
        return GSON.toJson(param);
    }

    /**
     * Address save body that puts addrId into operate_id, while the delete and set-default
     * builders put it into addr_id. The receiver's name goes into consignee, and the argument
     * spelled privince fills province.
     */
    public static String saveAddressParams(String userId, String addrId, String userName, String mobileNum, String privince, String city, String area, String address, String code) {
        Param param = build(true);
        param.setPlatform(ANDROID_PLATFORM);
        param.setUser_id(userId);
        param.setOperate_id(addrId);
        param.setConsignee(userName);
        param.setPhone(mobileNum);
        param.setProvince(privince);
        param.setCity(city);
        param.setArea(area);
        param.setAddress(address);
        param.setCode(code);
        return GSON.toJson(param);
    }

    public static String deleteAddressParams(String userId, String addrId) {
        Param param = build(true);
        param.setPlatform(ANDROID_PLATFORM);
        param.setUser_id(userId);
        param.setAddr_id(addrId);

//        1:设置为默认地址,2:删除
        param.setOperate_type("2");
        return GSON.toJson(param);
    }

    /**
     * Differs from deleteAddressParams only in operate_type "1". Both builders share addr_id and
     * the code list in the comment above.
     */
    public static String setDefaultAddressParams(String userId, String addrId) {
        Param param = build(true);
        param.setPlatform(ANDROID_PLATFORM);
        param.setUser_id(userId);
        param.setAddr_id(addrId);

//        1:设置为默认地址,2:删除
        param.setOperate_type("1");
        return GSON.toJson(param);
    }

    /**
     * The user id is not an argument. Each call creates a PersonSharedPreferences over
     * App.getmContext() and reads the stored id, so whatever is stored at call time is sent.
     */
    public static String activationByCodeParams(String code) {
        Param param = build(true);
        param.setPlatform(ANDROID_PLATFORM);
        param.setUser_id(new PersonSharedPreferences(App.getmContext()).getUserId());
        param.setCode(code);
        return GSON.toJson(param);
    }

    public static String getReadMessageParams(String userId, String messageId) {
        Param param = build(true);
        param.setPlatform(ANDROID_PLATFORM);
        param.setUser_id(userId);
        param.setMessage_id(messageId);
        param.setUser_id(AppInfoManager.getUserId());
        return GSON.toJson(param);
    }

    /**
     * Authentication submit body. The address parts fill birthprovince, birthcity, birthzone and
     * birthstreet, and the company name fills corporation. doNewIdentificationAction builds the
     * same fields, starting from a bare Param with PLATFORM.
     */
    public static String getSubmitAuthenticationParams(String userId, String realName, String mobileNum,
                                                       String province, String city, String area, String address,
                                                       String companyName, String department, String jobName) {
        Param param = build(true);
        param.setPlatform(ANDROID_PLATFORM);
        param.setUser_id(userId);
        param.setReal_name(realName);
        param.setMobile(mobileNum);
        param.setBirthprovince(province);
        param.setBirthcity(city);
        param.setBirthzone(area);
        param.setBirthstreet(address);
        param.setCorporation(companyName);
        param.setDepartment(department);
        param.setJob_name(jobName);
        return GSON.toJson(param);
    }

    /**
     * 获取当前用户的认证信息
     *
     * @param userId 用户id
     * @return 返回值
     */
    public static String getAuthenticationInfoParams(String userId) {
        Param param = build(true);
        param.setPlatform(ANDROID_PLATFORM);
        param.setUser_id(userId);
        return GSON.toJson(param);
    }

    /**
     * 获取当前用户的收藏信息
     *
     * @param userId      用户id
     * @param pageNum     页码
     * @param pageLimit   页数
     * @param ArticleType 收藏分类
     * @return 返回值
     */
    public static String getCollectDataParams(String userId, int pageNum, int pageLimit, String ArticleType) {
        // Paging ints become text through String.valueOf, so 2 and 10 give "2" and "10". The
        // collect category goes into article_type.
        Param param = build(true);
        param.setPlatform(ANDROID_PLATFORM);
        param.setUser_id(userId);
        param.setPage_num(String.valueOf(pageNum));
        param.setPage_limit(String.valueOf(pageLimit));
        param.setArticle_type(ArticleType);
        return GSON.toJson(param);
    }

    /**
     * 获取我的评论列表
     *
     * @param userId    用户id
     * @param pageNum   页码
     * @param pageLimit 页数
     * @return 返回值
     */
    public static String getPersonCommentListParam(String userId, int pageNum, int pageLimit) {
        Param param = build(true);
        param.setPlatform(ANDROID_PLATFORM);
        param.setUser_id(userId);
        param.setPage_num(String.valueOf(pageNum));
        param.setPage_limit(String.valueOf(pageLimit));
        return GSON.toJson(param);
    }

    /**
     * The id goes into magazine_article_id, not into article_id as in the other article builders.
     */
    public static String getMagazineArticleInfo(String artId) {
        Param param = build();
        param.setMagazine_article_id(artId);
        param.setUser_id(AppInfoManager.getUserId());
        return GSON.toJson(param);
    }


    /**
     * 获取热搜荐词
     *
     * @return 返回值
     */
    public static String getSearchHotRecommendParams() {
        // Fixed first page of ten entries, with no user id and no platform.
        Param param = build();
        param.setPage_num("1");
        param.setPage_limit("10");
        return GSON.toJson(param);
    }

    /**
     * 获取搜索结果
     *
     * @param userId    用户id
     * @param keyword   关键词
     * @param pageNum   页码
     * @param pageLimit 页数
     * @return 返回值
     */
    public static String getSearchParams(String userId, String keyword, int pageNum, int pageLimit) {
        // The keyword is passed through unchanged. With HTML escaping off, characters such as & or
        // < reach the JSON literally, escaped only where JSON requires it.
        Param param = build();
        param.setUser_id(userId);
        param.setKeyword(keyword);
        param.setPage_num(String.valueOf(pageNum));
        param.setPage_limit(String.valueOf(pageLimit));
        return GSON.toJson(param);
    }


    /**
     * 通用版时政新闻Type数据
     *
     * @param userId 用户id
     * @return 返回值
     */
    public static String getNewsTypeParams(String userId) {
        // version is fixed at "1" alongside the caller's user id and PLATFORM.
        Param param = build();
        param.setUser_id(userId);
        param.setPlatform(PLATFORM);
        param.setVersion("1");
        return GSON.toJson(param);
    }

    /**
     * 通用版时政新闻获取部分数据
     *
     * @param categoryId    资源分类ID
     * @param resourceType  资源分类 0-小编精选  1-pgc 2-每日一题  3-专题 4-时政新闻 5-行业新闻
     * @param pageNum       页码
     * @param pageLimit     每页数
     * @return 返回值
     */
    public static String getNewsDataParams(String categoryId, String resourceType, int pageNum, int pageLimit) {
        Param param = build();
        param.setPlatform(PLATFORM);
        //资源分类ID
        param.setCategory_id(categoryId);
        //资源分类 0-小编精选  1-pgc 2-每日一题  3-专题 4-时政新闻 5-行业新闻
        param.setResource_type(resourceType);
        //分页
        param.setPage_num(String.valueOf(pageNum));
        param.setPage_limit(String.valueOf(pageLimit));
        // The user id here comes from AppInfoManager, not from an argument, unlike
        // getNewsTypeParams.
        param.setUser_id(AppInfoManager.getUserId());
        return GSON.toJson(param);
    }

    /**
     *  我的群组
     * @param userId
     * @return
     */
    public static String getGroupList(String userId) {
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        //分页
        param.setPage_num(String.valueOf(20));
        param.setPage_limit(String.valueOf(20));
        param.setNo_page_limit("1");
        param.setUser_id(userId);
        return GSON.toJson(param);
    }

    /**
     *  获取会议活动列表
     * @param userId
     * @param pageNum
     * @return
     */
    public static String getMeetingActivityList(String userId, int pageNum,int listType) {
        // The ints pageNum and listType become text through String.valueOf. The page size is fixed
        // at 10 with no_page_limit "0".
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setPage_num(String.valueOf(pageNum));
        param.setPage_limit("10");
        param.setNo_page_limit("0");
        param.setUser_id(userId);
        param.setPlatform(PLATFORM);
        param.setList_type(String.valueOf(listType));

        return GSON.toJson(param);
    }

    /**
     *  获取会议功能
     * @param userId
     * @return
     */
    public static String getMeetingFunctionParams(String userId,int meetingId) {
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setUser_id(userId);
        param.setPlatform(PLATFORM);
        param.setMeeting_id(String.valueOf(meetingId));
        return GSON.toJson(param);
    }

    /**
     *  获取会议提醒列表
     * @param meetingId 会议id
     * @return
     */
    public static String getMeetingNoticeListParams(int meetingId) {
        // Sends only the keys and meeting_id. getMeetingSchemaListParams builds an identical body.
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setMeeting_id(String.valueOf(meetingId));
        return GSON.toJson(param);
    }

    /**
     *  会议报名
     * @param userId
     * @return
     */
    public static String getMeetingSignUp(String userId ,int meetingId) {
        // Builds a body identical to getMeetingFunctionParams: the keys, user id, platform and
        // meeting id.
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setUser_id(userId);
        param.setPlatform(PLATFORM);
        param.setMeeting_id(String.valueOf(meetingId));
        return GSON.toJson(param);
    }

    /**
     *  获取会议日程列表(统一接口)
     * @param meeting_id
     * @return
     */
    public static String getMeetingSchemaListParams(int meeting_id) {
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setMeeting_id(String.valueOf(meeting_id));
        return GSON.toJson(param);
    }

    /**
     *  获取会议投票
     * @param userId
     * @return
     */
    public static String getMeetingVoteParams(String userId ,int meetingId,int v_id) {
        // v_id is written into style as decimal text, so -1 becomes "-1" and 3 becomes "3". Paging
        // is fixed at page 1 with 10 per page and no_page_limit "1".
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setUser_id(userId);
        param.setPlatform(PLATFORM);
        param.setPage_num("1");
        param.setPage_limit("10");
        param.setNo_page_limit("1");
        //vote_id != -1 时,style 不能为空
        param.setStyle(String.valueOf(v_id));
        param.setMeeting_id(String.valueOf(meetingId));
        return GSON.toJson(param);
    }

    /**
     *  获取会议广告Banner
     * @param userId
     * @return
     */
    public static String getMeetingBannerParams(String userId,String id) {
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setAd_position_id(id);
        param.setUser_id(userId);
        param.setPlatform(PLATFORM);
        return GSON.toJson(param);
    }

    /**
     * The shop-side builders such as this one use app_platform "1" instead of platform and return
     * the Param unserialized.
     */
    public static Param getUserAccountInfo(){
        Param param=build();
        param.setUser_id(AppInfoManager.getUserId());
        param.setApp_platform("1");
        return param;
    }

    public static Param getGoodsDetail(String goodsId){
        Param param=build();
        param.setGoods_id(goodsId);
        param.setApp_platform("1");
        return param;
    }

    public static Param getUserCreditsGoodsOrder(String goodsId){
        Param param=build();
        param.setGoods_id(goodsId);
        param.setUser_id(AppInfoManager.getUserId());
        return param;
    }

    /**
     * isusable is passed through into is_usable. The int paging becomes text by concatenation, and
     * no_page_limit is "0".
     */
    public static Param getShopCreditsList(int pageNum,int pageLimit,String isusable){
        Param param=build();
        param.setUser_id(AppInfoManager.getUserId());

        param.setPage_num(pageNum+"");
        param.setPage_limit(pageLimit+"");
        param.setNo_page_limit("0");
        param.setApp_platform("1");
        param.setIs_usable(isusable);
        return param;
    }


    /**
     *  会议投票提交
     * @param userId
     * @return
     */
    public static String postMeetingSurveyParams(String userId ,int meetingId,int v_id,String property,String vid) {
        // Takes two vote identifiers. The int v_id becomes style, as in getMeetingVoteParams,
        // while the string vid becomes the v_id field. property goes into property_values
        // unchanged.
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setUser_id(userId);
        param.setPlatform(PLATFORM);
        //vote_id != -1 时,style 不能为空
        param.setStyle(String.valueOf(v_id));
        param.setV_id(vid);
        param.setMeeting_id(String.valueOf(meetingId));
        param.setProperty_values(property);
        return GSON.toJson(param);
    }

    /**
     *  会议成员
     * @param userId
     * @return
     */
    public static String getMeetingMembers(String userId ,int meetingId,int page_num) {
        // Member list for a meeting with the page size fixed at 12 and no_page_limit "0".
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setUser_id(userId);
        param.setPlatform(PLATFORM);
        param.setPage_limit("12");
        param.setNo_page_limit("0");
        param.setPage_num(String.valueOf(page_num));
        param.setMeeting_id(String.valueOf(meetingId));
        return GSON.toJson(param);
    }

    /**
     * Sends only the meeting and paging, with no user id. The page size is fixed at 10.
     */
    public static String getMeetingFilesParams(int meetingId, int pageNum){
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setPlatform(PLATFORM);
        param.setPage_num(String.valueOf(pageNum));
        param.setPage_limit("10");
        param.setNo_page_limit("0");
        param.setMeeting_id(String.valueOf(meetingId));
        return GSON.toJson(param);
    }

    /**
     *  WebSocket获取当前用户的信息
     * @param meetingId 会议id
     * @return
     */
    public static String getSketchUserInfo(String meetingId,String userId){
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setPlatform(PLATFORM);
        param.setMeeting_id(meetingId);
        param.setUser_id(userId);
        return GSON.toJson(param);
    }

    /**
     * Same fields as getSketchUserInfo, but keyed by group_id instead of meeting_id.
     */
    public static String getCommunicationUserInfo(String groupId,String userId){
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setPlatform(PLATFORM);
        param.setGroup_id(groupId);
        param.setUser_id(userId);
        return GSON.toJson(param);
    }

    /**
     *  发表交流评论
     * @param meetingId 会议id
     * @return
     */
    public static String doCommunicationComment(String meetingId,String userId,String content){
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setPlatform(PLATFORM);
        param.setMeeting_id(meetingId);
        param.setUser_id(userId);
        param.setContent(content);
        return GSON.toJson(param);
    }

    /**
     * type is passed through unchanged; the comment below lists the values it accepts.
     */
    public static String getCommunicationSupport(String meetingId,String userId,String type){
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setPlatform(PLATFORM);
        param.setMeeting_id(meetingId);
        param.setUser_id(userId);
        //type：1:点赞,-1:取消点赞
        param.setType(type);
        return GSON.toJson(param);
    }

    /**
     *  WebSocket获取会议随手拍历史记录
     * @param meetingId 会议id
     * @return
     */
    public static String getSketchHistory(String meetingId,String userId,String messageId){
        // History page with last_id set to the given message id and page_limit fixed at 12. No
        // page_num is sent.
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setPlatform(PLATFORM);
        param.setMeeting_id(meetingId);
        param.setUser_id(userId);
        param.setLast_id(messageId);

        param.setPage_limit("12");
        return GSON.toJson(param);
    }

    /**
     *  WebSocket获取交流群历史记录
     * @return
     */
    public static String getCommunicationHistory(String meetingId,String userId,String messageId){
        // The argument named meetingId is placed in group_id, not meeting_id. The page size is 10
        // here, not the 12 used by getSketchHistory.
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setPlatform(PLATFORM);
        param.setGroup_id(meetingId);
        param.setUser_id(userId);
        param.setLast_id(messageId);

        param.setPage_limit("10");
        return GSON.toJson(param);
    }

    public static String getCommunicationList(String meetingId,String page_num,String page_limit){
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setPlatform(PLATFORM);
        param.setMeeting_id(meetingId);

        param.setPage_limit(page_limit);
        param.setPage_num(page_num);
        return GSON.toJson(param);
    }

    public static String getFlockIdentity(String groupId){
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setGroup_id(groupId);
        return GSON.toJson(param);
    }

    public static String getGroupUserApply(String userId, int groupId){
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setPlatform(PLATFORM);
        param.setUser_id(userId);
        // The int group id is turned into text with String.valueOf before it is stored.
        param.setGroup_id(String.valueOf(groupId));
        return GSON.toJson(param);
    }

    public static String getGroupMessageList(int groupId,int page_num ,int page_limit){
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setGroup_id(String.valueOf(groupId));
        param.setPage_num(String.valueOf(page_num));
        param.setPage_limit(String.valueOf(page_limit));
        return GSON.toJson(param);
    }

    /**
     *  历史会议
     * @param userId
     * @return
     */
    public static String getMeetingHistoryParams(String userId ,int page_num) {
        // Past meetings, paged 10 at a time with no_page_limit "0".
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setUser_id(userId);
        param.setPlatform(PLATFORM);
        param.setPage_num(String.valueOf(page_num));
        param.setPage_limit("10");
        param.setNo_page_limit("0");
        return GSON.toJson(param);
    }

    /**
     *  获取会议二次认证信息
     * @return
     */
    public static String getMeetingSecondAuthInfoParams(String userId ,String meeting_id) {
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setUser_id(userId);
        param.setMeeting_id(meeting_id);
        return GSON.toJson(param);
    }

    public static String getNewspaperAdBusinessInfo(String userId) {
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setUser_id(userId);
        return GSON.toJson(param);
    }

    /**
     * Param with only the keys and the current user id from AppInfoManager.
     */
    public static Param getUserCreditsTask(){
        Param param = build();
        param.setUser_id(AppInfoManager.getUserId());
        return param;
    }

    /**
     *
     * @param user_id
     * @param user_name 收货人的用户名
     * @param phone 收货人的手机号
     * @param province 省
     * @param city 市
     * @param area 区
     * @param address 详细地址
     * @param code 邮政编码
     * @param is_add 增加收件人信息是否能被ｓｈｏｐ作为默认收件人 0　否　1　是
     * @return
     */
    public static Param editShopUserAddress(String user_id,String user_name,
                                            String phone,String province,String city,
                                            String area,String address,String code,String is_add){
        // The receiver's name goes into user_name here, while getSubscribeOrderCreateInfo writes
        // it into name. is_add is passed through as given.
        Param param = build();

        param.setUser_id(AppInfoManager.getUserId());
        param.setUser_name(user_name);
        param.setPhone(phone);
        param.setProvince(province);
        param.setCity(city);
        param.setArea(area);
        param.setAddress(address);
        // A null or empty postal code is skipped, so the body leaves the code key out rather than
        // sending "".
        if (!TextUtils.isEmpty(code)){
            param.setCode(code);
        }
        param.setIs_add(is_add);
        return param;
    }

    public static Param getUserGoodsOrderList(int page_num){
        Param param = build();
        param.setUser_id(AppInfoManager.getOldUserId());
        param.setApp_platform("1");
        param.setPage_limit("20");
        param.setPage_num(String.valueOf(page_num));
        param.setUser_id(AppInfoManager.getUserId());
        return param;
    }

    public static Param  doExchangeGoods(String goodsId,String addId,int totalNum){
        Param param = build();
        param.setUser_id(AppInfoManager.getOldUserId());
        param.setGoods_id(goodsId);
        param.setAddress_id(addId);
        param.setApp_platform("1");
        // totalNum becomes text by concatenation, so 2 gives "2". addId fills address_id.
        param.setTotal_num(totalNum+"");
        param.setUser_id(AppInfoManager.getUserId());
        return param;
    }

    public static Param getUserGoodsDetail(String order_id){
        Param param = build();
        param.setUser_id(AppInfoManager.getUserId());
        param.setOrder_id(order_id);
        param.setApp_platform("1");
        return param;
    }

    /**
     * Page size is fixed at 20 with no_page_limit "0" and app_platform "1".
     */
    public static Param getUserIntegralDetailList(int pageNum){
        Param param = build();
        param.setUser_id(AppInfoManager.getUserId());
        param.setPage_limit("20");
        param.setPage_num(String.valueOf(pageNum));
        param.setNo_page_limit("0");
        param.setApp_platform("1");
        return param;
    }

    /**
     *  获取评论页面
     * @param userId
     * @return
     */
    public static String getCommentPaperListParams(String userId,String sort,int page_num ,int pageLimit) {
        Param param = build();
        param.setResource_id("38720");
        param.setPlatform(PLATFORM);
        //是否返回期刊内容：0: 否,1:是
        param.setUse_magazine_info("1");
        param.setUser_id(userId);
        // sort is already a String, so String.valueOf returns it as it is. A null sort, however,
        // becomes the four-letter text "null" instead of an absent field.
        param.setSort(String.valueOf(sort));
        param.setPage_num(String.valueOf(page_num));
        param.setPage_limit(String.valueOf(pageLimit));
        return GSON.toJson(param);
    }
    /**
     *  获取选题列表
     * @param userId
     * @return
     */
    public static String getChoseTopicListParams(String userId,String articleType,int page_num ,int pageLimit) {
        // getChoseTopicListParams, getSuggestListParams and getOfficeStyleListParams build
        // identical bodies. Only the articleType the caller passes tells them apart.
        Param param = build();
        param.setUser_id(userId);
        param.setArticle_type(articleType);
        param.setPage_num(String.valueOf(page_num));
        param.setPage_limit(String.valueOf(pageLimit));
        return GSON.toJson(param);
    }

    /**
     *  获取人大之声建议列表
     * @param userId
     * @return
     */
    public static String getSuggestListParams(String userId,String articleType,int page_num ,int pageLimit) {
        Param param = build();
        param.setUser_id(userId);
        param.setArticle_type(articleType);
        param.setPage_num(String.valueOf(page_num));
        param.setPage_limit(String.valueOf(pageLimit));
        return GSON.toJson(param);
    }

    /**
     *  获取机关风采列表
     * @param userId
     * @return
     */
    public static String getOfficeStyleListParams(String userId,String articleType,int page_num ,int pageLimit) {
        Param param = build();
        param.setUser_id(userId);
        param.setArticle_type(articleType);
        param.setPage_num(String.valueOf(page_num));
        param.setPage_limit(String.valueOf(pageLimit));
        return GSON.toJson(param);
    }

    /**
     *  提交会议二次认证信息
     * @param userId
     * @param meeting_id
     * @return
     */
    public static String getMeetingSecondAuthSubmitParams(String userId, String meeting_id, String info,int auth) {
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setUser_id(userId);
        // auth is sent as text in need_second_authentication, so 1 becomes "1". info goes through
        // unchanged.
        param.setNeed_second_authentication(String.valueOf(auth));
        param.setInfo(info);
        param.setMeeting_id(meeting_id);
        return GSON.toJson(param);
    }

    public static String getPrefectListParams(String userId) {
        Param param = build();
        param.setUser_id(userId);
        param.setPlatform(PLATFORM);
        // setIs_new takes the int 1, not a string, unlike the other flags in this class.
        param.setIs_new(1);
        return GSON.toJson(param);
    }

    /**
     *  提交认证信息
     * @param userId
     * @return
     */
    public static String doNewIdentificationAction(String userId,
                                                   String realName,
                                                   String mobileNum,
                                                   String province,
                                                   String city,
                                                   String area,
                                                   String address,
                                                   String companyName,
                                                   String department,
                                                   String jobName) {
        // Builds the same fields as getSubmitAuthenticationParams, but from a bare Param with
        // PLATFORM rather than build(true) with ANDROID_PLATFORM.
        Param param = new Param();
        param.setApp_key(APP_KEY);
        param.setIdentify_key(IDENTIFY_KEY);
        param.setPlatform(PLATFORM);
        param.setUser_id(userId);
        param.setReal_name(realName);
        param.setMobile(mobileNum);
        param.setBirthprovince(province);
        param.setBirthcity(city);
        param.setBirthzone(area);
        param.setBirthstreet(address);
        param.setCorporation(companyName);
        param.setDepartment(department);
        param.setJob_name(jobName);
        return GSON.toJson(param);
    }

    /**
     *  媒体平台列表
     * @param page_num 页码
     * @param page_limit 页数
     * @return
     */
    public static String getMediaPlatformParams(int page_num,int page_limit) {
        Param param = build();
        param.setPlatform(PLATFORM);
        param.setPage_num(String.valueOf(page_num));
        param.setPage_limit(String.valueOf(page_limit));
        return GSON.toJson(param);
    }

    /**
     * 获取文章点赞收藏信息
     *
     * @param userId    用户id
     * @param articleId 文章id
     */
    public static String getSuggestDetailParams(String userId,String articleId){
        Param param = build();
        param.setPlatform(PLATFORM);
        param.setUser_id(userId);
        param.setArticle_id(articleId);
        return GSON.toJson(param);
    }

    /**
     * 获取当前用户类型列表
     */
    public static String getIndustryNewsTypeParams(String userId){
        Param param = build();
        param.setPlatform(PLATFORM);
        param.setUser_id(userId);
        return GSON.toJson(param);
    }

    /**
     * 获取当前专区内的列表
     */
    public static String getCPPCCDetailParams(String userId,String articleId){
        // The argument named articleId is sent as zone_id.
        Param param = build();
        param.setPlatform(PLATFORM);
        param.setUser_id(userId);
        param.setZone_id(articleId);
        return GSON.toJson(param);
    }

    /**
     * 获取专区内的文章详情
     */
    public static String getCPPCCArticleDetailParams(String userId ,String zoneId,String articleId){
        // zoneId fills zone_id and articleId fills zone_article_id.
        Param param = build();
        param.setPlatform(PLATFORM);
        param.setUser_id(userId);
        param.setZone_id(zoneId);
        param.setZone_article_id(articleId);
        return GSON.toJson(param);
    }

    /**
     * 获取广告位
     */

    public static String getBannerAdListParams(String articleId){
        // Like getAd, this sets use_article to "1" and adds platform. The argument named articleId
        // is the ad position id.
        Param param = build();
        param.setPlatform(PLATFORM);
        param.setAd_position_id(articleId);
        param.setUse_article("1");
        return GSON.toJson(param);
    }

    public static void doUpdatePassword(String oldpassword, String newpassword, String userId) {
        build();
    }

    public static String getSubscribeOrderInfo(String tOken,String num) {
        // The token goes into the TOKEN field and num into activity_type.
        Param param = build();
        param.setPlatform(PLATFORM);
        param.setTOKEN(tOken);
        param.setActivity_type(num);
        return GSON.toJson(param);
    }

    public static String getSubscribeOrderGoodInfo(String tOken,String actId) {
        // Same token field as getSubscribeOrderInfo, with act_id in place of activity_type.
        Param param = build();
        param.setPlatform(PLATFORM);
        param.setTOKEN(tOken);
        param.setAct_id(actId);
        return GSON.toJson(param);
    }


    /**
     * 行业新闻获取部分数据
     *
     * @param userId        用户id
     * @param resourceId    资源ID
     * @param categoryId    资源分类ID
     * @param pageNum       页码
     * @param pageLimit     每页数
     * @return 返回值
     */
    public static String getIndustryNewsDataParams(String userId,String resourceId,String categoryId, int pageNum, int pageLimit) {
        Param param = build();
        param.setPlatform(PLATFORM);
        param.setUser_id(userId);
        //资源ID
        param.setResource_id(resourceId);
        //资源分类ID
        param.setCategory_id(categoryId);
        //分页
        param.setPage_num(String.valueOf(pageNum));
        param.setPage_limit(String.valueOf(pageLimit));
        return GSON.toJson(param);
    }

    /**
     * 激活活动列表
     *
     * @param userId        用户id
     * @return 返回值
     */
    public static String getActivationListParams(String userId) {
        Param param = build();
        param.setPlatform(PLATFORM);
        param.setUser_id(userId);
        //封面格式（m:中图，s疏图）
        param.setCover_format("m");
        return GSON.toJson(param);
    }

    /**
     * 定期杂志活动创建订单地址
     *
     *  @param user_id 如果是认证会员，传入用户ID即可。
     *                如果是免费用户，传入IMEI，不走提交收货地址页面
     *                如果是领取认证会员资格，传递用户手机号码。
     *  @param goods_id 商品的ID
     *  @param goods_num 商品的份数
     *  @param order_type 订单类型：0:定期杂志,1:阅读卡
     *  @param user_name 收件人名字
     *  @param phone 收件人手机号码
     *  @param province 省
     *  @param city 市
     *  @param area 区
     *  @param address 收货人具体地址
     * @param address_id 地址id
     */
    public static String getSubscribeOrderCreateInfo(String user_id, String goods_id,
                                                     String goods_num, String order_type,
                                                     String user_name, String phone,
                                                     String province, String city,
                                                     String area, String address,String address_id) {
        // goods_num and order_type are stored as the caller's strings. The receiver name is
        // written to name, and both the address parts and address_id are sent.
        Param param = build();
        param.setPlatform(PLATFORM);
        param.setUser_id(user_id);
        param.setGoods_id(goods_id);
        param.setGoods_num(goods_num);
        param.setOrder_type(order_type);
        param.setName(user_name);
        param.setPhone(phone);
        param.setProvince(province);
        param.setCity(city);
        param.setArea(area);
        param.setAddress(address);
        param.setAddress_id(address_id);
        return GSON.toJson(param);
    }

    /**
     * 根据激活码激活
     *
     * @param userId        用户id
     * @return 返回值
     */
    public static String getActivationByCodeAndInfoParams(String userId, String code,
                                                          String realName, String phone,
                                                          String companyName, String address,
                                                          String registerInfo) {
        // The company name is stored in department and registerInfo in the imei field.
        Param param = build();
        param.setPlatform(PLATFORM);
        param.setUser_id(userId);
        //激活码
        param.setCode(code);
        //真实姓名
        param.setReal_name(realName);
        //手机号
        param.setMobile(phone);
        //公司
        param.setDepartment(companyName);
        //地址
        param.setAddress(address);
        param.setImei(registerInfo);
        return GSON.toJson(param);
    }


    /**
     * 我的投票列表
     *
     * @param userId        用户id
     * @param pageNum       页码
     * @param pageLimit     页数
     * @return 返回值
     */
    public static String getVoteActionListParams(String userId, int pageNum, int pageLimit) {
        Param param = build();
        param.setPlatform(PLATFORM);
        param.setUser_id(userId);
        param.setPage_num(String.valueOf(pageNum));
        param.setPage_limit(String.valueOf(pageLimit));
        return GSON.toJson(param);
    }

    /**
     * 推荐活动关联活动列表
     *
     * @param userId        用户id
     * @param activityId    活动id
     * @param pageNum       页码
     * @param pageLimit     页数
     * @return 返回值
     */
    public static String getVoteAboutListParams(String userId, String activityId, int pageNum, int pageLimit) {
        // activityId goes into activity_id here, while getVoteDetailParams puts its activityId
        // into vote_id.
        Param param = build();
        param.setPlatform(PLATFORM);
        param.setUser_id(userId);
        param.setActivity_id(activityId);
        param.setPage_num(String.valueOf(pageNum));
        param.setPage_limit(String.valueOf(pageLimit));
        return GSON.toJson(param);
    }

    /**
     * 投票详情
     *
     * @param userId        用户id
     * @param activityId    投票活动id
     * @param pageNum       页码
     * @param pageLimit     页数
     * @return 返回值
     */
    public static String getVoteDetailParams(String userId, String activityId, int pageNum, int pageLimit) {
        Param param = build();
        param.setPlatform(PLATFORM);
        param.setUser_id(userId);
        param.setVote_id(activityId);
        param.setPage_num(String.valueOf(pageNum));
        param.setPage_limit(String.valueOf(pageLimit));
        return GSON.toJson(param);
    }

    /**
     * 活动列表
     *
     * @param userId        用户id
     * @param voteId        投票活动id
     * @param isRank        是否需要排行 0：否 1：是
     * @param pageNum       页码
     * @param pageLimit     页数
     * @return 返回值
     */
    public static String getVoteDetailListParams(String userId, String voteId,String isRank, int pageNum, int pageLimit) {
        Param param = build();
        param.setPlatform(PLATFORM);
        param.setUser_id(userId);
        param.setVote_id(voteId);
        param.setIs_rank(isRank);
        param.setPage_num(String.valueOf(pageNum));
        param.setPage_limit(String.valueOf(pageLimit));
        return GSON.toJson(param);
    }

    /**
     * 企业投票排行榜单个公司信息获取
     *
     * @param userId        用户id
     * @param manageId      排行版的id
     * @return 返回值
     */
    public static String getVoteCompanyInfoParams(String userId, String manageId) {
        Param param = build();
        param.setPlatform(PLATFORM);
        param.setUser_id(userId);
        param.setManage_id(manageId);
        return GSON.toJson(param);
    }

    /**
     * 投票页面投票接口
     *
     * @param userId        用户id
     * @param manageId      排行版的id
     * @return 返回值
     */
    public static String voteForCompanyParams(String userId,String voteId, String manageId) {
        // Adds vote_id to the fields of getVoteCompanyInfoParams, so the body names both the vote
        // and the ranking entry.
        Param param = build();
        param.setPlatform(PLATFORM);
        param.setUser_id(userId);
        param.setVote_id(voteId);
        param.setManage_id(manageId);
        return GSON.toJson(param);
    }

    /**
     * 根据信息激活
     *
     * @param userId        用户id
     * @return 返回值
     */
    public static String activationByInfoParams(String userId, String realName, String phone,
                                                String companyName, String address) {
        // Same fields as getActivationByCodeAndInfoParams, without code and imei.
        Param param = build();
        param.setPlatform(PLATFORM);
        param.setUser_id(userId);
        //真实姓名
        param.setReal_name(realName);
        //手机号
        param.setMobile(phone);
        //公司
        param.setDepartment(companyName);
        //地址
        param.setAddress(address);
        return GSON.toJson(param);
    }


    /**
     * 我的建议列表
     *
     * @param userId        用户id
     * @param pageNum       页码
     * @param pageLimit     页数
     * @return 返回值
     */
    public static String getAdviceListParams(String userId, int pageNum, String pageLimit) {
        // pageNum is an int turned into text by String.valueOf, while pageLimit is a String stored
        // as is.
        Param param = build();
        param.setPlatform(PLATFORM);
        param.setUser_id(userId);
        param.setPage_num(String.valueOf(pageNum));
        param.setPage_limit(pageLimit);
        return GSON.toJson(param);
    }

    /**
     * 播放音频统计
     *
     * @param itemId     音频Id
     * @param http_file_name       音频地址
     * @return 返回值
     */
    public static String chapterPlayCountParam(String itemId, String http_file_name) {
        // Sends only the keys, the item id and the file name, with no user id or platform.
        Param param = build();
        param.setItem_id(itemId);
        param.setHttp_file_name(http_file_name);
        return GSON.toJson(param);
    }


    /**
     * 更换或绑定手机
     *
     * @param userId    用户id
     * @param phone     手机号
     * @param code       验证码
     * @return 返回值
     */
    public static String getUpdateOrBindPhone(String userId,String phone, String code) {
        // The phone goes into mobile_num and the code into sms_code, the same keys the SMS
        // builders above use.
        Param param = build();
        param.setMobile_num(phone);
        param.setSms_code(code);
        param.setUser_id(userId);
        return GSON.toJson(param);
    }

    /**
     * 修改密码
     *
     * @param oldPassword     旧密码
     * @param password       新密码
     * @return 返回值
     */
    public static String getUpdatePassword(String userId,String oldPassword, String password) {
        // The new password is hashed and encoded once, and that same string fills both
        // first_new_password and second_new_password. The old password is processed on its own
        // into old_password.
        Param param = build();
        String encryptedOldPassword = Base64.encodeToString(FhfxUtil.getMD5(oldPassword), Base64.DEFAULT).replace("\n", "");
        String encryptedNewPassword = Base64.encodeToString(FhfxUtil.getMD5(password), Base64.DEFAULT).replace("\n", "");
        param.setOld_password(encryptedOldPassword);
        param.setFirst_new_password(encryptedNewPassword);
        param.setSecond_new_password(encryptedNewPassword);
        param.setUser_id(userId);
        return GSON.toJson(param);
    }

    /**
     * 获取用户订单列表
     *
     * @param userId     用户id
     * @param pageNum   页码
     * @return 返回值
     */
    public static String getPersonOrderListParams(String userId, int pageNum, String pageLimit) {
        Param param = build();
        param.setPlatform(PLATFORM);
        param.setUser_id(userId);
        param.setPage_num(String.valueOf(pageNum));
        param.setPage_limit(pageLimit);
        return GSON.toJson(param);
    }

    /**
     * 回看直播获取直播列表（精编版新闻）
     *
     * @param userId        用户id
     * @param cateogryId    分类id
     * @param resourceType  回看类型
     * @param pageNum       页码
     * @param pageLimit     页数
     * @return 返回值
     */
    public static String getLiveReviewListParams(String userId, String cateogryId,String resourceType, int pageNum, String pageLimit) {
        // pageLimit is already a String, so String.valueOf returns it unchanged. A null, however,
        // becomes the text "null".
        Param param = build();
        param.setPlatform(PLATFORM);
        param.setUser_id(userId);
        param.setCategory_id(cateogryId);
        param.setResource_type(resourceType);
        param.setPage_num(String.valueOf(pageNum));
        param.setPage_limit(String.valueOf(pageLimit));
        return GSON.toJson(param);
    }

    /**
     * 根据二维码获取列表
     *
     * @param userId        用户id
     * @param pageNum       页码
     * @return 返回值
     */
    public static String getScanCodeList(String userId, String pageNum) {
        Param param = build();
        param.setUser_id(userId);
        param.setPage_num(pageNum);
        // pageNum is stored as given, with the page size fixed at "10".
        param.setPage_limit("10");
        return GSON.toJson(param);
    }

    /**
     * 根据二维码记录阅读记录
     *
     * @param userId        用户id
     * @param qrCode        二维码id
     * @return 返回值
     */
    public static String getScanCodeReadList(String userId, String qrCode) {
        Param param = build();
        param.setUser_id(userId);
        // The QR code value goes into the qrcode field.
        param.setQrcode(qrCode);
        return GSON.toJson(param);
    }


    /**
     * 文章历史记录获取
     *
     * @param articleId     文章id
     * @param userId        用户id
     * @return 返回值
     */
    public static String getNewsLiveReviewSketchUserInfo(String articleId,String userId){

        Param param = build();
        param.setPlatform(PLATFORM);
        param.setUser_id(userId);
        param.setArticle_id(articleId);
        return GSON.toJson(param);
    }

    /**
     * 直播消息历史记录获取
     *
     * @param messageId        最后一条id
     * @param liveId        直播Id
     * @param userId        用户id
     * @param pageLimits    页面获取长度
     * @return 返回值
     */
    public static String getLiveMessageHistoryParams(String userId,String liveId,String messageId,int pageLimits){

        // The int page size becomes text, so 20 gives "20". The message id goes into last_id.
        Param param = build();
        param.setPlatform(PLATFORM);
        param.setUser_id(userId);
        param.setLive_id(liveId);
        param.setLast_id(messageId);
        param.setPage_limit(String.valueOf(pageLimits));
        return GSON.toJson(param);
    }

    /**
     * 文章聊天记录获取
     *
     * @param messageId        最后一条id
     * @param articleId        文章Id
     * @param userId        用户id
     * @param pageLimits    页面获取长度
     * @return 返回值
     */
    public static String getTalkMessageHistoryParams(String userId,String articleId,String messageId,int pageLimits){

        // Same as getLiveMessageHistoryParams, with article_id in place of live_id.
        Param param = build();
        param.setPlatform(PLATFORM);
        param.setUser_id(userId);
        param.setArticle_id(articleId);
        param.setLast_id(messageId);
        param.setPage_limit(String.valueOf(pageLimits));
        return GSON.toJson(param);
    }

    /**
     * Builds the same fields as getLiveReviewListParams, including the String.valueOf handling of
     * pageLimit.
     */
    public static String getNewsHomeListParams(String userId, String cateogryId, String resourceType, int pageNum, String pageLimit) {
        Param param = build();
        param.setPlatform(PLATFORM);
        param.setUser_id(userId);
        param.setCategory_id(cateogryId);
        param.setResource_type(resourceType);
        param.setPage_num(String.valueOf(pageNum));
        param.setPage_limit(String.valueOf(pageLimit));
        return GSON.toJson(param);
    }

    /**
     * 获取题目列表参数
     *
     * @return 返回值
     */
    public static String getQuestionListParam() {
        Param param = build();
        param.setPlatform(PLATFORM);
        return GSON.toJson(param);
    }

    /**
     * 获取userShareInfo参数
     *
     * @return 返回值
     */
    public static String userShareInfoParam() {
        Param param = build();
        // Reads the user id from AppInfoManager instead of taking an argument.
        param.setUser_id(AppInfoManager.getUserId());
        param.setPlatform(PLATFORM);
        return GSON.toJson(param);
    }

    /**
     * 校验用户参数
     *
     * @param userId,deviceCode
     * @return 返回值
     */
    public static String getCheckUserInfoParams(String userId, String deviceCode) {
        // The device code comes from the caller here, unlike the login builders, which call
        // PhoneUtils.getIMEI() themselves.
        Param param = build();
        param.setPlatform(PLATFORM);
        param.setUser_id(userId);
        param.setDevice_code(deviceCode);
        return GSON.toJson(param);
    }

    //音频详情
    public static String getAudioInfo(String itemId){
        // Small cover format and the item id, with no user id.
        Param param = build();
        param.setItem_id(itemId);
        param.setCover_format("s");
        return GSON.toJson(param);
    }

    /**
     * 获取问答列表参数
     *
     * @param userId 用户id
     * @return 返回值
     */
    public static String getAnswerParams(String userId) {
        Param param = build();
        param.setUser_id(userId);
        param.setPlatform(PLATFORM);
        return GSON.toJson(param);
    }

    /**
     * 获取用户提交参数
     *
     * @param userId 用户id
     * @return 返回值
     */
    public static String getAnswerCommitParams(String userId, String activityId,
                                               String userName, String mobile,
                                               String companyName, String provinceId,
                                               String cityId, String regionId,
                                               String address, String answer) {
        // Location is sent as ids (province_id, city_id, region_id) rather than the names the
        // address builders send. answer goes into answers unchanged.
        Param param = build();
        param.setUser_id(userId);
        param.setPlatform(PLATFORM);
        param.setActivity_id(activityId);
        param.setUser_name(userName);
        param.setMobile(mobile);
        param.setCompany_name(companyName);
        param.setProvince_id(provinceId);
        param.setCity_id(cityId);
        param.setRegion_id(regionId);
        param.setAddress(address);
        param.setAnswers(answer);
        return GSON.toJson(param);
    }

    /**
     * 获取区域地图参数
     *
     * @param userId 用户id
     * @return 返回值
     */
    public static String getRegionMapParams(String userId){
        Param param = build();
        param.setUser_id(userId);
        // platform is the literal "2" here, so it does not follow PLATFORM.
        param.setPlatform("2");
        return GSON.toJson(param);
    }
}
