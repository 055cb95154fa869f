/*
 * A Function0 that returns the same captured fragment on every invoke, for use where a fragment
 * producer is expected.
 */
package ui.phrases

import com.torrovel.languagetranslate.newUI.phrasesDisplay.InnerPhrasesDisplayFragment
import kotlin.jvm.functions.Function0

class FragmentReturnLambda(private val fragment:InnerPhrasesDisplayFragment,private val position:Int): Function0<InnerPhrasesDisplayFragment> {
    override operator fun invoke(): InnerPhrasesDisplayFragment {
        return fragment
    }
}
