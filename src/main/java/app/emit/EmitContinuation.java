/*
 * Continuation for Emitter.emit: each resumption saves the delivered value, marks the label and
 * calls emit again with this same object.
 */
package app.emit;

import kotlin.coroutines.Continuation;
import flow.Emitter;
import suspension.BaseContinuation;

public final class EmitContinuation extends BaseContinuation {

    public int label;
    public Object result;
    public final Emitter owner;

    public EmitContinuation(Emitter emitter, Continuation continuation) {
        super(continuation);
        this.owner = emitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the label so emit resumes from its saved state
        this.label |= Integer.MIN_VALUE;
        // The first argument is passed as null, and the delivered value is left in the result
        // field.
        return owner.emit(null, this);
    }
}
