/*
 * Declares the Retrofit endpoints a client uses for login, registration, profile edits, addresses,
 * activation codes, search, messages, authentication and start-up data. All but two methods call
 * one PHP script and pick the server action through the act value fixed in their path. Each of
 * those methods passes all of its arguments as a single ready-built string in the param query, so
 * callers decide that string's format. Each call returns an RxJava Flowable, so no request is made
 * until it is subscribed. Some actions are declared twice with different response types, such as
 * the SMS-code send and the password change, so each caller gets the parsed form it needs. Some
 * results come wrapped in the generic BaseResponse, while others are parsed straight into their
 * own bean.
 */
package com.cyrano.somnambulist.api;

import com.cyrano.somnambulist.function.bean.AlertInfoResponse;
import com.cyrano.somnambulist.function.bean.AnswerResponse;
import com.cyrano.somnambulist.function.bean.AuthenticationInfoBean;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.BaseResult;
import com.cyrano.somnambulist.function.bean.BaseStatusResultBean;
import com.cyrano.somnambulist.function.bean.ChangeHeadImgResultBean;
import com.cyrano.somnambulist.function.bean.CollectArticleListBean;
import com.cyrano.somnambulist.function.bean.HotSearchKeywordResultbean;
import com.cyrano.somnambulist.function.bean.PersonActivationListResultBean;
import com.cyrano.somnambulist.function.bean.PersonAddressListBean;
import com.cyrano.somnambulist.function.bean.PersonAdviceListResultBean;
import com.cyrano.somnambulist.function.bean.PersonAgeGroupListBean;
import com.cyrano.somnambulist.function.bean.PersonChangAgeGroupBean;
import com.cyrano.somnambulist.function.bean.PersonChangJobBean;
import com.cyrano.somnambulist.function.bean.PersonChangNickNameBean;
import com.cyrano.somnambulist.function.bean.PersonChangSexBean;
import com.cyrano.somnambulist.function.bean.PersonChangePasswordResult;
import com.cyrano.somnambulist.function.bean.PersonCheckQuestionResult;
import com.cyrano.somnambulist.function.bean.PersonCommentListResponse;
import com.cyrano.somnambulist.function.bean.PersonJobListBean;
import com.cyrano.somnambulist.function.bean.PersonMessageListBean;
import com.cyrano.somnambulist.function.bean.PersonOrderListResponse;
import com.cyrano.somnambulist.function.bean.PersonRegisterResult;
import com.cyrano.somnambulist.function.bean.PersonSecretAddResponse;
import com.cyrano.somnambulist.function.bean.QuestListResponse;
import com.cyrano.somnambulist.function.bean.RegionMapResponse;
import com.cyrano.somnambulist.function.bean.SearchArticleResultBean;
import com.cyrano.somnambulist.function.bean.SearchAudioResultBean;
import com.cyrano.somnambulist.function.bean.SearchMagazineResultBean;
import com.cyrano.somnambulist.function.bean.UpdatePasswordResponse;
import com.cyrano.somnambulist.function.bean.VersionResponse;
import com.cyrano.somnambulist.function.loading.model.AdResponse;
import com.cyrano.somnambulist.function.loading.model.ConfigResponse;
import com.cyrano.somnambulist.function.login.model.PersonCheckPhoneResponse;
import com.cyrano.somnambulist.function.login.model.PersonLoginResponse;
import com.cyrano.somnambulist.function.login.model.PersonSmsCodeResponse;
import com.cyrano.somnambulist.function.login.model.ResetPasswordResponse;
import com.cyrano.somnambulist.function.login.model.SendSmsResponse;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 个人中心，包括登录注册等请求
 */
public interface PersonService {
    /**
     * Annotation values must be compile-time constants, and an interface field is implicitly
     * static final, so this string can be joined to each action inside the annotations. It ends
     * with "act=", so the text joined after it becomes the act value. For example,
     * "member.smscode.send" yields "/open_api5/rest6.php?act=member.smscode.send". Because that
     * path already holds a query, Retrofit adds the param argument after an ampersand. The leading
     * slash makes the path resolve from the base URL's host root, replacing any path in the base
     * URL.
     */
    String BASE_URL1 = "/open_api5/rest6.php?act=";

    /**
     * 发送短信验证码
     */
    @GET(PersonService.BASE_URL1 + "member.smscode.send")
    Flowable<SendSmsResponse> checkAndGetSmsCode(@Query("param") String param);


    /**
     * 短信登录接口
     */
    @POST(PersonService.BASE_URL1 + "member.user.enter")
    Flowable<PersonLoginResponse> doSmsLogin(@Query("param") String param);


    /**
     * 获取问题列表
     */
    @POST(PersonService.BASE_URL1 + "module.get.question.list")
    Flowable<QuestListResponse> getQuestionList(@Query("param") String param);

    /**
     * 重置密码申请
     */
    @POST(PersonService.BASE_URL1 + "member.user.find.password")
    Flowable<ResetPasswordResponse> doResetPassword(@Query("param") String param);

    /**
     * 重置密码/修改密码
     */
    @POST(PersonService.BASE_URL1 + "member.password.change")
    Flowable<String> doUpdatePassword(@Query("param") String param);

    /**
     * 根据token检查User信息
     */
    @GET(PersonService.BASE_URL1 + "member.user.personal.auth")
    Flowable<PersonLoginResponse> checkUserInfoByToken(@Query("param") String param);

    /**
     * 根据token 密码修改
     */
    @GET(PersonService.BASE_URL1 + "member.user.update.password")
    Flowable<BaseResponse<PersonChangePasswordResult>> memberPasswordChange(@Query("param") String param);


    /**
     * 根据token获取职业列表
     */
    @GET(PersonService.BASE_URL1 + "member.user.get.jobmap")
    Flowable<BaseResponse<PersonJobListBean>> getJobList(@Query("param") String param);

    /**
     * 根据token获取年龄段列表
     */
    @GET(PersonService.BASE_URL1 + "member.user.get.tagmap")
    Flowable<BaseResponse<PersonAgeGroupListBean>> getAgeGroupList(@Query("param") String param);

    /**
     * 根据token用户手机号判断
     */
    @GET(PersonService.BASE_URL1 + "member.mobilenum.judge")
    Flowable<PersonCheckPhoneResponse> checkPhoneNumRegister(@Query("param") String param);


    /**
     * 根据token修改昵称
     */
    @GET(PersonService.BASE_URL1 + "member.nickname.change")
    Flowable<PersonChangNickNameBean> changeNickName(@Query("param") String param);

    /**
     * 根据token修改性别
     */
    @GET(PersonService.BASE_URL1 + "member.sex.change")
    Flowable<PersonChangSexBean> changeSex(@Query("param") String param);


    /**
     * 根据token修改职业
     */
    @GET(PersonService.BASE_URL1 + "member.user.set.job")
    Flowable<PersonChangJobBean> changeJob(@Query("param") String param);


    /**
     * 根据token修改年龄段
     */
    @GET(PersonService.BASE_URL1 + "member.user.set.tag")
    Flowable<PersonChangAgeGroupBean> changeAgeGroup(@Query("param") String param);

    /**
     * 获取意见反馈列表
     */
    @POST(PersonService.BASE_URL1 + "module.app.opinion.get")
    Flowable<BaseResponse<PersonAdviceListResultBean>> getAdviceList(@Query("param") String param);

    /**
     * 根据token获取地址列表
     */
    @GET(PersonService.BASE_URL1 + "member.user.address.list")
    Flowable<BaseResponse<PersonAddressListBean>> getAddressList(@Query("param") String param);

    /**
     * Uploads a new avatar as a multipart POST. It uses an absolute URL, which Retrofit uses as
     * given instead of resolving it against the base URL. The key, identity and token travel as
     * plain form parts, not in the param query. The image part's name closes its own quote and
     * adds a filename attribute. The Content-Disposition header Retrofit builds therefore marks
     * that part as a file named avatar.jpeg. Renaming it without keeping the embedded quotes would
     * send the image as an ordinary field.
     */
    @Multipart
    @POST("https://upload.example/uploadheadpic/toAvatar.php")
    Flowable<ChangeHeadImgResultBean> changeAvatar(
            @Part("app_key") RequestBody app_key,
            @Part("identify_key") RequestBody identify_key,
            @Part("token") RequestBody token,
            @Part("tupian\"; filename=\"avatar.jpeg") RequestBody body);

    /**
     * 根据Token获取订单列表
     */
    @GET(PersonService.BASE_URL1 + "member.user.order.list")
    Flowable<BaseResponse<PersonOrderListResponse>> getOrderList(@Query("param") String param);

    /**
     * Saves an address through the set action. Deleting an address and setting the default
     * address, declared next, both post to the same operate action. Which of those two operations
     * runs depends only on what callers put in param.
     */
    @POST(PersonService.BASE_URL1 + "member.user.address.set")
    Flowable<BaseStatusResultBean> saveUserAddress(@Query("param") String param);

    /**
     * @describe  删除用户地址
     *
     */
    @POST(PersonService.BASE_URL1 + "member.user.address.operate")
    Flowable<BaseStatusResultBean> deleteAddress(@Query("param") String param);

    //设置默认地址
    @POST(PersonService.BASE_URL1 + "member.user.address.operate")
    Flowable<BaseStatusResultBean> setDefaultAddress(@Query("param") String param);

    /**
     * @describe  激活码激活
     *
     */
    @POST(PersonService.BASE_URL1 + "module.app.code.activate")
    Flowable<BaseStatusResultBean> activationByCode(@Query("param") String param);

    /**
     * Submits activation details to a member-scoped upload action and reports only a status
     * result. The method below sends to a separate module-scoped action with the same response
     * type, so choosing between the two methods chooses the server action.
     */
    @POST(PersonService.BASE_URL1 + "member.user.upload.info")
    Flowable<BaseStatusResultBean> activationByCodeAndInfo(@Query("param") String param);

    @POST(PersonService.BASE_URL1 + "module.upload.user.info")
    Flowable<BaseStatusResultBean> activationByInfo(@Query("param") String param);

    //热门搜索词
    @GET(PersonService.BASE_URL1 + "module.get.hot.keywords")
    Flowable<BaseResponse<HotSearchKeywordResultbean>> getHotRecommend(@Query("param") String param);

    /**
     * 搜索文章
     */
    @GET(PersonService.BASE_URL1 + "newspaper.article.search.list")
    Flowable<BaseResponse<SearchArticleResultBean>> searchArticle(@Query("param") String param);

    /**
     * 搜索期刊
     */
    @GET(PersonService.BASE_URL1 + "magazine.item.search.list")
    Flowable<BaseResponse<SearchMagazineResultBean>> searchMagazine(@Query("param") String param);

    /**
     * 搜索听书
     */
    @GET(PersonService.BASE_URL1 + "audio.item.search.list")
    Flowable<BaseResponse<SearchAudioResultBean>> searchListenBook(@Query("param") String param);

    /**
     * 检查操作密保问题是否正确
     */
    @GET(PersonService.BASE_URL1 + "member.user.secret.answer.check")
    Flowable<BaseResponse<PersonCheckQuestionResult>> checkSecretAnswer(@Query("param") String param);

    /**
     * 修改密保问题
     */
    @GET(PersonService.BASE_URL1 + "member.user.secret.answer.add")
    Flowable<PersonSecretAddResponse> memberUserSecretAnswerAdd(@Query("param") String param);

    /**
     * Fetches a question list for the token-holding user. It uses the same AnswerResponse type as
     * the commit call below, so both are parsed the same way.
     */
    @GET(PersonService.BASE_URL1 + "member.question.list")
    Flowable<AnswerResponse> checkAnswerByToken(@Query("param") String param);

    /**
     * Submits answers through a GET request. All answer data must therefore fit in the param query
     * string; there is no request body.
     */
    @GET(PersonService.BASE_URL1 + "member.question.commit")
    Flowable<AnswerResponse> checkAnswerCommitByToken(@Query("param") String param);

    /**
     * Loads the region map parsed directly into RegionMapResponse, not wrapped in BaseResponse
     * like the job and age-group lists.
     */
    @GET(PersonService.BASE_URL1 + "member.user.get.regionmap")
    Flowable<RegionMapResponse> getRegionMap(@Query("param") String param);

    /**
     * Lists activated resources, unwrapped from BaseResponse by callers.
     */
    @GET(PersonService.BASE_URL1 + "module.app.active.resource.list")
    Flowable<BaseResponse<PersonActivationListResultBean>> getActivationList(@Query("param") String param);

    @GET("")
    Flowable<String> getGank();


    //权威认证
    @POST(PersonService.BASE_URL1 + "specialmodule.rank.approve")
    Flowable<BaseStatusResultBean> submitAuthenticationInfo(@Query("param") String param);


    //获取认证信息
    @POST(PersonService.BASE_URL1 + "specialmodule.user.Authentication.get")
    Flowable<AuthenticationInfoBean> getAuthenticationInfo(@Query("param") String param);

    //获取消息列表
    @GET(PersonService.BASE_URL1 + "member.user.system.list")
    Flowable<BaseResponse<PersonMessageListBean>> getPersonMessageList(@Query("param") String param);
    //消息操作
    @POST(PersonService.BASE_URL1 + "member.user.system.operation")
    Flowable<BaseStatusResultBean> readMessage(@Query("param") String param);

    /**
     * Modifies authentication info already submitted, pairing with the submit and get actions
     * above. Like the submit, it returns only a status result.
     */
    @POST(PersonService.BASE_URL1 + "specialmodule.user.Authentication.modify")
    Flowable<BaseStatusResultBean> doModifyAuthenticationInfo(@Query("param") String param);

    /**
     * Loads the user's comments into a dedicated response type, without the BaseResponse wrapper.
     */
    @GET(PersonService.BASE_URL1 + "member.user.comment.list")
    Flowable<PersonCommentListResponse> getPersonCommentList(@Query("param") String param);

    /**
     * Loads collected articles, wrapped in BaseResponse like the other list calls.
     */
    @GET(PersonService.BASE_URL1 + "member.user.collect.list")
    Flowable<BaseResponse<CollectArticleListBean>> getCollectDataList(@Query("param") String param);

    /**
     * Queries the server's app version info, parsed into VersionResponse for update checks by
     * callers.
     */
    @GET(PersonService.BASE_URL1 + "module.app.version.get")
    Flowable<VersionResponse> getAppVersionNum(@Query("param") String param);

    /**
     * Fetches reminder alert content as a standalone AlertInfoResponse.
     */
    @GET(PersonService.BASE_URL1 + "module.get.reminder.alert")
    Flowable<AlertInfoResponse> getAlertInfo(@Query("param") String param);


    /**
     * 绑定或更换手机号码
     *
     * @param params 参数信息
     */
    @POST(PersonService.BASE_URL1 + "member.binding.change.mobile.number")
    Flowable<BaseResponse<BaseResult>> doUpdateOrBindPhone(@Query("param") String params);

    /**
     * 获取APP启动图接口
     */
    @GET(PersonService.BASE_URL1 + "module.app.ad.list2")
    Flowable<AdResponse> getAd(@Query("param") String params);

    /**
     * Reads the app configuration used at start-up, next to the launch-image call above. Both
     * response types come from the loading model package, not the shared bean package.
     */
    @GET(PersonService.BASE_URL1 + "module.app.config.get")
    Flowable<ConfigResponse> getAppConfig(@Query("param") String param);

    /**
     *
     * 单独获取短信验证码
     */
    @GET(PersonService.BASE_URL1 + "member.smscode.send")
    Flowable<PersonSmsCodeResponse> getSMSCode(@Query("param") String param);


    /**
     *
     * 修改密码
     */
    @POST(PersonService.BASE_URL1 + "member.password.change")
    Flowable<UpdatePasswordResponse> getUpdatePassword(@Query("param") String param);


    //用户注册接口
    @GET(PersonService.BASE_URL1 + "member.user.enroll")
    Flowable<BaseResponse<PersonRegisterResult>> userEnrollRegister(@Query("param") String param);

    /**
     * 获取分享信息接口
     */
    @POST(PersonService.BASE_URL1 + "shop.user.share.info.get")
    Flowable<BaseResponse<BaseResult>> userShareInfoGet(@Query("param") String params);
}
