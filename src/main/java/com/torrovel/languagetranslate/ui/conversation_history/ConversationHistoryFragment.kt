/*
 * Lists saved conversation turns, lets the user select several to delete or share, and reopens a
 * single turn in the conversation screen. History is requested from ConversationViewModel, and
 * each emitted list rebuilds the adapter; row taps come back through updateRows or bindEntry. The
 * selection lives in the companion's selectedItems and selectionActive, which are shared by every
 * instance and kept across fragment recreation. The select-all, share and remove buttons are shown
 * only while that list is non-empty. Opening a turn writes its languages into the saved
 * preferences and sets a flag on the activity-scoped SharedViewModel before navigating.
 */
package com.torrovel.languagetranslate.ui.conversation_history

import com.torrovel.languagetranslate.common.app.MyApplication
import app.speech.ConversationHistoryAdapter
import ads.NativeAdCallback
import ads4.AdSizeType
import ads4.NativeAdConfig
import android.app.AlertDialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.google.android.gms.ads.nativead.NativeAd
import app.floating.handlers.AppUtils
import app.conversation3.ConversationRowListener
import app.conversation3.ConversationViewModel
import app.conversation.history.ConversationHistoryBaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.clicks
import app.model2.ConversationModel
import app.ui.loadNativeAd
import shared.SharedViewModel
import utils.isInternetAvailable
import app.databinding.FragmentConversationHistoryBinding

class ConversationHistoryFragment : ConversationHistoryBaseFragment(),
    ConversationRowListener,
    NativeAdCallback {
    lateinit var binding: FragmentConversationHistoryBinding
    lateinit var adapter: ConversationHistoryAdapter
    var dialog2: AlertDialog? = null

    /**
     * Latest history snapshot: select-all compares the selection size against its size, and
     * sharing walks it in order.
     */
    var allItems: ArrayList<ConversationModel> = ArrayList()
    /**
     * Copy of the latest snapshot, whose size decides whether a native ad is placed.
     */
    val loadedItems: ArrayList<Any> = ArrayList()

    val conversationViewModel: ConversationViewModel by viewModels()
    private val historyViewModel: SharedViewModel by activityViewModels()

    /** The saved conversation languages (their positions in the language list). */
    private val languageViewModel get() = preferences

    /**
     * Because these live in the companion, they survive this fragment being recreated, so the
     * selection must be cleared explicitly.
     */
    companion object {
        @JvmField
        var selectionActive: Boolean = false

        @JvmField
        val selectedItems: ArrayList<Any?> = ArrayList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentConversationHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        textToSpeech.stop()
    }

    override fun onResume() {
        super.onResume()
        // Receive native ad callbacks while this screen is visible
        MyApplication.getInstance().nativeAdCallback = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logScreenView("conversation_history_fragment")
        conversationViewModel.loadHistory()
        val activity = activity
        if (activity != null && activity is MainActivity) {
            lifecycleScope.launch(Dispatchers.Main) {
                // Each emission replaces both snapshots and builds a fresh adapter over a copy of
                // the list, so the adapter never holds allItems itself; the progress bar is hidden
                // on the first emission, even an empty one.
                conversationViewModel.historyItems.collect { items ->
                    allItems = ArrayList(items)
                    loadedItems.clear()
                    loadedItems.addAll(items)
                    binding.progressBar.visibility = View.GONE
                    adapter = ConversationHistoryAdapter(activity, ArrayList<Any>(allItems), this@ConversationHistoryFragment, this@ConversationHistoryFragment)
                    binding.rvHistory.adapter = adapter
                }
            }
        }

        val activity2 = this.activity
        if (activity2 != null && activity2 is MainActivity) {
            val activity1 = activity2

            binding.apply {
                // The system back press and the back arrow both pop this screen.
                registerBackPressed { findNavController().popBackStack() }
                backArrowHistoryConversation.clicks(activity1, action = {
                    findNavController().popBackStack()
                })

                removeAllBtn.clicks(activity1, action = {
                    if (selectedItems.isNotEmpty()) {
                        dialog2 = AlertDialog.Builder(
                            requireContext(),
                        ).create()
                        val dialogView = layoutInflater.inflate(R.layout.dialog_for_histroy, null)
                        dialog2!!.setView(dialogView)
                        dialog2?.setCanceledOnTouchOutside(false)
                        dialog2?.setCancelable(false)
                        val titleTextView = dialogView.findViewById<TextView>(R.id.tv_title)!!
                        val messageTextView = dialogView.findViewById<TextView>(R.id.tv_message)!!
                        // Both title and message take the selection count as their format
                        // argument, so three selected rows put 3 into each text.
                        titleTextView.text =
                            String.format(getString(R.string.removing), selectedItems.count())
                        messageTextView.text =
                            String.format(getString(R.string.deleting), selectedItems.count())
                        val buttonNegative = dialogView.findViewById<Button>(R.id.btn_cancel)!!
                        val buttonPositive = dialogView.findViewById<Button>(R.id.btn_confirm)!!
                        buttonNegative.clicks(requireActivity(), action = { dialog2?.dismiss() })
                        buttonPositive.clicks(requireActivity(), action = {
                            if (selectedItems.isNotEmpty()) {
                                conversationViewModel.removeList(selectedItems)
                                dialog2?.dismiss()
                                selectedItems.clear()
                                selectionActive = false
                                selectAllBtn.imageTintList =
                                    ColorStateList.valueOf(ContextCompat.getColor(activity1, R.color.gray2))
                                selectAllBtn.visibility = View.INVISIBLE
                                removeAllBtn.visibility = View.INVISIBLE
                                shareAllBtn.visibility = View.INVISIBLE
                            }
                        })
                        dialog2?.show()
                    }
                })
                // Acts as a toggle. When every loaded item is already selected, for example 4 of
                // 4, it clears the selection and hides the action buttons. Otherwise, say 2 of 4,
                // it selects all 4 and tints the icon. With an empty history and no selection the
                // sizes match at 0, so it takes the clearing branch.
                selectAllBtn.clicks(activity1, action = {
                    val selectedCount = selectedItems.count()
                    val isChecked = allItems.size == selectedCount
                    if (isChecked) {
                        selectAllBtn.imageTintList =
                            ColorStateList.valueOf(ContextCompat.getColor(activity1, R.color.gray2))
                        selectedItems.clear()
                        selectionActive = false
                        selectAllBtn.visibility = View.INVISIBLE
                        removeAllBtn.visibility = View.INVISIBLE
                        shareAllBtn.visibility = View.INVISIBLE
                    } else {
                        selectAllBtn.imageTintList =
                            ColorStateList.valueOf(ContextCompat.getColor(activity1, R.color.main2))
                        selectedItems.clear()
                        selectedItems.addAll(allItems)
                    }
                    adapter.notifyDataSetChanged()
                })

                shareAllBtn.clicks(activity1, action = {
                    var str = StringBuilder()
                    allItems.forEach {
                        // Lines follow the history order, not the order of selection, with one
                        // "from - to" line per selected turn; the store link for this package is
                        // appended after a blank line.
                        if (selectedItems.contains(it)) {
                            str.append(it.fromText + " - ")
                            str.append(it.toText + "\n")
                        }
                    }

                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        str.toString() + "\n" + "https://play.google.com/store/apps/details?id=" + requireActivity().packageName
                    )
                    requireContext().startActivity(shareIntent)
                })
            }
        }

        trackScreen("conversation_history_screen")
    }

    /**
     * Toggles the tapped row in the shared selection and updates the toolbar. Adding the row that
     * makes the count equal the history size, such as the 5th of 5, tints select-all as active,
     * and any addition shows the three action buttons. Removing a row drops the tint whenever the
     * count no longer matches, and removing the last one leaves selection mode and hides the
     * buttons. Membership is decided by element equality through contains and remove.
     */
    override fun updateRows(position: Int, list: MutableList<Any?>, mainItem: ConstraintLayout) {
        val activity = activity
        if (activity != null && activity is MainActivity) {
            val checkItem = selectedItems.contains(list[position])
            if (!checkItem) {
                selectedItems.add(list[position])
                val i = selectedItems.count()
                if (i == allItems.size) {
                    binding.selectAllBtn.imageTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.main2))
                }
                if (i > 0) {
                    binding.selectAllBtn.visibility = View.VISIBLE
                    binding.shareAllBtn.visibility = View.VISIBLE
                    binding.removeAllBtn.visibility = View.VISIBLE
                }
                adapter.notifyDataSetChanged()
            } else {
                selectedItems.remove(list[position])
                val i = selectedItems.count()
                if (i != allItems.size) {
                    binding.selectAllBtn.imageTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.gray2))
                }
                if (i == 0) {
                    selectionActive = false
                    binding.selectAllBtn.visibility = View.INVISIBLE
                    binding.shareAllBtn.visibility = View.INVISIBLE
                    binding.removeAllBtn.visibility = View.INVISIBLE
                }
                adapter.notifyDataSetChanged()
            }
        }
    }

    fun onSelectionModeChanged() {}

    /** Reads a row's text aloud in the language of its side ([isRight] is the target side). */
    fun textToSpeechConversationUpdated(isRight: Boolean, text: String) {
        // Empty text is ignored before any language lookup.
        if (text.isEmpty()) return
        // The stored language positions index AppUtils.languages directly, so the speech language
        // follows the current preference rather than any language saved with the row.
        val position = if (isRight) languageViewModel.getOutputLanguage() else languageViewModel.getInputLanguage()
        speakText(text, AppUtils.languages[position].id)
    }

    /** A row tap: while selecting it toggles the row, otherwise it reopens that turn. */
    fun onClickUpdated(position: Int, item: Any, view: View, isClick: Boolean, outputLayout: View, inputLayout: View) {
        // In selection mode the adapter's own item list is passed, so position must index that
        // list; otherwise the item is cast to ConversationModel and opened.
        if (selectionActive) updateRows(position, adapter.items as MutableList<Any?>, outputLayout as ConstraintLayout)
        else bindEntry(item as ConversationModel, inputLayout as ConstraintLayout)
    }

    /** Sends the selected rows' text to the system share sheet. */
    fun shareText(text: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        startActivity(Intent.createChooser(intent, null))
    }

    /**
     * Maps the turn's saved language ids back to positions in AppUtils.languages with a linear
     * search, and an id that is not found leaves that stored preference unchanged. For example, an
     * outputLang matching the third entry stores position 2.
     */
    override fun bindEntry(conversationModel: ConversationModel, mainItem: ConstraintLayout) {
        var inputIndex = 0
        for (countryModel in AppUtils.languages) {
            if (conversationModel.inputLang == countryModel.id) {
                languageViewModel.setInputLanguage(inputIndex)
                break
            }
            inputIndex++
        }
        var outputIndex = 0
        for (countryModel in AppUtils.languages) {
            if (conversationModel.outputLang == countryModel.id) {
                languageViewModel.setOutputLanguage(outputIndex)
                break
            }
            outputIndex++
        }
        // Navigates only while history is still the current destination, so a second tap arriving
        // after navigation has started does nothing.
        if (findNavController().currentDestination?.id == R.id.conversationHistoryFragment) {
            val navOptions = NavOptions.Builder()
                .setLaunchSingleTop(false)
                .setRestoreState(false)
                .setPopUpTo(R.id.conversationFragment, true, false)
                .setEnterAnim(R.anim.enter_from_left)
                .setExitAnim(R.anim.exit_to_right)
                .setPopEnterAnim(R.anim.enter_from_left)
                .setPopExitAnim(R.anim.exit_to_right)
                .build()

            // isLeft is sent as the string form of the boolean, and translationId is sent under
            // the key insertId, so the receiving screen must read them with those keys and types.
            val bundle = Bundle().apply {
                putString("inputText", conversationModel.fromText)
                putString("outputText", conversationModel.toText)
                putString("isLeft", conversationModel.isLeft.toString())
                putLong("insertId", conversationModel.translationId)
            }
            // Set on the activity-scoped model before navigating, so it is already true when the
            // next screen is created.
            historyViewModel.openedFromHistory = true

            findNavController().navigate(R.id.conversationFragment, bundle, navOptions)
        }
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // All ad handling is skipped when the fragment has no activity.
        activity?.let { activity ->
            val adsDisabled = true
            if (!adsDisabled && activity.isInternetAvailable() && AppUtils.historyNativeEnabled) {

                // An ad is placed only when more than two history items are loaded; with two or
                // fewer the container is hidden.
                if (loadedItems.size > 2) {
                    // The ad view uses the container's frames, a black background, a fixed
                    // call-to-action color, and the configured button text color with any
                    // quotation marks removed before parsing.
                    loadNativeAd(activity, nativeAd, NativeAdConfig(
                        nativeAdView = binding.nativeAdContainer,
                        adFrame = binding.nativeAdContainer.adFrame,
                        loadingAdFrame = binding.nativeAdContainer.loadingAdFrame,
                        adUnitId = activity.getString(R.string.ad_headline),
                        adSizeType = when (AppUtils.historyNativeLayout) {
                            // Layout option 1 picks SEVEN_B, while 0 and any other value fall back
                            // to SEVEN_A.
                            0 -> AdSizeType.SEVEN_A
                            1 -> AdSizeType.SEVEN_B
                            else -> AdSizeType.SEVEN_A
                        }, backgroundColor = ContextCompat.getColor(
                            activity,
                            R.color.black
                        ), headlineColor = ContextCompat.getColor(activity, 2131035169),
                        bodyColor = ContextCompat.getColor(
                            activity,
                            2131035169
                        ), ctaCornerRadius = AppUtils.nativeBgRadius.toFloat(),
                        ctaColor = Color.parseColor("#FF7955"),
                        ctaTextColor = Color.parseColor(
                            AppUtils.nativeBtnTextColor.replace(
                                "\"",
                                ""
                            )
                        )
                    ))

                } else {
                    binding.nativeAdContainer.visibility = View.GONE
                }

            } else {
                binding.nativeAdContainer.visibility = View.GONE
            }
        }
    }

    override fun onAdClicked() {}

    override fun onAdFailedToLoad() {
        // A failed load hides the container so no empty ad space remains.
        binding.nativeAdContainer.visibility = View.GONE
    }
}
