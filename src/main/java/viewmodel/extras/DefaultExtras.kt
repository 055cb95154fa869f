/*
 * Holds the shared empty CreationExtras as a static field for Java callers.
 */
package viewmodel.extras

import androidx.lifecycle.viewmodel.CreationExtras

object DefaultExtras {
    /** No creation extras. */
    @JvmField
    val EMPTY: CreationExtras = CreationExtras.Empty
}
