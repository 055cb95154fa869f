/*
 * Shows saved bookmarks in one RecyclerView, as either text translations or conversations, chosen
 * by the "fragment_type" argument. onCreateView builds the binding that every later method reads,
 * so it must run first. onViewCreated then wires the clicks, picks the list kind, launches a
 * coroutine loader chosen from the stored sort type and order, and requests a native ad for
 * non-premium users. Adapter callbacks fill the static selection lists, which swap the header for
 * a selection toolbar with a count. Tapping an entry opens a detail dialog for text, or hands a
 * conversation's items to a view model and navigates on.
 */
package com.torrovel.languagetranslate.new_ui.presentation.bookmarks.fragments;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentOwnerProvider;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import a2.ButtonClickAction;

import nativeads.NativeAdManager;

import ads.AdListener;

import app.history.adapter.HistoryAdapter;

import base.BaseFragment;
import app.common.BindingClickAction;
import bookmarksupport.ConversationBookmarkCollector;
import bookmarksupport.ConversationSortAscLoader;
import bookmarksupport.ConversationSortAzLoader;
import bookmarksupport.ConversationSortDescLoader;
import bookmarksupport.ConversationSortZaLoader;
import bookmarksupport.DefaultFactoryProducer;
import bookmarksupport.DialogActionHandler;
import bookmarksupport.DialogDismissClickHandler;
import bookmarksupport.DialogDownloadHandler;
import bookmarksupport.FeatureClickAction;
import bookmarksupport.HeaderClickAction;
import bookmarksupport.NativeAdCallback;
import bookmarksupport.TextBookmarkCollector;
import bookmarksupport.TextSortAscLoader;
import bookmarksupport.TextSortAzLoader;
import bookmarksupport.TextSortDescLoader;
import bookmarksupport.TextSortZaLoader;
import bookmarksupport.ToolbarClickAction;
import bookmarksupport.ViewModelFactoryDefault;
import bookmarksupport.ViewModelFactoryProducer;
import bookmarksupport.ViewModelStoreProducer;

import app.ui.helpers2.ClickTracker;

import com.applovin.impl.mediation.debugger.ui.listeners.DismissListener;
import com.torrovel.languagetranslate.activities.main.MainActivity;
import com.torrovel.languagetranslate.ads.admob.nativeAd.NativeAdView;
import com.torrovel.languagetranslate.common.app.MyApplication;
import com.torrovel.languagetranslate.new_ui.presentation.bookmarks.viewmodels.BookmarkConversationViewModel;
import com.torrovel.languagetranslate.new_ui.presentation.bookmarks.viewmodels.BookmarkTextViewModel;
import com.torrovel.languagetranslate.speakandtranslate.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.libraries.vision.visionkit.pipeline.BuildersKt;
import com.google.android.libraries.vision.visionkit.pipeline.Intrinsics;

import common.AppConstants;

import androidx.core.content.ContextCompat;

import kotlinx.coroutines.Dispatchers;

import databinding.ConversationDialogBinding;
import databinding.FragmentBookmarksBinding;
import databinding.SortDialogBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import dispatchers.CoroutineDispatchers;

import extensions.UiExtensions;

import helpers.AdHelper;
import app.ui.actions.SearchQueryListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import elvania.callbacks.LazyInitializer;

import lifecycle.LifecycleOwnerExtensions;

import listeners.ConversationBookmarkListener;
import listeners.TextBookmarkListener;

import models.BookmarkData;
import historydata.HistoryItem;
import models.LanguageItem;
import xi.TranslationPrefs;

import lanvaro.LanvaRoViewModel;

import nativeads.AdStyle;
import ads4.NativeAdConfig;
import ads4.NativeAdLoader;

import androidx.navigation.NavController;

import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.scheduling.DefaultScheduler;

import viewbinding.ViewBindings;

import viewmodel.FragmentViewModelLazy;

import display.WindowHelper;

/**
 * The fragment is the listener for both bookmark kinds and for ad callbacks. setupTextAdapter and
 * setupConversationAdapter hand "this" to HistoryAdapter under the matching listener type.
 * onViewCreated stores it on the NativeAdManager instance.
 */
public final class BookmarksFragment extends BaseFragment implements TextBookmarkListener, ConversationBookmarkListener, AdListener {
    /**
     * Static, so the selection belongs to the class, not to one fragment. It outlives view and
     * fragment recreation and is shared by every instance. onTextSelected appends to it, and its
     * size drives the "N Selected" label and the select-all state.
     */
    public static final ArrayList<TranslationPrefs> selectedTexts = new ArrayList<>();
    /**
     * Conversation counterpart of selectedTexts, with the same static lifetime.
     * onConversationSelected appends to it, and onConversationDeselected reads its size to choose
     * between the selection toolbar and the header.
     */
    public static final ArrayList<HistoryItem> selectedConversations = new ArrayList<>();
    /**
     * Assigned only in onCreateView, after every required view is found. Every other method reads
     * it and checks it for null before use, so they all depend on onCreateView having run first.
     */
    public FragmentBookmarksBinding binding;
    /**
     * Set by setupTextAdapter and stays null on a conversation screen. onTextSelected and
     * onTextUnselected test it before use; a null adapter means no refresh and a select-all state
     * of false.
     */
    public HistoryAdapter textAdapter;
    public HistoryAdapter conversationAdapter;
    /**
     * Final, so code holding this fragment can clear and refill this list but cannot replace the
     * list object itself.
     */
    public final ArrayList<TranslationPrefs> textList = new ArrayList<>();
    public final ArrayList<HistoryItem> conversationList = new ArrayList<>();

    /**
     * Unlike filteredConversations this field is not final. The list object may be replaced, and a
     * reference taken earlier would then still point at the old list.
     */
    public ArrayList<TranslationPrefs> filteredTexts = new ArrayList<>();

    public final ArrayList<HistoryItem> filteredConversations = new ArrayList<>();

    public final ArrayList<TranslationPrefs> searchTexts = new ArrayList<>();

    /**
     * Not final either, so the same replacement rule as filteredTexts applies to this conversation
     * search list.
     */
    public ArrayList<HistoryItem> searchConversations = new ArrayList<>();
    // ViewModels
    public final ViewModelLazy textViewModel$delegate;
    public final ViewModelLazy conversationViewModel$delegate;
    public final ViewModelLazy historyViewModel$delegate;
    public boolean hasSelection;
    /**
     * Only builds the three lazy view-model holders. No view model exists until its getValue is
     * first called, which happens in getTextViewModel, getConversationViewModel and
     * onOpenConversation.
     */
    public BookmarksFragment() {
        // Text ViewModel setup
        FragmentOwnerProvider textParams = new FragmentOwnerProvider(this, 4);
        // LazyThreadSafetyMode.NONE makes the owner lazies use no locking. Their first read must
        // therefore not race between threads.
        LazyThreadSafetyMode none = LazyThreadSafetyMode.NONE;
        // One owner lazy is passed to the store producer, the factory producer and the default
        // producer below. All three resolve against the same owner object, and it is computed at
        // most once.
        Lazy textOwner$delegate = LazyKt.lazy(none, new LazyInitializer(textParams, 1));
        // The returned ViewModelLazy asks these producers for a store and a factory on its first
        // getValue and caches the BookmarkTextViewModel it gets. Later calls return that cached
        // instance.
        this.textViewModel$delegate = FragmentViewModelLazy.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(BookmarkTextViewModel.class),
                new ViewModelStoreProducer(textOwner$delegate, 0),
                new ViewModelFactoryProducer(textOwner$delegate, 0),
                new ViewModelFactoryDefault(this, textOwner$delegate, 1)
        );

        // Conversation ViewModel setup
        FragmentOwnerProvider conversationParams = new FragmentOwnerProvider(this, 5);
        // The conversation view model gets its own owner lazy, so its lookup is independent of the
        // text one even though both are built the same way.
        Lazy conversationOwner$delegate = LazyKt.lazy(none, new LazyInitializer(conversationParams, 2));
        this.conversationViewModel$delegate = FragmentViewModelLazy.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(BookmarkConversationViewModel.class),
                new ViewModelStoreProducer(conversationOwner$delegate, 1),
                new ViewModelFactoryProducer(conversationOwner$delegate, 1),
                new ViewModelFactoryDefault(this, conversationOwner$delegate, 0)
        );
        // This ViewModel uses producers that take the fragment directly instead of a shared lazy
        // owner. It lets onOpenConversation hand the chosen conversation's items to the next
        // screen through LanvaRoViewModel.conversationItems.
        this.historyViewModel$delegate = FragmentViewModelLazy.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(LanvaRoViewModel.class),
                new FragmentOwnerProvider(this, 2),
                new DefaultFactoryProducer(this, 0),
                new FragmentOwnerProvider(this, 3)
        );
    }

    /**
     * Static accessor that takes the fragment explicitly. The first call for a given fragment
     * creates its view model through the constructor's lazy; later calls return the same instance.
     */
    public static final BookmarkTextViewModel getTextViewModel(final BookmarksFragment $this) {
        return (BookmarkTextViewModel) $this.textViewModel$delegate.getValue();
    }

    // Sort option labels depend on the sort type
    public static void setSortOptionLabels(FragmentActivity activity, SortDialogBinding sortBinding, int sortType) {
        // Only sort types 0 and 1 set labels; any other value leaves both option texts unchanged.
        // Type 1 writes the ascending and descending strings, and type 0 goes to the else branch
        // below.
        if (sortType != 0) {
            if (sortType == 1) {
                sortBinding.tvFirstOption.setText(activity.getResources().getText(R.string.ascending));
                CharSequence text = activity.getResources().getText(R.string.descending);
                sortBinding.tvSecondOption.setText(text);
            }
        } else {
            // Type 0 is the alphabetical pair. This matches observeTextBookmarks and
            // observeConversationBookmarks, where type 0 launches the A–Z or Z–A loader.
            sortBinding.tvFirstOption.setText(activity.getResources().getText(R.string.a_to_z));
            CharSequence text = activity.getResources().getText(R.string.z_to_a);
            sortBinding.tvSecondOption.setText(text);
        }
    }

    /**
     * Builds the binding by hand. Each required child is looked up by id in turn, and the first
     * lookup that returns null stops the chain.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // attachToRoot is false because the fragment machinery adds the returned root to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_bookmarks, container, false);

        // id is reassigned before every lookup. When the chain stops, it still holds the id of the
        // view that was not found, and the code after the nested block uses it for the error
        // message.
        int id = R.id.btnBack;
        ImageView btnBack = (ImageView) ViewBindings.findChildViewById(id, rootView);
        // Each null check guards the next lookup. For example, if btnDelete is absent, btnBack and
        // btnCross are found, id holds R.id.btnDelete, and control falls straight through to the
        // exception naming btnDelete.
        if (btnBack != null) {
            id = R.id.btnCross;
            ImageView btnCross = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (btnCross != null) {
                id = R.id.btnDelete;
                ImageView btnDelete = (ImageView) ViewBindings.findChildViewById(id, rootView);
                if (btnDelete != null) {
                    id = R.id.btnSearch;
                    ImageView btnSearch = (ImageView) ViewBindings.findChildViewById(id, rootView);
                    if (btnSearch != null) {
                        id = R.id.btnSelectAll;
                        ImageView btnSelectAll = (ImageView) ViewBindings.findChildViewById(id, rootView);
                        if (btnSelectAll != null) {
                            id = R.id.btnSorting;
                            ImageView btnSorting = (ImageView) ViewBindings.findChildViewById(id, rootView);
                            if (btnSorting != null) {
                                id = R.id.cl_header;
                                ConstraintLayout clHeader = (ConstraintLayout) ViewBindings.findChildViewById(id, rootView);
                                if (clHeader != null) {
                                    id = R.id.dictionaryLayout;
                                    ConstraintLayout dictionaryLayout = (ConstraintLayout) ViewBindings.findChildViewById(id, rootView);
                                    if (dictionaryLayout != null) {
                                        id = R.id.historySelectionLayout;
                                        ConstraintLayout historySelectionLayout = (ConstraintLayout) ViewBindings.findChildViewById(id, rootView);
                                        if (historySelectionLayout != null) {
                                            id = R.id.ivDictionary;
                                            ImageView ivDictionary = (ImageView) ViewBindings.findChildViewById(id, rootView);
                                            if (ivDictionary != null) {
                                                id = R.id.ivForward;
                                                ImageView ivForward = (ImageView) ViewBindings.findChildViewById(id, rootView);
                                                if (ivForward != null) {
                                                    id = R.id.ivForwardLanvaRo;
                                                    ImageView ivForwardLanvaRo = (ImageView) ViewBindings.findChildViewById(id, rootView);
                                                    if (ivForwardLanvaRo != null) {
                                                        id = R.id.ivForwardPhrase;
                                                        ImageView ivForwardPhrase = (ImageView) ViewBindings.findChildViewById(id, rootView);
                                                        if (ivForwardPhrase != null) {
                                                            id = R.id.ivLanvaRo;
                                                            ImageView ivLanvaRo = (ImageView) ViewBindings.findChildViewById(id, rootView);
                                                            if (ivLanvaRo != null) {
                                                                id = R.id.ivPhrase;
                                                                ImageView ivPhrase = (ImageView) ViewBindings.findChildViewById(id, rootView);
                                                                if (ivPhrase != null) {
                                                                    id = R.id.ivStartTyping;
                                                                    ImageView ivStartTyping = (ImageView) ViewBindings.findChildViewById(id, rootView);
                                                                    if (ivStartTyping != null) {
                                                                        id = R.id.multiLayout;
                                                                        ConstraintLayout multiLayout = (ConstraintLayout) ViewBindings.findChildViewById(id, rootView);
                                                                        if (multiLayout != null) {
                                                                            id = R.id.nativeAdContainer;
                                                                            NativeAdView nativeAdContainer = (NativeAdView) ViewBindings.findChildViewById(id, rootView);
                                                                            if (nativeAdContainer != null) {
                                                                                id = R.id.phraseLayout;
                                                                                ConstraintLayout phraseLayout = (ConstraintLayout) ViewBindings.findChildViewById(id, rootView);
                                                                                if (phraseLayout != null) {
                                                                                    id = R.id.placeHolder;
                                                                                    ConstraintLayout placeHolder = (ConstraintLayout) ViewBindings.findChildViewById(id, rootView);
                                                                                    if (placeHolder != null) {
                                                                                        id = R.id.progress_bar;
                                                                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(id, rootView);
                                                                                        if (progressBar != null) {
                                                                                            id = R.id.rvBookmarks;
                                                                                            RecyclerView rvBookmarks = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
                                                                                            if (rvBookmarks != null) {
                                                                                                id = R.id.scrollView;
                                                                                                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(id, rootView);
                                                                                                if (scrollView != null) {
                                                                                                    id = R.id.searchView;
                                                                                                    SearchView searchView = (SearchView) ViewBindings.findChildViewById(id, rootView);
                                                                                                    if (searchView != null) {
                                                                                                        id = R.id.selectedToolBar;
                                                                                                        ConstraintLayout selectedToolBar = (ConstraintLayout) ViewBindings.findChildViewById(id, rootView);
                                                                                                        if (selectedToolBar != null) {
                                                                                                            id = R.id.tvAllHistory;
                                                                                                            AppCompatButton tvAllHistory = (AppCompatButton) ViewBindings.findChildViewById(id, rootView);
                                                                                                            if (tvAllHistory != null) {
                                                                                                                id = R.id.tv_appname;
                                                                                                                TextView tvAppName = (TextView) ViewBindings.findChildViewById(id, rootView);
                                                                                                                if (tvAppName != null) {
                                                                                                                    id = R.id.tvConversation;
                                                                                                                    AppCompatButton tvConversation = (AppCompatButton) ViewBindings.findChildViewById(id, rootView);
                                                                                                                    if (tvConversation != null) {
                                                                                                                        id = R.id.tvDictionary;
                                                                                                                        TextView tvDictionary = (TextView) ViewBindings.findChildViewById(id, rootView);
                                                                                                                        if (tvDictionary != null) {
                                                                                                                            id = R.id.tvExploreFeatures;
                                                                                                                            TextView tvExploreFeatures = (TextView) ViewBindings.findChildViewById(id, rootView);
                                                                                                                            if (tvExploreFeatures != null) {
                                                                                                                                id = R.id.tvLanvaRo;
                                                                                                                                TextView tvLanvaRo = (TextView) ViewBindings.findChildViewById(id, rootView);
                                                                                                                                if (tvLanvaRo != null) {
                                                                                                                                    id = R.id.tvOne;
                                                                                                                                    TextView tvOne = (TextView) ViewBindings.findChildViewById(id, rootView);
                                                                                                                                    if (tvOne != null) {
                                                                                                                                        id = R.id.tvPhrase;
                                                                                                                                        TextView tvPhrase = (TextView) ViewBindings.findChildViewById(id, rootView);
                                                                                                                                        if (tvPhrase != null) {
                                                                                                                                            id = R.id.tvSelectedCount;
                                                                                                                                            TextView tvSelectedCount = (TextView) ViewBindings.findChildViewById(id, rootView);
                                                                                                                                            if (tvSelectedCount != null) {
                                                                                                                                                id = R.id.tvTwo;
                                                                                                                                                TextView tvTwo = (TextView) ViewBindings.findChildViewById(id, rootView);
                                                                                                                                                if (tvTwo != null) {
                                                                                                                                                    id = R.id.view;
                                                                                                                                                    View divider = ViewBindings.findChildViewById(id, rootView);
                                                                                                                                                    if (divider != null) {
                                                                                                                                                        id = R.id.viewGroups;
                                                                                                                                                        Group viewGroups = (Group) ViewBindings.findChildViewById(id, rootView);
                                                                                                                                                        if (viewGroups != null) {
                                                                                                                                                            id = R.id.viewGroupsPlaceHolder;
                                                                                                                                                            Group viewGroupsPlaceHolder = (Group) ViewBindings.findChildViewById(id, rootView);
                                                                                                                                                            if (viewGroupsPlaceHolder != null) {
                                                                                                                                                                id = R.id.viewGroupsRv;
                                                                                                                                                                Group viewGroupsRv = (Group) ViewBindings.findChildViewById(id, rootView);
                                                                                                                                                                if (viewGroupsRv != null) {
                                                                                                                                                                    // All views successfully bound.
                                                                                                                                                                    binding = new FragmentBookmarksBinding(
                                                                                                                                                                            (ConstraintLayout) rootView,
                                                                                                                                                                            btnBack,
                                                                                                                                                                            btnCross,
                                                                                                                                                                            btnDelete,
                                                                                                                                                                            btnSearch,
                                                                                                                                                                            btnSelectAll,
                                                                                                                                                                            btnSorting,
                                                                                                                                                                            clHeader,
                                                                                                                                                                            dictionaryLayout,
                                                                                                                                                                            historySelectionLayout,
                                                                                                                                                                            ivDictionary,
                                                                                                                                                                            ivForward,
                                                                                                                                                                            ivForwardLanvaRo,
                                                                                                                                                                            ivForwardPhrase,
                                                                                                                                                                            ivLanvaRo,
                                                                                                                                                                            ivPhrase,
                                                                                                                                                                            ivStartTyping,
                                                                                                                                                                            multiLayout,
                                                                                                                                                                            nativeAdContainer,
                                                                                                                                                                            phraseLayout,
                                                                                                                                                                            placeHolder,
                                                                                                                                                                            progressBar,
                                                                                                                                                                            rvBookmarks,
                                                                                                                                                                            scrollView,
                                                                                                                                                                            searchView,
                                                                                                                                                                            selectedToolBar,
                                                                                                                                                                            tvAllHistory,
                                                                                                                                                                            tvAppName,
                                                                                                                                                                            tvConversation,
                                                                                                                                                                            tvDictionary,
                                                                                                                                                                            tvExploreFeatures,
                                                                                                                                                                            tvLanvaRo,
                                                                                                                                                                            tvOne,
                                                                                                                                                                            tvPhrase,
                                                                                                                                                                            tvSelectedCount,
                                                                                                                                                                            tvTwo,
                                                                                                                                                                            divider,
                                                                                                                                                                            viewGroups,
                                                                                                                                                                            viewGroupsPlaceHolder
                                                                                                                                                                    );
                                                                                                                                                                    // The inflated top-level view is returned as the
                                                                                                                                                                    // fragment's view; the binding was built around the
                                                                                                                                                                    // same object as its root.
                                                                                                                                                                    ConstraintLayout root = (ConstraintLayout) rootView;
                                                                                                                                                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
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

        // getResourceName turns the id left by the failed lookup into its full package:type/entry
        // name for the message.
        String missingViewName = rootView.getResources().getResourceName(id);

        // Reached only when some required view is missing. The binding is assigned only on
        // success, so binding keeps whatever value it held before this call.
        throw new NullPointerException("Missing required view with ID: ".concat(missingViewName));
    }


    /**
     * Stops any speech still playing when the view goes away, so audio started on this screen does
     * not keep playing after its view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // isSpeaking is checked first so that stop is called only when something is playing.
        if (getTtsEngine().isSpeaking()) {
            getTtsEngine().stop();
        }
    }

    /**
     * Setup runs in a fixed order. Click wiring and tab state need a MainActivity host. Arrow
     * handling needs only the binding, and the ad block needs any attached activity. The screen
     * view is logged last in every case.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        MyApplication application = MyApplication.instance;
        // Registers this fragment on the single NativeAdManager instance, so its AdListener
        // methods are the ones reachable through that manager. The field is overwritten, so the
        // most recently created bookmarks view is the registered one.
        NativeAdManager.getInstance().listener = this;
        FragmentActivity activityOrNull = getActivity();
        // All click wiring requires a MainActivity host. Under any other activity, or with none,
        // the buttons get no listeners.
        if (activityOrNull != null && (activityOrNull instanceof MainActivity)) {
            FragmentBookmarksBinding safeBinding = this.binding;
            Intrinsics.checkNotNull(safeBinding);
            // Back presses go through BaseFragment's setOnBackPressed with a BindingClickAction
            // holding this fragment and the binding. The same class, with a different trailing
            // int, also serves btnCross and btnSelectAll below.
            setOnBackPressed(new BindingClickAction(this, safeBinding, 2));

            ImageView btnBack = safeBinding.btnBack;
            Intrinsics.checkNotNullExpressionValue(btnBack, "btnBack");
            // Most views are registered with no activity, no event name and a zero interval. Only
            // btnSearch below passes the activity and an event name.
            ClickTracker.setOnSafeClickListener(btnBack, null, null, 0L, new HeaderClickAction(this, safeBinding, activityOrNull, 0), 7);

            ConstraintLayout dictionaryLayout = safeBinding.dictionaryLayout;
            Intrinsics.checkNotNullExpressionValue(dictionaryLayout, "dictionaryLayout");
            // The three feature rows share FeatureClickAction and are told apart only by the int
            // 0, 1 or 2 passed with this fragment.
            ClickTracker.setOnSafeClickListener(dictionaryLayout, null, null, 0L, new FeatureClickAction(this, 0), 7);

            ConstraintLayout multiLayout = safeBinding.multiLayout;
            Intrinsics.checkNotNullExpressionValue(multiLayout, "multiLayout");
            ClickTracker.setOnSafeClickListener(multiLayout, null, null, 0L, new FeatureClickAction(this, 1), 7);

            ConstraintLayout phraseLayout = (ConstraintLayout) safeBinding.phraseLayout;
            Intrinsics.checkNotNullExpressionValue(phraseLayout, "phraseLayout");
            ClickTracker.setOnSafeClickListener(phraseLayout, null, null, 0L, new FeatureClickAction(this, 2), 7);

            AppCompatButton tvAllHistory = (AppCompatButton) safeBinding.tvAllHistory;
            Intrinsics.checkNotNullExpressionValue(tvAllHistory, "tvAllHistory");
            // Both tab buttons use HeaderClickAction with the binding and the host, as btnBack
            // does, each with its own int.
            ClickTracker.setOnSafeClickListener(tvAllHistory, null, null, 0L, new HeaderClickAction(this, safeBinding, activityOrNull, 1), 7);

            AppCompatButton tvConversation = (AppCompatButton) safeBinding.tvConversation;
            Intrinsics.checkNotNullExpressionValue(tvConversation, "tvConversation");
            ClickTracker.setOnSafeClickListener(tvConversation, null, null, 0L, new HeaderClickAction(this, safeBinding, activityOrNull, 2), 7);

            ImageView btnSearch = safeBinding.btnSearch;
            Intrinsics.checkNotNullExpressionValue(btnSearch, "btnSearch");
            // Unlike the other buttons, the search tap passes the host activity and the event name
            // "bookmarks_search_clicked" to ClickTracker, with a different final int.
            ClickTracker.setOnSafeClickListener(btnSearch, activityOrNull, "bookmarks_search_clicked", 0L, new HeaderClickAction(this, safeBinding, activityOrNull, 3), 4);

            ((SearchView) safeBinding.searchView).setOnQueryTextListener(new SearchQueryListener(safeBinding, this, 1));

            ImageView btnCross = safeBinding.btnCross;
            Intrinsics.checkNotNullExpressionValue(btnCross, "btnCross");
            // btnCross and btnSelectAll act through BindingClickAction, so each gets both this
            // fragment and the binding.
            ClickTracker.setOnSafeClickListener(btnCross, null, null, 0L, new BindingClickAction(this, safeBinding, 0), 7);

            ImageView btnSelectAll = safeBinding.btnSelectAll;
            Intrinsics.checkNotNullExpressionValue(btnSelectAll, "btnSelectAll");
            ClickTracker.setOnSafeClickListener(btnSelectAll, null, null, 0L, new BindingClickAction(this, safeBinding, 1), 7);

            ImageView btnDelete = safeBinding.btnDelete;
            Intrinsics.checkNotNullExpressionValue(btnDelete, "btnDelete");
            // btnDelete and btnSorting use ToolbarClickAction and receive only this fragment and
            // the host, not the binding.
            ClickTracker.setOnSafeClickListener(btnDelete, null, null, 0L, new ToolbarClickAction(this, activityOrNull, 0), 7);

            ImageView btnSorting = safeBinding.btnSorting;
            Intrinsics.checkNotNullExpressionValue(btnSorting, "btnSorting");
            ClickTracker.setOnSafeClickListener(btnSorting, null, null, 0L, new ToolbarClickAction(this, activityOrNull, 1), 7);
        }

        // fragment_type comes from the arguments. No arguments, a missing key or an unknown value
        // all mean no loader runs, no adapter is created, and rvBookmarks gets no adapter.
        BaseBundle arguments = getArguments();
        String fragmentType;
        if (arguments != null) {
            fragmentType = arguments.getString("fragment_type");
        } else {
            fragmentType = null;
        }

        FragmentActivity activity = getActivity();
        // The host check is repeated here because this block needs the activity for the
        // ContextCompat color lookups.
        if (activity != null && (activity instanceof MainActivity)) {
            FragmentBookmarksBinding safeBinding = this.binding;
            Intrinsics.checkNotNull(safeBinding);
            // The chosen kind decides both what is loaded and which tab looks active. The active
            // tab gets light_blue with white text; the other gets new_edit_bg_clr with
            // new_text_clr.
            boolean isConversation = Intrinsics.areEqual(fragmentType, "conversation");
            View allHistoryView = safeBinding.tvAllHistory;
            View conversationView = safeBinding.tvConversation;
            // The loader comes before the adapter: observeConversationBookmarks launches its IO
            // coroutine, then setupConversationAdapter creates the adapter and launches the
            // collector on the main dispatcher.
            if (isConversation) {
                observeConversationBookmarks();
                setupConversationAdapter();
                AppCompatButton conversationButton = (AppCompatButton) conversationView;
                conversationButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.light_blue)));
                conversationButton.setTextColor(ContextCompat.getColor(activity, R.color.white));
                AppCompatButton allHistoryButton = (AppCompatButton) allHistoryView;
                allHistoryButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.new_edit_bg_clr)));
                allHistoryButton.setTextColor(ContextCompat.getColor(activity, R.color.new_text_clr));
            } else if (Intrinsics.areEqual(fragmentType, "text")) {
                observeTextBookmarks();
                setupTextAdapter();
                AppCompatButton conversationButton = (AppCompatButton) conversationView;
                conversationButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.new_edit_bg_clr)));
                conversationButton.setTextColor(ContextCompat.getColor(activity, R.color.new_text_clr));
                AppCompatButton allHistoryButton = (AppCompatButton) allHistoryView;
                allHistoryButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.light_blue)));
                allHistoryButton.setTextColor(ContextCompat.getColor(activity, R.color.white));
            }
        }

        // Runs for any host; it needs only the binding, which onCreateView has set.
        FragmentBookmarksBinding safeBinding = this.binding;
        Intrinsics.checkNotNull(safeBinding);
        ImageView ivForward = safeBinding.ivForward;
        Intrinsics.checkNotNullExpressionValue(ivForward, "ivForward");
        // Each of the three forward arrows goes through UiExtensions.mirrorForRtl before the
        // screen is shown.
        UiExtensions.mirrorForRtl(ivForward);
        ImageView ivForwardPhrase = safeBinding.ivForwardPhrase;
        Intrinsics.checkNotNullExpressionValue(ivForwardPhrase, "ivForwardPhrase");
        UiExtensions.mirrorForRtl(ivForwardPhrase);
        ImageView ivForwardLanvaRo = safeBinding.ivForwardLanvaRo;
        Intrinsics.checkNotNullExpressionValue(ivForwardLanvaRo, "ivForwardLanvaRo");
        UiExtensions.mirrorForRtl(ivForwardLanvaRo);

        // A fragment with no activity skips the ad block entirely, leaving the container as the
        // layout defines it.
        FragmentActivity adActivity = getActivity();
        if (adActivity != null) {
            FragmentBookmarksBinding adBinding = this.binding;
            Intrinsics.checkNotNull(adBinding);
            // An ad is requested only for non-premium users while
            // AppConstants.isInnerNativeEnabled is set. Otherwise the container is set to GONE so
            // it takes no layout space.
            if (!getTranslationPrefs().isPremium() && AppConstants.isInnerNativeEnabled) {
                NativeAdView nativeAdContainer = (NativeAdView) adBinding.nativeAdContainer;
                FrameLayout adFrameLayout = nativeAdContainer.getAdFrame();
                FrameLayout loadingAdFrameLayout = nativeAdContainer.getLoadingAdFrame();

                String adName = adActivity.getString(R.string.inner_native);
                // Style mapping: 1 gives SEVEN_B, and 0 or any other value gives SEVEN_A. For
                // example, innerNativeStyle 2 falls to the else branch and uses SEVEN_A.
                int adStyle = AppConstants.innerNativeStyle;
                AdStyle style;
                if (adStyle == 0) {
                    style = AdStyle.SEVEN_A;
                } else if (adStyle == 1) {
                    style = AdStyle.SEVEN_B;
                } else {
                    style = AdStyle.SEVEN_A;
                }

                // txtColorWhite is read from new_text_clr, the same resource as adTextColor, so
                // both arguments carry the same color.
                int color = ContextCompat.getColor(adActivity, R.color.new_ad_bg_color);
                int adTextColor = ContextCompat.getColor(adActivity, R.color.new_text_clr);
                int txtColorWhite = ContextCompat.getColor(adActivity, R.color.new_text_clr);
                // Color.parseColor throws IllegalArgumentException when AppConstants.adButtonColor
                // is not a color string it accepts, such as "#RRGGBB". That exception would end
                // onViewCreated here, before logScreenView.
                Integer adBodyColor = Color.parseColor(AppConstants.adButtonColor);
                int adHeadlineColor = ContextCompat.getColor(adActivity, R.color.white);

                // The config takes the ad view, its ad and loading frames, style, name and colors
                // in this fixed positional order. showNativeAd builds an identical config, so any
                // change here has to be repeated there to keep the two in step.
                NativeAdConfig config = new NativeAdConfig(
                        nativeAdContainer, adFrameLayout, loadingAdFrameLayout,
                        style, adName,
                        color,
                        20.0f,
                        adTextColor,
                        0,
                        0,
                        txtColorWhite,
                        0.8f,
                        adBodyColor,
                        Integer.valueOf(adHeadlineColor),
                        1073372256
                );
                // A new NativeAdLoader is created each time the view is created. Its result goes
                // to the NativeAdCallback singleton, not to this fragment directly.
                new NativeAdLoader(adActivity).load(config, NativeAdCallback.INSTANCE);
            } else {
                NativeAdView nativeAdContainer = (NativeAdView) adBinding.nativeAdContainer;
                Intrinsics.checkNotNullExpressionValue(nativeAdContainer, "nativeAdContainer");
                nativeAdContainer.setVisibility(View.GONE);
            }
        }
        // Logged for every host, whether or not clicks were wired or an ad was requested.
        logScreenView("bookmarks");
    }

    /**
     * Receives a ready NativeAd and fills the container with it through AdHelper.populateNativeAd
     * instead of loading one.
     */
    @Override
    public void showNativeAd(NativeAd nativeAd) {
        // With no host activity the delivered ad is dropped and the view is left untouched.
        FragmentActivity activityOrNull = getActivity();
        if (activityOrNull != null) {
            FragmentBookmarksBinding safeBinding = binding;
            Intrinsics.checkNotNull(safeBinding);
            // Premium status and the feature switch are checked again at delivery. A user who
            // became premium after the request therefore gets the hidden container instead of the
            // ad.
            if (!getTranslationPrefs().isPremium() && AppConstants.isInnerNativeEnabled) {
                NativeAdView nativeAdContainer = (NativeAdView) safeBinding.nativeAdContainer;
                FrameLayout adFrameLayout = nativeAdContainer.getAdFrame();
                FrameLayout loadingAdFrameLayout = nativeAdContainer.getLoadingAdFrame();

                String adName = activityOrNull.getString(R.string.inner_native);
                int adStyle = AppConstants.innerNativeStyle;
                AdStyle style;
                if (adStyle == 0) {
                    style = AdStyle.SEVEN_A;
                } else if (adStyle == 1) {
                    style = AdStyle.SEVEN_B;
                } else {
                    style = AdStyle.SEVEN_A;
                }

                int color = ContextCompat.getColor(activityOrNull, R.color.new_ad_bg_color);
                int adTextColor = ContextCompat.getColor(activityOrNull, R.color.new_text_clr);
                int txtColorWhite = ContextCompat.getColor(activityOrNull, R.color.new_text_clr);
                Integer adBodyColor = Color.parseColor(AppConstants.adButtonColor);
                int adHeadlineColor = ContextCompat.getColor(activityOrNull, R.color.white);

                NativeAdConfig config = new NativeAdConfig(
                        nativeAdContainer, adFrameLayout, loadingAdFrameLayout,
                        style, adName,
                        color,
                        20.0f,
                        adTextColor,
                        0,
                        0,
                        txtColorWhite,
                        0.8f,
                        adBodyColor,
                        Integer.valueOf(adHeadlineColor),
                        1073372256
                );

                // The config built just above is identical to the one in onViewCreated; only the
                // final step differs, filling in the given ad rather than starting a load.
                AdHelper.populateNativeAd(activityOrNull, config, nativeAd);
            } else {
                NativeAdView nativeAdContainer = (NativeAdView) safeBinding.nativeAdContainer;
                Intrinsics.checkNotNullExpressionValue(nativeAdContainer, "nativeAdContainer");
                nativeAdContainer.setVisibility(View.GONE);
            }
        }
    }


    /**
     * A failure leaves the container in whatever state it had; nothing is hidden or requested
     * again here.
     */
    @Override
    public void onAdFailed() {
    }


    /**
     * Sets the container to GONE so it takes no layout space. It reads the binding, so it relies
     * on onCreateView having run.
     */
    @Override
    public void onAdHidden() {
        FragmentBookmarksBinding safeBinding = this.binding;
        Intrinsics.checkNotNull(safeBinding);
        NativeAdView nativeAdContainer = (NativeAdView) safeBinding.nativeAdContainer;

        Intrinsics.checkNotNullExpressionValue(nativeAdContainer, "nativeAdContainer");
        nativeAdContainer.setVisibility(View.GONE);
    }

    /**
     * Instance accessor used by onBookmarkToggled; the first call creates the conversation view
     * model through its lazy.
     */
    public BookmarkConversationViewModel getConversationViewModel() {
        return (BookmarkConversationViewModel) conversationViewModel$delegate.getValue();
    }

    // Setup adapters
    public void setupTextAdapter() {
        // requireActivity throws IllegalStateException when the fragment is not attached.
        // onViewCreated calls this method only inside its MainActivity branch, where an activity
        // is present.
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        FragmentActivity $this$setupTextAdapter_u24lambda_u2416 = activity;
        BookmarksFragment this_$this$setupTextAdapter = this;
        // The fragment is passed twice: once as the second argument, and once cast to
        // TextBookmarkListener, which selects that listener type for this adapter.
        this.textAdapter = new HistoryAdapter($this$setupTextAdapter_u24lambda_u2416, this_$this$setupTextAdapter, (TextBookmarkListener) this_$this$setupTextAdapter);
        FragmentBookmarksBinding safeBinding = this.binding;
        Intrinsics.checkNotNull(safeBinding);
        ((RecyclerView) safeBinding.rvBookmarks).setAdapter(this.textAdapter);
        DefaultScheduler defaultDispatcher = Dispatchers.Default;
        // The collector receives this fragment and runs on CoroutineDispatchers.main in the scope
        // from LifecycleOwnerExtensions.getLifecycleScope. It starts only after textAdapter is set
        // and attached to rvBookmarks, so the adapter is already in place.
        BuildersKt.launch(LifecycleOwnerExtensions.getLifecycleScope(this), CoroutineDispatchers.main, 0, new TextBookmarkCollector(this, null), 2);
    }


    /**
     * Same shape as setupTextAdapter but for conversations. Both adapters go into rvBookmarks, so
     * whichever setup runs last owns the list.
     */
    public void setupConversationAdapter() {
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        FragmentActivity $this$setupConversationAdapter_u24lambda_u2417 = activity;
        BookmarksFragment this_$this$setupConversationAdapter = this;
        // Here the fragment is cast to ConversationBookmarkListener, selecting the conversation
        // callbacks for this adapter.
        this.conversationAdapter = new HistoryAdapter($this$setupConversationAdapter_u24lambda_u2417, this_$this$setupConversationAdapter, (ConversationBookmarkListener) this_$this$setupConversationAdapter);
        FragmentBookmarksBinding safeBinding = this.binding;
        Intrinsics.checkNotNull(safeBinding);
        ((RecyclerView) safeBinding.rvBookmarks).setAdapter(this.conversationAdapter);
        DefaultScheduler defaultDispatcher = Dispatchers.Default;
        // The conversation collector is launched on the main dispatcher after its adapter is
        // assigned, just as in the text setup.
        BuildersKt.launch(LifecycleOwnerExtensions.getLifecycleScope(this), CoroutineDispatchers.main, 0, new ConversationBookmarkCollector(this, null), 2);
    }

    // Loads conversation bookmarks in the current sort type and order
    public void observeConversationBookmarks() {
        // sortType picks the key and sortOrder the direction. Type 0 gives A–Z for order 0 or Z–A
        // for order 1; type 1 gives ascending for 0 or descending for 1. For example, type 1 with
        // order 1 launches ConversationSortDescLoader on Dispatchers.IO.
        int sortType = getTranslationPrefs().getSortType();
        // Any sortType other than 0 or 1, or any sortOrder other than 0 or 1, launches nothing,
        // and the list keeps its previous contents.
        if (sortType != 0) {
            if (sortType == 1) {
                int sortOrder = getTranslationPrefs().getSortOrder();
                if (sortOrder != 0) {
                    if (sortOrder == 1) {
                        // Each load is a separate coroutine on Dispatchers.IO. Calling this method
                        // again, as onBookmarkToggled does, launches another without touching the
                        // earlier ones.
                        BuildersKt.launch(LifecycleOwnerExtensions.getLifecycleScope(this), Dispatchers.IO, 0, new ConversationSortDescLoader(this, null), 2);
                    }
                } else {
                    BuildersKt.launch(LifecycleOwnerExtensions.getLifecycleScope(this), Dispatchers.IO, 0, new ConversationSortAscLoader(this, null), 2);
                }
            }
        } else {
            int sortOrder = getTranslationPrefs().getSortOrder();
            if (sortOrder != 0) {
                if (sortOrder == 1) {
                    BuildersKt.launch(LifecycleOwnerExtensions.getLifecycleScope(this), Dispatchers.IO, 0, new ConversationSortZaLoader(this, null), 2);
                }
            } else {
                BuildersKt.launch(LifecycleOwnerExtensions.getLifecycleScope(this), Dispatchers.IO, 0, new ConversationSortAzLoader(this, null), 2);
            }
        }
    }

    // Loads text bookmarks in the current sort type and order
    public void observeTextBookmarks() {
        // Uses the same table as observeConversationBookmarks with the Text loaders. Both methods
        // read the same preference values, so one sort setting applies to both bookmark kinds.
        int sortType = getTranslationPrefs().getSortType();
        // For example, sortType 0 with sortOrder 0 reaches the final branch and launches
        // TextSortAzLoader; a sortType of 2 launches nothing.
        if (sortType != 0) {
            if (sortType == 1) {
                int sortOrder = getTranslationPrefs().getSortOrder();
                if (sortOrder != 0) {
                    if (sortOrder == 1) {
                        BuildersKt.launch(LifecycleOwnerExtensions.getLifecycleScope(this), Dispatchers.IO, 0, new TextSortDescLoader(this, null), 2);
                    }
                } else {
                    BuildersKt.launch(LifecycleOwnerExtensions.getLifecycleScope(this), Dispatchers.IO, 0, new TextSortAscLoader(this, null), 2);
                }
            }
        } else {
            int sortOrder = getTranslationPrefs().getSortOrder();
            if (sortOrder != 0) {
                if (sortOrder == 1) {
                    BuildersKt.launch(LifecycleOwnerExtensions.getLifecycleScope(this), Dispatchers.IO, 0, new TextSortZaLoader(this, null), 2);
                }
            } else {
                BuildersKt.launch(LifecycleOwnerExtensions.getLifecycleScope(this), Dispatchers.IO, 0, new TextSortAzLoader(this, null), 2);
            }
        }
    }



    // Setup Text Bookmarks


    @Override
    public void onTextSelected(TranslationPrefs item) {
        // add does not check for an existing entry. The list is static, so entries already there
        // from earlier use of this screen are counted as well.
        selectedTexts.add(item);
        FragmentBookmarksBinding safeBinding = binding;
        Intrinsics.checkNotNull(safeBinding);

        // The label is the list size followed by the fixed English literal " Selected"; for
        // example, three entries give "3 Selected".
        String countText = selectedTexts.size() + " Selected";
        safeBinding.tvSelectedCount.setText(countText);

        FragmentBookmarksBinding safeBinding3 = this.binding;
        Intrinsics.checkNotNull(safeBinding3);
        // The toolbar is shown and the header is made INVISIBLE rather than GONE, so the header
        // keeps its layout space while hidden.
        safeBinding3.selectedToolBar.setVisibility(View.VISIBLE);

        FragmentBookmarksBinding safeBinding4 = this.binding;
        Intrinsics.checkNotNull(safeBinding4);
        safeBinding4.clHeader.setVisibility(View.INVISIBLE);

        FragmentBookmarksBinding safeBinding5 = this.binding;
        Intrinsics.checkNotNull(safeBinding5);
        HistoryAdapter safeTextAdapter = this.textAdapter;
        // Select-all is marked selected only when the selection size equals the adapter's item
        // count. For example, 4 of 4 rows sets it, 3 of 4 clears it, and a null adapter clears it.
        safeBinding5.btnSelectAll.setSelected(safeTextAdapter != null && selectedTexts.size() == safeTextAdapter.getItemCount());

        // Rebinds every row after the change so each row reflects the current selection.
        if (this.textAdapter != null) {
            this.textAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Decides from the current size of selectedTexts alone. Above zero it refreshes the count,
     * toolbar and select-all state as onTextSelected does; at zero it restores the header.
     */
    @Override
    public void onTextUnselected(TranslationPrefs item) {
        // For example, with two entries left the label reads "2 Selected"; with none, the toolbar
        // becomes GONE and clHeader VISIBLE again.
        if (selectedTexts.size() > 0) {
            FragmentBookmarksBinding safeBinding2 = this.binding;
            Intrinsics.checkNotNull(safeBinding2);

            String countText = selectedTexts.size() + " Selected";
            safeBinding2.tvSelectedCount.setText(countText);

            FragmentBookmarksBinding safeBinding3 = this.binding;
            Intrinsics.checkNotNull(safeBinding3);
            safeBinding3.selectedToolBar.setVisibility(View.VISIBLE);

            FragmentBookmarksBinding safeBinding4 = this.binding;
            Intrinsics.checkNotNull(safeBinding4);
            safeBinding4.clHeader.setVisibility(View.INVISIBLE);

            FragmentBookmarksBinding safeBinding5 = this.binding;
            Intrinsics.checkNotNull(safeBinding5);

            HistoryAdapter safeTextAdapter = this.textAdapter;
            safeBinding5.btnSelectAll.setSelected(safeTextAdapter != null && selectedTexts.size() == safeTextAdapter.getItemCount());
        } else {
            // Neither branch refreshes the adapter, unlike onTextSelected.
            FragmentBookmarksBinding safeBinding = this.binding;
            Intrinsics.checkNotNull(safeBinding);
            safeBinding.selectedToolBar.setVisibility(View.GONE);

            FragmentBookmarksBinding safeBinding2 = this.binding;
            Intrinsics.checkNotNull(safeBinding2);
            safeBinding2.clHeader.setVisibility(View.VISIBLE);
        }
    }

    // Setup Conversation Bookmarks


    @Override
    public void onConversationSelected(HistoryItem item) {

        // Conversation counterpart of onTextSelected, including the static list and the unchecked
        // add, but it leaves btnSelectAll's state unchanged.
        selectedConversations.add(item);
        FragmentBookmarksBinding safeBinding = binding;
        Intrinsics.checkNotNull(safeBinding);

        String countText = selectedConversations.size() + " Selected";
        safeBinding.tvSelectedCount.setText(countText);

        FragmentBookmarksBinding safeBinding3 = this.binding;
        Intrinsics.checkNotNull(safeBinding3);
        safeBinding3.selectedToolBar.setVisibility(View.VISIBLE);

        FragmentBookmarksBinding safeBinding4 = this.binding;
        Intrinsics.checkNotNull(safeBinding4);
        safeBinding4.clHeader.setVisibility(View.INVISIBLE);

        // Rebinds all conversation rows after the addition, when a conversation adapter exists.
        if (this.conversationAdapter != null) {
            this.conversationAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Follows the same rule as onTextUnselected, using selectedConversations and
     * conversationAdapter for the count and the select-all comparison.
     */
    @Override
    public void onConversationDeselected(HistoryItem item) {
        if (selectedConversations.size() > 0) {
            FragmentBookmarksBinding safeBinding2 = this.binding;
            Intrinsics.checkNotNull(safeBinding2);

            String countText = selectedConversations.size() + " Selected";
            safeBinding2.tvSelectedCount.setText(countText);

            FragmentBookmarksBinding safeBinding3 = this.binding;
            Intrinsics.checkNotNull(safeBinding3);
            safeBinding3.selectedToolBar.setVisibility(View.VISIBLE);

            FragmentBookmarksBinding safeBinding4 = this.binding;
            Intrinsics.checkNotNull(safeBinding4);
            safeBinding4.clHeader.setVisibility(View.INVISIBLE);

            FragmentBookmarksBinding safeBinding5 = this.binding;
            Intrinsics.checkNotNull(safeBinding5);

            HistoryAdapter safeConversationAdapter = this.conversationAdapter;
            // For example, 2 selected out of 5 rows leaves select-all unselected, and 5 out of 5
            // selects it.
            safeBinding5.btnSelectAll.setSelected(safeConversationAdapter != null && selectedConversations.size() == safeConversationAdapter.getItemCount());
        } else {
            FragmentBookmarksBinding safeBinding = this.binding;
            Intrinsics.checkNotNull(safeBinding);
            safeBinding.selectedToolBar.setVisibility(View.GONE);

            FragmentBookmarksBinding safeBinding2 = this.binding;
            Intrinsics.checkNotNull(safeBinding2);
            safeBinding2.clHeader.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The title travels as a bundle argument and the items travel through the view model. The list
     * must not be null; its elements are copied into conversationItems as they are, through a raw
     * Collection cast.
     */
    @Override
    public void onOpenConversation(String title, List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // The title is stored under the key "conversation_title" in a fresh bundle for the
        // navigation call below.
        Bundle bundle = new Bundle();
        bundle.putString("conversation_title", title);

        // The first access may create the LanvaRoViewModel. The lazy returns the same instance on
        // the next line, so clear and addAll act on one list.
        LanvaRoViewModel lanvaRoViewModel = (LanvaRoViewModel) this.historyViewModel$delegate.getValue();

        // Clearing first replaces the contents rather than appending, so opening conversations one
        // after another never mixes their items.
        lanvaRoViewModel.conversationItems.clear();
        ((LanvaRoViewModel) this.historyViewModel$delegate.getValue()).conversationItems.addAll((Collection) list);

        // With no NavController the items are still stored, but no navigation happens.
        NavController navController = UiExtensions.findNavController(this);
        if (navController != null) {
            navController.navigate(R.id.action_bookmarksFragment_to_titleConversationHistoryFragment, bundle, null);
        }
    }

    /**
     * Builds and shows a new dialog for a text bookmark on each call, and only under a
     * MainActivity host. Nothing keeps a reference to the dialog apart from its listeners.
     */
    @Override
    public void showTextDialog(TranslationPrefs item) {
        FragmentActivity activityOrNull = getActivity();
        if (activityOrNull != null && (activityOrNull instanceof MainActivity)) {
            FragmentActivity this_$this$showTextDialog_u24lambda_u2421 = activityOrNull;
            MainActivity mainActivity = (MainActivity) this_$this$showTextDialog_u24lambda_u2421;

            // Inflated with the fragment's layout inflater and not attached to a parent, then set
            // as the dialog's content.
            ConversationDialogBinding dialogBinding = ConversationDialogBinding.inflate(getLayoutInflater());
            // Create dialog
            Dialog dialog = new Dialog(mainActivity);
            dialog.setContentView(dialogBinding.root);
            // Both the back press and a tap outside dismiss the dialog, and either one also fires
            // the dismiss listener set at the end.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

            // getWindow can return null, so both window steps are guarded separately.
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                WindowHelper.applyBackgroundColor(0, dialogWindow);
            }

            Window dialogWindow2 = dialog.getWindow();
            if (dialogWindow2 != null) {
                // -1 and -2 are ViewGroup.LayoutParams.MATCH_PARENT and WRAP_CONTENT, giving full
                // width and a height that wraps the content.
                dialogWindow2.setLayout(-1, -2);
            }

            // The dialog is shown before its views are filled. The texts and images set below
            // still appear because they update the live views.
            dialog.show();

            // Populate dialog
            String leftLang = ((LanguageItem) AppConstants.languageList.get(getTranslationPrefs().getSourceLanguageIndex())).name;
            // Language names and flags come from the current source and target indexes in the
            // translation prefs rather than from the item. For example, source index 5 reads
            // languageList entry 5 for both its name and its flag.
            dialogBinding.tvSourceLanguage.setText(leftLang);

            String rightLang = ((LanguageItem) AppConstants.languageList.get(getTranslationPrefs().getTargetLanguageIndex())).name;
            dialogBinding.tvTargetLanguage.setText(rightLang);

            int leftFlag = ((LanguageItem) AppConstants.languageList.get(getTranslationPrefs().getSourceLanguageIndex())).flagRes;
            ((CircleImageView) dialogBinding.ivSourceFlag).setImageResource(leftFlag);

            int rightFlag = ((LanguageItem) AppConstants.languageList.get(getTranslationPrefs().getTargetLanguageIndex())).flagRes;
            ((CircleImageView) dialogBinding.ivTargetFlag).setImageResource(rightFlag);

            // Only these two texts come from the item itself.
            dialogBinding.tvSourceText.setText(item.sourceText);
            dialogBinding.tvTranslatedText.setText(item.translatedText);

            Intrinsics.checkNotNull(item.isBookmarked);
            // isBookmarked must be non-null here. false shows the save icon and true shows the
            // bookmarked icon, matching the state the Save handler below receives.
            if (!((Boolean) item.isBookmarked).booleanValue()) {
                ((ImageView) dialogBinding.btnSave).setImageResource(R.drawable.new_ui_dialog_save_icon);
            } else {
                ((ImageView) dialogBinding.btnSave).setImageResource(R.drawable.new_ui_dialog_bookmarked_icon);
            }

            // Click: Speaker
            ImageView imageView = (ImageView) dialogBinding.btnSpeaker;
            Intrinsics.checkNotNullExpressionValue(imageView, "btnSpeaker");
            // Speaker and Save both use DialogActionHandler and differ only in argument order:
            // binding, fragment, item, activity here, and item, activity, binding, fragment for
            // Save.
            ClickTracker.setOnSafeClickListener(imageView, null, null, 0L, new DialogActionHandler(dialogBinding, this, item, mainActivity), 7);

            // Click: Copy
            ImageView btnCopy = dialogBinding.btnCopy;
            Intrinsics.checkNotNullExpressionValue(btnCopy, "btnCopy");
            // Copy uses ButtonClickAction with the dialog binding and this fragment, not the item.
            ClickTracker.setOnSafeClickListener(btnCopy, null, null, 0L, new ButtonClickAction(4, dialogBinding, this), 7);

            // Click: Save
            ImageView imageView2 = (ImageView) dialogBinding.btnSave;
            Intrinsics.checkNotNullExpressionValue(imageView2, "btnSave");
            ClickTracker.setOnSafeClickListener(imageView2, null, null, 0L, new DialogActionHandler(item, mainActivity, dialogBinding, this), 7);

            // Click: Download
            ImageView btnDownload = dialogBinding.btnDownload;
            Intrinsics.checkNotNullExpressionValue(btnDownload, "btnDownload");
            // Download uses the shared DialogDownloadHandler.INSTANCE, which receives neither the
            // item nor the dialog.
            ClickTracker.setOnSafeClickListener(btnDownload, null, null, 0L, DialogDownloadHandler.INSTANCE, 7);

            // Click: Close
            AppCompatButton appCompatButton = (AppCompatButton) dialogBinding.btnClose;
            Intrinsics.checkNotNullExpressionValue(appCompatButton, "btnClose");
            // Close gets the dialog itself through DialogDismissClickHandler.
            ClickTracker.setOnSafeClickListener(appCompatButton, null, null, 0L, new DialogDismissClickHandler(dialog, 0), 7);

            // Dismiss listener
            dialog.setOnDismissListener(new DismissListener(this, 2));

        }
    }



    /**
     * Flips the item's flag in place, saves a new BookmarkData copy through the conversation view
     * model, rebinds the rows and reloads the list in the current sort.
     */
    @Override
    public void onBookmarkToggled(HistoryItem item) {
        Intrinsics.checkNotNullParameter(item, "item");

        // Toggle bookmark status
        BookmarkData data = item.data;
        // Only Boolean.TRUE counts as bookmarked. false and null both go to the else branch, so a
        // null flag becomes true.
        if (Intrinsics.areEqual(data.isBookmarked, Boolean.TRUE)) {
            data.isBookmarked = false;
            // A new BookmarkData is built from id, title, content, the new flag and the constant
            // 16, rather than passing data itself. Both branches build it the same way after the
            // flip.
            getConversationViewModel().updateBookmark(new BookmarkData(data.id, data.title, data.content, data.isBookmarked, 16));
        } else {
            data.isBookmarked = true;
            getConversationViewModel().updateBookmark(new BookmarkData(data.id, data.title, data.content, data.isBookmarked, 16));
        }
        // Update adapter
        if (this.conversationAdapter != null) {
            // Rebinds the rows at once from the changed item, before the reload below completes.
            this.conversationAdapter.notifyDataSetChanged();
        }

        // Launches a new sorted load on Dispatchers.IO from the current prefs, after
        // updateBookmark has been called.
        observeConversationBookmarks();

    }


}
