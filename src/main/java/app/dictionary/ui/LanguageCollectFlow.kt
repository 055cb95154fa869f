package app.dictionary.ui

import android.content.Context
import settings.settingsFlow

/** Hands each saved dictionary language index to [action]. */
suspend fun Context.language3CollectFlow(action: suspend (Int?) -> Unit) = settingsFlow.collect { action(it) }
