/*
 * Builds a ViewModel factory when invoked: it takes the owner from the lazy producer and returns
 * that owner's default factory when the owner provides one, otherwise the fragment's own default
 * factory.
 */
package ui.phrases

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.torrovel.languagetranslate.newUI.phrasesDisplay.InnerPhrasesDisplayFragment
import kotlin.jvm.functions.Function0
import delegates.LazyValue

class DefaultFactoryLambda(private val fragment:InnerPhrasesDisplayFragment,private val ownerProducer:LazyValue,private val position:Int): Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory {
        // The cast throws if the produced owner is not a ViewModelStoreOwner.
        val owner = ownerProducer.value as ViewModelStoreOwner
        // For example, an owner that is a ViewModelStoreOwner but not a
        // HasDefaultViewModelProviderFactory falls back to the fragment's factory.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
