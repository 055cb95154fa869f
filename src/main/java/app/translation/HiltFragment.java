/*
 * Base fragment that supplies a wrapped context and injects dependencies into
 * InputTranslationFragment when it attaches. Both onAttach overloads call ensureContext and then
 * inject, so the wrapper exists before any fields are filled. getContext and the layout inflater
 * hand out ComponentContextWrapper instances built around this fragment. The injected flag and the
 * lazily set viewContext are shared state that limits each of these steps to a single run per
 * instance.
 */
package app.translation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.tasks.ViewModelDelegates;
import app.prefs.AppPreferences;
import app.components.ComponentContextUtils;
import app.components.ComponentContextWrapper;
import app.di.AppComponent;
import app.di.AppEntryPoint;
import app.speech2.TranslationFragment;

import com.torrovel.languagetranslate.newUI.inputTranslation.InputTranslationFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class HiltFragment extends TranslationFragment {
    public boolean contextFlag;
    public boolean injected;
    public ComponentContextWrapper viewContext;

    public HiltFragment() {
        this.injected = false;
    }

    // Lazily wraps the base context so views get the component's context.
    public final void ensureContext() {
        if (this.viewContext == null) {
            this.viewContext = new ComponentContextWrapper(super.getContext(), this);
            this.contextFlag = ViewModelDelegates.checkContext(super.getContext());
        }
    }

    // Injects the fragment's dependencies once from the generated component.
    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // The cast assumes this instance is an InputTranslationFragment, so any other subclass
            // throws ClassCastException on its first attach.
            InputTranslationInjector injector = (InputTranslationInjector) generatedComponent();
            InputTranslationFragment inputTranslationFragment = (InputTranslationFragment) this;
            AppComponent appComponent = ((AppEntryPoint) injector).appComponent;
            // Each provider's get supplies the field's value, and the flag set above stops a later
            // attach from replacing them.
            inputTranslationFragment.preferences = (AppPreferences) appComponent.preferencesProvider.get();
            inputTranslationFragment.firebaseAnalytics = (FirebaseAnalytics) appComponent.analyticsProvider.get();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With no base context and contextFlag false, this returns null as a detached fragment
        // would. Otherwise the wrapper is created if needed and returned instead of the base
        // context.
        if (super.getContext() == null && !this.contextFlag) {
            return null;
        }
        ensureContext();
        return this.viewContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContextWrapper = this.viewContext;
        // The condition holds on a first attach, when no wrapper exists yet, or when the existing
        // wrapper unwraps to this same activity.
        com.bumptech.glide.d_2.l(componentContextWrapper == null || ComponentContextUtils.unwrap(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call builds a fresh wrapper around the inflater, unlike getContext, which reuses
        // viewContext.
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
    }
}
