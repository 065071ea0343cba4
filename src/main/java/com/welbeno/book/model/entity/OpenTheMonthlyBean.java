/*
 * Holds an answer listing end dates: Response's ret and msg, then a DataBeanX wrapper whose data
 * list holds DataBean entries.
 */
package com.welbeno.book.model.entity;

import java.util.List;

public class OpenTheMonthlyBean extends Response {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * The names run the other way from most sibling beans: DataBeanX is the wrapper and DataBean
     * the list entry.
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
             * Kept as the received string; nothing here parses it.
             */
            private String enddate;

            public String getEnddate() {
                return enddate;
            }

            public void setEnddate(String enddate) {
                this.enddate = enddate;
            }
        }
    }
}
