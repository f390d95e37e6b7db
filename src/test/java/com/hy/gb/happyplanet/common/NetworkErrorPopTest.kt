/*
 * Shows NetworkErrorPop over a resumed activity, finds its confirm and cancel views in the decor
 * view, clicks confirm and checks that the listener ran once and that the popup's views are gone.
 */
package com.hy.gb.happyplanet.common

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import com.hy.gb.happyplanet.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.lxj.xpopup.interfaces.OnConfirmListener

@RunWith(RobolectricTestRunner::class)
class NetworkErrorPopTest {
    @Test
    fun confirmDismissesAndCallsTheListenerOnce() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var confirmed = 0
        NetworkErrorPop.show(activity, OnConfirmListener { confirmed++ })

        val decor = activity.window.decorView
        val confirm = decor.findViewById<Button>(R.id.btn_confirm)
        assertTrue(confirm.isShown)
        assertTrue(decor.findViewById<TextView>(R.id.tv_cancel).isShown)

        confirm.performClick()
        assertEquals(1, confirmed)
        // After confirming, btn_confirm can't be found in the decor view, so the popup has been
        // removed.
        assertNull(decor.findViewById(R.id.btn_confirm))
    }
}
