/*
 * Holds a result made of catalog sections; each section has a class name, an item id and a list of
 * article records. Sections and articles implement Parcelable so they can be passed between
 * Android components. A section writes its two strings and then its article list with
 * writeTypedList. On reading, createTypedArrayList rebuilds the list using
 * ArticleInfoBean.CREATOR, so each article goes through its own writeToParcel and
 * Parcel-constructor pair. The outer result class itself is not declared Parcelable here.
 */
package com.cyrano.somnambulist.function.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MagazineArticleListResult extends BaseResult {

    /**
     * Declared as a concrete ArrayList. The setter stores the caller's list reference, and the
     * getter returns that same list.
     */
    private ArrayList<ArticleCatalogBean> article_catalog;

    public ArrayList<ArticleCatalogBean> getArticle_catalog() {
        return article_catalog;
    }

    public void setArticle_catalog(ArrayList<ArticleCatalogBean> article_catalog) {
        this.article_catalog = article_catalog;
    }



    /**
     * One catalog section. Its Parcel layout is class_name, item_id, then the typed article list,
     * and the protected constructor reads back in that same order.
     */
    public static class ArticleCatalogBean implements Parcelable {
        private String class_name;
        private String item_id;

        /**
         * Parceling preserves a null list: writeTypedList marks it with a -1 length, and
         * createTypedArrayList returns null for it. A non-null list always comes back as an
         * ArrayList, and null elements inside it stay null.
         */
        private List<ArticleInfoBean> article_info;

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public String getItem_id() {
            return item_id;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }

        public List<ArticleInfoBean> getArticle_info() {
            return article_info;
        }

        public void setArticle_info(List<ArticleInfoBean> article_info) {
            this.article_info = article_info;
        }


        /**
         * Returns 0 because neither the section nor its articles hold file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(class_name);
            parcel.writeString(item_id);
            // writeTypedList writes the element count and then calls writeToParcel on each
            // ArticleInfoBean. Every article's layout is therefore nested inside the section's
            // bytes.
            parcel.writeTypedList(article_info);
        }

        /**
         * Leaves all three fields null, for building sections directly rather than from a Parcel.
         */
        public ArticleCatalogBean() {
        }

        /**
         * Must read in the same order as writeToParcel (two strings, then the list), or item_id
         * and the list would pick up the wrong data.
         */
        protected ArticleCatalogBean(Parcel in) {
            this.class_name = in.readString();
            this.item_id= in.readString();
            // Uses ArticleInfoBean.CREATOR to rebuild each element, so the element type here must
            // match the type written by writeTypedList.
            this.article_info= in.createTypedArrayList(ArticleInfoBean.CREATOR);
        }

        /**
         * Located by Android through reflection on the field name CREATOR. Renaming it or making
         * it non-static breaks unparceling of sections.
         */
        public static final Creator<ArticleCatalogBean> CREATOR = new Creator<ArticleCatalogBean>() {
            @Override
            public ArticleCatalogBean createFromParcel(Parcel source) {
                return new ArticleCatalogBean(source);
            }

            @Override
            public ArticleCatalogBean[] newArray(int size) {
                return new ArticleCatalogBean[size];
            }
        };



        /**
         * One article record with 25 fields. Counts are kept as strings, flags as ints, and the
         * play state as a boolean. Only the Parcel methods below decide the byte layout; the field
         * declaration order plays no part.
         */
        public static class ArticleInfoBean implements Parcelable {
            private String magazine_article_id;
            private String volume;
            private String title;
            private String introtitle;
            private String vicetitle;
            private String author;
            private String item_id;
            private String page_num;
            /**
             * Stored and parceled as plain ints. No range is checked here, so any value passes
             * through unchanged.
             */
            private int has_catalog;
            private int has_article;
            private String mp3_http_file;
            private String content;
            private String share_image;
            private String share_content;
            private String share_title;
            private String share_url;
            /**
             * view_count, art_support_count and comment_count are strings. Doing arithmetic on
             * them requires parsing first, and Integer.parseInt throws NumberFormatException on
             * null, empty or non-numeric text.
             */
            private String view_count;
            private String art_support_count;
            private String comment_count;
            private int is_support;
            private int is_collect;
            private String publishTime;
            private String magazineName;
            private String resource_id;
            /**
             * Defaults to false. It is parceled as a single byte because it is a boolean.
             */
            private boolean isPlay;//默认是false


            public String getMagazine_article_id() {
                return magazine_article_id;
            }

            public void setMagazine_article_id(String magazine_article_id) {
                this.magazine_article_id = magazine_article_id;
            }

            public String getVolume() {
                return volume;
            }

            public void setVolume(String volume) {
                this.volume = volume;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIntrotitle() {
                return introtitle;
            }

            public void setIntrotitle(String introtitle) {
                this.introtitle = introtitle;
            }

            public String getVicetitle() {
                return vicetitle;
            }

            public void setVicetitle(String vicetitle) {
                this.vicetitle = vicetitle;
            }

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public String getItem_id() {
                return item_id;
            }

            public void setItem_id(String item_id) {
                this.item_id = item_id;
            }

            public String getResource_id() {
                return resource_id;
            }

            public void setResource_id(String resource_id) {
                this.resource_id = resource_id;
            }

            public String getPage_num() {
                return page_num;
            }

            public void setPage_num(String page_num) {
                this.page_num = page_num;
            }

            public int getHas_catalog() {
                return has_catalog;
            }

            public void setHas_catalog(int has_catalog) {
                this.has_catalog = has_catalog;
            }

            public int getHas_article() {
                return has_article;
            }

            public void setHas_article(int has_article) {
                this.has_article = has_article;
            }

            public String getMp3_http_file() {
                return mp3_http_file;
            }

            public void setMp3_http_file(String mp3_http_file) {
                this.mp3_http_file = mp3_http_file;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getShare_image() {
                return share_image;
            }

            public void setShare_image(String share_image) {
                this.share_image = share_image;
            }

            public String getShare_content() {
                return share_content;
            }

            public void setShare_content(String share_content) {
                this.share_content = share_content;
            }

            public String getShare_title() {
                return share_title;
            }

            public void setShare_title(String share_title) {
                this.share_title = share_title;
            }

            public String getShare_url() {
                return share_url;
            }

            public void setShare_url(String share_url) {
                this.share_url = share_url;
            }

            public String getView_count() {
                return view_count;
            }

            public void setView_count(String view_count) {
                this.view_count = view_count;
            }

            public String getArt_support_count() {
                return art_support_count;
            }

            public void setArt_support_count(String art_support_count) {
                this.art_support_count = art_support_count;
            }

            public String getComment_count() {
                return comment_count;
            }

            public void setComment_count(String comment_count) {
                this.comment_count = comment_count;
            }

            public int getIs_support() {
                return is_support;
            }

            public void setIs_support(int is_support) {
                this.is_support = is_support;
            }

            public int getIs_collect() {
                return is_collect;
            }

            public void setIs_collect(int is_collect) {
                this.is_collect = is_collect;
            }

            /**
             * Returns the play flag. It is set only through setPlay or by unparceling.
             */
            public boolean isPlay() {
                return isPlay;
            }

            public void setPlay(boolean play) {
                isPlay = play;
            }

            public String getMagazineName() {
                return magazineName;
            }

            public void setMagazineName(String magazineName) {
                this.magazineName = magazineName;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }


            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                // This order differs from the declaration order. resource_id is written right
                // after item_id, and isPlay, magazineName and publishTime come last. The Parcel
                // constructor mirrors this write order, not the field list, so a new field must be
                // added at the same position in both methods.
                parcel.writeString(magazine_article_id);
                parcel.writeString(volume);
                parcel.writeString(title);
                parcel.writeString(introtitle);
                parcel.writeString(vicetitle);
                parcel.writeString(author);
                parcel.writeString(item_id);
                parcel.writeString(resource_id);
                parcel.writeString(page_num);
                parcel.writeInt(has_catalog);
                parcel.writeInt(has_article);
                parcel.writeString(mp3_http_file);
                parcel.writeString(content);
                parcel.writeString(share_image);
                parcel.writeString(share_content);
                parcel.writeString(share_title);
                parcel.writeString(share_url);
                parcel.writeString(view_count);
                parcel.writeString(art_support_count);
                parcel.writeString(comment_count);
                parcel.writeInt(is_support);
                parcel.writeInt(is_collect);
                // Encodes the boolean as 1 or 0, since the reader side decodes it with readByte.
                parcel.writeByte(isPlay ? (byte) 1 : (byte) 0);
                parcel.writeString(magazineName);
                parcel.writeString(publishTime);
            }

            /**
             * Leaves every reference field null, every int 0 and isPlay false.
             */
            public ArticleInfoBean() {
            }

            /**
             * Reads the 25 values in writeToParcel's order: nine strings, two ints, nine strings,
             * two ints, one byte, two strings. An extra or missing read shifts every value after
             * it.
             */
            protected ArticleInfoBean(Parcel in) {
                this.magazine_article_id = in.readString();
                this.volume = in.readString();
                this.title = in.readString();
                this.introtitle = in.readString();
                this.vicetitle = in.readString();
                this.author = in.readString();
                this.item_id = in.readString();
                this.resource_id = in.readString();
                this.page_num = in.readString();
                this.has_catalog = in.readInt();
                this.has_article = in.readInt();
                this.mp3_http_file = in.readString();
                this.content = in.readString();
                this.share_image = in.readString();
                this.share_content = in.readString();
                this.share_title = in.readString();
                this.share_url = in.readString();
                this.view_count = in.readString();
                this.art_support_count = in.readString();
                this.comment_count = in.readString();
                this.is_support = in.readInt();
                this.is_collect = in.readInt();
                // Any nonzero byte counts as true. A byte of 1 written for a playing article is
                // read back as true, and 0 as false.
                this.isPlay = in.readByte() != 0;
                this.magazineName = in.readString();
                this.publishTime = in.readString();
            }

            /**
             * The section's constructor uses this CREATOR through createTypedArrayList, so it must
             * stay public static and keep the name CREATOR.
             */
            public static final Creator<ArticleInfoBean> CREATOR = new Creator<ArticleInfoBean>() {
                @Override
                public ArticleInfoBean createFromParcel(Parcel source) {
                    return new ArticleInfoBean(source);
                }

                @Override
                public ArticleInfoBean[] newArray(int size) {
                    return new ArticleInfoBean[size];
                }
            };
        }
    }
}
