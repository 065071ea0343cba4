/*
 * An empty subclass of the Umeng share library's Weibo callback activity that inherits all its
 * behaviour.
 */
package com.welbeno.book;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {

}
