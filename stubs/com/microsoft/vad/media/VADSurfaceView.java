// Stand-in for the Microsoft VAD (video ads) SDK: the surface drawn over the video; it shows no ads. prepare() asks the app for a token, then reports prepared (or a failure when no video is set).
package com.microsoft.vad.media;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;

import com.microsoft.vad.bean.IAccessTokenGetter;
import com.microsoft.vad.bean.IVadMediaPlayer;
import com.microsoft.vad.bean.OnAdsTouchedListener;
import com.microsoft.vad.bean.OnVADPrepareFailListener;
import com.microsoft.vad.bean.OnVADPreparedListener;

public class VADSurfaceView extends SurfaceView {
    private static final String TAG = "VADSurfaceView";
    private OnVADPreparedListener preparedListener;
    private OnVADPrepareFailListener prepareFailListener;
    private OnAdsTouchedListener adsTouchedListener;
    private IAccessTokenGetter tokenGetter;
    private IVadMediaPlayer mediaPlayer;
    private String playerId;
    private String videoId;
    private String streamUrl;
    private int partnerId;
    private boolean started;

    public VADSurfaceView(Context context) {
        this(context, null);
    }

    public VADSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setZOrderMediaOverlay(true);
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public void setPartnerId(int partnerId) {
        this.partnerId = partnerId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoStreamUrl(String url) {
        streamUrl = url;
    }

    public void updateVideoStreamUrl(String url) {
        streamUrl = url;
    }

    public void setOnVADPreparedListener(OnVADPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnVADPrepareFailListener(OnVADPrepareFailListener listener) {
        prepareFailListener = listener;
    }

    public void setOnAdsTouchedListener(OnAdsTouchedListener listener) {
        adsTouchedListener = listener;
    }

    public void setAccessTokenGetter(IAccessTokenGetter getter) {
        tokenGetter = getter;
    }

    public void setMediaPlayer(IVadMediaPlayer player) {
        mediaPlayer = player;
    }

    public void prepare() {
        if (videoId == null || videoId.isEmpty()) {
            post(() -> {
                if (prepareFailListener != null) prepareFailListener.onPrepareFail("no video id");
            });
            return;
        }
        if (tokenGetter == null) {
            post(this::prepared);
            return;
        }
        tokenGetter.getToken(token -> post(this::prepared));
    }

    private void prepared() {
        if (preparedListener != null) preparedListener.onPrepared();
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public void onPlayerViewLayoutChanged(int width, int height) {
    }

    /** Reports the play so far; the stand-in only logs it. */
    public void postVideoPlayData(boolean completed) {
        Log.d(TAG, "play data " + videoId + " at " + (mediaPlayer == null ? 0 : mediaPlayer.getPts()) + " completed=" + completed);
    }

    /** A touch on the app's controls; no ad is drawn, so none is hit. */
    public void onTouchFromOtherView(float x, float y, View from) {
    }
}
