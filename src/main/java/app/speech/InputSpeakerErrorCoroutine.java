/*
 * Coroutine body run when input-side playback fails. It updates the input progress bar and speaker
 * icon of a LanguageViewHolder the same way as after normal completion, then shows an error toast.
 * The ConversationHistoryAdapter is kept only for the context that toast needs. It never suspends,
 * so a single invokeSuspend call does all the work.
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

public final class InputSpeakerErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Read only for its context field when the toast is built.
     */
    public final ConversationHistoryAdapter holder;
    public final LanguageViewHolder owner;

    public InputSpeakerErrorCoroutine(LanguageViewHolder languageViewHolder, ConversationHistoryAdapter contrastHolder, Continuation continuation) {
        super(2, continuation);
        this.owner = languageViewHolder;
        this.holder = contrastHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance copies both captured references, so the toast still has its context.
        return new InputSpeakerErrorCoroutine(owner, holder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast and then unused.
        return ((InputSpeakerErrorCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result rethrows here, so neither the views nor the toast are touched.
        ResultKt.throwOnFailure(obj);
        LanguageViewHolder languageViewHolder = owner;
        ProgressBar progressBar = (ProgressBar) languageViewHolder.binding.inputProgress;
        AppUtils.setProgressVisibility(progressBar, "progressLottie1", progressBar, "<this>", 4);
        LottieAnimationView lottieAnimationView = (LottieAnimationView) languageViewHolder.binding.inputSpeakerIv;
        AppUtils.setLottieVisibility(lottieAnimationView, "inputLangSpeakerIv", lottieAnimationView, "<this>", 0);
        ((LottieAnimationView) languageViewHolder.binding.inputSpeakerIv).pauseAnimation();
        ((LottieAnimationView) languageViewHolder.binding.inputSpeakerIv).setProgress(100.0f);
        // The message appears only after the views have been updated, and it uses the adapter's
        // context.
        Toast.makeText(holder.context, "Error while playing", 0).show();
        return Unit.INSTANCE;
    }
}
