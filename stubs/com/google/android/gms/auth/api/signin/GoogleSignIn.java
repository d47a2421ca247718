// Stand-in for Google Sign-In (play-services-auth): a sign-in returns the account the run setting stub.google.account (an email) names, or is cancelled when none is set.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    /** The sign-in status code for a sign-in the user cancelled. */
    static final int SIGN_IN_CANCELLED = 12501;
    static GoogleSignInAccount signedIn;

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return signedIn;
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        // This ignores data and reads the run setting, while the library reads the result the
        // intent carries.
        String email = System.getProperty("stub.google.account");
        if (email == null || email.isEmpty()) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        }
        signedIn = new GoogleSignInAccount(email);
        return Tasks.forResult(signedIn);
    }
}
