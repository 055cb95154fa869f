/*
 * Builds two click actions for the language dialog, and the constructor used picks which one. The
 * form taking dialog first swaps the stored input and output languages and refreshes labels, flags
 * and swap animations. The form taking binding first opens the search panel and raises the
 * keyboard. An extension on the activity swaps the two language flows in LanguageConfig.
 */
package app.ads2


import android.content.Context
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.torrovel.languagetranslate.activities.main.MainActivity
import com.yandex.mobile.ads.impl.X_2

import app.floating.handlers.animateSwap
import app.floating.handlers.animateInputSwap
import app.floating.handlers.animateOutputSwap
import app.language3.LanguageConfig
import app.databinding.LanguageSelectionBinding

class UiSetupAction private constructor(val kind: Int, val dialog: LanguageSelectionFragment2, val activity: MainActivity, val binding: LanguageSelectionBinding) : Function0<Unit> {
    /**
     * The two public constructors differ only in argument order, and that order alone sets kind to
     * 1 (swap) or 0 (search).
     */
    constructor(dialog: LanguageSelectionFragment2, activity: MainActivity, binding: LanguageSelectionBinding) : this(1,dialog,activity,binding)
    constructor(binding: LanguageSelectionBinding, dialog: LanguageSelectionFragment2, activity: MainActivity) : this(0,dialog,activity,binding)

    override fun invoke(): Unit = when (kind) {
        1 -> dialog.prefs.let { prefs ->
            val s = prefs.getInputLanguageCode()
            prefs.setInputLanguage(prefs.getOutputLanguageCode())
            prefs.setOutputLanguage(s)
            LanguageConfig.displayName = prefs.getInputLanguageCode()
            LanguageConfig.displayTitle = prefs.getOutputLanguageCode()
            // Done after prefs are swapped so that observers of the flows see the new pair.
            activity.updateLanguageViews()
            binding.handBg.text = LanguageConfig.englishDefault.name
            binding.botBg.setImageResource(LanguageConfig.englishDefault.flag)
            binding.langName.text = LanguageConfig.spanishLanguage.name
            binding.tick.setImageResource(LanguageConfig.spanishLanguage.flag)
            binding.languageSwap.animateSwap()
            binding.inputSelectionLang.animateInputSwap()
            binding.outputSelectionLang.animateOutputSwap()
            // The header follows the side the user is editing, which PermissionClickLambda records
            // in langType.
            if (dialog.langType == "input") {
                binding.shareIcon.setImageResource(LanguageConfig.englishDefault.flag)
                binding.helpIcon.text = LanguageConfig.englishDefault.fullName
            } else {
                binding.shareIcon.setImageResource(LanguageConfig.spanishLanguage.flag)
                binding.helpIcon.text = LanguageConfig.spanishLanguage.fullName
            }
        }
        else -> {
            binding.viewGroupsSearch.visibility = View.VISIBLE
            val searchView = binding.searchView
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) X_2.y(searchView)
            searchView.requestFocus()
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(searchView, InputMethodManager.SHOW_FORCED)
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(activity.currentFocus ?: View(activity), InputMethodManager.SHOW_IMPLICIT)
            // INVISIBLE rather than GONE keeps the list's layout space while the search panel
            // covers it.
            binding.viewGroups.visibility = View.INVISIBLE
        }
    }.let { }
}

/** Tells the screens showing the language pair that it was swapped (the pickers' language flows). */
internal fun MainActivity.updateLanguageViews() {
    // Holds the input value because the next line overwrites it. For example, input en with output
    // es becomes input es with output en.
    val input = LanguageConfig.setInputLanguage.value
    LanguageConfig.setInputLanguage.value = LanguageConfig.setOutputLanguage.value
    LanguageConfig.setOutputLanguage.value = input
}
