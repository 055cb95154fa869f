/*
 * Runs on a coroutine to show a list item's speaker animation and play it again from the start.
 * create copies the binding into a new instance for the given continuation, invoke runs it
 * immediately, and invokeSuspend returns without suspending.
 */
package app.translation.speech;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.airbnb.lottie.LottieAnimationView;

import app.floating.handlers.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.databinding.ItemLanguageBinding;

public final class StopSpeakerAnimationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ItemLanguageBinding holder;

    public StopSpeakerAnimationCoroutine(ItemLanguageBinding holder, Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StopSpeakerAnimationCoroutine(holder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StopSpeakerAnimationCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj2) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resume value before any view is touched.
        ResultKt.throwOnFailure(obj2);
        ItemLanguageBinding itemLanguageBinding = holder;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) itemLanguageBinding.speakerView;
        // This call runs before the animation changes below, on the same view read from the
        // binding.
        AppUtils.setVisibilityChecked(lottieAnimationView, "inputLangSpeakerIv", lottieAnimationView, "<this>", 0);
        LottieAnimationView speakerAnimation = (LottieAnimationView) itemLanguageBinding.speakerView;
        // cancelAnimation stops any run in progress, so playAnimation then starts a new run from
        // the beginning instead of continuing the old one.
        speakerAnimation.cancelAnimation();
        speakerAnimation.playAnimation();
        return Unit.INSTANCE;
    }
}
