/*
 * One news category with a database id plus the server's category id and name. Every field has a
 * getter and a setter, and the three-argument constructor fills all of them at once.
 */
package com.cyrano.somnambulist.function.bean;

/**
 * News category: a greenDAO entity and the Gson item of module.news.category.list
 * ({"category_id":..,"category_name":..}).
 */
public class NewsClassInfo {

    /**
     * This is a Long rather than a long so it can be null. Objects read from the category list
     * JSON carry no id, so it stays null until setId gives one.
     */
    private Long id;
    /**
     * Server-side id, kept as a String and separate from the numeric id.
     */
    private String category_id;
    private String category_name;

    public NewsClassInfo() {
    }

    public NewsClassInfo(Long id, String category_id, String category_name) {
        this.id = id;
        this.category_id = category_id;
        this.category_name = category_name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }
}
