/*
 * Holds one answer about purchased books: the ret and msg inherited from Response, then a data
 * wrapper whose own data list carries one DataInfoBean per book. Reaching a book takes
 * getData().getData().get(i), and each level stays null until its setter runs, so callers check
 * every step before walking down. The beans only store values; nothing here validates or converts
 * them.
 */
package com.welbeno.book.model.entity;

import java.util.List;

public class MyPurchaseBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wrapper level only: its single field is the list of entries, which stays null until setData
     * is called.
     */
    public static class DataBean {

        private List<DataInfoBean> data;

        public List<DataInfoBean> getData() {
            return data;
        }

        public void setData(List<DataInfoBean> data) {
            this.data = data;
        }

        /**
         * One book: its id, its display texts and its cover image address, the strings kept
         * exactly as received.
         */
        public static class DataInfoBean {

            private int id;
            private String name;
            private String author;
            private String briefintroduction;
            private String coverimageurl;
            /**
             * The two flags are plain ints, so an entry built without them reads 0; the code gives
             * no meaning to any other value.
             */
            private int issingle;
            private int isbookshelfexists;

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

            public String getBriefintroduction() {
                return briefintroduction;
            }

            public void setBriefintroduction(String briefintroduction) {
                this.briefintroduction = briefintroduction;
            }

            public String getCoverimageurl() {
                return coverimageurl;
            }

            public void setCoverimageurl(String coverimageurl) {
                this.coverimageurl = coverimageurl;
            }

            public int getIssingle() {
                return issingle;
            }

            public void setIssingle(int issingle) {
                this.issingle = issingle;
            }

            public int getIsbookshelfexists() {
                return isbookshelfexists;
            }

            public void setIsbookshelfexists(int isbookshelfexists) {
                this.isbookshelfexists = isbookshelfexists;
            }
        }
    }
}
