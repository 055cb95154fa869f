/*
 * A dialog lists the available languages, except the app's current one, lets the user filter them
 * by typing, and shows the chosen languages in a second list. The chosen languages live in the
 * list of the activity-scoped LanguageViewModel. The adapters receive this fragment as their
 * LanguageSelectionListener and call back into onLanguageAdded and onLanguageRemoved, which
 * refresh both lists and the add button. The add button finishes collection and dismisses the
 * dialog, while the cross button only dismisses it. The view model is saved each time the view is
 * destroyed.
 */
package app.language2

import app.ui.list.AllLanguagesAdapter
import app.ui.list.SelectedLanguagesAdapter
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import app.language3.LanguageConfig
import app.model2.CountryModel
import extensions.clickWithDebounce
import kotlinx.coroutines.launch
import app.prefs.AppPreferences
import app.languageselection.LanguageViewModel
import app.databinding.LanguageBottomSheetBinding
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.common.app.MyApplication

class LanguageBottomSheetDialogFragment : DialogFragment(),
    LanguageSelectionListener {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws with a null
     * pointer outside that window.
     */
    private var _binding: LanguageBottomSheetBinding? = null
    private var appPref: AppPreferences? = null
    /**
     * Filled in onViewCreated; it is the base that every search filters, so reading it earlier
     * throws.
     */
    lateinit var list: ArrayList<CountryModel>
    /** The languages the last search matched (SearchTextWatcher kind 1). */
    var filteredList = ArrayList<CountryModel>()
    private val binding get() = _binding!!

    /**
     * Created on first access, which needs the fragment attached because of requireContext. The
     * same instance is then kept for the fragment's lifetime, even if the view is recreated.
     */
    private val selectedLanguagesAdapter by lazy {
        SelectedLanguagesAdapter(requireContext(), this, viewModel, "dialog")
    }
    val adapterAllLanguages by lazy {
        AllLanguagesAdapter(requireContext(), this, viewModel)
    }
    /**
     * Shared with the host activity, so selections outlive this dialog and are visible to other
     * screens of that activity.
     */
    val viewModel: LanguageViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = LanguageBottomSheetBinding.inflate(inflater, container, false)



        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Saving runs in the activity-scoped view model's scope, which outlives this dialog.
        viewModel.viewModelScope.launch {
            viewModel.save()
        }
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        appPref = MyApplication.getInstance().appComponent.preferencesProvider.get()

        //filling all language data

        list = ArrayList()

        // Copies into a new ArrayList, so the removal below leaves
        // LanguageConfig.extendedLanguages untouched. The stored language position indexes that
        // array; if no entry matches its id, find yields null and remove(null) changes nothing.
        for (i in LanguageConfig.extendedLanguages.indices){
            list.add(LanguageConfig.extendedLanguages[i])
        }

        // the app's current language is not offered again
        list.remove(list.find { it.id == LanguageConfig.extendedLanguages[appPref?.getLanguagePosition()!!].id })


        // The full list is shown until the user types a query.
        binding.sourceDeck.setAdapter(adapterAllLanguages)
        adapterAllLanguages.updateList(list)

        // Makes the dialog span the screen width while its height follows the content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog?.window?.let { window ->
            window.attributes
        }

        // With no selection the button is disabled and shows the bare label. With selections it is
        // enabled and the label carries the count, so three selections read as the label plus "
        // (3)".
        if (viewModel.list.size == 0) {
            binding.btnAddLanguages.text =
                requireActivity().resources.getString(R.string.str_add_this_language)
            binding.btnAddLanguages.backgroundTintList =
                ColorStateList.valueOf(requireActivity().resources.getColor(R.color.simple_color))
            binding.btnAddLanguages.isEnabled = false

        } else {
            binding.btnAddLanguages.backgroundTintList =
                ColorStateList.valueOf(requireActivity().resources.getColor(R.color.primary_purple))
            binding.btnAddLanguages.text =
                requireActivity().resources.getString(R.string.str_add_this_language) +
                        " (" + viewModel.list.size + ")"
            binding.btnAddLanguages.isEnabled = true
        }

        // Hands the dismiss on to the fragment's own handling, which removes the dialog fragment.
        dialog?.setOnDismissListener {
            onDismiss(it)
        }
        binding.rvSelectedLanguage.adapter = selectedLanguagesAdapter

        // The selected-languages row is hidden while nothing is chosen; onLanguageAdded shows it
        // again.
        if (viewModel.list.size == 0) {
            binding.rvSelectedLanguage.visibility = View.GONE

        } else {
            binding.rvSelectedLanguage.adapter = selectedLanguagesAdapter
            selectedLanguagesAdapter.updateList(viewModel.list)

            binding.rvSelectedLanguage.visibility = View.VISIBLE
        }

        // Click and search listeners are attached only while the fragment has an activity, which
        // clickWithDebounce takes as its first argument.
        activity?.let { act ->
            binding.btnAddLanguages.clickWithDebounce(
                act,
                "dialog_add_selected_languages",
                doAction = DialogActions(this, 2),
            )
            binding.btnCross.clickWithDebounce(act, "dialog_btn_cross", doAction = DialogActions(this, 3))

            // Tapping the search icon moves focus into the text field; typing there then drives
            // the filter below.
            binding.ivSearch.clickWithDebounce(act, "", doAction = {
                if (!binding.txtSearch.isFocused) {
                    binding.txtSearch.requestFocus()
                }
            })

            binding.txtSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun afterTextChanged(s: Editable?) {
                    // A blank or whitespace-only query restores the full list. Otherwise a
                    // language matches when its name contains the query ignoring case; for
                    // example, "SPAN" would match a name "Spanish".
                    if (s.isNullOrBlank()) {

                        adapterAllLanguages.updateList(list)
                    } else {
                        val filterText = s.toString()
                        val filterList: List<CountryModel> = list.filter {
                            it.name.contentEquals(
                                filterText, ignoreCase = true
                            ) == true || it.name.contains(
                                filterText, ignoreCase = true
                            ) == true
                        }
                        adapterAllLanguages.updateList(filterList)
                    }


                }
            })

            binding.txtSearch.setOnFocusChangeListener { v, hasFocus ->

            }


        }

    }

    /**
     * The count in the label comes from viewModel.list, so it is right only if the caller added
     * the item there before calling. The position argument is not used.
     */
    override fun onLanguageAdded(position: Int, item: CountryModel) {

        // Redraws every row of the all-languages list, since its index is not passed on.
        adapterAllLanguages.notifyDataSetChanged()

        binding.rvSelectedLanguage.visibility = View.VISIBLE

        // The selected adapter's own list is updated separately from the view model's list.
        selectedLanguagesAdapter.languages.add(item)
        selectedLanguagesAdapter.notifyDataSetChanged()


        binding.btnAddLanguages.text =
            requireActivity().resources.getString(R.string.str_add_this_language) +
                    " (" + viewModel.list.size + ")"
        binding.btnAddLanguages.backgroundTintList =
            ColorStateList.valueOf(requireActivity().resources.getColor(R.color.primary_purple))
        binding.btnAddLanguages.isEnabled = true

    }

    /**
     * Mirrors onLanguageAdded. remove drops the first element equal to the item and does nothing
     * if it is absent. Once viewModel.list is empty, the button goes back to its disabled state.
     */
    override fun onLanguageRemoved(position: Int, item: CountryModel) {
        selectedLanguagesAdapter.languages.remove(item)
        selectedLanguagesAdapter.notifyDataSetChanged()

        adapterAllLanguages.notifyDataSetChanged()

        if (viewModel.list.size == 0) {
            binding.btnAddLanguages.text =
                requireActivity().resources.getString(R.string.str_add_this_language)
            binding.btnAddLanguages.backgroundTintList =
                ColorStateList.valueOf(requireActivity().resources.getColor(R.color.simple_color))
            binding.btnAddLanguages.isEnabled = false

        } else {
            binding.btnAddLanguages.backgroundTintList =
                ColorStateList.valueOf(requireActivity().resources.getColor(R.color.primary_purple))
            binding.btnAddLanguages.text =
                requireActivity().resources.getString(R.string.str_add_this_language) +
                        " (" + viewModel.list.size + ")"
            binding.btnAddLanguages.isEnabled = true
        }

    }
}
