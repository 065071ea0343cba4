/*
 * Holds a book search answer: Response's ret and msg, then a DataBeanX wrapper whose data list
 * holds one DataBean per found book. The fields are stored as received; nothing here filters or
 * sorts the entries.
 */
package com.welbeno.book.model.entity;

import java.util.List;

public class SearchBean extends Response {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * As in OpenTheMonthlyBean, the X marks the wrapper and DataBean is the entry, the reverse of
     * the DataBean and DataInfoBean pair in other beans.
     */
    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            /**
             * The book's key is named bookid here, where MyPurchaseBean names it id, so code
             * moving between the two must map it by hand.
             */
            private int bookid;
            private String name;
            private String author;
            private String coverimageurl;
            private String briefintroduction;
            /**
             * A plain int flag; an entry built without it reads 0, and other values get no meaning
             * here.
             */
            private int soundBook;

            public int getBookid() {
                return bookid;
            }

            public void setBookid(int bookid) {
                this.bookid = bookid;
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
