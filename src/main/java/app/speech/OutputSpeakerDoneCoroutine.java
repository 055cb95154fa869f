/*
 * Coroutine body that updates the output-side progress bar and speaker icon of a
 * LanguageViewHolder when playback ends. It passes both views to the AppUtils visibility helpers,
 * then pauses the Lottie icon and sets its progress. It never suspends, so a single invokeSuspend
 * call does all the work and returns Unit.
 */
package app.speech;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.widget.ProgressBar;

import app.floating.handlers.AppUtils;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OutputSpeakerDoneCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LanguageViewHolder owner;

    public OutputSpeakerDoneCoroutine(LanguageViewHolder languageViewHolder, Continuation continuation) {
        super(2, continuation);
        this.owner = languageViewHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh instance carrying the same view holder, so each run has its own
        // continuation.
        return new OutputSpeakerDoneCoroutine(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast. The body runs immediately with Unit as its resume
        // value.
        return ((OutputSpeakerDoneCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result is rethrown here, before any output view is touched.
        ResultKt.throwOnFailure(obj);
        LanguageViewHolder languageViewHolder = owner;
        ProgressBar progressBar = (ProgressBar) languageViewHolder.binding.outputProgress;
        AppUtils.setProgressVisibility(progressBar, "progressLottie2", progressBar, "<this>", 4);
        LottieAnimationView lottieAnimationView = (LottieAnimationView) languageViewHolder.binding.outputSpeakerIv;
        // Pausing first keeps a running playback from moving the icon off the progress set next.
        AppUtils.setLottieVisibility(lottieAnimationView, "outputLangSpeakerIv", lottieAnimationView, "<this>", 0);
        ((LottieAnimationView) languageViewHolder.binding.outputSpeakerIv).pauseAnimation();
        ((LottieAnimationView) languageViewHolder.binding.outputSpeakerIv).setProgress(100.0f);
        return Unit.INSTANCE;
    }
}
