/*
 * Handles Firebase Cloud Messaging events. A new token is forwarded to AppsFlyer for uninstall
 * tracking, and each incoming message that carries a notification payload becomes a local
 * notification. The data payload picks the target screen: a newVideoID opens the video detail
 * screen, a shortVideoId with a non-zero shortVideoType opens the clip screen, and anything else
 * launches the splash screen. NotificationUtils builds the PendingIntent and posts a text or an
 * image notification depending on whether the payload has an image URL. isForegroundRunning is a
 * standalone helper that checks whether the app's main process is in the foreground.
 */
package com.sollano.main.messaging;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.sollano.analyse.utils.AnalyseUtils;
import com.sollano.common.tools.LogCat;
import com.sollano.main.SplashActivity;
import com.sollano.main.VideoDetailActivity;
import com.sollano.main.clip.ClipPushActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        try {
            // Failures are only printed, so a token refresh never ends in an uncaught exception.
            AppsFlyerLib.getInstance().updateServerUninstallToken(getApplicationContext(), token);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        super.onMessageReceived(message);
        try {
            Log.e("push", "Message onMessageReceived");
            // Data-only messages with no notification block fall to the else branch and show
            // nothing.
            if (message.getNotification() != null) {
                RemoteMessage.Notification notification = message.getNotification();
                String imgUrl = null;
                PendingIntent pendingIntent;

                // videoId 0 and shortVideoType 0 both mean "no target"; left at these values, they
                // select the splash intent further down.
                long videoId = 0;
                String analysis = null;
                int shortVideoType = 0;
                String shortVideoId = null;
                int size = message.getData().size();
                if (size > 0) {
                    Map<String, String> data = message.getData();
                    String newVideoID = data.get("newVideoID");
                    // A non-empty newVideoID takes priority over the short-video keys. For
                    // example, data {newVideoID: "42", shortVideoId: "abc"} gives videoId 42, and
                    // shortVideoId is never read.
                    if (TextUtils.isEmpty(newVideoID)) {
                        shortVideoId = data.get("shortVideoId");
                        if (!TextUtils.isEmpty(data.get("shortVideoType"))) {
                            // trim accepts padded values such as " 2 ". A non-numeric value throws
                            // NumberFormatException, which the outer catch swallows, so no
                            // notification is posted.
                            shortVideoType = Integer.parseInt(data.get("shortVideoType").trim());
                        }
                    } else {
                        videoId = Long.parseLong(newVideoID);
                        Log.e("push", "newVideoID -> " + videoId);
                        analysis = data.get("analysis");
                        Log.e("push", "analysis -> " + analysis);
                        // The analytics event fires only for video-detail pushes that also carry
                        // an analysis value.
                        if (!TextUtils.isEmpty(analysis)) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("receiver_push_msg", 1);
                            map.put("get_push_msg", analysis);
                            AnalyseUtils.INSTANCE.onEventObject("event_push", map);
                        }
                    }
                }

                //获取ApplicationContext
                Context applicationContext = getApplicationContext();
                if (applicationContext == null) {
                    return;
                }
                // The order of checks matters. A newVideoID of "0" parses to 0 and skips this
                // branch, and because the short-video keys were not read in that case, the message
                // ends at the splash intent.
                if (videoId > 0) {
                    //跳转详情
                    LogCat.INSTANCE.e("跳转详情");
                    pendingIntent = NotificationUtils.createVideoDetailIntent(applicationContext, VideoDetailActivity.class, videoId, analysis);
                } else if (!TextUtils.isEmpty(shortVideoId) && shortVideoType != 0) {
                    //跳转短视频
                    LogCat.INSTANCE.e("跳转短视频");
                    pendingIntent = NotificationUtils.createClipIntent(applicationContext, ClipPushActivity.class, shortVideoId, shortVideoType, analysis);
                } else {
                    //启动app
                    LogCat.INSTANCE.e("启动app");
                    pendingIntent = NotificationUtils.createActivityIntent(applicationContext, SplashActivity.class, analysis);
                }
                // With an image URL the image variant is used; it posts the text at once and adds
                // the picture once the bitmap has loaded.
                if (notification.getImageUrl() != null) {
                    imgUrl = notification.getImageUrl().toString();
                    LogCat.INSTANCE.e("Message Notification url: " + imgUrl);
                }
                // A missing image URL leaves imgUrl null, which isEmpty treats as empty, so the
                // plain text path is taken.
                if (TextUtils.isEmpty(imgUrl)) {
                    NotificationUtils.showTextNotification(applicationContext, pendingIntent, notification.getChannelId(), notification.getTitle(), notification.getBody());
                } else {
                    NotificationUtils.showImageNotification(applicationContext, pendingIntent, notification.getChannelId(), notification.getTitle(), notification.getBody(), imgUrl);
                }
            } else {
                LogCat.INSTANCE.e("onMessageReceived: 1");
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * 判断当前App是否是在前台
     */
    public static boolean isForegroundRunning(Context context) {
        // Returns false whenever the system service or the process list is unavailable.
        ActivityManager actManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (actManager == null) {
            return false;
        }
        //获取动态运行的进程
        List<ActivityManager.RunningAppProcessInfo> appInfo = actManager.getRunningAppProcesses();
        if (appInfo != null) {
            for (ActivityManager.RunningAppProcessInfo aInfo : appInfo) {
                // Only a process whose name equals the package name counts, which is the app's
                // default process. Secondary processes with suffixed names never match.
                if (aInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && context.getPackageName().equals(aInfo.processName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
