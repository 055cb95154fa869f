/*
 * Holds the single navigation argument of the full-screen screen and rebuilds it from a Bundle.
 */
package app.speech2

import android.os.Bundle
import androidx.navigation.NavArgs

data class FullScreenFragmentArgs(
    val translatedText: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FullScreenFragmentArgs {
            // Set before reading so any Parcelable values in the bundle resolve with this app's
            // class loader.
            bundle.classLoader = FullScreenFragmentArgs::class.java.classLoader
            return FullScreenFragmentArgs(
                bundle.let {
                    // A missing key and a key mapped to null both throw IllegalArgumentException,
                    // so a built instance always holds a non-null string.
                    if (!it.containsKey("translated_text")) {
                        throw IllegalArgumentException("Required argument \"translated_text\" is missing and does not have an android:defaultValue")
                    }
                    if (it.getString("translated_text") == null) {
                        throw IllegalArgumentException("Argument \"translated_text\" is marked as non-null but was passed a null value.")
                    }
                    it.getString("translated_text") ?: ""
                }
            )
        }

    }
}
