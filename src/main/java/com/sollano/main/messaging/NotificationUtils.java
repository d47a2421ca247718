/*
 * Builds and posts the app's push notifications. Each show method falls back to AppUtils' channel
 * value when no channel id is given, and registers a high-importance channel on API 26 and later.
 * It resolves the small icon from a mipmap whose name is stored in the APP_ICON_ID meta-data, then
 * posts through NotificationManagerCompat. Text notifications use id 0. Image notifications use id
 * 1: they are posted first as text, then reposted with a BigPictureStyle once initNetWorkImage
 * delivers a bitmap on the UI thread. The create*Intent helpers wrap an activity launch, plus the
 * push extras, in an immutable PendingIntent.
 */
package com.sollano.main.messaging;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.bumptech.glide.Glide;
import com.sollano.analyse.utils.AnalyseUtils;
import com.sollano.common.tools.AppUtils;

public class NotificationUtils {

    /**
     * Posts a big-picture notification after downloading imgUrl. If the download fails, the text
     * notification posted beforehand stays.
     */
    public static void showImageNotification(Context context, PendingIntent intent, String channelId, String title, String msg, String imgUrl) {
        //渠道ID
        if (TextUtils.isEmpty(channelId)) {
            // An empty or null channel id from the payload is replaced, so the builder and the
            // channel always share a non-empty id.
            channelId = AppUtils.getChannelValue();
        }
        //创建一个通知管理的实例
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        NotificationCompat.Builder builder;
        //判断api不低于26 才去创建NotificationChannel
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            //创建渠道
            NotificationChannel notificationChannel = createNotificationChannel(channelId);
            //把渠道注册给通知管理实例NotificationManagerCompat
            notificationManagerCompat.createNotificationChannel(notificationChannel);
            //给Notification类添加渠道
            builder = new NotificationCompat.Builder(context, channelId);
        } else {
            builder = new NotificationCompat.Builder(context);
        }
        //获取应用的图标
        int currentIconId = context.getResources().getIdentifier(AppUtils.getMetaValue(context, "APP_ICON_ID"), "mipmap", context.getPackageName());

        // The builder is held in a final variable so that the async callback can reuse it with the
        // same title, text and intent when it adds the picture.
        NotificationCompat.Builder finalBuilder = builder
                .setContentTitle(title)//设置通知标题
                .setContentText(msg)//设置通知内容
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(intent)
                .setTicker(title)
                .setWhen(System.currentTimeMillis())
                .setDefaults(NotificationCompat.DEFAULT_ALL)//通知声音、闪灯和震动方式：使用默认效果
                .setSmallIcon(currentIconId);
        Notification textNotification = finalBuilder.build();
        // Setting FLAG_AUTO_CANCEL directly has the same effect as the setAutoCancel(true) call
        // used in showTextNotification.
        textNotification.flags |= Notification.FLAG_AUTO_CANCEL;
        // Id 1 is shared with the picture update below, so the update replaces this entry instead
        // of adding a second one. Because text-only pushes use id 0, one of each kind can be
        // visible at once.
        notificationManagerCompat.notify(1, textNotification);
        //使用一个内部封装好的类 用于拉取网络图片
        initNetWorkImage(context, imgUrl, bitmap -> {
            //设置一个样式：用于显示大图，让通知栏显示一张原图
            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle()
                    .setBigContentTitle(title)
                    .setSummaryText(msg);
            //设置bigpicture的图片
            bigPictureStyle.bigPicture(bitmap);
            //添加样式
            finalBuilder.setStyle(bigPictureStyle);
            // Keeps the replacement from sounding, vibrating or flashing again, since DEFAULT_ALL
            // already alerted for the text version.
            finalBuilder.setOnlyAlertOnce(true);
            //build一个notification
            Notification notification = finalBuilder.build();
            //点击后自动清除通知
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notificationManagerCompat.notify(1, notification);
        });
    }

    /**
     * Returns an unregistered channel with a fixed user-visible name, high importance, red lights,
     * vibration, public lock-screen visibility and do-not-disturb bypass requested. Callers must
     * register it before posting on it.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static NotificationChannel createNotificationChannel(String channelId) {
        //1.创建一个NotificationChannel notificationChannel渠道类，并给其设置相关配置属性
        int importance = NotificationManager.IMPORTANCE_HIGH;
        //创建渠道
        NotificationChannel notificationChannel = new NotificationChannel(channelId, "通知", importance);
        //查询是否可绕过请勿打扰模式
        notificationChannel.canBypassDnd();
        //开启指示灯
        notificationChannel.enableLights(true);
        //设置锁屏可见 VISIBILITY_PUBLIC=可见
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        //设置通知显示所使用的指示灯颜色 取决于硬件
        notificationChannel.setLightColor(Color.RED);
        //查询是否显示应用程序通知的角标
        notificationChannel.canShowBadge();
        //开启震动
        notificationChannel.enableVibration(true);
        //获取通知音频属性
        notificationChannel.getAudioAttributes();
        //获取通道组
        notificationChannel.getGroup();
        //设置可绕过，请勿打扰模式
        notificationChannel.setBypassDnd(true);
        //查询是否显示指示灯
        notificationChannel.shouldShowLights();
        return notificationChannel;
    }

    /**
     * Loads imgUrl off the main thread through Glide and hands the bitmap to the listener on the
     * UI thread. A failed load reports the exception message to analytics and skips the listener,
     * leaving any notification already posted unchanged.
     */
    public static void initNetWorkImage(Context context, String imgUrl, OnBitmapLoadFinishListener onBitmapLoadFinishListener) {
        new AsyncTask<Void, Void, Bitmap>() {
            //doInBackground运行在子线程，用于拉取网络图片
            @Override
            public Bitmap doInBackground(Void... aVoid) {
                Bitmap bitmap = null;
                try {
                    // submit(360, 480).get() blocks this worker thread until Glide finishes or
                    // throws, and it requests a bitmap sized to 360 by 480.
                    bitmap = Glide.with(context).asBitmap().load(imgUrl).submit(360, 480).get();
                } catch (Exception exception) {
                    exception.printStackTrace();
                    AnalyseUtils.INSTANCE.analysisString("event_error_reason", "notification_error_reason", exception.getLocalizedMessage());
                }
                return bitmap;
            }

            //onPostExecute运行在UI线程，接收doInBackground的网络图片，处理完成后回调给调用
            @Override
            public void onPostExecute(Bitmap bitmap) {
                if (bitmap != null && onBitmapLoadFinishListener != null) {
                    onBitmapLoadFinishListener.onBitmapLoadFinish(bitmap);
                }
            }
        }.execute();
    }

    /**
     * Posts a single text notification that is cancelled on tap. It resolves the channel and icon
     * the same way showImageNotification does.
     */
    public static void showTextNotification(Context context, PendingIntent intent, String channelId, String title, String msg) {
        //渠道ID
        if (TextUtils.isEmpty(channelId)) {
            channelId = AppUtils.getChannelValue();
        }
        //创建一个通知管理的实例
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        NotificationCompat.Builder builder;
        //判断api不低于26 才去创建NotificationChannel
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            //创建渠道
            NotificationChannel notificationChannel = createNotificationChannel(channelId);
            //把渠道注册给通知管理实例NotificationManagerCompat
            notificationManagerCompat.createNotificationChannel(notificationChannel);
            //给Notification类添加渠道
            builder = new NotificationCompat.Builder(context, channelId);
        } else {
            builder = new NotificationCompat.Builder(context);
        }
        //获取应用的图标
        int currentIconId = context.getResources().getIdentifier(AppUtils.getMetaValue(context, "APP_ICON_ID"), "mipmap", context.getPackageName()); //get icon

        builder.setContentTitle(title)//设置通知标题
                .setContentText(msg)//设置通知内容
                .setContentIntent(intent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setTicker(title)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setDefaults(NotificationCompat.DEFAULT_ALL)//通知声音、闪灯和震动方式：使用默认效果
                .setSmallIcon(currentIconId);
        //build一个notification
        Notification notification = builder.build();
        // Every text push uses id 0, so each one replaces the previous text notification.
        notificationManagerCompat.notify(0, notification);
    }

    public interface OnBitmapLoadFinishListener {
        void onBitmapLoadFinish(Bitmap bitmap);
    }

    /**
     * Uses request code 0 with FLAG_UPDATE_CURRENT. Extras do not distinguish PendingIntents, so a
     * later call for the same activity class reuses the existing one and overwrites its extras.
     */
    public static PendingIntent createActivityIntent(Context context, Class<?> activityClass, String push) {
        Intent intent = new Intent(context, activityClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!TextUtils.isEmpty(push)) {
            intent.putExtra("push", push);
        }
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static PendingIntent createVideoDetailIntent(Context context, Class<?> activityClass, long pushId ,String push) {
        Intent intent = new Intent(context, activityClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // videoId is always stored, even when it is 0, while push is added only when non-empty.
        intent.putExtra("videoId", pushId);
        if (!TextUtils.isEmpty(push)) {
            intent.putExtra("push", push);
        }
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static PendingIntent createClipIntent(Context context, Class<?> activityClass, String idClip, int type, String push) {
        Intent intent = new Intent(context, activityClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The clip type and id travel under the push_type and push_id keys. The same
        // request-code-0 reuse applies as in the other helpers.
        intent.putExtra("push_type", type);
        intent.putExtra("push_id", idClip);
        if (!TextUtils.isEmpty(push)) {
            intent.putExtra("push", push);
        }
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
