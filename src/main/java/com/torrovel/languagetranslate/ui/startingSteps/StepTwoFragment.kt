/*
 * A setup step of the app's first-run flow. The user picks a source and a target language from a
 * bottom sheet and toggles feature chips. onCreateView binds the views into a holder and records
 * this step's position in MainActivity's shared step list. onViewCreated uses that position to
 * choose the heading, wires the click and chip listeners, and fills both language buttons from
 * stored preference indices. showLanguageSheet records the direction in pickingFrom, which
 * onItemAddClick later reads to decide which preference and button to update.
 */
package com.torrovel.languagetranslate.ui.startingSteps

import android.app.Activity
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.SearchView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.speech2.TranslationFragment
import bindings.ViewBindingHolder
import com.airbnb.lottie.LottieAnimationView
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import extensions.trackedClick
import kotlin.jvm.internal.Ref
import app.language3.LanguageConfig
import app.model2.CountryModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import steptwo.ChipToggleListener
import steptwo.DismissListener
import steptwo.LanguageListAdapter
import steptwo.LanguageSelectionCallback
import steptwo.SearchQueryListener
import steptwo.StepClickListener
import utils.WindowUtils
import views.ViewFinder

/**
 * Serves as the LanguageSelectionCallback passed to LanguageListAdapter, so picks from the sheet
 * arrive in onItemAddClick.
 */
class StepTwoFragment : TranslationFragment(), LanguageSelectionCallback {
    /**
     * Set in onCreateView and cleared in onDestroyView; the non-null assertions below hold only
     * while the view exists.
     */
    var binding: ViewBindingHolder? = null
    /**
     * Position of "step_TWO" in MainActivity.steps. It is -1 when the host is not MainActivity and
     * the list lacks the entry, and then no heading is set.
     */
    var stepIndex: Int = 0
    /**
     * Created on the first showLanguageSheet call and reused afterwards, so its content and window
     * setup run once.
     */
    var languageDialog: BottomSheetDialog? = null
    /**
     * Not assigned in this class; reading it before something assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var filteredList: ArrayList<CountryModel>
    /**
     * Receives every language name, in LanguageConfig.listLanguages order, each time onViewCreated
     * runs.
     */
    val langStringList = ArrayList<String>()
    val sl: ArrayList<CountryModel> = ArrayList()
    val fl: ArrayList<CountryModel> = ArrayList()
    /** Whether the open language sheet picks the source (true) or the target language. */
    private var pickingFrom = true
    /** Whether the device language has already been applied as the default target language. */
    private var defaultTargetApplied = false
    /** The feature key of the chip checked last (step two's choice). */
    val itemBuffer = ArrayList<String>()

    /**
     * Inflates by numeric layout id, then checks each child. The first missing one aborts creation
     * with an exception naming its resource, rather than failing later.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131493053, container, false)

        // Only builds the exception; each lookup below throws it. getResourceName turns the id
        // into its readable entry name for the message.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val chipTv = ViewFinder.findChild(2131296747, view) as Chip? ?: throw missingView(2131296747)
        // The result is discarded: the lookup only confirms the view exists, and likewise for the
        // other unassigned lookups.
        ViewFinder.findChild(2131296770, view) as ChipGroup? ?: throw missingView(2131296770)
        val chipHistory = ViewFinder.findChild(2131296822, view) as Chip? ?: throw missingView(2131296822)
        ViewFinder.findChild(2131297179, view) as ImageView? ?: throw missingView(2131297179)
        ViewFinder.findChild(2131297180, view) as ImageView? ?: throw missingView(2131297180)
        ViewFinder.findChild(2131297337, view) as Spinner? ?: throw missingView(2131297337)
        val languageFromSpinnerBtn =
            ViewFinder.findChild(2131297338, view) as TextView? ?: throw missingView(2131297338)
        ViewFinder.findChild(2131297344, view) as Spinner? ?: throw missingView(2131297344)
        val languageToSpinnerBtn =
            ViewFinder.findChild(2131297345, view) as TextView? ?: throw missingView(2131297345)
        val nextArrowBtn = ViewFinder.findChild(2131297714, view) as ImageView? ?: throw missingView(2131297714)
        val chipSpeak = ViewFinder.findChild(2131297736, view) as Chip? ?: throw missingView(2131297736)
        ViewFinder.findChild(2131297780, view) as LottieAnimationView? ?: throw missingView(2131297780)
        val chipAudioResult = ViewFinder.findChild(2131297830, view) as Chip? ?: throw missingView(2131297830)
        val chipVibrations = ViewFinder.findChild(2131298120, view) as Chip? ?: throw missingView(2131298120)
        ViewFinder.findChild(2131298183, view) as TextView? ?: throw missingView(2131298183)
        ViewFinder.findChild(2131298184, view) as TextView? ?: throw missingView(2131298184)
        ViewFinder.findChild(2131298185, view) as TextView? ?: throw missingView(2131298185)
        ViewFinder.findChild(2131298186, view) as TextView? ?: throw missingView(2131298186)
        ViewFinder.findChild(2131298201, view) as TextView? ?: throw missingView(2131298201)
        ViewFinder.findChild(2131298245, view) as ConstraintLayout? ?: throw missingView(2131298245)
        val tvFour = ViewFinder.findChild(2131298250, view) as TextView? ?: throw missingView(2131298250)
        val chipFontSize = ViewFinder.findChild(2131298280, view) as Chip? ?: throw missingView(2131298280)
        val chipDarkMode = ViewFinder.findChild(2131298523, view) as Chip? ?: throw missingView(2131298523)

        // The inflated root must itself be a ConstraintLayout, or this cast throws
        // ClassCastException.
        val layout = view as ConstraintLayout
        // Only the views used later by listeners or text updates are stored in the holder.
        val holder = ViewBindingHolder(0)
        holder.root = layout
        holder.chipTv = chipTv
        holder.chipHistory = chipHistory
        holder.languageFromSpinnerBtn = languageFromSpinnerBtn
        holder.languageToSpinnerBtn = languageToSpinnerBtn
        holder.nextArrowBtn = nextArrowBtn
        holder.chipSpeak = chipSpeak
        holder.chipAudioResult = chipAudioResult
        holder.chipVibrations = chipVibrations
        holder.tvFour = tvFour
        holder.chipFontSize = chipFontSize
        holder.chipDarkMode = chipDarkMode
        binding = holder

        // Register this step once in the activity's step list
        val hostActivity = activity
        // The contains check keeps the name from being added twice when the view is recreated, so
        // indexOf stays stable; stepCount still rises on every creation.
        if (hostActivity is MainActivity) {
            val steps = MainActivity.steps
            if (!steps.contains("step_TWO")) {
                steps.add("step_TWO")
            }
            MainActivity.stepCount++
        }
        // Example: if steps held only "step_ONE", "step_TWO" is appended at index 1, and
        // onViewCreated shows the second heading.
        stepIndex = MainActivity.steps.indexOf("step_TWO")
        return binding!!.root as ConstraintLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Positions other than 0, 1 or 2 leave the heading text as laid out.
        if (stepIndex == 0) {
            val sourceText = getString(R.string.choose_your_language)
            (binding!!.tvFour as TextView).text = sourceText
        } else if (stepIndex == 1) {
            val sourceText = getString(R.string.chose_an_existing_language)
            (binding!!.tvFour as TextView).text = sourceText
        } else if (stepIndex == 2) {
            val sourceText = getString(R.string.chose_what_you_wants)
            (binding!!.tvFour as TextView).text = sourceText
        }

        // The names are appended, not replaced, so the list grows on each call.
        for (languageData in LanguageConfig.listLanguages) {

            langStringList.add(languageData.name)
        }

        val holder = binding!!
        with(holder) {

            // All four controls use StepClickListener and differ only by the integer passed: 0 for
            // back press, 1 for the from button, 2 for the to button and 3 for the next arrow.
            registerBackPressed(StepClickListener(this@StepTwoFragment, 0))

            (languageFromSpinnerBtn as TextView).trackedClick(
                requireContext(),
                "step_two_frag_from_spinner_click",
                action = StepClickListener(this@StepTwoFragment, 1)
            )

            (languageToSpinnerBtn as TextView).trackedClick(
                requireContext(),
                "step_two_frag_to_spinner_click",
                action = StepClickListener(this@StepTwoFragment, 2)
            )

            (nextArrowBtn as ImageView).trackedClick(
                requireContext(),
                "step_two_frag_next_arrow_btn",
                action = StepClickListener(this@StepTwoFragment, 3)
            )

            // Shared by all chip listeners
            val selectedChip = Ref.ObjectRef<Chip?>()
            (chipFontSize as Chip).setOnCheckedChangeListener(ChipToggleListener(this@StepTwoFragment, holder, selectedChip, 2))

            (chipTv as Chip).setOnCheckedChangeListener(ChipToggleListener(this@StepTwoFragment, holder, selectedChip, 3))
            (chipSpeak as Chip).setOnCheckedChangeListener(ChipToggleListener(this@StepTwoFragment, holder, selectedChip, 4))
            (chipHistory as Chip).setOnCheckedChangeListener(ChipToggleListener(this@StepTwoFragment, holder, selectedChip, 5))
            (chipVibrations as Chip).setOnCheckedChangeListener(ChipToggleListener(this@StepTwoFragment, holder, selectedChip, 6))
            (chipDarkMode as Chip).setOnCheckedChangeListener(ChipToggleListener(this@StepTwoFragment, holder, selectedChip, 0))
            (chipAudioResult as Chip).setOnCheckedChangeListener(ChipToggleListener(this@StepTwoFragment, holder, selectedChip, 1))
        }

        // Each chip gets the same selectedChip reference and a distinct index from 0 to 6, so
        // every listener sees the chip last recorded by any of them.
        preferences.setScreenCode(109)
        // The default target language is set to the device language only when this step is first
        // shown, so a later choice is kept when the view is recreated.
        if (savedInstanceState == null && !defaultTargetApplied) {
            preferences.setDefaultLanguageIndex(preferences.getDeviceLanguageIndex())
        }
        // Set after the check so that a second onViewCreated on the same instance keeps a chosen
        // target language. This covers a view rebuilt from the back stack, which arrives with a
        // null savedInstanceState.
        defaultTargetApplied = true
        val current = binding!!
        (current.languageFromSpinnerBtn as TextView).text =
            LanguageConfig.listLanguages[preferences.getLanguageCodeIndex()].name
        val toName = LanguageConfig.listLanguages[preferences.getDefaultLanguageIndex()].name
        (current.languageToSpinnerBtn as TextView).text = toName
        trackScreen("step_two_screen")

    }

    /**
     * Null-tolerant: a missing RecyclerView is skipped. Each call installs a new layout manager
     * and replaces the adapter.
     */
    fun setupRecyclerView(recyclerView: RecyclerView?, mAdapter: LanguageListAdapter?) {
        recyclerView?.setHasFixedSize(true)
        recyclerView?.layoutManager = LinearLayoutManager(requireActivity())
        recyclerView?.adapter = mAdapter
    }

    /**
     * Opens the language picker for the source when isFrom is true, otherwise for the target
     * language.
     */
    fun showLanguageSheet(isFrom: Boolean) {
        // Rebuilt with new CountryModel copies on each opening, so state kept on these entries
        // stays separate from LanguageConfig.listLanguages.
        fl.clear()
        for (model in LanguageConfig.listLanguages) {
            fl.add(
                CountryModel(
                    id = model.id,
                    flag = model.flag,
                    name = model.name,
                    fullName = model.fullName,
                    sound = model.sound,
                    selected = model.selected,
                    textDetectable = model.textDetectable
                )
            )
        }

        val hostActivity = activity
        // With any other host nothing is shown, though the copy list has already been rebuilt.
        if (hostActivity is MainActivity) {

            if (languageDialog == null) {
                languageDialog = BottomSheetDialog(hostActivity)
                languageDialog?.setContentView(R.layout.bottom_sheet_languages)
                languageDialog?.setCancelable(true)
                languageDialog?.setCanceledOnTouchOutside(true)
                languageDialog?.window?.let { WindowUtils.applyBackground(it, 0) }
                languageDialog?.window?.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )
            }
            // Must be set before the sheet can deliver a pick, because onItemAddClick reads it to
            // choose the direction.
            pickingFrom = isFrom
            val mAdapter = LanguageListAdapter(
                fl, this@StepTwoFragment, isFrom
            )
            val behavior = languageDialog?.behavior
            if (behavior != null) {
                // If the context is null, metrics stay zero and peekHeight becomes 0. Example: a
                // 2000-pixel-tall display gives 2000 * 85 / 100 = 1700; multiplying first avoids
                // losing the fraction in integer division.
                val metrics = DisplayMetrics()
                val hostContext = context as Activity?
                hostContext?.windowManager?.defaultDisplay?.getMetrics(metrics)
                // 85% of the screen height
                behavior.peekHeight = metrics.heightPixels * 85 / 100
            }

            // design_bottom_sheet is the Material dialog's sheet container; forcing MATCH_PARENT
            // lets it reach full height when expanded.
            val bottomSheet = languageDialog?.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT

            val tvFrom = languageDialog?.findViewById<TextView>(R.id.tvSelectFrom)
            val searchView = languageDialog?.findViewById<SearchView>(R.id.searchBar)
            val rv = languageDialog?.findViewById<RecyclerView>(R.id.rv)
            val linNoLanguage = languageDialog?.findViewById<LinearLayoutCompat>(R.id.linNoLanguage)
            val tvSheetTitle = languageDialog?.findViewById<TextView>(R.id.tvSheetTitle)

            // A new adapter is installed on every opening, carrying the current direction.
            setupRecyclerView(
                rv, mAdapter
            )
            // The label shows the language currently stored for the direction being picked.
            if (isFrom) {
                tvFrom?.text =
                    LanguageConfig.listLanguages[preferences.getLanguageCodeIndex()].name
                tvSheetTitle?.text = hostActivity.resources.getString(R.string.from)
            } else {
                tvFrom?.text =
                    LanguageConfig.listLanguages[preferences.getDefaultLanguageIndex()].name

                tvSheetTitle?.text = hostActivity.resources.getString(R.string.to)
            }


            // Replaced on every opening so the listener carries the current direction and views;
            // it also receives the no-language placeholder.
            searchView?.setOnQueryTextListener(
                SearchQueryListener(
                    searchView,
                    this@StepTwoFragment,
                    isFrom,
                    rv,
                    linNoLanguage
                )
            )


            // Replaced on every opening, keeping one dismiss listener tied to the current search
            // view.
            languageDialog?.setOnDismissListener(DismissListener(searchView, 0))


            languageDialog?.show()
        }
    }

    /** A language picked in the sheet: stored for the sheet's direction and shown on its button. */
    override fun onItemAddClick(item: CountryModel, position: Int) {
        // The position argument is not used; the index is looked up by id, so it always refers to
        // LanguageConfig.listLanguages. An unknown id stores nothing.
        val index = LanguageConfig.listLanguages.indexOfFirst { it.id == item.id }
        if (index >= 0) {
            val holder = binding
            if (pickingFrom) {
                preferences.setLanguageCodeIndex(index)
                (holder?.languageFromSpinnerBtn as TextView?)?.text = item.name
            } else {
                preferences.setDefaultLanguageIndex(index)
                (holder?.languageToSpinnerBtn as TextView?)?.text = item.name
            }
        }
        // The sheet closes after every pick, including one whose id was not found.
        languageDialog?.dismiss()
    }
}
