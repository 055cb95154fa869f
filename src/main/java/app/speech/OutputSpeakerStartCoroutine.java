/*
 * Coroutine body that starts output-side playback feedback on a LanguageViewHolder. It passes the
 * speaker icon and the progress bar to the AppUtils visibility helpers, then restarts the icon's
 * Lottie animation. It never suspends, so a single invokeSuspend call does all the work and
 * returns Unit.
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

public final class OutputSpeakerStartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LanguageViewHolder owner;

    public OutputSpeakerStartCoroutine(LanguageViewHolder languageViewHolder, Continuation continuation) {
        super(2, continuation);
        this.owner = languageViewHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch receives its own instance sharing the same view holder.
        return new OutputSpeakerStartCoroutine(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast and dropped. The body runs at once with Unit.
        return ((OutputSpeakerStartCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed Result before any output view changes.
        ResultKt.throwOnFailure(obj);
        LanguageViewHolder languageViewHolder = owner;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) languageViewHolder.binding.outputSpeakerIv;
        AppUtils.setLottieVisibility(lottieAnimationView, "outputLangSpeakerIv", lottieAnimationView, "<this>", 0);
        ProgressBar progressBar = (ProgressBar) languageViewHolder.binding.outputProgress;
        // cancelAnimation ends any run still going, so playAnimation begins a new run from the
        // first frame.
        AppUtils.setProgressVisibility(progressBar, "progressLottie2", progressBar, "<this>", 4);
        ((LottieAnimationView) languageViewHolder.binding.outputSpeakerIv).cancelAnimation();
        ((LottieAnimationView) languageViewHolder.binding.outputSpeakerIv).playAnimation();
        return Unit.INSTANCE;
    }
}
