package app.dispatchers

import android.os.Handler

/** A coroutine dispatcher that runs its work through a main-looper handler. */
class CoroutineContext2(@JvmField val handler: Handler)
