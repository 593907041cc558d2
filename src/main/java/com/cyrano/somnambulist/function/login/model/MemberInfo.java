/*
 * Holds one user's profile and account state as it comes back in a login reply and is saved
 * through AppInfoManager. The presenters read it back, change a field such as the mobile number,
 * and save it again. Each field has a matching getter and setter. Every value except the nested
 * verify info is a plain string, including dates, ids and status flags, so callers do any parsing
 * themselves.
 */
package com.cyrano.somnambulist.function.login.model;

public class MemberInfo {

    /**
     * Nested verification details, returned by reference, so changes made to the object from
     * getVerify_info also show up here.
     */
    private VerifyInfoBean verify_info;
    private String sex;
    private String birthdate;
    private String job;
    private String user_name;
    private String avatar;
    private String mobile;
    /**
     * Stored as text rather than a number or date type, so callers must convert it before doing
     * any arithmetic.
     */
    private String card_timestamp;
    private String buy_item_id;
    private String buy_package_id;
    /**
     * The status fields from here down to validate_status are strings, so any check against them
     * compares string values, not integers.
     */
    private String psbc_status;
    private String login_status;
    private String journal_status;
    private String issue_status;
    private String token;
    private String self_resource_status;
    private String nick_name;
    private String validate_status;
    private String user_secret_answer;
    /** The age group, as member.user.set.tag stores it. */
    private String user_tag;

    /**
     * Sets every field except user_tag, which starts as null. The parameters follow the field
     * order above. With eighteen positional String parameters, two swapped arguments still compile
     * without any error.
     */
    public MemberInfo(VerifyInfoBean verify_info, String sex, String birthdate, String job, String user_name, String avatar, String mobile, String card_timestamp, String buy_item_id, String buy_package_id, String psbc_status, String login_status, String journal_status, String issue_status, String token, String self_resource_status, String nick_name, String validate_status,String user_secret_answer) {
        this.verify_info = verify_info;
        this.sex = sex;
        this.birthdate = birthdate;
        this.job = job;
        this.user_name = user_name;
        this.avatar = avatar;
        this.mobile = mobile;
        this.card_timestamp = card_timestamp;
        this.buy_item_id = buy_item_id;
        this.buy_package_id = buy_package_id;
        this.psbc_status = psbc_status;
        this.login_status = login_status;
        this.journal_status = journal_status;
        this.issue_status = issue_status;
        this.token = token;
        this.self_resource_status = self_resource_status;
        this.nick_name = nick_name;
        this.validate_status = validate_status;
        this.user_secret_answer = user_secret_answer;
    }

    /**
     * Returns the value exactly as it was set or received.
     */
    public String getUser_secret_answer() {
        return user_secret_answer;
    }

    public void setUser_secret_answer(String user_secret_answer) {
        this.user_secret_answer = user_secret_answer;
    }

    /**
     * Null unless setUser_tag has been called, because the constructor does not take this value.
     */
    public String getUser_tag() {
        return user_tag;
    }

    public void setUser_tag(String user_tag) {
        this.user_tag = user_tag;
    }

    public VerifyInfoBean getVerify_info() {
        return verify_info;
    }

    public void setVerify_info(VerifyInfoBean verify_info) {
        this.verify_info = verify_info;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * PersonAccountPresenter.doBindPhone overwrites this after a successful bind and then saves
     * the whole record back.
     */
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCard_timestamp() {
        return card_timestamp;
    }

    public void setCard_timestamp(String card_timestamp) {
        this.card_timestamp = card_timestamp;
    }

    public String getBuy_item_id() {
        return buy_item_id;
    }

    public void setBuy_item_id(String buy_item_id) {
        this.buy_item_id = buy_item_id;
    }

    public String getBuy_package_id() {
        return buy_package_id;
    }

    public void setBuy_package_id(String buy_package_id) {
        this.buy_package_id = buy_package_id;
    }

    public String getPsbc_status() {
        return psbc_status;
    }

    public void setPsbc_status(String psbc_status) {
        this.psbc_status = psbc_status;
    }

    public String getLogin_status() {
        return login_status;
    }

    public void setLogin_status(String login_status) {
        this.login_status = login_status;
    }

    public String getJournal_status() {
        return journal_status;
    }

    public void setJournal_status(String journal_status) {
        this.journal_status = journal_status;
    }

    public String getIssue_status() {
        return issue_status;
    }

    public void setIssue_status(String issue_status) {
        this.issue_status = issue_status;
    }

    /**
     * Returned as stored; this class does not check or refresh it.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSelf_resource_status() {
        return self_resource_status;
    }

    public void setSelf_resource_status(String self_resource_status) {
        this.self_resource_status = self_resource_status;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getValidate_status() {
        return validate_status;
    }

    public void setValidate_status(String validate_status) {
        this.validate_status = validate_status;
    }

}
