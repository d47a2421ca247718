/*
 * Wraps one casting SDK instance as an application-wide singleton. init must run once with a
 * context before getInstance returns anything, and building the helper registers the three SDK
 * callbacks and binds the SDK. Requests flow from browse, connect, playNetMedia, playLocalMedia
 * and the playback controls into the SDK. Results come back through the browse, connect and player
 * callbacks to whichever UI listeners are set at that moment. The connect callbacks keep
 * currentConnectState and the player callbacks keep playState; the video id, addresses, title, TV
 * name, quality and quality map are only stored for callers and cleared together by deleteAll.
 */
package com.sollano.common.share;

import android.content.Context;

import com.hpplay.sdk.source.api.IBrowseListener;
import com.hpplay.sdk.source.api.IConnectListener;
import com.hpplay.sdk.source.api.ILelinkPlayerListener;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.sollano.common.ThrowTvC;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 乐播投屏控制：搜索设备、连接、推送播放与播放控制，并保存当前投屏的视频信息
 */
public class LelinkHelper {
    /**
     * States passed to IUIUpdateListener.onUpdateState; position updates carry long[]{duration, position} in seconds.
     */
    public static final int STATE_PLAY = 20;
    public static final int STATE_PAUSE = 21;
    public static final int STATE_COMPLETION = 22;
    public static final int STATE_STOP = 23;
    public static final int STATE_POSITION_UPDATE = 25;
    /**
     * -1000 means no video (or download) is being cast.
     */
    public static final long NONE = -1000L;

    /**
     * Null until init runs. Calling init again replaces it with a new helper whose constructor
     * sets the listeners and binds again.
     */
    private static LelinkHelper instance;
    /**
     * Always the application context, because init passes getApplicationContext, so the singleton
     * never holds an activity.
     */
    private final Context context;
    private final LelinkSourceSDK sdk = LelinkSourceSDK.getInstance();
    /**
     * Limits bindSdk to one call per bound period, which lets bind run at the start of every
     * browse and connect.
     */
    private boolean bound;
    /**
     * Each listener slot holds one listener, and a later setter call replaces the earlier one.
     * Setting null silences that channel, since every callback checks for null first.
     */
    private IUIUpdateListener uiUpdateListener;
    private ITvConnectListener activityConnectListener;
    private IUBrowseListener uiBrowseListener;

    private long videoID = NONE;
    private long throwDownloadId = NONE;
    private String videoUrl;
    private String originalVideoUrl;
    private String currentPlayTitle;
    private String tvName;
    private String currentQualityStr;
    /**
     * Starts at 0 before any connect. connect sets TV_CONNECTING, and the connect callbacks then
     * replace it with success, failed or disconnected.
     */
    private int currentConnectState;
    /**
     * Set true by onStart and false by onPause, onCompletion, onStop and deleteAll. Loading, seek,
     * error and position events leave it unchanged.
     */
    private boolean playState;
    /**
     * Final map that deleteAll empties rather than replaces, so a reference taken from
     * getCurrentThrowVimeoMap stays the live one.
     */
    private final HashMap<String, ArrayList<VimeoQualityBean>> currentThrowVimeoMap = new HashMap<>();

    public static void init(Context context) {
        instance = new LelinkHelper(context.getApplicationContext());
    }

    public static LelinkHelper getInstance() {
        return instance;
    }

    private LelinkHelper(Context context) {
        this.context = context;
        // The three listener fields are initialised before this constructor body runs, since Java
        // runs field initialisers first, so the SDK receives non-null callbacks here.
        sdk.setBrowseResultListener(browseListener);
        sdk.setConnectListener(connectListener);
        sdk.setPlayListener(playerListener);
        bind();
    }

    private void bind() {
        if (!bound) {
            sdk.bindSdk(context);
            bound = true;
        }
    }

    public void setUIUpdateListener(IUIUpdateListener listener) {
        uiUpdateListener = listener;
    }

    public void setActivityConenctListener(ITvConnectListener listener) {
        activityConnectListener = listener;
    }

    public void setUIBrowseListener(IUBrowseListener listener) {
        uiBrowseListener = listener;
    }

    /**
     * Binds first in case release ran earlier. Results arrive later through browseListener, not as
     * a return value.
     */
    public void browse(int type) {
        bind();
        sdk.startBrowse();
    }

    public void stopBrowse() {
        sdk.stopBrowse();
    }

    /**
     * The state becomes TV_CONNECTING and onStartConnecting is delivered before the SDK call, so
     * the activity hears of the attempt before any connect callback can arrive.
     */
    public void connect(LelinkServiceInfo info) {
        bind();
        currentConnectState = ThrowTvC.TV_CONNECTING;
        if (activityConnectListener != null) activityConnectListener.onStartConnecting(info);
        sdk.connect(info);
    }

    /**
     * Only asks the SDK to drop each current connection. currentConnectState changes when
     * onDisconnect comes back, not here.
     */
    public void disConnectAll() {
        for (LelinkServiceInfo info : sdk.getConnectInfos()) {
            sdk.disConnect(info);
        }
    }

    public List<LelinkServiceInfo> getConnectInfos() {
        return sdk.getConnectInfos();
    }

    /**
     * Pushes a network address to the connected TV; header is not sent by this SDK.
     */
    public void playNetMedia(String url, int mediaType, String header) {
        // false marks a network address; playLocalMedia passes true for a local path.
        sdk.startPlayMedia(url, mediaType, false);
    }

    public void playLocalMedia(String path, int mediaType, String header) {
        sdk.startPlayMedia(path, mediaType, true);
    }

    public void pause() {
        sdk.pause();
    }

    public void resume() {
        sdk.resume();
    }

    public void seekTo(int seconds) {
        sdk.seekTo(seconds);
    }

    public void stop() {
        sdk.stopPlay();
    }

    /**
     * Forgets the cast video: ids back to -1000, addresses, title, TV name and qualities cleared.
     */
    public void deleteAll() {
        videoID = NONE;
        throwDownloadId = NONE;
        videoUrl = null;
        originalVideoUrl = null;
        currentPlayTitle = null;
        tvName = null;
        currentQualityStr = null;
        // Also marks playback as stopped and empties the quality map in place.
        playState = false;
        currentThrowVimeoMap.clear();
    }

    /**
     * Unbinds the SDK; the next browse or connect binds it again.
     */
    public void release() {
        sdk.unBindSdk();
        bound = false;
    }

    /**
     * Drops the event when no UI listener is set; events are not kept for a listener set later.
     */
    private void updateState(int state, Object info) {
        if (uiUpdateListener != null) uiUpdateListener.onUpdateState(state, info);
    }

    private void updateText(String text) {
        if (uiUpdateListener != null) uiUpdateListener.onUpdateText(text);
    }

    /**
     * Maps a browse result to one of three states. A non-success code is passed on as the info,
     * and a null or empty list becomes STATE_SEARCH_NO_RESULT with a fresh empty list, so the
     * listener never receives null. Otherwise the list is passed through, and with no browse
     * listener set the result is dropped.
     */
    private final IBrowseListener browseListener = (resultCode, list) -> {
        if (uiBrowseListener == null) return;
        if (resultCode != IBrowseListener.BROWSE_SUCCESS) {
            uiBrowseListener.onUpdateState(IUBrowseListener.STATE_SEARCH_ERROR, resultCode);
        } else if (list == null || list.isEmpty()) {
            uiBrowseListener.onUpdateState(IUBrowseListener.STATE_SEARCH_NO_RESULT, new ArrayList<LelinkServiceInfo>());
        } else {
            uiBrowseListener.onUpdateState(IUBrowseListener.STATE_SEARCH_SUCCESS, list);
        }
    };

    private final IConnectListener connectListener = new IConnectListener() {
        @Override
        public void onConnect(LelinkServiceInfo serviceInfo, int extra) {
            currentConnectState = ThrowTvC.TV_CONNECT_SUCCESS;
            if (activityConnectListener != null) activityConnectListener.onConnect(serviceInfo, extra);
        }

        @Override
        public void onDisconnect(LelinkServiceInfo serviceInfo, int what, int extra) {
            // Example: what equal to CONNECT_ERROR_FAILED gives TV_CONNECT_FAILED, and any other
            // disconnect reason gives TV_DISCONNECTED.
            currentConnectState = what == IConnectListener.CONNECT_ERROR_FAILED ? ThrowTvC.TV_CONNECT_FAILED : ThrowTvC.TV_DISCONNECTED;
            if (activityConnectListener != null) activityConnectListener.onDisconnect(serviceInfo, what, extra);
        }
    };

    private final ILelinkPlayerListener playerListener = new ILelinkPlayerListener() {
        @Override
        public void onLoading() {
            // Loading, seek and error events reach the UI only as text through onUpdateText, never
            // as a state.
            updateText("loading");
        }

        @Override
        public void onStart() {
            playState = true;
            updateState(STATE_PLAY, "start");
        }

        @Override
        public void onPause() {
            playState = false;
            updateState(STATE_PAUSE, "pause");
        }

        @Override
        public void onCompletion() {
            playState = false;
            updateState(STATE_COMPLETION, "completion");
        }

        @Override
        public void onStop() {
            playState = false;
            updateState(STATE_STOP, "stop");
        }

        @Override
        public void onSeekComplete(int position) {
            updateText("seek complete: " + position);
        }

        @Override
        public void onError(int what, int extra) {
            updateText("play error: what=" + what + " extra=" + extra);
        }

        @Override
        public void onPositionUpdate(long duration, long position) {
            // Index 0 is duration and index 1 is position, in the SDK's argument order; for
            // example 600 and 120 give {600, 120}.
            updateState(STATE_POSITION_UPDATE, new long[]{duration, position});
        }
    };

    public long getVideoID() {
        return videoID;
    }

    public void setVideoID(long videoID) {
        this.videoID = videoID;
    }

    public long getThrowDownloadId() {
        return throwDownloadId;
    }

    public void setThrowDownloadId(long throwDownloadId) {
        this.throwDownloadId = throwDownloadId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getOriginalVideoUrl() {
        return originalVideoUrl;
    }

    public void setOriginalVideoUrl(String originalVideoUrl) {
        this.originalVideoUrl = originalVideoUrl;
    }

    public String getCurrentPlayTitle() {
        return currentPlayTitle;
    }

    public void setCurrentPlayTitle(String currentPlayTitle) {
        this.currentPlayTitle = currentPlayTitle;
    }

    public String getTvName() {
        return tvName;
    }

    public void setTvName(String tvName) {
        this.tvName = tvName;
    }

    public String getCurrentQualityStr() {
        return currentQualityStr;
    }

    public void setCurrentQualityStr(String currentQualityStr) {
        this.currentQualityStr = currentQualityStr;
    }

    public int getCurrentConnectState() {
        return currentConnectState;
    }

    /**
     * Lets callers overwrite the state kept by the connect callbacks; the next connect callback
     * overwrites it again.
     */
    public void setCurrentConnectState(int currentConnectState) {
        this.currentConnectState = currentConnectState;
    }

    /**
     * Read as isPlayState and written as playState by the players.
     */
    public boolean isPlayState() {
        return playState;
    }

    /**
     * Returns the same field as isPlayState.
     */
    public boolean getPlayState() {
        return playState;
    }

    public void setPlayState(boolean playState) {
        this.playState = playState;
    }

    /**
     * Returns the live map, not a copy, so entries callers add are the ones deleteAll clears.
     */
    public HashMap<String, ArrayList<VimeoQualityBean>> getCurrentThrowVimeoMap() {
        return currentThrowVimeoMap;
    }
}
