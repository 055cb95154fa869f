package app.dictionary.ui;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that returns the dictionary model to its idle state.
 */
public final class DictionaryStateResetLambda extends Gc.j implements Function2 {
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
        Fc.a_2 coroutineSingletons = Fc.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Each state is reset with a compare-and-set retry loop
        Zc.w0_2 mutableStateFlow = this.$model.errorState;
        do {
        } while (!mutableStateFlow.i(mutableStateFlow.getValue(), null));
        // Loading is forced to false after clearing the error, which leaves the screen neither
        // busy nor showing an error.
        Zc.w0_2 mutableStateFlow2 = this.$model.isLoadingState;
        do {
        } while (!mutableStateFlow2.i(mutableStateFlow2.getValue(), Boolean.FALSE));
        // Clearing the selected word last leaves nothing selected once the reset finishes.
        Zc.w0_2 mutableStateFlow3 = this.$model.selectedWordState;
        do {
        } while (!mutableStateFlow3.i(mutableStateFlow3.getValue(), null));
        return Unit.INSTANCE;
    }
}
