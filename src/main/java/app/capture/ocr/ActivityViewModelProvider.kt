/*
 * Invoking it returns a view-model piece of the fragment's activity chosen by i: 0 the store, 1
 * the creation extras, 2 the factory; any other value returns the fragment.
 */
package app.capture.ocr

import com.torrovel.languagetranslate.newUI.capture.CaptureFragment

class ActivityViewModelProvider(val fragment: CaptureFragment, val i: Int) : ()-> Any? {
    override fun invoke(): Any? {

        val activityViewModels = when(i){
            0-> fragment.requireActivity().viewModelStore
            1-> fragment.requireActivity().defaultViewModelCreationExtras
            2-> fragment.requireActivity().defaultViewModelProviderFactory
            else-> fragment
        }

        return activityViewModels

    }
}
