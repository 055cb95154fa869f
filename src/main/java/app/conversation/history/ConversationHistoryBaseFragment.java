/*
 * Base fragment for the conversation history screen that injects its dependencies once and hands
 * out its context and layout inflater wrapped in ComponentContextWrapper. Both onAttach overloads
 * build the wrapper before injecting. inject then copies the preferences and analytics objects
 * from the application component into the fragment. The injected flag and the lazily built
 * contextWrapper are shared state, and the wrapper is built from super.getContext, which holds the
 * host context only once attached.
 */
package app.conversation.history;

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

import com.torrovel.languagetranslate.ui.conversation_history.ConversationHistoryFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class ConversationHistoryBaseFragment extends TranslationFragment {
  public ComponentContextWrapper contextWrapper;

  public boolean usesComponentContext;

  /**
   * Attach callbacks can reach inject more than once; this flag lets only the first call resolve
   * dependencies.
   */
  public boolean injected = false;

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ConversationHistoryInjector injector = (ConversationHistoryInjector) generatedComponent();
      // The cast ties this class to the ConversationHistoryFragment subclass; any other subclass
      // throws ClassCastException here.
      TranslationFragment fragment = (ConversationHistoryFragment) this;
      AppComponent appComponent = ((FragmentComponentImpl) injector).appComponent;
      fragment.preferences = (AppPreferences) appComponent.preferencesProvider.get();
      fragment.firebaseAnalytics = (FirebaseAnalytics) appComponent.analyticsProvider.get();
    }
  }

  @Override
  public final Context getContext() {
    // Null is returned only when the host context is null and usesComponentContext was not set by
    // an earlier wrapper build; otherwise callers get the wrapper, never the raw host context.
    if(super.getContext() != null || (this.usesComponentContext)) {
      this.ensureContextWrapper();
      return this.contextWrapper;
    } else {
      return null;
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    this.ensureContextWrapper();
    this.inject();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ComponentContextWrapper wrapper = this.contextWrapper;
    // The condition holds when no wrapper exists yet or the activity under the wrapper is the one
    // now attaching.
    com.bumptech.glide.d_2.l(wrapper == null || ComponentContextUtils.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.ensureContextWrapper();
    this.inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater var2 = super.onGetLayoutInflater(bundle);
    return var2.cloneInContext(new ComponentContextWrapper(var2, this));
  }

  public final void ensureContextWrapper() {
    if(this.contextWrapper == null) {
      Context var1 = super.getContext();
      this.contextWrapper = new ComponentContextWrapper(var1, this);
      this.usesComponentContext = ViewModelDelegates.isComponentWrapper(super.getContext());
    }
  }
}
