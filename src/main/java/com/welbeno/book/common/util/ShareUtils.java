/*
 * Umeng share helpers that attach a fixed link and text: one shares straight to a chosen platform,
 * the other opens a picker of four platforms.
 */
package com.welbeno.book.common.util;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareUtils {

    public static void shareToPlatform(Activity context, SHARE_MEDIA type, UMShareListener umShareListener){
        new ShareAction(context)
                .setPlatform(type)
                .withTargetUrl("http://www.picturebooks.example/")
                .withText("中国连环画")
                .setCallback(umShareListener)
                .share();
    }

    public static void share(Activity context, UMShareListener umShareListener){
        // open shows a board limited to SINA, QQ, WEIXIN and WEIXIN_CIRCLE; umShareListener hears
        // the result for whichever one the user picks.
        new ShareAction(context)
                .withText("中国连环画")
                .withTargetUrl("http://www.picturebooks.example/")
                .withTitle("中国连环画")
                .setDisplayList(SHARE_MEDIA.SINA,SHARE_MEDIA.QQ,SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener)
                .open();
    }
}
