/*
 * Shows the conversations of one titled session in a list and opens a detail dialog for a chosen
 * conversation. onCreateView builds the binding by looking up every required child view.
 * onViewCreated then copies the conversation list from lanvaRoViewModel into displayedItems and
 * fills the title from the fragment arguments. It sets up the adapter, starts collecting
 * conversations, wires the header when hosted by MainActivity, and saves the session under the
 * title shown. The binding, adapter and item lists are fields shared by these steps and by the
 * callbacks built with this fragment, so onCreateView must run before onViewCreated reads the
 * binding.
 */
package com.torrovel.languagetranslate.new_ui.presentation.conversation_full_view;

import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.q1_2;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import extensions.WindowExtensions;

import app.tasks.ViewModelDelegates;

import com.applovin.impl.mediation.debugger.ui.a.g_2;
import com.torrovel.languagetranslate.activities.main.MainActivity;
import com.torrovel.languagetranslate.ads.admob.nativeAd.NativeAdView;
import com.torrovel.languagetranslate.new_ui.presentation.bookmarks.viewmodels.BookmarkConversationViewModel;
import com.torrovel.languagetranslate.new_ui.presentation.history.viewmodels.ConversationHistoryViewModel;
import com.torrovel.languagetranslate.speakandtranslate.R;
import com.google.android.libraries.vision.visionkit.pipeline.c4_2;
import com.google.android.libraries.vision.visionkit.pipeline.f3;

import de.hdodenhof.circleimageview.CircleImageView;

import databinding.ConversationDialogBinding;
import databinding.FragmentTitleConversationHistoryBinding;

import java.util.ArrayList;

import translation.MultiTranslationViewModel;

import dispatchers.MainDispatcher;

import delegates.LazyValue;
import lazy.ThreadSafetyMode;

import kotlinsupport.LazyFactory;

import owner.StoreOwnerProducer;

import app.ui.helpers2.ClickTracker;

import oc.LifecycleScopes;

import base.BaseFragment;

import shared.ActivityExtrasProvider;
import shared.ViewModelExtrasProvider;
import app.ui.results.ViewModelStoreProvider;
import actions.ViewModelFactoryProvider;
import shared.SpeakAction;
import common.DialogCloseAction;

import callbacks.ConversationResultCallback;

import yi.ClassReferences;

import app.conversation.history2.ConversationHistoryAdapter;
import history.ConversationHistoryCallbacks;
import history.CollectConversationsAction;
import history.ConversationFullViewAction;
import app.conversation.history.ConversationHistoryBaseFragment;
import historyui.DownloadClickAction;

import app.ui.actions.SearchQueryListener;

import models.ConversationItem;

import lookup.ViewLookup;

import a2.ButtonClickAction;

public final class ConversationHistoryFullViewFragment extends ConversationHistoryBaseFragment implements ConversationHistoryCallbacks {

    public static final int DEFAULT_POSITION = 0;
    public FragmentTitleConversationHistoryBinding binding;
    public ConversationHistoryAdapter adapter;

    /**
     * Resolved on the first getValue(), which happens in onViewCreated when displayedItems is
     * refilled from its conversationList.
     */
    public final ViewModelLazy lanvaRoViewModel = ViewModelDelegates.createLazy(this, ClassReferences.kotlinClassOf(MultiTranslationViewModel.class),
            new q1_2(this, 11), new ActivityExtrasProvider(this, 3), new q1_2(this, 12));

    public final ViewModelLazy conversationHistoryViewModel;

    public final ViewModelLazy bookmarkConversationViewModel;

    public final ArrayList conversationItems = new ArrayList<>();
    public final ArrayList displayedItems = new ArrayList<>();
    public final ArrayList searchResults = new ArrayList<>();
    public ArrayList pendingItems = new ArrayList<>();

    public ConversationHistoryFullViewFragment() {
        // Each view model is scoped to an owner resolved lazily without synchronization.
        q1_2 historyOwnerProducer = new q1_2(this, 13);
        ThreadSafetyMode mode = ThreadSafetyMode.NONE;
        // The same lazy owner is handed to the store, extras and factory providers, so all three
        // resolve against one owner. That owner is created on first use and then reused, and NONE
        // means this first use is not guarded against concurrent threads.
        LazyValue historyOwner = LazyFactory.create(mode, new StoreOwnerProducer(historyOwnerProducer, 4));
        conversationHistoryViewModel = ViewModelDelegates.createLazy(this, ClassReferences.kotlinClassOf(ConversationHistoryViewModel.class),
                new ViewModelStoreProvider(historyOwner, 3), new ViewModelExtrasProvider(historyOwner, 3),
                new ViewModelFactoryProvider(this, historyOwner, 4));
        q1_2 bookmarkOwnerProducer = new q1_2(this, 14);
        // A separate lazy owner is built for the bookmark view model, so its store, extras and
        // factory also agree with each other.
        LazyValue bookmarkOwner = LazyFactory.create(mode, new StoreOwnerProducer(bookmarkOwnerProducer, 5));
        bookmarkConversationViewModel = ViewModelDelegates.createLazy(this, ClassReferences.kotlinClassOf(BookmarkConversationViewModel.class),
                new ViewModelStoreProvider(bookmarkOwner, 4), new ViewModelExtrasProvider(bookmarkOwner, 4),
                new ViewModelFactoryProvider(this, bookmarkOwner, 3));
    }

    /**
     * Opens a dialog with the languages, flags, source and translated text of one conversation,
     * plus speak, copy, download and close buttons. If the fragment is not attached to a
     * MainActivity, for example when getActivity() returns null after detach, the method returns
     * without showing anything.
     */
    public final void showConversationDetails(ConversationItem model) {
        f3.j(model, "model");
        FragmentActivity activity = this.getActivity();
        if (activity != null && (activity instanceof MainActivity)) {
            MainActivity mainActivity = (MainActivity) activity;
            // A fresh binding and Dialog are built on every call, so each open shows a new dialog
            // wired to this model.
            ConversationDialogBinding conversationDialogBinding = ConversationDialogBinding.inflate(this.getLayoutInflater());
            Dialog mBottomSheetDialog = new Dialog(mainActivity);
            mBottomSheetDialog.setContentView(conversationDialogBinding.root);
            mBottomSheetDialog.setCancelable(true);
            mBottomSheetDialog.setCanceledOnTouchOutside(true);
            Window dialogWindow = mBottomSheetDialog.getWindow();
            if (dialogWindow != null) {
                // The window can be null before the dialog is attached, so each window access is
                // null-checked separately.
                WindowExtensions.setBackgroundColor(0, dialogWindow);
            }

            Window layoutWindow = mBottomSheetDialog.getWindow();
            if (layoutWindow != null) {
                // -1 and -2 are the platform MATCH_PARENT and WRAP_CONTENT values, so the dialog
                // spans the full width and is as tall as its content.
                layoutWindow.setLayout(-1, -2);
            }

            // The dialog is shown before its views are filled. The texts and listeners set below
            // still apply because they go to the same binding that is already on screen.
            mBottomSheetDialog.show();

            ImageView btnSave = (ImageView) conversationDialogBinding.btnSave;
            f3.i(btnSave, "btnSave");
            ClickTracker.hide(btnSave);

            String fromLanguageTag = model.fromLanguage;
            // The stored language tags are turned into display names for the two headers; the same
            // tags are reused below for the flag lookups.
            String fromlan = BaseFragment.getLanguageName(fromLanguageTag);
            conversationDialogBinding.tvFromLanguage.setText(fromlan);
            String toLanguageTag = model.toLanguage;
            String tolan = BaseFragment.getLanguageName(toLanguageTag);
            conversationDialogBinding.tvToLanguage.setText(tolan);

            // getFlagResId can return null for a tag with no flag. In that case the flag view
            // keeps whatever image the dialog layout gives it.
            Number fromFlagResId = BaseFragment.getFlagResId(fromLanguageTag);
            if (fromFlagResId != null) {
                int flagResId = fromFlagResId.intValue();
                ((CircleImageView) conversationDialogBinding.ivFromFlag).setImageResource(flagResId);
            }

            Number toFlagResId = BaseFragment.getFlagResId(toLanguageTag);
            if (toFlagResId != null) {
                int flagResId = toFlagResId.intValue();
                ((CircleImageView) conversationDialogBinding.ivToFlag).setImageResource(flagResId);
            }

            conversationDialogBinding.tvSourceText.setText(model.sourceText);
            conversationDialogBinding.tvTranslatedText.setText(model.translatedText);
            ImageView btnSpeaker = (ImageView) conversationDialogBinding.btnSpeaker;
            f3.i(btnSpeaker, "btnSpeaker");
            // Each button gets a single-click listener. The speak action receives both the dialog
            // binding and the model, so it can act on the text of this conversation.
            ClickTracker.setOnSingleClickListener(btnSpeaker, null, null, 0L, new SpeakAction(conversationDialogBinding, this, model, mainActivity, 2), 7);
            ImageView btnCopy = conversationDialogBinding.btnCopy;
            f3.i(btnCopy, "btnCopy");
            ClickTracker.setOnSingleClickListener(btnCopy, null, null, 0L, new ButtonClickAction(7, conversationDialogBinding, this), 7);
            ImageView btnDownload = conversationDialogBinding.btnDownload;
            f3.i(btnDownload, "btnDownload");
            ClickTracker.setOnSingleClickListener(btnDownload, null, null, 0L, DownloadClickAction.INSTANCE, 7);
            AppCompatButton btnClose = (AppCompatButton) conversationDialogBinding.btnClose;
            f3.i(btnClose, "btnClose");
            // The close button dismisses this specific dialog instance. Cancel and outside-touch
            // also dismiss it, and all of these paths reach the dismiss listener set next.
            ClickTracker.setOnSingleClickListener(btnClose, null, null, 0L, new DialogCloseAction(mBottomSheetDialog, 2), 7);
            mBottomSheetDialog.setOnDismissListener(new g_2(this, 3));

        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        f3.j(inflater, "inflater");
        // The layout is inflated without attaching it to the container. Each required child is
        // then looked up in turn, and missingId always holds the id of the lookup being checked.
        View rootView = inflater.inflate(R.layout.fragment_title_conversation_history, container, false);
        int missingId = R.id.btnBack;
        ImageView btnBack = (ImageView) ViewLookup.findChildViewById(missingId, rootView);
        if (btnBack != null) {
            missingId = R.id.btnBookmarked;
            ImageView btnBookmark = (ImageView) ViewLookup.findChildViewById(missingId, rootView);
            if (btnBookmark != null) {
                missingId = R.id.btnSearch;
                ImageView btnSearch = (ImageView) ViewLookup.findChildViewById(missingId, rootView);
                if (btnSearch != null) {
                    missingId = R.id.btnSorting;
                    ImageView btnSorting = (ImageView) ViewLookup.findChildViewById(missingId, rootView);
                    if (btnSorting != null) {
                        missingId = R.id.cl_header;
                        ConstraintLayout clHeader = (ConstraintLayout) ViewLookup.findChildViewById(missingId, rootView);
                        if (clHeader != null) {
                            missingId = R.id.nativeAdContainer;
                            NativeAdView nativeAdContainer = (NativeAdView) ViewLookup.findChildViewById(missingId, rootView);
                            if (nativeAdContainer != null) {
                                missingId = R.id.no_history_layout;
                                LinearLayout noHistoryLayout = (LinearLayout) ViewLookup.findChildViewById(missingId, rootView);
                                if (noHistoryLayout != null) {
                                    missingId = R.id.progress_bar;
                                    ProgressBar progressBar = (ProgressBar) ViewLookup.findChildViewById(missingId, rootView);
                                    if (progressBar != null) {
                                        missingId = R.id.recent_rv;
                                        RecyclerView recentRv = (RecyclerView) ViewLookup.findChildViewById(missingId, rootView);
                                        if (recentRv != null) {
                                            missingId = R.id.searchView;
                                            SearchView searchView = (SearchView) ViewLookup.findChildViewById(missingId, rootView);
                                            if (searchView != null) {
                                                missingId = R.id.tvTitle;
                                                TextView tvTitle = (TextView) ViewLookup.findChildViewById(missingId, rootView);
                                                if (tvTitle != null) {
                                                    missingId = R.id.viewGroups;
                                                    Group viewGroups = (Group) ViewLookup.findChildViewById(missingId, rootView);
                                                    if (viewGroups != null) {
                                                        // This point is reached only when all twelve lookups
                                                        // found a view. The root is cast to
                                                        // ConstraintLayout, so the layout's root must be
                                                        // one.
                                                        ConstraintLayout root = (ConstraintLayout) rootView;
                                                        binding = new FragmentTitleConversationHistoryBinding(root, btnBack, btnBookmark, btnSearch, btnSorting, clHeader, nativeAdContainer, noHistoryLayout, progressBar,
                                                                recentRv, searchView, tvTitle, viewGroups);
                                                        f3.i(root, "getRoot(...)");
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

        // Any failed lookup falls through to here with missingId still naming that view. For
        // example, if btnSearch is absent, the third lookup fails and the exception names
        // R.id.btnSearch. Views after it are never looked up.
        String resourceId = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
    }

    @Override
    public final void onDestroyView() {
        // After the view is destroyed, any speech still playing is stopped so audio does not
        // continue once the screen is gone.
        super.onDestroyView();
        if (getTextToSpeech().isSpeaking()) {
            getTextToSpeech().stop();
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        f3.j(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Clearing before adding keeps the list from growing duplicates when the view is
        // recreated, since the fragment instance and this field can outlive the view.
        displayedItems.clear();
        displayedItems.addAll(((MultiTranslationViewModel) lanvaRoViewModel.getValue()).conversationList);

        FragmentTitleConversationHistoryBinding titleBinding = this.binding;
        // The binding is set in onCreateView and is expected to be non-null here; each later block
        // re-reads the field and checks it the same way.
        f3.h(titleBinding);
        TextView tvTitle = (TextView) titleBinding.tvTitle;
        BaseBundle arguments = this.getArguments();
        // With no arguments the title is set to null, which shows as empty text. The title saved
        // at the end of this method is then empty as well.
        tvTitle.setText(arguments != null ? arguments.getString("conversation_title") : null);

        FragmentActivity fragmentActivity = this.requireActivity();
        f3.i(fragmentActivity, "requireActivity(...)");
        // The fragment is passed to the adapter twice, as the first and second callback arguments,
        // so item events come back to this class.
        adapter = new ConversationHistoryAdapter(fragmentActivity, this, this);

        FragmentTitleConversationHistoryBinding listBinding = this.binding;
        f3.h(listBinding);
        ((RecyclerView) listBinding.recentRv).setAdapter(adapter);
        // Conversations are collected in the view's lifecycle scope on the main dispatcher, so
        // collection stops with the view and updates reach the adapter on the UI thread. The
        // adapter must be set before this line.
        c4_2.X(LifecycleScopes.getLifecycleScope(getViewLifecycleOwner()), MainDispatcher.instance, 0, new CollectConversationsAction(this, null), 2);
        FragmentActivity activity = this.getActivity();
        // The back-press handler, header buttons and search listener are only wired when the host
        // is a MainActivity. Otherwise these controls keep no listeners.
        if (activity != null && (activity instanceof MainActivity)) {
            FragmentTitleConversationHistoryBinding headerBinding = this.binding;
            f3.h(headerBinding);
            // The system back press and the back button use the same action class with different
            // mode values, and both receive the header binding so they can act on the header
            // views.
            this.setOnBackPressed(new ConversationFullViewAction(this, headerBinding, 0));
            ImageView btnBack = (ImageView) headerBinding.btnBack;
            f3.i(btnBack, "btnBack");
            ClickTracker.setOnSingleClickListener(btnBack, null, null, 0L, new ConversationFullViewAction(this, headerBinding, 1), 7);
            ImageView btnBookmarked = (ImageView) headerBinding.btnBookmarked;
            f3.i(btnBookmarked, "btnBookmarked");
            ClickTracker.setOnSingleClickListener(btnBookmarked, null, null, 0L, new ConversationFullViewAction(this, headerBinding, 2), 7);
            ImageView btnSearch = (ImageView) headerBinding.btnSearch;
            f3.i(btnSearch, "btnSearch");
            ClickTracker.setOnSingleClickListener(btnSearch, null, null, 0L, new ConversationFullViewAction(this, headerBinding, 3), 7);
            ((SearchView) headerBinding.searchView).setOnQueryTextListener(new SearchQueryListener(headerBinding, this, 2));
        }
        // Resolving this view model here creates it through the owner chain built in the
        // constructor.
        ConversationHistoryViewModel viewModel = (ConversationHistoryViewModel) conversationHistoryViewModel.getValue();
        FragmentTitleConversationHistoryBinding currentBinding = this.binding;
        f3.h(currentBinding);

        // The title is read back from the TextView rather than from the arguments, so it must come
        // after the title is set above; the save receives exactly the text on screen.
        String title = ((TextView) currentBinding.tvTitle).getText().toString();
        viewModel.saveConversation(title, new ConversationResultCallback(this, 6));

        // Logged once each time the view is created, including when it is created again for the
        // same fragment.
        logEvent("new_conversation_full_view");
    }
}
