/*
 * A fragment base that wraps the host context in a ComponentContextWrapper and fills
 * HomeFragment's dependencies from the app component. Both onAttach overloads build the wrapper
 * lazily and then call inject, which the injected flag limits to a single run. getContext and
 * onGetLayoutInflater then hand out wrapped contexts, so inflated views and callers see the
 * component-aware context rather than the raw host.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.torrovel.languagetranslate.ui.home.HomeFragment;

import app.di.AppComponent;
import app.di.AppEntryPoint;
import app.components.ComponentContextUtils;
import app.components.ComponentContextWrapper;
import app.speech2.TranslationFragment;
import app.tasks.ViewModelDelegates;

public abstract class HiltFragmentBase extends TranslationFragment {
	public boolean contextFixDisabled;
	public ComponentContextWrapper contextWrapper;
	public boolean injected = false;

	@Override
	public final void inject() {
		// Both onAttach overloads reach this method, so the flag keeps the fields from being
		// reassigned on a second attach.
		if(this.injected) {
			
		} else {
			this.injected = true;
			HiltEntryPoint entryPoint = (HiltEntryPoint) generatedComponent();
			// Precondition: the concrete class must be HomeFragment, or this cast throws
			// ClassCastException.
			HomeFragment fragment = (HomeFragment) this;
			// Dependencies are taken straight from the app component's providers
			AppComponent appComponent = ((AppEntryPoint) entryPoint).appComponent;
			fragment.preferences = appComponent.appPreferencesProvider.get();
			fragment.firebaseAnalytics = appComponent.firebaseAnalyticsProvider.get();
			fragment.remoteModelManager = appComponent.appConfigProvider.get();
		}
	}

	@Override
	public final Context getContext() {
		// With no host context and the fix not disabled, null is returned. Otherwise the cached
		// wrapper is returned, built on demand if needed.
		if(super.getContext() == null && !this.contextFixDisabled) {
			return null;
		} else {
			ensureContextWrapper();
			return this.contextWrapper;
		}
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		ensureContextWrapper();
		inject();
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
		LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
		// The inflater is cloned around a new wrapper on every call, so inflated views get the
		// component context.
		return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
	}

	public final void ensureContextWrapper() {
		// The wrapper is built only once. contextFixDisabled is read from the host context at that
		// moment and is not refreshed later.
		if(this.contextWrapper == null) {
			Context context = super.getContext();
			this.contextWrapper = new ComponentContextWrapper(context, this);
			this.contextFixDisabled = ViewModelDelegates.isContextFixDisabled(super.getContext());
		}

	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		// The condition holds when no wrapper exists yet, or when the wrapper's activity is the
		// one now attaching. The message treats attaching to a different activity as an error.
		com.bumptech.glide.d_2.l(
			this.contextWrapper == null || ComponentContextUtils.findActivity(this.contextWrapper) == activity,
			"onAttach called multiple times with different Context! Hilt Fragments should not be retained."
		);
		ensureContextWrapper();
		inject();
	}
}
