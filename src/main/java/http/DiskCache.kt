package http

/** The HTTP response cache on disk (OkHttp's), bounded in bytes. */
typealias DiskCache = okhttp3.Cache
