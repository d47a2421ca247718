/*
 * Notified when an app-open ad shown on a caller's request is dismissed.
 */
package com.sollano.common.ad.listener;

public interface OnOpenAdDismissCallback {
    void onOpenAdDismiss();
}
