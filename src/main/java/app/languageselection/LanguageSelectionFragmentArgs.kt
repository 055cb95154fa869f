/*
 * Builds the fragment's navigation arguments from a Bundle; the Boolean "first" is required, and a
 * Bundle without that key makes fromBundle throw IllegalArgumentException.
 */
package app.languageselection

import android.os.Bundle
import androidx.navigation.NavArgs

data class LanguageSelectionFragmentArgs(
    val first: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LanguageSelectionFragmentArgs {
            // Setting the class loader before reading lets the Bundle unparcel its contents with
            // this class's loader.
            bundle.classLoader = LanguageSelectionFragmentArgs::class.java.classLoader
            val first: Boolean
            if (bundle.containsKey("first"))
                first = bundle.getBoolean("first")
            else
                throw IllegalArgumentException("Required argument \"first\" is missing and does not have an android:defaultValue")


            return LanguageSelectionFragmentArgs(first)
        }
    }
}
