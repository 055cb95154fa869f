/*
 * A suspend lambda that, when invoked, sets the binding's send icon to the ic_send drawable. It
 * never suspends, so invoke applies the change in one call. Because it touches a view, it has to
 * be run on the main thread.
 */
package app.home;

import com.torrovel.languagetranslate.R;
import app.databinding.TranslatorBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class SetImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final TranslatorBinding binding;

	public SetImageCoroutine(TranslatorBinding translatorBinding, Continuation continuation2) {
		super(2, continuation2);
		this.binding = translatorBinding;
	}

	@Override
	public final Object invokeSuspend(Object obj) {

		this.binding.sendIcon.setImageResource(R.drawable.ic_send);
		return Unit.INSTANCE;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation2) {
		// create carries the same binding into a new instance for the given continuation.
		return new SetImageCoroutine(this.binding, continuation2);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((SetImageCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}
}
