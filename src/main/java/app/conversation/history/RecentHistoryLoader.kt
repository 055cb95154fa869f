/*
 * Turns each list of conversations emitted by the history flow into the rows of the conversation
 * history screen, and sets which views are shown. It works on the fragment's allItems,
 * loadedItems, binding and adapter. It walks the list from its end, inserts a header row whenever
 * the formatted date changes, adds a copy of each conversation, and attaches a new
 * ConversationHistoryAdapter over the rows. An empty list shows the no-history layout instead, and
 * every outcome hides the progress bar.
 */
package app.conversation.history

import app.speech.ConversationHistoryAdapter
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.languageselection.AdLoadCallback
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.ui.conversation_history.ConversationHistoryFragment
import app.language3.LanguageConfig
import extensions.formatDate
import kotlinx.coroutines.flow.FlowCollector
import app.model2.ConversationModel
import ads4.AdSizeType
import ads4.NativeAdConfig
import ads4.NativeAdLoader
import utils.canShowAds

class RecentHistoryLoader(
    private val fragment: ConversationHistoryFragment,
    private val activity: FragmentActivity
) : FlowCollector<List<ConversationModel>> {

    /**
     * Runs on the fragment's members through with(fragment), so allItems, loadedItems, binding,
     * adapter and isAdded all belong to the fragment.
     */
    override suspend fun emit(models: List<ConversationModel>) {
        with(fragment) {
            if (models.isNotEmpty()) {
                allItems.clear()
                // The emitted list itself becomes allItems, which requires it to be an ArrayList
                // at runtime; otherwise the cast throws ClassCastException. The previous list is
                // cleared in place first.
                allItems = models as ArrayList<ConversationModel>
                loadedItems.clear()
                var lastDate = ""
                // Walking from the end, the list [a on day 1, b on day 2, c on day 2] yields
                // header(day 2), c, b, header(day 1), a, which is five rows.
                for (model in allItems.asReversed()) {
                    // A header is a row with id 0 whose fields other than translationTime are all
                    // null. A copy of the current conversation follows it.
                    if (lastDate != formatDate(model.translationTime)) {
                        // Date header item before the first conversation of a new date
                        loadedItems.add(
                            ConversationModel(
                                0L,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                model.translationTime
                            )
                        )
                        loadedItems.add(
                            ConversationModel(
                                0L,
                                model.fromText,
                                model.toText,
                                model.inputLang,
                                model.outputLang,
                                model.isLeft,
                                model.sound,
                                model.translationTime
                            )
                        )
                    } else {
                        // Copies drop the stored id and carry 0L, but keep every other field.
                        loadedItems.add(
                            ConversationModel(
                                0L,
                                model.fromText,
                                model.toText,
                                model.inputLang,
                                model.outputLang,
                                model.isLeft,
                                model.sound,
                                model.translationTime
                            )
                        )
                    }
                    // Stores this model's formatted date, so the next model in the walk gets a
                    // header only when its date differs.
                    lastDate = formatDate(model.translationTime).toString()
                }

                if (loadedItems.size > 2) {
                    activity?.let {
                        if (1 == 0 && it.canShowAds() && LanguageConfig.keepHistory) {
                            if (isAdded) {
                                NativeAdLoader(it).loadAd2(
                                    NativeAdConfig(
                                        nativeAdView = binding.nativeAdContainer,
                                        adFrame = binding.nativeAdContainer.adFrame,
                                        loadingAdFrame = binding.nativeAdContainer.loadingAdFrame,
                                        adSizeType = when(LanguageConfig.yStep){0->AdSizeType.SEVEN_A;1->AdSizeType.SEVEN_B;else->AdSizeType.SEVEN_A},
                                        adUnitId = it.getString(R.string.native_admob_recentlau_id),
                                        backgroundColor = ContextCompat.getColor(it, R.color.white),
                                        headlineColor = ContextCompat.getColor(it, R.color.theme3_color_secondary_100_shade),
                                        bodyColor = ContextCompat.getColor(it, R.color.theme3_color_secondary_100_shade),
                                        ctaCornerRadius = LanguageConfig.dividerAlpha.toFloat(),
                                        ctaColor = Color.parseColor("#FF7955"),
                                        ctaTextColor = Color.parseColor(LanguageConfig.iconColor.replace("\"", ""))
                                    ), AdLoadCallback(20)
                                )
                            }
                        } else binding.nativeAdContainer.visibility = View.GONE

                    }

                }

                if (loadedItems.isEmpty()) {
                    binding.progressBar.visibility = View.INVISIBLE
                    binding.recentConversationRv.visibility = View.INVISIBLE
                    binding.noHistoryLayout.visibility = View.VISIBLE
                    binding.nativeAdContainer.visibility = View.GONE
                } else {
                    // When there are rows, the list is shown in place of the progress bar and the
                    // empty-state layout.
                    binding.progressBar.visibility = View.INVISIBLE
                    binding.recentConversationRv.visibility = View.VISIBLE
                    binding.noHistoryLayout.visibility = View.INVISIBLE
                    if (loadedItems.size > 2) {
                        if (1 == 0) binding.nativeAdContainer.visibility = View.VISIBLE else binding.nativeAdContainer.visibility = View.GONE
                    } else binding.nativeAdContainer.visibility = View.GONE

                    // A new adapter is built over loadedItems on each non-empty emission and
                    // replaces the one on the RecyclerView. The fragment is passed for both of the
                    // last two constructor parameters.
                    adapter = ConversationHistoryAdapter(
                        this@RecentHistoryLoader.activity,
                        loadedItems,
                        fragment,
                        fragment
                    )
                    binding.recentConversationRv.adapter = adapter
                }
            } else {
                // No conversation history found
                binding.progressBar.visibility = View.INVISIBLE
                binding.recentConversationRv.visibility = View.INVISIBLE
                binding.noHistoryLayout.visibility = View.VISIBLE
                binding.nativeAdContainer.visibility = View.GONE
            }
        }
    }
}
