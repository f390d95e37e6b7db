/*
 * Gives the game-selected event one name, so that dispatch and EventReporter's processor match.
 */
package com.hy.gb.happyplanet.event

/**
 * Dispatches the app's own events through EventManager to the processors registered there.
 */
object EventTracker {
    const val EVENT_GAME_SELECTED = "game_selected"

    fun onGameSelected(pkgName: String) {
        EventManager.dispatch(EVENT_GAME_SELECTED, pkgName)
    }
}
