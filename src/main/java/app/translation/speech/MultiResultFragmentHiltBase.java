/*
 * Provides injection and a wrapped context for the multi-result translation fragment. Attaching
 * creates the wrapper context on first use and then injects preferences and analytics taken from
 * the app component into the fragment. getContext returns that wrapper, and onGetLayoutInflater
 * clones the host inflater into a new wrapper, so views inflated here see a context bound to this
 * fragment.
 */
package app.translation.speech;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di.AppComponent;
import app.di.FragmentComponentImpl;
import app.speech2.TranslationFragment;
import app.tasks.ViewModelDelegates;
import app.components.ComponentContextUtils;
import app.components.ComponentContextWrapper;
import app.prefs.AppPreferences;

import com.torrovel.languagetranslate.ui.multi_result.LanvaRoResultFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class MultiResultFragmentHiltBase extends TranslationFragment {
    public ComponentContextWrapper componentContext;
    public boolean hasFallbackContext;
    public boolean injected3 = false;

    @Override
    public final void inject() {
        // androidx forwards onAttach(Context) to onAttach(Activity) when an activity hosts the
        // fragment, so inject can be reached twice for one attach; this flag makes the second call
        // do nothing.
        if (!injected3) {
            injected3 = true;
            TranslationCoroutine translationCoroutine = (TranslationCoroutine) generatedComponent();
            // The cast restricts this base to LanvaRoResultFragment subclasses.
            TranslationFragment fragment = (LanvaRoResultFragment) this;
            AppComponent appComponent = ((FragmentComponentImpl) translationCoroutine).appComponent;
            fragment.preferences = (AppPreferences) appComponent.preferencesProvider.get();
            fragment.firebaseAnalytics = (FirebaseAnalytics) appComponent.analyticsProvider.get();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // A missing host context yields null unless the flag recorded in ensureComponentContext
        // calls for the wrapper.
        if (super.getContext() == null && !hasFallbackContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            // The wrapper is built only once, so later calls keep the first wrapper and flag even
            // if the host context changes.
            componentContext = new ComponentContextWrapper(super.getContext(), this);
            hasFallbackContext = ViewModelDelegates.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper contextWrapper = componentContext;
        // The check passes on the first attach, when no wrapper exists, or when the wrapper
        // already wraps this activity.
        com.bumptech.glide.d_2.l(contextWrapper == null || ComponentContextUtils.baseContextOf(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }
}
