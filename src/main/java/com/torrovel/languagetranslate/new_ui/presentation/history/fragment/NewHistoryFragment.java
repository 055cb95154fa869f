/*
 * Shows a history screen that puts either saved text translations or saved conversations into one
 * RecyclerView, chosen by the "fragment_type" argument. onCreateView builds the view binding.
 * onViewCreated then starts a coroutine that loads the chosen list in the order given by the saved
 * tab and sort preferences, attaches a matching HistoryAdapter, and wires the toolbar, tab,
 * search, select-all, delete and sort clicks. The text-action and conversation-action callbacks
 * maintain two static selection lists, which are emptied in onDestroy. The selection toolbar
 * replaces the header while a selection list is non-empty. Bookmark toggles are saved through a
 * bookmark view model. Opening a conversation title first hands the items to an activity-scoped
 * view model and then navigates.
 */
package com.torrovel.languagetranslate.new_ui.presentation.history.fragment;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.fragment.app.q1_2;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.recyclerview.widget.RecyclerView;

import views.ViewFinder;

import app.ui.helpers2.ClickTracker;

import com.applovin.impl.mediation.debugger.ui.a.g_2;
import com.torrovel.languagetranslate.activities.main.MainActivity;
import com.torrovel.languagetranslate.ads.admob.nativeAd.NativeAdView;
import com.torrovel.languagetranslate.new_ui.presentation.bookmarks.viewmodels.BookmarkConversationViewModel;
import com.torrovel.languagetranslate.new_ui.presentation.bookmarks.viewmodels.BookmarkTextViewModel;
import com.torrovel.languagetranslate.new_ui.presentation.history.viewmodels.ConversationHistoryViewModel;
import com.torrovel.languagetranslate.new_ui.presentation.history.viewmodels.TextHistoryViewModel;
import com.torrovel.languagetranslate.speakandtranslate.R;

import viewmodelproducers.ActivityExtrasProducer;
import commonlambdas.DismissClickAction;
import factories.ExtrasProducer;
import viewmodelproducers.FactoryProducer;
import commonlambdas.SpeakerClickAction;
import viewmodelproducers.StoreProducer;

import common.AppConstants;

import databinding.ConversationDialogBinding;
import databinding.NewHistoryBinding;
import databinding.SortDialogBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import a2.ButtonClickAction;

import historyactions.ConversationActions;
import historyactions.TextActions;

import app.history.adapter.HistoryAdapter;

import models.BookmarkData;
import models.ConversationItem;
import historydata.HistoryItem;
import models.LanguageItem;

import historyui.BaseHistoryFragment;
import historyui.CollectConversationsBlock;
import historyui.DownloadClickAction;
import historyui.FragmentClickAction;
import historyui.LoadConversationsAlternate;
import historyui.LoadConversationsAlternateDescending;
import historyui.LoadConversationsDefault;
import historyui.LoadConversationsDescending;
import historyui.LoadTextsAlternate;
import historyui.LoadTextsAlternateDescending;
import historyui.LoadTextsDefault;
import historyui.LoadTextsDescending;
import app.bookmarks.ObserveBookmarks;
import historyui.TabClickAction;
import bookmarksupport.ToolbarClickAction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import lanvaro.LanvaRoViewModel;

import app.navigation.NavigationHelper;

import ownerhelpers.OwnerInitializer;

import saveactions.SaveClickAction;

import app.ui.actions.SearchQueryListener;

import windowstyle.WindowStyler;

/**
 * Implements both action interfaces so the same instance can be handed to either HistoryAdapter
 * constructor; the explicit casts at those calls pick which role the fragment plays for that
 * adapter.
 */
public final class NewHistoryFragment extends BaseHistoryFragment implements TextActions, ConversationActions {
    /**
     * Assigned only in onCreateView, after every required child view is found, so any method
     * reading it must run after onCreateView has returned normally.
     */
    public NewHistoryBinding binding;
    public ArrayList textItems = new ArrayList();
    public ArrayList conversationItems = new ArrayList();
    public final ArrayList unusedTextList = new ArrayList();
    public final ArrayList unusedConversationList = new ArrayList();
    public final ArrayList unusedBookmarkList = new ArrayList();
    /**
     * Emptied on every pause, so nothing held here outlives an onPause.
     */
    public final ArrayList pausedItems = new ArrayList();
    /**
     * Both adapters start null, and each onViewCreated call creates at most one of them depending
     * on the fragment type, so the selection and bookmark methods must null-check before using an
     * adapter.
     */
    public HistoryAdapter textAdapter;
    public HistoryAdapter conversationAdapter;
    public boolean isSelecting;
    /**
     * Static, so these selections are shared by every instance and survive view recreation; they
     * are cleared only in onDestroy.
     */
    public static final ArrayList selectedTexts = new ArrayList();
    public static final ArrayList selectedConversations = new ArrayList();
    /**
     * Each view model below is created on its first getValue, not in the constructor, and the four
     * fragment-scoped ones each resolve their owner through their own lazy.
     */
    public final Lazy texthistoryViewModel;
    public final Lazy conversationHistoryViewModel;
    public final Lazy bookmarkConversationViewModel;
    public final Lazy bookmarkTextViewModel;
    /**
     * Resolved with activity-level extras, so openConversationTitle can leave data here for the
     * next screen to read.
     */
    public final Lazy titleViewModel;

    /**
     * Only builds lazy handles. No view model exists until a handle's getValue is first called,
     * which is why reading one before the fragment is attached is not done here.
     */
    public NewHistoryFragment() {
        q1_2 ownerProducer1 = new q1_2(this, 24);
        // LazyThreadSafetyMode.NONE does no locking, so this owner lazy must not be first read
        // from two threads at the same time.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerInitializer(ownerProducer1, 11));
        this.texthistoryViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TextHistoryViewModel.class), new StoreProducer(lazy, 10), new ExtrasProducer(lazy, 10), new FactoryProducer(this, lazy, 11));
        q1_2 ownerProducer2 = new q1_2(this, 25);
        Lazy lazy2 = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerInitializer(ownerProducer2, 12));
        this.conversationHistoryViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ConversationHistoryViewModel.class), new StoreProducer(lazy2, 11), new ExtrasProducer(lazy2, 11), new FactoryProducer(this, lazy2, 8));
        q1_2 ownerProducer4 = new q1_2(this, 22);
        Lazy lazy4 = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerInitializer(ownerProducer4, 9));
        this.bookmarkConversationViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BookmarkConversationViewModel.class), new StoreProducer(lazy4, 8), new ExtrasProducer(lazy4, 8), new FactoryProducer(this, lazy4, 9));
        q1_2 ownerProducer5 = new q1_2(this, 23);
        Lazy lazy5 = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerInitializer(ownerProducer5, 10));
        this.bookmarkTextViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BookmarkTextViewModel.class), new StoreProducer(lazy5, 9), new ExtrasProducer(lazy5, 9), new FactoryProducer(this, lazy5, 10));
        // Shared with the activity
        this.titleViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LanvaRoViewModel.class), new q1_2(this, 20), new ActivityExtrasProducer(this, 5), new q1_2(this, 21));
    }

    // Labels the two sort options for the given sort type
    public static void setSortLabels(FragmentActivity activity, SortDialogBinding sortBinding, int sortType) {
        // Sort type 0 gives the alphabetical labels and 1 gives ascending and descending; for
        // example, sortType 1 sets the first option to the ascending text. Any other value leaves
        // both labels as they were.
        if (sortType != 0) {
            if (sortType == 1) {
                sortBinding.firstOption.setText(activity.getResources().getText(R.string.ascending));
                CharSequence text = activity.getResources().getText(R.string.descending);
                sortBinding.secondOption.setText(text);
            }
        } else {
            sortBinding.firstOption.setText(activity.getResources().getText(R.string.a_to_z));
            CharSequence text = activity.getResources().getText(R.string.z_to_a);
            sortBinding.secondOption.setText(text);
        }
    }

    /**
     * Reads the tab and then the sort from preferences on every call, so it follows the latest
     * saved choice. Tab 0 with sort 0 runs LoadTextsDefault, tab 0 with sort 1 runs
     * LoadTextsDescending, tab 1 with sort 0 runs LoadTextsAlternate, and tab 1 with sort 1 runs
     * LoadTextsAlternateDescending; any other tab or sort value launches nothing. The work runs on
     * the IO dispatcher in the lifecycle scope, so it is cancelled when the fragment's lifecycle
     * is destroyed.
     */
    public final void loadTextHistory() {
        int tab = translationPrefs().getTab();
        if (tab != 0) {
            if (tab == 1) {
                int sort = translationPrefs().getSort();
                if (sort != 0) {
                    if (sort == 1) {
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadTextsAlternateDescending(this, null));
                    }
                } else {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadTextsAlternate(this, null));
                }
            }
        } else {
            int sort = translationPrefs().getSort();
            if (sort != 0) {
                if (sort == 1) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadTextsDescending(this, null));
                }
            } else {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadTextsDefault(this, null));
            }
        }
    }

    /**
     * Uses the same tab and sort mapping as loadTextHistory with the conversation loaders. For
     * example, tab 1 with sort 1 launches LoadConversationsAlternateDescending, and values other
     * than 0 or 1 start no load.
     */
    public final void loadConversationHistory() {
        int tab = translationPrefs().getTab();
        if (tab != 0) {
            if (tab == 1) {
                int sort = translationPrefs().getSort();
                if (sort != 0) {
                    if (sort == 1) {
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadConversationsAlternateDescending(this, null));
                    }
                } else {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadConversationsAlternate(this, null));
                }
            }
        } else {
            int sort = translationPrefs().getSort();
            if (sort != 0) {
                if (sort == 1) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadConversationsDescending(this, null));
                }
            } else {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadConversationsDefault(this, null));
            }
        }
    }

    /**
     * Replaces whatever adapter recentRv held, because the text and conversation lists share that
     * one RecyclerView. Needs the binding, so it must run after onCreateView.
     */
    public final void setupTextList() {
        FragmentActivity activity = this.requireActivity();
        this.textAdapter = new HistoryAdapter(activity, this, (TextActions) this);
        ((RecyclerView) this.binding.recentRv).setAdapter(this.textAdapter);
        // Bookmark observation starts only after the text adapter is attached.
        this.observeBookmarks();
    }

    public final void observeBookmarks() {
        // Launched on the main dispatcher, unlike the history loads, which run on IO.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, new ObserveBookmarks(this, null));
    }

    @Override
    public final void updateTextSelectionBar(HistoryItem item) {
        // The item argument is not read; the bar is rebuilt only from the size of the static
        // selection list.
        ArrayList list = selectedTexts;
        if (list.size() > 0) {
            String count = list.size() + " Selected";
            this.binding.tvSelectedCount.setText(count);
            this.binding.selectedToolBar.setVisibility(0);
            // Visibility 4 makes the header invisible but keeps its layout space while the
            // selection bar shows; 8 removes the bar entirely once nothing is selected.
            this.binding.clHeader.setVisibility(4);
            HistoryAdapter adapter = this.textAdapter;
            ((ImageView) this.binding.btnSelectAll).setSelected(adapter != null && list.size() == adapter.getListSize());
        } else {
            this.binding.selectedToolBar.setVisibility(8);
            this.binding.clHeader.setVisibility(0);
        }
    }

    @Override
    public final void addTextSelection(HistoryItem item) {
        ArrayList list = selectedTexts;
        // Appends without checking for duplicates, so adding the same item twice counts it twice;
        // for example, two adds give "2 Selected". Unlike updateTextSelectionBar, this does not
        // update the select-all state.
        list.add(item);
        String count = list.size() + " Selected";
        this.binding.tvSelectedCount.setText(count);
        this.binding.selectedToolBar.setVisibility(0);
        this.binding.clHeader.setVisibility(4);
        // Refreshes only the text adapter. When it is null, no list is redrawn.
        if (this.textAdapter != null) {
            this.textAdapter.notifyDataSetChanged();
        }
    }

    public final void setupConversationList() {
        FragmentActivity activity = this.requireActivity();
        // The cast picks the constructor form that takes this fragment as the conversation-action
        // handler.
        this.conversationAdapter = new HistoryAdapter(activity, (ConversationActions) this, this);
        ((RecyclerView) this.binding.recentRv).setAdapter(this.conversationAdapter);
        // Collects conversations on the main dispatcher after the adapter is attached, so the
        // collected data has an adapter to go to.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, new CollectConversationsBlock(this, null));
    }

    @Override
    public final void updateConversationSelectionBar(ConversationItem item) {
        ArrayList list = selectedConversations;
        // Mirrors updateTextSelectionBar but counts selectedConversations and compares against the
        // conversation adapter's size.
        if (list.size() > 0) {
            String count = list.size() + " Selected";
            this.binding.tvSelectedCount.setText(count);
            this.binding.selectedToolBar.setVisibility(0);
            this.binding.clHeader.setVisibility(4);
            HistoryAdapter adapter = this.conversationAdapter;
            ((ImageView) this.binding.btnSelectAll).setSelected(adapter != null && list.size() == adapter.getListSize());
        } else {
            this.binding.selectedToolBar.setVisibility(8);
            this.binding.clHeader.setVisibility(0);
        }
    }

    @Override
    public final void addConversationSelection(ConversationItem item) {
        ArrayList list = selectedConversations;
        // Like addTextSelection, this does not check for duplicates and leaves the select-all
        // state unchanged.
        list.add(item);
        String count = list.size() + " Selected";
        this.binding.tvSelectedCount.setText(count);
        this.binding.selectedToolBar.setVisibility(0);
        this.binding.clHeader.setVisibility(4);
        // Refreshes the conversation adapter if it exists. Nothing happens when it is null.
        if (this.conversationAdapter != null) {
            this.conversationAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void openConversationTitle(String title, List list) {
        // The title travels in the navigation bundle under "conversation_title", while the items
        // travel through the activity-scoped view model.
        Bundle bundle = new Bundle();
        bundle.putString("conversation_title", title);
        ((LanvaRoViewModel) titleViewModel.getValue()).selectedList.clear();
        ((LanvaRoViewModel) titleViewModel.getValue()).selectedList.addAll((Collection) list);
        NavController navController = NavigationHelper.findNavController(this);
        // With no NavController the shared list has already been replaced, but no navigation
        // happens.
        if (navController != null) {
            navController.navigate(R.id.action_newHistoryFragment_to_titleConversationHistoryFragment, bundle, (NavOptions) null);
        }
    }

    @Override
    public final void toggleBookmark(HistoryItem item) {
        // Flips the flag on the item's own data object so the redraw below shows the new state,
        // and saves a fresh BookmarkData with the flipped value through the conversation bookmark
        // view model.
        BookmarkData data = item.data;
        BookmarkConversationViewModel viewModel = (BookmarkConversationViewModel) this.bookmarkConversationViewModel.getValue();
        // A null bookmarked value fails this check and is treated as not bookmarked, so it becomes
        // TRUE.
        if (Boolean.TRUE.equals(data.bookmarked)) {
            data.bookmarked = Boolean.FALSE;
            viewModel.saveConversation(new BookmarkData(data.id, data.text, data.timestamp, Boolean.FALSE, 16));
        } else {
            data.bookmarked = Boolean.TRUE;
            viewModel.saveConversation(new BookmarkData(data.id, data.text, data.timestamp, Boolean.TRUE, 16));
        }

        // Only the text list is refreshed here. A null adapter means that list was never set up,
        // and the refresh is skipped.
        if (this.textAdapter != null) {
            this.textAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void showConversationDialog(ConversationItem item) {
        FragmentActivity activity = this.getActivity();
        // Nothing is shown unless the host is a MainActivity, which is also passed to the speaker
        // action below.
        if (activity != null && activity instanceof MainActivity) {
            MainActivity context = (MainActivity) activity;
            ConversationDialogBinding dialogBinding = ConversationDialogBinding.inflate(this.getLayoutInflater());
            Dialog dialog = new Dialog(context);
            dialog.setContentView(dialogBinding.root);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            if (window != null) {
                WindowStyler.styleWindow(0, window);
            }

            Window layoutWindow = dialog.getWindow();
            if (layoutWindow != null) {
                // Layout -1 means MATCH_PARENT width and -2 means WRAP_CONTENT height, so the
                // dialog spans the window width and fits its content vertically.
                layoutWindow.setLayout(-1, -2);
            }

            dialog.show();
            TextView translatedText = dialogBinding.translatedText;
            // Scrolling movement lets long original or translated text scroll inside its
            // fixed-size TextView.
            translatedText.setMovementMethod(new ScrollingMovementMethod());
            TextView originalText = dialogBinding.originalText;
            originalText.setMovementMethod(new ScrollingMovementMethod());
            ArrayList languages = AppConstants.languages;
            // The language names and flags come from the current preference indexes, not from the
            // item, and each index must be within AppConstants.languages or get throws.
            String sourceName = ((LanguageItem) languages.get(this.translationPrefs().getSourceIndex())).name;
            dialogBinding.sourceLanguage.setText(sourceName);
            String targetName = ((LanguageItem) languages.get(this.translationPrefs().getTargetIndex())).name;
            dialogBinding.targetLanguage.setText(targetName);
            ((CircleImageView) dialogBinding.sourceFlag).setImageResource(((LanguageItem) languages.get(this.translationPrefs().getSourceIndex())).flagRes);
            ((CircleImageView) dialogBinding.targetFlag).setImageResource(((LanguageItem) languages.get(this.translationPrefs().getTargetIndex())).flagRes);
            originalText.setText(item.sourceText);
            translatedText.setText(item.translatedText);
            boolean bookmarked = item.bookmarked;
            ImageView btnSave = (ImageView) dialogBinding.btnSave;
            // The save icon's starting state follows the item's bookmarked flag.
            if (!bookmarked) {
                btnSave.setImageResource(R.drawable.new_ui_dialog_save_icon);
            } else {
                btnSave.setImageResource(R.drawable.new_ui_dialog_bookmarked_icon);
            }

            ImageView btnSpeaker = (ImageView) dialogBinding.btnSpeaker;
            ClickTracker.setTrackedClickListener(btnSpeaker, null, null, 0L, new SpeakerClickAction(dialogBinding, this, item, context, 3), 7);
            ImageView btnCopy = dialogBinding.btnCopy;
            ClickTracker.setTrackedClickListener(btnCopy, null, null, 0L, new ButtonClickAction(13, dialogBinding, this), 7);
            ClickTracker.setTrackedClickListener(btnSave, null, null, 0L, new SaveClickAction(item, dialogBinding, this, 4), 7);
            ImageView btnDownload = dialogBinding.btnDownload;
            // Download uses a single shared action instance that receives no dialog or item.
            ClickTracker.setTrackedClickListener(btnDownload, null, null, 0L, DownloadClickAction.INSTANCE, 7);
            AppCompatButton btnClose = (AppCompatButton) dialogBinding.btnClose;
            ClickTracker.setTrackedClickListener(btnClose, null, null, 0L, new DismissClickAction(dialog, 3), 7);
            // Set after show; the listener receives this fragment.
            dialog.setOnDismissListener(new g_2(this, 4));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers the screen under one name here and logs it under a different name at the end
        // of this method.
        this.setScreenName("book_marks");
        String fragmentType;
        Bundle arguments = this.getArguments();
        // With no arguments the type stays null, which matches neither branch below.
        if (arguments != null) {
            fragmentType = arguments.getString("fragment_type");
        } else {
            fragmentType = null;
        }

        FragmentActivity activity = this.getActivity();
        // The list setup and the click wiring below each run only when the host is a MainActivity.
        if (activity != null && activity instanceof MainActivity) {
            NewHistoryBinding binding = this.binding;
            View tvAllHistory = binding.tvAllHistory;
            View tvConversation = binding.tvConversation;
            // Conversation mode starts the load and then attaches the adapter, highlights the
            // conversation tab in light blue with white text, and greys out the all-history tab.
            if ("conversation".equals(fragmentType)) {
                this.loadConversationHistory();
                this.setupConversationList();
                AppCompatButton conversationButton = (AppCompatButton) tvConversation;
                conversationButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.light_blue)));
                conversationButton.setTextColor(ContextCompat.getColor(activity, R.color.white));
                AppCompatButton allHistoryButton = (AppCompatButton) tvAllHistory;
                allHistoryButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.new_edit_bg_clr)));
                allHistoryButton.setTextColor(ContextCompat.getColor(activity, R.color.new_text_clr));
            } else if ("text".equals(fragmentType)) {
                this.loadTextHistory();
                this.setupTextList();
                AppCompatButton conversationButton = (AppCompatButton) tvConversation;
                conversationButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.new_edit_bg_clr)));
                conversationButton.setTextColor(ContextCompat.getColor(activity, R.color.new_text_clr));
                AppCompatButton allHistoryButton = (AppCompatButton) tvAllHistory;
                allHistoryButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.light_blue)));
                allHistoryButton.setTextColor(ContextCompat.getColor(activity, R.color.white));
            }
        }

        FragmentActivity hostActivity = this.getActivity();
        if (hostActivity != null && hostActivity instanceof MainActivity) {
            NewHistoryBinding binding = this.binding;
            // The system back press gets its own ToolbarClickAction, separate from the one on the
            // back button.
            this.setBackPressedCallback(new ToolbarClickAction(this, binding, 0));
            ImageView btnBack = binding.btnBack;
            ClickTracker.setTrackedClickListener(btnBack, null, null, 0L, new ToolbarClickAction(this, binding, 1), 7);
            AppCompatButton tvAllHistory = (AppCompatButton) binding.tvAllHistory;
            ClickTracker.setTrackedClickListener(tvAllHistory, null, null, 0L, new TabClickAction(this, binding, hostActivity, 0), 7);
            AppCompatButton tvConversation = (AppCompatButton) binding.tvConversation;
            ClickTracker.setTrackedClickListener(tvConversation, null, null, 0L, new TabClickAction(this, binding, hostActivity, 1), 7);
            ImageView btnSearch = (ImageView) binding.btnSearch;
            ClickTracker.setTrackedClickListener(btnSearch, null, null, 0L, new TabClickAction(this, binding, hostActivity, 2), 7);
            ((SearchView) binding.searchView).setOnQueryTextListener(new SearchQueryListener(binding, this, 3));
            ImageView btnCross = binding.btnCross;
            ClickTracker.setTrackedClickListener(btnCross, null, null, 0L, new ToolbarClickAction(this, binding, 2), 7);
            ImageView btnSelectAll = (ImageView) binding.btnSelectAll;
            ClickTracker.setTrackedClickListener(btnSelectAll, null, null, 0L, new ToolbarClickAction(this, binding, 3), 7);
            ImageView btnDelete = binding.btnDelete;
            // Delete is the only button here that passes the activity and an event name to the
            // click tracker.
            ClickTracker.setTrackedClickListener(btnDelete, hostActivity, "history_delete_clicked", 0L, new FragmentClickAction(this, hostActivity, 1), 4);
            ImageView btnSorting = (ImageView) binding.btnSorting;
            ClickTracker.setTrackedClickListener(btnSorting, null, null, 0L, new FragmentClickAction(this, hostActivity, 0), 7);
        }

        this.logScreen("new_history");
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        // The isEmpty check only skips a clear that would do nothing; either way the list is empty
        // after pausing.
        if (!this.pausedItems.isEmpty()) {
            this.pausedItems.clear();
        }

        super.onPause();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Stops speech once the views are gone, so audio from the dialog's speaker button does not
        // continue after the screen is torn down.
        if (this.getTtsEngine().isSpeaking()) {
            this.getTtsEngine().stop();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Because the selection lists are static, clearing them here keeps a later instance from
        // starting with old selections.
        selectedConversations.clear();
        selectedTexts.clear();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, as onCreateView requires; the fragment
        // manager attaches the returned root.
        View rootView = inflater.inflate(R.layout.fragment_new_history, container, false);
        // Every required child view must be present, otherwise the missing id is reported
        int id = R.id.btnBack;
        ImageView btnBack = (ImageView) ViewFinder.findChildViewById(id, rootView);
        if (btnBack != null) {
            id = R.id.btnCross;
            ImageView btnCross = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (btnCross != null) {
                id = R.id.btnDelete;
                ImageView btnDelete = (ImageView) ViewFinder.findChildViewById(id, rootView);
                if (btnDelete != null) {
                    id = R.id.btnSearch;
                    ImageView btnSearch = (ImageView) ViewFinder.findChildViewById(id, rootView);
                    if (btnSearch != null) {
                        id = R.id.btnSelectAll;
                        ImageView btnSelectAll = (ImageView) ViewFinder.findChildViewById(id, rootView);
                        if (btnSelectAll != null) {
                            id = R.id.btnSorting;
                            ImageView btnSorting = (ImageView) ViewFinder.findChildViewById(id, rootView);
                            if (btnSorting != null) {
                                id = R.id.cl_header;
                                ConstraintLayout clHeader = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
                                if (clHeader != null) {
                                    id = R.id.historySelectionLayout;
                                    ConstraintLayout historySelectionLayout = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
                                    if (historySelectionLayout != null) {
                                        id = R.id.ivStartTyping;
                                        // Checked only for presence; this view is not passed into
                                        // the binding.
                                        if ((ImageView) ViewFinder.findChildViewById(id, rootView) != null) {
                                            id = R.id.nativeAdContainer;
                                            NativeAdView nativeAdContainer = (NativeAdView) ViewFinder.findChildViewById(id, rootView);
                                            if (nativeAdContainer != null) {
                                                id = R.id.no_history_layout;
                                                ConstraintLayout noHistoryLayout = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
                                                if (noHistoryLayout != null) {
                                                    id = R.id.progress_bar;
                                                    ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(id, rootView);
                                                    if (progressBar != null) {
                                                        id = R.id.recent_rv;
                                                        RecyclerView recentRv = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
                                                        if (recentRv != null) {
                                                            id = R.id.searchView;
                                                            SearchView searchView = (SearchView) ViewFinder.findChildViewById(id, rootView);
                                                            if (searchView != null) {
                                                                id = R.id.selectedToolBar;
                                                                ConstraintLayout selectedToolBar = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
                                                                if (selectedToolBar != null) {
                                                                    id = R.id.tvAllHistory;
                                                                    AppCompatButton tvAllHistory = (AppCompatButton) ViewFinder.findChildViewById(id, rootView);
                                                                    if (tvAllHistory != null) {
                                                                        id = R.id.tv_appname;
                                                                        TextView tvAppname = (TextView) ViewFinder.findChildViewById(id, rootView);
                                                                        if (tvAppname != null) {
                                                                            id = R.id.tvConversation;
                                                                            AppCompatButton tvConversation = (AppCompatButton) ViewFinder.findChildViewById(id, rootView);
                                                                            if (tvConversation != null) {
                                                                                id = R.id.tvOne;
                                                                                TextView tvOne = (TextView) ViewFinder.findChildViewById(id, rootView);
                                                                                if (tvOne != null) {
                                                                                    id = R.id.tvSelectedCount;
                                                                                    TextView tvSelectedCount = (TextView) ViewFinder.findChildViewById(id, rootView);
                                                                                    if (tvSelectedCount != null) {
                                                                                        id = R.id.tvTwo;
                                                                                        // tvTwo is also only required to exist and is not
                                                                                        // kept in the binding.
                                                                                        if ((TextView) ViewFinder.findChildViewById(id, rootView) != null) {
                                                                                            id = R.id.view;
                                                                                            View divider = ViewFinder.findChildViewById(id, rootView);
                                                                                            if (divider != null) {
                                                                                                id = R.id.viewGroups;
                                                                                                Group viewGroups = (Group) ViewFinder.findChildViewById(id, rootView);
                                                                                                if (viewGroups != null) {
                                                                                                    // Assumes the layout root is a ConstraintLayout; a
                                                                                                    // different root type makes this cast throw.
                                                                                                    ConstraintLayout root = (ConstraintLayout) rootView;
                                                                                                    // This is the only place the binding is assigned,
                                                                                                    // and reaching it means every required view was
                                                                                                    // found.
                                                                                                    this.binding = new NewHistoryBinding(root, btnBack, btnCross, btnDelete, btnSearch, btnSelectAll, btnSorting, clHeader, historySelectionLayout, nativeAdContainer, noHistoryLayout, progressBar, recentRv, searchView, selectedToolBar, tvAllHistory, tvAppname, tvConversation, tvOne, tvSelectedCount, divider, viewGroups);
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

        // Reached only after some lookup returned null, and id still holds that view's id for the
        // message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
