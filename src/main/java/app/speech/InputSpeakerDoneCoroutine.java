/*
 * Coroutine body that updates the input-side progress bar and speaker icon of a
 * LanguageViewHolder. It passes both views to the AppUtils visibility helpers, then pauses the
 * Lottie icon and sets its progress. It never suspends, so a single invokeSuspend call does all
 * the work and returns Unit.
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

public final class InputSpeakerDoneCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LanguageViewHolder owner;

    public InputSpeakerDoneCoroutine(LanguageViewHolder languageViewHolder, Continuation continuation) {
        super(2, continuation);
        this.owner = languageViewHolder;
    }

    /**
     * Builds a fresh instance carrying the same view holder, so each run gets its own
     * continuation.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InputSpeakerDoneCoroutine(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast and then dropped. The body runs at once with Unit as its
        // resume value.
        return ((InputSpeakerDoneCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failed Result, before any view is touched.
        ResultKt.throwOnFailure(obj);
        LanguageViewHolder languageViewHolder = owner;
        ProgressBar progressBar = (ProgressBar) languageViewHolder.binding.inputProgress;
        AppUtils.setProgressVisibility(progressBar, "progressLottie1", progressBar, "<this>", 4);
        LottieAnimationView lottieAnimationView = (LottieAnimationView) languageViewHolder.binding.inputSpeakerIv;
        // The icon is paused before its progress is set, so a running playback cannot move it off
        // that value afterwards.
        AppUtils.setLottieVisibility(lottieAnimationView, "inputLangSpeakerIv", lottieAnimationView, "<this>", 0);
        ((LottieAnimationView) languageViewHolder.binding.inputSpeakerIv).pauseAnimation();
        ((LottieAnimationView) languageViewHolder.binding.inputSpeakerIv).setProgress(100.0f);
        return Unit.INSTANCE;
    }
}
