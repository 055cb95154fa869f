/*
 * Suspends while collecting the translation view model's uiState, handing each value to
 * CollectorLambda with code 12, inside an X_2.i call given the fragment.
 */
package app.dictionary2

import androidx.lifecycle.X_2
import app.collectors.CollectorLambda
import com.torrovel.languagetranslate.newUI.dictionary.NewDictionaryFragment

 suspend fun observeUiState(fragment: NewDictionaryFragment) {
     X_2.i(fragment) {
        fragment.getTranslationViewModel().uiState.collect(CollectorLambda(fragment,12))
    }
}
