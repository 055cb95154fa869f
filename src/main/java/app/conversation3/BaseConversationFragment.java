/*
 * Gives a conversation fragment a lazily built ComponentContextWrapper as its context, and fills
 * its preferences and analytics fields from the app's singleton component. Both onAttach overloads
 * create the wrapper before injecting. The injected7 flag makes injection run at most once per
 * instance.
 */
package app.conversation3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di.AppComponent;
import app.di.AppEntryPoint;

import app.speech2.TranslationFragment;

import app.tasks.ViewModelDelegates;

import com.torrovel.languagetranslate.ui.conversation.ConversationFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.prefs.AppPreferences;

import app.components.ComponentContextUtils;
import app.components.ComponentContextWrapper;

public abstract class BaseConversationFragment extends TranslationFragment {

    public boolean injected7 = false;
    public ComponentContextWrapper contextWrapper2;
    public boolean hasParentContext;

    @Override
    public final void inject() {
        if (!this.injected7) {
            this.injected7 = true;
            // Requires the concrete subclass to be a ConversationFragment and the generated
            // component to be an AppEntryPoint; otherwise the casts throw ClassCastException.
            ConversationFragmentInjector componentInstance = (ConversationFragmentInjector) generatedComponent();
            ConversationFragment conversationFragment = (ConversationFragment) this;
            AppComponent appComponent = ((AppEntryPoint) componentInstance).singletonComponent;
            conversationFragment.preferences = (AppPreferences) appComponent.preferencesProvider.get();
            conversationFragment.firebaseAnalytics = (FirebaseAnalytics) appComponent.analyticsProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only while no context exists: the superclass has none and the first wrapper
        // creation recorded no parent context.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper2;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContextWrapper = this.contextWrapper2;
        // The condition holds when no wrapper exists yet, or when the existing wrapper resolves to
        // the activity now being attached.
        com.bumptech.glide.d_2.l(componentContextWrapper == null || ComponentContextUtils.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflaters handed out by the fragment are clones whose context is a new
        // ComponentContextWrapper around the parent inflater.
        return layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));
    }

    public final void ensureContextWrapper() {
        // Builds the wrapper only once. hasParentContext is computed at that moment and is not
        // refreshed on later attaches.
        if (this.contextWrapper2 == null) {
            Context contextWrapper = super.getContext();
            this.contextWrapper2 = new ComponentContextWrapper(contextWrapper, this);
            this.hasParentContext = ViewModelDelegates.isContextPresent(super.getContext());
        }
    }
}
