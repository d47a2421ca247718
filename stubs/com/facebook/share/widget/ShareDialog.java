// Stand-in for the Facebook SDK: the share dialog opens nothing; it logs what it was given (tag "ShareDialog").
package com.facebook.share.widget;

import android.app.Activity;
import android.util.Log;

import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {
    public enum Mode { AUTOMATIC, NATIVE, WEB, FEED }

    public ShareDialog(Activity activity) {
    }

    public void show(ShareLinkContent content, Mode mode) {
        Log.i("ShareDialog", "share " + (content == null ? null : content.getContentUrl()) + " mode " + mode);
    }
}
