/*
 * A response bean for a book list whose payload nests twice. data is an object whose own data
 * field holds the BookInfoBean rows, so callers reach the rows through getData().getData() and
 * must check both levels for null. The accessors only store and return values; field names match
 * the keys the parser fills.
 */
package com.welbeno.book.model.entity;

import java.util.List;

public class BookBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The middle wrapper. Its list stays null when the body leaves the key out, so test it before
     * iterating.
     */
    public static class DataBean {

        private List<BookInfoBean> data;

        public List<BookInfoBean> getData() {
            return data;
        }

        public void setData(List<BookInfoBean> data) {
            this.data = data;
        }

        /**
         * One book row. bookid and id are two separate numbers, so pick the right one before using
         * either as a lookup key. int fields read 0 and Strings read null when the body omits
         * them.
         */
        public static class BookInfoBean {

            private int bookid;
            private int id;
            private String name;
            private String author;
            private String coverimageurl;
            private String briefintroduction;
            private int soundBook;

            public int getBookid() {
                return bookid;
            }

            public void setBookid(int bookid) {
                this.bookid = bookid;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public String getCoverimageurl() {
                return coverimageurl;
            }

            public void setCoverimageurl(String coverimageurl) {
                this.coverimageurl = coverimageurl;
            }

            public String getBriefintroduction() {
                return briefintroduction;
            }

            public void setBriefintroduction(String briefintroduction) {
                this.briefintroduction = briefintroduction;
            }

            public int getSoundBook() {
                return soundBook;
            }

            public void setSoundBook(int soundBook) {
                this.soundBook = soundBook;
            }
        }
    }
}
