// Stand-in for the Microsoft VAD (video ads) SDK: receives the service token.
package com.microsoft.vad.bean;

public interface IAccessTokenGetterCallback {
    void invoke(String token);
}
