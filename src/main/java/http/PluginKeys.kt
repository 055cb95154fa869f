package http

import io.ktor.util.AttributeKey
import io.ktor.util.Attributes

/** The client attribute under which the installed plugins are recorded (equal to Ktor's own key of that name). */
@JvmField
val INSTALLED_PLUGINS_KEY: AttributeKey<Attributes> = AttributeKey("ApplicationPluginRegistry")
