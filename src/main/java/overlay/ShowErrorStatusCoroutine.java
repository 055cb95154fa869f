/*
 * Reports a failed translation in the service's home view only, in one step that never suspends.
 * It passes the home progress bar and the value 8, View.GONE, to AppUtils.setProgressVisibility.
 * It then writes one of two string resources into the home text view, depending on the exception's
 * message. create copies the service and exception, and invoke runs the copy at once.
 */
package overlay;

import com.torrovel.languagetranslate.R;
import android.widget.ProgressBar;

import app.floating.handlers.AppUtils;

import com.torrovel.languagetranslate.common.service.TouchTranslatorService;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class ShowErrorStatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TouchTranslatorService service;
    public final Exception exception;

    public ShowErrorStatusCoroutine(TouchTranslatorService service, Exception exception, Continuation continuation) {
        super(2, continuation);
        this.service = service;
        this.exception = exception;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShowErrorStatusCoroutine(service, exception, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ShowErrorStatusCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        boolean running = TouchTranslatorService.isRunning;
        TouchTranslatorService service = this.service;
        ProgressBar progressBar = service.getHomeBinding().progressBar;
        AppUtils.setProgressVisibility(progressBar, "progress", progressBar, "<this>", 8);
        // The exception field must not be null, since getMessage is called on it unconditionally.
        String message = exception.getMessage();
        // A case-insensitive match of "unable to resolve host" anywhere in the message picks the
        // internet-unavailable text; a message such as "Timeout", or a null one, picks the no-text
        // string instead.
        if (message != null && StringsKt.contains(message, "unable to resolve host", true)) {
            service.getHomeBinding().textView.setText(service.getString(R.string.internet_unavailable));
        } else {
            service.getHomeBinding().textView.setText(service.getString(R.string.no_text_to_translate));
        }
        return Unit.INSTANCE;
    }
}
