/*
 * Coroutine body that clears the error state of a dictionary view model. invoke builds a fresh
 * instance bound to the continuation and runs invokeSuspend at once, which never suspends and
 * returns Unit.
 */
package app.dictionary.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DictionaryStateClearLambda extends SuspendLambda implements Function2<Object, Object, Object> {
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
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = this.$model.getErrorState();
        // compareAndSet succeeds only if the flow still holds the value just read. If another
        // writer changes it in between, the loop reads again and retries, so the error state ends
        // as null whatever it held before.
        do {
        } while (!mutableStateFlow.compareAndSet(mutableStateFlow.getValue(), null));
        return Unit.INSTANCE;
    }
}
