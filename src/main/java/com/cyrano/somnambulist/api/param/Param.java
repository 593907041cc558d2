/*
 * Collects request values through setters and keeps them in private fields that only Gson reads,
 * by reflection, when ParamFactory serialises the object. There are no getters, so the JSON is the
 * only way a value leaves the object. Values stay until overwritten, so one object reused for a
 * second request also sends every field set for the first. Each field is independent: no setter
 * touches any other field, and nothing is checked or converted.
 */
package com.cyrano.somnambulist.api.param;

/**
 * Request parameters. ParamFactory serialises them with Gson without serializeNulls, so only
 * the fields that were set appear in the JSON; the key is the field name.
 */
public class Param {
    /**
     * The field name is the JSON key as written, so renaming act_id to actId would send "actId"
     * and the key "act_id" would no longer appear; keep spelling, underscores and case unchanged.
     */
    private String act_id;
    private String action_type;
    private String activity_id;
    private String activity_type;
    private String ad_position_id;
    /**
     * addr_id, address and address_id are three separate keys; setting one leaves the other two
     * null and out of the JSON.
     */
    private String addr_id;
    private String address;
    private String address_id;
    private String answers;
    private String app_key;
    private String app_platform;
    private String app_type;
    private String area;
    private String article_id;
    private String article_type;
    private String articleclass_type;
    /**
     * The four birth fields are set one by one, and each appears in the JSON only if its own
     * setter got a non-null value; setting birthcity alone sends just "birthcity".
     */
    private String birthcity;
    private String birthprovince;
    private String birthstreet;
    private String birthzone;
    private String category_id;
    private String city;
    private String city_id;
    private String class_id;
    /**
     * String fields go out as JSON strings even when the text is numeric, so setCode("123") sends
     * "code":"123" with quotes, not the number 123.
     */
    private String code;
    private String column_id;
    private String comment_id;
    private String company_name;
    private String consignee;
    private String content;
    private String corporation;
    private String cover_format;
    private String department;
    private String device_code;
    private String display_position;
    private String display_standard;
    /**
     * first_password, second_password, first_new_password and second_new_password are separate
     * keys that Param never compares; whatever checks a pair must happen outside this class.
     */
    private String first_new_password;
    private String first_password;
    private String goods_id;
    private String goods_num;
    private String group_id;
    private String has_article;
    private String http_file_name;
    private String identify_key;
    private String imei;
    private String info;
    private String is_add;
    /**
     * The only field that is not a String. Being an Integer it starts as null and is left out of
     * the JSON until setIs_new runs, and then it goes out as a number, e.g. 1 and not "1".
     */
    private Integer is_new;
    private String is_rank;
    private String is_usable;
    private String item_date;
    private String item_id;
    private String item_month;
    private String item_year;
    private String job_id;
    private String job_name;
    private String keyword;
    private String last_id;
    private String list_type;
    private String live_id;
    private String login_type;
    private String magazine_article_id;
    private String magazine_id;
    private String manage_id;
    private String meeting_id;
    private String message_id;
    private String mobile;
    private String mobile_num;
    private String name;
    private String need_second_authentication;
    private String nick_name;
    /**
     * A key of its own, unrelated to page_limit; setting one does not set or clear the other.
     */
    private String no_page_limit;
    private String old_password;
    private String operate_id;
    private String operate_type;
    private String order_id;
    private String order_type;
    /**
     * page_id, page_limit, page_num and page_number are four distinct keys; setting page_num does
     * not fill page_number, so the caller must set the exact key the request expects.
     */
    private String page_id;
    private String page_limit;
    private String page_num;
    private String page_number;
    private String password;
    private String phone;
    private String platform;
    private String property_values;
    private String province;
    private String province_id;
    private String qrcode;
    private String real_name;
    private String region_id;
    private String resource_id;
    private String resource_type;
    private String second_new_password;
    private String second_password;
    private String sex;
    private String sms_code;
    private String sort;
    private String style;
    private String support_level;
    private String support_type;
    /**
     * The only upper-case name, so the key sent is "TOKEN" exactly; renaming the field to token
     * would change the key to "token".
     */
    private String TOKEN;
    private String total_num;
    private String type;
    private String use_all_page;
    private String use_article;
    /**
     * The use_ fields hold flags as free text, so "1" and "true" are different values; Param does
     * not normalise them.
     */
    private String use_https;
    private String use_magazine_info;
    private String use_pdf_path;
    private String use_subitem_num;
    private String use_type;
    private String user_id;
    private String user_name;
    private String user_secret_answer;
    private String user_tag;
    private String v_id;
    private String version;
    private String version_num;
    private String vote_id;
    private String zone_article_id;
    /**
     * Field order follows the names in case-insensitive alphabetical order, with TOKEN placed
     * between support_type and total_num; new fields can be slotted in the same way.
     */
    private String zone_id;

    /**
     * Each setter stores its argument as given. Passing null clears the field, so its key drops
     * out of the JSON, while "" keeps the key with an empty string value.
     */
    public void setAct_id(String act_id) {
        this.act_id = act_id;
    }

    /**
     * Setters return void, so calls cannot be chained; each value is set in its own statement on
     * the same object.
     */
    public void setAction_type(String action_type) {
        this.action_type = action_type;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public void setActivity_type(String activity_type) {
        this.activity_type = activity_type;
    }

    public void setAd_position_id(String ad_position_id) {
        this.ad_position_id = ad_position_id;
    }

    public void setAddr_id(String addr_id) {
        this.addr_id = addr_id;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public void setAnswers(String answers) {
        this.answers = answers;
    }

    /**
     * Like every setter here, this one overwrites any earlier value, so the last call before
     * serialisation decides what is sent.
     */
    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }

    public void setApp_platform(String app_platform) {
        this.app_platform = app_platform;
    }

    public void setApp_type(String app_type) {
        this.app_type = app_type;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public void setArticle_type(String article_type) {
        this.article_type = article_type;
    }

    public void setArticleclass_type(String articleclass_type) {
        this.articleclass_type = articleclass_type;
    }

    public void setBirthcity(String birthcity) {
        this.birthcity = birthcity;
    }

    public void setBirthprovince(String birthprovince) {
        this.birthprovince = birthprovince;
    }

    public void setBirthstreet(String birthstreet) {
        this.birthstreet = birthstreet;
    }

    public void setBirthzone(String birthzone) {
        this.birthzone = birthzone;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setColumn_id(String column_id) {
        this.column_id = column_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCorporation(String corporation) {
        this.corporation = corporation;
    }

    public void setCover_format(String cover_format) {
        this.cover_format = cover_format;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setDevice_code(String device_code) {
        this.device_code = device_code;
    }

    public void setDisplay_position(String display_position) {
        this.display_position = display_position;
    }

    public void setDisplay_standard(String display_standard) {
        this.display_standard = display_standard;
    }

    /**
     * No check ties this value to first_password or to second_new_password; each is stored alone.
     */
    public void setFirst_new_password(String first_new_password) {
        this.first_new_password = first_new_password;
    }

    public void setFirst_password(String first_password) {
        this.first_password = first_password;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setHas_article(String has_article) {
        this.has_article = has_article;
    }

    public void setHttp_file_name(String http_file_name) {
        this.http_file_name = http_file_name;
    }

    public void setIdentify_key(String identify_key) {
        this.identify_key = identify_key;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setIs_add(String is_add) {
        this.is_add = is_add;
    }

    /**
     * Takes a primitive int, which is boxed into the Integer field. No setter can put null back,
     * so after one call "is_new" stays in every JSON made from this object, e.g. setIs_new(0)
     * still sends "is_new":0.
     */
    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public void setIs_rank(String is_rank) {
        this.is_rank = is_rank;
    }

    public void setIs_usable(String is_usable) {
        this.is_usable = is_usable;
    }

    public void setItem_date(String item_date) {
        this.item_date = item_date;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public void setItem_month(String item_month) {
        this.item_month = item_month;
    }

    public void setItem_year(String item_year) {
        this.item_year = item_year;
    }

    public void setJob_id(String job_id) {
        this.job_id = job_id;
    }

    public void setJob_name(String job_name) {
        this.job_name = job_name;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLast_id(String last_id) {
        this.last_id = last_id;
    }

    public void setList_type(String list_type) {
        this.list_type = list_type;
    }

    public void setLive_id(String live_id) {
        this.live_id = live_id;
    }

    /**
     * Stored as text like the other type fields, with no list of allowed values in this class.
     */
    public void setLogin_type(String login_type) {
        this.login_type = login_type;
    }

    public void setMagazine_article_id(String magazine_article_id) {
        this.magazine_article_id = magazine_article_id;
    }

    public void setMagazine_id(String magazine_id) {
        this.magazine_id = magazine_id;
    }

    public void setManage_id(String manage_id) {
        this.manage_id = manage_id;
    }

    public void setMeeting_id(String meeting_id) {
        this.meeting_id = meeting_id;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobile_num(String mobile_num) {
        this.mobile_num = mobile_num;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeed_second_authentication(String need_second_authentication) {
        this.need_second_authentication = need_second_authentication;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    /**
     * Only the field named here changes; page_limit keeps whatever it held.
     */
    public void setNo_page_limit(String no_page_limit) {
        this.no_page_limit = no_page_limit;
    }

    public void setOld_password(String old_password) {
        this.old_password = old_password;
    }

    public void setOperate_id(String operate_id) {
        this.operate_id = operate_id;
    }

    public void setOperate_type(String operate_type) {
        this.operate_type = operate_type;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }

    public void setPage_limit(String page_limit) {
        this.page_limit = page_limit;
    }

    public void setPage_num(String page_num) {
        this.page_num = page_num;
    }

    public void setPage_number(String page_number) {
        this.page_number = page_number;
    }

    /**
     * The string is kept exactly as passed, without encoding or hashing, so the JSON carries what
     * the caller handed in.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setProperty_values(String property_values) {
        this.property_values = property_values;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public void setResource_id(String resource_id) {
        this.resource_id = resource_id;
    }

    public void setResource_type(String resource_type) {
        this.resource_type = resource_type;
    }

    public void setSecond_new_password(String second_new_password) {
        this.second_new_password = second_new_password;
    }

    public void setSecond_password(String second_password) {
        this.second_password = second_password;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSms_code(String sms_code) {
        this.sms_code = sms_code;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setSupport_level(String support_level) {
        this.support_level = support_level;
    }

    public void setSupport_type(String support_type) {
        this.support_type = support_type;
    }

    /**
     * The setter name keeps the upper-case field name, so it is setTOKEN and not setToken.
     */
    public void setTOKEN(String TOKEN) {
        this.TOKEN = TOKEN;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUse_all_page(String use_all_page) {
        this.use_all_page = use_all_page;
    }

    public void setUse_article(String use_article) {
        this.use_article = use_article;
    }

    public void setUse_https(String use_https) {
        this.use_https = use_https;
    }

    public void setUse_magazine_info(String use_magazine_info) {
        this.use_magazine_info = use_magazine_info;
    }

    public void setUse_pdf_path(String use_pdf_path) {
        this.use_pdf_path = use_pdf_path;
    }

    public void setUse_subitem_num(String use_subitem_num) {
        this.use_subitem_num = use_subitem_num;
    }

    public void setUse_type(String use_type) {
        this.use_type = use_type;
    }

    /**
     * Overwrites any earlier user_id; set it to null to stop sending the key when the object is
     * reused.
     */
    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_secret_answer(String user_secret_answer) {
        this.user_secret_answer = user_secret_answer;
    }

    public void setUser_tag(String user_tag) {
        this.user_tag = user_tag;
    }

    public void setV_id(String v_id) {
        this.v_id = v_id;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersion_num(String version_num) {
        this.version_num = version_num;
    }

    public void setVote_id(String vote_id) {
        this.vote_id = vote_id;
    }

    public void setZone_article_id(String zone_article_id) {
        this.zone_article_id = zone_article_id;
    }

    /**
     * A null here drops "zone_id" from the JSON, the same as never calling the setter.
     */
    public void setZone_id(String zone_id) {
        this.zone_id = zone_id;
    }
}
