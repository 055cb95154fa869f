/*
 * Shows one query translated into several languages. The top list holds the target languages taken
 * from the shared CaptureViewModel, and the bottom list gathers one translation per language. When
 * the view is created, a loading dialog that cannot be cancelled opens, and showItemAt walks the
 * items from START_INDEX. Each callback calls the next index, so results arrive in item order, and
 * the dialog closes when the index passes the end or no network is found. Removing a language,
 * toggling a favorite, refreshing and leaving the screen each act on the two adapters and the
 * shared query.
 */
package com.torrovel.languagetranslate.newUI.multiResult

import app.ui.adapter.LanguageSuggestionAdapter
import app.ads3.AdState
import clicks.click
import analytics.logEvent
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import app.language3.LanguageConfig
import app.databinding.FragmentMultiResultBinding
import navigation.findNavControllerSafely
import app.handlers.isCurrentDestination
import app.translation.viewmodel.HistoryViewModel
import app.databinding.FloatingActivityBinding
import app.language2.LanguageSelectionListener
import app.model2.CountryModel
import app.model2.TranslationModel
import app.ads.manager.TimeZoneChecker
import app.translate.OfflineTranslateViewModel
import app.translate.OnlineTranslateViewModel
import base.BaseFragment
import app.ui.results.ResultAdapter as TranslationAdapter
import v4.BookmarkStore
import utils.ActivityUtils
import app.capture.CaptureViewModel
import app.databinding.DialogProgressBinding

class NewLanvaRoResultFragment : BaseFragment(),
    LanguageSelectionListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through ?. and does
     * nothing outside the view's lifetime.
     */
    var binding: FragmentMultiResultBinding? = null
    /**
     * Scoped to the activity, so the query and the item list come from the screen before this one
     * and outlive this fragment.
     */
    val resultViewModel by activityViewModels<CaptureViewModel>()

    private val translateViewModel by viewModels<OnlineTranslateViewModel>()
    val historyViewModel by viewModels<OfflineTranslateViewModel>()
    val favoriteViewModel by viewModels<HistoryViewModel>()

    /** The results' entry animation (rows slide in from the bottom). */
    val layoutAnimation: android.view.animation.LayoutAnimationController
        get() = AnimationUtils.loadLayoutAnimation(requireActivity(), R.anim.layout_animation_from_bottom)
    val favoriteRepository by viewModels<BookmarkStore>()

    /**
     * Lazy, so requireContext runs at first use, after the fragment is attached.
     */
    private val resultAdapter by lazy {
        LanguageSuggestionAdapter(requireContext(), this, resultViewModel, "multi_translation_result")
    }
    /**
     * Its items list is emptied on refresh and filtered by output language when a language is
     * removed.
     */
    val translationAdapter by lazy {
        TranslationAdapter(requireContext(), this, this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreen("multi_result_screen")
    }

    /**
     * Created only when the host is MainActivity; while it is null, every show and dismiss on it
     * is skipped and no translation is started.
     */
    private var loadingDialog: Dialog? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackScreen("new_multi_result_fragment")
        // Reset each time the view is built.
        resultViewModel.historyFavoriteClicked = false

        // When the time-zone check returns true, a shown primary or secondary ad is dropped
        // together with its shown flag, and the pending and fallback ads are always cleared.
        if (TimeZoneChecker.containsRussiaTimeZone()) {
            if (AdState.primaryAdShown) {
                AdState.primaryAd = null
                AdState.primaryAdShown = false
            }
            if (AdState.secondaryAdShown) {
                AdState.secondaryAd = null
                AdState.secondaryAdShown = false
            }

            AdState.pendingAd = null
            AdState.fallbackAd = null
        }


        // This row shows the English fallback's name and flag, with its delete button hidden.
        binding?.layoutLanguage?.apply {
            btnDelete.visibility = View.GONE
            tvLanguageName.setText(LanguageConfig.englishFallback.name)
            ivFlag.setImageResource(LanguageConfig.englishFallback.flag)
        }

        binding?.recyclerLanguages?.adapter = resultAdapter

        binding?.recyclerLanguages?.layoutAnimation =
            AnimationUtils.loadLayoutAnimation(
                requireActivity(),
                R.anim.layout_animation_from_bottom
            )

        // Fills the language list from the shared items, which are the same list the translation
        // chain indexes.
        resultAdapter.submit(resultViewModel.items)

        binding?.recyclerResults?.adapter = translationAdapter

        getActivity()?.let { activity ->

            if (activity is MainActivity) {
                val layout = DialogProgressBinding.inflate(layoutInflater)

                loadingDialog = Dialog(activity).apply {
                    setContentView(layout.root)
                    // Neither back nor an outside tap closes it, so only the code paths that call
                    // dismiss can close it.
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    window?.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    show()
                }

                // Starts the chain: with three items the calls run for 0, 1 and 2, and the call
                // for 3 closes the dialog and shows the results.
                showItemAt(activity, START_INDEX)
            }


        }

        getActivity()?.let { activity ->
            binding?.apply {
                logEvent(activity, "multi_language_result_shown_new")
                // Back, the new-translation button and the back button all end in
                // clearTranslations.
                onBackPressedCallback {
                    clearTranslations()
                }


                btnNewTranslation.click(activity, "multi_result_btn_new_translation_clicked") {
                    clearTranslations()
                }

                btnBack.click(activity, "multi_result_btn_back_clicked") {
                    clearTranslations()
                }

                btnRefresh.click(activity, "multi_result_btn_refresh_clicked") {
                    // Refresh empties the results, shows the dialog again and reruns the whole
                    // chain from the first item.
                    translationAdapter.items.clear()
                    translationAdapter.notifyDataSetChanged()
                    (activity as? MainActivity)?.let { mainActivity ->
                        loadingDialog?.show()
                        showItemAt(mainActivity, START_INDEX)
                    }
                }

            }


        }


    }


    // Translates the selected languages one after another; offline when both language models are downloaded.
    fun showItemAt(activity: MainActivity, index: Int) {
        // Past the last item the chain ends: the dialog closes and the result list is made
        // visible.
        if (index >= resultViewModel.items.size) {
            loadingDialog?.dismiss()
            binding?.recyclerResults?.visibility = View.VISIBLE
            return
        }
        // Items are cast, so any element that is not a CountryModel throws here.
        val item = resultViewModel.items[index] as CountryModel
        if (LanguageConfig.selectedLanguages?.contains(languagePreferences().getFromLanguageCode()) == true && LanguageConfig.selectedLanguages?.contains(
                item.id
            ) == true
        ) {
            // The query is trimmed and lowercased for translating, while the stored model keeps it
            // as typed.
            historyViewModel.translate(
                resultViewModel.query.trim().lowercase(),
                languagePreferences().getFromLanguageCode(),
                item.id,
            ) { translated ->
                if (!translated.isNullOrBlank()) {
                    translationAdapter.addTranslation(
                        translation = TranslationModel(
                            fromText = resultViewModel.query,
                            toText = translated,
                            inputLang = languagePreferences().getFromLanguageCode(),
                            outputLang = item.id
                        ),
                        languageSelectionListener = this
                    )

                    showItemAt(activity, index + 1)
                } else {

                    // An empty or blank offline result falls back to the online path for the same
                    // index when a network is available, and that path carries the chain on.
                    if (ActivityUtils.isNetworkAvailable(activity)) {
                        translateItem(index)
                    } else {
                        // Without a network the chain stops here and later items are not tried;
                        // the dialog closes and the results so far are shown.
                        loadingDialog?.dismiss()
                        binding?.recyclerResults?.visibility = View.VISIBLE
                        val message = getString(R.string.no_internet)
                        showToast(message)
                    }
                }
            }
        } else if (ActivityUtils.isNetworkAvailable(activity)) {
            translateItem(index)
        } else {
            loadingDialog?.dismiss()
            binding?.recyclerResults?.visibility = View.VISIBLE
            val message = getString(R.string.no_internet)
            showToast(message)
        }
    }

    /**
     * Online counterpart of the offline branch. A blank result adds no row, but the chain still
     * moves on to the next index.
     */
    fun translateItem(index: Int) {
        if (index >= resultViewModel.items.size) {
            loadingDialog?.dismiss()
            binding?.recyclerResults?.visibility = View.VISIBLE
            return
        }
        val item = resultViewModel.items[index] as CountryModel
        translateViewModel.translate(resultViewModel.query.trim().lowercase(),
            languagePreferences().getFromLanguageCode(), item.id) { translated ->
                if (!translated.isNullOrBlank()) {
                    translationAdapter.addTranslation(
                        translation = TranslationModel(
                            fromText = resultViewModel.query, toText = translated,
                            inputLang = languagePreferences().getFromLanguageCode(), outputLang = item.id
                        ).apply {
                            // Online results start as not bookmarked.
                            // onFavoriteClicked reads this same flag as the favorite state.
                            isFavourite = false
                        }, languageSelectionListener = this
                    )
                }


                // A callback that arrives after the fragment has detached ends the chain.
                (getActivity() as? MainActivity)?.let { showItemAt(it, index + 1) }
            }
    }

    override fun onLanguageClicked(position: Int, item: CountryModel) {
    }

    override fun onLanguageRemoved(position: Int, item: CountryModel) {
        // Stops speech and closes the loading dialog before either list changes.
        cleanUp()

        // Removes the language's translation by its code: a language that produced none, or whose
        // translation has not arrived, leaves the positions of the two lists apart.
        translationAdapter.items.removeAll { it.outputLang == item.id }
        translationAdapter.notifyDataSetChanged()
        // The language leaves the adapter's own list, then the adapter is given the shared items
        // again.
        resultAdapter.items.remove(item)
        resultAdapter.notifyDataSetChanged()
        resultAdapter.submit(resultViewModel.items)
    }


    override fun onFavoriteClicked(
        dialogBinding: FloatingActivityBinding, model: TranslationModel
    ) {
        // isFavourite is the favorite toggle here. The model is saved in both directions so
        // the stored state follows the button.
        if (model.isFavourite == false) {
            model.isFavourite = true
            dialogBinding.btnFavorite.isSelected = true
            favoriteRepository.save(model)
            getActivity()?.let {
                val message = it.resources.getString(R.string.add_to_favorite_message)
                showToast(message)
            }

        } else {
            model.isFavourite = false
            dialogBinding.btnFavorite.isSelected = false
            favoriteRepository.save(model)
            getActivity()?.let {
                val message = it.resources.getString(R.string.remove_from_favorite_message)
                showToast(message)
            }
        }

        // Redraws the results so the rows pick up the changed flag.
        translationAdapter.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, since the returned root is added by the fragment framework.
        val inflated = FragmentMultiResultBinding.inflate(inflater, container, false)
        binding = inflated
        return inflated.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        cleanUp()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared query is reset when the screen is left; a rotation, which destroys and
        // recreates the screen, keeps it.
        if (activity?.isChangingConfigurations != true) resultViewModel.query = ""

    }

    /** Stops a result being read aloud and closes the loading dialog (the view is going, or a language was removed). */
    private fun cleanUp() {
        stopSpeaking()
        loadingDialog?.dismiss()
    }

    fun clearTranslations() {
        // Acts only while this screen is the current destination, so a second trigger after the
        // pop does nothing. It then clears the shared query and sets
        // MainActivity.overlayRequested.
        if (isCurrentDestination(R.id.newLanvaRoResultFragment)) {
            findNavControllerSafely()?.popBackStack()
            resultViewModel.query = ""
            MainActivity.overlayRequested = true
        }

    }

    companion object {
        /**
         * First index for showItemAt, used at start and on refresh.
         */
        const val START_INDEX = 0
    }
}
