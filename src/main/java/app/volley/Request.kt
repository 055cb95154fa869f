package app.volley

/** A network request of the Volley queue. */
typealias Request = com.android.volley.Request<*>
