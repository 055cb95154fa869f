package app.net

/** The parsed result, or the error, of a Volley request. */
typealias Response = com.android.volley.Response<*>
