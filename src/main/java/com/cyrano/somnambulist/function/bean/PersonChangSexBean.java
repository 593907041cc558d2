package com.cyrano.somnambulist.function.bean;

/**
 * Answer of the change call: {"result": {"status_info": ...}}.
 */
public class PersonChangSexBean extends BaseStatusResultBean {
}
