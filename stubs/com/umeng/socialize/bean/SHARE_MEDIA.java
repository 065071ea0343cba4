// Stand-in for the Umeng social SDK (share and third-party sign-in), which no registry serves.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Only four of the SDK's many platforms.
     */
    SINA, QQ, WEIXIN, WEIXIN_CIRCLE
}
