// Stand-in for the Microsoft VAD (video ads) SDK: told when ads are prepared.
package com.microsoft.vad.bean;

public interface OnVADPreparedListener {
    void onPrepared();
}
