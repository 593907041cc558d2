/*
 * Gson model for the app configuration block of the config reply: free-content limits for each
 * content kind, a change timestamp and several switches. Every field is held as a String exactly
 * as sent, counts and flags alike, so any numeric or boolean use needs parsing by the caller. The
 * getters and setters only read and write the fields.
 */
package com.cyrano.somnambulist.function.loading.model;

import com.google.gson.annotations.SerializedName;

public class AppConfigInfo {

    /**
     * The free_* counts arrive as text and must be parsed before comparing. For example, "3" must
     * become 3 before a page index is checked against it, and a missing key leaves the field null
     * rather than zero.
     */
    @SerializedName("free_magazine_page_num")
    private String freeMagazinePageNum;
    @SerializedName("free_magazine_article_num")
    private String freeMagazineArticleNum;
    @SerializedName("free_audio_subitem_num")
    private String freeAudioSubitemNum;
    @SerializedName("free_novel_chapter_num")
    private String freeNovelChapterNum;
    @SerializedName("free_newspaper_article_num")
    private String freeNewspaperArticleNum;
    /**
     * Kept as the raw string the server sends; nothing here converts it to a number or a date.
     */
    @SerializedName("last_change_config_timestamp")
    private String lastChangeConfigTimestamp;
    /**
     * Stored verbatim; this class checks it against no list of allowed values.
     */
    @SerializedName("activation_type")
    private String activationType;
    /**
     * The is_* flags are strings too, so a check must compare text rather than test a boolean; the
     * class gives them no meaning.
     */
    @SerializedName("is_feature")
    private String isFeature;
    @SerializedName("is_find")
    private String isFind;
    @SerializedName("is_about")
    private String isAbout;
    @SerializedName("code_type")
    private String codeType;
    @SerializedName("is_show_comment")
    private String isShowComment;
    /**
     * As with the other fields, null here means the key was absent from the JSON; it does not mean
     * the switch is off.
     */
    @SerializedName("is_allowed_comment")
    private String isAllowedComment;

    public String getFreeMagazinePageNum() {
        return freeMagazinePageNum;
    }

    public void setFreeMagazinePageNum(String freeMagazinePageNum) {
        this.freeMagazinePageNum = freeMagazinePageNum;
    }

    public String getFreeMagazineArticleNum() {
        return freeMagazineArticleNum;
    }

    public void setFreeMagazineArticleNum(String freeMagazineArticleNum) {
        this.freeMagazineArticleNum = freeMagazineArticleNum;
    }

    public String getFreeAudioSubitemNum() {
        return freeAudioSubitemNum;
    }

    public void setFreeAudioSubitemNum(String freeAudioSubitemNum) {
        this.freeAudioSubitemNum = freeAudioSubitemNum;
    }

    public String getFreeNovelChapterNum() {
        return freeNovelChapterNum;
    }

    public void setFreeNovelChapterNum(String freeNovelChapterNum) {
        this.freeNovelChapterNum = freeNovelChapterNum;
    }

    public String getFreeNewspaperArticleNum() {
        return freeNewspaperArticleNum;
    }

    public void setFreeNewspaperArticleNum(String freeNewspaperArticleNum) {
        this.freeNewspaperArticleNum = freeNewspaperArticleNum;
    }

    public String getLastChangeConfigTimestamp() {
        return lastChangeConfigTimestamp;
    }

    public void setLastChangeConfigTimestamp(String lastChangeConfigTimestamp) {
        this.lastChangeConfigTimestamp = lastChangeConfigTimestamp;
    }

    public String getActivationType() {
        return activationType;
    }

    public void setActivationType(String activationType) {
        this.activationType = activationType;
    }

    public String getIsFeature() {
        return isFeature;
    }

    public void setIsFeature(String isFeature) {
        this.isFeature = isFeature;
    }

    public String getIsFind() {
        return isFind;
    }

    public void setIsFind(String isFind) {
        this.isFind = isFind;
    }

    public String getIsAbout() {
        return isAbout;
    }

    public void setIsAbout(String isAbout) {
        this.isAbout = isAbout;
    }

    public String getCodeType() {
        return codeType;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }

    public String getIsShowComment() {
        return isShowComment;
    }

    public void setIsShowComment(String isShowComment) {
        this.isShowComment = isShowComment;
    }

    public String getIsAllowedComment() {
        return isAllowedComment;
    }

    public void setIsAllowedComment(String isAllowedComment) {
        this.isAllowedComment = isAllowedComment;
    }
}
