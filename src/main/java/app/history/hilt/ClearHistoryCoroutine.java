/*
 * Runs on a coroutine to refresh a history fragment's text list after entries are removed, then
 * updates the fragment's list visibility from the final size. create copies the captured list and
 * fragment into a new instance bound to the given continuation, invoke builds one and runs
 * invokeSuspend at once, and invokeSuspend finishes without suspending. The list object is the one
 * the caller passed in, so clearing it here empties the caller's list too.
 */
package app.history.hilt;

import app.history.adapter.HistoryAdapter;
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

public final class ClearHistoryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList list;
    public final NewHistoryFragment fragment;

    public ClearHistoryCoroutine(ArrayList list, NewHistoryFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.list = list;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearHistoryCoroutine(list, fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearHistoryCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the continuation resumed with a failure result; otherwise the incoming value
        // is ignored.
        ResultKt.throwOnFailure(obj);
        List list = this.list;
        int size = list.size();
        NewHistoryFragment newHistoryFragment = this.fragment;
        // At most one entry is left: a date header with no conversation under it, so the list is
        // emptied and the text adapter, when it exists, is given the empty list.
        if (size <= 1) {
            list.clear();
            HistoryAdapter textAdapter = newHistoryFragment.getTextAdapter();
            if (textAdapter != null) {
                textAdapter.setItems(list);
            }
        } else {
            // With two or more entries the list is handed over unchanged; for example, a header
            // plus one conversation gives size 2 and both are kept.
            HistoryAdapter historyAdapter = newHistoryFragment.getTextAdapter();
            if (historyAdapter != null) {
                historyAdapter.setItems(list);
            }
        }
        // Runs after either branch, so it sees 0 after a clear and the untouched size otherwise.
        NewHistoryFragment.updateListVisibility(newHistoryFragment, list.size());
        return Unit.INSTANCE;
    }
}
