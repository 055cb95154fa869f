/*
 * Turns the fragment's history flow into the rows shown on screen. While the host is MainActivity,
 * it collects every emitted list of translations and rebuilds a flat list in which a date header
 * precedes each day's first item. It then switches the view between the progress bar, the list
 * with its remove-all button, and the empty-history layout. The rebuilt rows, the item counter
 * currentTab and the adapter are stored on the fragment, so the adapter works on the same list
 * that is filled here, and the native ad container is hidden or shown from the item count.
 */
package app.history.actions

import com.torrovel.languagetranslate.R
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import ads4.AdSizeType
import ads4.NativeAdConfig
import ads4.NativeAdLoader
import app.languageselection.AdLoadCallback
import app.language3.LanguageConfig
import app.listing.MultiViewItemAdapter
import app.model2.TranslationModel
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.ui.history.HistoryFragment
import kotlinx.coroutines.flow.collectLatest
import utils.ActivityUtils
import app.floating.handlers.beGone
import app.floating.handlers.beVisible
import app.ui.helpers2.gone
import app.speech2.TranslationFragment
import extensions.formatDate

class HistoryLoadLauncher(private val fragment: HistoryFragment) {
    suspend operator fun invoke() {
        // The progress bar is shown before collection starts and is hidden only after a list has
        // been handled in one of the branches below.
        fragment.binding.progressBar.apply { visibility = View.VISIBLE }
        // The RecyclerView is declared fixed in size, so changes to its adapter contents do not
        // make it re-measure itself.
        fragment.binding.recentRv.apply { setHasFixedSize(true) }
        // Nothing is collected when the fragment has no activity or its host is not MainActivity,
        // and in that case the progress bar stays visible.
        fragment.activity?.let { activity ->
            when (activity) {
                is MainActivity -> {
                    // collectLatest runs this block for each emitted list and cancels a rebuild
                    // still in progress when a newer list arrives; invoke does not return while
                    // the flow keeps emitting.
                    fragment.historyViewModel.historyItems.collectLatest { list ->
                        fragment.recentItems.clear()
                        // The rows are cleared and the counter reset on every emission, so a
                        // rebuilt list never carries entries from the previous one.
                        fragment.currentTab = 0
                        if (list.isNotEmpty()) {
                            // The raw list is kept in fragment.items next to the display rows
                            // built into recentItems.
                            fragment.items = list as ArrayList<TranslationModel>
                            var prevDate = ""
                            // Rows are built from the list's last element to its first, so the
                            // display order is the reverse of the order the flow delivers.
                            for (historyModel in fragment.items.reversed()) {
                                val currentDate = formatDate(fragment, historyModel.timestamp)
                                // Example: reversed items whose dates format as D1, D1, D2 give
                                // header, item, item, header, item, which is five rows with
                                // currentTab at 3.
                                if (prevDate != currentDate) {
                                    // Date header entry before the first item of each day
                                    fragment.recentItems.add(
                                        TranslationModel(fromText = null, toText = null, inputLang = null, outputLang = null, isFavourite = null, timestamp = historyModel.timestamp, id = 0),
                                    )
                                    // A header has null text, language and favourite fields and id
                                    // 0, but keeps the timestamp of its day's first item; each
                                    // history row is copied into a new TranslationModel with the
                                    // same field values.
                                    fragment.recentItems.add(
                                        TranslationModel(
                                            fromText = historyModel.fromText,
                                            toText = historyModel.toText,
                                            inputLang = historyModel.inputLang,
                                            outputLang = historyModel.outputLang,
                                            isFavourite = historyModel.isFavourite,
                                            timestamp = historyModel.timestamp,
                                            id = historyModel.id,
                                        ),
                                    )
                                } else {
                                    // Same copy as above, for an item that shares the previous
                                    // item's date and so gets no header.
                                    fragment.recentItems.add(
                                        TranslationModel(
                                            fromText = historyModel.fromText,
                                            toText = historyModel.toText,
                                            inputLang = historyModel.inputLang,
                                            outputLang = historyModel.outputLang,
                                            isFavourite = historyModel.isFavourite,
                                            timestamp = historyModel.timestamp,
                                            id = historyModel.id,
                                        ),
                                    )
                                }
                                // The date is formatted again and turned into a String, so the
                                // next comparison is between this item's day and the next item's.
                                prevDate = formatDate(fragment, historyModel.timestamp).toString()
                                // Counts history items only, never header rows.
                                fragment.currentTab++
                            }
                            // More than two rows means more than one header-plus-item pair, so at
                            // least two items; a single item gives exactly two rows and skips this
                            // block.
                            if (fragment.recentItems.size > 2) {
                                fragment.activity?.let {
                                    if (false && ActivityUtils.isNetworkAvailable(it) && LanguageConfig.zoomEnabled) {
                                        if (fragment.isAdded) {
                                            val fm = fragment.binding.nativeAdContainer.adFrame
                                            val shimmer = fragment.binding.nativeAdContainer.loadingAdFrame
                                            val loadingTittle =
                                                it.getString(R.string.inner_native)
                                            val nativeAdType: AdSizeType =
                                                when (LanguageConfig.adRetryLimit) {
                                                    0 -> {
                                                        AdSizeType.SEVEN_A
                                                    }

                                                    1 -> {
                                                        AdSizeType.SEVEN_B
                                                    }

                                                    else -> AdSizeType.SEVEN_A
                                                }
                                            val admobNativeIconColor =
                                                ContextCompat.getColor(it, 2131034140)
                                            val loadingColor =
                                                ContextCompat.getColor(it, 2131035169)
                                            val tittleColor2 =
                                                ContextCompat.getColor(it, 2131035169)
                                            val adDividerAlpha =
                                                LanguageConfig.dividerAlpha.toFloat()
                                            val dividerColor =
                                                TranslationFragment.parseColorOrNull(LanguageConfig.dividerColor)
                                            val iconColor =
                                                Color.parseColor(LanguageConfig.iconColor.replace("\"", ""))
                                            val config =
                                                NativeAdConfig(
                                                    nativeAdView = fragment.binding.nativeAdContainer,
                                                    adFrame = fm,
                                                    loadingAdFrame = shimmer,
                                                    adUnitId = loadingTittle,
                                                    backgroundColor = admobNativeIconColor,
                                                    cornerRadius = 0f,
                                                    headlineColor = loadingColor,
                                                    adSizeType = nativeAdType,
                                                    borderWidth = 0,
                                                    borderColor = 0,
                                                    bodyColor = tittleColor2,
                                                    ctaCornerRadius = adDividerAlpha,
                                                    ctaColor = dividerColor,
                                                    ctaTextColor = iconColor,
                                                )
                                            NativeAdLoader(it).loadAd(
                                                config,
                                                adLoadCallback =
                                                    AdLoadCallback(21),
                                            )
                                        }
                                    } else {
                                        // In this branch the native ad container is hidden; the
                                        // currentTab check below may show it again.
                                        fragment.binding.nativeAdContainer.beGone()
                                    }
                                }
                            }

                            if (fragment.recentItems.isEmpty()) {
                                fragment.binding.progressBar.apply { visibility = View.GONE }
                                fragment.binding.recentRv.apply { gone() }
                                fragment.binding.noHistoryLayout.apply { beVisible() }
                                fragment.binding.removeAllBtn.apply { gone() }
                            } else {
                                // currentTab holds the number of history items, so the ad
                                // container is visible with two or more items and hidden with
                                // exactly one.
                                if (fragment.currentTab > 1) {
                                    fragment.binding.nativeAdContainer.apply { beVisible() }
                                } else {
                                    fragment.binding.nativeAdContainer.apply { beGone() }
                                }
                                fragment.binding.progressBar.apply { visibility = View.GONE }
                                fragment.binding.recentRv.apply { beVisible() }
                                fragment.binding.removeAllBtn.apply { beVisible() }
                                fragment.binding.noHistoryLayout.apply { beGone() }
                                // A new adapter is built on every emission around the same
                                // recentItems list instance and set on the RecyclerView, replacing
                                // the previous one.
                                fragment.recentAdapter = MultiViewItemAdapter(activity, fragment, fragment.recentItems, fragment)
                                fragment.binding.recentRv.apply { adapter = fragment.recentAdapter }
                            }
                        } else {
                            // An empty emission shows the no-history layout and hides the list and
                            // the remove-all button; fragment.items keeps its earlier value, while
                            // recentItems has already been cleared above.
                            fragment.binding.progressBar.apply { visibility = View.GONE }
                            fragment.binding.recentRv.apply { gone() }
                            fragment.binding.noHistoryLayout.apply { beVisible() }
                            fragment.binding.removeAllBtn.apply { gone() }
                        }
                    }
                }
            }
        }
    }
}
