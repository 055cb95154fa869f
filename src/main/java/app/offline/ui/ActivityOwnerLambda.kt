/*
 * Returns one of the host activity's ViewModel store, creation extras or provider factory, picked
 * by mode.
 */
package app.offline.ui

import com.torrovel.languagetranslate.newUI.offlineLanguages.NewOfflineLanguagesFragment

class ActivityOwnerLambda(val fragment: NewOfflineLanguagesFragment, val mode: Int) : () -> Any {
    /**
     * Modes 0 and 3 give the store, 1 and 4 the extras, and any other mode the factory.
     */
    override fun invoke(): Any = when(mode){
        0-> fragment.requireActivity().viewModelStore
        1-> fragment.requireActivity().defaultViewModelCreationExtras
        2-> fragment.requireActivity().defaultViewModelProviderFactory
        3-> fragment.requireActivity().viewModelStore
        4-> fragment.requireActivity().defaultViewModelCreationExtras
        else-> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
