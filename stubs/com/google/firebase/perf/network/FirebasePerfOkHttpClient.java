// Replacement for firebase-perf's FirebasePerfOkHttpClient: no tracing; the call runs on OkHttp.
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class FirebasePerfOkHttpClient {
    public static Response execute(Call call) throws IOException {
        // This records no network trace.
        return call.execute();
    }
}
