/*
 * Supplies dependency injection and a wrapped context for the history fragment. onAttach builds
 * the wrapper context once and then runs inject, which pulls preferences and analytics from the
 * app component into fields of the fragment. getContext and the layout inflater hand out wrapper
 * contexts tied to this fragment instead of the host's plain context. The componentContext,
 * hasFallbackContext and injected2 fields are shared across these calls, and each is set at most
 * once.
 */
package app.history.hilt;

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

import com.torrovel.languagetranslate.newUI.history.fragment.NewHistoryFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class HistoryFragmentHiltBase extends TranslationFragment {
    public ComponentContextWrapper componentContext;
    public boolean hasFallbackContext;
    public boolean injected2 = false;

    @Override
    public final void inject() {
        // This guard limits injection to one run per instance, even though both onAttach overloads
        // call inject.
        if (!injected2) {
            injected2 = true;
            HistoryRepository historyRepository = (HistoryRepository) generatedComponent();
            // The cast means only NewHistoryFragment can use this base.
            TranslationFragment fragment = (NewHistoryFragment) this;
            AppComponent appComponent = ((FragmentComponentImpl) historyRepository).appComponent;
            fragment.preferences = (AppPreferences) appComponent.preferencesProvider.get();
            fragment.firebaseAnalytics = (FirebaseAnalytics) appComponent.analyticsProvider.get();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // When there is no host context yet, null is returned unless an earlier
        // ensureComponentContext call set the fallback flag.
        if (super.getContext() == null && !hasFallbackContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater's context in a fresh wrapper bound to this fragment.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(super.getContext(), this);
            hasFallbackContext = ViewModelDelegates.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper contextWrapper = componentContext;
        // The condition holds when no wrapper exists yet or when the existing wrapper's base
        // context is this same activity.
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
