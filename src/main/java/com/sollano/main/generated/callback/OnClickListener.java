/*
 * Adapts a View click into a call on a shared Listener, tagging it with the fixed source id given
 * at construction so one Listener can tell many clickable views apart.
 */
package com.sollano.main.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener mListener;
    public final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View view) {
        mListener._internalCallbackOnClick(mSourceId, view);
    }

    public interface Listener {

        public void _internalCallbackOnClick(int sourceId, android.view.View view);
    }
}
