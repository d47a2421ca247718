package com.sollano.common.ad.adTools;

import android.content.Context;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;

import com.sollano.common.tools.AppUtils;
import com.sollano.common.tools.LogCat;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets up the Audience Network SDK and logs the result.
 */
public class FBInitUtils implements AudienceNetworkAds.InitListener {

    /**
     * Guarded by isInitialized, so repeat calls change no settings.
     */
    public static void initialize(Context context) {
        //初始化sdk
        if (!AudienceNetworkAds.isInitialized(context)) {
            AdSettings.setVisibleAnimation(true);
            AdSettings.setVideoAutoplay(true);
            AdSettings.setVideoAutoplayOnMobile(true);
            // The app's own debuggable flag decides whether the debug-only settings apply.
            if (AppUtils.isDebuggable()) {
                // 在没有上线接入前，调用 addTestDevice 传入 adid 作为测试设备，以保证能够获取到广告素材
                // 注意 adid 为设备唯一标示，切勿打包在 release 版本中、建议在 build 版本号为 debug 的代码中添加测试设备。

                List<String> testDevices = new ArrayList<>();
                testDevices.add("e00a7049-2a01-4477-81be-e95c27afde02");
                testDevices.add("5c83a636-f643-440d-bc7e-9baa85be4fae");
                testDevices.add("3f003fac-6805-4299-a865-cf6316129673");
                testDevices.add("83d32d3d-53db-4f5d-aba1-9d77d3ba22c6");
                testDevices.add("58155abd-f580-47a8-ba34-1dc5ee4dcc8f");
// 当你将 App 上线后，需要移除对应测试设备，并且将 buildConfig 改为 release 版本

                AdSettings.addTestDevices(testDevices);
                // Logging 是 Audience Network 调试日志打印，建议在 build 版本号为 debug 的时候可以加上
                // 通过 Logcat 能够看到 Audience Network 相关日志
                AdSettings.turnOnSDKDebugger(context);
                // 设置开启测试广告的模式
                AdSettings.setTestMode(true);
            }else {
                // Outside debug, any registered test devices are removed before init.
                AdSettings.clearTestDevices();
            }
            // The settings above must be applied before initialize runs.
            AudienceNetworkAds
                    .buildInitSettings(context)
                    .withInitListener(new FBInitUtils())
                    .initialize();
        }

    }


    @Override
    public void onInitialized(AudienceNetworkAds.InitResult initResult) {
        // Init success or failure is only logged, with the SDK's message.
        LogCat.INSTANCE.e(initResult.getMessage());
    }
}
