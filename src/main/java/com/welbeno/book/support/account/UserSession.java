/*
 * A process-wide singleton over the login keys that UserManager stores. isLoggedIn reads only the
 * stored user id, and clearAll blanks every user key. Any code that stores a non-empty id through
 * UserManager therefore makes the session count as logged in.
 */
package com.welbeno.book.support.account;

import com.welbeno.book.common.util.UserManager;

/**
 * The login state. Logins are recorded by storing the user's fields through UserManager,
 * so a user counts as logged in while a user id is stored.
 */
public class UserSession {

    private static final UserSession instance = new UserSession();

    private UserSession() {
    }

    public static UserSession getInstance() {
        return instance;
    }

    public boolean isLoggedIn() {
        // Any non-empty id counts, whatever its content; nothing here checks it against a server.
        return !UserManager.getUserId().isEmpty();
    }

    /**
     * Logs out: clears the user's own keys. The first-launch flag stays, so the guide
     * pages are not shown again.
     */
    public void clearAll() {
        UserManager.setUserId("");
        UserManager.setUcUid("");
        UserManager.setHeadPhoto("");
        UserManager.setNickname("");
        UserManager.setBirthday("");
        UserManager.setUserAddress("");
        UserManager.setSex("");
        UserManager.setPhone("");
        UserManager.setEmail("");
        UserManager.setPassword("");
        UserManager.setCollectionBookCount("");
        UserManager.setBuyBookCount("");
        // The access point is kept as an int, so it is reset to 0 instead of blanked.
        UserManager.setAccessPoint(0);
    }
}
