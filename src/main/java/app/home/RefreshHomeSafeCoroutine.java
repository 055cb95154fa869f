package app.home;

import com.torrovel.languagetranslate.ui.home.HomeFragment;

import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Runs saveHistory for any FragmentActivity, swallowing every exception so the coroutine always
 * completes normally.
 */
public final class RefreshHomeSafeCoroutine extends Gc.j implements Function2 {
	public final HomeFragment fragment;
	public final FragmentActivity activity;
	public final long time;

	public RefreshHomeSafeCoroutine(HomeFragment homeFragment, FragmentActivity fragmentActivity, long j, Ec.a_2 continuation2) {
		super(2, continuation2);
		this.fragment = homeFragment;
		this.activity = fragmentActivity;
		this.time = j;
	}

	@Override
	public final Object invokeSuspend(Object obj) {

		// A failure while saving history is ignored and the coroutine still returns Unit.
		try {
			HomeFragment.saveHistory(time, activity, fragment);
		} catch (Exception unused) {
		}
		return Unit.INSTANCE;
	}

	@Override
	public final Ec.a_2 create(Object obj, Ec.a_2 continuation2) {
		return new RefreshHomeSafeCoroutine(fragment, activity, time, continuation2);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((RefreshHomeSafeCoroutine) create((Wc.D_2) obj, (Ec.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
	}
}
