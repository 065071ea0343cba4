/*
 * A login response whose data extends LoginBean.DataBeanX. It carries the same user, counts and
 * access-point tree and adds a third-party name and type.
 */
package com.welbeno.book.model.entity;

public class LoginAuthBean extends Response {

    /**
     * This field shares its name with LoginBean's, but LoginAuthBean extends Response, not
     * LoginBean, so a LoginAuthBean cannot be used where a LoginBean is expected.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /** The login tree, plus the third-party account while it is bound to no user. */
    public static class DataBeanX extends LoginBean.DataBeanX {

        private String thirdpartyname;
        /**
         * thirdpartytype is an int and reads 0 when the key is absent.
         */
        private int thirdpartytype;

        public String getThirdpartyname() {
            return thirdpartyname;
        }

        public void setThirdpartyname(String thirdpartyname) {
            this.thirdpartyname = thirdpartyname;
        }

        public int getThirdpartytype() {
            return thirdpartytype;
        }

        public void setThirdpartytype(int thirdpartytype) {
            this.thirdpartytype = thirdpartytype;
        }
    }
}
