// Stand-in for the Umeng social SDK (share and third-party sign-in), which no registry serves.
package com.umeng.socialize.media;

import android.app.Activity;

/** The Alipay share callback screen: nothing comes back to it here. */
public class ShareCallbackActivity extends Activity {
}
