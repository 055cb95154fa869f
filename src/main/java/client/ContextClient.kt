package client

import android.content.Context

/** A client bound to the application context it was created with. */
class ContextClient(@JvmField val context: Context)
