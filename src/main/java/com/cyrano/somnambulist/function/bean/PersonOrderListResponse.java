/*
 * Orders with the status_info from BaseResult; each order gives the goods name and its price.
 */
package com.cyrano.somnambulist.function.bean;

import java.util.List;

/**
 * Payload of member.user.order.list.
 */
public class PersonOrderListResponse extends BaseResult {

    private List<OrderBean> order_list;

    public List<OrderBean> getOrder_list() {
        return order_list;
    }

    public static class OrderBean {

        private String goods_name;
        /**
         * The price stays a String, so parse it before doing any arithmetic.
         */
        private String order_price;

        public String getGoods_name() {
            return goods_name;
        }

        public String getOrder_price() {
            return order_price;
        }
    }
}
