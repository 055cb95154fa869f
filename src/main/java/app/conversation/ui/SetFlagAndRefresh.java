/*
 * Suspending block that turns one conversation item's speaking flag on and refreshes the whole
 * adapter. invoke creates a copy bound to the given continuation via create and runs its
 * invokeSuspend with Unit. The body never suspends, so one call does all the work and returns
 * Unit.
 */
package app.conversation.ui;

import app.model2.ConversationModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SetFlagAndRefresh extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConversationModel item;
    public final ConversationAdapter adapter;
    public SetFlagAndRefresh(ConversationModel item, ConversationAdapter adapter, Continuation continuation) {
        super(2, continuation);
        this.item = item;
        this.adapter = adapter;
    }

    @NotNull
    @Override
    public final Continuation create(Object it, @NotNull Continuation completion) {
        return (Continuation)(new SetFlagAndRefresh(this.item, this.adapter, completion));
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((SetFlagAndRefresh)this.create((CoroutineScope)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result before the flag is set, so a failure leaves the item unchanged.
        ResultKt.throwOnFailure(result);
        this.item.setSpeaking(true);
        // Rebinds every row so that the new speaking state appears.
        this.adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
