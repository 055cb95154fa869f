/*
 * Shows two history lists in one RecyclerView, switched by the tvAllHistory and tvConversation
 * tabs: one loads through RecentStateCollector and the other through HistoryStateCollector, each
 * launched on the IO dispatcher in the view lifecycle scope. Selection state lives in two
 * fragment-scoped view models: TranslationModel rows in conversationHistoryViewModel.items and
 * CombinedConversation rows in textHistoryViewModel.selectedItems. Every select, select-all,
 * delete and back-press path reads those lists to update the count text, the selection toolbar and
 * the header. Select-all and delete pick their list by comparing recentRv's adapter with
 * conversationAdapter by identity. The binding exists only from onCreateView to onDestroyView, so
 * handlers return early while it is null, and both selections are cleared when the view goes away.
 */
package com.torrovel.languagetranslate.newUI.history.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import ads3.InterstitialAdManager
import app.handlers.isCurrentDestination
import app.handlers.navigateTo
import app.ads.manager.TimeZoneChecker
import app.capture.CaptureViewModel
import consent.ConsentHelper
import app.databinding.FloatingActivityBinding
import app.floating.handlers.trackClick
import app.history.adapter.HistoryAdapter
import app.history.adapter.HistoryAdapter2
import app.history.hilt.AdCallbackLambda
import app.history.hilt.HistoryActionLambda
import app.history.hilt.HistoryFragmentHiltBase
import app.history.hilt.HistoryStateCollector
import app.history.hilt.RecentStateCollector
import app.history.listener.CheckedChangeListener
import app.history.listener.HistoryListener
import app.model2.CombinedConversation
import app.model2.ParentConversationModel
import app.model2.TranslationModel
import app.translation.viewmodel.BookmarkViewModel
import app.translation.viewmodel.HistoryViewModel
import app.ui.actions.SearchQueryListener
import v4.BookmarkStore
import app.conversation.ui.ConversationViewModel
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.databinding.FragmentNewHistoryBinding
import app.databinding.SortDialogBinding

/**
 * Receives row callbacks as CheckedChangeListener and HistoryListener. The tabs, buttons and back
 * handling are wired in onViewCreated only when the host activity is MainActivity.
 */
class NewHistoryFragment : HistoryFragmentHiltBase(), CheckedChangeListener, HistoryListener {

    var selectionEnabled = false
    var conversationAdapter: HistoryAdapter2? = null
    var textAdapter: HistoryAdapter? = null
    var binding: FragmentNewHistoryBinding? = null
    val pendingItems by lazy { ArrayList<Any>() }
    /**
     * tempItems and cachedItems steer select-all on the TranslationModel list: when both are
     * non-empty, tempItems becomes the selection in place of the adapter's rows.
     */
    var tempItems = ArrayList<TranslationModel>()
    val pendingTexts by lazy { ArrayList<Any>() }
    var cachedItems = ArrayList<CombinedConversation>()

    /**
     * Fragment-scoped; its items list is the current TranslationModel selection, and it also runs
     * delete and sort for that list.
     */
    val conversationHistoryViewModel: HistoryViewModel by viewModels()

    /**
     * Activity-scoped, so the capturedItems that openConversation fills are still held after
     * navigating to the next destination.
     */
    val shareViewModel: CaptureViewModel by activityViewModels()

    val favoriteViewModel: BookmarkStore by viewModels()

    /**
     * Holds selectedItems, the CombinedConversation selection, and runs the delete and sort for
     * that list.
     */
    val textHistoryViewModel: BookmarkViewModel by viewModels()

    /**
     * Receives the rebuilt parent model each time a conversation is pinned or unpinned.
     */
    val pinViewModel: ConversationViewModel by viewModels()

    companion object {
        // Tab code 0. setEmptyStateText also handles 1, while updateListVisibility treats every
        // value other than 0 the same way.
        const val DEFAULT_TYPE = 0

        // Fills the title and subtitle of a SortDialogBinding from string resources for tab 0 or
        // 1; any other tabType leaves both texts unchanged.
        @JvmStatic
        fun setEmptyStateText(context: FragmentActivity, binding: SortDialogBinding, tabType: Int) {
            val subtitle = binding.secondaryText
            val title = binding.primaryText
            when (tabType) {
                DEFAULT_TYPE -> {
                    title.text = context.resources.getText(R.string.all_recent_speech_to_text)
                    subtitle.text = context.resources.getText(R.string.select_audio_to_view_history)
                }

                1 -> {
                    title.text = context.resources.getText(R.string.all_recent_text_to_speech)
                    subtitle.text = context.resources.getText(R.string.select_text_to_view_history)
                }
            }
        }

        // Used when there is nothing to list. It disables search and sort and replaces the spinner
        // and list with the empty layout; showConversationTab and showTextTab enable both buttons
        // again.
        @JvmStatic
        fun showEmptyState(host: NewHistoryFragment) {
            val binding = host.binding ?: return
            binding.btnSearch.isEnabled = false
            binding.btnSorting.isEnabled = false
            binding.progressBar.visibility = View.GONE
            binding.recentRv.visibility = View.GONE
            binding.noHistoryLayout.visibility = View.VISIBLE
        }

        // DEFAULT_TYPE shows the empty layout in place of the list; any other tabType shows the
        // list. Both cases hide the selection toolbar and show the header, without clearing the
        // selections themselves.
        @JvmStatic
        fun updateListVisibility(host: NewHistoryFragment, tabType: Int) {
            val binding = host.binding ?: return
            val headerLayout = binding.clHeader
            val footerToolbar = binding.selectedToolBar
            val recyclerView = binding.recentRv
            val emptyLayout = binding.noHistoryLayout

            if (tabType == DEFAULT_TYPE) {
                emptyLayout.visibility = View.VISIBLE
                recyclerView.visibility = View.GONE
                footerToolbar.visibility = View.GONE
                headerLayout.visibility = View.VISIBLE
            } else {
                emptyLayout.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
                footerToolbar.visibility = View.GONE
                headerLayout.visibility = View.VISIBLE
            }
        }

    }

    /** The animation the lists play as their rows appear. */
    val layoutAnimation: LayoutAnimationController
        get() = AnimationUtils.loadLayoutAnimation(requireContext(), R.anim.layout_animation_from_bottom)

    /**
     * The binding is kept in a field so handlers and the companion helpers can reach the views;
     * onDestroyView sets it back to null.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentNewHistoryBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen("new_history")
    }

    /**
     * Adds a row to the selection once; a call for an item already selected changes nothing. The
     * count text follows the list size, and select-all turns on when every adapter row is
     * selected, e.g. the fifth pick out of five rows. This path only turns select-all on;
     * onConversationSelectionChanged can also turn it off.
     */
    override fun onConversationSelected(item: TranslationModel) {
        binding?.let { nonNullBinding ->
            if (!conversationHistoryViewModel.items.contains(item)) {
                conversationHistoryViewModel.items.add(item)

                val count = conversationHistoryViewModel.items.size
                nonNullBinding.bodyText.text = getString(R.string.selected_count, count.toString())

                nonNullBinding.selectedToolBar.visibility = View.VISIBLE
                nonNullBinding.clHeader.visibility = View.INVISIBLE

                conversationAdapter?.let { adapter ->
                    if (conversationHistoryViewModel.items.size == adapter.itemCount()) {
                        nonNullBinding.btnSelectAll.isSelected = true
                    }
                }

                // Full rebind, so every row is redrawn against the updated selection.
                conversationAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * A tap opens the translation dialog only when the host is MainActivity.
     */
    override fun onConversationClicked(item: TranslationModel) {
        activity?.let {
            if (it is MainActivity) {
                showTranslationDialog(item, "history_fragment")
            }
        }
    }


    /**
     * Same flow as onConversationSelected, applied to the CombinedConversation selection and
     * textAdapter.
     */
    override fun onTextItemSelected(model: CombinedConversation) {
        binding?.let { activeBinding ->
            val alreadySelected = textHistoryViewModel.selectedItems.contains(model)
            if (!alreadySelected) {

                textHistoryViewModel.selectedItems.add(model)
                activeBinding.bodyText.text =
                    getString(R.string.selected_count, textHistoryViewModel.selectedItems.size.toString())

                activeBinding.selectedToolBar.visibility = View.VISIBLE
                activeBinding.clHeader.visibility = View.INVISIBLE

                textAdapter?.let { textAdapter ->
                    if (textHistoryViewModel.selectedItems.size == textAdapter.itemCount()) {
                        activeBinding.btnSelectAll.isSelected = true
                    }
                }

                textAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Rebuilds the toolbar from the selection size alone; the item argument is not read. Unlike
     * the select path, it sets select-all both ways, e.g. 4 of 5 rows clears it. An empty
     * selection hides the toolbar and restores the header.
     */
    override fun onConversationSelectionChanged(item: TranslationModel) {
        val activeBinding = binding ?: return
        if (conversationHistoryViewModel.items.size > 0) {
            val count = conversationHistoryViewModel.items.size
            activeBinding.bodyText.text = getString(R.string.selected_count, count.toString())

            activeBinding.selectedToolBar.visibility = View.VISIBLE
            activeBinding.clHeader.visibility = View.INVISIBLE

            val adapter = conversationAdapter
            val isSelected = adapter != null && conversationHistoryViewModel.items.size == adapter.itemCount()
            activeBinding.btnSelectAll.isSelected = isSelected

        } else {
            activeBinding.selectedToolBar.visibility = View.GONE
            activeBinding.clHeader.visibility = View.VISIBLE
        }
    }

    /**
     * The fragment_type argument picks the first tab: "conversation" or "text" applies that tab's
     * sort and loads it. Any other value, or no argument, loads no tab here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logScreenView("new_history_fragment")
        val fragmentType = arguments?.getString("fragment_type")

        activity?.let {
            if (it is MainActivity && binding != null) {
                if (fragmentType == "conversation") {
                    applyConversationSort()
                    showConversationTab()
                } else if (fragmentType == "text") {
                    applyTextSort()
                    showTextTab()
                }
            }
        }

        // All handlers below are registered only when the host is MainActivity and the binding
        // exists.
        activity?.let { hostActivity ->
            if (hostActivity !is MainActivity) return@let
            binding?.let { activeBinding ->

                setBackPressedHandler {
                    handleBackPress(hostActivity)
                }

                activeBinding.btnBack.trackClick(hostActivity, "new_history_back_clicked") {
                    handleBackPress(hostActivity)
                }

                // Each tab click closes a visible search before loading its list.
                activeBinding.tvAllHistory.trackClick(hostActivity, "new_history_all_clicked") {
                    activeBinding.searchView.visibility = View.GONE
                    activeBinding.viewGroups.visibility = View.VISIBLE
                    showTextTab()
                }

                activeBinding.tvConversation.trackClick(hostActivity, "new_history_conversation_clicked") {
                    activeBinding.searchView.visibility = View.GONE
                    activeBinding.viewGroups.visibility = View.VISIBLE
                    showConversationTab()
                }

                activeBinding.btnSearch.trackClick(hostActivity, "new_history_search_clicked") {
                    activeBinding.viewGroups.visibility = View.GONE
                    activeBinding.searchView.visibility = View.VISIBLE

                    activeBinding.tvConversation.isSelected = false
                    activeBinding.tvAllHistory.isSelected = false
                    // Entering search deselects both tabs. Select-all and delete act on the list
                    // shown (the translations, unless the conversations were asked for).
                    updateListVisibility(this, DEFAULT_TYPE)
                }

                activeBinding.searchView.setOnQueryTextListener(SearchQueryListener(activeBinding, this, 1))

                // Clears the query without submitting it, then returns to the text tab.
                // updateListVisibility then shows the empty layout in place of the list and hides
                // the toolbar.
                activeBinding.btnCross.trackClick(hostActivity, "new_history_cross_clicked") {
                    activeBinding.searchView.setQuery("", false)
                    activeBinding.searchView.visibility = View.GONE
                    activeBinding.viewGroups.visibility = View.VISIBLE
                    showTextTab()
                    updateListVisibility(this, DEFAULT_TYPE)
                }

                // The selection to fill is chosen by the adapter currently on recentRv, not by the
                // tab flags.
                activeBinding.btnSelectAll.trackClick(hostActivity, "new_history_select_all_clicked") {
                    activeBinding.selectedToolBar.visibility = View.VISIBLE
                    activeBinding.clHeader.visibility = View.INVISIBLE
                    val isConversationTab = activeBinding.recentRv.adapter === conversationAdapter
                    if (isConversationTab) {
                        val items = ArrayList<TranslationModel>()
                        // The old selection is cleared first, so select-all replaces it rather
                        // than adding to it.
                        conversationHistoryViewModel.items.clear()
                        // Three cases. If both cached lists are non-empty, tempItems is selected.
                        // If cachedItems is non-empty and tempItems is empty, the selection stays
                        // empty and the empty state is shown. Otherwise every non-null adapter row
                        // is copied, e.g. 3 rows give a count of 3.
                        if (cachedItems.isNotEmpty() && tempItems.isNotEmpty()) {

                            conversationHistoryViewModel.items.addAll(tempItems)
                        } else if (cachedItems.isNotEmpty() && tempItems.isEmpty()) {
                            showEmptyState(this)

                        } else {
                            for (i in 0 until (conversationAdapter?.itemCount() ?: 0)) {
                                val item = conversationAdapter?.getItem(i)
                                item?.let { nonNull -> items.add(nonNull) }
                            }
                            conversationHistoryViewModel.items.addAll(items)
                        }
                        conversationAdapter?.notifyDataSetChanged()

                        activeBinding.bodyText.text = getString(R.string.selected_count, conversationHistoryViewModel.items.size.toString())
                    } else {
                        // Copies each non-null row of textAdapter; with no adapter the loop runs
                        // zero times and the selection ends empty.
                        val items = ArrayList<CombinedConversation>()
                        for (i in 0 until (textAdapter?.itemCount() ?: 0)) {
                            if (textAdapter?.getItem(i) != null) {
                                items.add(textAdapter?.getItem(i)!!)
                            }
                        }
                        textHistoryViewModel.selectedItems.clear()
                        textHistoryViewModel.selectedItems.addAll(items)
                        textAdapter?.notifyDataSetChanged()
                        activeBinding.bodyText.text = getString(R.string.selected_count, textHistoryViewModel.selectedItems.size.toString())
                    }
                    // Set after either branch, including the case that selected nothing.
                    activeBinding.btnSelectAll.isSelected = true
                }

                // Delete acts on the list whose adapter is on recentRv; with nothing selected it
                // only closes the selection toolbar.
                activeBinding.btnDelete.trackClick(hostActivity, "new_history_delete_clicked") {
                    val isConversationTab = activeBinding.recentRv.adapter === conversationAdapter
                    if (isConversationTab) {
                        if (conversationHistoryViewModel.items.isNotEmpty()) {
                            conversationHistoryViewModel.deleteTranslation()
                        } else {
                            binding?.let {
                                it.selectedToolBar.visibility = View.GONE
                                it.clHeader.visibility = View.VISIBLE
                            }
                        }
                    } else {
                        if (textHistoryViewModel.selectedItems.isNotEmpty()) {
                            textHistoryViewModel.deleteTextHistoryItem()
                        } else {
                            binding?.let {
                                it.selectedToolBar.visibility = View.GONE
                                it.clHeader.visibility = View.VISIBLE
                            }
                        }
                    }
                }

                // Opens the sort sheet, then stores the re-sort callback; each click replaces the
                // one stored before. When the callback runs, it reads tvConversation's selected
                // flag at that moment to choose between the two sort methods.
                activeBinding.btnSorting.trackClick(hostActivity, "new_history_sorting_clicked") {
                    actionSheet()
                    registerSortCallback {
                        val isConversationTab = activeBinding.tvConversation.isSelected
                        if (isConversationTab) {
                            applyConversationSort()
                        } else {
                            applyTextSort()
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds at most one callback; onSortApplied runs it and does nothing while none is registered.
     */
    private var sortCallback: (() -> Unit)? = null

    /** The sort settings the sort sheet shows and changes. */
    val sortPreferences get() = preferences

    /** Opens the sort sheet (HistoryActionLambda's sort kind). */
    fun actionSheet() {
        val activity = activity ?: return
        HistoryActionLambda(this, activity, 4)()
    }

    /** [callback] re-sorts the shown tab once the sort sheet applies a choice. */
    fun registerSortCallback(callback: () -> Unit) {
        sortCallback = callback
    }

    /**
     * Runs the callback stored by the latest registerSortCallback, if there is one.
     */
    fun onSortApplied() {
        sortCallback?.invoke()
    }

    // Closes the search or clears the selection first; otherwise runs the ad or consent flow.
    fun handleBackPress(activity: MainActivity) {
        // Nothing happens unless the current navigation destination is mainHistoryFragment.
        if (isCurrentDestination(R.id.mainHistoryFragment)) {
            val activeBinding = binding ?: return

            if (activeBinding.searchView.visibility == View.VISIBLE) {
                activeBinding.searchView.visibility = View.GONE
                activeBinding.viewGroups.visibility = View.VISIBLE
                showTextTab()
            } else if (textHistoryViewModel.selectedItems.size <= 0 && conversationHistoryViewModel.items.size <= 0) {
                if (!TimeZoneChecker.containsRussiaTimeZone()) {
                    InterstitialAdManager.showAd(
                        activity,
                        screenName = "new_history",
                        dismissCallback = AdCallbackLambda(this, 0)
                    )
                } else {
                    ConsentHelper.showConsent(activity, false, AdCallbackLambda(this, 1))
                }
            } else {
                // Both selections are cleared together, whichever list is shown, and both adapters
                // rebind.
                textHistoryViewModel.selectedItems.clear()
                conversationHistoryViewModel.items.clear()
                activeBinding.selectedToolBar.visibility = View.GONE
                conversationAdapter?.notifyDataSetChanged()
                textAdapter?.notifyDataSetChanged()
                activeBinding.clHeader.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Maps the stored sort type and order to one applySort code on textHistoryViewModel. Type 0
     * gives 0 or 1 and type 1 gives 2 or 3, depending on the order; e.g. type 1 with order 1 gives
     * 3. Any other type or order applies nothing.
     */
    fun applyConversationSort() {
        val sortType = sortSettings().getSortType()
        val sortOrder = sortSettings().getSortOrder()
        when (sortType) {
            0 -> when (sortOrder) {
                0 -> textHistoryViewModel.applySort(0)
                1 -> textHistoryViewModel.applySort(1)
            }

            1 -> when (sortOrder) {
                0 -> textHistoryViewModel.applySort(2)
                1 -> textHistoryViewModel.applySort(3)
            }
        }
    }

    /**
     * Same type-and-order mapping, applied to conversationHistoryViewModel.
     */
    fun applyTextSort() {
        val sortType = sortSettings().getSortType()
        val sortOrder = sortSettings().getSortOrder()
        when (sortType) {
            0 -> when (sortOrder) {
                0 -> conversationHistoryViewModel.applySort(0)
                1 -> conversationHistoryViewModel.applySort(1)
            }

            1 -> when (sortOrder) {
                0 -> conversationHistoryViewModel.applySort(2)
                1 -> conversationHistoryViewModel.applySort(3)
            }
        }
    }

    override fun onPause() {
        // pendingItems is emptied each time the fragment pauses.
        if (pendingItems.isNotEmpty()) {
            pendingItems.clear()
        }
        super.onPause()
    }


    /**
     * Enables search and sort again after showEmptyState and marks the conversation tab, whose
     * selected flag the sort callback reads. The collector runs on the IO dispatcher in the view
     * lifecycle scope, so it is cancelled together with the view.
     */
    fun showConversationTab() {
        val activeContext = activity ?: return
        val activeBinding = binding ?: return
        activeBinding.progressBar.visibility = View.VISIBLE
        activeBinding.recentRv.setHasFixedSize(true)
        activeBinding.btnSearch.isEnabled = true
        activeBinding.btnSorting.isEnabled = true
        activeBinding.tvConversation.isSelected = true
        activeBinding.tvAllHistory.isSelected = false
        viewLifecycleOwner.lifecycleScope.launch(
            Dispatchers.IO,
            block = HistoryStateCollector(this@NewHistoryFragment, activeBinding, activeContext)
        )


    }

    /**
     * Mirror of showConversationTab for the other tab, which loads through RecentStateCollector.
     */
    fun showTextTab() {
        val activeContext = activity ?: return
        val activeBinding = binding ?: return
        activeBinding.progressBar.visibility = View.VISIBLE
        activeBinding.recentRv.setHasFixedSize(true)
        activeBinding.btnSearch.isEnabled = true
        activeBinding.btnSorting.isEnabled = true
        activeBinding.tvConversation.isSelected = false
        activeBinding.tvAllHistory.isSelected = true

        viewLifecycleOwner.lifecycleScope.launch(
            Dispatchers.IO,
            block = RecentStateCollector(this@NewHistoryFragment, activeBinding, activeContext)
        )

    }

    /**
     * Toggles the item's favourite flag in place and on the dialog's toggle, stores the item
     * through favoriteViewModel and shows a toast. Only an explicit false becomes true; any other
     * value is cleared to false. Both adapters rebind afterwards.
     */
    override fun onBindDialog(dialogBinding: FloatingActivityBinding, item: TranslationModel) {
        if (item.isFavourite == false) {
            item.isFavourite = true
            dialogBinding.favouriteToggle.isSelected = true
            favoriteViewModel.update(item)
            activity?.let { showToast(it.resources.getString(R.string.add_to_favourite_text)) }

        } else {
            item.isFavourite = false
            dialogBinding.favouriteToggle.isSelected = false
            favoriteViewModel.update(item)
            activity?.let { showToast(it.resources.getString(R.string.remove_from_favourite_text)) }
        }

        conversationAdapter?.notifyDataSetChanged()
        textAdapter?.notifyDataSetChanged()
    }

    /**
     * Flips the parent's pin flag in place and sends a newly built ParentConversationModel with
     * the same id, title and time plus the new flag to pinViewModel. Any value other than true
     * counts as unpinned, so it becomes true. Only textAdapter rebinds.
     */
    override fun onPinToggled(item: CombinedConversation) {
        val parent = item.parentModel
        if (parent.isFavourite == true) {
            parent.isFavourite = false
            pinViewModel.update(ParentConversationModel(parent.id, parent.title, parent.time, false))
        } else {
            parent.isFavourite = true
            pinViewModel.update(ParentConversationModel(parent.id, parent.title, parent.time, true))

        }

        textAdapter?.notifyDataSetChanged()

    }

    /**
     * The rows travel through the activity-scoped shareViewModel, replacing any earlier capture,
     * while only the title goes into the navigation arguments.
     */
    override fun openConversation(title: String?, items: ArrayList<Any>) {
        val args = Bundle()
        args.putString("conversation_title", title)
        shareViewModel.capturedItems.clear()
        shareViewModel.capturedItems.addAll(items)
        navigateTo(R.id.mainHistoryFragment, R.id.action_mainHistoryFragment_to_fragmentChatTextHistory, args)
    }

    /**
     * Same recount as onConversationSelectionChanged, applied to the CombinedConversation
     * selection; the model argument is not read.
     */
    override fun onTextSelectionChanged(model: CombinedConversation) {
        binding?.let { activeBinding ->
            val size = textHistoryViewModel.selectedItems.size
            if (size > 0) {
                activeBinding.bodyText.text = getString(R.string.selected_count, textHistoryViewModel.selectedItems.size.toString())

                activeBinding.selectedToolBar.visibility = View.VISIBLE
                activeBinding.clHeader.visibility = View.INVISIBLE

                val adapter = textAdapter
                activeBinding.btnSelectAll.isSelected =
                    adapter != null && textHistoryViewModel.selectedItems.size == adapter.itemCount()
            } else {
                activeBinding.selectedToolBar.visibility = View.GONE
                activeBinding.clHeader.visibility = View.VISIBLE
            }
        }
    }


    /**
     * The fragment-scoped selections outlive the view, so they are emptied here and a recreated
     * view starts with nothing selected. Speech is stopped, and the binding is released last.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        conversationHistoryViewModel.items.clear()
        textHistoryViewModel.selectedItems.clear()
        stopSpeaking()
        binding = null
    }

    /**
     * Empties both selections again when the fragment itself is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        conversationHistoryViewModel.items.clear()
        textHistoryViewModel.selectedItems.clear()
    }

}
