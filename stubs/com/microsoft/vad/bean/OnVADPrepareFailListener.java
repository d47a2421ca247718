// Stand-in for the Microsoft VAD (video ads) SDK: told when ads could not be prepared.
package com.microsoft.vad.bean;

public interface OnVADPrepareFailListener {
    void onPrepareFail(String message);
}
