// Stand-in for the Facebook SDK: the signed-in user's token. The user is the one the run setting stub.facebook.account (an email) names.
package com.facebook;

import java.util.Date;
import java.util.UUID;

public final class AccessToken {
    private static AccessToken current;
    private final String token;
    private final String userId;
    private final String email;
    private final Date expires;

    /**
     * Made from an email alone, so the same email always gives the same user id, while the token
     * is random each time.
     */
    public AccessToken(String email) {
        this.email = email;
        this.userId = UUID.nameUUIDFromBytes(("facebook:" + email).getBytes()).toString();
        this.token = UUID.randomUUID().toString();
        this.expires = new Date(System.currentTimeMillis() + 60L * 24 * 3600 * 1000);
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken token) {
        current = token;
        if (token == null) Profile.setCurrentProfile(null);
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    String getEmail() {
        return email;
    }

    public boolean isExpired() {
        return new Date().after(expires);
    }
}
