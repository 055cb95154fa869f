package app.home;

import com.torrovel.languagetranslate.ui.home.HomeFragment;

import app.model2.TranslationModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that clears the saved translation row by overwriting it with empty fields, if an
 * insert id was saved.
 */
public final class FetchBalanceCoroutine extends Gc.j implements Function2 {
	public final HomeFragment fragment;

	public FetchBalanceCoroutine(HomeFragment homeFragment, Ec.a_2 continuation2) {
		super(2, continuation2);
		this.fragment = homeFragment;
	}

	@Override
	public final Object invokeSuspend(Object obj) {

		Number l = HomeFragment.savedInsertId;
		// With no saved insert id there is nothing to update, so the coroutine just completes.
		if (l != null) {

			long longValue = l.longValue();
			// Keeps the saved id but blanks every text field and resets the flag and trailing long
			// to false and 0.
			fragment.viewModel.updateTranslation(new TranslationModel(longValue, "", "", "", "", Boolean.FALSE, 0L), new LanguageDialogFragment(fragment, 5));
		}
		return Unit.INSTANCE;
	}

	@Override
	public final Ec.a_2 create(Object obj, Ec.a_2 continuation2) {
		return new FetchBalanceCoroutine(fragment, continuation2);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((FetchBalanceCoroutine) create((Wc.D_2) obj, (Ec.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
	}
}
