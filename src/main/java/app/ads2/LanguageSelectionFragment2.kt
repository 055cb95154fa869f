/*
 * Shows a bottom-sheet dialog for choosing the source ("input") or target ("output") language,
 * backed by a LanguageAdapter over CountryModel entries. The mode comes from the fragment
 * arguments, is mirrored in the header views, and can be flipped with the two selector tabs; the
 * swap button exchanges LanguageConfig.englishDefault and LanguageConfig.spanishLanguage, which
 * are global state shared with the rest of the app. Selecting a row marks that language selected
 * in both LanguageConfig.euroLanguages and the fragment's own list and clears every other entry.
 * Tapping download on a row opens either a confirmation sheet, a toast or an info dialog,
 * depending on LanguageConfig.showBanner and connectivity. prefs and remoteModelManager are
 * injected during attach through a lazily created ComponentManager, so they must not be read
 * before attach.
 */
package app.ads2

import app.language.LanguageAdapter
import app.databinding.InfoDialogBinding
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
import android.widget.SearchView
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import clicks.click
import clicks.onSingleClick
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import app.hilt.components.DownloadCallback
import app.language3.LanguageConfig
import app.di.AppEntryPoint
import dialogs.BaseBottomSheetDialog
import app.base.BaseBottomSheetDialogFragment
import permissions.PermissionRequester
import fragments.FragmentUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model2.CountryModel
import app.util2.AdLayoutUtils
import listeners.DictionaryEventListener
import app.language2.LanguageSelectionListener
import app.components.ComponentContextWrapper
import app.di.ComponentManager
import models.RemoteModelManager
import utils.ActivityUtils
import app.offline.ui.OfflineLanguagesViewModel
import app.prefs.AppPreferences
import app.speech2.TranslationFragment
import app.upgrade.UpgradeDialogFragment
import app.ui.BindingUtils
import app.capture.CaptureViewModel
import app.databinding.DialogDownloadLanguageBinding
import app.databinding.ExitBinding
import app.databinding.LanguageSelectionBinding

/**
 * Acts as the listener handed to LanguageAdapter, receiving row taps through onItemSelected and
 * download taps through onItemDownload; it also implements DownloadCallback.
 */
class LanguageSelectionFragment2 : BaseBottomSheetDialogFragment(),
    LanguageSelectionListener, DownloadCallback {

    /**
     * Wrapper around the base context, built once by initComponentContext and returned from
     * getContext from then on.
     */
    private var componentContext: ComponentContextWrapper? = null
    /**
     * Set from FragmentUtils.isGetContextFixDisabled when the wrapper is first built; when true,
     * getContext keeps returning the wrapper even after super.getContext() becomes null.
     */
    private var hasBaseContext = false

    /**
     * Volatile so the unlocked first check in generatedComponent sees a manager published by
     * another thread.
     */
    @Volatile
    private var componentManager: ComponentManager? = null
    private val lock = Any()
    /**
     * Guards inject so prefs and remoteModelManager are assigned once, although both onAttach
     * overloads call it.
     */
    private var injected = false

    var binding: LanguageSelectionBinding? = null
    var adapter: LanguageAdapter? = null
    /**
     * Only read in onDismiss, where it is cast to DictionaryEventListener; a null listener skips
     * that callback.
     */
    var listener: TranslationFragment? = null
    override lateinit var prefs: AppPreferences
    var items: ArrayList<CountryModel> = ArrayList()
    /**
     * Must be injected before setupAdapter runs, because that method calls fetchDownloadedModels
     * on it without a check.
     */
    lateinit var remoteModelManager: RemoteModelManager

    /**
     * Fragment-local language list; markSelectedLanguage and onItemSelected change selection flags
     * on it, and getLanguages returns this same instance.
     */
    val languages by lazy { ArrayList<CountryModel>() }

    /**
     * Scoped to the host activity, so a value stored here in onItemDownload outlives this dialog.
     */
    private val selectionViewModel: CaptureViewModel by activityViewModels()

    val languageViewModel: OfflineLanguagesViewModel by viewModels()

    /**
     * Expected to be "input" or "output"; any other value leaves the header as inflated and makes
     * onItemSelected do nothing.
     */
    var langType: String = "input"
    /**
     * Kept as text: only the exact string "true" hides the swap button and the output tab.
     */
    private var isMultiLanguage = "false"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Builds the context wrapper first; inject then fills prefs and remoteModelManager,
        // guarded by the injected flag.
        initComponentContext()
        inject()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kotlin's toString() on a null argument yields the text "null", so a missing lang_type
        // matches neither branch in onViewCreated.
        langType = arguments?.getString("lang_type").toString()
        // Likewise a missing flag becomes "null", which is treated as not multi-language.
        isMultiLanguage = arguments?.getString("is_Multi_Language").toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LanguageSelectionBinding.inflate(inflater, container)
        return binding?.rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so later binding?.let blocks in this class do nothing once the view is gone.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // activity is null once the fragment has detached, so keyboard hiding is skipped in that
        // case.
        activity?.let { hideKeyboard(it) }
        (listener as DictionaryEventListener?)?.onLanguageDialogDismissed()
    }

    fun hideKeyboard(activity: Activity) {
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // When nothing has focus, a fresh View stands in so the call still has a view to read a
        // token from instead of a null focus.
        manager.hideSoftInputFromWindow((activity.currentFocus ?: View(activity)).windowToken, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All header setup is skipped when the binding is null.
        binding?.let { binding ->
            dialog?.setOnShowListener { hideKeyboard(requireActivity()) }

            // Single-language mode: only the input side can be chosen, so swapping and the output
            // tab are hidden.
            if (isMultiLanguage == "true") {
                binding.languageSwap.visibility = View.GONE
                binding.outputSelectionLang.visibility = View.GONE
            }

            (dialog)?.window?.let { window ->
                BindingUtils.setWindowBackgroundColor(window, Color.TRANSPARENT)
            }

            // The header shows the current input (englishDefault) and output (spanishLanguage)
            // pair; the swap handler repaints these same four views.
            binding.avatarImage.setImageResource(LanguageConfig.englishDefault.flag)
            binding.thumbnailImage.setImageResource(LanguageConfig.spanishLanguage.flag)

            binding.primaryText.text = LanguageConfig.englishDefault.name
            binding.secondaryText.text = LanguageConfig.spanishLanguage.name
        }

        // Initial mode: the matching tab is selected, the other dimmed to 0.5, and the title and
        // close icon show the active language.
        when (langType) {
            "input" -> {
                binding?.let { binding ->
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                        // Runs off the main thread and only changes flags; the adapter is redrawn
                        // by observe and by the model-fetch callback.
                        markSelectedLanguage(LanguageConfig.englishDefault.id)
                    }
                    binding.closeIcon.setImageResource(LanguageConfig.englishDefault.flag)
                    binding.titleText.text = LanguageConfig.englishDefault.fullName
                    binding.inputSelectionLang.isSelected = true
                    binding.outputSelectionLang.isSelected = false
                    binding.outputSelectionLang.alpha = 0.5f
                }
            }

            "output" -> {
                binding?.let { binding ->
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                        markSelectedLanguage(LanguageConfig.spanishLanguage.id)
                    }
                    binding.closeIcon.setImageResource(LanguageConfig.spanishLanguage.flag)
                    binding.titleText.text = LanguageConfig.spanishLanguage.fullName
                    binding.inputSelectionLang.isSelected = false
                    binding.outputSelectionLang.isSelected = true
                    binding.inputSelectionLang.alpha = 0.5f
                }
            }
        }

        // Click handlers are wired only when the host is MainActivity; under any other activity
        // the buttons and tabs do nothing.
        when (val activity = activity) {
            is MainActivity -> {
                binding?.let { binding ->
                    binding.btnApplySelection.onSingleClick {
                        hideKeyboard(activity)
                        dismiss()
                    }

                    binding.backArrowBtn.onSingleClick(activity, "switched_language_back_clicked") {
                        dismiss()
                    }

                    binding.btnCross.onSingleClick {
                        // Clears the query without submitting it, then hides the search view.
                        binding.bottomDivider.setQuery("", false)
                        binding.bottomDivider.visibility = View.GONE
                    }

                    binding.btnSearch.onSingleClick {
                        binding.bottomDivider.visibility = View.VISIBLE
                        // Expands the search view so its text field is shown.
                        binding.bottomDivider.isIconified = false
                    }

                    binding.bottomDivider.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                        override fun onQueryTextSubmit(query: String?): Boolean = false

                        override fun onQueryTextChange(newText: String?): Boolean = false
                    })

                    // Swaps the two global languages through a temporary, so an English/Spanish
                    // pair becomes Spanish/English. Title and close icon are not touched here;
                    // activatedLanguage and activatedSecondLanguage refresh them.
                    binding.languageSwap.onSingleClick {
                        val input = LanguageConfig.englishDefault
                        LanguageConfig.englishDefault = LanguageConfig.spanishLanguage
                        LanguageConfig.spanishLanguage = input
                        binding.avatarImage.setImageResource(LanguageConfig.englishDefault.flag)
                        binding.thumbnailImage.setImageResource(LanguageConfig.spanishLanguage.flag)
                        binding.primaryText.text = LanguageConfig.englishDefault.name
                        binding.secondaryText.text = LanguageConfig.spanishLanguage.name
                    }

                    // Changes the mode that onItemSelected acts on, as well as the header.
                    binding.inputSelectionLang.onSingleClick {
                        activatedLanguage(binding)
                    }

                    binding.outputSelectionLang.onSingleClick {
                        activatedSecondLanguage(binding)
                    }
                }
            }
        }

        // setupAdapter needs remoteModelManager, which inject assigned during attach.
        setupAdapter()
        observe()
    }

    /**
     * Unlike the initial setup, this also restores the active tab's alpha to 1, undoing a dim left
     * by the other mode.
     */
    private fun activatedLanguage(binding: LanguageSelectionBinding) {
        langType = "input"
        binding.closeIcon.setImageResource(LanguageConfig.englishDefault.flag)
        binding.titleText.text = LanguageConfig.englishDefault.fullName
        binding.inputSelectionLang.isSelected = true
        binding.inputSelectionLang.alpha = 1f
        binding.outputSelectionLang.isSelected = false
        binding.outputSelectionLang.alpha = 0.5f
    }

    /**
     * Mirror of activatedLanguage for the output side.
     */
    private fun activatedSecondLanguage(binding: LanguageSelectionBinding) {
        langType = "output"
        binding.closeIcon.setImageResource(LanguageConfig.spanishLanguage.flag)
        binding.titleText.text = LanguageConfig.spanishLanguage.fullName
        binding.inputSelectionLang.isSelected = false
        binding.inputSelectionLang.alpha = 0.5f
        binding.outputSelectionLang.isSelected = true
        binding.outputSelectionLang.alpha = 1f
    }

    // Flags the given language as selected in the shared and local lists
    private fun markSelectedLanguage(selectedId: String) {
        (LanguageConfig.euroLanguages as ArrayList<CountryModel>)
            .forEach { it.selected = it.id == selectedId }
        // Same rule on the fragment's own list: an entry is selected exactly when its id equals
        // selectedId, so with entries a and b and selectedId b, only b ends up selected.
        getLanguages()
            .forEach { it.selected = it.id == selectedId }
    }

    /**
     * Posts one adapter refresh on the main thread; the IO launch does no work before switching
     * back, and it uses whichever adapter setupAdapter stored.
     */
    private fun observe() {
        lifecycleScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Builds a new LanguageAdapter with this fragment as its listener, attaches it to the
     * separator view, then asks remoteModelManager for models already on the device.
     */
    fun setupAdapter() {
        val adapter =
            LanguageAdapter(true, requireContext(), this)

        binding?.separator?.adapter = adapter

        try {
            // The shared downloaded-language list is emptied before the fetch; the success
            // callback fills it with the fetched models' languages.
            LanguageConfig.downloadedLanguages?.clear()
            // The result arrives later through the task's listeners; a synchronous throw while
            // starting the fetch is caught below and only logged.
            remoteModelManager.fetchDownloadedModels()
                .addOnSuccessListener { models ->
                    LanguageConfig.downloadedLanguages.addAll(models.mapNotNull { model -> LanguageConfig.languageList.find { it.id == model.language } })
                    // Models whose language code matches no entry in languageList were dropped by
                    // mapNotNull before this refresh.
                    onModelDownloaded(adapter)
                }
                .addOnFailureListener { it.printStackTrace() }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Stored after the fetch starts; the success listener uses the local adapter captured
        // above, not this field.
        this.adapter = adapter
    }


    /**
     * JvmName gives the getter the JVM name languageList; it returns the lazy languages list
     * itself, so callers change the fragment's own entries.
     */
    @JvmName("languageList")
    fun getLanguages(): ArrayList<CountryModel> {
        return languages
    }

    private fun onModelDownloaded(
        adapter: LanguageAdapter
    ) {
        // items now refers to the same list object as languages, so later selection changes show
        // through both.
        items = getLanguages()
        adapter.notifyDataSetChanged()
    }

    /**
     * Toggles the tapped item, forces its id to selected in euroLanguages and clears every other
     * id in both lists. Example: tapping a while b is selected leaves a selected and b cleared.
     * Both branches do the same work; any other langType does nothing.
     */
    override fun onItemSelected(position: Int, item: CountryModel) {
        if (langType == "input") {
            binding?.let { binding ->
                item.selected = !item.selected
                // Deselect all other models
                val selectedId = item.id

                // Local helper that only sets the flag on entries of the two lists.
                fun CountryModel.sync(selected: Boolean) {
                    this.selected = selected
                }

                (LanguageConfig.euroLanguages as ArrayList<CountryModel>).find { it.id == selectedId }
                    ?.sync(true)

                (LanguageConfig.euroLanguages as ArrayList<CountryModel>)
                    .forEach { if (selectedId != it.id) it.sync(false) }

                getLanguages()
                    .forEach { if (selectedId != it.id) it.sync(false) }

                // One full refresh redraws every row so the cleared flags show.
                adapter?.notifyDataSetChanged()
            }
        } else if (langType == "output") {
            binding?.let { binding ->
                item.selected = !item.selected
                // Deselect all other models
                val selectedId = item.id

                fun CountryModel.sync(selected: Boolean) {
                    this.selected = selected
                }

                (LanguageConfig.euroLanguages as ArrayList<CountryModel>).find { it.id == selectedId }
                    ?.sync(true)

                (LanguageConfig.euroLanguages as ArrayList<CountryModel>)
                    .forEach { if (selectedId != it.id) it.sync(false) }

                getLanguages()
                    .forEach { if (selectedId != it.id) it.sync(false) }

                adapter?.notifyDataSetChanged()
            }
        }

    }

    /**
     * Acts only under MainActivity. The keyboard is hidden twice, once through the activity's
     * focus and once through the download button's window.
     */
    override fun onItemDownload(
        item: CountryModel,
        binding: ExitBinding
    ) {
        val activity = activity
        if (activity != null) {
            if (activity is MainActivity) {
                hideKeyboard(activity)

                val downloadButton = binding.btnDownload
                val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                manager.hideSoftInputFromWindow(downloadButton.windowToken, 0)

                if (true) {

                    // With showBanner set, a confirmation sheet is offered when online and a toast
                    // otherwise; with it unset an info dialog appears instead.
                    if (LanguageConfig.showBanner) {
                        if (ActivityUtils.isInternetAvailable(activity)) {
                            val progressBar = binding.progressBar
                            val dialogBinding = DialogDownloadLanguageBinding.inflate(layoutInflater)

                            val downloadDialog = BaseBottomSheetDialog(activity, 2132017165)
                            downloadDialog.setContentView(dialogBinding.rootLayout)
                            downloadDialog.setCancelable(true)
                            // Shown before its texts are set; the name and flag views update in
                            // place.
                            downloadDialog.show()

                            dialogBinding.languageName.text = item.name
                            dialogBinding.languageFlag.setImageResource(item.flag)

                            // Confirming only closes the sheet and swaps the row's download button
                            // for its progress bar, both taken from the row binding passed in.
                            dialogBinding.btnDownload.onSingleClick {
                                downloadDialog.dismiss()
                                downloadButton.visibility = View.GONE
                                progressBar.visibility = View.VISIBLE
                            }

                            dialogBinding.btnCross.onSingleClick {
                                downloadDialog.dismiss()
                            }
                        } else {
                            Toast.makeText(
                                activity, activity.resources.getString(R.string.can_not_download),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        val dialogBinding = InfoDialogBinding.inflate(layoutInflater)

                        // Themed dialog closed by the OK button, a back press or a touch outside.
                        Dialog(activity, R.style.Theme_MaterialComponents).apply {
                            setContentView(dialogBinding.root)
                            setCancelable(true)
                            setCanceledOnTouchOutside(true)
                            AdLayoutUtils.adjustLayout(dialogBinding.root)
                            show()

                            dialogBinding.btnOk.click {
                                dismiss()
                            }
                        }
                    }
                } else {
                    UpgradeDialogFragment().apply {
                        show(activity.supportFragmentManager, tag)
                    }
                    selectionViewModel.selectedLanguage = item
                    dismiss()

                }
            }
        }
    }

    /**
     * Activity overload of onAttach; it repeats the wrapper and injection steps, which stay
     * one-time through the null check and the injected flag.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapperContext = componentContext
        com.bumptech.glide.d_2.l(
            wrapperContext == null || ComponentManager.findActivity(wrapperContext) == activity,
            "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained."
        )
        initComponentContext()
        inject()
    }


    /**
     * Each inflater is cloned onto a ComponentContextWrapper, so views inflated in onCreateView
     * get the wrapped context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        return layoutInflater.cloneInContext(
            ComponentContextWrapper(layoutInflater, this)
        )
    }

    /**
     * Only the first call builds the wrapper; later calls keep it even if the base context has
     * changed.
     */
    private fun initComponentContext() {
        if (componentContext == null) {
            componentContext = ComponentContextWrapper(super.getContext(), this)
            hasBaseContext = FragmentUtils.isGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * The generated component is cast through the injector type to AppEntryPoint, and each
     * provider is read once.
     */
    protected fun inject() {
        if (!injected) {
            injected = true
            val appComponent =
                (generatedComponent() as LanguageSelectionFragment2_GeneratedInjector as AppEntryPoint).appComponent
            prefs = appComponent.prefsProvider.get() as AppPreferences
            remoteModelManager = appComponent.remoteModelManagerProvider.get() as RemoteModelManager
        }
    }

    override fun generatedComponent(): Any {
        // Double-checked lazy creation of the component manager
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        // The non-null assertion holds because the block above assigns the field before leaving.
        return componentManager!!.generatedComponent()
    }

    /**
     * Returns null only when the base context is gone and hasBaseContext is false; otherwise it
     * builds the wrapper if needed and returns it.
     */
    override fun getContext(): Context? = if (super.getContext() == null && !hasBaseContext) null
        else {
            initComponentContext()
            componentContext
        }

    /**
     * languageViewModel, created by viewModels() without a factory, goes through this getter,
     * which passes the default factory to PermissionRequester.createFactory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = PermissionRequester.createFactory(
            this,
            super.defaultViewModelProviderFactory,
        )
}
