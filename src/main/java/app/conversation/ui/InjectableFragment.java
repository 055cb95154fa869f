/*
 * Base fragment that gives its subclass a wrapped context and fills injected fields once. Each
 * onAttach overload first makes sure a ComponentContextWrapper exists through ensureContext and
 * then calls inject. getContext returns that wrapper instead of the raw host context, and layout
 * inflaters are cloned onto a wrapper as well. inject casts this to InputConversationFragment, so
 * only that subclass can complete it.
 */
package app.conversation.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import app.di.AppComponent;
import app.di.FragmentComponentImpl;
import app.prefs.AppPreferences;
import app.speech2.TranslationFragment;
import app.tasks.ViewModelDelegates;
import app.components.ComponentContextUtils;
import app.components.ComponentContextWrapper;

import com.torrovel.languagetranslate.newUI.inputConversation.InputConversationFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class InjectableFragment extends TranslationFragment {

    /**
     * Created lazily by ensureContext and kept afterwards; getContext hands out this wrapper once
     * it exists.
     */
    public ComponentContextWrapper injectedContext;
    /**
     * Set from ViewModelDelegates.isComponentWrapper on the host context at the moment the wrapper
     * is created.
     */
    public boolean contextChecked;

    @Override
    public final Context getContext() {
        // Returns null only while the host context is null and contextChecked is false. In every
        // other case ensureContext runs and the wrapper is returned.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        else {
            ensureContext();
            return injectedContext;
        }
    }

    @CallSuper
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The wrapper must exist before inject runs.
        ensureContext();
        inject();
    }

    @CallSuper
    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // The condition passed below is true when no wrapper exists yet, or when the activity
        // found from the existing wrapper is the one now attaching.
        ComponentContextWrapper injectedContext = this.injectedContext;
        com.bumptech.glide.d_2.l(
                injectedContext == null
                        || ComponentContextUtils.findActivity(injectedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContext();
        inject();
    }

    public final void ensureContext() {
        // Only the first call builds the wrapper; later calls keep it even if the host context has
        // changed.
        if (injectedContext == null) {
            injectedContext = new ComponentContextWrapper(super.getContext(), this);
            contextChecked = ViewModelDelegates.isComponentWrapper(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return superLayoutInflater.cloneInContext(new ComponentContextWrapper(superLayoutInflater, this));
    }

    public boolean injected = false;

    @Override
    public final void inject() {
        // Guarded so a later onAttach does not replace preferences and analytics that are already
        // set.
        if (!injected) {
            injected = true;
            // Fill the fragment's fields from the generated component's providers.
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            TranslationFragment fragment = (InputConversationFragment) this;
            AppComponent appComponent = ((FragmentComponentImpl) injector).appComponent;
            fragment.preferences = (AppPreferences) appComponent.preferencesProvider.get();
            fragment.firebaseAnalytics = (FirebaseAnalytics) appComponent.analyticsProvider.get();
        }
    }

}
