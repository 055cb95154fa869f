package com.google.android.gms.internal.mlkit_translate

import android.content.Context

/** The translate logger of an app context (one per application). */
class zzvy private constructor(val context: Context) {
    companion object {
        private var instance: zzvy? = null

        /**
         * Synchronized, so racing callers share one instance. Contexts passed after the first call
         * are ignored.
         */
        @JvmStatic
        @Synchronized
        fun zze(context: Context): zzvy =
            instance ?: zzvy(context.applicationContext ?: context).also { instance = it }
    }
}
