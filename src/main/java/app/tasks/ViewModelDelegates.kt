package app.tasks

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/** View model lazies for fragments, and the injected fragments' getContext-fix setting. */
object ViewModelDelegates {
    /**
     * Whether the app turned the fragment getContext fix off; it stays on, so an injected
     * fragment's getContext is null while it is detached, as the framework's is.
     */
    @JvmStatic
    fun isGetContextFixDisabled(context: Context?): Boolean = false

    /**
     * These names all answer as isGetContextFixDisabled, so each one always returns false.
     */
    @JvmStatic
    fun isContextFixDisabled(context: Context?): Boolean = isGetContextFixDisabled(context)

    @JvmStatic
    fun isContextReady(context: Context?): Boolean = isGetContextFixDisabled(context)

    @JvmStatic
    fun isComponentWrapper(context: Context?): Boolean = isGetContextFixDisabled(context)

    @JvmStatic
    fun checkContext(context: Context?): Boolean = isGetContextFixDisabled(context)

    @JvmStatic
    fun isContextPresent(context: Context?): Boolean = isGetContextFixDisabled(context)

    /**
     * The producers return Any and are cast on first access to the lazy, where a wrong type throws
     * ClassCastException. A null factoryProducer uses the fragment's default factory.
     */
    @JvmStatic
    fun <VM : ViewModel> createViewModelLazy(
        fragment: Fragment,
        viewModelClass: KClass<VM>,
        storeProducer: () -> Any?,
        extrasProducer: () -> Any?,
        factoryProducer: (() -> Any?)?,
    ): Lazy<VM> = fragment.createViewModelLazy(
        viewModelClass,
        { storeProducer() as ViewModelStore },
        { extrasProducer() as CreationExtras },
        factoryProducer?.let { producer -> { producer() as ViewModelProvider.Factory } },
    )
}
