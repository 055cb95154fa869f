/*
 * Lists TranslationModel records with bulk select, share, favourite and delete controls and a
 * native ad slot. onCreateView requires each listed child view and builds the
 * FragmentHistoryBinding that later methods read. onViewCreated starts an observe coroutine on
 * Dispatchers.IO and a load coroutine on Dispatchers.Main; under a MainActivity host it then
 * routes back presses and header buttons to HistoryButtonClick and HistoryActionClick. Selection
 * lives in the companion's selectedItems and allSelected, shared by every instance, and
 * toggleSelection keeps it and the header icons in step. onResume makes the fragment the
 * application's nativeAdCallback and reruns the load when needsReload is set, and openTranslation
 * hands a chosen record on through the activity-scoped TranslateViewModel.
 */
package com.torrovel.languagetranslate.ui.history

import com.torrovel.languagetranslate.common.app.MyApplication
import com.torrovel.languagetranslate.R
import ads.NativeAdCallback
import ads4.AdSizeType
import ads4.NativeAdConfig
import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.AdCallback
import app.favourites2.FavouritesViewModel
import app.history.actions.HistoryActionClick
import app.history.actions.HistoryBaseFragment
import app.history.actions.HistoryButtonClick
import app.history.actions.HistoryLoadCoroutine
import app.history.actions.HistoryObserveCoroutine
import app.history.actions.SettingsViewModel
import app.language3.LanguageConfig
import app.listing.MultiViewItemAdapter
import logging.AdLogger
import app.model2.TranslationModel
import app.speech2.TranslationFragment
import app.translate.TranslateViewModel
import app.ui.BindingUtils
import utils.ActivityUtils
import app.ui.helpers2.ClickTracker
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.ads.admob.nativeAd.NativeAdView
import com.torrovel.languagetranslate.ui.home.HomeFragment
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.NavigationUtils
import views.ViewFinder
import app.databinding.FragmentHistoryBinding

/**
 * Also acts as the ad callback target (onAdFailedToLoad, onAdClicked, onNativeAdLoaded) once
 * onResume registers it with the application.
 */
class HistoryFragment : HistoryBaseFragment(), AdCallback, NativeAdCallback, app.history.listener.HistoryListener {
    lateinit var binding: FragmentHistoryBinding
    /**
     * The full list the screen shows. toggleSelection treats selectedItems.size equal to
     * items.size as everything being selected, so the two must count the same rows.
     */
    var items: ArrayList<TranslationModel> = ArrayList()
    var confirmDialog: Dialog? = null
    var optionsDialog: Dialog? = null
    /**
     * Emptied in onPause, while onNativeAdLoaded's condition needs more than two entries in it.
     */
    val recentItems: ArrayList<Any> = ArrayList()
    /**
     * Consumed by onResume: when true, it is reset and the history is loaded again, so each time
     * it is set causes at most one reload.
     */
    var needsReload: Boolean = false
    var currentTab: Int = 0

    val historyViewModel: SettingsViewModel by viewModels()

    val listViewModel: FavouritesViewModel by viewModels()

    /**
     * Unlike the two viewModels() properties above, which are scoped to this fragment,
     * activityViewModels() shares this instance with every fragment of the host activity.
     * openTranslation writes into it so that the values outlive this screen.
     */
    val translationInputViewModel: TranslateViewModel by activityViewModels()

    /**
     * Must be assigned before toggleSelection runs; otherwise its notifyDataSetChanged calls throw
     * on the lateinit access, and the catch there only logs the error.
     */
    lateinit var recentAdapter: MultiViewItemAdapter

    /**
     * Each ID is stored in missingId before its lookup, so the throw at the end names the first
     * absent view. Example: if 2131297681 returns null, missingId is 2131297681 and no later
     * lookup runs.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(
            2131493010,
            container,
            false
        )
        var missingId = 2131296546
        val backArrowHistory = ViewFinder.findChildView(2131296546, root) as ImageView?
        if (backArrowHistory != null) {
            missingId = 2131296777
            val languageContainer = ViewFinder.findChildView(2131296777, root) as ConstraintLayout?
            if (languageContainer != null) {
                missingId = 2131296999
                val favAllBtn = ViewFinder.findChildView(2131296999, root) as ImageView?
                if (favAllBtn != null) {
                    missingId = 2131297681
                    val nativeAdContainer = ViewFinder.findChildView(2131297681, root) as NativeAdView?
                    if (nativeAdContainer != null) {
                        missingId = 2131297719
                        val options = ViewFinder.findChildView(2131297719, root) as LinearLayout?
                        if (options != null) {
                            missingId = 2131297870
                            val pb = ViewFinder.findChildView(2131297870, root) as ProgressBar?
                            if (pb != null) {
                                missingId = 2131297900
                                val recyclerView = ViewFinder.findChildView(2131297900, root) as RecyclerView?
                                if (recyclerView != null) {
                                    missingId = 2131297903
                                    val removeAllBtn = ViewFinder.findChildView(2131297903, root) as ImageView?
                                    if (removeAllBtn != null) {
                                        missingId = 2131297983
                                        val selectAllBtn = ViewFinder.findChildView(2131297983, root) as ImageView?
                                        if (selectAllBtn != null) {
                                            missingId = 2131298000
                                            val shareAllBtn = ViewFinder.findChildView(2131298000, root) as ImageView?
                                            if (shareAllBtn != null) {
                                                missingId = 2131298425
                                                val tvLanguages = ViewFinder.findChildView(2131298425, root) as TextView?
                                                if (tvLanguages != null) {
                                                    // The root is cast to ConstraintLayout here; any
                                                    // other root type fails with a ClassCastException
                                                    // rather than the missing-view message.
                                                    binding = FragmentHistoryBinding(
                                                        root as ConstraintLayout, backArrowHistory, favAllBtn,
                                                        nativeAdContainer, options, pb,
                                                        recyclerView, removeAllBtn, selectAllBtn,
                                                        shareAllBtn
                                                    )
                                                    return root
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only by falling out of the nested checks; getResourceName gives the
        // package:type/name form of missingId.
        val missingName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $missingName")
    }

    /**
     * Registers this fragment as the application's nativeAdCallback on every resume, so ad results
     * reach whichever screen resumed last.
     */
    override fun onResume() {
        super.onResume()
        // receive the ad callbacks on this screen
        MyApplication.getInstance().nativeAdCallback = this
        if (needsReload) {
            // The flag is cleared before launching, so a later resume does not start the same
            // reload again.
            needsReload = false
            lifecycleScope.launch(Dispatchers.Main, block = HistoryLoadCoroutine(this, null))
        }
    }

    override fun onPause() {
        // Cleared before super.onPause(), so an ad callback arriving while the screen is paused
        // sees an empty list.
        if (recentItems.isNotEmpty()) recentItems.clear()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logScreenView("book_marks")
        // Both coroutines run in the fragment's lifecycleScope and are cancelled when the fragment
        // is destroyed. They are launched on different dispatchers, so their relative progress is
        // not fixed by this order.
        lifecycleScope.launch(Dispatchers.IO, block = HistoryObserveCoroutine(this, null))
        lifecycleScope.launch(Dispatchers.Main, block = HistoryLoadCoroutine(this, null))
        val activity = activity
        // All button wiring and the back handler depend on a MainActivity host; under any other
        // activity the buttons get no handlers and back is not intercepted.
        if (activity is MainActivity) {
            val binding = this.binding

            // HistoryButtonClick code 0 handles system back, and code 1 below handles the
            // on-screen arrow.
            registerBackPressed(HistoryButtonClick(binding, this, 0))
            // Select-all, share and favourite share HistoryActionClick with codes 0, 1 and 2. The
            // delete button uses its other constructor, which takes no code, and also passes the
            // event name history_delete.
            ClickTracker.trackClick(binding.selectAllBtn as ImageView, activity, onClick = HistoryActionClick(this, binding, activity, 0))

            ClickTracker.trackClick(binding.shareAllBtn as ImageView, activity, onClick = HistoryActionClick(this, binding, activity, 1))

            ClickTracker.trackClick(binding.favAllBtn as ImageView, activity, onClick = HistoryActionClick(this, binding, activity, 2))

            ClickTracker.trackClick(binding.removeAllBtn as ImageView, activity, "history_delete", onClick = HistoryActionClick(binding, this, activity))

            ClickTracker.trackClick(binding.backArrowHistory as ImageView, activity, onClick = HistoryButtonClick(binding, this, 1))
        }

        trackScreen("history_screen")
    }

    /**
     * GONE rather than INVISIBLE, so the layout reclaims the ad's space.
     */
    override fun onAdFailedToLoad() {
        (binding.nativeAdContainer as NativeAdView).visibility = View.GONE
    }

    override fun onAdClicked() {
    }

    /**
     * Does nothing when the fragment is detached. Otherwise the leading false means the condition
     * never holds, so each loaded ad ends in the else branch, which hides the container.
     */
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val activity = activity
        if (activity != null) {
            // the native ad is switched off on this screen
            if (false && ActivityUtils.canShowAds(activity) && LanguageConfig.historyNativeAdEnabled && recentItems.size > 2) {
                // Builds a NativeAdConfig from the container's frames and LanguageConfig styling,
                // then hands it with the ad to BindingUtils.loadNativeAd.
                val nativeAdContainer = binding.nativeAdContainer as NativeAdView
                val adFrame = (binding.nativeAdContainer as NativeAdView).adFrame
                val loadingAdFrame = (binding.nativeAdContainer as NativeAdView).loadingAdFrame
                val adText = activity.getString(R.string.inner_native)
                // historyNativeAdLayout 1 picks SEVEN_B; 0 and any other value, such as 5, fall
                // back to SEVEN_A.
                val adSizeType = when (LanguageConfig.historyNativeAdLayout) {
                    0 -> AdSizeType.SEVEN_A
                    1 -> AdSizeType.SEVEN_B
                    else -> AdSizeType.SEVEN_A
                }
                val backgroundColor = ContextCompat.getColor(activity, 2131034140)
                val titleColor = ContextCompat.getColor(activity, 2131035169)
                val bodyColor = ContextCompat.getColor(activity, 2131035169)
                val buttonRadius = LanguageConfig.nativeAdButtonRadius.toFloat()
                // The button colour may come back null from parseColorOrNull, while the text
                // colour below uses Color.parseColor, which throws IllegalArgumentException on an
                // unparseable string.
                val buttonColor = TranslationFragment.parseColorOrNull(LanguageConfig.nativeAdButtonColor)
                // Double quotes are stripped first, so a stored value of #FFFFFF wrapped in quotes
                // becomes plain #FFFFFF before parsing.
                val buttonTextColor = Color.parseColor(LanguageConfig.nativeAdButtonTextColor.replace("\"", ""))
                val config = NativeAdConfig(
                    nativeAdView = nativeAdContainer,
                    adFrame = adFrame,
                    loadingAdFrame = loadingAdFrame,
                    adSizeType = adSizeType,
                    adUnitId = adText,
                    backgroundColor = backgroundColor,
                    headlineColor = titleColor,
                    bodyColor = bodyColor,
                    ctaCornerRadius = buttonRadius,
                    ctaColor = buttonColor,
                    ctaTextColor = buttonTextColor
                )

                BindingUtils.loadNativeAd(activity, nativeAd, config)
            } else {
                (binding.nativeAdContainer as NativeAdView).visibility = View.GONE
            }
        }
    }

    /**
     * Restores a saved translation. It maps inputLang and outputLang to indices in
     * LanguageConfig.extendedLanguages and saves them in preferences. Then, only when the current
     * destination is 2131297106, it copies the record's fromText, toText and id into the shared
     * view model's sourceLang, targetLang and startTime and pops back. Any exception is logged
     * through AdLogger and swallowed, so whatever was already written stays in place.
     */
    fun openTranslation(
        translationModel: TranslationModel,
        icon: ImageView,
        itemView: View,
        fromTextView: View,
        toTextView: View
    ) {
        try {
            // The first entry whose id matches wins; with no match the saved input index is left
            // unchanged. Example: a match at position 3 stores index 3.
            for ((idx, model) in LanguageConfig.extendedLanguages.withIndex()) {
                if (translationModel.inputLang == model.id) {
                    getPreferences().setInputLanguageIndex(idx)
                    break
                }
            }

            // Same search for the output language, independent of the first, so one side can
            // update while the other stays as before.
            for ((idx, model) in LanguageConfig.extendedLanguages.withIndex()) {
                if (translationModel.outputLang == model.id) {
                    getPreferences().setOutputLanguageIndex(idx)
                    break
                }
            }

            val navController = NavigationUtils.findNavControllerOrNull(this)
            if (navController != null) {
                val dest = navController.currentDestination
                // Outside that destination nothing is copied or navigated, though the language
                // indices above are already saved.
                if (dest != null && dest.id == 2131297106) {
                    translationInputViewModel.sourceLang = translationModel.fromText.toString()
                    translationInputViewModel.targetLang = translationModel.toText.toString()
                    translationInputViewModel.startTime = translationModel.id
                    // popBackStack with inclusive false removes everything above 2131297116 and
                    // leaves that destination on top; if it is not on the back stack, nothing is
                    // popped.
                    NavigationUtils.findNavControllerOrNull(this)?.popBackStack(2131297116, false)
                    // Set only on this path, together with the values copied into the shared view
                    // model.
                    HomeFragment.skipNextTranslate = true
                }
            }
        } catch (e: Exception) {
            AdLogger.logError(this@HistoryFragment, e.message.toString())
        }
    }

    /**
     * Flips the selection of list[position] in the shared selectedItems and updates the header
     * icons. Example: with 3 items and 2 selected, tapping the unselected third row makes 3 equal
     * 3, so select-all gets the 2131034314 tint and the select and share buttons show. Tapping
     * that row again drops the count to 2 and gives select-all the 2131034306 tint. An
     * out-of-range position, or any other exception, is logged and ignored.
     */
    fun toggleSelection(position: Int, list: ArrayList<Any>, icon: ImageView) {
        try {
            // Returns without change when the fragment is detached; a host that is not a
            // MainActivity also changes nothing.
            val activity = activity ?: return
            if (activity is MainActivity) {
                // contains and remove compare with equals, so two equal objects in list count as
                // one selection.
                val isItemSelected = selectedItems.contains(list[position])

                if (!isItemSelected) {
                    selectedItems.add(list[position])

                    if (selectedItems.size == items.size) {
                        (binding.selectAllBtn as ImageView).imageTintList =
                            ColorStateList.valueOf(ContextCompat.getColor(activity, 2131034314))
                    }

                    if (selectedItems.size > 0) {
                        (binding.selectAllBtn as ImageView).visibility = View.VISIBLE
                        (binding.shareAllBtn as ImageView).visibility = View.VISIBLE
                    }

                    // Refreshes the whole list, so every row redraws its selection state from
                    // selectedItems.
                    recentAdapter.notifyDataSetChanged()
                } else {
                    selectedItems.remove(list[position])

                    if (selectedItems.size != items.size) {
                        (binding.selectAllBtn as ImageView).imageTintList =
                            ColorStateList.valueOf(ContextCompat.getColor(activity, 2131034306))
                    }

                    // When the last selection is removed, allSelected is reset and the select,
                    // share and favourite buttons are hidden together.
                    if (selectedItems.size == 0) {
                        allSelected = false
                        selectedItems.clear()
                        (binding.selectAllBtn as ImageView).visibility = View.GONE
                        (binding.shareAllBtn as ImageView).visibility = View.GONE
                        (binding.favAllBtn as ImageView).visibility = View.GONE
                    }

                    recentAdapter.notifyDataSetChanged()
                }
            }
        } catch (exception: Exception) {
            AdLogger.logError(this@HistoryFragment, exception.message.toString())
        }
    }

    /** Sends the exported history text to the system share sheet. */
    fun shareText(text: String) {
        // ACTION_SEND with type text/plain and EXTRA_TEXT is the standard form for sharing plain
        // text.
        val intent = android.content.Intent(android.content.Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(android.content.Intent.EXTRA_TEXT, text)
        }
        // Wrapping the intent in a chooser shows the system picker. Fragment.startActivity throws
        // IllegalStateException if the fragment is not attached.
        startActivity(android.content.Intent.createChooser(intent, null))
    }

    /** The delete dialog's OK for a selection: deletes the selected rows and closes optionsDialog. */
    fun deleteSelectedItems() = app.history.actions.DialogActionCallback(this, 1).invoke()

    /** The delete dialog's OK with nothing selected: clears the whole history and closes confirmDialog. */
    fun deleteAllItems() = app.history.actions.DialogActionCallback(this, 3).invoke()

    /**
     * Companion fields are shared by every HistoryFragment instance and keep their values after a
     * fragment is destroyed, until something clears them.
     */
    companion object {
        // Holds elements taken from the list passed to toggleSelection, matched by equals.
        val selectedItems: ArrayList<Any> = ArrayList()
        var allSelected: Boolean = false
    }
}
