/*
 * Shows the translations of one input text into several chosen target languages at once. The
 * constructor sets up lazy view models and two lazy adapters. onCreateView builds the view
 * binding. onViewCreated fills the header with the source language and lists the targets, then
 * starts one translation per target: offline when both language codes are in the offline list,
 * otherwise online if the network is up. The shared LanvaRoViewModel supplies the input text and
 * the selected languages; onViewCreated reads them and onDestroy resets them, so they must be
 * filled before this view is created.
 */
package com.torrovel.languagetranslate.new_ui.presentation.multi_result;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import adapters.SelectedLanguageAdapter;

import base.BaseFragment;

import bindings.FragmentMultiResultBinding;

import callbacks.ResultCallback;

import app.ui.helpers2.ClickTracker;

import collections.CollectionUtils;

import com.torrovel.languagetranslate.activities.main.MainActivity;
import com.torrovel.languagetranslate.new_ui.presentation.bookmarks.viewmodels.BookmarkTextViewModel;
import com.torrovel.languagetranslate.new_ui.presentation.history.viewmodels.TextHistoryViewModel;
import com.torrovel.languagetranslate.speakandtranslate.R;
import com.torrovel.languagetranslate.ui.home.viewmodels.TranslateOfflineViewModel;
import com.torrovel.languagetranslate.ui.home.viewmodels.TranslateOnlineViewModel;

import common.AppConstants;

import dialogs.LoadingDialogBinding;

import elvania.callbacks.LazyInitializer;

import java.util.ArrayList;
import java.util.Locale;

import models.LanguageItem;

import kotlinsupport.LazyFactory;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import lazyvalues.SynchronizedLazy;

import app.conversation.ui.FragmentLambda;
import listeners.LanguageSelectListener;
import app.ui.results.ResultAdapter;
import multiresult.ResultBaseFragment;
import conversation.TranslationCallback;

import lanvaro.LanvaRoViewModel;

import owners.FragmentOwnerSupplier;

import reflection.ClassRef;

import suppliers.FragmentFactorySupplier;
import suppliers.LazyExtrasSupplier;
import suppliers.LazyFactorySupplier;
import suppliers.LazyStoreSupplier;

import text.TextContainsKt;

import viewbinding.ViewBindings;

import viewmodelfactory.FragmentViewModels;

import display.WindowHelper;

/**
 * Implements ResultCallback and LanguageSelectListener, but both callback methods at the end are
 * empty; all the behaviour lives in the lifecycle methods.
 */
public final class NewLanvaRoResultFragment extends ResultBaseFragment implements ResultCallback, LanguageSelectListener {

    /**
     * Text-history view model, created only when first read, through the lazy owner set up in the
     * constructor.
     */
    public final ViewModelLazy historyViewModel;
    public final ViewModelLazy bookmarkViewModel;
    /**
     * Set in onCreateView and nulled in onDestroy; onViewCreated reads it without a null check, so
     * it relies on onCreateView having returned normally.
     */
    public FragmentMultiResultBinding binding;
    /**
     * Built on first read; getResultAdapter casts it to ResultAdapter, and onViewCreated attaches
     * it to rvResults.
     */
    public final SynchronizedLazy resultAdapter;
    /**
     * Holds the state every request is built from: selectedLanguages, the targets, and inputText,
     * the text to translate.
     */
    public final ViewModelLazy resultViewModel;
    /**
     * Adapter for the rvSelectedLanguage strip; read sites cast it to SelectedLanguageAdapter.
     */
    public final SynchronizedLazy languageAdapter;
    public static final int DEFAULT_INDEX;
    /**
     * Only created when the host activity is MainActivity, so it can stay null, which is why each
     * use below checks it.
     */
    public Dialog loadingDialog;
    public final ViewModelLazy offlineViewModel;
    public final ViewModelLazy onlineViewModel;

    static {
        DEFAULT_INDEX = 0;
    }

    public NewLanvaRoResultFragment() {


        // Unlike the four view models below, this one takes its store, factory and extras straight
        // from fragment suppliers rather than from a shared lazy owner.
        resultViewModel = FragmentViewModels.lazyViewModel(this, ClassRef.getOrCreateKotlinClass(LanvaRoViewModel.class), new FragmentOwnerSupplier(this, 10), new FragmentFactorySupplier(this, 8), new FragmentOwnerSupplier(this, 11));
        FragmentOwnerSupplier shownOwnerSupplier = new FragmentOwnerSupplier(this, 14);
        // NONE skips locking, so this owner lazy must be resolved on one thread; the same lazy
        // feeds the store, factory and extras suppliers, so all three resolve against one owner.
        Lazy lazy = LazyFactory.lazy(LazyThreadSafetyMode.NONE, new LazyInitializer(shownOwnerSupplier, 25));

        onlineViewModel = FragmentViewModels.lazyViewModel(this, ClassRef.getOrCreateKotlinClass(TranslateOnlineViewModel.class), new LazyStoreSupplier(lazy, 24), new LazyFactorySupplier(lazy, 24), new LazyExtrasSupplier(this, lazy, 25));

        FragmentOwnerSupplier shownOwnerSupplier2 = new FragmentOwnerSupplier(this, 15);

        // Same pattern as above: one unsynchronized owner lazy shared by the store, factory and
        // extras of the offline view model.
        Lazy lazy2 = LazyFactory.lazy(LazyThreadSafetyMode.NONE, new LazyInitializer(shownOwnerSupplier2, 26));

        offlineViewModel = FragmentViewModels.lazyViewModel(this, ClassRef.getOrCreateKotlinClass(TranslateOfflineViewModel.class), new LazyStoreSupplier(lazy2, 25), new LazyFactorySupplier(lazy2, 25), new LazyExtrasSupplier(this, lazy2, 22));

        FragmentOwnerSupplier shownOwnerSupplier3 = new FragmentOwnerSupplier(this, 12);

        // Owner lazy shared by the three suppliers of the history view model.
        Lazy lazy3 = LazyFactory.lazy(LazyThreadSafetyMode.NONE, new LazyInitializer(shownOwnerSupplier3, 23));

        historyViewModel = FragmentViewModels.lazyViewModel(this, ClassRef.getOrCreateKotlinClass(TextHistoryViewModel.class), new LazyStoreSupplier(lazy3, 22), new LazyFactorySupplier(lazy3, 22), new LazyExtrasSupplier(this, lazy3, 23));

        FragmentOwnerSupplier shownOwnerSupplier4 = new FragmentOwnerSupplier(this, 13);

        // Owner lazy shared by the three suppliers of the bookmark view model.
        Lazy lazy4 = LazyFactory.lazy(LazyThreadSafetyMode.NONE, new LazyInitializer(shownOwnerSupplier4, 24));

        bookmarkViewModel = FragmentViewModels.lazyViewModel(this, ClassRef.getOrCreateKotlinClass(BookmarkTextViewModel.class), new LazyStoreSupplier(lazy4, 23), new LazyFactorySupplier(lazy4, 23), new LazyExtrasSupplier(this, lazy4, 24));

        // Both adapters are built by FragmentLambda variants on first access, not in the
        // constructor, so nothing is built before the fragment first reads them.
        languageAdapter = LazyFactory.lazy(new FragmentLambda(this, 4));
        resultAdapter = LazyFactory.lazy(new FragmentLambda(this, 5));
    }

    /**
     * The first call forces the lazy; the cast holds because the lazy was created for
     * LanvaRoViewModel's class.
     */
    public final LanvaRoViewModel getResultViewModel() {
        return (LanvaRoViewModel) this.resultViewModel.getValue();
    }

    public final ResultAdapter getResultAdapter() {
        return (ResultAdapter) resultAdapter.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        View inflate = inflater.inflate(R.layout.fragment_new_multi_translaion_result, container, false);

        // id always holds the view currently being looked up, so when a lookup returns null and
        // control falls out of the nested ifs, the exception names exactly that view. Example: if
        // btnBack and btnNewTranslation exist but btnRefresh does not, id is R.id.btnRefresh when
        // the throw is reached.
        int id = R.id.btnBack;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(R.id.btnBack, inflate);
        if (imageView != null) {
            id = R.id.btnNewTranslation;
            AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(R.id.btnNewTranslation, inflate);
            if (appCompatButton != null) {
                id = R.id.btnRefresh;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(R.id.btnRefresh, inflate);
                if (imageView2 != null) {
                    id = R.id.flag;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(R.id.flag, inflate);
                    if (imageView3 != null) {
                        id = R.id.rvResults;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(R.id.rvResults, inflate);

                        if (recyclerView != null) {
                            id = R.id.rvSelectedLanguage;
                            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(R.id.rvSelectedLanguage, inflate);

                            if (recyclerView2 != null) {
                                id = R.id.toolBarLayout;
                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(R.id.toolBarLayout, inflate);

                                if (constraintLayout != null) {
                                    id = R.id.toolbar_title_tv;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(R.id.toolbar_title_tv, inflate);
                                    if (textView != null) {
                                        id = R.id.tvInputLanguage;
                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(R.id.tvInputLanguage, inflate);

                                        if (constraintLayout2 != null) {
                                            id = R.id.tvLanguageName;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(R.id.tvLanguageName, inflate);
                                            if (textView2 != null) {
                                                id = R.id.tvResult;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(R.id.tvResult, inflate);
                                                if (textView3 != null) {
                                                    id = R.id.tvTranslateFrom;
                                                    // tvTranslateFrom must be present in the layout, yet
                                                    // it is not kept in the binding.
                                                    if ((TextView) ViewBindings.findChildViewById(R.id.tvTranslateFrom, inflate) != null) {
                                                        id = R.id.tvTranslateTo;
                                                        TextView textView23 = (TextView) ViewBindings.findChildViewById(R.id.tvTranslateTo, inflate);
                                                        if (textView23 != null) {
                                                            // The cast requires the layout's top element to be a
                                                            // ConstraintLayout.
                                                            ConstraintLayout root = (ConstraintLayout) inflate;
                                                            binding = new FragmentMultiResultBinding(root, imageView, appCompatButton, imageView2, imageView3, recyclerView, recyclerView2, constraintLayout, textView, constraintLayout2, textView2, textView3, textView23);
                                                            return root;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Turns the failing id into its full resource name for the message.
        String resourceName = inflate.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Resets the shared selection and input text only when the fragment itself is destroyed,
        // not merely its view; the binding is dropped last.
        getResultViewModel().selectedLanguages.clear();
        LanvaRoViewModel resultViewModel = getResultViewModel();
        resultViewModel.getClass();
        resultViewModel.inputText = "";
        binding = null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Stops speech only if it is playing, so audio ends when the view goes away.
        if (getTextToSpeech().isSpeaking()) {
            getTextToSpeech().stop();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentMultiResultBinding fragmentMultiResultBinding = binding;
        // The source language comes from the saved index in translation prefs, which picks the
        // LANGUAGE_ITEMS entry used for both the name here and the flag below.
        fragmentMultiResultBinding.tvLanguageName.setText(((LanguageItem) AppConstants.LANGUAGE_ITEMS.get(getTranslationPrefs().getLanguageIndex())).name);
        FragmentMultiResultBinding fragmentMultiResultBinding2 = binding;
        ((ImageView) fragmentMultiResultBinding2.flag).setImageResource(((LanguageItem) AppConstants.LANGUAGE_ITEMS.get(getTranslationPrefs().getLanguageIndex())).flagResId);
        FragmentMultiResultBinding fragmentMultiResultBinding3 = binding;
        RecyclerView recyclerView = (RecyclerView) fragmentMultiResultBinding3.rvSelectedLanguage;
        SynchronizedLazy synchronizedLazy = languageAdapter;
        // The first getValue builds the selected-language adapter; the same instance then receives
        // the animation and the list below.
        recyclerView.setAdapter((SelectedLanguageAdapter) synchronizedLazy.getValue());
        FragmentMultiResultBinding fragmentMultiResultBinding4 = binding;
        ((RecyclerView) fragmentMultiResultBinding4.rvSelectedLanguage).setLayoutAnimation(AnimationUtils.loadLayoutAnimation(requireActivity(), R.anim.layout_right_to_left_rv));
        ((SelectedLanguageAdapter) synchronizedLazy.getValue()).submit(getResultViewModel().selectedLanguages);
        FragmentMultiResultBinding fragmentMultiResultBinding5 = binding;
        ((RecyclerView) fragmentMultiResultBinding5.rvResults).setAdapter(getResultAdapter());
        FragmentActivity activity = getActivity();
        // The loading dialog and all translation requests run only under MainActivity; under any
        // other host, no request starts.
        if (activity != null && (activity instanceof MainActivity)) {
            MainActivity mainActivity = (MainActivity) activity;
            LoadingDialogBinding inflate = LoadingDialogBinding.inflate(getLayoutInflater());
            loadingDialog = new Dialog(mainActivity);
            Dialog dialog = loadingDialog;
            if (dialog != null) {
                dialog.setContentView((ConstraintLayout) inflate.root);
            }
            Dialog dialog2 = loadingDialog;
            if (dialog2 != null) {
                // The user cannot dismiss it with back or an outside tap, so it stays up until
                // code dismisses it.
                dialog2.setCancelable(false);
            }
            Dialog dialog3 = loadingDialog;
            if (dialog3 != null) {
                dialog3.setCanceledOnTouchOutside(false);
            }
            Dialog dialog4 = loadingDialog;
            if (dialog4 != null) {
                Window window = dialog4.getWindow();
                if (window != null) {
                    WindowHelper.setFlags(0, window);
                }
            }
            Dialog dialog5 = loadingDialog;
            if (dialog5 != null) {
                Window window2 = dialog5.getWindow();
                if (window2 != null) {
                    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                    window2.setLayout(-1, -2);
                }
            }
            Dialog dialog6 = loadingDialog;
            // Shown only with at least one target; with an empty list, the loop below makes no
            // request.
            if (dialog6 != null && getResultViewModel().selectedLanguages.size() > 0) {
                dialog6.show();
            }
            // Counts targets from 0 and is handed to each TranslationCallback together with the
            // target language.
            int index = 0;
            for (Object item : getResultViewModel().selectedLanguages) {
                int nextIndex = index + 1;
                // The index can go negative only after an int overflow, which CollectionUtils
                // reports; the throw null after it is never reached.
                if (index < 0) {
                    CollectionUtils.throwIndexOverflow();
                    throw null;
                }
                LanguageItem languageItem = (LanguageItem) item;
                ArrayList offlineCodes = BaseFragment.offlineLanguageCodes;
                ArrayList offlineCodesRecheck;
                // Offline translation only when both source and target languages are available offline
                if (offlineCodes == null || !offlineCodes.contains(((LanguageItem) AppConstants.LANGUAGE_ITEMS.get(getTranslationPrefs().getLanguageIndex())).code) || (offlineCodesRecheck = BaseFragment.offlineLanguageCodes) == null || !offlineCodesRecheck.contains(languageItem.code)) {
                    // Reached when either the source or the target code is missing from the
                    // offline list, or the list is null. Example: source in the list, target not,
                    // so the online model is used if the network is up.
                    if (isNetworkAvailable(activity)) {
                        TranslateOnlineViewModel translateOnlineViewModel = (TranslateOnlineViewModel) onlineViewModel.getValue();
                        ArrayList languageItems = AppConstants.LANGUAGE_ITEMS;
                        // The input is trimmed and lowercased with Locale.ROOT so the casing does
                        // not depend on the device locale; the source code comes from prefs and
                        // the target code from this item.
                        translateOnlineViewModel.translate(TextContainsKt.trim(getResultViewModel().inputText).toString().toLowerCase(Locale.ROOT), ((LanguageItem) languageItems.get(getTranslationPrefs().getLanguageIndex())).code, languageItem.code, new TranslationCallback(index, this, languageItem));
                    } else {
                        // With no network, only the last target dismisses the dialog and reveals
                        // rvResults, but the toast fires for every such target. Example: three
                        // targets, none offline, no network gives three toasts, and the dialog
                        // closes at index 2.
                        if (index == getResultViewModel().selectedLanguages.size() - 1) {
                            Dialog dialog7 = loadingDialog;
                            if (dialog7 != null) {
                                dialog7.dismiss();
                            }
                            FragmentMultiResultBinding fragmentMultiResultBinding6 = binding;
                            RecyclerView recyclerView2 = (RecyclerView) fragmentMultiResultBinding6.rvResults;
                            recyclerView2.setVisibility(View.VISIBLE);
                        }
                        String string = getString(R.string.connect_internet);
                        showToast(string);
                    }
                    // Both branches advance the index themselves, because the loop has no shared
                    // increment.
                    index = nextIndex;
                } else {
                    // Offline path: the same trimmed, lowercased input goes to the offline model,
                    // with a callback made from this fragment, the target and its index.
                    TranslateOfflineViewModel translateOfflineViewModel = (TranslateOfflineViewModel) offlineViewModel.getValue();
                    String lowerCase = TextContainsKt.trim(getResultViewModel().inputText).toString().toLowerCase(Locale.ROOT);
                    translateOfflineViewModel.translate(lowerCase, ((LanguageItem) AppConstants.LANGUAGE_ITEMS.get(getTranslationPrefs().getLanguageIndex())).code, languageItem.code, new TranslationCallback(this, languageItem, index));
                    index = nextIndex;
                }
            }
        }
        // Back and click handlers need only a non-null activity, so they are set even when the
        // host is not MainActivity.
        FragmentActivity activity2 = getActivity();
        if (activity2 != null) {
            FragmentMultiResultBinding fragmentMultiResultBinding7 = binding;
            // FragmentLambda variant 0 handles system back; variants 1 to 3 below are the actions
            // for the three buttons.
            addBackCallback(new FragmentLambda(this, 0));
            AppCompatButton appCompatButton = (AppCompatButton) fragmentMultiResultBinding7.btnNewTranslation;
            // Each button logs its own event name through ClickTracker before running its
            // FragmentLambda action; the 0L and 4 arguments are the same for all three buttons.
            ClickTracker.trackClick$default(appCompatButton, activity2, "btn_new_translation_clicked", 0L, new FragmentLambda(this, 1), 4);
            ImageView imageView = (ImageView) fragmentMultiResultBinding7.btnBack;
            ClickTracker.trackClick$default(imageView, activity2, "btn_back_clicked", 0L, new FragmentLambda(this, 2), 4);
            ImageView imageView2 = (ImageView) fragmentMultiResultBinding7.btnRefresh;
            ClickTracker.trackClick$default(imageView2, activity2, "btn_refresh_clicked", 0L, new FragmentLambda(this, 3), 4);
        }
        // Logs the screen view on every view creation, whatever the host activity.
        trackScreen("multi_result_screen");
    }

    /**
     * Required by ResultCallback; a result-item click does nothing on this screen.
     */
    @Override
    public final void onItemClicked(int position, LanguageItem languageItem) {
    }

    /**
     * Required by LanguageSelectListener; choosing a language has no effect here.
     */
    @Override
    public final void onLanguageSelected(LanguageItem languageItem) {
    }
}
