/*
 * Shows one toast from the main thread and one from a worker thread, drains the main looper after
 * each so the toast appears, and checks the latest text and the total count of 2.
 */
package com.hy.gb.happyplanet.utils

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ToastUtilsTest {
    @Test
    fun showToastShowsTextFromAnyThread() {
        val context = RuntimeEnvironment.getApplication()
        ToastUtils.showToast(context, "from main")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("from main", ShadowToast.getTextOfLatestToast())

        // join makes sure the worker's call has returned before the looper is drained.
        Thread { ToastUtils.showToast(context, "from worker") }.apply { start(); join() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("from worker", ShadowToast.getTextOfLatestToast())
        assertEquals(2, ShadowToast.shownToastCount())
    }
}
