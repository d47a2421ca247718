// Stand-in for the Lelink casting SDK: how one protocol found a device.
package com.hpplay.sdk.source.browse.data;

import org.json.JSONException;
import org.json.JSONObject;

public class BrowserInfo {
    public static final int TYPE_LELINK = 1;
    public static final int TYPE_DLNA = 3;
    public static final int TYPE_IM = 4;

    private final int type;
    private final String uid;
    private final String name;
    private final String ip;

    public BrowserInfo(int type, String uid, String name, String ip) {
        this.type = type;
        this.uid = uid;
        this.name = name;
        this.ip = ip;
    }

    public BrowserInfo(JSONObject json) {
        this(json.optInt("type"), json.optString("uid", null), json.optString("name", null), json.optString("ip", null));
    }

    public int getType() {
        return type;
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

    public JSONObject encode() {
        try {
            return new JSONObject().put("type", type).putOpt("uid", uid).putOpt("name", name).putOpt("ip", ip);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
