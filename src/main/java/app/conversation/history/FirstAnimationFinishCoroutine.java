/*
 * Pauses the left speaker animation of one conversation row and sets its progress to 100 in a
 * single non-suspending step. invoke is the entry point a launcher uses. It casts its two
 * arguments, obtains a new instance holding the same holder from create, and runs invokeSuspend
 * with Unit.
 */
package app.conversation.history;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FirstAnimationFinishCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConversationViewHolder holder;

    public FirstAnimationFinishCoroutine(final ConversationViewHolder conversationViewHolder, final Continuation continuation) {
        super(2, continuation);
        holder = conversationViewHolder;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FirstAnimationFinishCoroutine(holder, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((FirstAnimationFinishCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the coroutine resumes with a failure result, so the views are touched only
        // on a normal start.
        ResultKt.throwOnFailure(result);
        ConversationViewHolder holder = this.holder;
        holder.leftAnimation.pauseAnimation();
        holder.leftAnimation.setProgress(100.0f);
        return Unit.INSTANCE;
    }
}
