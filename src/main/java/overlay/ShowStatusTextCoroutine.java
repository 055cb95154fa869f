/*
 * Writes the internet-unavailable string into the overlay binding's text field in one
 * non-suspending step. It also passes the overlay progress bar and the value 8, View.GONE, to
 * AppUtils.setProgressVisibility. Unlike the error-handling coroutines it checks no exception, so
 * the caller decides that the message applies. create copies the binding and service into a new
 * instance, and invoke runs it immediately, completing with Unit.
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
import app.databinding.TranslationOverlayBinding;

public final class ShowStatusTextCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TranslationOverlayBinding binding;
    public final TouchTranslatorService service;

    public ShowStatusTextCoroutine(TranslationOverlayBinding binding, TouchTranslatorService touchTranslatorService, Continuation continuation) {
        super(2, continuation);
        this.binding = binding;
        this.service = touchTranslatorService;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShowStatusTextCoroutine(binding, service, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ShowStatusTextCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before either view changes.
        ResultKt.throwOnFailure(result);
        TranslationOverlayBinding binding = this.binding;
        ((AutoFitEditText) binding.textView).setText(service.getString(R.string.internet_unavailable));
        ProgressBar progressBar = (ProgressBar) binding.progressBar;
        AppUtils.setProgressVisibility(progressBar, "progressBar", progressBar, "<this>", 8);
        return Unit.INSTANCE;
    }
}
