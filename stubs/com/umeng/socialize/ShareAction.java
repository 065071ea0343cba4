// Stand-in for the Umeng social SDK (share and third-party sign-in), which no registry serves.
// A share goes to the chosen platform (or the first one the panel offers) and reports its result.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private String text;
    private String title;
    private String targetUrl;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        // Without a callback nothing at all happens here, while the SDK would still send the share
        // to the platform.
        if (callback == null) {
            return;
        }
        if (platform == null || (text == null && title == null && targetUrl == null)) {
            callback.onError(platform, new IllegalArgumentException("nothing to share"));
        } else {
            // Success is reported at once, with no platform app opened, unlike the SDK.
            callback.onResult(platform);
        }
    }

    /** The share panel: the first platform it offers is taken. */
    public void open() {
        if (displayList.length == 0) {
            if (callback != null) {
                callback.onCancel(null);
            }
            return;
        }
        platform = displayList[0];
        share();
    }
}
