/*
 * Builds the dictionary language-selection screen by inflating its layout, checking that every
 * required child view exists and wrapping the views it keeps in a binding. onCreateView attaches a
 * language adapter to the RecyclerView, fills it with LanguageConfig.extendedLanguages and starts
 * a collector coroutine tied to the view's lifecycle. onViewCreated then attaches a search-query
 * listener and an image click listener through the binding, so it relies on onCreateView having
 * set binding first. The binding is dropped in onDestroy.
 */
package com.torrovel.languagetranslate.ui.dictioniary

import app.languageselection.SearchQueryListener
import views.ViewFinder
import app.databinding.FragmentDictionaryLanguageSelectionBinding
import Ma.DictionaryLanguageAdapter
import Ma.FragmentClickListener
import coroutines.CoroutineBuilders
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SearchView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.dictionary.ui.RepeatOnStartedLanguageCollector
import app.language3.LanguageConfig
import app.model2.CountryModel
import java.util.ArrayList
import app.databinding.IncludedLayoutBinding

class DictionaryLanguageSelectionFragment : Fragment() {
    var binding: FragmentDictionaryLanguageSelectionBinding? = null
    var languageList: ArrayList<Any>? = null
    /** The languages the last search matched (SearchQueryListener). */
    var filteredList = ArrayList<CountryModel>()
    /**
     * Assigned in onCreateView, so reading it before the view is created throws an
     * uninitialized-property exception.
     */
    lateinit var languageAdapter: DictionaryLanguageAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent and not attached; the fragment manager adds the returned root
        // view to its container itself.
        val view = inflater.inflate(2131493000, null, false)
        // Fails view creation at once with the resource name of the absent view, instead of
        // leaving a null to surface later at first use.
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val imageView = ViewFinder.findChildViewById<ImageView>(2131296548, view) ?: missing(2131296548)
        // The result is not kept, but the lookup still makes creation fail if this view is absent
        // from the layout.
        ViewFinder.findChildViewById<ConstraintLayout>(2131296777, view) ?: missing(2131296777)
        ViewFinder.findChildViewById<ImageView>(2131296926, view) ?: missing(2131296926)
        val recyclerView = ViewFinder.findChildViewById<RecyclerView>(2131297343, view) ?: missing(2131297343)
        val includedView = ViewFinder.findChildViewById<View>(2131297360, view) ?: missing(2131297360)
        // Only the included layout's presence matters here, because the binding returned by bind
        // is discarded.
        IncludedLayoutBinding.bind(includedView)
        ViewFinder.findChildViewById<ConstraintLayout>(2131297393, view) ?: missing(2131297393)
        ViewFinder.findChildViewById<CardView>(2131297406, view) ?: missing(2131297406)
        val linearLayoutCompat =
            ViewFinder.findChildViewById<LinearLayoutCompat>(2131297721, view) ?: missing(2131297721)
        ViewFinder.findChildViewById<ProgressBar>(2131297868, view) ?: missing(2131297868)
        val searchView = ViewFinder.findChildViewById<SearchView>(2131297976, view) ?: missing(2131297976)
        val textView = ViewFinder.findChildViewById<TextView>(2131297991, view) ?: missing(2131297991)
        val frameLayout = ViewFinder.findChildViewById<FrameLayout>(2131298055, view) ?: missing(2131298055)
        ViewFinder.findChildViewById<TextView>(2131298179, view) ?: missing(2131298179)
        ViewFinder.findChildViewById<TextView>(2131298188, view) ?: missing(2131298188)
        ViewFinder.findChildViewById<TextView>(2131298202, view) ?: missing(2131298202)
        ViewFinder.findChildViewById<TextView>(2131298250, view) ?: missing(2131298250)

        // Arguments are positional, so their order must match the binding constructor's
        // parameters.
        binding = FragmentDictionaryLanguageSelectionBinding(
            view as ConstraintLayout, imageView, recyclerView, linearLayoutCompat, searchView, textView, frameLayout
        )
        // The adapter takes the fragment itself, which lets its rows call back into this screen;
        // it is then set on the binding's RecyclerView.
        languageAdapter = DictionaryLanguageAdapter(this)
        (binding!!.secondary as RecyclerView).adapter=languageAdapter
        languageAdapter.submitList(
            LanguageConfig.extendedLanguages
        )
        // Running in the view lifecycle scope means the collector is cancelled when the view is
        // destroyed, not when the fragment is.
        CoroutineBuilders.launch(
            viewLifecycleOwner.lifecycleScope, null, null,
            RepeatOnStartedLanguageCollector(this, null), 3
        )
        return binding!!.host as ConstraintLayout
    }

    /**
     * Clearing binding makes any later binding!! access throw, so no callback may touch it after
     * the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This runs after onCreateView has returned, so binding is non-null when the listeners
        // below are attached.
        super.onViewCreated(view, savedInstanceState)
        (binding!!.resolver as SearchView).setOnQueryTextListener(SearchQueryListener(this, 2))
        (binding!!.primary as ImageView).setOnClickListener(FragmentClickListener(this, 10))
    }
}
