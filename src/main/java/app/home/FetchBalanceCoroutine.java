/*
 * A two-argument suspend lambda that blanks the saved translation record. If
 * HomeFragment.savedInsertId holds an id, it asks the fragment's view model to update that record
 * with empty strings, FALSE flags and 0L, passing a HomeSpeechCallback built with mode 5. The body
 * never suspends, so invoke runs it to completion in one call.
 */
package app.home;

import com.torrovel.languagetranslate.ui.home.HomeFragment;

import app.model2.TranslationModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class FetchBalanceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final HomeFragment fragment;

	public FetchBalanceCoroutine(HomeFragment homeFragment, Continuation continuation2) {
		super(2, continuation2);
		this.fragment = homeFragment;
	}

	@Override
	public final Object invokeSuspend(Object obj) {

		// This is a static field shared by every fragment instance; when it is null no update is
		// made and the lambda still returns Unit.
		Number l = HomeFragment.savedInsertId;
		if (l != null) {

			long longValue = l.longValue();
			fragment.getViewModel().updateTranslation(new TranslationModel(longValue, "", "", "", "", Boolean.FALSE, 0L, Boolean.FALSE), new HomeSpeechCallback(fragment.getBinding(), fragment, 5));
		}
		return Unit.INSTANCE;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation2) {
		return new FetchBalanceCoroutine(fragment, continuation2);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// create copies the captured fragment into a fresh instance bound to the given
		// continuation. The scope argument is only cast, never used.
		return ((FetchBalanceCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}
}
