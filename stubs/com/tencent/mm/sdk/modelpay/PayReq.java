// Stand-in for the WeChat SDK (pay), which no registry serves.
package com.tencent.mm.sdk.modelpay;

/** A WeChat pay request: the order fields the app's server signed. */
public class PayReq {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;

    /** A request WeChat could take: every signed field present. */
    public boolean checkArgs() {
        // Only null fields fail here, while WeChat's check also rejects empty ones.
        return appId != null && partnerId != null && prepayId != null && nonceStr != null
                && timeStamp != null && packageValue != null && sign != null;
    }
}
