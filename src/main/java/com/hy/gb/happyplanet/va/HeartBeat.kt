/*
 * Runs periodic callbacks, keyed by tag, on their own handler thread at a one-second tick.
 * initialize must run before startTicking and stopTicking, and before removeTask is called for a
 * stored tag, because those paths use the lateinit handler. On each tick a shared counter goes up
 * by one, and every task whose interval divides the counter runs. A task that returns false
 * removes itself.
 */
package com.hy.gb.happyplanet.va

import android.os.Handler
import android.os.HandlerThread

object HeartBeat {
    private const val TICK_INTERVAL_MS: Long = 1000

    private var running: Boolean = false
    /**
     * Counts ticks from the first start. stopTicking does not reset it, so after a restart the
     * intervals stay aligned to this total count.
     */
    private var tickCount: Long = 0

    private lateinit var handler: Handler

    abstract class IntervalTask(var intervalSec: Long) : Runnable

    private class ConditionalTask(
        intervalSec: Long,
        private val task: () -> Boolean,
        private val tag: String
    ) : IntervalTask(intervalSec) {
        override fun run() {
            if (!task.invoke()) {
                removeTask(tag)
            }
        }
    }


    /**
     * 添加一个定时任务,<p>
     *
     * @param intervalSec 任务间隔，单位秒，间隔为0时则每秒回调一次
     * @param task 定时任务，返回值：true => 保留该任务，false => 移除该任务
     */
    fun addTask(tag: String, intervalSec: Long, task: () -> Boolean) {
        // A duplicate tag is ignored, and the first task keeps its interval and callback.
        if (tasks.containsKey(tag)) return
        tasks[tag] = ConditionalTask(intervalSec, task, tag)
    }

    fun removeTask(tag: String) {
        if (tasks.containsKey(tag)) {
            tasks.remove(tag)?.let { handler.removeCallbacks(it) }
        }
    }

    private val tasks = HashMap<String, IntervalTask>()

    fun initialize() {
        val thread = HandlerThread("HeartBeat")
        thread.start()
        handler = Handler(thread.looper)
    }

    private val tickRunnable = TickRunnable()

    private class TickRunnable : Runnable {
        override fun run() {
            // A tick that was already posted when stopTicking ran ends here without reposting
            // itself, which stops the loop.
            if (!running) {
                //cancel current runnable
                handler.removeCallbacks(this)
                return
            }

            ++tickCount

            // iterate over a copy, tasks may remove themselves while running
            val iterator = tasks.entries.toList().iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()

                // Example with intervalSec 3: ticks 1 and 2 are skipped here, and ticks 3, 6, 9
                // and so on run. With intervalSec 0 nothing is skipped, because tickCount is at
                // least 1.
                if (tickCount < entry.value.intervalSec) {
                    continue
                }

                if (entry.value.intervalSec == 0L || tickCount % entry.value.intervalSec == 0L) {
                    entry.value.run()
                }
            }

            // The tick reposts itself, so ticks go on until running turns false.
            handler.postDelayed(this, TICK_INTERVAL_MS)
        }
    }

    fun startTicking() {
        running = true
        // The first tick fires one second after this call.
        handler.postDelayed(tickRunnable, TICK_INTERVAL_MS)
    }

    fun stopTicking() {
        running = false
        handler.removeCallbacks(tickRunnable)
    }
}
