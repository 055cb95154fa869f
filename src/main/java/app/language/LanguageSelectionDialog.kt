/*
 * A bottom sheet for choosing one language for either the input or the output side of a language
 * pair, with languageType deciding which side a tap applies to. onCreate reads the arguments,
 * onCreateView inflates the binding, and onViewCreated sets up the sheet, the header, the click
 * handlers and the flow collectors before calling loadLanguages. loadLanguages fills the adapter,
 * and taps come back through onLanguageSelected and onItemDownload. Selection flags live on the
 * shared LanguageConfig.languageList entries, and onDismiss clears all of them.
 */
package app.language

import app.R
import app.language3.LanguageConfig
import app.databinding.ExitBinding
import app.databinding.InfoDialogBinding
import listeners.DictionaryEventListener
import app.language2.LanguageSelectionListener
import app.model2.CountryModel
import app.offline.ui.OfflineLanguagesViewModel
import app.prefs.AppPreferences
import models.RemoteModelManager
import app.ui.adjustDialogLayout
import app.ui.safeClickListener
import app.ui.setOnSafeClickListener
import app.upgrade.UpgradeDialogFragment
import app.utils.isNetworkAvailable
import app.capture.CaptureViewModel
import app.base.BaseBottomSheetDialogFragment
import app.ui.actions.DispatchAction
import app.ui.actions.SearchQueryListener
import com.torrovel.languagetranslate.common.app.MyApplication

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.SearchView
import android.widget.Toast

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dagger.hilt.android.AndroidEntryPoint

import java.util.ArrayList

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.databinding.DialogDownloadLanguageBinding
import app.databinding.LanguageSelectionBinding

@AndroidEntryPoint
class LanguageSelectionDialog :
    BaseBottomSheetDialogFragment(),
    LanguageSelectionListener {
    /**
     * Assigned at the end of loadLanguages. Refreshes from the flow collectors and from
     * onLanguageSelected use a safe call, so they do nothing before that.
     */
    var adapter: LanguageAdapter? = null
    /**
     * Non-null only between onCreateView and onDestroyView, which is why every use goes through a
     * safe call.
     */
    var binding: LanguageSelectionBinding? = null
    var selectedItems: ArrayList<Any> = ArrayList()
    /**
     * The list given to the adapter. Each successful model query refills it with the same objects
     * held in LanguageConfig.languageList, so a flag set through one list shows in the other.
     */
    val languageItems by lazy {
        ArrayList<CountryModel>()
    }
    val inputViewModel: OfflineLanguagesViewModel by activityViewModels()
    /**
     * Passed to LanguageAdapter. It stays true unless the "show_download_icon" argument says
     * otherwise.
     */
    private var showDownloadIcon = true
    /**
     * Only "input" and "output" are acted on. If the "lang_type" argument is missing, getString
     * gives null and toString turns it into "null", which matches neither case, so
     * onLanguageSelected changes nothing.
     */
    var languageType = "input"
    /**
     * Read as text. Only the exact value "true" hides the swap button and the output tab.
     */
    private var isMultiLanguage = "false"
    private val outputViewModel: CaptureViewModel by activityViewModels()
    /**
     * Told when the sheet is dismissed, after the keyboard is hidden.
     */
    var listener: DictionaryEventListener? = null

    @Inject
    override lateinit var prefs: AppPreferences

    @Inject
    lateinit var remoteModelManager: RemoteModelManager

    /**
     * Runs after super.onAttach, then replaces both fields with instances from the application
     * component's providers, so the later code uses those instances.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component = MyApplication.getInstance().appComponent
        prefs = component.prefsProvider.get()
        remoteModelManager = component.remoteModelProvider.get()
    }

    /**
     * On back, an open search panel is closed first: the query is cleared without submitting, the
     * group view returns and the placeholder hides. Only when no search is open is the sheet
     * dismissed. With no binding, nothing happens.
     */
    fun clearSearchOrDismiss() {
        binding?.apply {
            if (viewGroupsSearch.visibility == View.VISIBLE) {
                searchView.setQuery("", false)
                viewGroupsSearch.visibility = View.GONE
                viewGroups.visibility = View.VISIBLE
                noLanguageFoundPlaceHolder.visibility = View.GONE
            } else {
                this@LanguageSelectionDialog.dismiss()
            }
        }
    }

    fun hideKeyboard(activity: Activity) {
        val inputMethodManager =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // When nothing has focus, a new unattached View stands in, so there is still a view to
        // take a window token from.
        val currentFocusView = activity.currentFocus ?: View(activity)
        inputMethodManager.hideSoftInputFromWindow(currentFocusView.windowToken, 0)
    }

    /**
     * Builds a new adapter on each call and attaches it to the list at once. Its contents arrive
     * later, only when the downloaded-model query succeeds.
     */
    fun loadLanguages() {
        val adapter = LanguageAdapter(showDownloadIcon, requireContext(), this)
        binding?.separator?.adapter = adapter

        try {
            // Reset the downloaded-language cache before querying the installed models
            LanguageConfig.downloadedLanguages = ArrayList()
            LanguageConfig.downloadedLanguages.clear()

            // Each downloaded model is matched to a languageList entry by id equal to
            // model.language, and models without a match are dropped. Example: models "fr" and
            // "xx" with only "fr" in the list give downloadedLanguages = [fr].
            remoteModelManager.getDownloadedModels().addOnSuccessListener { downloadedModels ->
                val downloadedLanguages =
                    downloadedModels.mapNotNull { model ->
                        LanguageConfig.languageList.find { it.id == model.language }
                    }

                LanguageConfig.downloadedLanguages.addAll(downloadedLanguages)
                languageItems.clear()
                // The full language list is submitted, not only the downloaded ones; the
                // downloaded subset is kept in LanguageConfig.downloadedLanguages.
                languageItems.addAll(LanguageConfig.languageList)
                adapter.submitList(languageItems)
            }.addOnFailureListener {
            }
        } catch (e: Exception) {
            // Only exceptions thrown while the query is being started reach here. Errors of the
            // query itself go to the failure listener.
            e.printStackTrace()
        }
        this.adapter = adapter
    }

    /**
     * Both branches leave the tapped id as the only selected entry. If item is the same object as
     * its languageList entry, the toggle is overridden by the assignment to true, so tapping a
     * selected language keeps it selected.
     */
    override fun onLanguageSelected(
        position: Int,
        item: CountryModel,
    ) {
        val selectedId = item.id

        if (languageType == "input") {
            binding ?: return
            item.selected = item.selected.not()
            LanguageConfig.languageList.find { it.id == selectedId }
                ?.let { it.selected = true }

            // Clearing is done by id, so entries that share the selected id keep their flag.
            for (selectedItem in LanguageConfig.languageList) {
                if (selectedId != selectedItem.id) {
                    selectedItem.selected = false
                }
            }
            // Repeats the clearing on the adapter's list. This only matters for entries that are
            // not also in LanguageConfig.languageList.
            for (item in languageItems) {
                if (selectedId != item.id) {
                    item.selected = false
                }
            }

            // A full refresh, because any number of rows may have changed their flag.
            adapter?.notifyDataSetChanged()
        } else if (languageType == "output") {
            binding ?: return
            item.selected = item.selected.not()
            LanguageConfig.languageList.find { it.id == selectedId }
                ?.let { it.selected = true }
            for (selectedItem in LanguageConfig.languageList) {
                if (selectedId != selectedItem.id) {
                    selectedItem.selected = false
                }
            }
            for (item in languageItems) {
                if (selectedId != item.id) {
                    item.selected = false
                }
            }
            adapter?.notifyDataSetChanged()
        } else {
            return
        }
    }

    /**
     * Arguments are read here, before any view exists, so onViewCreated already sees the final
     * languageType and isMultiLanguage. Without arguments the defaults stay.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        arguments?.run {
            showDownloadIcon = getBoolean("show_download_icon", true)
            languageType = getString("lang_type").toString()
            isMultiLanguage = getString("is_Multi_Language").toString()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?,
    ): View {
        val itemBinding = LanguageSelectionBinding.inflate(inflater, group)
        binding = itemBinding
        return itemBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the destroyed view tree is not kept. Later calls through binding then do
        // nothing.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        activity?.let { hideKeyboard(it) }
        listener?.onDialogDismissed()

        // Clears every shared flag, so the next time the sheet opens no language is selected.
        for (item in LanguageConfig.languageList) {
            item.selected = false
        }
    }

    override fun onViewCreated(
        view: View,
        bundle: Bundle?,
    ) {
        super.onViewCreated(view, bundle)
        binding?.run {
            // On show, the peek height is set to 55% of the screen height and the sheet is
            // collapsed, so it opens at that height. Example: a 2400 px screen gives a 1320 px
            // peek.
            dialog?.setOnShowListener { shownDialog ->
                val minSheetHeight = (resources.displayMetrics.heightPixels * 0.55f).toInt()
                (shownDialog as BottomSheetDialog)
                    .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                    ?.let { sheet ->
                        val behavior = BottomSheetBehavior.from(sheet)
                        behavior.peekHeight = minSheetHeight
                        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
            }
            if (isMultiLanguage == "true") {
                languageSwap.visibility = View.GONE
                outputSelectionLang.visibility = View.GONE
            }
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The pair header shows englishFallback first and spanishFallback second. The swap
            // handler redraws the same four views.
            avatarImage.setImageResource(LanguageConfig.englishFallback.flag)
            thumbnailImage.setImageResource(LanguageConfig.spanishFallback.flag)
            primaryText.text = LanguageConfig.englishFallback.name
            secondaryText.text = LanguageConfig.spanishFallback.name
        }
        if (languageType == "input") {
            binding?.apply {
                // Collects on IO and switches to Main for each refresh, because adapter calls must
                // run on the main thread. It is tied to the view lifecycle, so it stops in
                // onDestroyView.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    LanguageConfig.selectedInputLanguage.collect {
                        withContext(Dispatchers.Main) {
                            adapter?.notifyDataSetChanged()
                        }
                    }
                }
                closeIcon.setImageResource(LanguageConfig.englishFallback.flag)
                titleText.text = LanguageConfig.englishFallback.fullName
                inputSelectionLang.isSelected = true
                outputSelectionLang.isSelected = false
                // The active tab is marked selected, and the other is dimmed to half opacity.
                outputSelectionLang.alpha = 0.5f
            }
        } else if (languageType == "output") {
            binding?.apply {
                // Which flow is collected is fixed here from the starting languageType. Switching
                // tabs later does not change it.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    LanguageConfig.selectedOutputLanguage.collect {
                        withContext(Dispatchers.Main) {
                            adapter?.notifyDataSetChanged()
                        }
                    }
                }
                outputSelectionLang.isSelected = true
                inputSelectionLang.isSelected = false
                closeIcon.setImageResource(LanguageConfig.spanishFallback.flag)
                titleText.text = LanguageConfig.spanishFallback.fullName
                inputSelectionLang.alpha = 0.5f
            }
        }
        // Click handlers are set only while an activity is attached, since several of them need
        // it.
        activity?.let { activity ->
            binding?.run {
                btnApplySelection.safeClickListener {
                    hideKeyboard(activity)
                    // Hides the keyboard before passing the dialog and activity on to
                    // DispatchAction.
                    DispatchAction(13, this@LanguageSelectionDialog, activity).invoke()
                }
                backArrowBtn.safeClickListener(activity, "switched_language_back_clicked") {
                    clearSearchOrDismiss()
                }
                btnCross.safeClickListener {
                    dismiss()
                }
                // Swaps the group view for the search panel, expands the SearchView and focuses it
                // so typing can start.
                btnSearch.safeClickListener {
                    viewGroups.visibility = View.GONE
                    viewGroupsSearch.visibility = View.VISIBLE
                    searchView.isIconified = false
                    searchView.requestFocus()
                }
                searchView.setOnQueryTextListener(
                    object : SearchView.OnQueryTextListener {
                        // Returning false lets the SearchView run its default submit handling.
                        override fun onQueryTextSubmit(query: String?): Boolean = false

                        // Every text change shows the search panel and is passed to a new
                        // SearchQueryListener, with null treated as an empty query. Returning true
                        // marks the change as handled.
                        override fun onQueryTextChange(newText: String?): Boolean {
                            viewGroupsSearch.visibility = View.VISIBLE
                            SearchQueryListener(this@run, this@LanguageSelectionDialog, 3).onQueryTextChange(newText ?: "")
                            return true
                        }
                    },
                )
                languageSwap.safeClickListener {
                    // A temporary holds the first language so the two fallbacks and their saved
                    // codes can be swapped. The images and texts are then refreshed from the
                    // swapped values; LoadLanguagesJob brings the whole pair up to date and tells
                    // the screen.
                    val inputLanguage = LanguageConfig.englishFallback
                    LanguageConfig.englishFallback = LanguageConfig.spanishFallback
                    LanguageConfig.spanishFallback = inputLanguage
                    val inputCode = prefs.getNewInputLanguage()
                    prefs.setNewInputLanguage(prefs.getNewOutputLanguage())
                    prefs.setNewOutputLanguage(inputCode)
                    // launch does not wait for LoadLanguagesJob, so the header lines below are
                    // redrawn from the fallbacks swapped above.
                    lifecycleScope.launch(block = LoadLanguagesJob(activity, this@LanguageSelectionDialog, null))
                    avatarImage.setImageResource(LanguageConfig.englishFallback.flag)
                    thumbnailImage.setImageResource(LanguageConfig.spanishFallback.flag)
                    primaryText.text = LanguageConfig.englishFallback.name
                    secondaryText.text = LanguageConfig.spanishFallback.name
                }
                // Changes only languageType and the look of the tabs and header. The list is not
                // reloaded, and selection flags stay as they are.
                inputSelectionLang.safeClickListener {
                    if (languageType != "input") {
                        languageType = "input"
                        inputSelectionLang.isSelected = true
                        inputSelectionLang.alpha = 1f
                        outputSelectionLang.isSelected = false
                        outputSelectionLang.alpha = 0.5f
                        closeIcon.setImageResource(LanguageConfig.englishFallback.flag)
                        titleText.text = LanguageConfig.englishFallback.fullName
                    }
                }
                outputSelectionLang.safeClickListener {
                    if (languageType != "output") {
                        languageType = "output"
                        outputSelectionLang.isSelected = true
                        outputSelectionLang.alpha = 1f
                        inputSelectionLang.isSelected = false
                        inputSelectionLang.alpha = 0.5f
                        closeIcon.setImageResource(LanguageConfig.spanishFallback.flag)
                        titleText.text = LanguageConfig.spanishFallback.fullName
                    }
                }
            }
        }
        // Called after the click wiring, once binding exists, so the new adapter can be attached
        // to the list.
        loadLanguages()
        // Uses the fragment's lifecycleScope rather than the view's, so this collector keeps
        // running from onDestroyView until onDestroy.
        lifecycleScope.launch(Dispatchers.IO) {
            // combine emits only after all three flows have produced a value, and then again on
            // each later emission. The selectedInputLanguage value is ignored; its emissions only
            // trigger a refresh.
            combine(
                LanguageConfig.setInputLanguage,
                LanguageConfig.setOutputLanguage,
                LanguageConfig.selectedInputLanguage,
            ) { inputLanguage, outputLanguage, _ ->
                inputLanguage to outputLanguage
            }.collect {
                withContext(Dispatchers.Main) {
                    (adapter)?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onItemDownload(
        item: CountryModel,
        binding: ExitBinding,
    ) {
        val activity = activity ?: return

        // The keyboard is hidden twice: first through the focused view's token, then through the
        // row's download button token.
        hideKeyboard(activity)

        binding.btnDownload.let {
            val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
        }

        if (true) {
            if (LanguageConfig.showBanner) {
                if (activity.isNetworkAvailable()) {
                    // The row's button and progress bar are taken before inflating, because inside
                    // viewModal.run the name btnDownload refers to the sheet's own button.
                    val downloadButton = binding.btnDownload
                    val progressBar = binding.progressBar
                    val viewModal = DialogDownloadLanguageBinding.inflate(layoutInflater)
                    val bottomSheetDialog = BottomSheetDialog(activity, R.style.RoundedBottomSheetDialog)
                    bottomSheetDialog.apply {
                        setContentView(viewModal.root)
                        setCancelable(true)
                        show()
                        viewModal.run {
                            languageName.text = item.name
                            languageFlag.setImageResource(item.flag)

                            // Confirming dismisses the sheet first, then swaps the row's download
                            // button for its progress bar.
                            btnDownload.safeClickListener {
                                bottomSheetDialog.dismiss()
                                downloadButton.visibility = View.GONE
                                progressBar.visibility = View.VISIBLE
                            }

                            btnCross.safeClickListener {
                                // this@apply is the confirmation sheet, not this fragment, so only
                                // the sheet closes.
                                this@apply.dismiss()
                            }
                        }
                    }
                } else {
                    Toast.makeText(activity, activity.resources.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
                }
            } else {
                // Shown when LanguageConfig.showBanner is false: a cancelable info dialog, laid
                // out through adjustDialogLayout, that closes on OK or on a touch outside it.
                val Binding = InfoDialogBinding.inflate(layoutInflater)
                val dialog = Dialog(activity, R.style.CustomDialogTheme).apply {
                    setContentView(Binding.root)
                    setCancelable(true)
                    setCanceledOnTouchOutside(true)
                    adjustDialogLayout(Binding.root)
                    show()
                }
                Binding.btnOk.setOnSafeClickListener {
                    dialog.dismiss()
                }
            }
        } else {
            val upgradeDialog = UpgradeDialogFragment()
            upgradeDialog.show(activity.supportFragmentManager, upgradeDialog.tag)
            outputViewModel.selectedLanguage = item
            dismiss()
        }
    }
}
