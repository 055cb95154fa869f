package viewmodellazy

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/** A fragment's view model, made on first use from the given store, factory and extras. */
object FragmentViewModelLazyKt {
    /**
     * Nothing is created here. The producers run when the view model is first read. The same store
     * and class give back the same instance.
     */
    @JvmStatic
    fun <VM : ViewModel> viewModels(
        fragment: Fragment,
        viewModelClass: KClass<VM>,
        storeProducer: () -> ViewModelStore,
        factoryProducer: () -> ViewModelProvider.Factory,
        extrasProducer: () -> CreationExtras,
    ): ViewModelLazy<VM> = ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer)
}
