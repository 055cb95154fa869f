/*
 * Base for the bookmarks fragment that serves its context, layout inflater and injected fields
 * through a ComponentContextWrapper. Both onAttach overloads build the wrapper if needed and then
 * fill preferences and analytics from the app component. getContext returns that wrapper rather
 * than the plain host context. onGetLayoutInflater clones the parent inflater into a new wrapper,
 * so inflated views see it as well.
 */
package app.bookmarks;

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

import com.torrovel.languagetranslate.newUI.bookmarks.fragments.BookmarksFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class BookmarksFragmentBase extends TranslationFragment {
    public ComponentContextWrapper componentContext;
    /**
     * Set from ViewModelDelegates.isContextReady when the wrapper is first built. When true,
     * getContext keeps returning the wrapper even after the host context is gone.
     */
    public boolean contextReady2;
    /**
     * Both onAttach overloads call inject, and this flag makes every call after the first a no-op.
     */
    public boolean injected6 = false;

    @Override
    public final void inject() {
        if (!this.injected6) {
            this.injected6 = true;
            // Fills the fragment's dependencies from the app-wide component once
            BookmarksFragment_GeneratedInjector injector = (BookmarksFragment_GeneratedInjector) generatedComponent();
            // Both casts require this instance to be a BookmarksFragment whose generated component
            // is a FragmentComponentImpl; any other subclass fails with ClassCastException.
            TranslationFragment fragment = (BookmarksFragment) this;
            AppComponent appComponent = ((FragmentComponentImpl) injector).appComponent;
            fragment.preferences = (AppPreferences) appComponent.preferencesProvider.get();
            fragment.firebaseAnalytics = (FirebaseAnalytics) appComponent.firebaseAnalyticsProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and the wrapper was never marked ready;
        // otherwise it builds the wrapper on first use and returns it.
        if (super.getContext() == null && !this.contextReady2) {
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
        // Built only once, so later calls keep the first wrapper even if the host context changes.
        if (this.componentContext == null) {
            this.componentContext = new ComponentContextWrapper(super.getContext(), this);
            this.contextReady2 = ViewModelDelegates.isContextReady(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper contextWrapper = this.componentContext;
        // The condition holds when no wrapper exists yet or when the existing one unwraps to this
        // same activity; the message covers the other case. It must run before
        // ensureComponentContext, which would otherwise create the wrapper first.
        com.bumptech.glide.d_2.l(contextWrapper == null || ComponentContextUtils.unwrap(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }
}
