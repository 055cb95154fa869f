/*
 * A coroutine block that redraws the input TextView of the translation fragment in a single colour
 * resource. As with the other coroutine classes, create copies the fragment into a new instance,
 * and invoke runs invokeSuspend immediately. invokeSuspend returns Unit without suspending.
 */
package app.translation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;


import app.floating.handlers.AppUtils;

import android.widget.TextView;

import com.torrovel.languagetranslate.newUI.inputTranslation.InputTranslationFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import app.databinding.FragmentInputTextTranslationBinding;

public final class TextRefreshContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InputTranslationFragment fragment;

    public TextRefreshContinuation(InputTranslationFragment inputTranslationFragment, Continuation continuation2) {
        super(2, continuation2);
        this.fragment = inputTranslationFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new TextRefreshContinuation(this.fragment, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((TextRefreshContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        InputTranslationFragment inputTranslationFragment = this.fragment;
        FragmentInputTextTranslationBinding cropBinding = inputTranslationFragment.viewBinding;
        // Nothing is done when the binding or its TextView is null.
        if (cropBinding != null) {
            TextView textView = cropBinding.textView;
            if (textView != null) {
                // The text comes from AppUtils.getTrimmedTextView, while the range is measured
                // with Kotlin's trim on the current text. For example, "  hi " gives the arguments
                // 0 and 2.
                String trimmedText = AppUtils.getTrimmedTextView(textView);
                // The whole measured range is given a colour resource different from the one
                // TextLengthUpdater uses.
                textView.setText(inputTranslationFragment.createColoredText(0, StringsKt.trim((CharSequence) textView.getText().toString()).toString().length(), 2131035099, trimmedText));
            }
        }
        return Unit.INSTANCE;
    }
}
