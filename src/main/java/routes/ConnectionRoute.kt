package routes

/** A route to a server (OkHttp's Route). */
typealias ConnectionRoute = okhttp3.Route
