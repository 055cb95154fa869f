package app.favourites2

import app.model2.FavouriteModel
import com.torrovel.languagetranslate.ui.favourites.FavouritesFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Shows the favourites screen's interstitial (favouritesAdCoroutine). */
class FavouritesAdCoroutine(private val fragment: FavouritesFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = favouritesAdCoroutine(fragment)
}

/** Feeds the stored favourites into the screen's view model while the screen lives. */
class FavouritesLoader(private val fragment: FavouritesFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * A new observer is built on every call from the fragment's current view model.
     */
    override suspend fun invoke(scope: CoroutineScope) = ObserveFavouritesCoroutine(fragment.favouritesViewModel)(scope)
}

/** Builds the favourites rows with their date headers and shows them (the FavouritesHeaderBuilder function). */
class FavouritesHeaderBuilder(
    private val list: ArrayList<FavouriteModel>,
    private val fragment: FavouritesFragment,
    private val ifFiltered: Boolean,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The three-argument call resolves to the top-level FavouritesHeaderBuilder function, not to
     * this class's constructor, which also takes a continuation.
     */
    override suspend fun invoke(scope: CoroutineScope) = FavouritesHeaderBuilder(list, fragment, ifFiltered)
}

/** Rebuilds the favourites list from the view model's flow (the FavouritesResetCollector function). */
class FavouritesResetCollector(private val fragment: FavouritesFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Likewise resolves to the one-argument FavouritesResetCollector function, not the
     * constructor.
     */
    override suspend fun invoke(scope: CoroutineScope) = FavouritesResetCollector(fragment)
}

/** Base of the favourites screen. */
open class FavouritesBaseFragment : base.BaseFragment()

/** What the favourites screen hears from its list (the rows call the screen directly). */
interface FavouritesCallbacks
