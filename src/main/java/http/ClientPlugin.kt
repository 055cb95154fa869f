package http

/** A plugin of the HTTP client: built from its configuration, then installed into the client. */
typealias ClientPlugin = io.ktor.client.plugins.HttpClientPlugin<Any, Any>
