/*
 * Mirrors FetchBalanceCoroutine, differing only in the mode passed to HomeSpeechCallback, which is
 * 6 here. When HomeFragment.savedInsertId holds an id, the view model updates that record to a
 * model with empty strings, FALSE flags and 0L. The body has no suspension point, so a single
 * invoke call finishes it.
 */
package app.home;

import com.torrovel.languagetranslate.ui.home.HomeFragment;

import app.model2.TranslationModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class FetchBalanceRetryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final HomeFragment fragment;

	public FetchBalanceRetryCoroutine(HomeFragment homeFragment, Continuation continuation2) {
		super(2, continuation2);
		this.fragment = homeFragment;
	}

	@Override
	public final Object invokeSuspend(Object obj) {

		// A null id skips the update entirely, and Unit is still returned.
		Number l = HomeFragment.savedInsertId;
		if (l != null) {

			long longValue = l.longValue();
			fragment.getViewModel().updateTranslation(new TranslationModel(longValue, "", "", "", "", Boolean.FALSE, 0L, Boolean.FALSE), new HomeSpeechCallback(fragment.getBinding(), fragment, 6));
		}
		return Unit.INSTANCE;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation2) {
		return new FetchBalanceRetryCoroutine(fragment, continuation2);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// A new instance is made per call so each run keeps its own continuation; the scope is
		// cast but ignored by create.
		return ((FetchBalanceRetryCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}
}
