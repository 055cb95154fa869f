package app.dictionary.ui;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that clears only the dictionary error and leaves the loading and selection states
 * alone.
 */
public final class DictionaryStateClearLambda extends Gc.j implements Function2 {
    public final DictionaryViewModel $model;

    public DictionaryStateClearLambda(DictionaryViewModel dictionaryViewModel, Continuation continuation) {
        super(2, continuation);
        this.$model = dictionaryViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DictionaryStateClearLambda(this.$model, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((DictionaryStateClearLambda) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Fc.a_2 coroutineSingletons = Fc.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Zc.w0_2 mutableStateFlow = this.$model.errorState;
        // Compare-and-set loop: it retries until null replaces the value just read, so a
        // concurrent update is not overwritten by a stale read.
        do {
        } while (!mutableStateFlow.i(mutableStateFlow.getValue(), null));
        return Unit.INSTANCE;
    }
}
