/*
 * Coroutine body that stops the input speaker animation of one conversation row and leaves it at
 * full progress. The output speaker is not touched.
 */
package app.conversation3;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResetSpeakerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ConversationViewHolder holder;

    public ResetSpeakerCoroutine(ConversationViewHolder holder, Continuation completion) {
        super(2, completion);
        this.holder = holder;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each invoke builds a new instance around the same holder, so the body always acts on the
        // row captured at construction.
        return new ResetSpeakerCoroutine(this.holder, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ResetSpeakerCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        // Pausing before setting progress keeps the animation from running on after the progress
        // is set.
        this.holder.inputSpeaker.pauseAnimation();
        this.holder.inputSpeaker.setProgress(100.0f);
        return Unit.INSTANCE;
    }
}
