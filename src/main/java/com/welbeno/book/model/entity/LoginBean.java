/*
 * A login response. data is a DataBeanX that holds the user profile as a nested DataBean, the
 * collection and purchase counts, and an access-point record. LoginAuthBean.DataBeanX extends
 * DataBeanX, and AuthRelatesLoginBean extends LoginBean, so changing these fields or accessors
 * changes both of those types too.
 */
package com.welbeno.book.model.entity;

public class LoginBean extends Response {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * This class is public static and not final, which lets LoginAuthBean.DataBeanX inherit every
     * field and accessor here.
     */
    public static class DataBeanX {

        /**
         * The profile sits one level deeper, reached through getData().getData(), and is null when
         * the body omits it.
         */
        private DataBean data;
        /**
         * collectionBookCount and buyBookCount read 0 when their keys are missing.
         */
        private int collectionBookCount;
        private int buyBookCount;
        /**
         * A separate object holding one int, read through getAccesspointInfo().getAccesspoint();
         * the outer object may be null.
         */
        private AccesspointInfoBean accesspointInfo;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public int getCollectionBookCount() {
            return collectionBookCount;
        }

        public void setCollectionBookCount(int collectionBookCount) {
            this.collectionBookCount = collectionBookCount;
        }

        public int getBuyBookCount() {
            return buyBookCount;
        }

        public void setBuyBookCount(int buyBookCount) {
            this.buyBookCount = buyBookCount;
        }

        public AccesspointInfoBean getAccesspointInfo() {
            return accesspointInfo;
        }

        public void setAccesspointInfo(AccesspointInfoBean accesspointInfo) {
            this.accesspointInfo = accesspointInfo;
        }

        /**
         * The user profile. Field names match the body keys, so uc_uid and user_address keep their
         * underscores in the accessors.
         */
        public static class DataBean {

            private int id;
            private String uc_uid;
            private String headPhoto;
            private String nickname;
            private String user_address;
            private String birthday;
            /**
             * sex is an int and reads 0 when the body leaves it out.
             */
            private int sex;
            /**
             * password, mobilephone and email are stored as sent, with no format check here;
             * KeyboardUtils has separate checks for all three.
             */
            private String password;
            private String mobilephone;
            private String email;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getUc_uid() {
                return uc_uid;
            }

            public void setUc_uid(String uc_uid) {
                this.uc_uid = uc_uid;
            }

            public String getHeadPhoto() {
                return headPhoto;
            }

            public void setHeadPhoto(String headPhoto) {
                this.headPhoto = headPhoto;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getUser_address() {
                return user_address;
            }

            public void setUser_address(String user_address) {
                this.user_address = user_address;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public String getPassword() {
                return password;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public String getMobilephone() {
                return mobilephone;
            }

            public void setMobilephone(String mobilephone) {
                this.mobilephone = mobilephone;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }
        }

        /**
         * A one-field wrapper; accesspoint reads 0 when the key is absent.
         */
        public static class AccesspointInfoBean {

            private int accesspoint;

            public int getAccesspoint() {
                return accesspoint;
            }

            public void setAccesspoint(int accesspoint) {
                this.accesspoint = accesspoint;
            }
        }
    }
}
