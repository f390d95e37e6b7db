/*
 * Runs HeartBeat's tag-keyed tasks for six one-second ticks and checks the expected counts. An
 * every-tick task runs on each tick. A second task under a tag already in use never runs. A task
 * with interval 3 runs on multiples of 3. A task that returns false runs once. After stopTicking,
 * five more seconds add no runs.
 */
package com.hy.gb.happyplanet.va

import android.os.Handler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HeartBeatTest {
    @Test
    fun tasksRunOnTheirTicksUntilRemovedOrStopped() {
        HeartBeat.initialize()
        // The handler field is private, so it is read by reflection. Advancing its looper is what
        // fires the ticks.
        val handler = HeartBeat::class.java.getDeclaredField("handler").apply { isAccessible = true }
        val looper = (handler.get(HeartBeat) as Handler).looper
        val runs = IntArray(4)
        HeartBeat.addTask("test_every", 0) { runs[0]++; true }
        HeartBeat.addTask("test_every", 0) { runs[1]++; true } // same tag: ignored
        HeartBeat.addTask("test_third", 3) { runs[2]++; true }
        HeartBeat.addTask("test_once", 0) { runs[3]++; false } // removed after its first run
        HeartBeat.startTicking()

        // any six ticks in a row hold two multiples of 3
        shadowOf(looper).idleFor(Duration.ofSeconds(6))
        assertEquals(listOf(6, 0, 2, 1), runs.toList())

        HeartBeat.stopTicking()
        shadowOf(looper).idleFor(Duration.ofSeconds(5))
        assertEquals(listOf(6, 0, 2, 1), runs.toList())
        // HeartBeat is a shared object, so the tasks that remain are removed before the test ends.
        HeartBeat.removeTask("test_every")
        HeartBeat.removeTask("test_third")
        looper.quit()
    }
}
