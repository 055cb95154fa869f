/*
 * Runs a two-sided spoken conversation. A tap on a microphone cup starts speech input, and
 * onResultsReceived appends a "..." placeholder row and sends the text to an offline or online
 * translate view model. The result callbacks then replace that row with the finished line, may
 * speak it, and store it. The list in conversationLiveData is changed in place and shared with
 * ConversationAdapter, while the companion selectedItems list drives the selection toolbar, delete
 * and share. isInputSide and isWaitingForTranslation carry state from listening to the translation
 * callback, and a time zone check in onViewCreated picks banner or native ads.
 */
package com.torrovel.languagetranslate.newUI.inputConversation

import com.torrovel.languagetranslate.common.app.MyApplication
import adevents.AdEventListener
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import app.ads3.AdState
import bannercallbacks.BannerLoadLambda
import callbacks.BindingCallback
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.main.MainFragment
import com.google.android.gms.ads.nativead.NativeAd
import com.yandex.mobile.ads.banner.BannerAdView
import app.language3.LanguageConfig
import conversation.AdDismissLambda
import conversation.ClearTextLambda
import app.conversation.ui.ConversationActionLambda
import app.conversation.ui.ConversationAdapter
import app.conversation.ui.ConversationViewModel
import conversation.DeleteConfirmLambda
import app.ui.actions.DismissSheetFunction
import app.ui.actions.DispatchAction
import app.conversation.ui.ConversationMenuAction
import app.conversation.ui.ClearConversationAction
import app.conversation.ui.ConversationTextExport
import app.conversation.ui.ReceivedMessageViewHolder
import app.conversation.ui.SentMessageViewHolder
import app.conversation.ui.FragmentLambda
import app.conversation.ui.InjectableFragment
import app.conversation.ui.MultiCallback
import app.conversation.ui.MultiScrollListener
import app.conversation.ui.SwitchingTextWatcher
import conversation.UpdateNameLambda
import listeners.DictionaryEventListener
import extensions.applyPressEffect
import extensions.setOnClickListenerWithDebounce
import app.translation.viewmodel.BookmarkViewModel
import ads3.InterstitialAdManager
import java.util.Locale
import app.language.LanguageSelectionDialog
import app.model2.ConversationModel
import app.model2.NewConversationModel
import app.model2.TranslationModel
import ads.NativeAdCallback
import ads4.AdSizeType
import ads4.NativeAdConfig
import ads4.NativeAdLoader
import app.handlers.isCurrentDestination
import network.NetworkUtils
import app.ads.manager.TimeZoneChecker
import app.conversation.ui.DismissDialogLambda
import sheet.ViewActionLambda
import sheetdialog.CustomBottomSheetDialog
import app.translate.OfflineTranslateViewModel
import app.translate.OnlineTranslateViewModel
import app.ui.BindingUtils
import app.history.actions.SettingsViewModel
import yandexads.YandexInterstitialManager
import app.databinding.DialogDeleteBinding
import app.databinding.DialogEditNameBinding
import app.databinding.FragmentInputConversationBinding

/**
 * Hosts the conversation list and its dialogs; its override methods receive speech results,
 * language changes and ad load events from the interfaces it implements.
 */
class InputConversationFragment : InjectableFragment(), DictionaryEventListener, NativeAdCallback, AdEventListener {

    /**
     * True from the moment onResultsReceived appends a placeholder row until a translation result
     * settles it; while it is true, startListening refuses a new recording with a toast.
     */
    var isWaitingForTranslation = false
    /**
     * Read from the "come_from" argument; the value "main_conversation" makes handleBackAction on
     * an empty conversation call requestMicrophone instead of switching the bottom navigation tab.
     */
    var comeFrom: String? = null
    /**
     * Set in onViewCreated from TimeZoneChecker.containsRussiaTimeZone(); when true, ads go
     * through the Yandex banner and interstitial, otherwise through the native ad and
     * InterstitialAdManager.
     */
    var isPremiumUser: Boolean = false
    /**
     * When this is set before the view is created, onViewCreated clears it and pushes the current
     * title to historyViewModel once.
     */
    var isPendingSearch: Boolean = false
    /**
     * Created anew in each onViewCreated; reached through safe calls, so list updates made before
     * the first view exists skip the adapter.
     */
    var conversationAdapter: ConversationAdapter? = null
    /**
     * Non-null only between onCreateView and onDestroyView; methods read it through ?.let or
     * ?.run, so a call outside that window makes no view change.
     */
    var binding10: FragmentInputConversationBinding? = null
    private val inputViewModel: OnlineTranslateViewModel by viewModels()
    private val outputViewModel: OfflineTranslateViewModel by viewModels()
    val conversationViewModel: ConversationViewModel by viewModels()
    val historyViewModel: BookmarkViewModel by viewModels()
    private val settingsViewModel: SettingsViewModel by viewModels()
    /**
     * Which cup spoke last, true for the left (input) cup; it decides the translation direction,
     * which language codes and sound flag the new row stores, and which cup is reset when the
     * result arrives.
     */
    var isInputSide = true
    /**
     * Starts as an empty list; the methods here add and remove rows in place rather than posting a
     * new list, and the same list object is passed to the adapter.
     */
    val conversationLiveData = MutableLiveData<MutableList<ConversationModel>>(ArrayList())

    companion object {
        // Lives in the companion, so one list is shared by every instance of this fragment and
        // outlives onDestroyView; handleBackAction clears it when the user backs out of selection
        // mode.
        @JvmField
        val selectedItems = ArrayList<ConversationModel>()

        /** Hands the conversation to a mail app: each spoken text with its translation. */
        @JvmStatic
        fun emailGenerated(fragment: InputConversationFragment, activity: MainActivity, list: List<ConversationModel>) {
            // Placeholder rows are dropped and null texts become empty strings; for example rows
            // Hi/Hola and Bye/Adiós give the body "Hi\nHola\n\nBye\nAdiós".
            val body = list.filter { !it.placeHolder }.joinToString("\n\n") { "${it.fromText.orEmpty()}\n${it.toText.orEmpty()}" }
            // The message/rfc822 type offers the chooser only apps that accept mail messages; the
            // subject line is the app name.
            val intent = android.content.Intent(android.content.Intent.ACTION_SEND).setType("message/rfc822")
                .putExtra(android.content.Intent.EXTRA_SUBJECT, fragment.getString(R.string.app_name))
                .putExtra(android.content.Intent.EXTRA_TEXT, body)
            try {
                // Any failure to start the chooser is only logged, so the screen stays as it was.
                activity.startActivity(android.content.Intent.createChooser(intent, "Send email"))
            } catch (e: Exception) {
                android.util.Log.i("info", e.toString())
            }
        }

        @JvmStatic
        fun showDeleteDialog(
            fragment: InputConversationFragment,
            activity: MainActivity,
            list: List<ConversationModel>
        ) {
            val dialogBinding = DialogDeleteBinding.inflate(fragment.layoutInflater)
            val dialog = CustomBottomSheetDialog(activity, R.style.BottomSheetDialogTheme)
            dialog.setContentView(dialogBinding.root)
            dialog.setCancelable(true)
            dialog.show()
            // DeleteConfirmLambda gets the list exactly as passed; onViewCreated passes a copy of
            // selectedItems, so the rows to delete are fixed when the sheet opens.
            dialogBinding.btnDelete.setOnClickListenerWithDebounce(
                onClick = DeleteConfirmLambda(fragment, 0, activity, dialog, list)
            )
            dialogBinding.btnCross.setOnClickListenerWithDebounce(onClick = DismissSheetFunction(dialog, 4))
        }
    }

    override fun onDialogDismissed() {}

    /**
     * Builds the styling for a native ad shown in the nativeAdContainer views, with s as the ad
     * unit id and b as the size; it returns null when there is no view, and callers then skip
     * loading or populating.
     */
    fun createNativeAdConfig(g: FragmentActivity, s: String, b: AdSizeType): NativeAdConfig? {
        val b1 = this.binding10
        return b1?.let { u ->
            val u1 = u.nativeAdContainer
            val adFrame = u1.adFrame
            val loadingAdFrame = u1.loadingAdFrame
            val color = ContextCompat.getColor(g, R.color.ad_attribution)
            val color1 = ContextCompat.getColor(g, R.color.ad_attribution_background)
            val color2 = ContextCompat.getColor(g, R.color.ad_attribution_background)
            // Color.parseColor throws IllegalArgumentException when
            // LanguageConfig.nativeButtonColor is not a colour string it understands, such as
            // "#RRGGBB".
            val tColor = Color.parseColor(LanguageConfig.nativeButtonColor)
            val tColor2 = ContextCompat.getColor(g, R.color.tColor)
            NativeAdConfig(
                nativeAdView = u1,
                adFrame = adFrame,
                loadingAdFrame = loadingAdFrame,
                adSizeType = b,
                adUnitId = s,
                backgroundColor = color,
                cornerRadius = 20.0f,
                headlineColor = color1,
                borderWidth = 0,
                borderColor = 0,
                bodyColor = color2,
                ctaCornerRadius = 0.5f,
                ctaColor = tColor,
                ctaTextColor = tColor2
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView("input_conversation")
    }

    /**
     * Shows an interstitial through the Yandex manager when isPremiumUser is set, otherwise
     * through InterstitialAdManager with the "input_conversation" placement; each path passes an
     * AdDismissLambda with its own code, 0 or 1, as the dismiss callback.
     */
    fun requestMicrophone(activity: MainActivity) {
        if (isPremiumUser) {
            YandexInterstitialManager.show(activity, false, AdDismissLambda(this, 0))
        } else {
            InterstitialAdManager.showAd(
                activity,
                activity.getString(R.string.interstitial_ad_full_screen_auto),
                "input_conversation",
                dismissCallback = AdDismissLambda(this, 1)
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentInputConversationBinding.inflate(inflater, container, false)
        binding10 = binding
        return binding.root
    }

    /**
     * Drops the binding so the destroyed view tree is not held; later callbacks see null and skip
     * their view work.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding10 = null
    }

    /**
     * Stops any speech still playing when the fragment pauses.
     */
    override fun onPause() {
        super.onPause()
        if (tts.isSpeaking) {
            tts.stop()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, while logScreenView in onCreate runs once per fragment
        // instance.
        trackScreen("new_input_conversation_fragment")
        val args = arguments
        comeFrom = args?.getString("come_from")
        // The flag is read before it is written. On the first visit it is false and btnBack stays
        // visible; the next step sets it true, so each later visit hides btnBack.
        val isNewConversationClicked = prefs().preferences.getBoolean("isStartNewConversationClicked", false)
        if (isNewConversationClicked) {
            binding10?.let { it.btnBack.visibility = View.GONE }
        }
        prefs().preferences.edit().putBoolean("isStartNewConversationClicked", true).apply()
        // Computed once per view; loadAds and requestMicrophone read the stored value.
        isPremiumUser = TimeZoneChecker.containsRussiaTimeZone()
        // When the check is true, cached Yandex banners and their listeners in AdState are
        // dropped; loadAds below then starts from that empty state and registers this fragment as
        // bannerListener again.
        if (TimeZoneChecker.containsRussiaTimeZone()) {
            if (AdState.isBannerLoaded) {
                AdState.bannerView = null
                AdState.isBannerLoaded = false
            }
            if (AdState.isInlineBannerLoaded) {
                AdState.inlineBannerView = null
                AdState.isInlineBannerLoaded = false
            }
            AdState.bannerListener = null
            AdState.inlineBannerListener = null
        }
        // Registers this fragment as the application's nativeAdCallback, the NativeAdCallback
        // interface it implements.
        MyApplication.getInstance().nativeAdCallback = this

        // Called before the adapter is set, while the list may still be empty; in that case
        // neither banner nor native ad loads, and showTranslationResult calls loadAds again after
        // each finished line.
        loadAds()
        updateLanguageLabels()

        (activity as? MainActivity)?.let { mainActivity ->
            binding10?.let { b ->

                mainActivity.logEvent("new_conversation_screen_view_created")
                setBackPressedAction(ConversationMenuAction(this, mainActivity, 5))

                // Each button is wired with setOnClickListenerWithDebounce, given the activity and
                // an event name; both cups share the event name "conversation_mic_clicked_new".
                b.btnBack.setOnClickListenerWithDebounce(
                    mainActivity, "new_conversation_screen_back",
                    onClick = ConversationMenuAction(this, mainActivity, 7)
                )
                b.btnBookmarked.setOnClickListenerWithDebounce(
                    mainActivity, "new_conversation_bookmarked_clicked",
                    onClick = ConversationActionLambda(this, b, 1)
                )
                b.inputSelectionLang.setOnClickListenerWithDebounce(
                    mainActivity, "new_conversation_languages_from_clicked",
                    onClick = ConversationMenuAction(this, mainActivity, 8)
                )
                b.outputSelectionLang.setOnClickListenerWithDebounce(
                    mainActivity, "new_conversation_languages_to_clicked",
                    onClick = ConversationMenuAction(this, mainActivity, 0)
                )
                b.inputCupLayout.setOnClickListenerWithDebounce(
                    mainActivity, "conversation_mic_clicked_new",
                    onClick = ConversationMenuAction(this, mainActivity, 1)
                )
                b.outputCupLayout.setOnClickListenerWithDebounce(
                    mainActivity, "conversation_mic_clicked_new",
                    onClick = ConversationMenuAction(this, mainActivity, 2)
                )
                b.btnEdit.setOnClickListenerWithDebounce(
                    mainActivity, "new_conversation_edit_clicked",
                    onClick = ConversationMenuAction(this, mainActivity, 3)
                )
                b.btnMenu.setOnClickListenerWithDebounce(
                    mainActivity, "new_conversation_menu_clicked",
                    onClick = ConversationMenuAction(this, mainActivity, 4)
                )
                b.btnCross.setOnClickListenerWithDebounce(
                    mainActivity, "new_conversation_cross_clicked",
                    onClick = ConversationActionLambda(this, b, 0)
                )
                b.btnSelectAll.setOnClickListenerWithDebounce(
                    mainActivity, "new_conversation_select_all_clicked",
                    onClick = ViewActionLambda(this, b, mainActivity, 7)
                )
                // The copy of selectedItems is taken at tap time, so later selection changes do
                // not alter the list the delete sheet acts on.
                b.btnDelete.setOnClickListenerWithDebounce(
                    mainActivity, "new_conversation_delete_clicked",
                    onClick = { showDeleteDialog(this, mainActivity, ArrayList(selectedItems)) }
                )
                b.btnShare.setOnClickListenerWithDebounce(
                    mainActivity, "new_conversation_share_clicked",
                    onClick = ConversationMenuAction(this, mainActivity, 6)
                )
                b.btnAutoSpeak.setOnClickListenerWithDebounce(
                    mainActivity, "new_conversation_auto_speak_clicked", onClick = DispatchAction(11, this, b)
                )
            }
        }

        // A new adapter is made for each view. If conversationLiveData already holds rows from an
        // earlier view of this fragment, they are submitted at once and updateEmptyState chooses
        // between list and placeholder.
        binding10?.let { binding ->
            val c = requireContext()
            val adapter = ConversationAdapter(c, this, this)
            binding.rvConversation.addOnScrollListener(MultiScrollListener(adapter, 0))
            binding.rvConversation.adapter = adapter

            val currentList = conversationLiveData.value
            if (currentList != null) {
                adapter.submitList(currentList)
                updateEmptyState(currentList)
            }
            conversationAdapter = adapter
        }

        binding10?.let { b ->
            val c = prefs().getConversationTitleCount()
            // With a count of 0 the title is just the search_your_dictionary text; otherwise the
            // count follows in brackets, so a count of 3 gives "<text> (3)". showEditDialog
            // prefills the same default.
            val t = if (c == 0) {
                getString(R.string.search_your_dictionary).toString()
            } else {
                "${getString(R.string.search_your_dictionary)} (${prefs().getConversationTitleCount()})"
            }
            b.tvSearchText.text = t
        }

        // Runs after the title is set, so the name sent to historyViewModel is the default title
        // just shown.
        if (isPendingSearch) {
            binding10?.let { b ->
                isPendingSearch = false
                val t = b.tvSearchText.text.toString()
                historyViewModel.updateConversationName(t, BindingCallback(b, 2))
            }
        }
    }

    /**
     * Picks the ad format for the screen. With isPremiumUser the Yandex banner root is shown and
     * the native container hidden; otherwise the banner root is hidden and the native container
     * shown or hidden by config and list size.
     */
    fun loadAds() {
        activity?.let { a ->
            binding10?.let { b ->
                val nativeAdView = b.nativeAdContainer
                val bannerRoot = b.yandexBanner.root
                if (isPremiumUser) {
                    AdState.bannerListener = this
                    b.yandexBanner.yandexAdContainerView.run {
                        // A banner is requested only when the container is empty and the
                        // conversation has at least two rows, so repeated calls after each
                        // translation do not stack banners.
                        if (childCount == 0 && conversationLiveData.value!!.size > 1) {
                            bannerRoot.visibility = View.VISIBLE
                            nativeAdView.visibility = View.GONE
                            AdState.loadBanner(a, this, adCallBack = BannerLoadLambda(1))
                        }
                    }
                } else {
                    bannerRoot.visibility = View.GONE
                    nativeAdView.visibility = View.VISIBLE
                    activity?.let { mainActivity ->
                        binding10?.let {
                            // Example: with showNativeConversation on and two rows a native ad is
                            // loaded; with one row the container is hidden.
                            if (LanguageConfig.showNativeConversation && conversationLiveData.value!!.size > 1) {
                                val string = mainActivity.getString(R.string.native_conversation)
                                val b0 = LanguageConfig.nativeConversationStyle
                                // Style 1 maps to SEVEN_B; 0 and any other value map to SEVEN_A.
                                val sizeByStyle = when (b0) {
                                    0 -> AdSizeType.SEVEN_A
                                    1 -> AdSizeType.SEVEN_B
                                    else -> AdSizeType.SEVEN_A
                                }
                                val nativeAdConfig = createNativeAdConfig(mainActivity, string, sizeByStyle)
                                val adFrame = it.nativeAdContainer.adFrame
                                // An ad already in adFrame is kept and only made visible, so each
                                // finished line does not start a new load.
                                if (adFrame.childCount == 0) {
                                    nativeAdConfig?.let { config ->
                                        NativeAdLoader(mainActivity).load("new_input_conversation", config)
                                    }
                                } else {
                                    it.nativeAdContainer.visibility = View.VISIBLE
                                }
                            } else {
                                it.nativeAdContainer.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * With nothing selected, a non-empty conversation opens the name dialog with left = true. An
     * empty one opened from "main_conversation" calls requestMicrophone, and any other empty one
     * switches the MainFragment bottom navigation to the conversation tab. With a selection, back
     * only leaves selection mode.
     */
    fun handleBackAction(activity: MainActivity) {
        if (selectedItems.size == 0) {
            val currentList = conversationLiveData.value
            // A null list makes back do nothing here.
            if (currentList != null) {
                if (currentList.size > 0) {
                    showEditDialog(activity, left = true)
                } else if (comeFrom == "main_conversation") {
                    requestMicrophone(activity)
                } else {
                    (MainFragment.sInstance ?: MainFragment()).binding?.let {
                        it.bottomNavigation.selectedItemId = R.id.conversation
                    }
                }
            }
        } else {
            // Clears the shared selection, restores the header and redraws every row so the
            // selection marks disappear.
            selectedItems.clear()
            binding10?.run {
                selectedToolBar.visibility = View.GONE
                clHeader.visibility = View.VISIBLE
            }
            conversationAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Opens LanguageSelectionDialog only while this screen is the current destination. s is passed
     * as "lang_type" and this fragment becomes the listener, so onLanguageChanged refreshes the
     * labels.
     */
    fun showLanguagePicker(activity: MainActivity, s: String) {
        if (isCurrentDestination(R.id.inputConversationFragment) ||
            isCurrentDestination(R.id.newInputConversationFragment)
        ) {
            (LanguageSelectionDialog()).run {
                arguments = Bundle().apply { putString("lang_type", s) }
                listener = this@InputConversationFragment
                show(activity.supportFragmentManager, this.tag)
            }
        }
    }

    /**
     * Bookmarks one row as a TranslationModel with id 0 and time 0, only when hosted by
     * MainActivity; handleIntentSave marks it favourite and logs
     * "input_conversation_bookmark_clicked".
     */
    fun bookmarkModel(model: ConversationModel) {
        val activity = activity
        if (activity != null && activity is MainActivity) {
            val eventName = "input_conversation"
            val translationModel = TranslationModel(
                0L,
                model.fromText,
                model.toText,
                model.inputLang,
                model.outputLang,
                false,
                0L
            )
            handleIntentSave(translationModel, eventName)
        }
    }

    /**
     * Syncs the selection toolbar with selectedItems. While any row is selected, the toolbar shows
     * the count and the header is hidden; with none selected, the header returns.
     */
    fun onItemDownload(model: ConversationModel) {
        binding10?.let { binding ->
            if (selectedItems.size > 0) {
                val str = requireActivity().resources.getString(
                    R.string.selectedToolBarText,
                    selectedItems.size.toString()
                )
                binding.selectedToolBarText.text = str
                binding.selectedToolBar.visibility = View.VISIBLE
                binding.clHeader.visibility = View.GONE
                val currentList = conversationLiveData.value
                // Example: 3 of 3 rows selected marks select-all, while 2 of 3 clears it; a null
                // list counts as not all selected.
                val isSelected = currentList != null && selectedItems.size == currentList.size
                binding.btnSelectAll.isSelected = isSelected
            } else {
                binding.selectedToolBar.visibility = View.GONE
                binding.clHeader.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Adds the row and enters selection mode without a duplicate check; enableSelectionMode guards
     * its call with contains for that reason.
     */
    fun onItemSelected(model: ConversationModel) {
        binding10?.let { binding ->
            selectedItems.add(model)
            val str = requireActivity().resources.getString(
                R.string.selectedToolBarText,
                selectedItems.size.toString()
            )
            binding.selectedToolBarText.text = str
            binding.selectedToolBar.visibility = View.VISIBLE
            binding.clHeader.visibility = View.GONE
            conversationAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * An empty list shows the placeholder. Otherwise the list shows, with the native container
     * visible only above two rows: 3 rows show it, 2 hide it.
     */
    fun updateEmptyState(conversationHistory: List<ConversationModel>) {
        binding10?.let { b ->
            if (conversationHistory.isEmpty()) {
                b.placeHolder.visibility = View.VISIBLE
                b.rvConversation.visibility = View.GONE
            } else {
                b.placeHolder.visibility = View.GONE
                b.rvConversation.visibility = View.VISIBLE
                if (conversationHistory.size > 2) {
                    b.nativeAdContainer.visibility = View.VISIBLE
                } else {
                    b.nativeAdContainer.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Opens the name dialog prefilled with the default title and the cursor at its end. left goes
     * to UpdateNameLambda and DismissDialogLambda; handleBackAction passes true and
     * editConversationItem false.
     */
    fun showEditDialog(activity: MainActivity, left: Boolean) {
        val dialogBinding = DialogEditNameBinding.inflate(layoutInflater)

        val dialog = Dialog(activity).apply {
            setContentView(dialogBinding.root)
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            window?.let { BindingUtils.setBackgroundColor(it, 0) }
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the dialog spans the width and is as
            // tall as its content.
            window?.setLayout(-1, -2)
            show()
        }

        with(dialogBinding.inputTextField) {
            requestFocus()
            setText(
                if (prefs().getConversationTitleCount() == 0) getString(R.string.search_your_dictionary)
                    .toString() else "${getString(R.string.search_your_dictionary)} (${prefs().getConversationTitleCount()})"
            )
            setSelection(text.toString().length)
        }

        dialogBinding.btnCross.applyPressEffect()

        dialogBinding.inputTextField.addTextChangedListener(SwitchingTextWatcher(dialogBinding, 0))

        dialogBinding.btnUpdate.setOnClickListenerWithDebounce(
            onClick = UpdateNameLambda(this, dialogBinding, activity, dialog, left)
        )
        dialogBinding.btnCross.setOnClickListenerWithDebounce(
            onClick = ClearTextLambda(dialogBinding, 0)
        )
        dialogBinding.btnCancel.setOnClickListenerWithDebounce(
            onClick = DismissDialogLambda(this, left, activity, dialog)
        )
    }

    /** Set by the menu's select entry: the rows then show their selection box. */
    var isLongTap = false

    // The row actions of the conversation list (ConversationAdapter).
    fun copyConversationItem(item: ConversationModel) {
        // Copies only the translation, trimmed, with null as an empty string.
        copyToClipboard(item.toText.orEmpty().trim())
        showToast(getString(R.string.copied))
    }

    /**
     * Opens the translation dialog with the row's translationTime, while bookmarkModel stores time
     * 0.
     */
    fun showFloatingActivity(item: ConversationModel) {
        showTranslationDialog(
            TranslationModel(0L, item.fromText, item.toText, item.inputLang, item.outputLang, false, item.translationTime),
            "input_conversation"
        )
    }

    fun saveConversationItem(item: ConversationModel) = bookmarkModel(item)

    fun editConversationItem(item: ConversationModel) {
        (activity as? MainActivity)?.let { showEditDialog(it, false) }
    }

    fun ttsSentText(item: ConversationModel, holder: SentMessageViewHolder) = speakItem(item)

    fun ttsReceivedText(item: ConversationModel, holder: ReceivedMessageViewHolder) = speakItem(item)

    /** Reads the line's translation aloud; the row shows its stop button meanwhile. */
    private fun speakItem(item: ConversationModel) {
        // Keeps one row in the speaking state: all flags are cleared, then this row is marked and
        // made the adapter's selectedItem before the redraw.
        conversationAdapter?.items?.forEach { it.isSpeaking = false }
        item.isSpeaking = true
        conversationAdapter?.selectedItem = item
        conversationAdapter?.notifyDataSetChanged()
        // Speaks the trimmed translation in the row's output language, or "en" when the row has
        // none.
        playSpeech(item.toText.orEmpty().trim(), item.outputLang ?: "en")
    }

    /**
     * Stops speech and clears this row's flag; speakItem has already cleared the flags of all
     * other rows.
     */
    fun stopTts(item: ConversationModel) {
        stopSpeaking()
        item.isSpeaking = false
        conversationAdapter?.notifyDataSetChanged()
    }

    /**
     * The first selection opens the toolbar through onItemSelected; a row already selected is left
     * as it is.
     */
    fun enableSelectionMode(item: ConversationModel) {
        if (!selectedItems.contains(item)) onItemSelected(item)
    }

    /** While lines are selected, a tap selects or unselects one; otherwise it does nothing. */
    fun selectOneItem(item: ConversationModel) {
        // Selection mode exists only while selectedItems is non-empty, so unselecting the last row
        // ends it, and onItemDownload then hides the toolbar.
        if (selectedItems.isEmpty()) return
        if (selectedItems.contains(item)) selectedItems.remove(item) else selectedItems.add(item)
        conversationAdapter?.notifyDataSetChanged()
        onItemDownload(item)
    }

    fun onConversationClick(model: ConversationModel) = selectOneItem(model)

    fun onConversationSelected(model: ConversationModel) = onItemDownload(model)

    /** Shares the conversation text. */
    fun exportText(text: String) {
        val intent = android.content.Intent(android.content.Intent.ACTION_SEND).setType("text/plain")
            .putExtra(android.content.Intent.EXTRA_TEXT, text)
        // A null chooser title leaves the platform's default title.
        startActivity(android.content.Intent.createChooser(intent, null))
    }

    fun shareSelectedItems(activity: MainActivity, items: List<ConversationModel>) = ConversationTextExport(this, 1).invoke()

    /** Asks before the whole conversation is cleared. */
    fun showClearDialog(activity: MainActivity) {
        val dialogBinding = DialogDeleteBinding.inflate(layoutInflater)
        val dialog = CustomBottomSheetDialog(activity, R.style.BottomSheetDialogTheme)
        dialog.setContentView(dialogBinding.root)
        dialog.show()
        // Same sheet as showDeleteDialog, but ClearConversationAction receives code 1 and an empty
        // list, and cancelable is not set here.
        dialogBinding.btnDelete.setOnClickListenerWithDebounce(
            onClick = ClearConversationAction(this, 1, activity, dialog, emptyList())
        )
        dialogBinding.btnCross.setOnClickListenerWithDebounce(onClick = DismissSheetFunction(dialog, 4))
    }

    /** Saves one line as a bookmarked translation. */
    fun handleIntentSave(model: TranslationModel, eventName: String) {
        logEvent(eventName + "_bookmark_clicked")
        // The copy with isFavourite set leaves the passed model unchanged.
        settingsViewModel.saveTranslationSilently(model.copy(isFavourite = true))
        showToast(getString(R.string.saved_success))
    }

    /** Saves [name] as the title of the conversation. */
    fun renameConversation(name: String) {
        binding10?.let { b -> historyViewModel.updateConversationName(name, BindingCallback(b, 2)) }
    }

    /**
     * Routes a translation response. Two fixed strings mark failure: "Translation Failed", which
     * onResultsReceived also uses for a null response, and "connect to the internet and try
     * again". Each clears the waiting flag, resets both cups, removes the placeholder and shows a
     * toast; any other response goes to showTranslationResult.
     */
    fun handleTranslationResult(inputText: String, response: String) {
        // Without a view the pending placeholder is still settled, so the list and the waiting
        // flag are correct when the screen is shown again.
        if (binding10 == null) {
            isWaitingForTranslation = false
            removeLastItem()
            if (response != "Translation Failed" && response != "connect to the internet and try again") {
                // Same pairing as showTranslationResult: the input side stores input then output
                // codes with spanishFallback.sound, and the other side stores output then input
                // codes with englishFallback.sound.
                val model = if (isInputSide) ConversationModel(
                    0L, inputText, response, prefs().inputLanguageCode(), prefs().outputLanguageCode(),
                    isInputSide, LanguageConfig.spanishFallback.sound, System.currentTimeMillis()
                ) else ConversationModel(
                    0L, inputText, response, prefs().outputLanguageCode(), prefs().inputLanguageCode(),
                    isInputSide, LanguageConfig.englishFallback.sound, System.currentTimeMillis()
                )
                // Only the list changes here; the next onViewCreated submits it to its new
                // adapter.
                conversationLiveData.value?.add(model)
                // Saved only when historyViewModel.currentId is set. With -1 the row stays in
                // memory, because the title lookup in saveTranslation reads the view, which is
                // gone here.
                if (historyViewModel.currentId != -1L) {
                    conversationViewModel.saveConversation(
                        model.run {
                            NewConversationModel(
                                translationId, fromText, toText, inputLang, outputLang, isLeft,
                                sound, translationTime, placeHolder, isSpeaking, historyViewModel.currentId
                            )
                        }
                    )
                }
            }
            return
        }
        binding10?.let { b ->
            val failedToTranslate = "Translation Failed"
            val connectToTheInternet = "connect to the internet and try again"
            when (response) {
                failedToTranslate -> {
                    isWaitingForTranslation = false
                    b.run {
                        inputCupLayout.visibility = View.VISIBLE
                        inputCupLayoutSpeakingState.visibility = View.GONE
                        outputCupLayout.visibility = View.VISIBLE
                        outputCupLayoutSpeakingState.visibility = View.GONE
                    }
                    removeLastItem()
                    val string = getString(R.string.failed_to_translate)
                    showToast(string)
                }

                connectToTheInternet -> {
                    isWaitingForTranslation = false
                    b.run {
                        inputCupLayout.visibility = View.VISIBLE
                        inputCupLayoutSpeakingState.visibility = View.GONE
                        outputCupLayout.visibility = View.VISIBLE
                        outputCupLayoutSpeakingState.visibility = View.GONE
                    }
                    removeLastItem()
                    val string = getString(R.string.connect_internet)
                    showToast(string)
                }

                else -> showTranslationResult(inputText, response)
            }
        }
    }

    fun showTranslationResult(inputText: String, translatedText: String) {
        binding10?.let { b ->
            if (prefs().preferences.getBoolean("autoSpeak", true)) {
                // autoSpeak defaults to true. The spoken language is the translation's target (the
                // output code for the input side, the input code for the other), and each side
                // speaks only when its LanguageConfig entry has sound set.
                if (isInputSide) {
                    if (LanguageConfig.spanishFallback.sound) {
                        playSpeech(translatedText.trim(), prefs().outputLanguageCode())
                    }
                } else {
                    if (LanguageConfig.englishFallback.sound) {
                        playSpeech(translatedText.trim(), prefs().inputLanguageCode())
                    }
                }
            }
            val currentTimeMillis = System.currentTimeMillis()
            // The cup reset sits inside each branch, so only the side that spoke returns to idle.
            val conversationModel = if (isInputSide) {
                b.inputCupLayout.visibility = View.VISIBLE
                b.inputCupLayoutSpeakingState.visibility = View.GONE

                ConversationModel(
                    0L,
                    inputText,
                    translatedText,
                    prefs().inputLanguageCode(),
                    prefs().outputLanguageCode(),
                    isInputSide,
                    LanguageConfig.spanishFallback.sound,
                    currentTimeMillis
                )
            } else {
                b.outputCupLayout.visibility = View.VISIBLE
                b.outputCupLayoutSpeakingState.visibility = View.GONE

                ConversationModel(
                    0L,
                    inputText,
                    translatedText,
                    prefs().outputLanguageCode(),
                    prefs().inputLanguageCode(),
                    isInputSide,
                    LanguageConfig.englishFallback.sound,
                    currentTimeMillis
                )
            }
            // Cleared before the list update, so a failure in the try block below still lets the
            // next recording start.
            isWaitingForTranslation = false
            try {
                val currentList = conversationLiveData.value
                if (currentList != null) {
                    // replace the "..." placeholder with the finished translation
                    currentList.removeAt(currentList.size - 1)
                    currentList.add(conversationModel)
                    // Only the last position is submitted again. Example: with rows A, B, "..."
                    // the placeholder at index 2 becomes the new row, and position 2 is submitted.
                    conversationAdapter?.submitItem(currentList.size - 1, conversationModel)
                    // Runs again because the list may now have passed the row count that ads need.
                    loadAds()
                    b.rvConversation.smoothScrollToPosition(currentList.size - 1)
                }
                // Any exception from replacing, scrolling or saving is swallowed; by then the
                // waiting flag and the cup are already reset.
                saveTranslation(conversationModel)
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Stores a finished row. With currentId -1 the title in tvSearchText is looked up, and
     * MultiCallback is told whether a conversation with that title exists; otherwise the row is
     * saved as a NewConversationModel under currentId. Without a view nothing is saved.
     */
    fun saveTranslation(translation: ConversationModel) {
        binding10?.let { b ->
            if (historyViewModel.currentId == -1L) {
                val s = b.tvSearchText.text.toString()
                historyViewModel.findByTitle(s) { existing ->
                    MultiCallback(this, b, translation, 0).invoke(existing != null)
                }
            } else {
                conversationViewModel.saveConversation(
                    translation.run {
                        NewConversationModel(
                            translationId, fromText, toText, inputLang, outputLang, isLeft,
                            sound, translationTime, placeHolder, isSpeaking, historyViewModel.currentId
                        )
                    }
                )
            }
        }
    }

    /**
     * Expects the list to end with the placeholder added by onResultsReceived; on an empty list
     * removeAt(-1) throws IndexOutOfBoundsException.
     */
    fun removeLastItem() {
        val conversationHistory = conversationLiveData.value
        if (conversationHistory != null) {
            conversationHistory.removeAt(conversationHistory.size - 1)
            conversationAdapter?.submitList(conversationHistory)
            updateEmptyState(conversationHistory)
        }
    }

    /**
     * The left side, tvFromLanguage and inputCupFlag, comes from LanguageConfig.englishFallback
     * and the right side from spanishFallback; this matches the sound flag each side's rows carry.
     */
    fun updateLanguageLabels() {
        binding10?.run {
            tvFromLanguage.text = LanguageConfig.englishFallback.name
            tvToLanguage.text = LanguageConfig.spanishFallback.name
            inputCupFlag.setImageResource(LanguageConfig.englishFallback.flag)
            outputCupFlag.setImageResource(LanguageConfig.spanishFallback.flag)
        }
    }

    /**
     * Only the first recognition candidate is used. Blank text gives the say_something toast;
     * otherwise a placeholder row is appended and a translation requested.
     */
    override fun onResultsReceived(results: ArrayList<String>?) {
        if (!results.isNullOrEmpty()) {
            // Example: "good#morning" becomes "good morning". This untrimmed text is what the row
            // shows, while the request gets it trimmed and lowercased with Locale.ROOT.
            val spokenText =
                if (results[0].contains('#')) results[0].replace("#", " ") else results[0]
            if (spokenText.trim().isNotEmpty()) {
                conversationLiveData.value?.let {
                    // Set before the request, so a second recording is refused until a result
                    // callback settles the placeholder.
                    isWaitingForTranslation = true
                    val i = System.currentTimeMillis()
                    // The placeholder carries the same language codes and sound flag the final row
                    // will have, with "..." as both texts and the request time.
                    it += if (isInputSide) {
                        ConversationModel(
                            0L, "...", "...",
                            prefs().inputLanguageCode(), prefs().outputLanguageCode(), isInputSide,
                            LanguageConfig.spanishFallback.sound, i
                        )
                    } else {
                        ConversationModel(
                            0L, "...", "...",
                            prefs().outputLanguageCode(), prefs().inputLanguageCode(), isInputSide,
                            LanguageConfig.englishFallback.sound, i
                        )
                    }
                    // The views are toggled directly instead of through updateEmptyState, so the
                    // native container keeps its current visibility.
                    conversationAdapter?.submitList(it)
                    binding10?.let { b ->
                        b.placeHolder.visibility = View.GONE
                        b.rvConversation.visibility = View.VISIBLE
                    }

                    // Offline translation through outputViewModel runs only when both codes are in
                    // downloadedLanguageCodes. A null set or a missing code sends the text to
                    // inputViewModel, the online one. Both follow isInputSide for direction, and a
                    // null response becomes "Translation Failed".
                    if (
                        LanguageConfig.downloadedLanguageCodes?.contains(prefs().inputLanguageCode()) == true &&
                        LanguageConfig.downloadedLanguageCodes?.contains(prefs().outputLanguageCode()) == true
                    ) {
                        if (isInputSide) {
                            outputViewModel.translate(
                                spokenText.trim().lowercase(Locale.ROOT),
                                prefs().inputLanguageCode(),
                                prefs().outputLanguageCode()
                            ) { response ->
                                handleTranslationResult(spokenText, response ?: "Translation Failed")
                            }
                        } else {
                            outputViewModel.translate(
                                spokenText.trim().lowercase(Locale.ROOT),
                                prefs().outputLanguageCode(),
                                prefs().inputLanguageCode()
                            ) { response ->
                                handleTranslationResult(spokenText, response ?: "Translation Failed")
                            }
                        }
                    } else {
                        if (isInputSide) {
                            inputViewModel.translate(
                                spokenText.trim().lowercase(Locale.ROOT),
                                prefs().inputLanguageCode(),
                                prefs().outputLanguageCode()
                            ) { response ->
                                handleTranslationResult(spokenText, response ?: "Translation Failed")
                            }
                        } else {
                            inputViewModel.translate(
                                spokenText.trim().lowercase(Locale.ROOT),
                                prefs().outputLanguageCode(),
                                prefs().inputLanguageCode()
                            ) { response ->
                                handleTranslationResult(spokenText, response ?: "Translation Failed")
                            }
                        }
                    }
                }
            } else {
                val string = resources.getString(R.string.say_something)
                showToast(string)
            }
        }
    }

    /**
     * Starts recording for one side, in order of checks: this screen is the current destination,
     * the network is available, and no translation is pending.
     */
    fun startListening(activity: MainActivity, left: Boolean) {
        if (isCurrentDestination(R.id.inputConversationFragment) ||
            isCurrentDestination(R.id.newInputConversationFragment)
        ) {
            // Set before the network check, so even an attempt refused for lack of network changes
            // the remembered side.
            isInputSide = left
            if (NetworkUtils.isInternetAvailable(activity)) {
                if (!isWaitingForTranslation) {
                    try {
                        binding10?.let {
                            if (left) {
                                it.inputCupLayout.visibility = View.GONE
                                it.inputCupLayoutSpeakingState.visibility = View.VISIBLE
                            } else {
                                it.outputCupLayout.visibility = View.GONE
                                it.outputCupLayoutSpeakingState.visibility = View.VISIBLE
                            }

                            val l =
                                if (isInputSide) prefs().inputLanguageCode() else prefs().outputLanguageCode()
                            // Maps the app language code to its BCP tag through
                            // supportedLanguages; an unknown code falls back to "en-US".
                            val m: String =
                                LanguageConfig.supportedLanguages.firstOrNull { s -> s.id == l }?.bcp ?: "en-US"
                            speakText(activity, m)
                        }
                    } catch (_: Exception) {
                        // An exception while switching the cup or starting speech input leads to
                        // registerBackPressed instead of propagating.
                        registerBackPressed()
                    }
                } else {
                    showToast("Wait for the previous speech to finish")
                }
            } else {
                val str = activity.resources.getString(R.string.connect_internet)
                showToast(str)
            }
        }
    }

    /**
     * Returns both cups to their idle layout.
     */
    fun onSessionStart() {
        binding10?.run {
            outputCupLayout.visibility = View.VISIBLE
            outputCupLayoutSpeakingState.visibility = View.GONE
            inputCupLayout.visibility = View.VISIBLE
            inputCupLayoutSpeakingState.visibility = View.GONE
        }
    }

    /**
     * Hides the banner root once its ad is clicked.
     */
    override fun onAdClicked() {
        binding10?.let { b ->
            b.yandexBanner?.root?.visibility = View.GONE
        }
    }

    override fun onLanguageChanged() {
        updateLanguageLabels()
    }

    /**
     * Hides the native container when its ad fails to load.
     */
    override fun onAdFailedToLoad() {
        binding10?.let { b ->
            b.nativeAdContainer?.visibility = View.GONE
        }
    }

    /**
     * Populates a loaded native ad only when the screen still qualifies, using the same condition
     * and size mapping as loadAds; otherwise the container is hidden, and a null list leaves it as
     * it is.
     */
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        activity?.let { c1 ->
            binding10?.let { b ->
                val currentList = conversationLiveData.value
                if (currentList != null) {
                    if (LanguageConfig.showNativeConversation && currentList.size > 1) {
                        val str = c1.getString(R.string.native_conversation)
                        val b0 = LanguageConfig.nativeConversationStyle
                        val sizeByStyle = when (b0) {
                            0 -> AdSizeType.SEVEN_A
                            1 -> AdSizeType.SEVEN_B
                            else -> AdSizeType.SEVEN_A
                        }
                        val nativeAdConfig = createNativeAdConfig(c1, str, sizeByStyle)
                        nativeAdConfig?.let {
                            BindingUtils.populateNativeAd(c1, nativeAd, it)
                        }
                    } else {
                        b.nativeAdContainer.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun onBannerAdLoaded(bannerAdView: BannerAdView) {
        binding10?.let { binding ->
            val m = binding.yandexBanner ?: return
            val newList = conversationLiveData.value
            if (newList != null) {
                m.yandexAdContainerView.run {
                    // the condition is always false, so the banner is never attached here
                    if (childCount == 0 && 1 == 0 && newList.size > 1) {
                        visibility = View.VISIBLE
                        m.loadingView.root.visibility = View.GONE
                        addView(bannerAdView)
                        layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
                            height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                        AdState.isBannerLoaded = true
                    }
                }
            }
        }
    }
}
