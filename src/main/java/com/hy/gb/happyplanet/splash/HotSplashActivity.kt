/*
 * Raises SplashState.isSplashShown for its whole lifetime, so shouldShowHotSplash refuses a second
 * splash, and asks AdManager to show the splash ad into splash_ad_container.
 */
package com.hy.gb.happyplanet.splash

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.hy.cnad.AdInfo
import com.hy.cnad.IAdListener
import com.hy.gb.happyplanet.R
import com.hy.gb.happyplanet.ad.AdManager

/** Shows the ready splash ad when the app returns to the foreground, and closes with it. */
class HotSplashActivity : Activity() {
    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, HotSplashActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash_container)
        SplashState.isSplashShown = true
        val shown = AdManager.showAd(this, AdManager.AdOrientation.SPLASH, findViewById(R.id.splash_ad_container), object : IAdListener {
            // Closing or failing ends the activity, and onDestroy then lowers the flag again.
            override fun onAdClosed(info: AdInfo?) = finish()
            override fun onAdShowFailed(error: String?) = finish()
        })
        // With no ready ad the activity finishes at once; onDestroy still clears the flag.
        if (!shown) finish()
    }

    override fun onDestroy() {
        SplashState.isSplashShown = false
        super.onDestroy()
    }
}
