package app.home;

import com.torrovel.languagetranslate.ui.home.HomeFragment;

import app.model2.TranslationModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Same blanking update as FetchBalanceCoroutine, differing only in the callback argument passed.
 */
public final class FetchBalanceRetryCoroutine extends Gc.j implements Function2 {
	public final HomeFragment fragment;

	public FetchBalanceRetryCoroutine(HomeFragment homeFragment, Ec.a_2 continuation2) {
		super(2, continuation2);
		this.fragment = homeFragment;
	}

	@Override
	public final Object invokeSuspend(Object obj) {

		Number l = HomeFragment.savedInsertId;
		// Skipped entirely when no insert id has been saved.
		if (l != null) {

			long longValue = l.longValue();
			// The callback is built with 6 instead of 5, so the two coroutines select different
			// follow-up behaviour.
			fragment.viewModel.updateTranslation(new TranslationModel(longValue, "", "", "", "", Boolean.FALSE, 0L), new LanguageDialogFragment(fragment, 6));
		}
		return Unit.INSTANCE;
	}

	@Override
	public final Ec.a_2 create(Object obj, Ec.a_2 continuation2) {
		return new FetchBalanceRetryCoroutine(fragment, continuation2);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((FetchBalanceRetryCoroutine) create((Wc.D_2) obj, (Ec.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
	}
}
