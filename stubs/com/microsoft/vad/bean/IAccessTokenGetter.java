// Stand-in for the Microsoft VAD (video ads) SDK: asks the app for a service token.
package com.microsoft.vad.bean;

public interface IAccessTokenGetter {
    void getToken(IAccessTokenGetterCallback callback);
}
