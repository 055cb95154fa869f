/*
 * Coroutine body run when output-side playback fails. It updates the output progress bar and
 * speaker icon of a LanguageViewHolder as on normal completion, then shows an error toast. The
 * ConversationHistoryAdapter supplies only the context for that toast. It never suspends, so a
 * single invokeSuspend call does all the work.
 */
package app.speech;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.widget.ProgressBar;
import android.widget.Toast;

import app.floating.handlers.AppUtils;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OutputSpeakerErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Read only for its context field when the toast is built.
     */
    public final ConversationHistoryAdapter holder;
    public final LanguageViewHolder owner;

    public OutputSpeakerErrorCoroutine(LanguageViewHolder languageViewHolder, ConversationHistoryAdapter contrastHolder, Continuation continuation) {
        super(2, continuation);
        this.owner = languageViewHolder;
        this.holder = contrastHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Both captured references are copied into the new instance, so the toast keeps its
        // context.
        return new OutputSpeakerErrorCoroutine(owner, holder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast and otherwise unused.
        return ((OutputSpeakerErrorCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result rethrows here, so neither the views nor the toast are touched.
        ResultKt.throwOnFailure(obj);
        LanguageViewHolder languageViewHolder = owner;
        ProgressBar progressBar = (ProgressBar) languageViewHolder.binding.outputProgress;
        AppUtils.setProgressVisibility(progressBar, "progressLottie2", progressBar, "<this>", 4);
        LottieAnimationView lottieAnimationView = (LottieAnimationView) languageViewHolder.binding.outputSpeakerIv;
        AppUtils.setLottieVisibility(lottieAnimationView, "outputLangSpeakerIv", lottieAnimationView, "<this>", 0);
        ((LottieAnimationView) languageViewHolder.binding.outputSpeakerIv).pauseAnimation();
        ((LottieAnimationView) languageViewHolder.binding.outputSpeakerIv).setProgress(100.0f);
        // The message is raised only after the output views are updated, and it uses the adapter's
        // context.
        Toast.makeText(holder.context, "Error while playing", 0).show();
        return Unit.INSTANCE;
    }
}
