package app.firebase

import com.google.firebase.analytics.FirebaseAnalytics

/** The app's analytics instance, once set up. */
object AnalyticsProvider {
    /**
     * Null until assigned, so readers must handle the unset case.
     */
    @JvmField
    var firebaseAnalytics: FirebaseAnalytics? = null
}
