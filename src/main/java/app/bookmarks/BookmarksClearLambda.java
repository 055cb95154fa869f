/*
 * Coroutine body that refreshes the bookmark list shown by a fragment once a new item list is
 * ready. invoke uses create to build a fresh copy bound to the given continuation and runs
 * invokeSuspend at once, which never suspends and returns Unit. With one item or none, it drops
 * the first entry of the fragment's full bookmark list and empties the given list. Otherwise it
 * hands the list to the bookmark adapter. Either way, the header is then updated with the final
 * list size.
 */
package app.bookmarks;

import app.bookmarks.list.HistoryAdapter;
import app.bookmarks.list.BookmarkAdapter;
import kotlin.coroutines.Continuation;

import com.torrovel.languagetranslate.newUI.bookmarks.fragments.BookmarksFragment;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class BookmarksClearLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList $items;
    public final BookmarksFragment $this_showBookmarkList;

    public BookmarksClearLambda(ArrayList arrayList, BookmarksFragment bookmarksFragment, Continuation continuation) {
        super(2, continuation);
        this.$items = arrayList;
        this.$this_showBookmarkList = bookmarksFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BookmarksClearLambda(this.$items, this.$this_showBookmarkList, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((BookmarksClearLambda) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A one-item list is handled like an empty one. Example: one item is cleared and the
        // header receives 0, while a list of three is submitted and the header receives 3.
        if (this.$items.size() <= 1) {
            this.$this_showBookmarkList.getAllBookmarkItems().remove(0);
            this.$items.clear();
        } else {
            // bookmarkAdapter can be null, and then both adapter calls are skipped while the
            // header is still updated. notifyDataSetChanged follows the submit so every row is
            // asked to redraw.
            BookmarkAdapter historyAdapter = this.$this_showBookmarkList.bookmarkAdapter;
            if (historyAdapter != null) {
                historyAdapter.submitList(this.$items);
            }
            BookmarkAdapter historyAdapter2 = this.$this_showBookmarkList.bookmarkAdapter;
            if (historyAdapter2 != null) {
                historyAdapter2.notifyDataSetChanged();
            }
        }
        // Runs after either branch and reads the size only now, so a cleared list always reports
        // 0.
        BookmarksFragment.updateHeaderForMode(this.$this_showBookmarkList, this.$items.size());
        return Unit.INSTANCE;
    }
}
