/*
 * Stops the right speaker animation of one conversation row and leaves it parked at the progress
 * value 100. A launcher calls invoke with a scope and a continuation. invoke builds a fresh
 * instance bound to the same holder through create and runs invokeSuspend at once. That step
 * finishes without suspending and completes with Unit.
 */
package app.conversation.history;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CompleteRightAnimationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConversationViewHolder holder;

    public CompleteRightAnimationCoroutine(final ConversationViewHolder conversationViewHolder, final Continuation continuation) {
        super(2, continuation);
        holder = conversationViewHolder;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CompleteRightAnimationCoroutine(holder, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CompleteRightAnimationCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ConversationViewHolder holder = this.holder;
        // Pausing before setting progress keeps running playback from moving the view off the
        // value set next.
        holder.rightAnimation.pauseAnimation();
        holder.rightAnimation.setProgress(100.0f);
        return Unit.INSTANCE;
    }
}
