/*
 * Keeps an in-memory list of known Lelink devices and mirrors it to the Preference store as a JSON
 * array under key_local_service_config. Reads of the stored list run on this handler's looper:
 * requestSync posts a message, handleMessage picks it up, and readServiceInfos reloads the list
 * and reports it to the DeviceListener. updateServiceInfo merges one device into the list and
 * always rewrites the stored copy, while removeAllServiceInfos and overwriteServiceInfos replace
 * the stored copy. release detaches the listener and stops the looper, so requests posted after it
 * are no longer handled.
 */
package com.hpplay.sdk.source.devicemgr.local;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.hpplay.common.utils.LeLog;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.hpplay.sdk.source.browse.data.BrowserInfo;
import com.hpplay.sdk.source.common.store.Preference;
import com.hpplay.sdk.source.devicemgr.repository.DeviceListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalDeviceHandler extends Handler {
    public static final String TAG = "LocalDeviceHandler";
    public static final int MSG_READ_SERVICE_INFOS = 0;
    // 本地缓存DB 对象
    public Preference preference;
    /**
     * A CopyOnWriteArrayList, so updateServiceInfo can remove an entry while iterating over it,
     * and each iteration works on a snapshot of the list.
     */
    public List<LelinkServiceInfo> serviceInfos;
    public DeviceListener listener;

    public LocalDeviceHandler(Looper looper) {
        super(looper);
        LeLog.d(TAG, "LocalDeviceHandler Constru");
        serviceInfos = new CopyOnWriteArrayList<>();
        preference = Preference.getInstance();
    }

    public List<LelinkServiceInfo> getServiceInfos() {
        return serviceInfos;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MSG_READ_SERVICE_INFOS) {
            // The obj is the boolean set by requestSync; true sends the result to
            // onLocalAddToCloud, false to onSync.
            final boolean isLocalToCloud = (boolean) msg.obj;
            //读历史数据
            readServiceInfos(isLocalToCloud);
        }
        super.handleMessage(msg);
    }

    public void setListener(DeviceListener listener) {
        this.listener = listener;
    }

    public void requestSync(boolean isLocalToCloud) {
        // 在处理线程上读取本地缓存并通知监听者
        Message msg = Message.obtain();
        msg.obj = isLocalToCloud;
        msg.what = MSG_READ_SERVICE_INFOS;
        sendMessage(msg);
    }

    public void release() {
        if (listener != null) {
            listener = null;
        }

        // Drops any pending read request before the looper stops; quitSafely exists only from API
        // 18.
        removeCallbacksAndMessages(null);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            getLooper().quitSafely();
        } else {
            getLooper().quit();
        }
    }

    // 添加服务信息
    public void updateServiceInfo(LelinkServiceInfo o) {
        // 同步本地缓存数据
        if (serviceInfos == null) {
            return;
        }
        //serviceInfos 是缓存对象
        boolean hasLocalDevice = false;
        boolean hasSameDevice = false;
        if (!serviceInfos.isEmpty()) {
            // 校验是否之前添加过了
            for (LelinkServiceInfo localBindInfo : serviceInfos) {
                // 校验是否是同一个设备
                hasLocalDevice = isSameDevice(localBindInfo, o);
                if (hasLocalDevice) {
                    // The merge depends on whether each side has a browser info under key 4: if
                    // the new device has it and the stored one lacks it, only that entry is
                    // merged; if the new one lacks it and the stored one has it, every entry of
                    // the new device is merged; if both have it, keys 4, 1 and 3 are merged in
                    // that order.
                    if (o.getBrowserInfos().get(4) != null && localBindInfo.getBrowserInfos().get(4) == null) {
                        // 新数据有类型 4 的信息而本地没有，更新该信息
                        BrowserInfo serviceInfo = o.getBrowserInfos().get(4);
                        localBindInfo.updateByBroserInfo(serviceInfo);
                        hasSameDevice = true;
                    } else if (o.getBrowserInfos().get(4) == null
                            && localBindInfo.getBrowserInfos().get(4) != null) {
                        for (Integer key : o.getBrowserInfos().keySet()) {
                            BrowserInfo serviceInfo = o.getBrowserInfos().get(key);
                            localBindInfo.updateByBroserInfo(serviceInfo);
                        }
                        hasSameDevice = true;
                    } else if (o.getBrowserInfos().get(4) != null &&
                            localBindInfo.getBrowserInfos().get(4) != null) {
                        if (o.getBrowserInfos().get(4) != null) {
                            BrowserInfo serviceInfo = o.getBrowserInfos().get(4);
                            localBindInfo.updateByBroserInfo(serviceInfo);
                        }
                        if (o.getBrowserInfos().get(1) != null) {
                            BrowserInfo serviceInfo = o.getBrowserInfos().get(1);
                            localBindInfo.updateByBroserInfo(serviceInfo);
                        }
                        if (o.getBrowserInfos().get(3) != null) {
                            BrowserInfo serviceInfo = o.getBrowserInfos().get(3);
                            localBindInfo.updateByBroserInfo(serviceInfo);
                        }
                        hasSameDevice = true;
                    } else {
                        // 都为空，直接抹除这个设备数据
                        serviceInfos.remove(localBindInfo);
                    }

                    break;
                }
            }
        }

        // 检查这个设备是否是已经添加过的设备，没添加过的添加
        if (!hasSameDevice && !TextUtils.isEmpty(o.getUid())) {
            serviceInfos.add(o);
            DeviceListener listener = this.listener;
            if (listener != null) {
                listener.onSync(1, serviceInfos);
            }
        }

        // 最后存本地
        String data = serializeServiceInfos(serviceInfos);
        preference.put("key_local_service_config", data);
    }

    // 读取本地服务信息
    private void readServiceInfos(boolean isLocalToCloud) {
        LeLog.d(TAG, "readServiceInfos");
        String jsonString = preference.get("key_local_service_config", null);
        // An empty or absent stored value leaves the in-memory list as it is, and the listener is
        // still told about that list below.
        if (!TextUtils.isEmpty(jsonString)) {
            serviceInfos.clear();
            try {
                JSONArray serviceInfoJSONArray = new JSONArray(jsonString);
                final int size = serviceInfoJSONArray.length();
                for (int i = 0; i < size; i++) {
                    JSONObject jsonObject = serviceInfoJSONArray.optJSONObject(i);
                    final LelinkServiceInfo lelinkServiceInfo =
                            new LelinkServiceInfo(jsonObject);
                    serviceInfos.add(lelinkServiceInfo);
                }
            } catch (JSONException e) {
                // A parse failure keeps whatever entries were read before it, so the list may be
                // partly loaded or empty.
                LeLog.w(TAG, e);
            }
            LeLog.d(TAG, "readServiceInfos jsonString-->" + jsonString);
        }

        DeviceListener listener = this.listener;
        if (listener != null) { // 迁移本地数据到云端
            if (isLocalToCloud){
                listener.onLocalAddToCloud(serviceInfos);
            } else {
                listener.onSync(1, serviceInfos);
            }
        }
    }

    // 写入本地服务信息
    private void writeServiceInfos(List<LelinkServiceInfo> services) {
        LeLog.d(TAG, "writeServiceInfos");
        if (services != null) {
            String data = serializeServiceInfos(services);
            preference.put("key_local_service_config", data);
        }
    }

    // 删除所有的本地服务信息
    public void removeAllServiceInfos() {
        LeLog.d(TAG, "removeAllLocalServiceInfo");
        if (serviceInfos != null) {
            serviceInfos.clear();
            writeServiceInfos(serviceInfos);
        }
    }

    // 覆盖本地服务信息
    public void overwriteServiceInfos(List<LelinkServiceInfo> services) {
        // Only storage is replaced; serviceInfos is untouched, so the next updateServiceInfo or
        // removeAllServiceInfos writes the in-memory list back over it.
        String data = serializeServiceInfos(services);
        preference.put("key_local_service_config", data);
    }

    // 序列化服务信息
    private String serializeServiceInfos(List<LelinkServiceInfo> services) {
        JSONArray serviceInfoJSONArray = new JSONArray();
        // A null or empty list serializes to an empty JSON array, which is what
        // removeAllServiceInfos stores.
        if (services != null && !services.isEmpty()) {
            for (final LelinkServiceInfo info : services) {
                serviceInfoJSONArray.put(info.encode());
            }
        }
        return serviceInfoJSONArray.toString();
    }

    private boolean isSameDevice(LelinkServiceInfo old, LelinkServiceInfo neww) {
        boolean hasLocalDevice = false;
        // Uids count only when both are non-null; differing uids still fall through to the name
        // and IP check, where two null names or IPs compare equal under TextUtils.equals.
        if (old.getUid() != null && neww.getUid() != null) {
            if (TextUtils.equals(old.getUid(), neww.getUid())) {
                hasLocalDevice = true;
                return hasLocalDevice;
            }
        }

        if (TextUtils.equals(old.getName(), neww.getName()) && TextUtils.equals(old.getIp(), neww.getIp())) {
            hasLocalDevice = true;
            return hasLocalDevice;
        }

        return hasLocalDevice;
    }
}
