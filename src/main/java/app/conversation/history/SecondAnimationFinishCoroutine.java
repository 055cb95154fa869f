/*
 * Pauses the left speaker animation of one conversation row and sets its progress to 100,
 * completing with Unit in one step. Its body matches the other left-side finish coroutine line for
 * line. Calling invoke with a scope and continuation creates a copy holding the same holder and
 * runs it immediately; create ignores the scope argument.
 */
package app.conversation.history;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SecondAnimationFinishCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConversationViewHolder holder;

    public SecondAnimationFinishCoroutine(final ConversationViewHolder conversationViewHolder, final Continuation continuation) {
        super(2, continuation);
        holder = conversationViewHolder;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SecondAnimationFinishCoroutine(holder, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SecondAnimationFinishCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown here before any view is touched.
        ResultKt.throwOnFailure(result);
        ConversationViewHolder holder = this.holder;
        holder.leftAnimation.pauseAnimation();
        holder.leftAnimation.setProgress(100.0f);
        return Unit.INSTANCE;
    }
}
