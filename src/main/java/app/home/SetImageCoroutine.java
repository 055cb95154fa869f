package app.home;

import app.databinding.TranslatorBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine that sets the send icon's image resource on the captured binding.
 */
public final class SetImageCoroutine extends Gc.j implements Function2 {
	public final TranslatorBinding binding;

	public SetImageCoroutine(TranslatorBinding translatorBinding, Ec.a_2 continuation2) {
		super(2, continuation2);
		this.binding = translatorBinding;
	}

	@Override
	public final Object invokeSuspend(Object obj) {

		// Touches a view, so it is expected to run on the main thread.
		this.binding.sendIcon.setImageResource(2131165924);
		return Unit.INSTANCE;
	}

	@Override
	public final Ec.a_2 create(Object obj, Ec.a_2 continuation2) {
		return new SetImageCoroutine(this.binding, continuation2);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((SetImageCoroutine) create((Wc.D_2) obj, (Ec.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
	}
}
