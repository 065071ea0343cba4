/*
 * Holds a list of consumption records: Response's ret and msg, then a data wrapper whose data list
 * holds one DataInfoBean per record, read as getData().getData().get(i). Each level stays null
 * until set.
 */
package com.welbeno.book.model.entity;

import java.util.List;

public class PurchasesBean extends Response {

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
         * One record: the consumption type name, the time and the pay type as received strings,
         * and the amount as an int.
         */
        public static class DataInfoBean {

            private String consumptiontypeName;
            private String datetime;
            private String paytype;
            /**
             * An int with no unit recorded here; a record built without it reads 0.
             */
            private int money;

            public String getConsumptiontypeName() {
                return consumptiontypeName;
            }

            public void setConsumptiontypeName(String consumptiontypeName) {
                this.consumptiontypeName = consumptiontypeName;
            }

            public String getDatetime() {
                return datetime;
            }

            public void setDatetime(String datetime) {
                this.datetime = datetime;
            }

            public String getPaytype() {
                return paytype;
            }

            public void setPaytype(String paytype) {
                this.paytype = paytype;
            }

            public int getMoney() {
                return money;
            }

            public void setMoney(int money) {
                this.money = money;
            }
        }
    }
}
