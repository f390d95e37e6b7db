/*
 * A bound service that relays ad requests between this app and client packages over Messenger IPC,
 * handled on the main looper. Each incoming message must carry a package name. Its replyTo
 * messenger is stored under that name, so sendEvent can answer later. A show-video request checks
 * whether an ad is ready for the current foreground activity and preloads one if not. It then
 * either replies with a failure result or launches the ad activity. A close-ad request only clears
 * the splash flag.
 */
package com.hy.gb.happyplanet.va

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import tracker.ActivityTracker
import com.hy.gb.happyplanet.ad.AdManager
import com.hy.gb.happyplanet.splash.SplashState
import com.hy.gb.happyplanet.utils.Logger
import com.hy.gb.happyplanet.va.ad.VaAdActivity

class HostService : Service() {

    companion object {
        /**
         * Holds the latest reply messenger for each package. Nothing here removes entries, so
         * sending to a dead client throws, and the catch below logs it.
         */
        private val messengers = HashMap<String, Messenger>()

        fun sendEvent(pkgName: String, eventCode: Int, bundle: Bundle? = null) {
            try {
                val messenger = messengers[pkgName]
                if (messenger == null) {
                    Logger.d("游戏${pkgName}已停止运行，无法通信")
                    return
                }
                val message = Message.obtain()

                val data = Bundle()
                if (bundle != null)
                    data.putAll(bundle)
                // The code is written after putAll, so it overrides any event code already in the
                // caller's bundle.
                data.putInt(VaKeys.KEY_EVENT_CODE, eventCode)
                message.data = data
                messenger.send(message)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private inner class IncomingHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            val data = msg.data
            val pkgName = data.getString(VaKeys.KEY_PKG_NAME)
            if (pkgName == null) {
                Logger.d("missing pkgName, message ignored")
                return
            }
            // A missing code reads as 0, which is EVENT_UNKNOWN, and onClientEvent does nothing
            // for it.
            val eventCode = data.getInt(VaKeys.KEY_EVENT_CODE)

            Logger.d("pkgName = $pkgName, eventCode = $eventCode")
            // A message without replyTo keeps the messenger already stored for that package.
            msg.replyTo?.let { messengers[pkgName] = it }
            onClientEvent(eventCode, data)
        }
    }

    /**
     * Built on first bind. The main looper means onClientEvent runs on the UI thread.
     */
    private val mMessenger by lazy { Messenger(IncomingHandler(Looper.getMainLooper())) }

    override fun onBind(intent: Intent?): IBinder? {
        return mMessenger.binder
    }

    /**客户端进行广告操作的分发**/
    fun onClientEvent(eventCode: Int, bundle: Bundle?) {
        Logger.d("onClientEvent: $bundle")

        when (eventCode) {
            VaKeys.EVENT_SHOW_VIDEO_AD -> {
                val orientation = if (bundle?.getBoolean(VaKeys.KEY_IS_LANDSCAPE) == true)
                    AdManager.AdOrientation.VIDEO_LANDSCAPE else AdManager.AdOrientation.VIDEO_PORTRAIT
                var ready = false

                // With no tracked activity, ready stays false and no preload starts.
                val activity = ActivityTracker.currentActivity()
                if (activity != null) {
                    ready = AdManager.isAdReady(activity, orientation)
                    if (!ready) {
                        Logger.d("广告未就绪，去预加载")
                        AdManager.loadAd(activity, orientation)
                    }
                }

                val isForceShowAd = bundle?.getBoolean(VaKeys.KEY_IS_FORCE_SHOW_AD, false)
                // A forced request still opens the ad activity when no ad is ready. Otherwise the
                // client gets a failure result.
                if (!ready && isForceShowAd != true) {
                    val result = Bundle()
                    result.putBoolean(VaKeys.KEY_IS_VIDEO_AD_SHOW_SUCCESS, false)
                    // The request's fields, including the callback hash, are copied into the
                    // result, so the client can match the result to its request.
                    result.putAll(bundle)

                    // From handleMessage the package name is always present, because messages
                    // without it are dropped before this point.
                    sendEvent(bundle?.getString(VaKeys.KEY_PKG_NAME)!!, VaKeys.EVENT_AD_RESULT, result)
                    return
                }

                val intent = Intent(applicationContext, VaAdActivity::class.java)
                intent.putExtra(VaKeys.KEY_PKG_NAME, bundle?.getString(VaKeys.KEY_PKG_NAME))
                intent.putExtra(VaKeys.KEY_IS_LANDSCAPE, bundle?.getBoolean(VaKeys.KEY_IS_LANDSCAPE))
                if (bundle != null)
                    intent.putExtra(VaKeys.KEY_VIDEO_AD_CALLBACK_HASH, bundle.getInt(VaKeys.KEY_VIDEO_AD_CALLBACK_HASH, 0))
                // NEW_TASK is needed to start an activity from a Service context.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
                SplashState.isSplashShown = false
                startActivity(intent)
            }

            VaKeys.EVENT_CLOSE_AD -> {
                SplashState.isSplashShown = false
            }
        }
    }
}
