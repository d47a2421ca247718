// Stand-in for the Lelink casting SDK's entry point: it stands for the TVs on the network that the run setting stub.lelink.devices names.
package com.hpplay.sdk.source.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.hpplay.sdk.source.browse.data.BrowserInfo;
import com.hpplay.sdk.source.common.store.Preference;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A browse finds the devices stub.lelink.devices names (comma-separated names); connect, play, pause, resume, seekTo and stop answer through the listeners in a device's
 * order. A played media runs on a one-second clock for stub.lelink.duration seconds (default 1800), then completes.
 */
public class LelinkSourceSDK {
    public static final int MEDIA_TYPE_AUDIO = 101;
    public static final int MEDIA_TYPE_VIDEO = 102;
    public static final int MEDIA_TYPE_IMAGE = 103;

    private static final LelinkSourceSDK INSTANCE = new LelinkSourceSDK();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<LelinkServiceInfo> connected = new ArrayList<>();
    private final Runnable tick = this::tick;
    private boolean bound;
    private boolean browsing;
    private IBrowseListener browseListener;
    private IConnectListener connectListener;
    private ILelinkPlayerListener playListener;
    private String media;
    private boolean playing;
    private long duration;
    private long position;

    public static LelinkSourceSDK getInstance() {
        return INSTANCE;
    }

    public void bindSdk(Context context) {
        Preference.initPreference(context);
        bound = true;
    }

    public void unBindSdk() {
        stopBrowse();
        stopPlay();
        for (LelinkServiceInfo info : new ArrayList<>(connected)) disConnect(info);
        bound = false;
    }

    public void setBrowseResultListener(IBrowseListener listener) {
        browseListener = listener;
    }

    public void setConnectListener(IConnectListener listener) {
        connectListener = listener;
    }

    public void setPlayListener(ILelinkPlayerListener listener) {
        playListener = listener;
    }

    public void startBrowse() {
        browsing = true;
        main.post(() -> {
            if (!browsing || browseListener == null) return;
            if (bound) browseListener.onBrowse(IBrowseListener.BROWSE_SUCCESS, devices());
            else browseListener.onBrowse(IBrowseListener.BROWSE_ERROR_AUTH, null);
        });
    }

    public void stopBrowse() {
        browsing = false;
    }

    public void connect(LelinkServiceInfo info) {
        // A device is found only when its uid matches a name from the run setting, with no network
        // check, while the SDK connects over the network.
        final boolean found = bound && info != null && isNamed(info.getUid());
        main.post(() -> {
            if (found) {
                info.setConnect(true);
                if (!connected.contains(info)) connected.add(info);
                if (connectListener != null) connectListener.onConnect(info, IConnectListener.CONNECT_TYPE_LELINK);
            } else if (connectListener != null) {
                connectListener.onDisconnect(info, IConnectListener.CONNECT_ERROR_FAILED, IConnectListener.CONNECT_ERROR_NOT_FOUND);
            }
        });
    }

    public void disConnect(LelinkServiceInfo info) {
        if (info == null || !connected.remove(info)) return;
        info.setConnect(false);
        if (connected.isEmpty()) stopPlay();
        main.post(() -> {
            if (connectListener != null) connectListener.onDisconnect(info, IConnectListener.CONNECT_INFO_DISCONNECT, 0);
        });
    }

    public List<LelinkServiceInfo> getConnectInfos() {
        return new ArrayList<>(connected);
    }

    /** Plays url (a local file when isLocalFile) on the connected device from the start. */
    public void startPlayMedia(String url, int mediaType, boolean isLocalFile) {
        // Here, mediaType and isLocalFile are ignored and nothing is sent to a device, while the
        // SDK pushes the media to the TV.
        if (connected.isEmpty() || url == null) {
            main.post(() -> {
                if (playListener != null) playListener.onError(ILelinkPlayerListener.PUSH_ERROR_NOT_CONNECTED, 0);
            });
            return;
        }
        main.removeCallbacks(tick);
        media = url;
        position = 0;
        duration = Long.getLong("stub.lelink.duration", 1800L);
        playing = true;
        main.post(() -> {
            if (playListener == null) return;
            playListener.onLoading();
            playListener.onStart();
        });
        main.post(tick);
    }

    public void pause() {
        if (media == null || !playing) return;
        playing = false;
        main.removeCallbacks(tick);
        main.post(() -> {
            if (playListener != null) playListener.onPause();
        });
    }

    public void resume() {
        if (media == null || playing) return;
        playing = true;
        main.post(() -> {
            if (playListener != null) playListener.onStart();
        });
        main.post(tick);
    }

    /** Moves to position seconds, within the media. */
    public void seekTo(int seconds) {
        if (media == null) return;
        main.post(() -> {
            if (media == null) return;
            position = Math.max(0, Math.min(seconds, duration));
            if (playListener == null) return;
            playListener.onSeekComplete((int) position);
            playListener.onPositionUpdate(duration, position);
        });
    }

    public void stopPlay() {
        if (media == null) return;
        media = null;
        playing = false;
        main.removeCallbacks(tick);
        main.post(() -> {
            if (playListener != null) playListener.onStop();
        });
    }

    private void tick() {
        main.removeCallbacks(tick);
        if (media == null || !playing) return;
        if (playListener != null) playListener.onPositionUpdate(duration, position);
        if (position >= duration) {
            media = null;
            playing = false;
            if (playListener != null) playListener.onCompletion();
            return;
        }
        position++;
        main.postDelayed(tick, 1000);
    }

    private static List<String> names() {
        List<String> names = new ArrayList<>();
        for (String name : System.getProperty("stub.lelink.devices", "").split(",")) {
            if (!name.trim().isEmpty()) names.add(name.trim());
        }
        return names;
    }

    private static String uidOf(String name) {
        return UUID.nameUUIDFromBytes(("lelink:" + name).getBytes()).toString();
    }

    private static boolean isNamed(String uid) {
        for (String name : names()) {
            if (uidOf(name).equals(uid)) return true;
        }
        return false;
    }

    private List<LelinkServiceInfo> devices() {
        List<LelinkServiceInfo> list = new ArrayList<>();
        for (String name : names()) {
            LelinkServiceInfo info = new LelinkServiceInfo(new BrowserInfo(BrowserInfo.TYPE_LELINK, uidOf(name), name, null));
            for (LelinkServiceInfo c : connected) {
                if (c.getUid().equals(info.getUid())) info = c;
            }
            list.add(info);
        }
        return list;
    }
}
