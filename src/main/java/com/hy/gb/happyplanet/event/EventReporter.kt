/*
 * Connects EventTracker's game-selected event to a server push: init registers a processor with
 * EventManager, and each dispatch launches GameApi.pushGameData on the IO dispatcher with the
 * event name as a pair.
 */
package com.hy.gb.happyplanet.event

import com.hy.gb.happyplanet.App
import com.hy.ryascribe.EcpmStats
import game.api.GameApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Reports the app's events: the chosen game to the game-box server, the time spent in the
 * foreground to EcpmStats.
 */
object EventReporter {

    /** Registered once; a second init finds the processor by its tag and adds none. */
    fun init() {
        EventManager.register(object : EventProcessor("EventReporter", EventTracker.EVENT_GAME_SELECTED) {
            override fun onEvent(event: String, vararg params: Any) {
                // The first parameter must be a String package name, as
                // EventTracker.onGameSelected passes it; anything else throws here.
                val pkgName = params[0] as String
                // GlobalScope ties the push to no screen, so it runs on after the caller is gone.
                GlobalScope.launch(Dispatchers.IO) {
                    GameApi.pushGameData(App.app, pkgName, "event" to event)
                }
            }
        })
    }

    fun reportDuration(duration: Long) {
        EcpmStats.recordAppDuration(duration)
    }
}
