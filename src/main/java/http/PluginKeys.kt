package http

import io.ktor.client.plugins.PLUGIN_INSTALLED_LIST
import io.ktor.util.AttributeKey
import io.ktor.util.Attributes

/** The client attribute under which the installed plugins are recorded. */
val INSTALLED_PLUGINS_KEY: AttributeKey<Attributes>
    get() = PLUGIN_INSTALLED_LIST
