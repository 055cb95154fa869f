package app.conversation3;

import app.continuation.Continuation2;

import app.intrinsics.CoroutineSingletons;

import app.lambda.SuspendLambda;

import app.scope.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that stops the row's input speaker animation.
 */
public final class ResetSpeakerCoroutine extends SuspendLambda implements Function2 {

    public final ConversationViewHolder holder;

    public ResetSpeakerCoroutine(ConversationViewHolder holder, Continuation2 completion) {
        super(2, completion);
        this.holder = holder;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        return new ResetSpeakerCoroutine(this.holder, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ResetSpeakerCoroutine) create((CoroutineScope) p1, (Continuation2) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        // k() runs first, then progress is set to 100, the reverse of the order used elsewhere.
        this.holder.inputSpeaker.k();
        this.holder.inputSpeaker.setProgress(100.0f);
        return Unit.INSTANCE;
    }
}
