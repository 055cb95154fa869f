/*
 * Coroutine body with the same effect as SetPrimaryTextCoroutine: it recolors the dialog's output
 * text through createColoredText, with the same colour resource, and sets the result.
 */
package app.speech2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetSecondaryTextCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TranslationFragment fragment;
    public final String text;

    public SetSecondaryTextCoroutine(TranslationFragment fragment, String text, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Rebuilt on each invoke around the same fragment and text, so running it again repeats
        // the replacement.
        return new SetSecondaryTextCoroutine(this.fragment, this.text, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SetSecondaryTextCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        // The range end, the old text length, is read before setText replaces the text, so it is
        // the length of the text being overwritten.
        this.fragment.getTranslationDialogBinding().outputText.setText(this.fragment.createColoredText(0, this.fragment.getTranslationDialogBinding().outputText.getText().length(), 2131035099, String.valueOf(this.text)));
        return Unit.INSTANCE;
    }
}
