/*
 * A response bean for the shelf. data wraps an object whose data list holds DataInfoBean rows,
 * reached through getData().getData(). Each row has the same fields as a favorite plus file paths
 * and a checked flag.
 */
package com.welbeno.book.model.entity;

import java.util.List;

public class BookShelfBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<DataInfoBean> data;

        public List<DataInfoBean> getData() {
            return data;
        }

        public void setData(List<DataInfoBean> data) {
            this.data = data;
        }

        /**
         * One shelf row; id and soundBook read 0, and the strings and filepath read null, when
         * their keys are missing.
         */
        public static class DataInfoBean {

            private int id;
            private String name;
            private String coverimageurl;
            private int soundBook;
            /**
             * filepath uses the same BookFilepathBean element as BookDetailBean.
             */
            private List<BookFilepathBean> filepath;
            /**
             * checked is a plain boolean set through setChecked; it starts false for each parsed
             * row unless the body sends that key.
             */
            private boolean checked;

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

            public String getCoverimageurl() {
                return coverimageurl;
            }

            public void setCoverimageurl(String coverimageurl) {
                this.coverimageurl = coverimageurl;
            }

            public int getSoundBook() {
                return soundBook;
            }

            public void setSoundBook(int soundBook) {
                this.soundBook = soundBook;
            }

            public List<BookFilepathBean> getFilepath() {
                return filepath;
            }

            public void setFilepath(List<BookFilepathBean> filepath) {
                this.filepath = filepath;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
