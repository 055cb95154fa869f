/*
 * Coroutine body that finishes and pauses the speaker animation picked by the fragment's
 * retryCount, then calls reInitialize and clears retryCount. It does all of this in one pass with
 * no suspension.
 */
package app.conversation3;

import com.torrovel.languagetranslate.ui.conversation.ConversationFragment;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResetProgressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ConversationFragment fragment;

    public ResetProgressCoroutine(ConversationFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ResetProgressCoroutine(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // create builds a fresh instance on the same fragment, so each invoke runs the body once
        // from the start.
        return ((ResetProgressCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        // retryCount 1 is the input speaker and 2 the output speaker; any other value touches
        // no animation.
        if (this.fragment.getRetryCount() == 1) {
            this.fragment.getBinding().inputLangSpeakerIv.setProgress(100.0f);
            this.fragment.getBinding().inputLangSpeakerIv.pauseAnimation();
        } else if (this.fragment.getRetryCount() == 2) {
            this.fragment.getBinding().outputLangSpeakerIv.setProgress(100.0f);
            this.fragment.getBinding().outputLangSpeakerIv.pauseAnimation();
        }
        // Unlike the playback error path, here the animation is settled before reInitialize runs.
        this.fragment.reInitialize();
        // Zeroing retryCount last means a repeated run touches no animation, since 0 matches
        // neither branch above.
        this.fragment.setRetryCount(0);
        return Unit.INSTANCE;
    }
}
