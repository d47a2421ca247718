// Stand-in for the Lelink casting SDK: told when a device connects or drops.
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

public interface IConnectListener {
    /** Protocol extra of onConnect: connected over Lelink. */
    int CONNECT_TYPE_LELINK = 1;
    /** what of onDisconnect: the connection was closed. */
    int CONNECT_INFO_DISCONNECT = 212000;
    /** what of onDisconnect: the connection could not be made. */
    int CONNECT_ERROR_FAILED = 212010;
    /** extra of a failed connect: no such device answers on the network. */
    int CONNECT_ERROR_NOT_FOUND = 212011;

    void onConnect(LelinkServiceInfo serviceInfo, int extra);

    void onDisconnect(LelinkServiceInfo serviceInfo, int what, int extra);
}
