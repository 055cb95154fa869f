/*
 * Loads the latest saved conversation and shows it on the conversation screen's history card. The
 * lookup runs on whichever dispatcher calls load, and all view work then runs on Main. Nothing is
 * drawn if the fragment's binding is null. With no conversation, the placeholder is shown.
 * Otherwise the card shows the title, the languages and flags of the last message, and the last
 * one or two messages, and the capture view model's item list is replaced by the conversation's
 * list.
 */
package app.conversation

import android.view.View
import app.model2.NewConversationModel
import app.translation.viewmodel.BookmarkViewModel
import app.capture.CaptureViewModel
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.mainConversation.MainConversationFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import languages.getLanguageFlag
import app.language.getLanguageName

class HistoryLoader(
    private val mainConversationFragment: MainConversationFragment,
    private val mainActivity: MainActivity,
) {
    suspend fun load() {
        val currentConversation =
            (mainConversationFragment.conversationViewModel as BookmarkViewModel).getLatestConversation()
        // Both values stay null when there is no conversation.
        val conversationHistoryItem = currentConversation?.parentModel
        val list = currentConversation?.list

        withContext(Dispatchers.Main) {
            mainConversationFragment.binding?.apply {

                val historyPlaceHolder = contentLayout
                val parentLayoutHistory = flagIcon.bodyLayout

                if (currentConversation == null) {
                    historyPlaceHolder.visibility = View.VISIBLE
                    parentLayoutHistory.visibility = View.GONE
                } else {
                    // A conversation whose list is null leaves every view unchanged, including the
                    // placeholder.
                    if (list != null) {
                        // The subtitle is colored and enabled only once history exists.
                        subtitleText.setTextColor(mainConversationFragment.resources.getColor(R.color.colorPrimary))
                        subtitleText.setEnabled(true)
                        historyPlaceHolder.visibility = View.GONE
                        parentLayoutHistory.visibility = View.VISIBLE
                        flagIcon.labelView.setText(conversationHistoryItem?.title)
                        // Language names and flags come from the last message. On an empty list,
                        // list[size - 1] throws, and the empty catch swallows that and any cast
                        // failure, so the code after the try still runs.
                        try {
                            flagIcon.spacerTwo.setText(
                                getLanguageName(
                                    mainActivity,
                                    (list[list.size - 1] as NewConversationModel).inputLang
                                )
                            )
                            flagIcon.captionText.setText(
                                getLanguageName(
                                    mainActivity,
                                    (list[list.size - 1] as NewConversationModel).outputLang
                                )
                            )
                            // A null flag leaves the previous image in place; otherwise the value
                            // is converted to a drawable resource id.
                            getLanguageFlag(
                                mainActivity,
                                (list[list.size - 1] as NewConversationModel).inputLang
                            )?.let { flagIcon.avatarOne.setImageResource(it.toInt()) }
                            getLanguageFlag(
                                mainActivity,
                                (list[list.size - 1] as NewConversationModel).outputLang
                            )?.let { flagIcon.avatarTwo.setImageResource(it.toInt()) }
                        } catch (e: Exception) {
                        }
                        flagIcon.btnBookMark.visibility = View.GONE
                        // currentText becomes the title's string form, which is the text "null"
                        // when the parent model or title is null. After that, the capture view
                        // model's items are cleared and refilled with this list.
                        mainConversationFragment.currentText =
                            conversationHistoryItem?.title.toString()
                        (mainConversationFragment.mainViewModel as CaptureViewModel).getItems()
                            .clear()
                        (mainConversationFragment.mainViewModel as CaptureViewModel).getItems()
                            .addAll(list)
                        // With two or more messages, the second-to-last fills spacerThree and
                        // badgeView, and the last fills subtitleText and iconView. For example, a
                        // list of 3 uses indices 1 and 2.
                        if (list.size > 1) {
                            flagIcon.spacerThree.setText((list[list.size - 2] as NewConversationModel).fromText)
                            flagIcon.badgeView.setText((list[list.size - 2] as NewConversationModel).fromText)
                            flagIcon.subtitleText.setText((list[list.size - 1] as NewConversationModel).fromText)
                            flagIcon.iconView.setText((list[list.size - 1] as NewConversationModel).fromText)
                        } else if (list.isNotEmpty()) {
                            // A single message hides outputLayout and shows only that message; an
                            // empty list changes none of these views.
                            flagIcon.outputLayout.visibility = View.GONE
                            flagIcon.spacerThree.setText((list[list.size - 1] as NewConversationModel).fromText)
                            flagIcon.badgeView.setText((list[list.size - 1] as NewConversationModel).fromText)
                        }
                    }
                }
            }
        }
    }
}
