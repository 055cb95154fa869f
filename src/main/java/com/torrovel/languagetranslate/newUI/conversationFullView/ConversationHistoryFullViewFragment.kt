/*
 * Shows one titled conversation list on its own screen, using entries read from an activity-scoped
 * capture view model each time the view is created, or an empty-state layout when there are none.
 * The adapter is handed this fragment, and the search listener is handed the binding and the
 * fragment, while the list fields stay public. Back presses and the back button share one handler
 * that closes an open search before leaving. The bookmark icon is set from a lookup keyed by the
 * displayed title, and openConversation turns a list entry into a translation dialog.
 */
package com.torrovel.languagetranslate.newUI.conversationFullView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.translation.viewmodel.BookmarkViewModel
import app.capture.CaptureViewModel
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import app.conversation.ui.ConversationViewModel
import app.ui.helpers2.gone
import extensions.setOnSingleClickListener
import app.ui.helpers2.visible
import base.BaseFragment
import app.conversation.history2.ConversationHistoryAdapter
import app.ui.actions.SearchQueryListener
import app.model2.NewConversationModel
import app.model2.TranslationModel
import app.handlers.navigateTo
import app.databinding.ConversationHistoryFullViewBinding

class ConversationHistoryFullViewFragment : BaseFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, which is why most view work goes
     * through binding?.
     */
    private var binding: ConversationHistoryFullViewBinding? = null

    /**
     * Scoped to the activity, so the conversations read here are whatever that shared instance
     * holds; the other two view models live only as long as this fragment.
     */
    private val conversationsViewModel: CaptureViewModel by activityViewModels()
    val historyViewModel: ConversationViewModel by viewModels()
    private val bookmarkViewModel: BookmarkViewModel by viewModels()

    /**
     * Refilled on every onViewCreated; searchResults is never written in this class.
     */
    val conversations = arrayListOf<NewConversationModel>()
    var searchResults: ArrayList<NewConversationModel> = arrayListOf()
    var adapter: ConversationHistoryAdapter? = null

    /** The fade-in the list plays when its rows are replaced (search results). */
    fun getListLayoutAnimation() = LayoutAnimationController(AnimationUtils.loadAnimation(requireContext(), android.R.anim.fade_in))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logEvent("new_conversation_full_view")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ConversationHistoryFullViewBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logScreenView("new_conversation_full_view_fragment")
        // Clearing first keeps rows from doubling when the view is rebuilt but the fragment
        // instance, and this list, survive.
        conversations.clear()
        conversations.addAll(conversationsViewModel.getConversations())
        binding?.apply {
            // A missing argument leaves the title empty, and that empty text is then the key for
            // bookmark toggling and lookup below.
            tvTitle.text = arguments?.getString("conversation_title")
        }

        adapter = ConversationHistoryAdapter(requireActivity(), this)
        binding?.rvConversationHistory?.adapter = adapter
        binding?.apply {
            progressBar.visible()
            rvConversationHistory.setHasFixedSize(true)
            // With zero conversations only noHistoryLayout stays shown; the adapter is attached
            // but gets no list.
            if (conversations.isEmpty()) {
                progressBar.gone()
                rvConversationHistory.gone()
                noHistoryLayout.visible()
            } else {
                progressBar.gone()
                rvConversationHistory.visible()
                noHistoryLayout.gone()
                // The layout animation is set before submitList so the first rows fade in.
                rvConversationHistory.layoutAnimation = LayoutAnimationController(AnimationUtils.loadAnimation(requireContext(), android.R.anim.fade_in))
                adapter?.submitList(conversations)
            }
        }

        // Every listener below needs a MainActivity host; under any other activity the back,
        // search and bookmark buttons do nothing.
        activity?.let { mainActivity ->
            if (mainActivity is MainActivity) {
                binding?.apply {
                    // The system back press and the on-screen back button both run toggleSearch.
                    setOnBackPressed { toggleSearch() }
                    btnBack.setOnSingleClickListener { toggleSearch() }

                    btnBookmarked.setOnSingleClickListener {
                        // The bookmark is keyed by the title as currently displayed.
                        bookmarkViewModel.toggleBookmark(mainActivity, tvTitle.text.toString())
                    }

                    btnSearch.setOnSingleClickListener {
                        searchView.visible()
                        viewGroups.gone()
                    }

                    val searchViewListener =
                        SearchQueryListener(this@apply, this@ConversationHistoryFullViewFragment, 12)
                    searchView.setOnQueryTextListener(searchViewListener)
                }
            }
        }

        binding?.apply {
            // Example: with the title Trip and returned entries titled Work and Trip, one match is
            // enough to pick ic_bookmarked; with no match or an empty result, ic_bookmark is
            // shown.
            bookmarkViewModel.getBookmarks(tvTitle.text.toString()) {
                val isInBookmark = it.any { conversation ->
                    conversation.title == tvTitle.text
                }
                val icon = if (isInBookmark) {
                    R.drawable.ic_bookmarked
                } else R.drawable.ic_bookmark

                btnBookmarked.setImageResource(icon)
            }
        }
    }

    // Closes the open search view first; otherwise leaves this screen
    fun toggleSearch() {
        binding?.apply {
            if (searchView.isVisible) {
                searchView.gone()
                viewGroups.visible()
            } else {
                // With no search open, this navigates to the search destination.
                navigateTo(R.id.conversationSearchFragment)
            }
        }
    }

    fun openConversation(model: NewConversationModel) {
        val activity = activity
        if (activity is MainActivity) {
            // Only the texts and languages carry over; the remaining fields get fixed 0L and false
            // values.
            val conversation = TranslationModel(
                0L,
                model.fromText,
                model.toText,
                model.inputLang,
                model.outputLang,
                false,
                0L
            )
            showTranslationDialog(conversation, "conversation_full_view")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.rvConversationHistory?.adapter = null
        // Dropped after the list lets go of its adapter, so no view reference outlives the view; later binding?. calls
        // then do nothing.
        binding = null
    }
}
