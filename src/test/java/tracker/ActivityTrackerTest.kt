/*
 * Registers an AppStateCallback with ActivityTracker and starts two activities. The test expects
 * the first start to report foreground once, and only the stop of the last started activity to
 * report background. It also checks that currentActivity is the most recently set-up activity.
 */
package tracker

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ActivityTrackerTest {

    @Test
    fun foregroundAtTheFirstStartBackgroundAtTheLastStop() {
        val events = mutableListOf<String>()
        ActivityTracker.register(RuntimeEnvironment.getApplication(), object : AppStateCallback() {
            override fun onForeground(activity: Activity) { events += "foreground" }
            override fun onBackground(activity: Activity) { events += "background" }
        })
        val first = Robolectric.buildActivity(Activity::class.java).setup()
        val second = Robolectric.buildActivity(Activity::class.java).setup()
        assertSame(second.get(), ActivityTracker.currentActivity())
        // With the second activity still started, stopping the first reports nothing.
        first.pause().stop()
        assertEquals(listOf("foreground"), events)
        second.pause().stop()
        // Stopping the last started activity is what reports background.
        assertEquals(listOf("foreground", "background"), events)
    }
}
