/*
 * Coroutine body that replaces the dialog's output text with a colored version of the given text,
 * built by the fragment's createColoredText. It runs in one pass with no suspension.
 */
package app.speech2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetPrimaryTextCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TranslationFragment fragment;
    public final String text;

    public SetPrimaryTextCoroutine(TranslationFragment fragment, String text, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SetPrimaryTextCoroutine setPrimaryTextCoroutine = this;
        // Each run reuses the fragment and text captured at construction.
        return new SetPrimaryTextCoroutine(setPrimaryTextCoroutine.fragment, setPrimaryTextCoroutine.text, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SetPrimaryTextCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        // The range passed runs from 0 to the length of the text shown before replacement. A null
        // text arrives as the string "null" through String.valueOf.
        this.fragment.getTranslationDialogBinding().outputText.setText(this.fragment.createColoredText(0, this.fragment.getTranslationDialogBinding().outputText.getText().length(), 2131035099, String.valueOf(this.text)));
        return Unit.INSTANCE;
    }
}
