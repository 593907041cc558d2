package com.cyrano.somnambulist.utils;

public class StringUtils {

    /**
     * @return the string, or "" for null
     */
    public static String securityStr(String str) {
        return str == null ? "" : str;
    }
}
