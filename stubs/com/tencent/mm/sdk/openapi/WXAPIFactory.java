// Stand-in for the WeChat SDK (pay), which no registry serves.
// Billing is not rebuilt: WeChat reports itself present, so the app's order goes out, but every
// pay request is refused (sendReq gives false), unless a test's own call sets payable.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;

public class WXAPIFactory {

    private static boolean payable;
    /** The pay requests WeChat took, oldest first. */
    public static final List<PayReq> sentRequests = new ArrayList<>();

    /** For tests only: whether WeChat takes pay requests. */
    public static void setPayable(boolean value) {
        payable = value;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, true);
    }

    /**
     * Here appId and checkSignature are ignored; the SDK uses checkSignature to decide whether to
     * verify the WeChat app's signature.
     */
    public static IWXAPI createWXAPI(Context context, final String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                return true;
            }

            @Override
            public boolean isWXAppSupportAPI() {
                // Always true here; the SDK checks the installed WeChat's version.
                return true;
            }

            @Override
            public boolean sendReq(PayReq req) {
                if (!payable || !req.checkArgs()) {
                    return false;
                }
                sentRequests.add(req);
                return true;
            }
        };
    }
}
