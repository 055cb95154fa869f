package com.yandex.mobile.ads.impl

import app.images.ImageLoader

/** The image loader the ads SDK provides to its div views. */
interface m10 : ImageLoader
