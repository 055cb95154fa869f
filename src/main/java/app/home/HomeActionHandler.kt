/*
 * Routes home-screen callbacks to one of several bodies, chosen by the kind fixed at construction:
 * an update-check result, status strings, chosen language items, translation results, and two
 * Boolean triggers. The same instance can be given to a task as a success listener or called as a
 * function, because onSuccess only forwards to invoke. Each branch casts its argument to the type
 * it expects, so a value of another type throws ClassCastException. Every branch returns Unit.
 */
package app.home

import android.view.View
import permissions.PermissionRequester
import updateflow.IntentSenderHelper
import updateflow.IntentSenderRequestHelper
import updateflow.ResultStatus
import updateflow.resolution
import updateflow.statusCode
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.gms.tasks.OnSuccessListener
import androidx.lifecycle.lifecycleScope
import android.content.IntentSender
import app.speech2.TranslationFragment
import app.language3.LanguageConfig
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.ui.home.HomeFragment
import extensions.hide
import extensions.show
import extensions.showMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import models.LanguageItem

// kind selects which callback of the home screen this instance handles
class HomeActionHandler(
    val fragment: HomeFragment,
    val kind: Int
) : Function1<Any?, Any?>, OnSuccessListener<Any?> {

    /** A task's success value (the update check's info, the downloaded models) goes to this kind's body. */
    override fun onSuccess(result: Any?) {
        invoke(result)
    }

    /**
     * Builds the kind 0 handler and keeps the update manager that starts the flow.
     */
    constructor(appUpdateManager: AppUpdateManager?, fragment: HomeFragment) : this(fragment, 0) {
        IntentSenderHelper.manager = appUpdateManager
    }

    /**
     * Kinds 0 to 5 each have their own branch. Any other kind falls through to the last Boolean
     * branch, so kind 6 and kind 99 behave alike.
     */
    override fun invoke(o: Any?): Any? {
        if (kind == 0) {
            val first = o as ResultStatus
            // The flow is launched only when the status code is 2 and the resolution is not null.
            // Any other code, or a null resolution, returns without doing anything.
            if (first.statusCode == 2) {
                IntentSenderRequestHelper.instance().build()
                val res = first.resolution
                if (res != null) {
                    try {
                        // The status, the fragment's result callback and a newly built request are
                        // passed together. A send failure is caught below and does not reach the
                        // caller.
                        IntentSenderHelper.launch(
                            first,
                            fragment.resultCallback,
                            IntentSenderRequestHelper.instance().build()
                        )
                    } catch (ex: IntentSender.SendIntentException) {
                        ex.printStackTrace()
                        // A null message shows nothing, and a failure while showing the message is
                        // swallowed, so a send error never escapes invoke.
                        try {
                            val msg = ex.message
                            if (msg != null) {
                                fragment.showMessage(msg)
                            }
                        } catch (ex2: Exception) {
                        }
                    }
                }
            }
            return Unit
        }

        if (kind == 1) {
            val first = o as String
            // Any of these seven strings leads to the microphone permission check, compared
            // without regard to case, so "ON_DISMISSED" matches. Any other string, such as
            // "dismissed", is ignored.
            if (first.equals("on_dismissed", ignoreCase = true)
                || first.equals("on_failed_to_show", ignoreCase = true)
                || first.equals("is_premium", ignoreCase = true)
                || first.equals("network_error", ignoreCase = true)
                || first.equals("inter_capping", ignoreCase = true)
                || first.equals("app_open_capping", ignoreCase = true)
                || first.equals("ad_is_null_loading", ignoreCase = true)
            ) {
                // Only RECORD_AUDIO is checked. HomeRecordPermissionTask kind 0 goes in as the
                // last argument, and the third argument is null.
                val permissions =
                    arrayOf<String?>("android.permission.RECORD_AUDIO")
                val onGranted = HomeRecordPermissionTask(fragment, 0)
                PermissionRequester.check(
                    fragment.context,
                    permissions,
                    null,
                    onGranted
                )
            }
            return Unit
        }

        if (kind == 2) {
            val selectedItems =
                o as Set<LanguageItem>
            // Each item's language is added to the shared selected list. If that list is null, the
            // item is skipped. Any exception from add is dropped, so the remaining items are still
            // added.
            for (item in selectedItems) {
                try {
                    val selected = LanguageConfig.selectedLanguages
                    if (selected != null) {
                        selected.add(item.language)
                    }
                } catch (t: Exception) {
                }
            }
            // Scans for the source language. A match sets the three flags true and stops the loop.
            // Each non-matching entry sets them false, so with no match they end false. A source
            // position at or past the end of extendedLanguages skips every entry, and the flags
            // keep their earlier values.
            val it = LanguageConfig.euroLanguagesExtended.iterator()
            while (it.hasNext()) {
                val lang = it.next()
                if (fragment.getPreferences().getSourceLanguagePosition() >= LanguageConfig.extendedLanguages.size) {
                    continue
                }
                if (lang == LanguageConfig.extendedLanguages[fragment.getPreferences().getSourceLanguagePosition()]) {
                    TranslationFragment.promptShown = true
                    fragment.getPreferences().isSupported = true
                    fragment.isFirstLoad = true
                    break
                }
                TranslationFragment.promptShown = false
                fragment.getPreferences().isSupported = false
                fragment.isFirstLoad = false
            }
            // This is the same scan for the target, setting isTapMode instead of isFirstLoad. It
            // writes promptShown and isSupported again, so when the target position is in range
            // those two reflect only the target. For example, a matching source with a
            // non-matching target leaves both false.
            val it2 = LanguageConfig.euroLanguagesExtended.iterator()
            while (it2.hasNext()) {
                val lang = it2.next()
                if (fragment.getPreferences().getTargetLanguagePosition() >= LanguageConfig.extendedLanguages.size) {
                    continue
                }
                if (lang == LanguageConfig.extendedLanguages[fragment.getPreferences().getTargetLanguagePosition()]) {
                    TranslationFragment.promptShown = true
                    fragment.getPreferences().isSupported = true
                    fragment.isTapMode = true
                    break
                }
                TranslationFragment.promptShown = false
                fragment.getPreferences().isSupported = false
                fragment.isTapMode = false
            }
            return Unit
        }

        if (kind == 3) {
            val first = o as String
            HomeFragment.showTranslation(fragment, fragment.processText(first))
            return Unit
        }

        if (kind == 4) {
            val first = o as String
            // Two exact, case-sensitive sentinel strings are told apart from translated text. Any
            // other string is shown as a translation, the same way kind 3 does it.
            if (first == "Translation Failed") {
                fragment.binding!!.crossInputTextIv.setVisibility(View.VISIBLE)
                fragment.binding!!.copyInputTextIv.setVisibility(View.VISIBLE)
                fragment.binding!!.inputLangSpeakerIv.setVisibility(View.VISIBLE)
                val visLayoutMsg = fragment.binding!!.outputTextLayout
                visLayoutMsg.setVisibility(View.GONE)
                fragment.binding!!.progress.hide()
                val failMessage = fragment.getString(R.string.translation_failed)
                fragment.showToast(failMessage)
            } else if (first == "connect to the internet and try again") {
                // The speaker icon is hidden and then shown again. As a result, of the three input
                // icons only the speaker ends up visible, and the output area stays shown.
                fragment.binding!!.crossInputTextIv.hide()
                fragment.binding!!.copyInputTextIv.hide()
                fragment.binding!!.inputLangSpeakerIv.hide()
                fragment.binding!!.inputLangSpeakerIv.show()
                fragment.binding!!.outputTextLayout.show()
                fragment.binding!!.progress.hide()
                // Clearing the output, resetting the send icon and showing the toast all need an
                // attached fragment. If it is not attached, only the visibility changes above take
                // effect.
                if (fragment.isAdded && !fragment.isDetached) {
                    fragment.binding!!.outputTextLayout.show()
                    fragment.binding!!.targetText.setText("")
                    fragment.binding!!.sendIcon.setImageResource(R.drawable.ic_translate)
                    val noInternetMsg = fragment.getString(R.string.noInternetConnection)
                    fragment.showToast(noInternetMsg)
                }
            } else {
                HomeFragment.showTranslation(fragment, fragment.processText(first))
            }
            return Unit
        }

        if (kind == 5) {
            val first = o as Boolean
            // Only true launches the coroutine on the main dispatcher, and false does nothing.
            // Because it runs in lifecycleScope, the work is cancelled when the fragment's
            // lifecycle is destroyed.
            if (first) {
                fragment.lifecycleScope.launch(
                    Dispatchers.Main,
                    block = HomeImageCoroutine(fragment, null)
                )
            }
            return Unit
        }

        // This is the fallback for every other kind. True launches the icon reset coroutine on the
        // main dispatcher, and false does nothing.
        val first = o as Boolean
        if (first) {
            fragment.lifecycleScope.launch(
                Dispatchers.Main,
                block = HomeIconResetCoroutine(fragment, null)
            )
        }
        return Unit
    }
}
