// Stand-in for the Lelink casting SDK: told of the devices kept on this phone.
package com.hpplay.sdk.source.devicemgr.repository;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;

public interface DeviceListener {
    void onSync(int type, List<LelinkServiceInfo> serviceInfos);

    void onLocalAddToCloud(List<LelinkServiceInfo> serviceInfos);
}
