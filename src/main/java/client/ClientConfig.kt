package client

/** The app's Ktor HTTP client (dictionary lookups, spelling correction). */
typealias ClientConfig = io.ktor.client.HttpClient
