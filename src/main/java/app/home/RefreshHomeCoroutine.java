/*
 * A two-argument suspend lambda that captures a fragment, its MainActivity and a long time, and on
 * invocation passes them to HomeFragment.saveHistory. The body never suspends, so invoke completes
 * it in one call, and any exception from saveHistory propagates to the caller.
 */
package app.home;

import com.torrovel.languagetranslate.activities.main.MainActivity;
import com.torrovel.languagetranslate.ui.home.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class RefreshHomeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final MainActivity activity;
	public final HomeFragment fragment;
	public final long time;

	public RefreshHomeCoroutine(HomeFragment homeFragment, MainActivity mainActivity, long j, Continuation continuation2) {
		super(2, continuation2);
		this.fragment = homeFragment;
		this.activity = mainActivity;
		this.time = j;
	}

	@Override
	public final Object invokeSuspend(Object obj) {

		// The argument order is time, then activity, then fragment.
		HomeFragment.saveHistory(time, activity, fragment);
		return Unit.INSTANCE;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation2) {
		// A fresh copy for each continuation carries the captured time and references into that
		// run.
		return new RefreshHomeCoroutine(fragment, activity, time, continuation2);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((RefreshHomeCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}
}
