/*
 * Base for the dictionary fragment that routes its context, layout inflater and injected fields
 * through a ComponentContextWrapper. Attaching through either onAttach overload builds the wrapper
 * if it is missing and then fills preferences and analytics from the app component. getContext
 * hands out the wrapper instead of the raw host context. onGetLayoutInflater clones the parent
 * inflater into a new wrapper, so views inflated by this fragment see it too.
 */
package app.dictionary.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.components.ComponentContextUtils;
import app.components.ComponentContextWrapper;
import app.di.AppComponent;
import app.di.FragmentComponentImpl;
import app.prefs.AppPreferences;
import app.speech2.TranslationFragment;
import app.tasks.ViewModelDelegates;

import com.torrovel.languagetranslate.ui.dictioniary.DictionaryFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class DictionaryFragmentBase extends TranslationFragment {
    public ComponentContextWrapper componentContext;
    /**
     * Taken from ViewModelDelegates.isContextReady when the wrapper is created. When true,
     * getContext still returns the wrapper after the host context has become null.
     */
    public boolean contextReady3;
    /**
     * inject is reached from both onAttach overloads, and this flag stops any call after the first
     * from reading the providers again.
     */
    public boolean injected9 = false;

    @Override
    public final void inject() {
        if (!this.injected9) {
            this.injected9 = true;
            // Fills the fragment's dependencies from the app-wide component once
            DictionaryFragment_GeneratedInjector injector = (DictionaryFragment_GeneratedInjector) generatedComponent();
            // The casts hold only when this instance is a DictionaryFragment and its generated
            // component is a FragmentComponentImpl; otherwise a ClassCastException is thrown.
            TranslationFragment fragment = (DictionaryFragment) this;
            AppComponent appComponent = ((FragmentComponentImpl) injector).appComponent;
            fragment.preferences = (AppPreferences) appComponent.preferencesProvider.get();
            fragment.firebaseAnalytics = (FirebaseAnalytics) appComponent.firebaseAnalyticsProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // null is returned only when the host context is gone and the wrapper was not marked
        // ready; any other call creates the wrapper if needed and returns it.
        if (super.getContext() == null && !this.contextReady3) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    public final void ensureComponentContext() {
        // The wrapper is created once and then kept, even if the host context later differs.
        if (this.componentContext == null) {
            this.componentContext = new ComponentContextWrapper(super.getContext(), this);
            this.contextReady3 = ViewModelDelegates.isContextReady(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper contextWrapper = this.componentContext;
        // The condition is true when no wrapper exists yet or when it unwraps to the same
        // activity; the message goes with the other case. It is checked before
        // ensureComponentContext, which would otherwise create the wrapper first and hide a
        // mismatch.
        com.bumptech.glide.d_2.l(contextWrapper == null || ComponentContextUtils.unwrap(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }
}
