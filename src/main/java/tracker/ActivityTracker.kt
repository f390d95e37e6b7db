/*
 * register hooks application lifecycle callbacks that count started activities and remember the
 * resumed one weakly; currentActivity reads that reference.
 */
package tracker

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

abstract class AppStateCallback {
    abstract fun onBackground(activity: Activity)
    abstract fun onForeground(activity: Activity)
}

/**
 * Tracks the resumed activity and tells the callback when the app's first activity starts
 * (foreground) and its last one stops (background).
 */
object ActivityTracker {
    /**
     * Weak, so the remembered activity can still be garbage-collected once destroyed.
     */
    private var current: WeakReference<Activity>? = null

    fun register(app: Application, callback: AppStateCallback) {
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // Lives in the callback object, so each register call keeps its own count.
            private var started = 0

            override fun onActivityStarted(activity: Activity) {
                // Post-increment compares the old count: A starting moves 0 to 1 and reports
                // foreground, B starting moves 1 to 2 and reports nothing.
                if (started++ == 0) callback.onForeground(activity)
            }

            override fun onActivityResumed(activity: Activity) {
                current = WeakReference(activity)
            }

            override fun onActivityStopped(activity: Activity) {
                // Pre-decrement compares the new count: a stop from 2 to 1 reports nothing, from 1
                // to 0 reports background with the last stopped activity.
                if (--started == 0) callback.onBackground(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                // Only the activity still remembered is cleared, so destroying an older one keeps
                // the current reference.
                if (current?.get() === activity) current = null
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    fun currentActivity(): Activity? = current?.get()
}
