package app.keys

/** The key of a cached image file (Glide). */
typealias CacheKey = com.bumptech.glide.load.Key
