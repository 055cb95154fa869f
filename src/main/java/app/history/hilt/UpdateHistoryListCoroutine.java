/*
 * Runs on a coroutine to push a history list into a HistoryAdapter2 and redraw it, then reports
 * the list size to the fragment's visibility update. create rebuilds the instance with the same
 * list, adapter and fragment for a new continuation. invoke runs it at once through invokeSuspend,
 * which never suspends.
 */
package app.history.hilt;

import app.history.adapter.HistoryAdapter2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.torrovel.languagetranslate.newUI.history.fragment.NewHistoryFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UpdateHistoryListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList list;
    public final HistoryAdapter2 adapter;
    public final NewHistoryFragment fragment;

    public UpdateHistoryListCoroutine(ArrayList list, HistoryAdapter2 historyAdapter2, NewHistoryFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.list = list;
        this.adapter = historyAdapter2;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NewHistoryFragment fragment = this.fragment;
        return new UpdateHistoryListCoroutine(list, adapter, fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateHistoryListCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before any list work happens.
        ResultKt.throwOnFailure(obj);
        List list = this.list;
        // An empty list is cleared and the adapter is left
        // unchanged.
        if (list.isEmpty()) {
            list.clear();
        } else {
            HistoryAdapter2 historyAdapter2 = this.adapter;
            if (historyAdapter2 != null) {
                // setItems comes before notifyDataSetChanged so the full refresh draws the new
                // items; a null adapter skips both steps and only the visibility update runs.
                historyAdapter2.setItems(list);
            }
            if (historyAdapter2 != null) {
                historyAdapter2.notifyDataSetChanged();
            }
        }
        // Reached on both paths; an empty list gives size 0.
        NewHistoryFragment.updateListVisibility(this.fragment, list.size());
        return Unit.INSTANCE;
    }
}
