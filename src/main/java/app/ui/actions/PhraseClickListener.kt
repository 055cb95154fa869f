/*
 * Routes one callback argument to one of eighteen numbered behaviours or a default dictionary
 * behaviour, chosen by caseId. The behaviours include merging language sets into
 * LanguageConfig.selectedLanguages and refreshing adapters, flipping favourite flags on
 * conversation and translation models, forwarding translated text, clearing handler tasks or
 * unlocking a mutex when a job finishes, sending OCR and object-detection results to translation
 * coroutines and overlays, and reacting to dictionary lookup results. The constructor stores
 * caseId, receiver and fileHelper, and invoke casts p, receiver and fileHelper to the types its
 * branch expects. A caseId paired with objects of other types therefore throws ClassCastException
 * at the first cast.
 */
package app.ui.actions

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.X_2
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.ads2.LanguageSelectionFragment2
import app.callbacks.CallbackDispatcher
import app.callbacks2.CallbackDispatcher as CallbackDispatcher2
import app.camera.TranslateAllCoroutine
import app.camera.TranslateTextCoroutine
import app.camera.TranslationResultCallback
import app.capture.ocr.TranslateTextsCoroutine
import recognition.TextResultCallback
import coroutines.CoroutineBuilders
import app.coroutines.DispatcherProvider
import cropocr.CropOcrAction
import app.databinding.FragmentCaptureBinding
import app.databinding.FloatingActivityBinding
import app.databinding.FloatingPanelBinding
import app.databinding.SettingsBinding
import app.dispatchers.CoroutineContext2
import overlay2.TextLabelGraphic
import overlay2.TextBoxGraphic
import app.language.LanguageAdapter
import app.language.LanguageSelectionDialog
import app.language3.LanguageConfig
import models.LanguageItem
import app.languageselection.LanguageSelectionAdapter
import app.model2.ParentConversationModel
import app.model2.TranslationModel
import app.objects.DetectedObject
import app.ocr.RecognizedText
import app.prineria.TranslateTextsSuspend
import app.runnables.FragmentTask
import app.scheduling.IoScheduler
import app.sync.SuspendMutex
import app.tasks3.MultiTaskRunnable
import app.translate.CallbackForwarder
import app.translation.viewmodel.UpdateConversationJob
import app.translator.TranslatorClient
import app.util2.AdLayoutUtils
import utils.ActivityUtils
import app.widgets.FloatingTextWatcher
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.capture.CaptureFragment
import com.torrovel.languagetranslate.newUI.cropOcr.NewCropOcrFragment
import com.torrovel.languagetranslate.newUI.dictionary.NewDictionaryFragment
import com.torrovel.languagetranslate.newUI.inputConversation.InputConversationFragment
import com.torrovel.languagetranslate.newUI.inputTranslation.InputTranslationFragment
import com.torrovel.languagetranslate.newUI.multiResult.NewLanvaRoResultFragment
import com.torrovel.languagetranslate.newUI.phrasesDisplay.InnerPhrasesDisplayFragment
import com.torrovel.languagetranslate.ui.camera.CameraFragment
import com.torrovel.languagetranslate.ui.crop_ocr.CropOcrFragment
import com.torrovel.languagetranslate.ui.languageSelection.LanguageSelectionFragment
import de.hdodenhof.circleimageview.CircleImageView

/**
 * Single-argument callback whose behaviour is selected by [caseId];
 * [receiver] and [fileHelper] carry the objects each case works on.
 */
class PhraseClickListener(
    caseId: Int,
    receiver: Any?,
    fileHelper: Any?,
) : Function1<Any?, Unit> {

    /**
     * Fixes the case id to 6, which reads languageItems from the dialog and submits them to the
     * adapter, so the dialog is the receiver and the adapter is fileHelper.
     */
    constructor(adapter: LanguageAdapter, dialog: LanguageSelectionDialog) : this(6, dialog, adapter)
    /**
     * Fixes the case id to 17, the crop OCR result branch; the activity becomes fileHelper and is
     * used only for the no-text string, and uri is not stored.
     */
    constructor(fragment: NewCropOcrFragment, activity: FragmentActivity, uri: Uri) : this(17, fragment, activity)

    /**
     * Selects the branch in invoke; it is set once and never changes, so each instance always runs
     * the same behaviour.
     */
    val caseId: Int
    /**
     * Holds the primary object of the branch (fragment, binding, dialog, mutex and so on); its
     * expected type depends entirely on caseId.
     */
    val receiver: Any?
    val fileHelper: Any?

    init {
        // Assigned in init from the primary constructor parameters, which both secondary
        // constructors also go through.
        this.caseId = caseId
        this.receiver = receiver
        this.fileHelper = fileHelper
    }

    /**
     * p is the single value delivered by the caller; each branch casts it, and the branches cast
     * to TranslationModel?, ParentConversationModel? or Throwable? accept null.
     */
    override fun invoke(p: Any?) {
        // Ids 0 to 17 have explicit branches; any other id, negative ones included, falls to the
        // dictionary branch at the end.
        when (this.caseId) {
            // Adds every language in the set to the shared selected set, then refreshes the dialog
            // list only while the fragment is attached.
            0 -> {
                val languageItems = p as Set<LanguageItem>
                languageItems.forEach { item ->
                    try {
                        // A failure while adding one item is caught and ignored, so the loop goes
                        // on with the rest; if selectedLanguages is null nothing is added.
                        LanguageConfig.selectedLanguages?.add(item.language)
                    } catch (e: Exception) {
                    }
                }
                val fragment = this.receiver as LanguageSelectorDialog
                if (fragment.activity != null) {
                    val updatedList = fragment.items
                    (this.fileHelper as LanguageAdapter).submitList(updatedList)
                }
            }
            // Same merge as case 0, but instead of resubmitting a list it builds a new
            // LanguageSelectionAdapter from the country list in fileHelper.
            1 -> {
                val languageItems = p as Set<LanguageItem>
                languageItems.forEach { item ->
                    try {
                        LanguageConfig.selectedLanguages?.add(item.language)
                    } catch (e: Exception) {
                    }
                }
                val fragment = this.receiver as LanguageSelectionFragment
                val activity = fragment.activity
                // The adapter needs a MainActivity, so a detached fragment or one hosted elsewhere
                // leaves the list and loading layout untouched.
                if (activity != null && activity is MainActivity) {
                    val isSource = fragment.isSourceSelection
                    val languageList = this.fileHelper as ArrayList<app.model2.CountryModel>
                    fragment.adapter = LanguageSelectionAdapter(activity, fragment, isSource, languageList)
                    (fragment.binding!!.recyclerView as RecyclerView).adapter = fragment.adapter
                    (fragment.binding!!.loadingLayout as ConstraintLayout).visibility = View.GONE
                }
            }
            // Flips the favourite flag, updates the icon to match and persists the model; a null
            // model does nothing, and a null flag throws at the !! before anything changes.
            2 -> {
                val isFavourite = p as ParentConversationModel?
                if (isFavourite != null) {
                    // Example: a model with isFavourite true becomes false, so the save icon is
                    // shown and update receives the model with false.
                    isFavourite.isFavourite = !isFavourite.isFavourite!!
                    val binding = this.receiver as FloatingPanelBinding
                    if (isFavourite.isFavourite == true) {
                        binding.favouriteButton.setImageResource(R.drawable.new_ui_dialog_bookmarked_icon)
                    } else {
                        binding.favouriteButton.setImageResource(R.drawable.new_ui_dialog_save_icon)
                    }
                    (this.fileHelper as InputConversationFragment).historyViewModel.update(isFavourite)
                }
            }
            // Saves the edited conversation text: a new model keeps the id and favourite flag,
            // takes the current EditText text, and is stamped with the current time.
            3 -> {
                val isFavourite = p as ParentConversationModel?
                if (isFavourite != null) {
                    val db = (this.receiver as InputConversationFragment).historyViewModel
                    val obj = ParentConversationModel(
                        isFavourite.id,
                        ((this.fileHelper as FloatingTextWatcher).inputView as EditText).text.toString(),
                        System.currentTimeMillis(),
                        isFavourite.isFavourite
                    )
                    // The update runs as UpdateConversationJob on the view model's scope with the
                    // IO scheduler, so it ends when that scope is cleared.
                    CoroutineBuilders.launch(db.viewModelScope, IoScheduler.instance, null, UpdateConversationJob(db, obj, null), 2)
                }
            }
            // Copies favourite, id and timestamp from the stored history onto the current model
            // before the dialog opens; with no stored history, id and timestamp become 0L and
            // favourite becomes null.
            4 -> {
                val history = p as TranslationModel?
                val translation = history?.isFavourite
                val model = this.receiver as TranslationModel
                model.isFavourite = translation
                model.id = history?.id ?: 0L
                model.timestamp = history?.timestamp ?: 0L
                (this.fileHelper as InputTranslationFragment).showTranslationDialog(model, "input_translation")
            }
            // Hands the translated text on first, and only then closes the translator client.
            5 -> {
                val translatedText = p as String
                (this.receiver as CallbackForwarder).invoke(translatedText)
                (this.fileHelper as TranslatorClient).close()
            }
            // Merges the set like case 0, but refreshes the adapter without checking for an
            // attached activity.
            6 -> {
                val languageItems = p as Set<LanguageItem>
                languageItems.forEach { item ->
                    try {
                        LanguageConfig.selectedLanguages?.add(item.language)
                    } catch (e: Exception) {
                    }
                }
                val fragment = this.receiver as LanguageSelectionDialog
                val updatedList = fragment.languageItems
                (this.fileHelper as LanguageAdapter).submitList(updatedList)
            }
            // Toggles the favourite state of a translation, keeping the stored item and the
            // on-screen model in step.
            7 -> {
                val currentHistoryItem = p as TranslationModel?
                val newHistoryItem = this.receiver as TranslationModel
                val fragment = this.fileHelper as NewLanvaRoResultFragment

                // Three outcomes: stored favourite becomes unfavourited; stored non-favourite
                // becomes favourite; nothing stored means the new model is saved as a favourite.
                if (currentHistoryItem != null) {
                    // A null flag counts as not favourite and goes to the else path, which marks
                    // both models true.
                    if (currentHistoryItem.isFavourite == true) {
                        currentHistoryItem.isFavourite = false
                        newHistoryItem.isFavourite = false
                        fragment.favoriteRepository.updateTranslation(currentHistoryItem)
                        fragment.activity?.let {
                            val message = it.resources.getString(R.string.removed_from_favourite)
                            fragment.showToast(message)
                        }
                    } else {
                        currentHistoryItem.isFavourite = true
                        newHistoryItem.isFavourite = true
                        fragment.favoriteRepository.updateTranslation(currentHistoryItem)
                        fragment.activity?.let {
                            val message = it.resources.getString(R.string.added_to_favorite)
                            fragment.showToast(message)
                        }
                    }
                } else {
                    newHistoryItem.isFavourite = true
                    fragment.favoriteRepository.save(newHistoryItem)
                    fragment.activity?.let {
                        val message = it.resources.getString(R.string.added_to_favorite)
                        fragment.showToast(message)
                    }
                }

                // Runs on all three paths so the list redraws with the new flag.
                fragment.translationAdapter.notifyDataSetChanged()
            }
            // Runs when a job completes; the throwable is not inspected, so the pending runnable
            // is removed from the handler after success, failure or cancellation alike.
            8 -> {
                val completionThrowable = p as Throwable?
                (this.receiver as CoroutineContext2).handler.removeCallbacks(this.fileHelper as MultiTaskRunnable)
            }
            // The button is selected only when a model exists and its flag is exactly true; a null
            // model or null flag leaves it unselected. The model, even if null, is forwarded
            // afterwards.
            9 -> {
                val favorite = p as TranslationModel?
                val favouriteButton = (this.receiver as FloatingActivityBinding).favouriteButton
                if (favorite != null) {
                    favouriteButton.isSelected = favorite.isFavourite == true
                } else {
                    favouriteButton.isSelected = false
                }
                (this.fileHelper as CallbackDispatcher2).invoke(favorite)
            }
            // Toggles the stored entry when one exists; otherwise it toggles the fallback model
            // held in fileHelper, so the toggle always has a target.
            10 -> {
                val history = p as TranslationModel?
                val fragment = this.receiver as InnerPhrasesDisplayFragment

                if (history != null) {
                    fragment.toggleFavourite(history, "phrases_display")
                } else {
                    fragment.toggleFavourite(this.fileHelper as TranslationModel, "phrases_display")
                }
            }
            11 -> {
                val languageItems = p as Set<LanguageItem>
                languageItems.forEach { item ->
                    try {
                        LanguageConfig.selectedLanguages?.add(item.language)
                    } catch (e: Exception) {
                    }
                }
                val fragment = this.receiver as LanguageSelectionFragment2
                if (fragment.activity != null) {
                    val updatedList = fragment.getLanguages()
                    (this.fileHelper as LanguageAdapter).submitList(updatedList)
                }
            }
            // Releases the mutex whenever the job ends, whatever the throwable.
            12 -> {
                val condition = p as Throwable?
                (this.receiver as SuspendMutex).unlock(null)
            }
            // Handles a camera OCR frame: it skips frames whose text matches the last one, stores
            // the new result and starts translating its text blocks.
            13 -> {
                val detectedObjects = p as RecognizedText
                val cameraFragment = this.receiver as CameraFragment
                val mainActivity = cameraFragment.activity
                if (mainActivity != null && mainActivity is MainActivity) {
                    val imageList = detectedObjects.textBlocks
                    // Collects the box graphics produced during translation; the coroutines below
                    // receive this list.
                    val job = ArrayList<TextBoxGraphic>()
                    val scope = CoroutineBuilders.createScope(DispatcherProvider.defaultDispatcher)
                    val context: String? = cameraFragment.fileHelper?.text
                    val callback = this.fileHelper as ActionDispatcher
                    // The previous result is kept on the fragment, so repeated identical text
                    // starts no new translation, yet the callback at the end still runs.
                    if (detectedObjects.text != context) {
                        cameraFragment.fileHelper = detectedObjects
                        // Empty text clears the overlays and invokes the callback here; execution
                        // then goes on to the language check below, and the callback runs again
                        // after the outer if.
                        if (detectedObjects.text.isEmpty()) {
                            cameraFragment.getCameraBinding().graphicOverlay.clearOverlays()
                            if (CoroutineBuilders.isActive(scope)) {
                                CoroutineBuilders.cancel(scope, null)
                                job.clear()
                                // Posts a FragmentTask on the main looper to run three seconds
                                // later.
                                Handler(Looper.getMainLooper()).postDelayed(FragmentTask(cameraFragment, 26), 3000L)
                            }
                            callback.invoke()
                        }
                        // Both languages available offline: translate on the IO scope
                        if (LanguageConfig.selectedLanguages?.contains(LanguageConfig.extendedLanguages[cameraFragment.getLanguagePrefs().getSourceLanguageIndex()].id) == true &&
                            LanguageConfig.selectedLanguages?.contains(LanguageConfig.extendedLanguages[cameraFragment.getLanguagePrefs().getTargetLanguageIndex()].id) == true
                        ) {
                            CoroutineBuilders.launch(
                                CoroutineBuilders.createScope(IoScheduler.instance),
                                null,
                                null,
                                TranslateAllCoroutine(imageList, cameraFragment, job, callback, null),
                                3
                            )
                        } else {
                            // Used when either language is missing from selectedLanguages; this
                            // launch uses the default-dispatcher scope and also receives the
                            // activity.
                            CoroutineBuilders.launch(
                                scope, null, null,
                                TranslateTextCoroutine(imageList, mainActivity, cameraFragment, callback, job, null),
                                3
                            )
                        }
                    }
                    // Invoked for every frame handled while a MainActivity is attached, whether or
                    // not a translation was started.
                    callback.invoke()
                }
            }
            // Runs the crop action first, then writes the final text into the fragment.
            14 -> {
                val finalText = p as String
                (this.receiver as CropOcrAction).invoke()
                (this.fileHelper as CropOcrFragment).applyTranslationResult(finalText)
            }
            // Capture-screen variant of case 13; it reads language codes straight from preferences
            // and, when both are selected, translates line by line through the view model.
            15 -> {
                val result = p as RecognizedText
                val fragment = this.receiver as CaptureFragment
                val activity = fragment.activity
                if (activity != null && activity is MainActivity) {
                    val imageList = result.textBlocks
                    val job = ArrayList<TextBoxGraphic>()
                    val scope = CoroutineBuilders.createScope(DispatcherProvider.defaultDispatcher)
                    val context: String? = fragment.textRecognizer?.text
                    val callback = this.fileHelper as TextResultCallback
                    if (result.text != context) {
                        fragment.textRecognizer = result
                        if (result.text.isEmpty()) {
                            fragment.binding?.overlay?.clearOverlays()
                            if (CoroutineBuilders.isActive(scope)) {
                                CoroutineBuilders.cancel(scope, null)
                                job.clear()
                                Handler(Looper.getMainLooper()).postDelayed(FragmentTask(fragment, 29), 3000L)
                            }
                            callback.invoke()
                        }
                        // Both results are Boolean?; a null selectedLanguages makes both null,
                        // which fails the == true test and sends the frame down the coroutine
                        // path.
                        val currentId = LanguageConfig.selectedLanguages?.contains(fragment.getAppPreferences().getNewInputLanguage())
                        val targetId = LanguageConfig.selectedLanguages?.contains(fragment.getAppPreferences().getNewOutputLanguage())

                        if (currentId == true && targetId == true) {
                            // One translate call per line. Example: two blocks with 2 and 3 lines
                            // give five calls, each tagged with its block index i and line index j
                            // so the callback can place the result.
                            imageList.forEachIndexed { i, detectedObject ->
                                detectedObject.lines.forEachIndexed { j, label ->
                                    fragment.translationViewModel.translate(
                                        fragment.normalizeText(label.text.trim().lowercase()),
                                        fragment.getAppPreferences().getNewInputLanguage(),
                                        fragment.getAppPreferences().getNewOutputLanguage(),
                                        TranslationResultCallback(fragment, label, job, i, imageList, j, detectedObject, callback, 2)
                                    )
                                }
                            }
                        } else {
                            // Used when either language is not selected; translation of all blocks
                            // happens in TranslateTextsCoroutine on the default-dispatcher scope.
                            CoroutineBuilders.launch(scope, null, null, TranslateTextsCoroutine(imageList, fragment, activity, job, callback, null), 3)
                        }
                    }
                    callback.invoke()
                }
            }
            // Shows the top label of each detected object in both languages and draws it on the
            // overlay; an empty list or an unlabelled object sends the fragment back to camera
            // mode.
            16 -> {
                val detectedObjects = p as List<DetectedObject>
                val fragment = this.receiver as CaptureFragment
                if (detectedObjects.isNotEmpty()) {
                    for (detectedObject in detectedObjects) {
                        if (detectedObject.labels.size > 0) {
                            // Turns the first label into a string resource name; for example
                            // "Coffee cup" becomes "coffee_cup", and getIdentifier returns 0 when
                            // no such string exists.
                            val labels = detectedObject.labels[0].text.replace(" ", "_").lowercase()
                            val binding = this.fileHelper as FragmentCaptureBinding

                            val mainActivity = fragment.activity
                            if (mainActivity != null && mainActivity is MainActivity) {
                                val stringResId = fragment.activity?.packageName?.let {
                                    fragment.resources.getIdentifier(labels, "string", it)
                                }
                                if (stringResId == null || stringResId != 0) {
                                    // When the label shown differs from the new localized name,
                                    // the detected-object group is hidden and the camera group
                                    // shown before the texts are replaced.
                                    if (binding.timerText.text != CaptureFragment.getLocalizedString(fragment, mainActivity, stringResId!!, fragment.getAppPreferences().getNewInputLanguage())
                                    ) {
                                        (binding.viewGroupsObjectDetected as Group).visibility = View.GONE
                                        (binding.viewGroupsCamera as Group).visibility = View.VISIBLE
                                    }
                                    binding.statusText.text = fragment.getAppPreferences().getNewInputLanguage()
                                    binding.nameText.text = fragment.getAppPreferences().getNewOutputLanguage()
                                    (binding.flashView as CircleImageView).setImageResource(LanguageConfig.englishFallback.flag)
                                    (binding.settingsView as CircleImageView).setImageResource(LanguageConfig.spanishFallback.flag)
                                    // The same resource is localized twice, into the input
                                    // language for timerText and the output language for
                                    // leftPanel.
                                    binding.timerText.text = CaptureFragment.getLocalizedString(fragment, mainActivity, stringResId,
                                        fragment.getAppPreferences().getNewInputLanguage())
                                    (binding.leftPanel as TextView).text = CaptureFragment.getLocalizedString(fragment, mainActivity, stringResId,
                                        fragment.getAppPreferences().getNewOutputLanguage())
                                }
                            }

                            // The overlays are cleared on every iteration, so with several
                            // labelled objects only the last one's graphic stays drawn.
                            binding.overlay.clearOverlays()
                            val overlay = binding.overlay
                            val graphic = TextLabelGraphic(overlay, detectedObject)
                            // The list is changed only while overlay.lock is held; postInvalidate
                            // then asks for a redraw and may be called off the UI thread.
                            synchronized(overlay.lock) {
                                overlay.overlays.add(graphic)
                            }
                            overlay.postInvalidate()
                            val group = binding.viewGroupsObjectDetected as Group
                            // The detected-object group is shown only when it is hidden and the
                            // camera is ready; otherwise visibility stays as it is.
                            if (group.visibility == View.GONE && fragment.isCameraReady) {
                                group.visibility = View.VISIBLE
                                (binding.viewGroupsCamera as Group).visibility = View.GONE
                            }

                        } else {
                            // Runs for each unlabelled object in the loop, so a list mixing
                            // labelled and unlabelled objects can reset and draw in turn.
                            fragment.resetToCameraMode()
                        }
                    }
                } else {
                    fragment.resetToCameraMode()
                }
            }
            // Handles crop OCR output: with no blocks it shows a toast and leaves the screen;
            // otherwise it translates the blocks.
            17 -> {
                val detectedObjects = p as RecognizedText
                val fragment = this.receiver as NewCropOcrFragment
                if (detectedObjects.textBlocks.size == 0) {
                    (this.fileHelper as FragmentActivity).resources.getString(R.string.no_text_detected).let {
                        fragment.showToast(it)
                    }
                    // Passes the fragment and its own destination id, so the back step depends on
                    // that destination still being current.
                    AdLayoutUtils.popNavigationIfCurrent(fragment, R.id.newCropOcrFragment)
                } else {
                    val assetLoader = detectedObjects.textBlocks
                    val onComplete = InitialValueFunction(24)
                    // The blocks are translated by TranslateTextsSuspend on the IO scheduler,
                    // inside the scope obtained from the fragment.
                    CoroutineBuilders.launch(X_2.f(fragment), IoScheduler.instance, null, TranslateTextsSuspend(fragment, assetLoader, onComplete, null), 2)
                }
            }
            else -> {
                // Handles a dictionary lookup result and does nothing unless the fragment is
                // active.
                val translatedText = p as String
                if (ActivityUtils.isFragmentActive(this.receiver as NewDictionaryFragment)) {
                    // Both failure strings get the same handling: hide the details and progress,
                    // show the placeholder and show the connection toast. Any other text starts a
                    // word search, but only when the query field holds non-blank text.
                    if (translatedText == "Translation Failed") {
                        (this.fileHelper as SettingsBinding).wordDetailsContainer.visibility = View.GONE
                        (this.fileHelper as SettingsBinding).progressIndicator.hide()
                        (this.fileHelper as SettingsBinding).viewGroupPlaceholder.visibility = View.VISIBLE
                        (this.receiver as NewDictionaryFragment).showToast((this.receiver as NewDictionaryFragment).getString(R.string.connect_to_the_internet_and_try_again))
                    } else if (translatedText == "connect to the internet and try again") {
                        (this.fileHelper as SettingsBinding).wordDetailsContainer.visibility = View.GONE
                        (this.fileHelper as SettingsBinding).progressIndicator.hide()
                        (this.fileHelper as SettingsBinding).viewGroupPlaceholder.visibility = View.VISIBLE
                        (this.receiver as NewDictionaryFragment).showToast((this.receiver as NewDictionaryFragment).getString(R.string.connect_to_the_internet_and_try_again))
                    } else if ((this.fileHelper as SettingsBinding).queryField.text.toString().trim().isNotEmpty()) {
                        (this.receiver as NewDictionaryFragment).searchWord(translatedText)
                    }
                }

            }
        }
    }
}
