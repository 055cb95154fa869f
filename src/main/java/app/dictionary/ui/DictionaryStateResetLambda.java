/*
 * Coroutine body that puts a dictionary view model back into an idle state: no error, not loading
 * and no selected word. invoke builds a fresh instance for the continuation and runs invokeSuspend
 * at once; it never suspends and returns Unit.
 */
package app.dictionary.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DictionaryStateResetLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DictionaryViewModel $model;

    public DictionaryStateResetLambda(DictionaryViewModel dictionaryViewModel, Continuation continuation) {
        super(2, continuation);
        this.$model = dictionaryViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DictionaryStateResetLambda(this.$model, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((DictionaryStateResetLambda) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Each state is reset with a compare-and-set retry loop
        MutableStateFlow mutableStateFlow = this.$model.getErrorState();
        // Each compareAndSet only wins if the flow still holds the value just read, so a
        // concurrent write causes another pass instead of being overwritten blindly.
        do {
        } while (!mutableStateFlow.compareAndSet(mutableStateFlow.getValue(), null));
        // The three flows are updated one after another rather than together, so a collector can
        // briefly see the error cleared while loading or the selection still holds its old value.
        MutableStateFlow mutableStateFlow2 = this.$model.isLoadingState();
        do {
        } while (!mutableStateFlow2.compareAndSet(mutableStateFlow2.getValue(), Boolean.FALSE));
        // The selected word ends as null whatever it held, so anything reading it must accept
        // null.
        MutableStateFlow mutableStateFlow3 = this.$model.getSelectedWordState();
        do {
        } while (!mutableStateFlow3.compareAndSet(mutableStateFlow3.getValue(), null));
        return Unit.INSTANCE;
    }
}
