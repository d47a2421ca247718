// Stand-in for the Facebook Audience Network SDK: a native ad's media, a plain placeholder that reports play then complete.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class MediaView extends RelativeLayout {
    private MediaViewListener listener;

    public MediaView(Context context) {
        this(context, null);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
    }

    public void setListener(MediaViewListener listener) {
        this.listener = listener;
    }

    void play() {
        post(() -> {
            if (listener != null) listener.onPlay(this);
        });
        post(() -> {
            if (listener != null) listener.onComplete(this);
        });
    }

    public void destroy() {
        listener = null;
    }
}
