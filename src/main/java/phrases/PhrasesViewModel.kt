package phrases

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the phrase language picker: whether the source language is being picked. */
data class PhrasesViewModel(val isSource: Boolean = true) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PhrasesViewModel {
            // Set before reading, so the bundle can unpack its values.
            bundle.classLoader = PhrasesViewModel::class.java.classLoader
            // A missing "isSource" reads as true, which picks the source language.
            return PhrasesViewModel(bundle.getBoolean("isSource", true))
        }
    }
}
