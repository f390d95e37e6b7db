/*
 * Checks EventManager's dispatch: a processor hears only the event names it listed, with the
 * parameters passed. A tag already registered is refused. Names added with addEvents after
 * registering count for later dispatches. EventManager's processor list is shared, so cleanUp
 * removes the recorders this test added.
 */
package com.hy.gb.happyplanet.event

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class EventManagerTest {
    /**
     * Writes each event and its parameters into one string, e.g. "game_selected[com.example.game,
     * 3]".
     */
    private class Recorder(tag: String, vararg events: String) : EventProcessor(tag, *events) {
        val heard = ArrayList<String>()
        override fun onEvent(event: String, vararg params: Any) {
            heard.add(event + params.toList())
        }
    }

    /**
     * Holds only processors that registered successfully, so cleanUp never removes anyone else's.
     */
    private val registered = ArrayList<EventProcessor>()

    @After
    fun cleanUp() {
        EventManager.processors.removeAll(registered)
    }

    @Test
    fun dispatchReachesOnlyListenersWithParameters() {
        val games = Recorder("test_games", "game_selected")
        val other = Recorder("test_other", "app_start")
        assertTrue(EventManager.register(games))
        assertTrue(EventManager.register(other))
        registered += listOf(games, other)
        // a second processor under a tag already taken is refused
        val twin = Recorder("test_games", "game_selected")
        // The refused twin is never added, so it hears nothing.
        assertFalse(EventManager.register(twin))

        EventManager.dispatch("game_selected", "com.example.game", 3)
        assertEquals(listOf("game_selected[com.example.game, 3]"), games.heard)
        assertEquals(emptyList<String>(), other.heard)
        assertEquals(emptyList<String>(), twin.heard)

        // Adding names after registering takes effect for the next dispatches.
        other.addEvents("game_selected", "game_closed")
        EventManager.dispatch("game_closed")
        EventManager.dispatch("game_selected", "b")
        assertEquals(listOf("game_closed[]", "game_selected[b]"), other.heard)
        assertEquals(listOf("game_selected[com.example.game, 3]", "game_selected[b]"), games.heard)
    }
}
