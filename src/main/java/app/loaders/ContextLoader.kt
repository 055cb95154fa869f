package app.loaders

import android.content.Context
import android.net.Uri
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.stream.MediaStoreImageThumbLoader
import com.bumptech.glide.load.model.stream.MediaStoreVideoThumbLoader
import java.io.InputStream

/** Glide's MediaStore thumbnail loader of the context: kind 0 for images, other kinds for videos. */
@Suppress("UNCHECKED_CAST")
class ContextLoader(context: Context, kind: Int) : ModelLoader<Uri, InputStream> by (
    if (kind == 0) MediaStoreImageThumbLoader(context) else MediaStoreVideoThumbLoader(context)
) as ModelLoader<Uri, InputStream>
