/*
 * Keeps AppOpenAdManager.activityRef on the activity most recently started or resumed, held weakly
 * so a finished activity can still be collected.
 */
package com.google.firebase.messaging

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.openad.AppOpenAdManager
import java.lang.ref.WeakReference

/** Minified activity-lifecycle callbacks of the app-open ad manager: it keeps the activity on screen. */
class h_2(private val manager: AppOpenAdManager) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        manager.activityRef = WeakReference(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        manager.activityRef = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Identity check: it clears the reference only when the destroyed activity is the one
        // held, because a newer activity may already have replaced it.
        if (manager.activityRef?.get() === activity) manager.activityRef = null
    }
}
