/*
 * Coroutine body run after sound playback fails. It hides both progress animations and shows both
 * speaker icons, calls reInitialize on the fragment, then finishes the speaker animation that
 * retryCount picks. It then clears retryCount and shows a short error toast. It has no suspension
 * point, so a single invokeSuspend call does all of this. create and invoke only rebuild the
 * lambda around the same fragment with a new continuation.
 */
package app.conversation3;

import android.view.View;

import android.widget.ProgressBar;
import android.widget.Toast;

import app.floating.handlers.AppUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.torrovel.languagetranslate.ui.conversation.ConversationFragment;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlaybackErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ConversationFragment fragment;

    public PlaybackErrorCoroutine(ConversationFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PlaybackErrorCoroutine(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a CoroutineScope and p2 a Continuation, or the casts throw.
        return ((PlaybackErrorCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        View progressLottie1 = this.fragment.getBinding().progressLottie1;
        // Progress views are passed 4 and speaker icons 0, which are the values of View.INVISIBLE
        // and View.VISIBLE.
        AppUtils.setProgressVisibility(progressLottie1, "progressLottie1", progressLottie1, "<this>", 4);
        LottieAnimationView inputLangSpeakerIv = this.fragment.getBinding().inputLangSpeakerIv;
        AppUtils.setAnimationVisibility(inputLangSpeakerIv, "inputLangSpeakerIv", inputLangSpeakerIv, "<this>", 0);
        View progressLottie2 = this.fragment.getBinding().progressLottie2;
        AppUtils.setProgressVisibility(progressLottie2, "progressLottie2", progressLottie2, "<this>", 4);
        LottieAnimationView outputLangSpeakerIv = this.fragment.getBinding().outputLangSpeakerIv;
        AppUtils.setAnimationVisibility(outputLangSpeakerIv, "outputLangSpeakerIv", outputLangSpeakerIv, "<this>", 0);
        this.fragment.reInitialize();
        // Checked after reInitialize, so retryCount must still hold 1 or 2 here to finish
        // that animation.
        if (this.fragment.getRetryCount() == 1) {
            this.fragment.getBinding().inputLangSpeakerIv.setProgress(100.0f);
            this.fragment.getBinding().inputLangSpeakerIv.pauseAnimation();
        } else if (this.fragment.getRetryCount() == 2) {
            this.fragment.getBinding().outputLangSpeakerIv.setProgress(100.0f);
            this.fragment.getBinding().outputLangSpeakerIv.pauseAnimation();
        }
        // Cleared only after the check above, so a later error or reset starts with no speaker
        // selected.
        this.fragment.setRetryCount(0);
        // Duration 0 is Toast.LENGTH_SHORT. requireActivity throws if the fragment is no longer
        // attached to an activity.
        Toast.makeText(this.fragment.requireActivity(), "Error while playing sound", 0).show();
        return Unit.INSTANCE;
    }
}
