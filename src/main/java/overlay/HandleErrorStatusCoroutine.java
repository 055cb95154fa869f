/*
 * Reports a failed translation in both the service's home view and an overlay binding, finishing
 * in one non-suspending step. It first passes the home progress bar and the value 8, which is
 * View.GONE, to AppUtils.setProgressVisibility. It then chooses a message from the exception text
 * and writes it to the overlay text field. Each branch passes the overlay progress bar the same
 * value. create copies the service, exception and binding into a fresh instance, and invoke runs
 * that copy immediately.
 */
package overlay;

import com.torrovel.languagetranslate.R;
import android.widget.ProgressBar;

import app.floating.handlers.AppUtils;

import com.torrovel.languagetranslate.common.service.TouchTranslatorService;
import com.torrovel.languagetranslate.common.utils.helpers.AutoFitEditText;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import app.databinding.TranslationOverlayBinding;

public final class HandleErrorStatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TouchTranslatorService service;
    public final Exception exception;
    public final TranslationOverlayBinding binding;

    public HandleErrorStatusCoroutine(TouchTranslatorService service, Exception exception, TranslationOverlayBinding binding, Continuation continuation) {
        super(2, continuation);
        this.service = service;
        this.exception = exception;
        this.binding = binding;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        Exception exception = this.exception;
        TranslationOverlayBinding binding = this.binding;
        return new HandleErrorStatusCoroutine(service, exception, binding, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((HandleErrorStatusCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before any view is changed.
        ResultKt.throwOnFailure(result);
        boolean running = TouchTranslatorService.isRunning;
        TouchTranslatorService service = this.service;
        ProgressBar homeProgress = service.getHomeBinding().progressBar;
        AppUtils.setProgressVisibility(homeProgress, "progress", homeProgress, "<this>", 8);
        String message = exception.getMessage();
        TranslationOverlayBinding binding = this.binding;
        // The match ignores case: "Unable to resolve host" or "UNABLE TO RESOLVE HOST" anywhere in
        // the message selects the internet-unavailable text. Any other message, or a null one,
        // falls through to the no-text string.
        if (message != null && StringsKt.contains(message, "unable to resolve host", true)) {
            ((AutoFitEditText) binding.textView).setText(service.getString(R.string.internet_unavailable));
            ProgressBar progressBar0 = (ProgressBar) binding.progressBar;
            AppUtils.setProgressVisibility(progressBar0, "progressBar", progressBar0, "<this>", 8);
        } else {
            ProgressBar progressBar1 = (ProgressBar) binding.progressBar;
            AppUtils.setProgressVisibility(progressBar1, "progressBar", progressBar1, "<this>", 8);
            ((AutoFitEditText) binding.textView).setText(service.getString(R.string.no_text_to_translate));
        }
        return Unit.INSTANCE;
    }
}
