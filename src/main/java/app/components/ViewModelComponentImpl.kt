/*
 * Builds sixteen UseCaseProvider objects from the application component and the retained
 * component, which differ only in their index from 0 to 15. It exposes each one as a named field.
 */
package app.components

import app.di.UseCaseProvider
import app.viewmodel.ViewModelFactoriesEntryPoint
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider

/** The view models' component: one provider per injected view model, in the factory's key order. */
class ViewModelComponentImpl(
    singletonComponent: SingletonComponentImpl,
    retainedComponent: ActivityRetainedComponentImpl,
) : GeneratedComponent, ViewModelFactoriesEntryPoint {
    /**
     * The list is built once per component, so each field below keeps returning the same provider
     * object.
     */
    private val providers: List<Provider<Any>> =
        (0..15).map { UseCaseProvider(singletonComponent.singletonComponent, retainedComponent, it) }

    /**
     * The nth field holds providers[n - 1]. A field that reads past index 15 would need a wider
     * range above, or it throws when the component is built.
     */
    @JvmField val firstViewModelProvider = providers[0]
    @JvmField val secondViewModelProvider = providers[1]
    @JvmField val thirdViewModelProvider = providers[2]
    @JvmField val fourthViewModelProvider = providers[3]
    @JvmField val fifthViewModelProvider = providers[4]
    @JvmField val sixthViewModelProvider = providers[5]
    @JvmField val seventhViewModelProvider = providers[6]
    @JvmField val eighthViewModelProvider = providers[7]
    @JvmField val ninthViewModelProvider = providers[8]
    @JvmField val tenthViewModelProvider = providers[9]
    @JvmField val eleventhViewModelProvider = providers[10]
    @JvmField val twelfthViewModelProvider = providers[11]
    @JvmField val thirteenthViewModelProvider = providers[12]
    @JvmField val fourteenthViewModelProvider = providers[13]
    @JvmField val fifteenthViewModelProvider = providers[14]
    @JvmField val sixteenthViewModelProvider = providers[15]
}
