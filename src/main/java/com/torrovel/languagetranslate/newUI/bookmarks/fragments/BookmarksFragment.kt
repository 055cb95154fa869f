/*
 * Shows saved translations and saved conversations as two tabs over one list, with search,
 * sorting, multi-select deletion and an ad slot. onViewCreated wires the buttons, opens the tab
 * named by the "fragment_type" argument, then chooses either a banner or a native ad. Each tab
 * switch first asks a view model to sort by the stored preferences, then constructs an observer
 * object on the IO dispatcher with this fragment and the binding. The conversation tab pairs with
 * bookmarkViewModel and conversationAdapter, and the all-history tab with conversationViewModel
 * and bookmarkAdapter. The binding is nulled in onDestroyView, so methods that touch views check
 * it first.
 */
package com.torrovel.languagetranslate.newUI.bookmarks.fragments

import com.torrovel.languagetranslate.common.app.MyApplication
import ads.NativeAdCallback
import adevents.AdEventListener
import app.ads3.AdState
import app.ads.manager.TimeZoneChecker
import app.bookmarks.BookmarkActionCallback
import app.bookmarks.BookmarksFragmentBase
import app.bookmarks.ObserveBookmarks
import app.bookmarks.ObserveFilteredBookmarks
import app.bookmarks.list.BookmarkAdapter
import app.bookmarks.list.HistoryAdapter
import app.language3.LanguageConfig
import app.databinding.FloatingActivityBinding
import app.databinding.FragmentBookmarksBinding
import app.extensions.findNavControllerSafe
import app.handlers.isCurrentDestination
import app.listeners.BookmarkListener
import app.listeners.ConversationListener
import app.model2.CombinedConversation
import app.model2.ConversationEntity
import app.model2.TranslationModel
import ads4.AdSizeType
import ads4.NativeAdConfig
import ads4.NativeAdLoader
import app.capture.CaptureViewModel
import app.ui.actions.SearchQueryListener
import app.ui.BindingUtils
import app.ui.clicks.tap
import app.translation.viewmodel.BookmarkViewModel
import app.conversation.ui.ConversationViewModel
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.yandex.mobile.ads.banner.BannerAdView
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.databinding.SortDialogBinding

/**
 * Implements the listener interfaces that the adapters, the native ad loader and the banner state
 * call back into; every callback acts on the binding and the two view models below.
 */
class BookmarksFragment : BookmarksFragmentBase(), BookmarkListener, ConversationListener,
    NativeAdCallback, AdEventListener {


    /**
     * Scoped to the activity rather than this fragment, so its messages list outlives the
     * navigation to the conversation detail screen.
     */
    private val sharedViewModel: CaptureViewModel by activityViewModels()

    /**
     * Its selectedItems receive the TranslationModel rows picked through onModelSelected, and it
     * is sorted and deleted from while the tvAllHistory tab is selected.
     */
    val conversationViewModel: ConversationViewModel by viewModels()
    /**
     * Its selectedItems receive the CombinedConversation rows picked through
     * onConversationChecked, and it is sorted and deleted from while the tvConversation tab is
     * selected.
     */
    val bookmarkViewModel: BookmarkViewModel by viewModels()

    /**
     * Null until something outside this class assigns it; every use here goes through ?., so calls
     * made before then do nothing.
     */
    @JvmField
    var conversationAdapter: HistoryAdapter? = null
    @JvmField
    var bookmarkAdapter: BookmarkAdapter? = null
    /**
     * Created on first access and kept for the fragment's life; the two getters below hand out
     * these same instances.
     */
    val allBookmarkItems: ArrayList<Any> by lazy { ArrayList<Any>() }
    var bookmarkItems = arrayListOf<Any>()
    val allConversationItems: ArrayList<Any> by lazy { ArrayList<Any>() }
    var conversationItems = arrayListOf<Any>()
    var adPending = false

    /** The lists the observers fill: the bookmarked conversations and the bookmarked translations. */
    val selectedBookmarks: ArrayList<Any> get() = allConversationItems
    val selectedConversations: ArrayList<Any> get() = allBookmarkItems
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: FragmentBookmarksBinding? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, while onViewCreated's logScreenView runs again each
        // time the view is rebuilt.
        trackScreen("bookmarks")
    }

    /** The animation the lists play as their rows appear. */
    val layoutAnimation: LayoutAnimationController
        get() = AnimationUtils.loadLayoutAnimation(requireContext(), R.anim.layout_animation_from_bottom)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding wraps the same root view that is returned.
        val view = inflater.inflate(R.layout.fragment_bookmarks, container, false)
        binding = FragmentBookmarksBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs before binding is cleared, because clearSearchQuery reaches the search view through
        // binding.
        clearSearchQuery()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logScreenView("new_bookmark_fragment")
        // Reset each time the view is built, before the ad branch below decides whether to load a
        // banner.
        AdState.reset()
        // Registers this fragment as the application's native ad callback, the interface whose
        // onNativeAdLoaded and onAdFailedToLoad are implemented below.
        MyApplication.getInstance().nativeAdCallback = this

        activity?.let {
            // Controls are wired only when hosted by MainActivity and a binding exists; otherwise
            // the layout shows but none of these buttons respond.
            if (it is MainActivity) {
                val binding = binding
                if (binding != null) {
                    // The back handler defers to handleBack, which checks the current destination
                    // itself.
                    registerBackPressed {
                        handleBack()
                    }

                    with(binding) {
                        btnBack.tap(it, "bookmarks_back_arrow_clicked") {
                            findNavControllerSafe()?.navigate(
                                BookmarksFragmentDirections.actionBookmarksModelToHomeFragment()
                            )
                        }

                        dictionaryLayout.tap(it, "bookmarks_dictionary_clicked") {
                            findNavControllerSafe()?.navigate(
                                BookmarksFragmentDirections.actionBookmarksFragmentToDictionaryFragment()
                            )
                        }

                        multiLayout.tap(it, "bookmarks_multi_translation_clicked") {
                            findNavControllerSafe()?.navigate(
                                BookmarksFragmentDirections.actionBookmarksFragmentToLanvaRoFragment()
                            )
                        }

                        phraseLayout.tap(it, "bookmarks_phrase_clicked") {
                            findNavControllerSafe()?.navigate(
                                BookmarksFragmentDirections.actionBookmarksFragmentToPhraseFragment()
                            )
                        }

                        tvAllHistory.tap(it, "bookmarks_all_clicked") {
                            // The all-history tab pairs with conversationViewModel, so that model
                            // is sorted before ObserveFilteredBookmarks is started.
                            applyConversationFilter()
                            showBookmarkList()
                        }

                        tvConversation.tap(it, "bookmarks_conversation_clicked") {
                            // The conversation tab pairs with bookmarkViewModel, so that model is
                            // sorted before ObserveBookmarks is started.
                            applyBookmarkFilter()
                            showConversationList()
                        }

                        btnSearch.tap(it, "bookmarks_search_clicked_new") {
                            // Search replaces the tab row; btnCross and handleBack bring the tab
                            // row back.
                            viewGroups.isVisible = false
                            searchView.isVisible = true
                        }

                        searchView.setOnQueryTextListener(
                            SearchQueryListener(
                                binding,
                                this@BookmarksFragment,
                                11
                            )
                        )

                        btnCross.tap(it, "bookmarks_cross_clicked") {
                            // Acts only while search is shown, so a tap with search already closed
                            // changes nothing.
                            if (searchView.visibility == View.VISIBLE) {
                                searchView.isVisible = false
                                viewGroups.isVisible = true
                            }
                        }
                        btnSelectAll.tap(it, "bookmarks_select_all_clicked") {
                            // Toggles from the button's current state: when every row is selected
                            // the list is cleared, and any partial or empty selection becomes a
                            // full one.
                            val selectAll = !btnSelectAll.isSelected
                            // When tvConversation is selected, the visible list is driven by
                            // conversationAdapter and bookmarkViewModel; otherwise it is driven by
                            // bookmarkAdapter and conversationViewModel. Select-all and delete
                            // both rely on this mapping.
                            if (tvConversation.isSelected) {
                                conversationAdapter?.selectAll(selectAll)
                            } else {
                                bookmarkAdapter?.selectAll(selectAll)
                            }
                        }

                        btnDelete.tap(it, "bookmarks_delete_clicked") {
                            // Deletion and the re-sort run in a coroutine tied to the view
                            // lifecycle, while the toolbar and header switch back at once without
                            // waiting for it.
                            viewLifecycleOwner.lifecycleScope.launch {
                            if (tvConversation.isSelected) {
                                bookmarkViewModel.deleteSelected()
                            } else {
                                conversationViewModel.deleteSelected()
                            }
                            // Re-sorts both view models after the delete so both tabs reflect it.
                            refreshCounts()
                            }
                            selectedToolBar.isVisible = false
                            clHeader.isVisible = true
                        }

                        btnSorting.tap(it, "bookmarks_sorting_clicked") {
                            showSortingDialog(it)
                        }
                    }
                }
            }
        }

        // ---- Open the tab requested by the arguments ----
        val initTab = arguments?.getString("fragment_type")
        // Any argument other than "conversation", including none, opens the all-history tab.
        // Example: fragment_type = "conversation" sorts bookmarkViewModel and starts
        // ObserveBookmarks.
        activity?.let { act ->
            if (act is MainActivity && binding != null) {
                if (initTab == "conversation") {
                    applyBookmarkFilter()
                    showConversationList()
                } else {
                    applyConversationFilter()
                    showBookmarkList()
                }
            }
        }

        activity?.let { act ->
            val bind = binding ?: return
            // A true result shows the banner layout and hides the native slot; false does the
            // reverse.
            val isNewUser = TimeZoneChecker.containsRussiaTimeZone()
            val nativeAdView = bind.nativeAdContainer
            val bannerRoot = bind.bannerLayout
            val rootLayout = bannerRoot.root
            if (isNewUser) {
                rootLayout.isVisible = true
                nativeAdView.isVisible = false
                AdState.listener = this
                val adContainer = bannerRoot.yandexAdContainerView
                // Loads only into an empty container, so an attached banner is not loaded over.
                if (adContainer.childCount == 0) {
                    AdState.loadBanner(act, adContainer)
                }
            } else {
                rootLayout.isVisible = false
                nativeAdView.isVisible = true
                activity?.let { adActivity ->
                    val adBinding = binding
                    if (adBinding != null) {
                        // With native ads switched off the slot is hidden instead of left showing
                        // its loading frame.
                        if (LanguageConfig.nativeBookmarksEnabled) {
                            // nativeLayoutType 0 picks SEVEN_A, 1 picks SEVEN_B and any other
                            // value falls back to SEVEN_A; a null config, which createAdConfig
                            // returns without a binding, skips the load.
                            createAdConfig(
                                adActivity,
                                adActivity.getString(R.string.native_adunit_bookmark),
                                when (LanguageConfig.nativeLayoutType) {
                                    0 -> AdSizeType.SEVEN_A
                                    1 -> AdSizeType.SEVEN_B
                                    else -> AdSizeType.SEVEN_A
                                }
                            )?.let {
                                NativeAdLoader(adActivity).loadNativeAd(
                                    screenType = "new_bookmarks_screen", config = it
                                )
                            }
                        } else {
                            adBinding.nativeAdContainer.isVisible = false
                        }
                    }
                }
            }
        }
    }

    /**
     * Re-sorts both view models so both tabs follow the stored sort type and order, whichever tab
     * is showing.
     */
    override fun refreshCounts() {
        applyConversationFilter()
        applyBookmarkFilter()
    }

    /**
     * Maps the stored sort type and order onto one code for bookmarkViewModel.sort, type × 2 +
     * order: type 0 gives 0 or 1, type 1 gives 2 or 3. Example: type 1, order 0 calls sort(2). Any
     * other type or order leaves the current sort untouched.
     */
    fun applyBookmarkFilter() {
        val group = preferences.getSortType()
        when (group) {
            0 -> {
                when (preferences.getSortOrder()) {
                    0 -> bookmarkViewModel.sort(0)
                    1 -> bookmarkViewModel.sort(1)
                    else -> {}
                }
            }

            1 -> {
                when (preferences.getSortOrder()) {
                    0 -> bookmarkViewModel.sort(2)
                    1 -> bookmarkViewModel.sort(3)
                    else -> {}
                }
            }

            else -> {}
        }
    }


    /**
     * Same mapping as applyBookmarkFilter, applied to conversationViewModel; for example type 0,
     * order 1 calls sort(1).
     */
    fun applyConversationFilter() {
        val group = preferences.getSortType()
        when (group) {
            0 -> {
                when (preferences.getSortOrder()) {
                    0 -> conversationViewModel.sort(0)
                    1 -> conversationViewModel.sort(1)
                    else -> {}
                }
            }

            1 -> {
                when (preferences.getSortOrder()) {
                    0 -> conversationViewModel.sort(2)
                    1 -> conversationViewModel.sort(3)
                    else -> {}
                }
            }

            else -> {}
        }
    }

    // --- Conversation list observer ---
    fun showConversationList() {
        // The local non-null binding is the one handed to the observer below.
        val binding = binding ?: return
        // The progress bar stays visible until something hides it; showLoading is one such place.
        binding.progressBar.isVisible = true
        binding.rvBookmarks.setHasFixedSize(true)

        this.binding?.let {
            it.btnSearch.isEnabled = true
            it.btnSorting.isEnabled = true
            // These selection flags matter beyond looks: select-all and delete read
            // tvConversation.isSelected to pick the adapter and view model.
            it.tvConversation.isSelected = true
            it.tvAllHistory.isSelected = false
        }

        // Started on the IO dispatcher in the view's lifecycle scope, so the coroutine is
        // cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            ObserveBookmarks(this@BookmarksFragment, binding)
        }
    }

    // --- Bookmark list observer ---
    fun showBookmarkList() {
        val binding = binding ?: return
        binding.progressBar.isVisible = true
        binding.rvBookmarks.setHasFixedSize(true)

        this.binding?.let {
            it.btnSearch.isEnabled = true
            it.btnSorting.isEnabled = true
            // Mirror of showConversationList with the flags reversed and ObserveFilteredBookmarks
            // as the observer.
            it.tvConversation.isSelected = false
            it.tvAllHistory.isSelected = true
        }

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            ObserveFilteredBookmarks(this@BookmarksFragment, binding)
        }
    }

    fun handleBack() {
        val binding = binding
        // Acts only while the bookmarks screen is the current destination, so it never navigates
        // up from another one. Order: close search first, then clear any selection, and only then
        // navigate up.
        if (binding != null && isCurrentDestination(R.id.bookmarksFragment)) {
            when {
                binding.searchView.visibility == View.VISIBLE -> {
                    binding.searchView.isVisible = false
                    binding.viewGroups.isVisible = true
                }

                // A selection on either tab counts; both are cleared together and both adapters
                // redrawn so no row stays checked.
                bookmarkViewModel.selectedItems.size > 0 || conversationViewModel.selectedItems.size > 0 -> {
                    bookmarkViewModel.selectedItems.clear()
                    conversationViewModel.selectedItems.clear()
                    binding.selectedToolBar.isVisible = false
                    binding.clHeader.isVisible = true
                    conversationAdapter?.notifyDataSetChanged()
                    bookmarkAdapter?.notifyDataSetChanged()
                }

                else -> {
                    findNavControllerSafe()?.navigateUp()
                }
            }
        }
    }

    // Open the conversation details screen
    override fun onConversationClicked(title: String?, list: ArrayList<TranslationModel>) {
        val bundle = Bundle()
        bundle.putString("conversation_title", title)
        // Cleared before adding so the shared list holds only this conversation's rows, not those
        // of one opened earlier; the title travels in the bundle under conversation_title.
        sharedViewModel.messages.clear()
        sharedViewModel.messages.addAll(list)
        findNavControllerSafe()?.navigate(
            R.id.action_bookmarksFragment_to_conversationDetailFragment, bundle, null
        )
    }

    override fun onConversationChecked(item: CombinedConversation) {
        val binding = binding ?: return
        // Added before the label update, so the count shows the new total.
        bookmarkViewModel.selectedItems.add(item)

        binding.let {
            it.tvSelectedCount.text =
                getString(R.string.selected, bookmarkViewModel.selectedItems.size.toString())
            it.selectedToolBar.isVisible = true
            // isInvisible keeps the header's layout space while the toolbar is shown.
            it.clHeader.isInvisible = true
            // Select-all lights up only when every adapter row is selected, and stays off when
            // there is no adapter. Example: 4 selected of 4 rows gives true, 3 of 4 gives false.
            it.btnSelectAll.isSelected =
                conversationAdapter?.let { adapter -> bookmarkViewModel.selectedItems.size == adapter.itemsCount() } == true
        }
        conversationAdapter?.notifyDataSetChanged()
    }

    override fun onConversationUnchecked(item: CombinedConversation) {
        val binding = binding ?: return
        // Reads the selection size as it stands, without removing item itself; at zero the
        // selection toolbar is swapped back for the header.
        if (bookmarkViewModel.selectedItems.size > 0) {
            binding.let {
                it.tvSelectedCount.text =
                    getString(R.string.selected, bookmarkViewModel.selectedItems.size.toString())
                it.selectedToolBar.isVisible = true
                it.clHeader.isInvisible = true
                it.btnSelectAll.isSelected =
                    conversationAdapter?.let { adapter -> bookmarkViewModel.selectedItems.size == adapter.itemsCount() } == true
            }
        } else {
            binding.selectedToolBar.isVisible = false
            binding.clHeader.isVisible = true
        }
    }

    override fun onBookmarkChecked(model: TranslationModel) {
        val binding = binding ?: return

        // Same as onConversationUnchecked but counted against conversationViewModel and
        // bookmarkAdapter; model is not added here.
        if (conversationViewModel.selectedItems.size > 0) {
            binding.let {
                it.tvSelectedCount.text =
                    getString(R.string.selected, conversationViewModel.selectedItems.size.toString())
                it.selectedToolBar.isVisible = true
                it.clHeader.isInvisible = true
                it.btnSelectAll.isSelected =
                    bookmarkAdapter?.let { adapter -> conversationViewModel.selectedItems.size == adapter.itemsCount() } == true
            }
        } else {
            binding.selectedToolBar.isVisible = false
            binding.clHeader.isVisible = true
        }
    }

    /**
     * Translation models are selected into conversationViewModel, which pairs with
     * bookmarkAdapter (the translations list) in the counts below.
     */
    override fun onModelSelected(model: TranslationModel) {
        val binding = binding ?: return
        conversationViewModel.selectedItems.add(model)

        binding.let {
            it.tvSelectedCount.text =
                getString(R.string.selected, conversationViewModel.selectedItems.size.toString())
            it.selectedToolBar.isVisible = true
            it.clHeader.isInvisible = true
            it.btnSelectAll.isSelected =
                bookmarkAdapter?.let { adapter -> conversationViewModel.selectedItems.size == adapter.itemsCount() } == true
        }
        // Redraws the translations list so the new check mark shows.
        bookmarkAdapter?.notifyDataSetChanged()
    }


    // Open bookmark details
    override fun onBookmarkModelClicked(model: TranslationModel) {
        // Opens the translation dialog only when hosted by MainActivity.
        activity?.let { activity ->
            if (activity is MainActivity) {
                showTranslationDialog(
                    translationModel = model, fragmentName = "bookmarks_fragment"
                )
            }
        }
    }

    override fun onBookmarkFavouriteToggled(item: CombinedConversation) {
        val conversation = item.parentModel
        // A null isFavourite counts as not favourite and becomes true. The local object is flipped
        // for the redraw, and a new entity built from its id, title and time with the new flag is
        // passed to bookmarkViewModel.update.
        if (conversation.isFavourite == true) {
            conversation.isFavourite = false
            bookmarkViewModel.update(
                ConversationEntity(conversation.id, conversation.title, conversation.time, false)
            )
        } else {
            conversation.isFavourite = true
            bookmarkViewModel.update(
                ConversationEntity(conversation.id, conversation.title, conversation.time, true)
            )
        }

        // refresh UI
        bookmarkAdapter?.notifyDataSetChanged()
        // Re-sorts the conversation tab's view model after the change.
        applyBookmarkFilter()
    }

    // --- Dialog bind/bookmark toggle ---
    override fun onBindDialog(dialogBinding: FloatingActivityBinding, model: TranslationModel) {
        (activity as? MainActivity)?.let { ma ->
            if (model.isFavourite == false) {
                // Only an explicit false adds the bookmark; true or null both take the remove
                // branch and end as false.
                ma.logEvent("added_to_bookmarks_new")
                model.isFavourite = true
                dialogBinding.btnBookmark.isSelected = true
                conversationViewModel.update(model)
                showToast(ma.resources.getString(R.string.added_to_bookmarks))
            } else {
                ma.logEvent("removed_from_bookmarks_new")
                model.isFavourite = false
                dialogBinding.btnBookmark.isSelected = false
                conversationViewModel.update(model)
                showToast(ma.resources.getString(R.string.removed_from_bookmarks))
            }
            // Both adapters are redrawn since the model may appear in either list.
            conversationAdapter?.notifyDataSetChanged()
            bookmarkAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * A failed native load hides the whole native slot, loading frame included.
     */
    override fun onAdFailedToLoad() = hideNativeAd()

    /** Empties the search field without submitting it. */
    fun clearSearchQuery() {
        // With submit set to false, onQueryTextSubmit is not called, though the query listener
        // still sees the text change.
        binding?.searchView?.setQuery("", false)
    }

    /** The search field opened: it starts empty. */
    fun onSearchOpened(activity: FragmentActivity) {
        binding?.searchView?.setQuery("", false)
    }

    /** Shows the empty state when the list [items] gives is empty. */
    fun showNoDataIfListEmpty(items: () -> List<*>) {
        // The supplier is called once; an empty result calls showLoading, which hides the list and
        // progress bar and shows viewGroupsPlaceHolder.
        if (items().isEmpty()) showLoading(this)
    }

    /** Opens the sort sheet (BookmarkActionCallback's sort kind). */
    fun showSortingDialog(activity: FragmentActivity) = BookmarkActionCallback(this, activity, 2)()

    /** Show native ad */
    override fun onNativeAdLoaded(nativeAd: NativeAd) {

        // A fresh config is built for the loaded ad with the same layout-type mapping as
        // onViewCreated; without a binding nothing happens, and with native ads switched off the
        // slot is hidden.
        activity?.let { act ->
            binding?.let { c ->
                if (LanguageConfig.nativeBookmarksEnabled) {
                    createAdConfig(
                        act, act.getString(R.string.native_adunit_bookmark),
                        when (LanguageConfig.nativeLayoutType) {
                            0 -> AdSizeType.SEVEN_A
                            1 -> AdSizeType.SEVEN_B
                            else -> AdSizeType.SEVEN_A
                        }
                    )?.let { config ->
                        BindingUtils.showNativeAd(act, nativeAd, config)
                    }
                } else {
                    c.nativeAdContainer.isVisible = false
                }
            }
        }
    }

    /**
     * Ad clicks need no action on this screen.
     */
    override fun onAdClicked() {
    }

    /** Show banner ad */
    override fun onBannerLoaded(bannerAdView: BannerAdView) {
        val binding = binding ?: return

        val container = binding.bannerLayout
        val frameLayout = container.yandexAdContainerView

        // The condition is always false, so the banner is never attached here
        if (frameLayout.childCount == 0 && 1 == 0) {
            frameLayout.isVisible = true

            // --- Hide loading layout ---
            container.shimmerLayout.root.isVisible = false

            // --- Attach banner ad ---
            frameLayout.addView(bannerAdView)

            // --- Update layout params ---
            frameLayout.updateLayoutParams {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }

            AdState.isBannerLoaded = true
        }
    }


    /**
     * Points the config at the nativeAdContainer views and returns null when the view is gone.
     * Color.parseColor throws IllegalArgumentException if LanguageConfig.nativeBorderColor is not
     * a colour string it accepts.
     */
    fun createAdConfig(
        activity: FragmentActivity, unitId: String, sizeType: AdSizeType
    ): NativeAdConfig? {
        val binding = binding ?: return null
        val c = binding.nativeAdContainer
        return NativeAdConfig(
            nativeAdView = c,
            adFrame = c.adFrame,
            loadingAdFrame = c.loadingAdFrame,
            adSizeType = sizeType,
            adUnitId = unitId,

            backgroundColor = ContextCompat.getColor(activity, R.color.white),
            cornerRadius = 20f,
            headlineColor = ContextCompat.getColor(activity, R.color.color_676767),

            bodyColor = ContextCompat.getColor(activity, R.color.color_676767),
            ctaCornerRadius = 0.5f,
            ctaColor = Color.parseColor(LanguageConfig.nativeBorderColor),
            ctaTextColor = ContextCompat.getColor(activity, R.color.color_03DAC5),
        )


    }

    /** Hide banner ad */
    override fun hideBanner() {
        // Does nothing once the view is destroyed.
        binding?.let {
            it.bannerLayout.root.isVisible = false
        }
    }

    /** Hide native ad */
    override fun hideNativeAd() {
        // Does nothing once the view is destroyed.
        binding?.let {
            it.nativeAdContainer.isVisible = false
        }
    }

    companion object {
        const val INITIAL_TAB = 0
        /**
         * Fills a sort dialog's empty-state texts: tab 0 gets the no-bookmarks strings, tab 1 the
         * no-conversations strings, and any other index leaves both texts as they were.
         * tvEmptyTitle receives the heading strings through the local named description.
         */
        fun setEmptyStateText(activity: FragmentActivity, binding: SortDialogBinding, tabIndex: Int) {
            val message = binding.tvEmptyDescription
            val description = binding.tvEmptyTitle
            when (tabIndex) {
                0 -> {
                    description.text = activity.resources.getText(R.string.no_bookmarks_yet)
                    message.text = activity.resources.getText(R.string.save_favorite_translations)
                }

                1 -> {
                    description.text = activity.resources.getText(R.string.no_conversations_yet)
                    message.text = activity.resources.getText(R.string.start_a_conversation)
                }

            }
        }

        /**
         * Turns the screen into its empty state: search and sorting disabled, progress bar and
         * list hidden, placeholder shown. Does nothing without a binding.
         */
        fun showLoading(fragment: BookmarksFragment) {
            val binding = fragment.binding ?: return

            binding.let {
                it.btnSearch.isEnabled = false
                it.btnSorting.isEnabled = false
                it.progressBar.isVisible = false
                it.rvBookmarks.isVisible = false
                it.viewGroupsPlaceHolder.isVisible = true
            }
        }

        /**
         * Mode 0 shows the placeholder and any other value shows the list; both cases hide the
         * selection toolbar and show the header.
         */
        @JvmStatic
        fun updateHeaderForMode(fragment: BookmarksFragment, mode: Int) {
            val binding = fragment.binding ?: return

            val header = binding.clHeader
            val toolbar = binding.selectedToolBar
            val list = binding.rvBookmarks
            val placeholder = binding.viewGroupsPlaceHolder

            if (mode == 0) {
                placeholder.isVisible = true
                list.isVisible = false
                toolbar.isVisible = false
                header.isVisible = true
            } else {
                toolbar.isVisible = false
                header.isVisible = true
                placeholder.isVisible = false
                list.isVisible = true
            }
        }

    }
}
