/*
 * Re-applies the service's bubbleParams to the overlay root view through the window manager, in
 * one step that never suspends. When the service has no window manager nothing happens. create
 * copies only the service, and invoke runs the new instance with Unit as its input.
 */
package overlay;

import android.view.ViewManager;

import com.torrovel.languagetranslate.common.service.TouchTranslatorService;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UpdateOverlayLayoutCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TouchTranslatorService service;

    public UpdateOverlayLayoutCoroutine(TouchTranslatorService service, Continuation continuation) {
        super(2, continuation);
        this.service = service;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UpdateOverlayLayoutCoroutine(service, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((UpdateOverlayLayoutCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before the window manager is read.
        ResultKt.throwOnFailure(result);
        TouchTranslatorService service = this.service;
        ViewManager windowManager = service.windowManager;
        Unit unitA;
        if (windowManager != null) {
            windowManager.updateViewLayout(service.getOverlayBinding().getRoot(), service.bubbleParams);
            unitA = Unit.INSTANCE;
        } else {
            // The coroutine completes with null instead of Unit in this case, the only outward
            // sign that no layout update was made.
            unitA = null;
        }
        return unitA;
    }
}
