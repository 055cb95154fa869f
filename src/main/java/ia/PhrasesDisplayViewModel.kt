package ia

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The older phrases screen's navigation arguments: the category title and its index (0 to 8, in
 * p6.PhrasesBinding's order), under the keys the phrases screen navigates with.
 */
data class PhrasesDisplayViewModel(
    @JvmField val title: String,
    @JvmField val categoryIndex: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PhrasesDisplayViewModel {
            // The class loader is set before any value is read, so parcelable contents resolve
            // against this app's classes.
            bundle.classLoader = PhrasesDisplayViewModel::class.java.classLoader
            // A missing title reads as an empty string, and a missing index as 0, the first
            // category.
            return PhrasesDisplayViewModel(
                bundle.getString("phrases_type") ?: "",
                bundle.getInt("phrases_sub_type", 0)
            )
        }
    }
}
