package translate

import com.google.android.gms.common.internal.GmsLogger

/** Loads a translate model from its files: the newly downloaded one, or else the one already on disk. */
class TranslateModelLoader(@JvmField val modelFiles: ModelFiles) {

    /**
     * Implemented by the caller, because the loader owns no files itself.
     */
    interface ModelFiles {
        /** The newly downloaded model, or null when it could not be loaded. */
        fun loadDownloadedModel(): Any?

        /** True when a model that was already on disk could be loaded. */
        fun loadExistingModel(): Boolean
    }

    companion object {
        /**
         * One GMS logger tagged "TranslateModelLoader", shared by all instances.
         */
        @JvmField
        val logger = GmsLogger("TranslateModelLoader", "")
    }
}
