// Stand-in for the YouTube Android Player API: the player view; initialising succeeds, and its player reports the ordinary callbacks (it shows no video and knows no duration).
package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        final Player player = new Player();
        // This always succeeds and ignores developerKey, while the library checks the key and the
        // YouTube service and may report a failure.
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationSuccess(this, player, false));
    }

    private static final class Player implements YouTubePlayer {
        private final Handler main = new Handler(Looper.getMainLooper());
        private OnFullscreenListener fullscreenListener;
        private PlaybackEventListener playbackListener;
        private PlayerStateChangeListener stateListener;
        private String videoId;
        private boolean playing;
        private boolean started;
        private boolean released;
        private long position;
        private long playingSince;

        @Override
        public void loadVideo(String videoId) {
            cue(videoId, true);
        }

        @Override
        public void cueVideo(String videoId) {
            cue(videoId, false);
        }

        private void cue(String id, boolean autoplay) {
            if (released) return;
            position = 0;
            playing = false;
            started = false;
            videoId = id;
            main.post(() -> {
                if (stateListener == null) return;
                stateListener.onLoading();
                if (id == null || id.isEmpty()) {
                    stateListener.onError(ErrorReason.NOT_PLAYABLE);
                } else {
                    stateListener.onLoaded(id);
                }
            });
            if (autoplay && id != null && !id.isEmpty()) play();
        }

        @Override
        public void play() {
            if (released || playing || videoId == null) return;
            playing = true;
            playingSince = SystemClock.uptimeMillis();
            main.post(() -> {
                if (!started && stateListener != null) stateListener.onVideoStarted();
                started = true;
                if (playbackListener != null) playbackListener.onPlaying();
            });
        }

        @Override
        public void pause() {
            if (released || !playing) return;
            position = getCurrentTimeMillis();
            playing = false;
            main.post(() -> {
                if (playbackListener != null) playbackListener.onPaused();
            });
        }

        @Override
        public void seekToMillis(int millis) {
            if (released) return;
            position = Math.max(0, millis);
            playingSince = SystemClock.uptimeMillis();
            main.post(() -> {
                if (playbackListener != null) playbackListener.onSeekTo(millis);
            });
        }

        @Override
        public int getCurrentTimeMillis() {
            // Time counts up from the clock without limit, so onVideoEnded is never sent, while
            // the library follows the real video.
            return (int) (playing ? position + SystemClock.uptimeMillis() - playingSince : position);
        }

        @Override
        public int getDurationMillis() {
            // This is always 0 here, while the library gives the loaded video's length.
            return 0;
        }

        @Override
        public boolean isPlaying() {
            return playing;
        }

        @Override
        public void setFullscreen(boolean fullscreen) {
            // This only tells the listener, while the library also changes the layout to fill the
            // screen.
            if (fullscreenListener != null) fullscreenListener.onFullscreen(fullscreen);
        }

        @Override
        public void release() {
            if (playing && playbackListener != null) playbackListener.onStopped();
            playing = false;
            released = true;
        }

        @Override
        public void setOnFullscreenListener(OnFullscreenListener listener) {
            fullscreenListener = listener;
        }

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
            playbackListener = listener;
        }

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            stateListener = listener;
        }
    }
}
