/*
 * Builds plain text from conversation entries and hands it to the fragment's exportText. Mode 0
 * uses the whole LiveData list, and any other mode uses the shared static selection. Each entry
 * contributes its language names, looked up in LanguageConfig.supportedLanguages, and its source
 * and translated text.
 */
package app.conversation.ui

import app.language3.LanguageConfig
import app.model2.ConversationModel
import extensions.showMessage
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.newUI.inputConversation.InputConversationFragment

class ConversationTextExport(
    private val fragment: InputConversationFragment,
    private val exportMode: Int
) : () -> Unit {
    override fun invoke() {
        var result = ""
        when(exportMode){
            0 -> {
                val list = fragment.conversationLiveData.value as MutableList<*>?
                val conversation = list?.size!!
                if (conversation > 0) {

                    if (fragment.isCurrentDestination(R.id.inputConversationFragment) || fragment.isCurrentDestination(R.id.secondInputConversationFragment)){
                        val items = fragment.conversationLiveData.value as MutableList<ConversationModel>?


                        items?.forEach {
                            // Each entry adds two lines of lowercased language name, colon and
                            // text, e.g. "english: Hello\nspanish: Hola\n". A language id with no
                            // match prints as "null".
                            val inputLang = LanguageConfig.supportedLanguages.firstOrNull { lang -> lang.id == it.inputLang }?.name?.lowercase()
                            val inputText = it.fromText
                            val outputLang = LanguageConfig.supportedLanguages.firstOrNull { lang -> lang.id == it.outputLang }?.name?.lowercase()
                            val outputText = it.toText
                            result = result + inputLang + ": " + inputText + "\n" + outputLang + ": " + outputText + "\n"
                        } 
                        // Exports and returns. Off the two conversation screens, nothing is
                        // exported and no message shows.
                        fragment.exportText(result)
                        return
                    }
                } else {

                    // An empty list exports nothing and shows this message instead.
                    fragment.showMessage( "You haven’t spoken anything yet" )
                }
            }
            else -> {
                InputConversationFragment.selectedItems
                if (fragment.isCurrentDestination(R.id.inputConversationFragment) || fragment.isCurrentDestination(R.id.secondInputConversationFragment)){

                    // Selected items get the labels of their stored languages.
                    InputConversationFragment.selectedItems.forEach {

                        val inputLang = LanguageConfig.supportedLanguages.firstOrNull { lang -> lang.id == it.inputLang }?.name?.lowercase()
                        val inputText = it.fromText
                        val outputLang = LanguageConfig.supportedLanguages.firstOrNull { lang -> lang.id == it.outputLang }?.name?.lowercase()
                        val outputText = it.toText

                        result = result + inputLang + ": " + inputText + "\n" + outputLang + ": " + outputText + "\n"

                    }


                    fragment.exportText(result)

                }

            }
        }
    }
}
