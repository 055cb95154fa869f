/*
 * Shows a bottom-sheet dialog where the user picks several target languages from a full list, with
 * a strip of chosen languages and a search mode. Selections and deselections come back through the
 * listener callbacks. Each one updates the chosen strip, refreshes the full list and rewrites the
 * add button's count from the activity-scoped CaptureViewModel. The list itself arrives from a
 * flow collected on the view's lifecycle scope. Pressing the add button hands the adapter's
 * selected items to the LanvaRoFragment, and dismissing the dialog tells that fragment to reset
 * its selection.
 */
package app.ui.language

import app.ui.language.LanguageSearchListener as SearchQueryListener
import app.ui.actions.BottomSheetHeightListener
import app.model2.CountryModel
import app.language2.LanguageSelectionListener
import app.upgrade.UpgradeDialogFragment
import app.base.BaseBottomSheetDialogFragment
import app.prefs.AppPreferences
import app.capture.CaptureViewModel
import app.ui.adapter.LanguageListAdapter
import app.ui.adapter.LanguageSuggestionAdapter
import app.floating.handlers.beGone
import app.floating.handlers.beVisible
import extensions.track
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.newUI.lanvaRo.LanvaRoFragment
import com.google.android.material.bottomsheet.BottomSheetDialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.databinding.LanguageDialogBinding

@AndroidEntryPoint
class LanguageDialogFragment : BaseBottomSheetDialogFragment(), LanguageSelectionListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the methods read it through a null
     * check instead of holding views after they are destroyed.
     */
    var binding: LanguageDialogBinding? = null
    /**
     * When set, it receives the chosen languages and is reset on dismiss. When null, the add
     * button falls back to the parent fragment cast to LanvaRoFragment.
     */
    var translationFragment: LanvaRoFragment? = null
    /**
     * Assigned only by the flow collector in onViewCreated, so reading it before the first
     * emission throws UninitializedPropertyAccessException.
     */
    lateinit var languageList: ArrayList<CountryModel?>
    lateinit var selectedList: ArrayList<CountryModel?>

    @Inject
    lateinit var appPreferences: AppPreferences

    /**
     * Both adapters are created on first use through requireContext(), so that first use must
     * happen while the fragment is attached. Each gets this fragment as its selection listener and
     * the shared view model.
     */
    val adapter by lazy {
        LanguageListAdapter(requireContext(), this, viewModel)
    }
    val selectedAdapter by lazy {
        LanguageSuggestionAdapter(requireContext(), this, viewModel, "dialog")
    }
    /**
     * Scoped to the activity, so the selected-language lists outlive this dialog and are shared
     * with other fragments of the same activity.
     */
    val viewModel: CaptureViewModel by activityViewModels()

    // Closes the search mode if it is open, otherwise dismisses the dialog.
    fun handleBack() {
        val binding = binding ?: return
        // Search mode is detected by the search group's visibility, not by a separate flag.
        if (binding.viewGroupsSearch.visibility == View.VISIBLE) {
            binding.viewGroupsSearch.beGone()
            binding.viewGroups.beVisible()
            binding.noLanguageLayout.beGone()
            // The false flag clears the text without submitting it as a query.
            binding.searchView.setQuery("", false)
        } else {
            dismiss()
        }
    }

    override fun onLanguageDeselected(
        position: Int,
        item: CountryModel
    ) {
        // The false flag is the counterpart of the true passed for the same item in
        // onLanguageSelected. The button count then comes from the view model rather than the
        // adapter.
        selectedAdapter.submitNewItem(item, false)
        adapter.notifyDataSetChanged()
        binding?.btnAddLanguages?.setText(
            requireActivity().resources.getString(
                R.string.txt_add_languages,
                viewModel.selectedLanguages().size.toString()
            )
        )
    }

    override fun onLanguageSelected(
        position: Int,
        item: CountryModel
    ) {
        // Returns early if the fragment is detached or its view is gone, so late adapter callbacks
        // change nothing.
        val activity = activity ?: return
        val binding = binding ?: return
        val button: AppCompatButton = binding.btnAddLanguages
        val recyclerView: RecyclerView = binding.rvLanguages

        // The selection limit in the branches below is not enforced while this is true.
        if (true) {
            adapter.notifyDataSetChanged()
            // Scrolls the full list to the tapped item's position so it stays in view after the
            // refresh.
            recyclerView.smoothScrollToPosition(position)
            selectedAdapter.submitNewItem(item, true)
            button.text = activity.resources.getString(
                R.string.txt_add_languages,
                viewModel.selectedLanguages().size.toString()
            )
        } else if (viewModel.selectedLanguages().size < 3) {
            adapter.notifyDataSetChanged()
            recyclerView.smoothScrollToPosition(position)
            selectedAdapter.submitNewItem(item, true)
            button.text = activity.resources.getString(
                R.string.txt_add_languages,
                viewModel.selectedLanguages().size.toString()
            )
        } else {
            viewModel.limitReached = true
            viewModel.selectedItems().removeAt(viewModel.selectedItems().lastIndex)
            viewModel.selectedLanguages().removeAt(viewModel.selectedLanguages().lastIndex)
            UpgradeDialogFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("come_from_multi_translation", true)
                }
                show(activity.supportFragmentManager, tag)
            }
            viewModel.pendingLanguage = item
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = LanguageDialogBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val fragment = translationFragment
        if (fragment != null) {
            // Runs in the other fragment's view lifecycle scope, so the reset can outlive this
            // dialog. Reading viewLifecycleOwner throws IllegalStateException if that fragment has
            // no view at this moment.
            fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                fragment.resetLanguageSelected()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setOnShowListener(BottomSheetHeightListener(this, 2))
        // The collector is tied to this view's lifecycle, so it stops when the view is destroyed.
        // Each emission replaces languageList and the adapter's contents.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            FloatingViewAction.observeLanguagesList.collect { items ->
                languageList = items
                adapter.updateList(items)
            }
        }
        // The program's loader fills the list (less the source language) and attaches the adapters.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { LanguageListLoader(this@LanguageDialogFragment).load() }
        // If either value is missing, none of the click or query listeners below are attached.
        val activity = activity ?: return
        val binding = binding ?: return
        binding.btnAddLanguages.track(activity, "multi_dialog_add_selected_languages") {
            // The languages go to the screen that opened the dialog. With no selection
            // the dialog just closes.
            if (adapter.getSelectedItems().isNotEmpty()) {
                (translationFragment ?: requireParentFragment() as LanvaRoFragment)
                    .updateLanguage(adapter.getSelectedItems())
            }
            dismiss()
        }
        // The back arrow and the cross share handleBack, so either one leaves search mode first
        // and closes the dialog only on a second press.
        binding.backArrowBtn.track(activity, "multi_dialog_back_arrow") { handleBack() }
        binding.btnCross.track(activity, "multi_dialog_btn_cross") { handleBack() }
        // This is the reverse of handleBack. Setting isIconified to false expands the SearchView,
        // and requestFocus moves input into it.
        binding.btnSearch.track(activity, "multi_dialog_btn_search") {
            binding.run {
                viewGroupsSearch.beVisible()
                viewGroups.beGone()
                searchView.isIconified = false
                searchView.requestFocus()
            }
        }
        // The listener is given the list adapter. Its callback flag decides the empty state: true
        // hides the no-language layout and false shows it.
        binding.searchView.setOnQueryTextListener(SearchQueryListener(
            adapter,
            onSearch = {
                if (it) {
                    binding.noLanguageLayout.beGone()
                } else {
                    binding.noLanguageLayout.beVisible()
                }
            }
        ))
    }
}
