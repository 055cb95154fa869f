/*
 * A coroutine block that recolours part of the input TextView in the translation fragment. create
 * copies the fragment and the two lengths into a new instance, and invoke runs invokeSuspend
 * immediately. invokeSuspend returns Unit without suspending. It passes the two lengths, a colour
 * resource and the trimmed text to createColoredText and sets the result back, so leading and
 * trailing whitespace is dropped from the view.
 */
package app.translation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;


import android.widget.TextView;

import com.torrovel.languagetranslate.newUI.inputTranslation.InputTranslationFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import app.databinding.FragmentInputTextTranslationBinding;

public final class TextLengthUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InputTranslationFragment fragment;
    public final int originalLength;
    public final int truncatedLength;

    public TextLengthUpdater(InputTranslationFragment inputTranslationFragment, int i, int i2, Continuation continuation2) {
        super(2, continuation2);
        this.fragment = inputTranslationFragment;
        this.originalLength = i;
        this.truncatedLength = i2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new TextLengthUpdater(this.fragment, this.originalLength, this.truncatedLength, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((TextLengthUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Recolours the range only while it still fits inside the trimmed text.
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        InputTranslationFragment inputTranslationFragment = this.fragment;
        FragmentInputTextTranslationBinding cropBinding = inputTranslationFragment.viewBinding;
        // When the binding or its TextView is null, the update is skipped and Unit is still
        // returned.
        if (cropBinding != null) {
            TextView textView = cropBinding.textView;
            int i = this.originalLength;
            int i2 = this.truncatedLength;
            if (textView != null) {
                // The trimmed text's length is the upper bound. For example, "  hello  " trims to
                // length 5, so an originalLength of 5 proceeds and 6 skips the update.
                if (i <= StringsKt.trim((CharSequence) textView.getText().toString()).toString().length()) {
                    // The trim is redone here rather than reused from the check, and both trims
                    // read the same current text.
                    textView.setText(inputTranslationFragment.createColoredText(i2, i, 2131034314, StringsKt.trim((CharSequence) textView.getText().toString()).toString()));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
