/*
 * Saves and loads several groups of app settings in the private "AppConfig" SharedPreferences
 * file: base app info, company info, content config, self-resource config and the music player's Y
 * position. Each save method reads the fields of a bean and writes them as strings in one editor
 * batch. The matching get method builds a fresh bean from the same keys, using "" for any key that
 * is missing. Every method first calls checkSpNull, so the preferences handle is fetched again if
 * it is ever null. A save and its getter must use the same key strings, or the data saved under
 * one is never read back by the other.
 */
package com.cyrano.somnambulist.function.loading.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.function.bean.AppCompanyInfo;

public class AppConfigSharedPreferences {

  /**
   * Fetched from the application context when the object is built; more than one instance reads
   * and writes the same "AppConfig" file.
   */
  private SharedPreferences appConfigSP = App.getmContext().getSharedPreferences("AppConfig", Context.MODE_PRIVATE);
  
  public void saveAppBaseInfo(AppBaseInfo info) {
    // A null bean leaves the stored values unchanged instead of clearing them.
    if (info == null) return;
    String app_name = info.getAppName();
    String appOldId = info.getAppOldId();
    String app_type = info.getAppType();
    String help_doc_url = info.getHelpDocUrl();
    String qr_img_url = info.getQrImgUrl();
    checkSpNull();
    // Writing a null string with putString removes that key, so a null field saved here reads back
    // as "" from getAppBaseInfo.
    appConfigSP.edit()
      .putString("appName",app_name)
      .putString("appOldId",appOldId)
      .putString("appType", app_type)
      .putString("helpDocUrl",help_doc_url)
      .putString("qrImgUrl",qr_img_url)
      .apply();
  }
  
  /**
   * Always returns a new, non-null bean; before anything has been saved, every field is "".
   */
  public AppBaseInfo getAppBaseInfo() {
    AppBaseInfo appBaseInfo = new AppBaseInfo();
    checkSpNull();
    String app_name = appConfigSP.getString("appName","");
    String appOldId = appConfigSP.getString("appOldId","");
    String app_type = appConfigSP.getString("appType","");
    String help_doc_url = appConfigSP.getString("helpDocUrl","");
    String qr_img_url = appConfigSP.getString("qrImgUrl","");
    appBaseInfo.setAppName(app_name);
    appBaseInfo.setAppOldId(appOldId);
    appBaseInfo.setAppType(app_type);
    appBaseInfo.setHelpDocUrl(help_doc_url);
    appBaseInfo.setQrImgUrl(qr_img_url);
    return appBaseInfo;
  }
  

  public void saveAppCompanyInfo(AppCompanyInfo info){
    if (info == null) return;
    String app_name = info.getApp_name();
    String email = info.getEmail();
    String icon = info.getIcon();
    String mobile = info.getMobile();
    String version_num = info.getVersion_num();
    String website = info.getWebsite();
    String weChat = info.getWeChat();
    String weibo = info.getWeibo();
    String user_agreement = info.getUser_agreement();
    checkSpNull();
    // The "about_" prefix keeps these keys apart from the base-info keys, such as "appName", that
    // sit in the same file.
    appConfigSP.edit()
      .putString("about_appName",app_name)
      .putString("about_email",email)
      .putString("about_icon",icon)
      .putString("about_mobile",mobile)
      .putString("about_versionNum",version_num)
      .putString("about_website",website)
      .putString("about_weChat",weChat)
      .putString("about_weibo",weibo)
      .putString("about_userAgreement", user_agreement)
      .apply();
  }
  
  /**
   * The agreement text is read from "about_userAgreement"; an empty value there is what the
   * loading screen checks for to skip the agreement dialog.
   */
  public AppCompanyInfo getAppCompanyInfo(){
    AppCompanyInfo info = new AppCompanyInfo();
    checkSpNull();
    String app_name = appConfigSP.getString("about_appName","");
    String email = appConfigSP.getString("about_email","");
    String icon = appConfigSP.getString("about_icon","");
    String mobile = appConfigSP.getString("about_mobile","");
    String version_num = appConfigSP.getString("about_versionNum","");
    String website = appConfigSP.getString("about_website","");
    String weChat = appConfigSP.getString("about_weChat","");
    String weibo = appConfigSP.getString("about_weibo","");
    String user_agreement = appConfigSP.getString("about_userAgreement", "");
    info.setApp_name(app_name);
    info.setEmail(email);
    info.setIcon(icon);
    info.setMobile(mobile);
    info.setVersion_num(version_num);
    info.setWebsite(website);
    info.setWeChat(weChat);
    info.setWeibo(weibo);
    info.setUser_agreement(user_agreement);
    return info;
  }
  
  /**
   * 保存App配置信息
   *
   * @param info {@link AppConfigInfo}
   */
  public void saveAppConfigInfo(final AppConfigInfo info) {
    // Like the other saves, a null config is ignored, so earlier stored values stay in place.
    if (info == null) return;
    String freeMagazinePageNum = info.getFreeMagazinePageNum();
    String freeMagazineArticleNum = info.getFreeMagazineArticleNum();
    String freeAudioSubitemNum = info.getFreeAudioSubitemNum();
    String freeNovelChapterNum = info.getFreeNovelChapterNum();
    String freeNewspaperArticleNum = info.getFreeNewspaperArticleNum();
    String lastChangeConfigTimestamp = info.getLastChangeConfigTimestamp();
    String activationType = info.getActivationType();

    String isFeature = info.getIsFeature();
    String isFind = info.getIsFind();
    String isAbout = info.getIsAbout();
    String codeType = info.getCodeType();
    String isShowComment = info.getIsShowComment();
    String isAllowedComment = info.getIsAllowedComment();
    checkSpNull();
    // All thirteen values go in one batch, so they are applied together or not at all.
    appConfigSP.edit()
      .putString("freeMagazinePageNum",freeMagazinePageNum)
      .putString("freeMagazineArticleNum",freeMagazineArticleNum)
      .putString("freeAudioSubitemNum",freeAudioSubitemNum)
      .putString("freeNovelChapterNum",freeNovelChapterNum)
      .putString("freeNewspaperArticleNum",freeNewspaperArticleNum)
      .putString("lastChangeConfigTimestamp",lastChangeConfigTimestamp)
      .putString("activationType",activationType)

      .putString("isFeature", isFeature)
      .putString("isFind",isFind)
      .putString("isAbout",isAbout)
      .putString("codeType", codeType)
      .putString("isShowComment",isShowComment)
      .putString("isAllowedComment", isAllowedComment)
      .apply();
  }
  /**
   * Fetches the preferences again only when the field is null; every read and write above calls
   * this first.
   */
  private void checkSpNull(){
    if(appConfigSP == null){
      appConfigSP = App.getmContext().getSharedPreferences("AppConfig", Context.MODE_PRIVATE);
    }
  }
  /**
   * 获取App配置信息.
   *
   * @return {@link AppConfigInfo}
   */
  public AppConfigInfo getAppConfigInfo() {
    // Numeric limits and flags come back as strings, and "" when absent; callers must handle ""
    // before parsing any of them.
    AppConfigInfo info = new AppConfigInfo();
    checkSpNull();
    String freeMagazinePageNum = appConfigSP.getString("freeMagazinePageNum", "");
    String freeMagazineArticleNum = appConfigSP.getString("freeMagazineArticleNum", "");
    String freeAudioSubitemNum = appConfigSP.getString("freeAudioSubitemNum", "");
    String freeNovelChapterNum = appConfigSP.getString("freeNovelChapterNum", "");
    String freeNewspaperArticleNum = appConfigSP.getString("freeNewspaperArticleNum", "");
    String lastChangeConfigTimestamp = appConfigSP.getString("lastChangeConfigTimestamp", "");
    String activationType = appConfigSP.getString("activationType", "");

    String isFeature = appConfigSP.getString("isFeature","");
    String isFind = appConfigSP.getString("isFind", "");
    String isAbout = appConfigSP.getString("isAbout", "");
    String codeType = appConfigSP.getString("codeType", "");
    String isShowComment = appConfigSP.getString("isShowComment", "");
    String isAllowedComment = appConfigSP.getString("isAllowedComment", "");
    info.setFreeMagazinePageNum(freeMagazinePageNum);
    info.setFreeMagazineArticleNum(freeMagazineArticleNum);
    info.setFreeAudioSubitemNum(freeAudioSubitemNum);
    info.setFreeNovelChapterNum(freeNovelChapterNum);
    info.setFreeNewspaperArticleNum(freeNewspaperArticleNum);
    info.setLastChangeConfigTimestamp(lastChangeConfigTimestamp);
    info.setActivationType(activationType);

    info.setIsFeature(isFeature);
    info.setIsFind(isFind);
    info.setIsAbout(isAbout);
    info.setCodeType(codeType);
    info.setIsShowComment(isShowComment);
    info.setIsAllowedComment(isAllowedComment);
    return info;
  }
  
  public void saveAppSelfResourceConfigInfo(AppSelfResourceConfigInfo appSelfResourceConfigInfo) {
    if (appSelfResourceConfigInfo == null) return;
    String activationType = appSelfResourceConfigInfo.getActivationType();
    String selfResourceId = appSelfResourceConfigInfo.getSelfResourceId();
    String freeSelfResourceNum = appSelfResourceConfigInfo.getFreeSelfResourceNum();
    String isFreeSelfCurrentItem = appSelfResourceConfigInfo.getIsFreeSelfCurrentItem();
    String selfResourceType = appSelfResourceConfigInfo.getSelfResourceType();
    checkSpNull();
    // The activation type is stored as "s_activationType" so it does not overwrite the content
    // config's "activationType" key in the same file.
    appConfigSP.edit()
      .putString("s_activationType",activationType)
      .putString("selfResourceId", selfResourceId)
      .putString("freeSelfResourceNum", freeSelfResourceNum)
      .putString("isFreeSelfCurrentItem", isFreeSelfCurrentItem)
      .putString("selfResourceType", selfResourceType)
      .apply();
  }
  
  /**
   * Reads the same five keys that saveAppSelfResourceConfigInfo writes, with "" for any that are
   * missing.
   */
  public AppSelfResourceConfigInfo getAppSelfResourceConfigInfo() {
    AppSelfResourceConfigInfo info = new AppSelfResourceConfigInfo();
    checkSpNull();
    String activationType = appConfigSP.getString("s_activationType", "");
    String selfResourceId = appConfigSP.getString("selfResourceId", "");
    String freeSelfResourceNum = appConfigSP.getString("freeSelfResourceNum", "");
    String isFreeSelfCurrentItem = appConfigSP.getString("isFreeSelfCurrentItem", "");
    String selfResourceType = appConfigSP.getString("selfResourceType", "");
    info.setActivationType(activationType);
    info.setSelfResourceId(selfResourceId);
    info.setFreeSelfResourceNum(freeSelfResourceNum);
    info.setIsFreeSelfCurrentItem(isFreeSelfCurrentItem);
    info.setSelfResourceType(selfResourceType);
    return info;
  }

  /**
   * 保存音频播放器的Y坐标值.
   */
  public void saveMusicPlayY(int y) {
    checkSpNull();
    // Unlike the other saves, commit writes to disk synchronously on the calling thread; its
    // success result is ignored.
    appConfigSP.edit().putInt("musicPlayY", y).commit();
  }

  public int getMusicPlayY() {
    checkSpNull();
    // Before any position has been saved, the default is 200.
    return appConfigSP.getInt("musicPlayY", 200);
  }
}
