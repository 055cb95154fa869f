/*
 * Restarts the left speaker animation of one conversation row. It cancels whatever playback the
 * view has, starts it again, and completes with Unit without suspending. invoke creates an
 * instance bound to the same holder and runs it straight away, so a launcher needs only a scope
 * and a continuation.
 */
package app.conversation.history;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StopLeftAnimationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConversationViewHolder holder;

    public StopLeftAnimationCoroutine(final ConversationViewHolder conversationViewHolder, final Continuation continuation) {
        super(2, continuation);
        holder = conversationViewHolder;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new StopLeftAnimationCoroutine(holder, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((StopLeftAnimationCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ConversationViewHolder holder = this.holder;
        // Cancelling first ends playback already in progress, so playAnimation begins a fresh run
        // instead of acting on a running one.
        holder.leftAnimation.cancelAnimation();
        holder.leftAnimation.playAnimation();
        return Unit.INSTANCE;
    }
}
