package app.home;

import com.torrovel.languagetranslate.activities.main.MainActivity;
import com.torrovel.languagetranslate.ui.home.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that runs HomeFragment.saveHistory with the captured time, activity and fragment.
 */
public final class RefreshHomeCoroutine extends Gc.j implements Function2 {
	public final MainActivity activity;
	public final HomeFragment fragment;
	public final long time;

	public RefreshHomeCoroutine(HomeFragment homeFragment, MainActivity mainActivity, long j, Ec.a_2 continuation2) {
		super(2, continuation2);
		this.fragment = homeFragment;
		this.activity = mainActivity;
		this.time = j;
	}

	@Override
	public final Object invokeSuspend(Object obj) {

		// Unlike the try variants, any exception here propagates out of the coroutine.
		HomeFragment.saveHistory(time, activity, fragment);
		return Unit.INSTANCE;
	}

	@Override
	public final Ec.a_2 create(Object obj, Ec.a_2 continuation2) {
		// A fresh instance per launch carries the same captured values into the new continuation.
		return new RefreshHomeCoroutine(fragment, activity, time, continuation2);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((RefreshHomeCoroutine) create((Wc.D_2) obj, (Ec.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
	}
}
