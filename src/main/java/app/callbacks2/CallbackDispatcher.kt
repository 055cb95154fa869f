/*
 * Routes many unrelated one-argument callbacks through a single Function1 class. The kind given to
 * the constructor picks a branch of invoke, and target holds whatever that branch needs; each
 * branch casts target to the type it expects. The branches copy remote config values into
 * LanguageConfig and release the splash screen, complete download channels from status codes, set
 * bookmark icons, forward values to other lambdas or dispatchers, store a result in a Ref, read
 * match groups, show camera text-recognition results and show a translation in the
 * touch-translator overlay. If a kind is paired with the wrong target or argument type, the cast
 * in that branch throws a ClassCastException.
 */
package app.callbacks2

import com.torrovel.languagetranslate.R
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.continuation.TaskContinuation
import app.download.DownloadRequest
import app.download.DownloadState
import screens.FragmentHolder
import app.language3.LanguageConfig
import app.model2.ParentConversationModel
import app.model2.TranslationModel
import app.offline.ModelDownloadJob
import app.remote.AdContainerBinding
import app.textscan.TextBlock
import app.titles.TitleIds
import app.titles.TitleIdsHandler
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.common.service.TouchTranslatorService
import com.torrovel.languagetranslate.ui.camera.CameraFragment
import com.google.android.gms.tasks.Tasks
import com.ironsource.nh
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import overlay2.TextLabelGraphic
import java.util.Locale
import app.databinding.ConversationHistoryFullViewBinding

/**
 * Nothing about target or kind is checked when an instance is built, so the kind must match the
 * target type from the start. For example, kind 1 needs a DownloadRequest target and is later
 * called with an Int, and kind 17 needs a TouchTranslatorService target and a String? argument.
 */
class CallbackDispatcher(val target: Any?, val kind: Int) : Function1<Any?, Any?> {

    /**
     * Branches 7, 11, 13 and 14 return the value they produce, and every other branch returns
     * Unit. A null p1 only gets past the cast in branches that cast to a nullable type (2, 4, 5,
     * 10, 12, 17 and 19), and branch 5 then throws at its !!.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Kind 0 takes a remote config binding as target and never reads p1.
            0 -> {
                // Copies the fetched remote config values into LanguageConfig
                val remoteConfig = target as AdContainerBinding
                LanguageConfig.showNewUi = remoteConfig.getBoolean("show_new_ui")
                remoteConfig.getBoolean("toggle_splash_native")
                remoteConfig.getLong("splash_native_layout")
                // Each getLong result is narrowed with toInt, which keeps only the low 32 bits
                // instead of failing. A remote value of 4294967297 is stored as 1, and 2147483648
                // becomes -2147483648.
                LanguageConfig.premiumScreenPlan = remoteConfig.getLong("premium_screen_plan").toInt()
                LanguageConfig.featureOnboardingVisibility = remoteConfig.getLong("feature_onboarding_visibility").toInt()
                LanguageConfig.lanvaRoBannerOrNative = remoteConfig.getLong("show_multi_translation_banner_or_native").toInt()
                LanguageConfig.nativeAdAboveTextBox = remoteConfig.getLong("show_native_ad_above_text_box").toInt()
                LanguageConfig.notificationsEnabled = remoteConfig.getBoolean("show_home_history_icon")
                LanguageConfig.toggleNewFeatureOnboarding = remoteConfig.getBoolean("toggle_new_feature_onboarding")
                LanguageConfig.nativeNewFeatureOnboardingLayout = remoteConfig.getLong("native_new_feature_onboarding_layout").toInt()
                LanguageConfig.newHomeNativeAdRefreshTime = remoteConfig.getLong("new_home_native_ad_refresh_call_time").toInt()
                LanguageConfig.toggleNewUiExitInterstitial = remoteConfig.getBoolean("toggle_new_ui_exit_interstitial")
                LanguageConfig.splashPremiumSessionSkipCount = remoteConfig.getLong("splash_premium_session_skip_count").toInt()
                LanguageConfig.cappingDelay = remoteConfig.getLong("capping_delay_value").toInt()
                LanguageConfig.newHomeCtaColor = remoteConfig.getString("native_new_home_cta_color")
                LanguageConfig.newConversationCtaColor = remoteConfig.getString("native_new_conversation_cta_color")
                LanguageConfig.newAllCtaColor = remoteConfig.getString("native_new_all_cta_color")
                LanguageConfig.autoSave = remoteConfig.getBoolean("toggle_new_exit_banner")
                LanguageConfig.reviewPrompt = remoteConfig.getBoolean("toggle_new_app_languages_native")
                LanguageConfig.spacing = remoteConfig.getLong("native_new_app_languages_layout").toInt()
                LanguageConfig.soundEnabled = remoteConfig.getBoolean("toggle_new_dictionary_native")
                LanguageConfig.timeoutSeconds = remoteConfig.getLong("native_new_dictionary_layout").toInt()
                LanguageConfig.toggleNewLanvaRoNative = remoteConfig.getBoolean("toggle_new_multi_translation_native")
                LanguageConfig.newLanvaRoLayout = remoteConfig.getLong("native_new_multi_translation_layout").toInt()
                LanguageConfig.toggleNewBookmarksNative = remoteConfig.getBoolean("toggle_new_bookmarks_native")
                LanguageConfig.newBookmarksLayout = remoteConfig.getLong("native_new_bookmarks_layout").toInt()
                LanguageConfig.quickStart = remoteConfig.getBoolean("toggle_new_offline_languages_native")
                LanguageConfig.offlineLanguagesLayout = remoteConfig.getLong("native_new_offline_languages_layout").toInt()
                LanguageConfig.toggleQuickDialogNative = remoteConfig.getBoolean("toggle_quick_dialog_native")
                LanguageConfig.newQuickDialogLayout = remoteConfig.getLong("native_new_quick_dialog_layout").toInt()
                LanguageConfig.toggleNewHomeNative = remoteConfig.getBoolean("toggle_new_home_native")
                LanguageConfig.maxRetries = remoteConfig.getLong("native_new_home_layout").toInt()
                LanguageConfig.youtubeEnabled = remoteConfig.getBoolean("toggle_new_phrases_display_native")
                LanguageConfig.zoomLevel = remoteConfig.getLong("native_new_phrases_display_layout").toInt()
                LanguageConfig.toggleNewConversationNative = remoteConfig.getBoolean("toggle_new_conversation_native")
                LanguageConfig.newConversationLayout = remoteConfig.getLong("native_new_conversation_layout").toInt()
                LanguageConfig.toggleNewPhrasesNative = remoteConfig.getBoolean("toggle_new_phrases_native")
                LanguageConfig.newPhrasesLayout = remoteConfig.getLong("native_new_phrases_layout").toInt()
                LanguageConfig.toggleNewInputConversationNative = remoteConfig.getBoolean("toggle_new_input_conversation_native")
                LanguageConfig.newInputConversationLayout = remoteConfig.getLong("native_new_input_conversation_layout").toInt()
                LanguageConfig.toggleNewOnboardingNative = remoteConfig.getBoolean("toggle_new_onboarding_native")
                LanguageConfig.newOnboardingLayout = remoteConfig.getLong("native_new_onboarding_layout").toInt()
                LanguageConfig.newHomeBannerStates = remoteConfig.getLong("new_home_banner_states").toInt()
                // Lets a waiting splash screen continue
                val splash = FragmentHolder.fragment
                // FragmentHolder.fragment is cleared first, so one stored splash is released at
                // most once even if this branch runs again. If its view model is already ready,
                // the splash moves to the next screen now. If not, only the ready flag is set and
                // showNextScreen is not called here.
                if (splash != null) {
                    FragmentHolder.fragment = null
                    if (splash.splashViewModel.ready) {
                        splash.showNextScreen()
                    } else {
                        splash.splashViewModel.ready = true
                    }
                }
                // The keys from here on are written only after showNextScreen above has returned.
                // Anything that screen reads synchronously while it opens still sees the earlier
                // values of these fields.
                LanguageConfig.networkSync = remoteConfig.getBoolean("toggle_exit_banner")
                LanguageConfig.showProgress = remoteConfig.getBoolean("toggle_conversation_banner")
                LanguageConfig.offlineFallback = remoteConfig.getBoolean("toggle_2nd_onboarding_native")
                LanguageConfig.pageStyle = remoteConfig.getLong("native_2nd_onboarding_layout").toInt()
                LanguageConfig.showPremiumScreen = remoteConfig.getBoolean("show_premium_screen")
                LanguageConfig.cappingDelay = remoteConfig.getLong("capping_delay_value").toInt()
                LanguageConfig.newBottomSheet = remoteConfig.getBoolean("new_bottom_sheet")
                remoteConfig.getDouble("cta_round_percent")
                remoteConfig.getString("cta_color_code")
                remoteConfig.getLong("cta_type")
                remoteConfig.getBoolean("landing_step_one")
                LanguageConfig.userConsent = remoteConfig.getBoolean("landing_step_two")
                LanguageConfig.biometricEnabled = remoteConfig.getBoolean("landing_step_three")
                LanguageConfig.homeMoreOptions = remoteConfig.getBoolean("home_more_options")
                LanguageConfig.onboardingNativeLayout = remoteConfig.getLong("native_onboarding_layout").toInt()
                remoteConfig.getLong("native_step_one_place")
                remoteConfig.getLong("native_exit_layout")
                LanguageConfig.queueSize = remoteConfig.getLong("home_native_layout").toInt()
                remoteConfig.getBoolean("toggle_splash_interstitial")
                LanguageConfig.analyticsEnabled = remoteConfig.getBoolean("toggle_inner_interstitial")
                remoteConfig.getBoolean("toggle_inner_native")
                LanguageConfig.toggleOnboardingNative = remoteConfig.getBoolean("toggle_onboarding_native")
                LanguageConfig.preloadEnabled = remoteConfig.getBoolean("toggle_home_native")
                remoteConfig.getBoolean("toggle_exit_native")
                LanguageConfig.toggleAppLanguagesNative = remoteConfig.getBoolean("toggle_app_languages_native")
                LanguageConfig.appLanguagesLayout = remoteConfig.getLong("native_app_languages_layout").toInt()
                LanguageConfig.toggleConversationNative = remoteConfig.getBoolean("toggle_conversation_native")
                LanguageConfig.conversationLayout = remoteConfig.getLong("native_conversation_layout").toInt()
                LanguageConfig.toggleConversationHistoryNative = remoteConfig.getBoolean("toggle_conversation_history_native")
                LanguageConfig.conversationHistoryLayout = remoteConfig.getLong("native_conversation_history_layout").toInt()
                LanguageConfig.toggleHistoryNative = remoteConfig.getBoolean("toggle_history_native")
                LanguageConfig.adRetryLimit = remoteConfig.getLong("native_history_layout").toInt()
                LanguageConfig.toggleLanguageSelectionNative = remoteConfig.getBoolean("toggle_language_selection_native")
                LanguageConfig.cacheSize = remoteConfig.getLong("native_language_selection_layout").toInt()
                LanguageConfig.toggleMoreNative = remoteConfig.getBoolean("toggle_more_native")
                LanguageConfig.errorCount = remoteConfig.getLong("native_more_layout").toInt()
                LanguageConfig.toggleOfflinePackageNative = remoteConfig.getBoolean("toggle_offline_package_native")
                LanguageConfig.gridColumns = remoteConfig.getLong("native_offline_package_layout").toInt()
                LanguageConfig.togglePhrasesMainNative = remoteConfig.getBoolean("toggle_phrases_main_native")
                LanguageConfig.itemsPerRow = remoteConfig.getLong("native_phrases_main_layout").toInt()
                LanguageConfig.toggleSettingsNative = remoteConfig.getBoolean("toggle_settings_native")
                LanguageConfig.keyboardHeight = remoteConfig.getLong("native_settings_layout").toInt()
                LanguageConfig.toggleElvaNiaNative = remoteConfig.getBoolean("toggle_word_correction_native")
                LanguageConfig.maxLines = remoteConfig.getLong("native_word_correction_layout").toInt()
                LanguageConfig.toggleAllNativeAds = remoteConfig.getBoolean("toggle_all_native_ads")

                // Theme specific setups
                LanguageConfig.disabledColor = remoteConfig.getString("native_ad_light_bg_color")
                // Colour strings are stored exactly as received. No parsing happens here, so a
                // malformed colour only fails where it is later applied.
                LanguageConfig.textColor = remoteConfig.getString("native_ad_dark_bg_color")

                // CTA Home
                LanguageConfig.successColor = remoteConfig.getString("native_home_id_cta_color")
                // Roundness values are read with getDouble and kept as Double. The layout numbers,
                // by contrast, are narrowed to Int.
                LanguageConfig.shadowAlpha = remoteConfig.getDouble("native_home_id_cta_roundness")
                LanguageConfig.backgroundColor = remoteConfig.getString("native_home_id_cta_text_color")

                // CTA More
                LanguageConfig.borderColor = remoteConfig.getString("native_more_id_cta_color")
                LanguageConfig.borderAlpha = remoteConfig.getDouble("native_more_id_cta_roundness")
                LanguageConfig.cardColor = remoteConfig.getString("native_more_id_cta_text_color")

                // CTA Language Selection
                LanguageConfig.highlightColor = remoteConfig.getString("native_language_selection_id_cta_color")
                LanguageConfig.highlightAlpha = remoteConfig.getDouble("native_language_selection_id_cta_roundness")
                LanguageConfig.surfaceColor = remoteConfig.getString("native_language_selection_id_cta_text_color")

                // CTA Inner
                LanguageConfig.dividerColor = remoteConfig.getString("native_inner_id_cta_color")
                LanguageConfig.dividerAlpha = remoteConfig.getDouble("native_inner_id_cta_roundness")
                LanguageConfig.iconColor = remoteConfig.getString("native_inner_id_cta_text_color")

                // CTA Exit
                remoteConfig.getString("native_exit_id_cta_color")
                remoteConfig.getDouble("native_exit_id_cta_roundness")
                remoteConfig.getString("native_exit_id_cta_text_color")

                LanguageConfig.toggleMoreBanner = remoteConfig.getBoolean("toggle_more_banner")
                LanguageConfig.toggleMoreCollapsibleBanner = remoteConfig.getBoolean("toggle_more_collapsible_banner")
                // This key and new_home_banner_states, read earlier, are separate remote values
                // that go into separate fields.
                LanguageConfig.homeBannerStates = remoteConfig.getLong("home_banner_states").toInt()
                LanguageConfig.toggleDictionaryBanner = remoteConfig.getBoolean("toggle_dictionary_banner")
                LanguageConfig.toggleDictionaryCollapsibleBanner = remoteConfig.getBoolean("toggle_dictionary_collapsible_banner")
                LanguageConfig.toggleCameraBanner = remoteConfig.getBoolean("toggle_camera_banner")

                // whenAllComplete finishes once both store tasks have finished, whether they
                // succeeded or failed. The continuation therefore gets both tasks and has to look
                // at each result itself. It runs on the config's own executor, not on the caller's
                // thread.
                val primaryTask = remoteConfig.primaryStore.get()
                val secondaryTask = remoteConfig.secondaryStore.get()
                val bothComplete = Tasks.whenAllComplete(primaryTask, secondaryTask)
                val continuation = TaskContinuation(remoteConfig, primaryTask, secondaryTask, 1)
                bothComplete.continueWithTask(remoteConfig.executor, continuation)
                return Unit
            }
            1 -> {
                // Status 1 completes the channel with Complete and status 2 with Error. Any other
                // status leaves the channel uncompleted, so only a later 1 or 2 finishes it.
                val status = p1 as Int
                val target = target as DownloadRequest
                when (status) {
                    1 -> target.channel.complete(null, DownloadState.Complete)
                    2 -> target.channel.complete(null, DownloadState.Error)
                }
                return Unit
            }
            2 -> {
                val info = p1 as ParentConversationModel?
                if (info != null) {
                    // isFavourite is compared with true, so a null flag shows the save icon, the
                    // same as false. A null model leaves the icon unchanged.
                    val added = info.isFavourite == true
                    val target = target as ConversationHistoryFullViewBinding
                    if (added) {
                        target.favouriteIcon.setImageResource(R.drawable.new_ui_dialog_bookmarked_icon)
                    } else {
                        target.favouriteIcon.setImageResource(R.drawable.new_ui_dialog_save_icon)
                    }
                }
                return Unit
            }
            3 -> {
                // p1 is ignored, and the wrapped dispatcher is always called with 1. When that
                // dispatcher has kind 1 or 9, this completes its channel with
                // DownloadState.Complete.
                Log.d("downloadModelCheck", "model manager downloaded")
                (target as CallbackDispatcher).invoke(1)
                return Unit
            }
            4 -> {
                val item = p1 as TranslationModel?
                (target as (TranslationModel?) -> Any?).invoke(item)
                return Unit
            }
            5 -> {
                // The argument is cast to a nullable TitleIds but then forced with !!. A null
                // argument therefore throws NullPointerException before any conversations are
                // loaded.
                val ids = p1 as TitleIds?
                (target as TitleIdsHandler).loadConversationsByTitleIds(ids!!)
                return Unit
            }
            6 -> {
                val value = p1 as Int
                (target as (Int) -> Any?).invoke(value)
                return Unit
            }
            7 -> {
                // p1 is ignored here. Unlike the other forwarding branches, this one returns what
                // the zero-argument lambda returns.
                return (target as () -> Any?).invoke()
            }
            8 -> {
                // What happens to the string depends on the kind of the wrapped dispatcher. For
                // example, kind 16 or 18 hands it to a String lambda, and kind 17 shows it in the
                // touch-translator overlay.
                val str = p1 as String
                (target as CallbackDispatcher).invoke(str)
                return Unit
            }
            9 -> {
                val status = p1 as Int
                // Status codes are handled the same way as in kind 1: 1 means Complete, 2 means
                // Error, and any other value leaves the job's channel open.
                val target = target as ModelDownloadJob
                when (status) {
                    1 -> target.channel.complete(null, DownloadState.Complete)
                    2 -> target.channel.complete(null, DownloadState.Error)
                }
                return Unit
            }
            10 -> {
                val item = p1 as TranslationModel?
                (target as Ref.ObjectRef<TranslationModel?>).element = item
                return Unit
            }
            // p1 must be a non-null nh, and whatever the wrapped lambda returns is returned from
            // here.
            11 -> {
                // The controller hands the message on to the callback it was built with.
                return (target as (Any?) -> Any?).invoke(p1 as nh)
            }
            12 -> {
                val item = p1 as TranslationModel?
                (target as (TranslationModel?) -> Any?).invoke(item)
                return Unit
            }
            13 -> {
                // The cast only checks that target is a TypeReference and throws if it is not;
                // target is not used after that. The result is the projection's own toString text.
                target as TypeReference
                return (p1 as KTypeProjection).toString()
            }
            14 -> {
                // Index 0 is the whole match. A group that did not take part in the match returns
                // null.
                return (target as MatchGroupCollection)[p1 as Int]
            }
            15 -> {
                val list = p1 as List<TextBlock>
                val target = target as CameraFragment
                // Each block clears the overlay before adding its own label, and a block without
                // lines only clears it. After the loop, therefore, only the last block's label is
                // drawn, and nothing is drawn if the last block has no lines.
                if (list.isNotEmpty()) {
                    for (b in list) {
                        if (b.lines.size > 0) {
                            val languagesRead = b.lines[0].text
                            // The first line of recognised text becomes a resource name: spaces
                            // turn into underscores and the text is lowercased with Locale.ROOT so
                            // the result does not depend on the device locale. For example, "Hello
                            // World" becomes hello_world, and a string resource with that name is
                            // looked up below.
                            val localeLang = languagesRead.replace(" ", "_").lowercase(Locale.ROOT)
                            val activity = target.activity
                            // The localising step only runs when the fragment is attached to a
                            // MainActivity. The overlay drawing after this block runs either way.
                            if (activity != null && activity is MainActivity) {
                                val res = target.activity?.packageName?.let { pkg ->
                                    target.resources.getIdentifier(localeLang, "string", pkg)
                                }
                                // getIdentifier returns 0 when no string resource has that name,
                                // and that skips the whole update. res is null only when the
                                // activity or its package name comes back null, and in that case
                                // res!! below throws.
                                if (res == null || res != 0) {
                                    val extendedLanguages = LanguageConfig.extendedLanguages
                                    val code = target.getLanguagePrefs().getSourceLanguageIndex()
                                    // When the saved source language has the id zh-TW, the input
                                    // language index is moved back by one, so index 12 becomes 11.
                                    // The target language gets the same treatment below. Indexes
                                    // are read through getLanguagePrefs but written through
                                    // preferences.
                                    if (extendedLanguages[code].id == "zh-TW") {
                                        target.preferences.setInputLanguage(target.getLanguagePrefs().getSourceLanguageIndex() - 1)
                                    }
                                    val code2 = target.getLanguagePrefs().getTargetLanguageIndex()
                                    if (extendedLanguages[code2].id == "zh-TW") {
                                        target.preferences.setOutputLanguage(target.getLanguagePrefs().getTargetLanguageIndex() - 1)
                                    }
                                    val texts = target.binding.primaryText.text
                                    val resP = CameraFragment.getLocalizedString(target, activity, res!!, extendedLanguages[target.getLanguagePrefs().getSourceLanguageIndex()].id)
                                    // If the primary text differs from the new localised source
                                    // string, the result panel is hidden first. It comes back
                                    // further down only while capturing.
                                    if (texts != resP) {
                                        (target.binding.resultLayout as ConstraintLayout).visibility = View.GONE
                                    }
                                    // One resource is shown in two languages: the primary view
                                    // gets the source-language string and the secondary view the
                                    // target-language string.
                                    target.binding.primaryText.text = CameraFragment.getLocalizedString(target, activity, res, extendedLanguages[target.getLanguagePrefs().getSourceLanguageIndex()].id)
                                    target.binding.secondaryText.text = CameraFragment.getLocalizedString(target, activity, res, extendedLanguages[target.getLanguagePrefs().getTargetLanguageIndex()].id)
                                }
                            }
                            target.binding.graphicOverlay.clearOverlays()
                            val graphic = TextLabelGraphic(target.binding.graphicOverlay, b)
                            target.binding.graphicOverlay.addOverlay(graphic)
                            // The panel is only made visible again while viewModel.isCapturing is
                            // true. When not capturing, a panel hidden above stays hidden.
                            if ((target.binding.resultLayout as ConstraintLayout).visibility == View.GONE && target.viewModel.isCapturing) {
                                (target.binding.resultLayout as ConstraintLayout).visibility = View.VISIBLE
                            }
                        } else {
                            // A block with no lines hides the panel and clears the overlay, just
                            // as an empty list does.
                            if ((target.binding.resultLayout as ConstraintLayout).visibility == View.VISIBLE) {
                                (target.binding.resultLayout as ConstraintLayout).visibility = View.GONE
                            }
                            target.binding.graphicOverlay.clearOverlays()
                        }
                    }
                } else {
                    if ((target.binding.resultLayout as ConstraintLayout).visibility == View.VISIBLE) {
                        (target.binding.resultLayout as ConstraintLayout).visibility = View.GONE
                    }
                    target.binding.graphicOverlay.clearOverlays()
                }
                return Unit
            }
            16 -> {
                val str = p1 as String
                (target as (String) -> Any?).invoke(str)
                return Unit
            }
            17 -> {
                val text = p1 as String?
                val service = target as TouchTranslatorService
                // formatTranslation runs on every text, null included. A text of exactly "." also
                // removes the overlay's root view when a window manager is present. The progress
                // indicator is hidden in every case.
                service.binding.translatedText.text = TouchTranslatorService.formatTranslation(service, text)
                if (text == ".") {
                    val windowManager = service.windowManager
                    windowManager?.removeView(service.binding.root)
                }
                val progress = service.binding.progress
                progress.visibility = View.GONE
                return Unit
            }
            18 -> {
                val str = p1 as String
                (target as (String) -> Any?).invoke(str)
                return Unit
            }
            19 -> {
                // This mirrors kind 2 but sets the icon through the binding's icon view cast to
                // ImageView. A null model or a null flag is handled the same way.
                val info = p1 as ParentConversationModel?
                if (info != null) {
                    val added = info.isFavourite == true
                    val target = target as ConversationHistoryFullViewBinding
                    if (added) {
                        (target.icon as ImageView).setImageResource(R.drawable.new_ui_dialog_bookmarked_icon)
                    } else {
                        (target.icon as ImageView).setImageResource(R.drawable.new_ui_dialog_save_icon)
                    }
                }
                return Unit
            }
            else -> {
                // Any kind not matched above, including negative numbers and numbers above 19,
                // ends up here. It needs a Long argument and a target that takes a Long.
                val value = p1 as Long
                (target as (Long) -> Any?).invoke(value)
                return Unit
            }
        }
    }
}
