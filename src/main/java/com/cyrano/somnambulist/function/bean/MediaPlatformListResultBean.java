/*
 * Holds a result carrying a list of zone records. Each ZoneListBean is a Serializable holder of 20
 * string fields with getters and setters, and nothing is parsed, validated or computed.
 * Numeric-looking values such as counts and order_index stay as text, so any conversion happens in
 * the calling code.
 */
package com.cyrano.somnambulist.function.bean;

import java.io.Serializable;
import java.util.List;

public class MediaPlatformListResultBean extends BaseResult {

    /**
     * The getter returns the stored list reference and the setter keeps the caller's list. It
     * stays null until it is set.
     */
    private List<ZoneListBean> zone_list;

    public List<ZoneListBean> getZone_list() {
        return zone_list;
    }

    public void setZone_list(List<ZoneListBean> zone_list) {
        this.zone_list = zone_list;
    }

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding,
     * removing or retyping a field changes that id and makes earlier serialized instances
     * unreadable.
     */
    public static class ZoneListBean implements Serializable {
        private String brief;
        private String zone_address;
        /**
         * Kept as a string, so sorting by it directly compares text. "10" sorts before "9" unless
         * it is parsed to a number first.
         */
        private String order_index;
        private String zone_fax;
        private String app_id;
        private String company_id;
        private String zone_telephone;
        private String zone_linkman_mobile;
        private String zone_linkman;
        /**
         * create_time and update_time are stored exactly as received. No date format is enforced
         * or parsed here.
         */
        private String create_time;
        /**
         * view_count, article_count and goods_count are strings. Integer.parseInt on a null or
         * empty value throws NumberFormatException, so callers should check before parsing.
         */
        private String view_count;
        private String zone_name;
        private String zone_region;
        private String update_time;
        /**
         * The getters and setters appear in a different order from the fields. That ordering has
         * no effect, because each accessor touches only its own field.
         */
        private String zone_id;
        private String zone_cover;
        /**
         * qr_img_url and code_url are two independent strings, and setting one does not update the
         * other.
         */
        private String qr_img_url;
        private String code_url;
        private String article_count;
        private String goods_count;

        public String getZone_id() {
            return zone_id;
        }

        public void setZone_id(String zone_id) {
            this.zone_id = zone_id;
        }

        public String getZone_name() {
            return zone_name;
        }

        public void setZone_name(String zone_name) {
            this.zone_name = zone_name;
        }


        public String getBrief() {
            return brief;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public String getApp_id() {
            return app_id;
        }

        public void setApp_id(String app_id) {
            this.app_id = app_id;
        }

        public String getZone_cover() {
            return zone_cover;
        }

        public void setZone_cover(String zone_cover) {
            this.zone_cover = zone_cover;
        }

        public String getQr_img_url() {
            return qr_img_url;
        }

        public void setQr_img_url(String qr_img_url) {
            this.qr_img_url = qr_img_url;
        }

        public String getZone_address() {
            return zone_address;
        }

        public void setZone_address(String zone_address) {
            this.zone_address = zone_address;
        }

        public String getZone_fax() {
            return zone_fax;
        }

        public void setZone_fax(String zone_fax) {
            this.zone_fax = zone_fax;
        }


        public String getZone_linkman() {
            return zone_linkman;
        }

        public void setZone_linkman(String zone_linkman) {
            this.zone_linkman = zone_linkman;
        }

        public String getZone_linkman_mobile() {
            return zone_linkman_mobile;
        }

        public void setZone_linkman_mobile(String zone_linkman_mobile) {
            this.zone_linkman_mobile = zone_linkman_mobile;
        }

        public String getZone_telephone() {
            return zone_telephone;
        }

        public void setZone_telephone(String zone_telephone) {
            this.zone_telephone = zone_telephone;
        }


        public String getZone_region() {
            return zone_region;
        }

        public void setZone_region(String zone_region) {
            this.zone_region = zone_region;
        }


        public String getView_count() {
            return view_count;
        }

        public void setView_count(String view_count) {
            this.view_count = view_count;
        }

        public String getArticle_count() {
            return article_count;
        }

        public void setArticle_count(String article_count) {
            this.article_count = article_count;
        }

        public String getGoods_count() {
            return goods_count;
        }

        public void setGoods_count(String goods_count) {
            this.goods_count = goods_count;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getOrder_index() {
            return order_index;
        }

        public void setOrder_index(String order_index) {
            this.order_index = order_index;
        }

        /**
         * Returns code_url as stored, which may be null if it was never set.
         */
        public String getCode_url() {
            return code_url;
        }

        public void setCode_url(String code_url) {
            this.code_url = code_url;
        }
    }
}
