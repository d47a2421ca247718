// Stand-in for the Microsoft VAD (video ads) SDK: told when an ad on the video is touched.
package com.microsoft.vad.bean;

public interface OnAdsTouchedListener {
    void onTouched(String url);
}
