package core

import android.content.Context

/** Holds the context of a component. */
class ContextHolder(@JvmField val context: Context)
