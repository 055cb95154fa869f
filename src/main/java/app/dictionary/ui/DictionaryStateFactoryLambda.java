/*
 * Five-argument function that combines an int, a SearchResult, a Boolean and a String into a
 * dictionary UI state object. The id given at construction chooses which of two
 * DictionaryFragmentUiState classes is built. invoke does not run on the receiving instance: it
 * makes a new one with the same choice of class and stores the four arguments in its fields. It
 * then runs invokeSuspend, which reads those fields back and returns the new state without
 * suspending.
 */
package app.dictionary.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function5;
import app.model3.SearchResult;

import kotlin.ResultKt;
import kotlin.Unit;

public final class DictionaryStateFactoryLambda extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
    /**
     * Filled only by invoke: item takes the int, f$0 the Boolean, f$1 the SearchResult and f$2 the
     * String.
     */
    public int item;
    public boolean f$0;
    public SearchResult f$1;
    public String f$2;
    public final int $r8$classId;

    /**
     * i is the arity handed to the superclass, which is 5 for every copy invoke makes; i1 is the
     * id that selects the state class.
     */
    public DictionaryStateFactoryLambda(int i, Continuation continuation, int i1) {
        super(i, continuation);
        this.$r8$classId = i1;
    }

    @Override
    public final Object invoke(Object num, Object searchResult, Object bool, Object str, Object continuation) {
        switch (this.$r8$classId) {
            case 0:
                // A null count or flag throws NullPointerException when unboxed, and a value of
                // the wrong type throws ClassCastException; the SearchResult and String may be
                // null.
                int iIntValue = ((Number) num).intValue();
                boolean zBooleanValue = (Boolean) bool;
                // Example: on id 0, invoke(3, result, true, "abc", continuation) returns new
                // DictionaryFragmentUiState(3, result, true, "abc").
                DictionaryStateFactoryLambda dictionaryStateFactoryLambda = new DictionaryStateFactoryLambda(5, (Continuation) continuation, 0);
                dictionaryStateFactoryLambda.item = iIntValue;
                dictionaryStateFactoryLambda.f$1 = (SearchResult) searchResult;
                dictionaryStateFactoryLambda.f$0 = zBooleanValue;
                dictionaryStateFactoryLambda.f$2 = (String) str;
                return dictionaryStateFactoryLambda.invokeSuspend(Unit.INSTANCE);
            // Every id other than 0 yields a copy with id 1, which still reaches the default
            // branch of invokeSuspend, so the class produced is the same.
            default:
                int iIntValue2 = ((Number) num).intValue();
                boolean zBooleanValue2 = (Boolean) bool;
                DictionaryStateFactoryLambda dictionaryStateFactoryLambda2 = new DictionaryStateFactoryLambda(5, (Continuation) continuation, 1);
                dictionaryStateFactoryLambda2.item = iIntValue2;
                dictionaryStateFactoryLambda2.f$1 = (SearchResult) searchResult;
                dictionaryStateFactoryLambda2.f$0 = zBooleanValue2;
                dictionaryStateFactoryLambda2.f$2 = (String) str;
                return dictionaryStateFactoryLambda2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.$r8$classId;
        ResultKt.throwOnFailure(obj);
        int iIntValue = this.item;
        SearchResult searchResult = this.f$1;
        boolean z = this.f$0;
        String str = this.f$2;
        // Id 0 builds the old screen's DictionaryFragmentUiState, any other id the new one's, from
        // the same four values.
        switch (i) {
            case 0:
                return new DictionaryFragmentUiState(iIntValue, searchResult, z, str);
            default:
                return new app.dictionary2.DictionaryFragmentUiState(iIntValue, searchResult, z, str);
        }
    }
}
