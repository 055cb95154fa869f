/*
 * Captures a HomeFragment, a MainActivity and a time, as RefreshHomeCoroutine does. Here the
 * saveHistory call sits inside a try block that discards any Exception, so invocation ends with
 * Unit unless an Error is thrown.
 */
package app.home;

import com.torrovel.languagetranslate.activities.main.MainActivity;
import com.torrovel.languagetranslate.ui.home.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class RefreshHomeTryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final MainActivity activity;
	public final HomeFragment fragment;
	public final long time;

	public RefreshHomeTryCoroutine(HomeFragment homeFragment, MainActivity mainActivity, long j, Continuation continuation2) {
		super(2, continuation2);
		this.fragment = homeFragment;
		this.activity = mainActivity;
		this.time = j;
	}

	@Override
	public final Object invokeSuspend(Object obj) {

		try {
			// The fields are copied to locals before the call; saveHistory takes the time, then
			// the activity, then the fragment.
			HomeFragment homeFragment = this.fragment;
			MainActivity mainActivity = this.activity;
			HomeFragment.saveHistory(this.time, mainActivity, homeFragment);
		} catch (Exception unused) {
		}
		return Unit.INSTANCE;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation2) {
		return new RefreshHomeTryCoroutine(this.fragment, this.activity, this.time, continuation2);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// The scope argument is cast only to satisfy create's signature, and create ignores it.
		return ((RefreshHomeTryCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}
}
