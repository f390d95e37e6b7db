/*
 * Holds two flags shared by the splash screens and read together by shouldShowHotSplash.
 */
package com.hy.gb.happyplanet.splash

object SplashState {
    /** Set once the app has come to the foreground for the first time. */
    var enteredForeground = false
    /**
     * HotSplashActivity holds it true from creation to destruction.
     */
    var isSplashShown = false

    /** A hot splash shows on a return to the foreground while no splash is up. */
    fun shouldShowHotSplash(): Boolean = enteredForeground && !isSplashShown
}
