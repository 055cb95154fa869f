/*
 * Routes receiver registration through ContextCompat with RECEIVER_NOT_EXPORTED; registerReceiver
 * only forwards to register, so both names behave the same.
 */
package compat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import androidx.core.content.ContextCompat

object ReceiverCompat {
    /** Registers [receiver] for the app's own broadcasts only. */
    @JvmStatic
    fun register(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) =
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)

    @JvmStatic
    fun registerReceiver(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) = register(context, receiver, filter)
}
