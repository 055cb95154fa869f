/*
 * Continuation state for a suspending call to DictionaryRepository.fetchWordDetails. On resume,
 * invokeSuspend stores the incoming value, sets the top bit of stateLabel and calls
 * fetchWordDetails again with null arguments and itself. A suspended marker is passed straight
 * back; any other value comes back wrapped in Result.
 */
package coroutines;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int stateLabel;

    public final DictionaryRepository owner;

    public SuspendContinuation(DictionaryRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object value) {
        this.result = value;
        // The OR sets only the sign bit and keeps the lower bits; for example, label 1 becomes
        // 0x80000001.
        this.stateLabel |= Integer.MIN_VALUE;

        Object result = this.owner.fetchWordDetails(null, null, this);

        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }

        Result<Object> resultWrapper = new Result<>(result);
        return resultWrapper;
    }
}
