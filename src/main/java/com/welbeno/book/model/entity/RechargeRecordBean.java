/*
 * Holds a list of recharge records: Response's ret and msg, then a data wrapper whose data list
 * holds one DataInfoBean per recharge, each with a time string and two int amounts.
 */
package com.welbeno.book.model.entity;

import java.util.List;

public class RechargeRecordBean extends Response {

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

        public static class DataInfoBean {

            private String datetime;
            /**
             * Both amounts are plain ints, so a record built without them reads 0; nothing here
             * ties accesspoint to amountofmoney or checks their range.
             */
            private int amountofmoney;
            private int accesspoint;

            public String getDatetime() {
                return datetime;
            }

            public void setDatetime(String datetime) {
                this.datetime = datetime;
            }

            public int getAmountofmoney() {
                return amountofmoney;
            }

            public void setAmountofmoney(int amountofmoney) {
                this.amountofmoney = amountofmoney;
            }

            public int getAccesspoint() {
                return accesspoint;
            }

            public void setAccesspoint(int accesspoint) {
                this.accesspoint = accesspoint;
            }
        }
    }
}
