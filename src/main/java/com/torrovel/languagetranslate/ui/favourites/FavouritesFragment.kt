/*
 * Shows the user's saved favourites with a search field, item multi-selection and bulk toolbar
 * actions. onCreateView inflates and binds the layout. onViewCreated starts an IO loader, an ad
 * coroutine and a reset collector, and when hosted by MainActivity it also wires the back press,
 * the toolbar buttons and the search field. allItems holds the full set and items the rows being
 * shown; updateList clears items, shows the progress bar and rebuilds the rows on the IO
 * dispatcher from whichever list it receives. Selection lives in the companion's selectedItems, so
 * it is shared by every instance, and toggleSelection switches the toolbar between its normal and
 * selection layouts by comparing that count with allItems.
 */
package com.torrovel.languagetranslate.ui.favourites

import app.tasks.ViewModelDelegates
import kotlinsupport.LazyFactory
import Bc.LazyMode
import views.ViewFinder
import Ga.TouchHandler
import app.translation.InputTextWatcher as SearchTextWatcher
import app.model2.FavouriteModel
import app.favourites.FavouritesSearchListener
import coroutines.CoroutineBuilders
import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import maindispatch.MainDispatcherHolder
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import scheduling.IoDispatcher
import k5.OwnerProducer
import l0.ColorCompat
import app.listing.MultiViewItemAdapter
import app.dictionary.ui.ViewModelStoreProvider
import app.dictionary.ui.CreationExtrasProvider
import app.favourites2.FavouritesMenuAction
import app.favourites2.FavouritesAdCoroutine
import app.favourites2.FavouritesBaseFragment
import app.favourites2.FavouritesCallbacks
import app.favourites2.FavouritesDialogAction
import app.favourites2.FavouritesDialogAction2
import app.favourites2.FavouritesFragmentLambda
import app.favourites2.FavouritesHeaderBuilder
import app.favourites2.FavouritesLoader
import app.favourites2.FavouritesResetCollector
import app.favourites2.FavouritesToolbarUpdater
import app.favourites2.FavouritesViewModel
import app.favourites2.FavouritesViewModelFactoryLambda
import app.dispatch.TaskDispatcher
import app.ui.BindingUtils
import app.history.actions.SettingsViewModel
import java.util.ArrayList
import app.databinding.FragmentFavouritesBinding
import app.databinding.SimpleDialogBinding

class FavouritesFragment : FavouritesBaseFragment(),FavouritesCallbacks {

    lateinit var binding: FragmentFavouritesBinding
    var adapter: MultiViewItemAdapter? = null
    /**
     * The full favourites set; loadFavourites shows it again, toggleSelection compares the
     * selection count against its size, and onDestroyView empties it.
     */
    var allItems = ArrayList<FavouriteModel>()
    /** The favourites the search field matched (InputTextWatcher kind 1). */
    var filteredList = ArrayList<FavouriteModel>()
    /**
     * Returns the same list object as allItems, not a copy, so changes through either name affect
     * both.
     */
    val favouritesList: ArrayList<FavouriteModel> get() = allItems
    var dialog: Dialog? = null
    var clearDialog: Dialog? = null
    var pendingItems: ArrayList<Any>? = null
    /**
     * The rows currently built for display; updateList clears it before each rebuild and
     * onDestroyView empties it.
     */
    val items = ArrayList<Any>()

    /**
     * The view-model owner is resolved lazily on first access, and the same owner supplies both
     * the ViewModelStore and the creation extras.
     */
    val searchViewModel: SettingsViewModel by run {
        val ownerLazy = LazyFactory.create(LazyMode.NONE, OwnerProducer(FavouritesFragmentLambda(this, 0), 22))
        ViewModelDelegates.createViewModelLazy(
            this, SettingsViewModel::class, ViewModelStoreProvider(ownerLazy),
            CreationExtrasProvider(ownerLazy), { FavouritesViewModelFactoryLambda(this, ownerLazy, 1) }
        )
    }

    /**
     * Built the same way as searchViewModel, but with its own owner lazy and a different factory
     * lambda variant.
     */
    val favouritesViewModel: FavouritesViewModel by run {
        val ownerLazy = LazyFactory.create(LazyMode.NONE, OwnerProducer(FavouritesFragmentLambda(this, 1), 23))
        ViewModelDelegates.createViewModelLazy(
            this, FavouritesViewModel::class, ViewModelStoreProvider(ownerLazy),
            CreationExtrasProvider(ownerLazy), { FavouritesViewModelFactoryLambda(this, ownerLazy, 0) }
        )
    }

    /**
     * Created once on first access under synchronization; the FavouritesDialogAction result is
     * cast to SimpleDialogBinding, so any other type throws ClassCastException.
     */
    val repository: SimpleDialogBinding
            by LazyFactory.createSynchronized { FavouritesDialogAction(this, 4)() as SimpleDialogBinding }


    companion object {
        @JvmField
        val selectedItems = ArrayList<Any>()
        @JvmField
        var instance: FavouritesFragment? = null
        @JvmField
        var isOpen = false

        /**
         * Static entry point for rebuilding a given fragment's rows from dismissedList; z is
         * forwarded unchanged to FavouritesHeaderBuilder.
         */
        @JvmStatic
        fun updateList(
            favouritesFragment: FavouritesFragment,
            dismissedList: ArrayList<FavouriteModel>,
            z: Boolean
        ) {

            // Emptied before the asynchronous rebuild starts, so the old rows are not kept
            // alongside the new ones.
            favouritesFragment.items.clear()
            (favouritesFragment.binding.progressBar as ProgressBar).visibility = View.VISIBLE
            // Launched in the fragment's own lifecycle scope on the IO dispatcher, so the rebuild
            // is tied to the fragment rather than to its view.
            CoroutineBuilders.launch(
                favouritesFragment.lifecycleScope, IoDispatcher.INSTANCE, null,
                FavouritesHeaderBuilder(dismissedList, favouritesFragment, z, null), 2
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The container is passed only for layout parameters; with attachToRoot false, the
        // fragment manager attaches the view.
        val view = inflater.inflate(2131493003, container, false)
        // Fails creation immediately with the resource name of the absent view, instead of letting
        // a null reach the binding.
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val backArrowFavourites = ViewFinder.findChildViewById<ImageView>(2131296543, view) ?: missing(2131296543)
        // The result is not kept, but the lookup still requires this view to be present in the
        // layout.
        ViewFinder.findChildViewById<ConstraintLayout>(2131296777, view) ?: missing(2131296777)
        val linearLayout = ViewFinder.findChildViewById<LinearLayout>(2131296955, view) ?: missing(2131296955)
        val secondLinearLayout = ViewFinder.findChildViewById<LinearLayout>(2131296956, view) ?: missing(2131296956)
        val favAllBtn = ViewFinder.findChildViewById<ImageView>(2131296999, view) ?: missing(2131296999)
        val favouritesRecycler = ViewFinder.findChildViewById<RecyclerView>(2131297005, view) ?: missing(2131297005)
        ViewFinder.findChildViewById<ImageView>(2131297176, view) ?: missing(2131297176)
        ViewFinder.findChildViewById<ImageView>(2131297181, view) ?: missing(2131297181)
        val progressBar = ViewFinder.findChildViewById<ProgressBar>(2131297870, view) ?: missing(2131297870)
        val removeAllBtn = ViewFinder.findChildViewById<ImageView>(2131297903, view) ?: missing(2131297903)
        val searchAllBtn = ViewFinder.findChildViewById<ImageView>(2131297964, view) ?: missing(2131297964)
        val searchFavEt = ViewFinder.findChildViewById<EditText>(2131297971, view) ?: missing(2131297971)
        val selectAllBtn = ViewFinder.findChildViewById<ImageView>(2131297983, view) ?: missing(2131297983)
        val shareAllBtn = ViewFinder.findChildViewById<ImageView>(2131298000, view) ?: missing(2131298000)
        ViewFinder.findChildViewById<TextView>(2131298139, view) ?: missing(2131298139)
        ViewFinder.findChildViewById<TextView>(2131298140, view) ?: missing(2131298140)
        val toolbarTitleTv = ViewFinder.findChildViewById<TextView>(2131298250, view) ?: missing(2131298250)

        // Arguments are positional and must follow the binding constructor's parameter order.
        binding = FragmentFavouritesBinding(
            view as ConstraintLayout, backArrowFavourites, linearLayout, secondLinearLayout, favAllBtn,
            favouritesRecycler, progressBar, removeAllBtn, searchAllBtn, searchFavEt, selectAllBtn,
            shareAllBtn, toolbarTitleTv
        )
        return binding.root as ConstraintLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Emptying both lists means a recreated view starts with no rows until the loader fills
        // them again.
        allItems.clear()
        items.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Favourites are loaded off the main thread; the ad coroutine and reset collector below
        // run on the main dispatcher.
        CoroutineBuilders.launch(lifecycleScope, IoDispatcher.INSTANCE, null, FavouritesLoader(this, null), 2)
        instance = this
        logScreen("favourites_fragment")
        val mainDispatcher = MainDispatcherHolder.dispatcher
        CoroutineBuilders.launch(lifecycleScope, mainDispatcher, null, FavouritesAdCoroutine(this, null), 2)

        BindingUtils.click(binding.progressBar as ProgressBar)
        CoroutineBuilders.launch(lifecycleScope, mainDispatcher, null, FavouritesResetCollector(this, null), 2)
        // Back-press handling, button clicks and search wiring are installed only when the host is
        // MainActivity; any other host gets none of them.
        activity?.let { activity ->
            if (activity is MainActivity) {
                with(binding) {
                    registerBackPressed(FavouritesMenuAction(this@FavouritesFragment, this, 0))
                    // Each button receives a FavouritesToolbarUpdater, FavouritesDialogAction2 or
                    // FavouritesMenuAction variant; clicks that pass an event name log it as well.
                    BindingUtils.setClickWithEvent(
                        backArrowFavourites as ImageView, activity, "bookmarks_back_arrow", 0L,
                        FavouritesToolbarUpdater(this, this@FavouritesFragment, activity, 0), 4
                    )
                    BindingUtils.setClickWithEvent(
                        searchAllBtn as ImageView, activity, "bookmarks_search_clicked", 0L,
                        FavouritesToolbarUpdater(this, this@FavouritesFragment, activity, 1), 4
                    )
                    BindingUtils.setClickWithEvent(
                        removeAllBtn as ImageView, activity, "bookmarks_clear_dialogue_appeared", 0L,
                        FavouritesDialogAction2(this@FavouritesFragment, activity, 0), 4
                    )
                    BindingUtils.setClickWithEvent(
                        selectAllBtn as ImageView, activity, null, 0L,
                        FavouritesToolbarUpdater(this@FavouritesFragment, this, activity), 6
                    )
                    BindingUtils.setClickWithEvent(
                        shareAllBtn as ImageView, activity, null, 0L,
                        FavouritesMenuAction(this@FavouritesFragment, this, 1), 6
                    )
                    BindingUtils.setClickWithEvent(
                        favAllBtn as ImageView, activity, null, 0L,
                        FavouritesDialogAction2(this@FavouritesFragment, activity, 1), 6
                    )
                    // The watcher filters the list as the user types (see filteredList), so the
                    // editor action only needs to end the search.
                    val searchWatcher = SearchTextWatcher(this@FavouritesFragment, this, activity, 1)
                    val searchField = searchFavEt as EditText
                    searchField.addTextChangedListener(searchWatcher)
                    searchField.setOnEditorActionListener(FavouritesSearchListener(1, this@FavouritesFragment, this))
                    // The touch handler is given the binding, not the fragment.
                    searchField.setOnTouchListener(TouchHandler(this, 5))
                }
            }
        }
        logEvent("favourite_screen")
    }

    /**
     * This runs after onViewCreated, so clearing the search text happens after the restored state
     * and with the text watcher already attached.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        (binding.searchFavEt as EditText).text.clear()
        (binding.searchFavEt as EditText).setText("")
    }

    /**
     * Delegates to the companion's updateList with this fragment, so callers don't have to pass
     * the instance.
     */
    fun showFavourites(list: ArrayList<FavouriteModel>, ifFiltered: Boolean) = updateList(this, list, ifFiltered)

    /**
     * The keyboard's search key: the list already follows the typed text (the search field's
     * watcher), so the search is ended by closing the keyboard and leaving the field.
     */
    fun search(searchField: EditText, activity: MainActivity) {
        hideKeyboardForView(searchField, activity)
        searchField.clearFocus()
    }

    /** Shows every favourite again (the search was emptied). */
    fun loadFavourites() = updateList(this, allItems, false)

    /**
     * Toggles the item at index i of arrayList in the shared selection; all changes happen only
     * when the host is MainActivity.
     */
    fun toggleSelection(i: Int, arrayList: ArrayList<Any>, imageView: ImageView) {
        activity?.let {
            if (it is MainActivity) {
                // Matching uses equals, so an equal item that is already selected is removed
                // rather than added a second time.
                if (!selectedItems.contains(arrayList[i])) {
                    selectedItems.add(arrayList[i])
                    // With 3 favourites, selecting the third makes the size 3 and tints select-all
                    // black, marking everything as selected.
                    if (selectedItems.size == allItems.size) {
                        (binding.selectAllBtn as ImageView).imageTintList =
                            ColorStateList.valueOf(ColorCompat.getColor(it, R.color.black))
                    }
                    // After an add the size is at least 1, so the selection toolbar is shown with
                    // select, share and favourite actions, while remove, search and the search
                    // field are hidden.
                    if (selectedItems.size > 0) {
                        (binding.selectAllBtn as ImageView).visibility = View.VISIBLE
                        (binding.shareAllBtn as ImageView).visibility = View.VISIBLE
                        (binding.favAllBtn as ImageView).visibility = View.VISIBLE
                        binding.toolbarTitleTv.visibility = View.VISIBLE
                        (binding.removeAllBtn as ImageView).visibility = View.INVISIBLE
                        (binding.searchAllBtn as ImageView).visibility = View.INVISIBLE
                        (binding.searchFavEt as EditText).visibility = View.GONE
                    }
                    // Redraws every row so each one can reflect the new selection state.
                    adapter?.notifyDataSetChanged()
                } else {
                    selectedItems.remove(arrayList[i])
                    // Any count below the full set, for example 2 of 3, restores the normal icon
                    // tint.
                    if (selectedItems.size != allItems.size) {
                        (binding.selectAllBtn as ImageView).imageTintList =
                            ColorStateList.valueOf(ColorCompat.getColor(it, R.color.icon_color))
                    }
                    // Once the last item is deselected, the normal toolbar returns, with remove
                    // and search visible and the selection actions hidden.
                    if (selectedItems.size == 0) {
                        (binding.selectAllBtn as ImageView).visibility = View.INVISIBLE
                        (binding.shareAllBtn as ImageView).visibility = View.INVISIBLE
                        (binding.favAllBtn as ImageView).visibility = View.INVISIBLE
                        (binding.searchFavEt as EditText).visibility = View.GONE
                        binding.toolbarTitleTv.visibility = View.VISIBLE
                        (binding.removeAllBtn as ImageView).visibility = View.VISIBLE
                        (binding.searchAllBtn as ImageView).visibility = View.VISIBLE
                    }
                    adapter?.notifyDataSetChanged()
                }
            }
        }
    }
}
