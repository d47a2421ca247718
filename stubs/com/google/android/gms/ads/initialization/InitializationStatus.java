// Stand-in for the Google Mobile Ads SDK (AdMob, 19.x API): the status initialising reports.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    /**
     * The SDK types these values as AdapterStatus.
     */
    Map<String, Object> getAdapterStatusMap();
}
