// Stand-in for Google Sign-In (play-services-auth): a signed-in Google account, made from an email.
package com.google.android.gms.auth.api.signin;

import java.util.UUID;

public class GoogleSignInAccount {
    private final String email;
    private final String id;

    GoogleSignInAccount(String email) {
        this.email = email;
        this.id = UUID.nameUUIDFromBytes(("google:" + email).getBytes()).toString();
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return email.split("@")[0];
    }

    public boolean isExpired() {
        // This never expires here, while the library can report an expired account.
        return false;
    }
}
