package com.google.firebase.messaging

import com.google.android.gms.tasks.TaskCompletionSource

/** Firebase Messaging internal (minified name): a pending service request; b completes when it is handled. */
class B_2 {
    /**
     * Complete it once only; setting a result on a source that has already completed throws.
     */
    @JvmField
    val b = TaskCompletionSource<Void?>()
}
