/*
 * Coroutine body that recolors part of the dialog's output text, between from and limit, using a
 * colour resource different from the one in the SetText coroutines. It does so only when limit
 * does not exceed the trimmed length of the text currently shown.
 */
package app.speech2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class TruncateTextCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final int limit;
    public final TranslationFragment fragment;
    public final String text;
    public final int from;

    public TruncateTextCoroutine(int limit, TranslationFragment fragment, String text, int from, Continuation completion) {
        super(2, completion);
        this.limit = limit;
        this.fragment = fragment;
        this.text = text;
        this.from = from;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        TruncateTextCoroutine truncateTextCoroutine = this;
        int remaining = truncateTextCoroutine.limit;
        String text = truncateTextCoroutine.text;
        int from = truncateTextCoroutine.from;
        // create carries limit, text and from over unchanged into the new instance.
        return new TruncateTextCoroutine(remaining, truncateTextCoroutine.fragment, text, from, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((TruncateTextCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        // Length of the current text once trimmed; limit is compared against this
        // value.
        int currentLength = StringsKt.trim((CharSequence) this.fragment.getTranslationDialogBinding().outputText.getText().toString()).toString().length();
        // Example: shown text "  hello " trims to length 5. A limit of 3 applies the coloring
        // between from and 3, while a limit of 6 leaves the text unchanged. The indices passed are
        // not adjusted for the trimmed spaces.
        if (this.limit <= currentLength) {
            this.fragment.getTranslationDialogBinding().outputText.setText(this.fragment.createColoredText(this.from, this.limit, 2131034314, String.valueOf(this.text)));
        }
        return Unit.INSTANCE;
    }
}
