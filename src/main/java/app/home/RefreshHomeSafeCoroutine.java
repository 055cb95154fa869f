/*
 * Runs HomeFragment.saveHistory with the captured fragment, a FragmentActivity and the time. Any
 * Exception from that call is caught and discarded, so the lambda returns Unit either way. Errors
 * are not caught, and the body never suspends.
 */
package app.home;

import com.torrovel.languagetranslate.ui.home.HomeFragment;

import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class RefreshHomeSafeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final HomeFragment fragment;
	public final FragmentActivity activity;
	public final long time;

	public RefreshHomeSafeCoroutine(HomeFragment homeFragment, FragmentActivity fragmentActivity, long j, Continuation continuation2) {
		super(2, continuation2);
		this.fragment = homeFragment;
		this.activity = fragmentActivity;
		this.time = j;
	}

	@Override
	public final Object invokeSuspend(Object obj) {

		// A failure inside saveHistory leaves no trace here; the caller only ever sees Unit.
		try {
			HomeFragment.saveHistory(time, activity, fragment);
		} catch (Exception unused) {
		}
		return Unit.INSTANCE;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation2) {
		// The copy keeps the same fragment, activity and time for the new continuation.
		return new RefreshHomeSafeCoroutine(fragment, activity, time, continuation2);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((RefreshHomeSafeCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}
}
