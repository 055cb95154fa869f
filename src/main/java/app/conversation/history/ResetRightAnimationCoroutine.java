/*
 * Parks the right speaker animation of one conversation row: it pauses playback, sets progress to
 * 100, then completes with Unit without ever suspending. Its steps match the other right-side
 * finish coroutine. create copies only the holder, so every run started through invoke acts on the
 * row passed to the first constructor.
 */
package app.conversation.history;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResetRightAnimationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConversationViewHolder holder;

    public ResetRightAnimationCoroutine(final ConversationViewHolder conversationViewHolder, final Continuation continuation) {
        super(2, continuation);
        holder = conversationViewHolder;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ResetRightAnimationCoroutine(holder, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ResetRightAnimationCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ConversationViewHolder holder = this.holder;
        // Pausing first stops the frame updates that would otherwise overwrite the progress value
        // set next.
        holder.rightAnimation.pauseAnimation();
        holder.rightAnimation.setProgress(100.0f);
        return Unit.INSTANCE;
    }
}
