package com.hy.gb.happyplanet.utils.task

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

abstract class Task(private val timeoutMs: Long = 0, private val checkIntervalMs: Long = 100) {

    private var next: Task? = null
    @Volatile
    private var cancelled: Boolean = false

    fun setNext(next: Task) {
        this.next = next
    }

    /**
     * Starts the next task in the given scope, unless the task was cancelled, and marks it so: the
     * polling in start() then ends without starting the next task a second time.
     */
    fun onComplete(scope: LifecycleCoroutineScope) {
        if (cancelled)
            return
        cancelled = true
        scope.launch {
            next?.start()
        }
    }

    abstract fun execute()

    suspend fun start() {
        execute()

        // With no timeout the chain stops here, and the next task runs only through onComplete.
        if (timeoutMs <= 0) {
            return
        }

        withContext(Dispatchers.Default) {
            // Polls every checkIntervalMs until onComplete marks the task or timeoutMs passes. For
            // example, 3000 ms with 100 ms checks gives about 30 polls, and then the next task starts.
            withTimeoutOrNull(timeoutMs) {
                while (!cancelled)
                    delay(checkIntervalMs)
            }
        }

        // Marked as onComplete marks it, so a completion after the timeout does not start the next
        // task again.
        if (!cancelled) {
            cancelled = true
            next?.start()
        }
    }

}
