// Stand-in for the Facebook SDK: a Graph API request; "/me" answers the signed-in user's id, email and first name, nothing else is served.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    private final AccessToken accessToken;
    private final String graphPath;
    private final Callback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, String graphPath, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.callback = callback;
    }

    public static GraphRequest newGraphPathRequest(AccessToken accessToken, String graphPath, Callback callback) {
        return new GraphRequest(accessToken, graphPath, callback);
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        JSONObject json = null;
        // Data comes only for the very token object now current; any other path or token leaves
        // the JSON null with no error, where the SDK would query the server with that token.
        if ("/me".equals(graphPath) && accessToken != null && accessToken == AccessToken.getCurrentAccessToken()) {
            try {
                json = new JSONObject();
                json.put("id", accessToken.getUserId());
                String fields = parameters.getString("fields", "id");
                if (fields.contains("email")) json.put("email", accessToken.getEmail());
                if (fields.contains("first_name")) json.put("first_name", accessToken.getEmail().split("@")[0]);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        final GraphResponse response = new GraphResponse(json);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) callback.onCompleted(response);
        });
    }
}
