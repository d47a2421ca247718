// Stand-in for the Lelink casting SDK: a device found on the network, with how each protocol found it.
package com.hpplay.sdk.source.browse.api;

import com.hpplay.sdk.source.browse.data.BrowserInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LelinkServiceInfo {
    private final Map<Integer, BrowserInfo> browserInfos = new ConcurrentHashMap<>();
    private String uid;
    private String name;
    private String ip;
    private boolean connect;

    public LelinkServiceInfo() {
    }

    public LelinkServiceInfo(BrowserInfo info) {
        updateByBroserInfo(info);
    }

    public LelinkServiceInfo(JSONObject json) {
        uid = json.optString("uid", null);
        name = json.optString("name", null);
        ip = json.optString("ip", null);
        JSONArray infos = json.optJSONArray("browserInfos");
        for (int i = 0; infos != null && i < infos.length(); i++) {
            JSONObject info = infos.optJSONObject(i);
            if (info != null) updateByBroserInfo(new BrowserInfo(info));
        }
    }

    /** Adds or replaces what one protocol knows of this device; its uid, name and ip win when set. */
    public void updateByBroserInfo(BrowserInfo info) {
        if (info == null) return;
        browserInfos.put(info.getType(), info);
        if (info.getUid() != null) uid = info.getUid();
        if (info.getName() != null) name = info.getName();
        if (info.getIp() != null) ip = info.getIp();
    }

    public JSONObject encode() {
        try {
            JSONArray infos = new JSONArray();
            for (BrowserInfo info : browserInfos.values()) infos.put(info.encode());
            return new JSONObject().putOpt("uid", uid).putOpt("name", name).putOpt("ip", ip).put("browserInfos", infos);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public Map<Integer, BrowserInfo> getBrowserInfos() {
        return browserInfos;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getIp() {
        return ip;
    }

    public boolean isConnect() {
        return connect;
    }

    public void setConnect(boolean connect) {
        this.connect = connect;
    }

    @Override
    public String toString() {
        return "LelinkServiceInfo{uid=" + uid + ", name=" + name + ", connect=" + connect + "}";
    }
}
