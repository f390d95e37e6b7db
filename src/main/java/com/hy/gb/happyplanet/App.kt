/*
 * Application subclass that sets up the app's process-wide services and ad behaviour across the
 * app lifecycle. attachBaseContext publishes the static instance and forwards to VaApp. onCreate
 * then initializes logging, config, MMKV, VaApp and activity tracking, gives non-main processes
 * their own WebView data directory, and pre-initializes Umeng only after privacy consent. Full SDK
 * startup is deferred to initSdks, which checks consent again. LifecycleCallbacks stores the
 * foreground start time in AppRecords, reports the foreground duration when the app goes to
 * background, and on return to foreground shows a hot-start splash ad or loads one.
 */
package com.hy.gb.happyplanet

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.SystemClock
import android.webkit.WebView
import com.hy.gb.happyplanet.ad.AdManager
import com.hy.gb.happyplanet.event.EventReporter
import com.hy.gb.happyplanet.splash.HotSplashActivity
import com.hy.gb.happyplanet.splash.SplashActivity
import com.hy.gb.happyplanet.splash.SplashState
import com.hy.gb.happyplanet.utils.AppConfigHelper
import com.hy.gb.happyplanet.utils.Logger
import com.hy.gb.happyplanet.utils.PrivacyHelper
import com.hy.gb.happyplanet.utils.SdkHelper
import com.hy.gb.happyplanet.utils.channel.ChannelHelper
import com.hy.gb.happyplanet.va.VaApp
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure
import records.AppRecords
import tracker.ActivityTracker
import tracker.AppStateCallback

/**
 * APP实现类
 */
class App : Application() {
    companion object {
        /**
         * Assigned in attachBaseContext, so reading it before that point throws
         * UninitializedPropertyAccessException.
         */
        lateinit var app: App

        /**
         * 同意隐私政策后，调用初始化SDK代码
         */
        fun initSdks(app: Application) {
            // Does nothing until consent is recorded, so callers can invoke it at startup and
            // again after the user agrees.
            if (PrivacyHelper.isAgreed(app)) {
                SdkHelper.init(app, 10000)
                EventReporter.init()

                // The consent result is submitted before UMConfigure.init, matching the preInit
                // done in onCreate.
                UMConfigure.submitPolicyGrantResult(app, true)
                UMConfigure.init(
                    app,
                    AppConfigHelper.getUmengAppKey(app),
                    ChannelHelper.getChannel(app),
                    UMConfigure.DEVICE_TYPE_PHONE,
                    null
                )
            }
        }
    }

    /**
     * vaApp懒加载
     */
    private val vaAppLazy: VaApp by lazy {
        VaApp()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Set before VaApp is touched, so App.app is usable from this point on.
        app = this
        // This first call to getVaApp creates the lazy VaApp instance.
        getVaApp().attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        Logger.setTag("ldl")
        Logger.setEnable(false)
        AppConfigHelper.init()
        MMKV.initialize(this)
        getVaApp().onCreate(this)
        ActivityTracker.register(this, LifecycleCallbacks())

        // Application.getProcessName needs API 28.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = getProcessName()
            // Android P and later refuse to share one WebView data directory between processes, so
            // each secondary process gets its own suffix.
            if (packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }

        if (PrivacyHelper.isAgreed(this)) {
            // 关闭友盟日志
            UMConfigure.setLogEnabled(false)
            // This is only a pre-init; the full init happens in initSdks.
            UMConfigure.preInit(app, AppConfigHelper.getUmengAppKey(app), ChannelHelper.getChannel(app))
        }
    }

    fun getVaApp(): VaApp {
        return vaAppLazy
    }

    class LifecycleCallbacks : AppStateCallback() {
        override fun onBackground(activity: Activity) {
            val curTime = SystemClock.elapsedRealtime()
            // A null or zero value means no start time was recorded, so nothing is reported; e.g.
            // start 10000, now 25000 reports 15000 ms.
            val startTime = AppRecords.foregroundTime.get() ?: 0L
            if (startTime > 0) {
                val duration = curTime - startTime
                EventReporter.reportDuration(duration)
            }
        }

        override fun onForeground(activity: Activity) {
            AppRecords.foregroundTime.set(SystemClock.elapsedRealtime())
            // Skips the cold-start SplashActivity, so a cold launch does not also get a hot
            // splash.
            if (SplashState.shouldShowHotSplash() && activity !is SplashActivity) {
                // 热启动广告，如果有就直接展示，没有就异步加载
                if (AdManager.hasAd(activity, AdManager.AdOrientation.SPLASH)) {
                    HotSplashActivity.start(activity)
                } else {
                    AdManager.loadAd(activity, AdManager.AdOrientation.SPLASH)
                }
            }
            // Set after the check, so shouldShowHotSplash still sees the earlier value during this
            // call.
            SplashState.enteredForeground = true
        }
    }
}
