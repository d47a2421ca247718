// Stand-in for Google Sign-In (play-services-auth): what a sign-in asks for.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(false, false);
    /**
     * These flags change nothing here, since every account has an email and an id, while the
     * library leaves the email out unless requested.
     */
    final boolean email;
    final boolean id;

    private GoogleSignInOptions(boolean email, boolean id) {
        this.email = email;
        this.id = id;
    }

    public static final class Builder {
        private boolean email;
        private boolean id;

        public Builder(GoogleSignInOptions options) {
            email = options.email;
            id = options.id;
        }

        public Builder requestEmail() {
            email = true;
            return this;
        }

        public Builder requestId() {
            id = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(email, id);
        }
    }
}
