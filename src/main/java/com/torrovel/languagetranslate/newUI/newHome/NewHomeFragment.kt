/*
 * The home tab. It shows the saved input and output languages, wires their pickers and swap, and
 * places a two-column grid of feature tiles below the main layout. The language pair is reread
 * from preferences into LanguageConfig's two fields whenever the view is created or the language
 * list closes, and showLanguages draws whatever those fields hold. A static instance lets other
 * screens reach the live tab. Ads, consent and the quick translate sheet are opened from here
 * through callback objects that receive this fragment.
 */
package com.torrovel.languagetranslate.newUI.newHome

import adtracking.TaggedCallback
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads3.InterstitialAdManager
import app.ads.manager.TimeZoneChecker
import app.databinding.NewHomeBinding
import app.databinding.QuickTranslateDialogBinding
import app.ui.actions.ActionDispatcher
import app.home.callbacks.HomeAdImpressionCallback
import app.home.callbacks.HomeCallbackHolder
import app.home.callbacks.HomeClickAction
import app.home.callbacks.HomeLanguageAction
import app.home.callbacks.MainLaunchAction
import app.language.LanguageSelectionDialog
import app.language3.LanguageConfig
import app.model2.TranslationModel
import app.translation.viewmodel.HistoryViewModel
import app.utils.findCountry
import base.BaseFragment
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import consent.ConsentHelper
import listeners.DictionaryEventListener
import ui.applyBackgroundColor
import v4.BookmarkStore

/**
 * The home tab: the language pair with its swap, the text entry that opens the translator, the
 * bookmark of the last translation, and the feature tiles.
 */
class NewHomeFragment : BaseFragment(), DictionaryEventListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so code that can run after the view is
     * gone reads it with ?.
     */
    var binding: NewHomeBinding? = null

    /** False: the interstitial step runs through the AdMob manager; true: through the consent flow. */
    var adsAllowed: Boolean? = null

    var quickDialog: Dialog? = null

    /**
     * Kept as the Lazy delegate itself, so callers read .value and the view model is created on
     * first use.
     */
    val wordViewModel: Lazy<HistoryViewModel> = viewModels()

    val favoritesViewModel: Lazy<BookmarkStore> = viewModels()

    /** The document picker of the file translation tile. */
    val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        TaggedCallback(this, 0).onActivityResult(result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instance = this
        // Decided once per fragment instance and read by showInterstitialThen.
        adsAllowed = TimeZoneChecker.containsRussiaTimeZone()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = NewHomeBinding.inflate(inflater, container, false)
        this.binding = binding
        val tiles = RecyclerView(inflater.context).apply {
            // A view saves its state only when it has an id, so the generated id lets the grid
            // keep its scroll position.
            id = View.generateViewId()
            layoutManager = GridLayoutManager(inflater.context, 2)
            adapter = HomeClickAction(this@NewHomeFragment, 3)() as HomeCallbackHolder
        }
        // The fragment's root is this wrapper, not binding.root, with the main layout above and
        // the tiles below.
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(binding.root)
            addView(tiles, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logScreenView("new_home_tab")
        // The pair is reloaded from preferences before showLanguages draws it, so the view
        // reflects the saved codes.
        refreshInputLanguage()
        refreshOutputLanguage()
        val activity = activity ?: return
        binding?.let { binding ->
            showLanguages(binding)
            binding.inputSelectionLang.setOnClickListener { MainLaunchAction(this, activity, 0).invoke() }
            binding.outputSelectionLang.setOnClickListener { MainLaunchAction(this, activity, 2).invoke() }
            binding.languageSwap.setOnClickListener { HomeLanguageAction(this, activity, binding).invoke() }
            // Not focusable, so a tap runs its click action instead of opening the keyboard here.
            binding.inputText.isFocusable = false
            binding.inputText.setOnClickListener { HomeClickAction(this, 0).invoke() }
            binding.bookmarkIcon.setOnClickListener { HomeLanguageAction(this, binding, activity).invoke() }
            binding.outputText.setOnClickListener { HomeClickAction(this, 4).invoke() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The sheet is dismissed together with the view, and binding is cleared so later callbacks
        // find no view to update.
        quickDialog?.dismiss()
        quickDialog = null
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared only when it still points here, so an older instance being destroyed cannot
        // clear a newer one.
        if (instance === this) instance = null
    }

    private fun showLanguages(binding: NewHomeBinding) {
        // After the refresh methods run, englishFallback holds the input language and
        // spanishFallback holds the output language.
        binding.inputLangName.text = LanguageConfig.englishFallback.name
        binding.outputLangName.text = LanguageConfig.spanishFallback.name
        binding.inputFlag.setImageResource(LanguageConfig.englishFallback.flag)
        binding.outputFlag.setImageResource(LanguageConfig.spanishFallback.flag)
    }

    /** The input language of the pair, from its saved code. */
    fun refreshInputLanguage() {
        val context = context ?: return
        LanguageConfig.englishFallback = context.findCountry(LanguageConfig.supportedLanguages, preferences.getInputLanguageCode())
    }

    fun refreshOutputLanguage() {
        val context = context ?: return
        LanguageConfig.spanishFallback = context.findCountry(LanguageConfig.supportedLanguages, preferences.getOutputLanguageCode())
    }

    /** Exchanges the input and output languages of the pair. */
    fun swapLanguages() {
        // The input code is read before anything is written, otherwise it would already be
        // overwritten. A pair en and es becomes es and en.
        val input = preferences.getInputLanguageCode()
        preferences.setNewInputLanguage(preferences.getOutputLanguageCode())
        preferences.setNewOutputLanguage(input)
        (activity as? MainActivity)?.onLanguageChanged()
    }

    /** Runs the interstitial step, then opens the language list for languageType ("input" or "output"). */
    fun showInterstitialThen(activity: MainActivity, languageType: String) {
        // Only an explicit false takes the first path. A null value, as before onCreate, goes
        // through ConsentHelper.
        if (adsAllowed == false) {
            InterstitialAdManager.showAd(activity, screenName = "home", dismissCallback = HomeAdImpressionCallback(this, activity, languageType, 0))
        } else {
            ConsentHelper.show(activity, false, HomeAdImpressionCallback(this, activity, languageType, 1))
        }
    }

    fun showLanguagePicker(activity: FragmentActivity, languageType: String) {
        val dialog = LanguageSelectionDialog().apply {
            // lang_type carries languageType to the dialog, and this fragment, as its listener,
            // receives onDialogDismissed when the list closes.
            arguments = bundleOf("lang_type" to languageType)
        }
        dialog.show(activity.supportFragmentManager, "homeLanguageSelectionDialog")
        dialog.listener = this
    }

    /** The language list closed: show the pair it left. */
    override fun onDialogDismissed() {
        refreshInputLanguage()
        refreshOutputLanguage()
        // Preferences are reread even without a view, but the pair is drawn only while binding
        // exists.
        binding?.let { showLanguages(it) }
    }

    /** The quick translate sheet: its toggle switches the tap-to-translate bubble (ActionDispatcher 15). */
    fun showQuickDialog(activity: MainActivity) {
        val dialogBinding = QuickTranslateDialogBinding.inflate(layoutInflater)
        // The toggle starts from the saved floating setting.
        dialogBinding.toggle.isSelected = preferences.isFloatingEnabled()
        dialogBinding.toggle.setOnClickListener { ActionDispatcher(this, dialogBinding, activity, 15).invoke() }
        val dialog = Dialog(activity)
        dialog.setContentView(dialogBinding.root)
        dialog.window?.applyBackgroundColor(activity.getColor(android.R.color.white))
        // Kept so onDestroyView can dismiss the sheet with the view.
        quickDialog = dialog
        dialog.show()
    }

    /** Shows a saved word with its translation. */
    fun openWordView(model: TranslationModel, tag: String) {
        // The tag is also the analytics prefix, so "home" logs the event "home_dialog".
        showTranslationDialog(model, tag)
    }

    companion object {
        /** The home tab on show, for screens that hand work back to it. */
        @JvmStatic
        var instance: NewHomeFragment? = null
    }
}
