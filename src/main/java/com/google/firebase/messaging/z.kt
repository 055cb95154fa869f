package com.google.firebase.messaging

import android.content.Intent

/** Firebase Messaging internal (minified name): ends a message intent's handling. The app holds no wake lock for it. */
class z {
    companion object {
        /**
         * a has no effect, whatever the intent holds.
         */
        @JvmStatic
        fun a(intent: Intent) = Unit
    }
}
