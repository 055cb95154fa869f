/*
 * Shows a bottom sheet where the user picks one language for the input or output side, chosen by
 * the "lang_type" argument, from the shared LanguageConfig.euroLanguages list. On attach it builds
 * a context wrapper and then injects prefs and remoteModelManager, which the later steps use.
 * onViewCreated marks the current language as selected, wires search and buttons when the host is
 * MainActivity, and fills the adapter with the list sorted by name. Row taps reach onItemSelected,
 * which keeps a single selection across the shared list and items. The apply button writes the
 * chosen entry back into LanguageConfig and prefs, and onDownloadClick confirms and runs a
 * download for one row.
 */
package app.ui.actions

import com.torrovel.languagetranslate.R
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.SearchView
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.dictionary.NewDictionaryFragment

import app.base.BaseBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.language2.LanguageSelectionListener
import app.components.ComponentContextUtils
import app.components.ComponentContextWrapper
import app.databinding.ExitBinding
import app.databinding.InfoDialogBinding
import app.upgrade.UpgradeDialogFragment
import models.RemoteModelManager
import app.model2.CountryModel
import app.language.LanguageAdapter
import app.language3.LanguageConfig
import app.offline.ui.OfflineLanguagesViewModel
import app.capture.CaptureViewModel
import app.prefs.AppPreferences
import app.di.AppEntryPoint
import app.di.ComponentManager
import app.di.FragmentComponent
import app.di.ViewModelProviderModule
import app.tasks.ViewModelDelegates
import app.util.DialogUtils
import app.util.hasNetworkConnection
import app.ui.setWindowBackgroundColor
import app.ui.helpers2.AnalyticsClickListener
import app.analytics.setSafeOnClickListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.databinding.DialogDownloadLanguageBinding
import app.databinding.LanguageSelectorBinding

class LanguageSelectorDialog :
    BaseBottomSheetDialogFragment(),
    LanguageSelectionListener,
    ComponentManager {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every handler reaches views through
     * binding?.let and does nothing once the view is gone.
     */
    var binding: LanguageSelectorBinding? = null
    /**
     * Assigned at the end of loadModels; the search, back, download and refresh paths all submit
     * to this adapter.
     */
    var adapter: LanguageAdapter? = null
    /**
     * Replaced in onViewCreated by the "lang_type" argument; only "input" and "output" change
     * behaviour, and any other value skips the initial selection and the selection logic in
     * onItemSelected.
     */
    var languageType = "input"
    /**
     * Held as text and compared to "true"; a missing argument turns into "null", which leaves the
     * swap and output views visible.
     */
    private var isMultiLanguage = "false"
    /**
     * Filled by inject during onAttach; reading it before attachment throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var prefs: AppPreferences
    /**
     * When non-null, onDismiss asks it to refresh its language labels.
     */
    var dictionaryFragment: NewDictionaryFragment? = null

    var languageList = ArrayList<CountryModel>()
    /**
     * Same CountryModel objects as LanguageConfig.euroLanguages, sorted by name; the search
     * filters this list, and onItemSelected clears flags through it too.
     */
    var items: ArrayList<CountryModel> = ArrayList()
    /**
     * Filled by inject; loadModels and the download flow depend on it being set first.
     */
    private lateinit var remoteModelManager: RemoteModelManager
    val viewModel: OfflineLanguagesViewModel by viewModels()

    private val selectionViewModel: CaptureViewModel by activityViewModels()

    /**
     * Hides the soft keyboard for the activity's window, using a throwaway view's token when
     * nothing has focus so the call still has a token to pass.
     */
    private fun hideKeyboard(activity: Activity) {
        val imm = activity.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        // Find the currently focused view, so we can grab the correct window token from it.
        var view = activity.currentFocus
        // If no view currently has focus, create a new one, just so we can grab a window token
        if (view == null) {
            view = View(activity)
        }
        imm.hideSoftInputFromWindow(view!!.windowToken, 0)
    }

    @SuppressLint("NewApi")
    private fun loadModels() {
        // A local adapter is built and shown at once; the success listener below holds this local,
        // and the field is set only after the listener is registered.
        val adapter = LanguageAdapter(
            premiumEnabled = true,
            context = requireContext(),
            listener = this
        )
        binding?.listView?.adapter = adapter

        try {
            // The list is replaced and then emptied, so only ids from this query's result stay in
            // selectedLanguages.
            LanguageConfig.selectedLanguages = ArrayList()
            LanguageConfig.selectedLanguages.clear()
            // The result arrives later through the Tasks listener, so the catch below only sees
            // exceptions thrown while the query is started, not ones raised inside the listener.
            remoteModelManager.getDownloadedModels()
                .addOnSuccessListener { download ->
                    download.forEach { language ->
                        LanguageConfig.euroLanguages.find { it.id == language.language }
                            ?.run {
                                // Only downloaded models whose language code matches an entry's id
                                // in euroLanguages are recorded; unknown codes are dropped.
                                LanguageConfig.selectedLanguages.add(id)
                            }
                    }
                    // Despite the name, this holds every entry in euroLanguages sorted by name,
                    // not only the downloaded ones, so the list shows all languages.
                    val downloadedModels = ArrayList<CountryModel>()
                    downloadedModels.also {
                        it.addAll(LanguageConfig.euroLanguages.sortedBy { model -> model.name })
                    }
                    adapter.submitList(downloadedModels)
                }.addOnFailureListener {
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        this.adapter = adapter
    }

    /**
     * Both branches run the same steps. The tapped item's flag is flipped, then the euroLanguages
     * entry with the same id is forced to true and every other id is cleared in both lists.
     * Because items holds the same objects as euroLanguages, tapping a row that is already
     * selected flips it to false and then back to true, so one row always stays chosen.
     */
    override fun onItemSelected(position: Int, item: CountryModel) {
        if (languageType == "input") {
            binding?.let { viewBinding ->
                val currentState = item.selected
                item.selected = !currentState
                val newSelectedId = LanguageConfig.euroLanguages.firstOrNull {
                    it.id == item.id
                }?.also {
                    it.selected = true
                }?.id ?: item.id
                LanguageConfig.euroLanguages.forEach { model ->
                    if (newSelectedId != model.id) {
                        model.selected = false
                    }
                }
                items.forEach { model ->
                    if (newSelectedId != model.id) {
                        model.selected = false
                    }
                }
                // The flags change in place without a new list, so a full redraw is needed for the
                // rows to show the new selection.
                adapter?.notifyDataSetChanged()
            }
        } else if (languageType == "output") {
            binding?.let { viewBinding ->
                val currentState = item.selected
                item.selected = !currentState
                val newSelectedId = LanguageConfig.euroLanguages.firstOrNull {
                    it.id == item.id
                }?.also {
                    it.selected = true
                }?.id ?: item.id
                LanguageConfig.euroLanguages.forEach { model ->
                    if (newSelectedId != model.id) {
                        model.selected = false
                    }
                }
                items.forEach { model ->
                    if (newSelectedId != model.id) {
                        model.selected = false
                    }
                }
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Inflaters cloned here carry the ComponentContextWrapper as their context, so views inflated
     * by this fragment see the wrapper rather than the plain activity context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(ComponentContextWrapper(inflater, this))
    }

    /**
     * Built once by ensureContext around the base context; getContext returns it instead of the
     * base context.
     */
    private var contextWrapper: ComponentContextWrapper? = null
    /**
     * Filled from ViewModelDelegates.isContextReady when the wrapper is first built, and lets
     * getContext return the wrapper even while the base context is null.
     */
    private var contextReady: Boolean = false

    /**
     * Returns null only while the base context is null and not marked ready; otherwise it builds
     * the wrapper on first use and returns the same instance on later calls.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextReady) {
            return null
        }

        ensureContext()
        return contextWrapper
    }

    /**
     * viewModels() reads this property, so fragment-scoped view models are created through
     * ViewModelProviderModule, with the default factory passed along.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelProviderModule.getFragmentFactory(
            this,
            super.defaultViewModelProviderFactory
        )

    /**
     * Runs only while no wrapper exists, so a later context change does not rebuild it; both
     * onAttach overloads call it before inject.
     */
    private fun ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = ComponentContextWrapper(
                super.getContext(),
                this
            )
            contextReady = ViewModelDelegates.isContextReady(super.getContext())
        }

    }

    /**
     * Volatile, so the unlocked null check in generatedComponent sees a fully built instance
     * published by another thread.
     */
    @Volatile
    private var componentManager: ComponentContextUtils? = null
    /**
     * Private monitor for the double-checked creation below.
     */
    private val lock = Any()
    /**
     * Double-checked locking: the first null check avoids the lock once the manager exists, and
     * the second stops two threads from each creating one.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ComponentContextUtils(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Both onAttach overloads call inject, and this flag makes the second call a no-op.
     */
    private var injected = false

    /**
     * The flag is set before the lookups, so a failing cast or provider does not lead to a second
     * attempt on the next call.
     */
    protected fun inject() {
        if (!injected) {
            injected = true
            // The component must be both AppEntryPoint and FragmentComponent; if it is not, the
            // cast throws ClassCastException during attach.
            var component =
                ((generatedComponent() as AppEntryPoint) as FragmentComponent).component
            prefs = component.prefsProvider.get()
            remoteModelManager = component.remoteModelProvider.get()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContext()
        inject()
    }

    @SuppressLint("NewApi")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = contextWrapper
        // Throws IllegalStateException when a wrapper already exists and its activity differs from
        // the one now attaching.
        dagger.hilt.internal.Preconditions.checkState(
            contextWrapper == null || ComponentContextUtils.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureContext()
        inject()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the fragment's layoutInflater, which comes from onGetLayoutInflater, so the views
        // are inflated with the component wrapper.
        binding = LanguageSelectorBinding.inflate(layoutInflater, container, false)
        // The double-bang is safe only because binding was assigned on the previous line.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * After the sheet closes, the keyboard is hidden and the attached dictionary fragment, if any,
     * refreshes its labels with the latest LanguageConfig values.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        activity?.let { hostActivity ->
            hideKeyboard(hostActivity)
        }
        dictionaryFragment?.updateLanguageLabels()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getString returns null when the key is missing, and toString turns that into the text
        // "null", which matches neither branch below.
        languageType = arguments?.getString("lang_type").toString()
        isMultiLanguage = arguments?.getString("is_Multi_Language").toString()
        // The show listener makes the sheet container transparent so the layout's own background
        // is what shows through.
        binding?.let { viewBinding ->
            dialog?.setOnShowListener { dialog2 ->
                (dialog2 as BottomSheetDialog).window?.let { window ->
                    dialog2.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                        ?.setBackgroundColor(Color.TRANSPARENT)
                }
            }
            if (isMultiLanguage == "true") {
                viewBinding.languageSwap.visibility = View.GONE
                viewBinding.outputSelectionLang.visibility = View.GONE
            }
            dialog?.window?.let { setWindowBackgroundColor(it, Color.TRANSPARENT) }
            // The header always shows both current languages: englishFallback in the first slot
            // and spanishFallback in the second.
            viewBinding.bodyText.text = LanguageConfig.englishFallback.name
            viewBinding.avatarImage.setImageResource(LanguageConfig.englishFallback.flag)
            viewBinding.progressBar.setImageResource(LanguageConfig.spanishFallback.flag)
            viewBinding.titleText.text = LanguageConfig.spanishFallback.name
        }
        // The side being edited is shown at full opacity and marked selected, and the other side
        // is faded to half opacity.
        if (languageType == "input") {
            binding?.let { viewBinding ->
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    LanguageConfig.euroLanguages.forEach {
                        it.selected = it.id == LanguageConfig.englishFallback.id
                    }
                }
                viewBinding.flagIcon.setImageResource(LanguageConfig.englishFallback.flag)
                viewBinding.subtitleText.text = LanguageConfig.englishFallback.fullName
                viewBinding.rootLayout.isSelected = true
                viewBinding.outputSelectionLang.isSelected = false
                viewBinding.outputSelectionLang.alpha = 0.5f
            }
        } else if (languageType == "output") {
            binding?.let { viewBinding ->
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    LanguageConfig.euroLanguages.forEach {
                        it.selected = it.id == LanguageConfig.spanishFallback.id
                    }
                }
                viewBinding.flagIcon.setImageResource(LanguageConfig.spanishFallback.flag)
                viewBinding.subtitleText.text = LanguageConfig.spanishFallback.fullName
                viewBinding.rootLayout.isSelected = false
                viewBinding.outputSelectionLang.isSelected = true
                viewBinding.rootLayout.alpha = 0.5f
            }
        }
        // All buttons and the search listener are wired only when the host is MainActivity; with
        // any other host the dialog shows the list but has no handlers.
        val hostActivity = activity as? MainActivity
        if (hostActivity != null) {
            binding?.let { viewBinding ->
                viewBinding.btnApplySelection.setSafeOnClickListener {
                    // Only the first selected entry is applied, with its saved code, and the
                    // activity sets the whole pair from the codes; if none is selected, the
                    // current language is kept and the dialog still closes.
                    LanguageConfig.euroLanguages.firstOrNull { it.selected }?.let { selected ->
                        if (languageType == "input") {
                            LanguageConfig.englishFallback = selected
                            prefs.setNewInputLanguage(selected.id)
                        } else {
                            LanguageConfig.spanishFallback = selected
                            prefs.setNewOutputLanguage(selected.id)
                        }
                        hostActivity.onLanguageChanged()
                    }
                    dismiss()
                }
                // Closing clears the query, collapses the search view and restores the full sorted
                // list before dismissing.
                viewBinding.backArrowBtn.setSafeOnClickListener(hostActivity, "switched_language_back_clicked") {
                    viewBinding.let { viewBinding ->
                        viewBinding.searchView.apply {
                            this.isIconified = true
                            this.setQuery("", false)
                        }
                        // The elvis to Unit only makes the expression's value Unit when there is
                        // no adapter; it has no effect otherwise.
                        adapter?.submitList(items) ?: Unit
                        viewBinding.normalViewsGroup.visibility = View.VISIBLE
                    }
                    dismiss()
                }
                // Opens the search field and moves focus to it without hiding the normal views.
                viewBinding.btnCross.setSafeOnClickListener {
                    viewBinding.let { viewBinding ->
                        viewBinding.searchView.isIconified = false
                        viewBinding.searchView.requestFocus()
                    }
                }
                viewBinding.btnSearch.setSafeOnClickListener {
                    viewBinding.apply {
                        searchView.visibility = View.VISIBLE
                        normalViewsGroup.visibility = View.GONE
                        searchView.isIconified = false
                    }
                }
                viewBinding.searchView.setOnQueryTextListener(object :
                    SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String?): Boolean = false
                    // Matches are case-insensitive prefixes of the trimmed name; for example "
                    // Fr" becomes "fr" and keeps "French" but not "Afrikaans".
                    override fun onQueryTextChange(query: String?): Boolean {
                        query?.trim()?.lowercase()?.let { query ->
                            val filtered = items.filter {
                                it.name.trim().lowercase().startsWith(query)
                            }
                            adapter?.submitList(filtered)
                            // An empty query matches every item, since every name starts with "",
                            // so the full list returns along with the normal views.
                            if (query.isEmpty()) {
                                viewBinding.normalViewsGroup.visibility = View.VISIBLE
                            } else {
                                viewBinding.normalViewsGroup.visibility = View.GONE
                            }
                        }
                        // Returns true even for a null query, so the search view treats the change
                        // as handled while the list stays as it was.
                        return true
                    }
                })
                // Clears the search state and closes the dialog without applying anything.
                viewBinding.outputSelectionLang.setSafeOnClickListener {
                    viewBinding.let { it.searchView.apply { isIconified = true; setQuery("", false) } }
                    dialog?.dismiss()
                }
            }
        }
        loadModels()
        // Sorting runs on the IO dispatcher, but items and the adapter are changed only on the
        // main thread, where the click and search handlers also read them.
        lifecycleScope.launch(Dispatchers.IO) {
            val sorted = LanguageConfig.euroLanguages.sortedBy { it.name }
            withContext(Dispatchers.Main) {
                items.clear()
                // items is refilled in place rather than replaced, so the filter and back handlers
                // always read the current list.
                items.addAll(sorted)
                adapter?.submitList(items)
            }
        }
    }

    /**
     * Hides the keyboard twice, once through the focused view's token and once through the
     * download button's token, before any dialog opens.
     */
    override fun onDownloadClick(item: CountryModel, binding: ExitBinding) {
        val hostActivity: Activity? = activity
        if (hostActivity != null && hostActivity is MainActivity) {
            hideKeyboard(hostActivity)
            val view = binding.btnDownload
            val imm = hostActivity.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
            if (true) {
                // When showBanner is false, an information dialog opens instead of the download
                // flow.
                if (LanguageConfig.showBanner) {
                    // Without a network connection, only a short toast is shown and nothing is
                    // downloaded.
                    if (hostActivity.hasNetworkConnection()) {
                        val languageItem = binding.btnDownload
                        val progressBar = binding.progressBar
                        // A confirmation sheet shows the language's name and flag; the download
                        // starts only from its own download button.
                        val sheetBinding = DialogDownloadLanguageBinding.inflate(layoutInflater)
                        val bottomSheet = BottomSheetDialog(hostActivity, 2132017165)
                        bottomSheet.setContentView(sheetBinding.root)
                        bottomSheet.setCancelable(true)
                        bottomSheet.show()
                        sheetBinding.languageName.text = item.name
                        sheetBinding.flagIcon.setImageResource(item.flag)
                        sheetBinding.btnDownload.setSafeOnClickListener {
                            sheetBinding.let { it ->
                                bottomSheet.cancel()
                                // While the download runs, the row's button is hidden and its
                                // progress bar shown; both are restored when the task completes,
                                // whether it succeeds or fails.
                                progressBar.isVisible = true
                                languageItem.isVisible = false
                                remoteModelManager.downloadModel(item.id
                                ).addOnCompleteListener {
                                    progressBar.isVisible = false
                                    languageItem.isVisible = true
                                    if (it.isSuccessful) {
                                        LanguageConfig.euroLanguages.forEach { model ->
                                            model.selected = model.id == item.id
                                        }
                                        // Set directly as well, so the tapped item is marked even
                                        // when it is not the same object as an entry in
                                        // euroLanguages.
                                        item.selected = true
                                        // On success the downloaded entry becomes the only
                                        // selection, and the list keeps its order by name.
                                        adapter?.let {
                                            it.submitList(
                                                LanguageConfig.euroLanguages.sortedBy { model ->
                                                    model.name
                                                }
                                            )
                                            // Flags are changed in place on objects already in the
                                            // list, so a full redraw follows the submit to make
                                            // the change visible.
                                            it.notifyDataSetChanged()
                                        }
                                    }
                                }
                            }
                        }
                        // Cancelling the confirmation sheet starts nothing.
                        sheetBinding.btnCross.setSafeOnClickListener { bottomSheet.cancel() }
                    } else {
                        Toast.makeText(
                            hostActivity, hostActivity.resources.getString(R.string.connect_to_the_internet_and_try_again),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    val infoBinding = InfoDialogBinding.inflate(layoutInflater)
                    val mdialog = Dialog(hostActivity, 2132017448)
                    mdialog.setContentView(infoBinding.root)
                    mdialog.setCancelable(true)
                    mdialog.setCanceledOnTouchOutside(true)
                    DialogUtils.prepareRoot(infoBinding.root)
                    mdialog.show()
                    val okButton = infoBinding.btnOk
                    // The OK button only closes the information dialog.
                    okButton.setOnClickListener(AnalyticsClickListener(null, 600L, "") {
                        mdialog.dismiss()
                    })
                }
            } else {
                val dialog = UpgradeDialogFragment()
                dialog.show(hostActivity.supportFragmentManager, dialog.tag)
                selectionViewModel.selectedLanguage = item
                dismiss()
            }
        }
    }

    /** Every language this dialog offers, sorted by name, as shown before any search. */
    fun getAllItems(): List<CountryModel> = LanguageConfig.euroLanguages.sortedBy { it.name }

    /** Redraws the rows, so download buttons follow a changed download state. */
    fun refreshSearch() {
        // Rebinds every row without a new list; it does nothing when loadModels has not yet
        // created the adapter.
        adapter?.notifyDataSetChanged()
    }
}
