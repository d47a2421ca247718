// Stand-in for the Facebook SDK: a login signs in the user the run setting stub.facebook.account (an email) names, or is cancelled when none is set.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private final Map<CallbackManager, FacebookCallback<LoginResult>> callbacks = new LinkedHashMap<>();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager manager, FacebookCallback<LoginResult> callback) {
        callbacks.put(manager, callback);
    }

    public void unregisterCallback(CallbackManager manager) {
        callbacks.remove(manager);
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        final String email = System.getProperty("stub.facebook.account");
        final AccessToken token = email == null || email.isEmpty() ? null : new AccessToken(email);
        if (token != null) AccessToken.setCurrentAccessToken(token);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (FacebookCallback<LoginResult> callback : callbacks.values()) {
                if (token == null) callback.onCancel();
                else callback.onSuccess(new LoginResult(token));
            }
        });
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
