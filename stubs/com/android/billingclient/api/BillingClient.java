// Stand-in for Google Play Billing (2.x API): the store answers unpaid; only a test's setTestPurchase(sku) makes the next flow for that product end purchased.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists any product asked for; a purchase flow ends as cancelled by the user, unless a test set a purchase for that
 * product, whose token then comes from server.PurchaseTokens.
 */
public class BillingClient {
    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private static String testPurchaseSku;
    private static String testPurchaseToken;

    /** Test hook: the next purchase flow for sku succeeds (null clears it). Only tests call this. */
    public static synchronized void setTestPurchase(String sku) {
        testPurchaseSku = sku;
        testPurchaseToken = null;
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        main.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
        });
    }

    public void endConnection() {
        ready = false;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        final List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus) details.add(new SkuDetails(sku, params.type));
        main.post(() -> responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), details));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        final String sku = params.skuDetails == null ? null : params.skuDetails.getSku();
        if (sku == null) return new BillingResult(BillingResponseCode.DEVELOPER_ERROR, "no product");
        final Purchase purchase = takeTestPurchase(sku);
        main.post(() -> {
            if (listener == null) return;
            if (purchase == null) {
                listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "unpaid"), null);
            } else {
                listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), Collections.singletonList(purchase));
            }
        });
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        final boolean owned = consume(params.purchaseToken);
        main.post(() -> responseListener.onConsumeResponse(
                new BillingResult(owned ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED, ""), params.purchaseToken));
    }

    private static synchronized Purchase takeTestPurchase(String sku) {
        if (!sku.equals(testPurchaseSku)) return null;
        testPurchaseSku = null;
        testPurchaseToken = server.PurchaseTokens.issue(sku);
        return new Purchase(sku, testPurchaseToken, Purchase.PurchaseState.PURCHASED, false);
    }

    private static synchronized boolean consume(String token) {
        if (token == null || !token.equals(testPurchaseToken)) return false;
        testPurchaseToken = null;
        return true;
    }
}
