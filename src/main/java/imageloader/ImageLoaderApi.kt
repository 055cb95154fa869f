package imageloader

import app.images.ImageLoader

/** The image loader that background layers load their images through. */
interface ImageLoaderApi : ImageLoader
