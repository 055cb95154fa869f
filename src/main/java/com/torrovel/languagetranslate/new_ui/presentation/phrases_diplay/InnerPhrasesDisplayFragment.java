/*
 * Shows one phrasebook screen inside MainActivity. It builds its view binding by hand and picks
 * one of nine phrase category lists from the fragment arguments. That list goes to a phrase
 * adapter, and the first category's items go to a sub-category adapter. The header shows the
 * current input and output languages from preferences, and the back, search, language selection
 * and swap controls are wired to helper action objects that receive the binding. Native ads arrive
 * through AdsManager, which is pointed at this fragment at the end of onViewCreated and then calls
 * showNativeAd or hideNativeAd. onCreateView must run before onViewCreated, because every later
 * step reads the binding it stores.
 */
package com.torrovel.languagetranslate.new_ui.presentation.phrases_diplay;

import actions.SwapAction;

import adapters.PhrasesAdapter;

import adbinding.NativeAdBinding;

import ads4.NativeAdConfig;
import nativeads.NativeAdLayout;

import adrender.NativeAdRenderer;

import actions.AdLayoutType;
import ads.NativeAdHost;

import C3.AdsManager;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.j1_2;
import androidx.recyclerview.widget.RecyclerView;

import categories.CategoryListener;

import app.ui.helpers2.ClickTracker;

import com.torrovel.languagetranslate.activities.main.MainActivity;
import com.torrovel.languagetranslate.ads.admob.nativeAd.NativeAdView;
import com.torrovel.languagetranslate.common.app.MyApplication;
import com.torrovel.languagetranslate.new_ui.presentation.bookmarks.viewmodels.BookmarkTextViewModel;
import com.torrovel.languagetranslate.new_ui.presentation.history.viewmodels.TextHistoryViewModel;
import com.torrovel.languagetranslate.speakandtranslate.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.libraries.vision.visionkit.pipeline.f3;

import colors.ContextColors;

import common.AppConstants;
import config.PhrasesData;

import Bc.LazyMode;
import delegates.LazyValue;

import databinding.InnerPhrasesBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import factories.ExtrasProducer;
import viewmodelproducers.FactoryProducer;
import viewmodelproducers.StoreProducer;

import java.util.ArrayList;
import java.util.Locale;

import listeners.LanguageListener;

import kotlinsupport.LazyFactory;

import models.LanguageItem;
import j7.PhraseCategory;

import k5.OwnerProducer;

import producers.FragmentProducer;

import reflection.ClassRefs;

import base.BaseFragment;
import captureactions.LanguageSelectAction;
import screen.ScreenAction;
import app.ui.actions.SearchQueryListener;

import a9.SubCategoryAdapter;

import app.tasks.ViewModelDelegates;

import views.ViewFinder;

/**
 * Fragment that is its own ad host, language listener and category listener, so the adapters and
 * AdsManager that receive `this` call straight back into it.
 */
public final class InnerPhrasesDisplayFragment extends BaseFragment implements AdLayoutType, NativeAdHost, LanguageListener, CategoryListener {
    public static final int INITIAL_INDEX = 0;
    /**
     * Assigned only in onCreateView. updateLanguageViews, onViewCreated and the action helpers
     * read it without a null check, so they rely on onCreateView having finished successfully.
     */
    public InnerPhrasesBinding binding;

    /**
     * Category list chosen in onViewCreated. Entry 0 must exist because its items seed the
     * sub-category row. The list stays empty when the host activity is not MainActivity.
     */
    public ArrayList phrasesList = new ArrayList<>();
    public ArrayList cachedPhrases = new ArrayList<>();

    public PhrasesAdapter phrasesAdapter;
    public SubCategoryAdapter subCategoryAdapter;

    /**
     * View model holders created lazily by the constructor through ViewModelDelegates.
     */
    public final j1_2 bookmarkTextViewModel;
    public final j1_2 textHistoryViewModel;
    /**
     * Read by showNativeAd and hideNativeAd. If it is still null when either runs, they throw a
     * NullPointerException through `throw null`.
     */
    public NativeAdBinding adNativeBinding;
    public int pendingPosition;

    /**
     * Each view model is set up in two stages. First an owner delegate is built from a
     * FragmentProducer. Then a ViewModelDelegates wrapper is built whose store, extras and factory
     * producers all take that same owner delegate.
     */
    public InnerPhrasesDisplayFragment() {
        LazyValue textHistoryViewModel$delegate = LazyFactory.create(LazyMode.NONE, new OwnerProducer(new FragmentProducer(this, 19), 28));
        this.textHistoryViewModel = ViewModelDelegates.createLazy(this, ClassRefs.classOf(TextHistoryViewModel.class), new StoreProducer(textHistoryViewModel$delegate, 27),
                new ExtrasProducer(textHistoryViewModel$delegate, 27), new FactoryProducer(this, textHistoryViewModel$delegate, 28));

        // The bookmark holder repeats the pattern with its own owner delegate, separate from the
        // history one.
        LazyValue bookmarkTextViewModel$delegate = LazyFactory.create(LazyMode.NONE, new OwnerProducer(new FragmentProducer(this, 20), 29));
        this.bookmarkTextViewModel = ViewModelDelegates.createLazy(this,
                ClassRefs.classOf(com.torrovel.languagetranslate.new_ui.presentation.bookmarks.viewmodels.BookmarkTextViewModel.class),
                new StoreProducer(bookmarkTextViewModel$delegate, 28),
                new ExtrasProducer(bookmarkTextViewModel$delegate, 28),
                new FactoryProducer(this, bookmarkTextViewModel$delegate, 27));
    }

    // Resolves a string resource using the given locale instead of the app's current one.
    public static final String getLocalizedString(InnerPhrasesDisplayFragment fragment, FragmentActivity activity, Locale locale, int resId) {
        // The activity's configuration is copied before its locale is changed, so the activity's
        // own resources keep their locale. Only the temporary configuration context sees the new
        // one. For example, with a French locale, resId resolves from French resources if they
        // exist and from the default resources otherwise.
        Configuration configuration = new Configuration(activity.getResources().getConfiguration());
        configuration.setLocale(locale);
        String string = activity.createConfigurationContext(configuration).getResources().getString(resId);
        f3.i(string, "getString(...)");
        return string;
    }

    @Override
    public void showNativeAd(final NativeAd nativeAd) {
        final FragmentActivity activity = getActivity();
        // When the fragment is no longer attached to an activity, nothing is shown or hidden.
        if (activity != null) {
            NativeAdBinding nativeBinding = this.adNativeBinding;
            if (nativeBinding == null) {
                f3.N("adNativeBinding");
                throw null;
            } else if (getPreferences().isAdFree() || !AppConstants.innerNativeEnabled) {
                View nativeAdContainer = (NativeAdView) nativeBinding.nativeAdContainer;
                f3.i(nativeAdContainer, "nativeAdContainer");
                // 8 is View.GONE, so the hidden container also stops taking up layout space.
                nativeAdContainer.setVisibility(8);
            } else {
                NativeAdView nativeAdView = (NativeAdView) nativeBinding.nativeAdContainer;
                FrameLayout adFrame = nativeAdView.getAdFrame();
                FrameLayout loadingAdFrame = ((NativeAdView) nativeBinding.nativeAdContainer).getLoadingAdFrame();
                String string = activity.getString(R.string.inner_native);
                // innerNativeLayout picks the template. A value of 1 gives SEVEN_B, while 0 and
                // every other value give SEVEN_A. For example, with 2 both i != 0 and i != 1 are
                // true, which selects SEVEN_A.
                int i = AppConstants.innerNativeLayout;
                // All colors come from resources except the button color, which is parsed from the
                // AppConstants.adButtonColor string. Color.parseColor throws
                // IllegalArgumentException if that string is not a valid color.
                NativeAdRenderer.render(activity, new NativeAdConfig(nativeAdView, adFrame, loadingAdFrame, i != 0 ? i != 1 ? NativeAdLayout.SEVEN_A : NativeAdLayout.SEVEN_B : NativeAdLayout.SEVEN_A, string, Integer.valueOf(ContextColors.getColor(activity, R.color.new_ad_bg_color)), 20.0f, Integer.valueOf(ContextColors.getColor(activity, R.color.new_text_clr)), 0, 0, Integer.valueOf(ContextColors.getColor(activity, R.color.new_text_clr)), 0.8f, Integer.valueOf(Color.parseColor(AppConstants.adButtonColor)), Integer.valueOf(ContextColors.getColor(activity, R.color.white)), 1073372256), nativeAd);
            }
        }
    }

    /**
     * Refills the toolbar title and both language labels and flags from the arguments and
     * preferences. It runs once on view creation and again from refreshPhrases after a language
     * change.
     */
    public final void updateLanguageViews() {
        TextView toolbarTitle = (TextView) this.binding.toolbarTitleTv;
        Bundle arguments = getArguments();
        // Without an arguments bundle the title is set to null, which shows empty text.
        toolbarTitle.setText(arguments != null ? arguments.getString("phrases_type") : null);
        TextView tvInput = (TextView) this.binding.tvInput;
        ArrayList languages = AppConstants.languages;
        // Preference indices are used directly as positions in AppConstants.languages, so an index
        // outside the list makes ArrayList.get throw IndexOutOfBoundsException. Each index is read
        // twice, once for the name and once for the flag.
        tvInput.setText(((LanguageItem) languages.get(getPreferences().getInputLanguageIndex())).name);
        TextView tvOutput = (TextView) this.binding.tvOutput;
        tvOutput.setText(((LanguageItem) languages.get(getPreferences().getOutputLanguageIndex())).name);
        CircleImageView inputFlag = (CircleImageView) this.binding.inputFlag;
        inputFlag.setImageResource(((LanguageItem) languages.get(getPreferences().getInputLanguageIndex())).flagRes);
        CircleImageView outputFlag = (CircleImageView) this.binding.outputFlag;
        outputFlag.setImageResource(((LanguageItem) languages.get(getPreferences().getOutputLanguageIndex())).flagRes);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        f3.j(inflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_inner_phrases_display, container, false);
        // i always holds the id of the view being looked up. When a lookup returns null, the
        // nested ifs fall through to the throw at the end, and its message names that first
        // missing id. For example, a layout without searchView reports searchView, and the views
        // after it are never checked.
        int i = R.id.back_arrow_btn;
        ImageView backArrowBtn = (ImageView) ViewFinder.findById(R.id.back_arrow_btn, view);
        if (backArrowBtn != null) {
            i = R.id.bottomLayout;
            ConstraintLayout bottomLayout = (ConstraintLayout) ViewFinder.findById(R.id.bottomLayout, view);
            if (bottomLayout != null) {
                i = R.id.btnSearch;
                ImageView btnSearch = (ImageView) ViewFinder.findById(R.id.btnSearch, view);
                if (btnSearch != null) {
                    i = R.id.dropdownInput;
                    ImageView dropdownInput = (ImageView) ViewFinder.findById(R.id.dropdownInput, view);
                    if (dropdownInput != null) {
                        i = R.id.dropdownOutput;
                        ImageView dropdownOutput = (ImageView) ViewFinder.findById(R.id.dropdownOutput, view);
                        if (dropdownOutput != null) {
                            i = R.id.inputFlag;
                            CircleImageView inputFlag = (CircleImageView) ViewFinder.findById(R.id.inputFlag, view);
                            if (inputFlag != null) {
                                i = R.id.inputSelectionLang;
                                ConstraintLayout inputSelectionLang = (ConstraintLayout) ViewFinder.findById(R.id.inputSelectionLang, view);
                                if (inputSelectionLang != null) {
                                    i = R.id.ivStartTyping;
                                    // The ivStartTyping view is kept in imageView and passed to
                                    // the binding in that position.
                                    ImageView imageView = (ImageView) ViewFinder.findById(R.id.ivStartTyping, view);
                                    if (imageView != null) {
                                        i = R.id.languageSelectionLayout;
                                        ConstraintLayout languageSelectionLayout = (ConstraintLayout) ViewFinder.findById(R.id.languageSelectionLayout, view);
                                        if (languageSelectionLayout != null) {
                                            i = R.id.languageSwap;
                                            ImageView languageSwap = (ImageView) ViewFinder.findById(R.id.languageSwap, view);
                                            if (languageSwap != null) {
                                                i = R.id.outputFlag;
                                                CircleImageView outputFlag = (CircleImageView) ViewFinder.findById(R.id.outputFlag, view);
                                                if (outputFlag != null) {
                                                    i = R.id.outputSelectionLang;
                                                    ConstraintLayout outputSelectionLang = (ConstraintLayout) ViewFinder.findById(R.id.outputSelectionLang, view);
                                                    if (outputSelectionLang != null) {
                                                        i = R.id.placeHolder;
                                                        ConstraintLayout placeHolder = (ConstraintLayout) ViewFinder.findById(R.id.placeHolder, view);
                                                        if (placeHolder != null) {
                                                            i = R.id.rvPhrases;
                                                            RecyclerView rvPhrases = (RecyclerView) ViewFinder.findById(R.id.rvPhrases, view);
                                                            if (rvPhrases != null) {
                                                                i = R.id.rvSubCategories;
                                                                RecyclerView rvSubCategories = (RecyclerView) ViewFinder.findById(R.id.rvSubCategories, view);
                                                                if (rvSubCategories != null) {
                                                                    i = R.id.searchView;
                                                                    SearchView searchView = (SearchView) ViewFinder.findById(R.id.searchView, view);
                                                                    if (searchView != null) {
                                                                        i = R.id.toolbar;
                                                                        ConstraintLayout toolbar = (ConstraintLayout) ViewFinder.findById(R.id.toolbar, view);
                                                                        if (toolbar != null) {
                                                                            i = R.id.toolbar_title_tv;
                                                                            TextView toolbarTitle = (TextView) ViewFinder.findById(R.id.toolbar_title_tv, view);
                                                                            if (toolbarTitle != null) {
                                                                                i = R.id.tvInput;
                                                                                TextView tvInput = (TextView) ViewFinder.findById(R.id.tvInput, view);
                                                                                if (tvInput != null) {
                                                                                    i = R.id.tvOne;
                                                                                    TextView tVOne = (TextView) ViewFinder.findById(R.id.tvOne, view);
                                                                                    if (tVOne != null) {
                                                                                        i = R.id.tvOutput;
                                                                                        TextView tvOutput = (TextView) ViewFinder.findById(R.id.tvOutput, view);
                                                                                        if (tvOutput != null) {
                                                                                            i = R.id.tvTwo;
                                                                                            TextView tVTwo = (TextView) ViewFinder.findById(R.id.tvTwo, view);
                                                                                            if (tVTwo != null) {
                                                                                                i = R.id.view;
                                                                                                View view2 = (View) ViewFinder.findById(R.id.view, view);
                                                                                                if (view2 != null) {
                                                                                                    i = R.id.viewBottom;
                                                                                                    View viewBottom = ViewFinder.findById(R.id.viewBottom, view);
                                                                                                    if (viewBottom != null) {
                                                                                                        i = R.id.viewGroups;
                                                                                                        Group viewGroups = (Group) ViewFinder.findById(R.id.viewGroups, view);
                                                                                                        if (viewGroups != null) {
                                                                                                            // The inflated root is cast to ConstraintLayout, so
                                                                                                            // the layout's root element must be one. The
                                                                                                            // argument order for InnerPhrasesBinding follows the
                                                                                                            // lookup order above.
                                                                                                            ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                                                                            this.binding = new InnerPhrasesBinding(rootLayout, backArrowBtn, bottomLayout, btnSearch, dropdownInput, dropdownOutput, inputFlag, inputSelectionLang, imageView, languageSelectionLayout, languageSwap, outputFlag, outputSelectionLang, placeHolder, rvPhrases, rvSubCategories, searchView, toolbar, toolbarTitle, tvInput, tVOne, tvOutput, tVTwo, view2, viewBottom, viewGroups);
                                                                                                            f3.i(rootLayout, "getRoot(...)");
                                                                                                            return rootLayout;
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
        // Reached only when some lookup returned null. getResourceName turns the remembered id
        // into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops any phrase still being read aloud once the view is gone, so speech does not
        // continue after the screen closes.
        if (getTextToSpeech().isSpeaking()) {
            getTextToSpeech().stop();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        f3.j(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The header labels are filled before any list setup, using the binding stored by
        // onCreateView.
        updateLanguageViews();

        FragmentActivity context = getActivity();
        // Each of the three setup blocks fetches the activity again and repeats the MainActivity
        // check. With any other host, no list, click handler or search listener is set up, but the
        // ad registration and screen log at the end still run.
        if (context != null && context instanceof MainActivity) {
            Bundle args = getArguments();
            // Bundle.getInt returns 0 for a missing key, so a bundle without phrases_sub_type acts
            // like type 0. type is null only when there is no arguments bundle at all.
            final Integer type = args != null ? Integer.valueOf(args.getInt("phrases_sub_type")) : null;
            // Types 0 to 8 map to the first through ninth category lists, and null or any value
            // outside 0..8 falls back to the first list. For example, 5 passes the checks for 0 to
            // 4 and then takes sixthCategoryPhrases.
            if (type == null || type.intValue() != 0) {
                if (type == null || type.intValue() != 1) {
                    if (type == null || type.intValue() != 2) {
                        if (type == null || type.intValue() != 3) {
                            if (type == null || type.intValue() != 4) {
                                if (type == null || type.intValue() != 5) {
                                    if (type == null || type.intValue() != 6) {
                                        if (type == null || type.intValue() != 7) {
                                            if (type == null || type.intValue() != 8) {
                                                // Each branch builds a new PhrasesData, and
                                                // phrasesList points at that object's list itself,
                                                // so the add and remove below change that same list.
                                                this.phrasesList = (ArrayList) new PhrasesData(context).firstCategoryPhrases;
                                            } else {
                                                this.phrasesList = (ArrayList) new PhrasesData(context).ninthCategoryPhrases;
                                            }
                                        } else {
                                            this.phrasesList = (ArrayList) new PhrasesData(context).eighthCategoryPhrases;
                                        }
                                    } else {
                                        this.phrasesList = (ArrayList) new PhrasesData(context).seventhCategoryPhrases;
                                    }
                                } else {
                                    this.phrasesList = (ArrayList) new PhrasesData(context).sixthCategoryPhrases;
                                }
                            } else {
                                this.phrasesList = (ArrayList) new PhrasesData(context).fifthCategoryPhrases;
                            }
                        } else {
                            this.phrasesList = (ArrayList) new PhrasesData(context).fourthCategoryPhrases;
                        }
                    } else {
                        this.phrasesList = (ArrayList) new PhrasesData(context).thirdCategoryPhrases;
                    }
                } else {
                    this.phrasesList = (ArrayList) new PhrasesData(context).secondCategoryPhrases;
                }
            } else {
                this.phrasesList = (ArrayList) new PhrasesData(context).firstCategoryPhrases;
            }

            // Placeholder entry for the native ad slot
            ArrayList phrases = this.phrasesList;
            PhraseCategory adPlaceholder = new PhraseCategory();
            adPlaceholder.title = "native_ad";
            adPlaceholder.items = new ArrayList<>();
            // add(1, ...) needs the list to hold at least one element, otherwise it throws
            // IndexOutOfBoundsException.
            phrases.add(1, adPlaceholder);

            // The fragment is handed to the adapter as its callback target.
            this.phrasesAdapter = new PhrasesAdapter(context, this);
            RecyclerView recyclerView = (RecyclerView) this.binding.rvPhrases;
            recyclerView.setAdapter(this.phrasesAdapter);

            PhrasesAdapter phrasesAdapter1 = this.phrasesAdapter;
            if (phrasesAdapter1 != null) {
                ArrayList list = this.phrasesList;
                f3.j(list, "newList");
                // The adapter keeps its own items list, which is cleared and refilled here rather
                // than replaced.
                ArrayList items = phrasesAdapter1.items;
                items.clear();
                // list is the same object as phrasesList, so removing index 1 takes out the
                // placeholder added above from both. For example, [A, B] becomes [A, ad, B] and
                // then [A, B] again before it is copied into items.
                list.remove(1);
                items.addAll(list);
                // The whole content changed, so every row is redrawn.
                phrasesAdapter1.notifyDataSetChanged();
            }
        }

        FragmentActivity context1 = getActivity();
        if (context1 != null && context1 instanceof MainActivity) {
            // The fragment is passed for both of the adapter's callback arguments.
            this.subCategoryAdapter = new SubCategoryAdapter(context1, this, this);
            RecyclerView subRecyclerView = (RecyclerView) this.binding.rvSubCategories;
            subRecyclerView.setAdapter(this.subCategoryAdapter);
            // requireActivity cannot fail at this point, because this block only runs while a
            // MainActivity is attached.
            LayoutAnimationController animationController = AnimationUtils.loadLayoutAnimation(requireActivity(), R.anim.layout_fall_down);
            f3.i(animationController, "loadLayoutAnimation(...)");
            RecyclerView subRecyclerView2 = (RecyclerView) this.binding.rvSubCategories;
            // The animation is set before the items are supplied, so it applies when the row is
            // first laid out with them.
            subRecyclerView2.setLayoutAnimation(animationController);
            SubCategoryAdapter subCategoryAdapter1 = this.subCategoryAdapter;
            if (subCategoryAdapter1 != null) {
                // Sub-categories come from entry 0 of phrasesList. An empty phrasesList would make
                // get(0) throw IndexOutOfBoundsException.
                subCategoryAdapter1.setItems(((PhraseCategory) this.phrasesList.get(0)).items);
            }
        }

        FragmentActivity context2 = getActivity();
        if (context2 != null && context2 instanceof MainActivity) {
            // The binding is captured in a final local so every action object below receives the
            // same instance.
            final InnerPhrasesBinding binding = this.binding;
            // ScreenAction is shared by the system back press, the back arrow and the search
            // button. Each gets its own integer tag (0, 1 and 2) and the same binding.
            setBackPressedAction(new ScreenAction(this, binding, 0));
            ImageView back_arrow_btn = (ImageView) binding.backArrowBtn;
            f3.i(back_arrow_btn, "backArrowBtn");
            ClickTracker.setClickAction(back_arrow_btn, null, null, 0L, new ScreenAction(this, binding, 1), 7);
            ImageView btnSearch = (ImageView) binding.btnSearch;
            f3.i(btnSearch, "btnSearch");
            ClickTracker.setClickAction(btnSearch, null, null, 0L, new ScreenAction(this, binding, 2), 7);

            ((SearchView) binding.searchView).setOnQueryTextListener(new SearchQueryListener(binding, this, context2));

            ConstraintLayout inputSelectionLang = (ConstraintLayout) binding.inputSelectionLang;
            f3.i(inputSelectionLang, "inputSelectionLang");
            // The input and output selectors share LanguageSelectAction and are told apart by 0
            // for input and 1 for output.
            ClickTracker.setClickAction(inputSelectionLang, null, null, 0L, new LanguageSelectAction(this, context2, 0), 7);
            ConstraintLayout outputSelectionLang = (ConstraintLayout) binding.outputSelectionLang;
            f3.i(outputSelectionLang, "outputSelectionLang");
            ClickTracker.setClickAction(outputSelectionLang, null, null, 0L, new LanguageSelectAction(this, context2, 1), 7);
            ImageView languageSwap = (ImageView) binding.languageSwap;
            f3.i(languageSwap, "languageSwap");
            // The swap action also receives the binding, giving it direct access to the header
            // views.
            ClickTracker.setClickAction(languageSwap, null, null, 0L, new SwapAction(this, context2, binding, 16), 7);
        }

        MyApplication app = MyApplication.instance;
        // Assigning the field makes this fragment AdsManager's current native ad listener and
        // replaces whichever listener was set before. showNativeAd and hideNativeAd are then
        // called through it.
        AdsManager.getInstance().nativeAdListener = this;
        // The screen view is logged after setup, whether or not the host is MainActivity.
        logScreenView("inner_phrases_display");
    }

    @Override
    public void refreshPhrases() {
        // Called back through one of the listener interfaces. It re-reads the languages into the
        // header and redraws every sub-category row, leaving the phrase list unchanged.
        updateLanguageViews();
        RecyclerView.Adapter subCategoryAdapter = this.subCategoryAdapter;
        if(subCategoryAdapter != null) {
            subCategoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideNativeAd() {
        // Unlike showNativeAd, this method does not check for an attached activity; it needs only
        // adNativeBinding.
        NativeAdBinding nativeBinding = this.adNativeBinding;
        if (nativeBinding == null) {
            f3.N("adNativeBinding");
            throw null;
        }
        View nativeAdContainer = (NativeAdView) nativeBinding.nativeAdContainer;
        f3.i(nativeAdContainer, "nativeAdContainer");
        nativeAdContainer.setVisibility(8);
    }

    @Override
    public void onNativeAdClosed() {}
}
