// Stand-in for the Lelink casting SDK: playback events from the device; positions and durations are in seconds.
package com.hpplay.sdk.source.api;

public interface ILelinkPlayerListener {
    /** what of onError: there is no connected device to play on. */
    int PUSH_ERROR_NOT_CONNECTED = 210010;

    void onLoading();

    void onStart();

    void onPause();

    void onCompletion();

    void onStop();

    void onSeekComplete(int position);

    void onError(int what, int extra);

    void onPositionUpdate(long duration, long position);
}
