// Stand-in for the Umeng social SDK (share and third-party sign-in), which no registry serves.
package com.umeng.socialize;

public class Config {

    /** The Sina callback page; kept for the app's calls, unused by this stand-in. */
    public static String REDIRECT_URL = "";
}
