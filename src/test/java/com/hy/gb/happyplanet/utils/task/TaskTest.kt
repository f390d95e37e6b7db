/*
 * Checks Task chains: start runs execute and then hands on to the next task once its timeout ends
 * or onComplete is called. A task with no timeout waits for onComplete. Each run records its name
 * and start time in milliseconds. The owner is resumed so work on its lifecycleScope runs when the
 * main looper is drained.
 */
package com.hy.gb.happyplanet.utils.task

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import android.os.Looper
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TaskTest {
    private val started = ArrayList<Pair<String, Long>>()

    /**
     * Records the start time in milliseconds from nanoTime, for measuring the gap between runs.
     */
    private fun task(name: String, timeoutMs: Long = 0) = object : Task(timeoutMs, 20) {
        override fun execute() {
            started.add(name to System.nanoTime() / 1_000_000)
        }
    }

    private val owner = object : LifecycleOwner {
        // The resumed state lets coroutines launched on lifecycleScope run.
        val registry = LifecycleRegistry(this).apply { handleLifecycleEvent(Lifecycle.Event.ON_RESUME) }
        override fun getLifecycle(): Lifecycle = registry
    }

    @Test
    fun chainRunsInOrderAfterTimeoutOrOnComplete() {
        val first = task("first", 300)
        val second = task("second")
        val third = task("third")
        first.setNext(second)
        second.setNext(third)

        // start returns once the 300 ms timeout has passed and the untimed second task has run.
        runBlocking { first.start() }
        // the timed task handed on after its timeout; the untimed one waits for onComplete
        assertEquals(listOf("first", "second"), started.map { it.first })
        // The second task starts at least 300 ms after the first.
        assertTrue(started[1].second - started[0].second >= 300)

        first.onComplete(owner.lifecycleScope) // completes after its timeout: no second run
        // Completing the second task hands on to the third through lifecycleScope; draining the
        // looper runs it.
        second.onComplete(owner.lifecycleScope)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("first", "second", "third"), started.map { it.first })
    }

    @Test
    fun completingBeforeTheTimeoutStartsTheNextTaskOnce() {
        val first = task("first", 300)
        first.setNext(task("second"))
        // Queued on lifecycleScope, so onComplete below is called before start has run.
        owner.lifecycleScope.launch { first.start() }
        first.onComplete(owner.lifecycleScope)
        // Drains the looper for 600 ms, twice the timeout, so a second hand-on at timeout would
        // show as a second "second".
        val end = System.currentTimeMillis() + 600
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The second task runs once, not again when the first task's timeout ends.
        assertEquals(listOf("first", "second"), started.map { it.first })
    }
}
