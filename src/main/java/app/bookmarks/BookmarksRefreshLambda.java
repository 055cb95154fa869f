/*
 * Coroutine body that refreshes the recent list of a bookmarks fragment from a prepared item list.
 * invoke uses create to build a fresh copy tied to the continuation and runs invokeSuspend
 * straight away; it never suspends and returns Unit. With one item or none, the list is only
 * emptied; with more, it is handed to the fragment's conversationAdapter. The header is then
 * updated with the resulting size.
 */
package app.bookmarks;

import app.bookmarks.list.BookmarkAdapter;
import app.bookmarks.list.HistoryAdapter;
import kotlin.coroutines.Continuation;

import com.torrovel.languagetranslate.newUI.bookmarks.fragments.BookmarksFragment;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class BookmarksRefreshLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList $items;
    public final BookmarksFragment $this_showRecentList;

    public BookmarksRefreshLambda(ArrayList arrayList, BookmarksFragment bookmarksFragment, Continuation continuation) {
        super(2, continuation);
        this.$items = arrayList;
        this.$this_showRecentList = bookmarksFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BookmarksRefreshLambda(this.$items, this.$this_showRecentList, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((BookmarksRefreshLambda) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Unlike the bookmark variant, nothing is removed from the fragment's own lists here.
        // Example: a two-item list is submitted and the header gets 2, while a one-item list is
        // cleared and the header gets 0.
        if (this.$items.size() <= 1) {
            this.$items.clear();
        } else {
            // conversationAdapter can be null, and then both calls are skipped while the header
            // update below still runs.
            HistoryAdapter bookmarkAdapter = this.$this_showRecentList.conversationAdapter;
            if (bookmarkAdapter != null) {
                bookmarkAdapter.submitList(this.$items);
            }
            HistoryAdapter bookmarkAdapter2 = this.$this_showRecentList.conversationAdapter;
            if (bookmarkAdapter2 != null) {
                bookmarkAdapter2.notifyDataSetChanged();
            }
        }
        // The size is read after the branch, so a cleared list always reports 0.
        BookmarksFragment.updateHeaderForMode(this.$this_showRecentList, this.$items.size());
        return Unit.INSTANCE;
    }
}
