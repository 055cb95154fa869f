package app.loaders

import android.net.Uri
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.UnitModelLoader

object DelegateFactory {
    /** Hands a resource URI on unchanged, so the resource loader yields the URI itself. */
    @JvmField
    val instance: ModelLoader<Uri, Uri> = UnitModelLoader.getInstance()
}
