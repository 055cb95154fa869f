package app.hilt.components

import dagger.hilt.internal.GeneratedComponentManager

/** Marks the screens that take part in a language model download (the pickers and the upgrade sheet). */
interface DownloadCallback : GeneratedComponentManager<Any>
