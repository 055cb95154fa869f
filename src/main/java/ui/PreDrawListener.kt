package ui

import android.view.ViewTreeObserver

/** Runs before a tracked text view is drawn. */
interface PreDrawListener : ViewTreeObserver.OnPreDrawListener
