/*
 * Gates App.initSdks on the stored privacy agreement: an agreed user starts the SDKs at once,
 * others get a dialog whose agree button stores the agreement and starts them. Refusing finishes
 * the activity and stores nothing, so the dialog appears again next launch.
 */
package com.hy.gb.happyplanet.splash

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import com.hy.gb.happyplanet.App
import com.hy.gb.happyplanet.R
import com.hy.gb.happyplanet.utils.PrivacyHelper

/**
 * The launcher: shows the splash screen and starts the SDKs once the privacy policy is agreed,
 * asking for the agreement while it is missing. Refusing closes the app.
 */
class SplashActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        if (PrivacyHelper.isAgreed(this)) {
            App.initSdks(application)
        } else {
            // The dialog cannot be cancelled, so back or an outside tap cannot skip the choice.
            AlertDialog.Builder(this)
                .setTitle(R.string.splash_tips_title)
                .setMessage(R.string.splash_tips_content)
                .setCancelable(false)
                .setPositiveButton("同意") { _, _ ->
                    PrivacyHelper.setAgreed(this, true)
                    // Runs after setAgreed, so the next launch goes straight to initSdks.
                    App.initSdks(application)
                }
                .setNegativeButton("不同意") { _, _ -> finish() }
                .show()
        }
    }
}
