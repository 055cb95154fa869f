/*
 * Shows a screen for choosing the app's display language. It lists every language from
 * AppConstants.allLanguages except the one at the stored language index, which is shown on its own
 * in the top selected row, and lets the user mark at most one item in the list. onCreateView
 * inflates the layout and builds the binding, and onViewCreated then uses it to show or skip a
 * native ad, fill the adapter, and wire clicks, the back callback and search. The fragment
 * registers itself as the AdManager listener, so ad callbacks arrive at onNativeAdLoaded and
 * hideAdContainer, and each of them does view work only while binding is non-null. Row taps come
 * back through onLanguageSelected, which keeps the selected flags of the list items and the top
 * row in step.
 */
package com.torrovel.languagetranslate.new_ui.presentation.app_languages;

import ac.HistoryLayoutBinding;

import android.content.Context;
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

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torrovel.languagetranslate.activities.main.MainActivity;
import com.torrovel.languagetranslate.ads.admob.nativeAd.NativeAdView;
import com.torrovel.languagetranslate.common.app.MyApplication;
import com.torrovel.languagetranslate.speakandtranslate.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.libraries.vision.visionkit.pipeline.c4_2;
import com.google.android.libraries.vision.visionkit.pipeline.f3;
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;

import admanager.AdManager;

import androidx.core.content.ContextCompat;

import f7.FragmentNewAppLanguagesBinding;
import f7.LanguageItemBinding;

import nativeads.AdStyle;
import ads4.NativeAdConfig;
import ads4.NativeAdLoader;

import models.LanguageItem;

import java.util.ArrayList;
import java.util.Iterator;

import app.language2.LanguageSelectionListener;

import viewbinding.ViewBindings;

import app.ui.helpers2.ClickTracker;

import searchactions.SearchClickAction;

import common.AppConstants;

import base.BaseFragment;

import t7.LanguageAdapter;
import t7.NativeAdHelper;
import screen.ScreenAction;
import app.ui.actions.SearchQueryListener;
import models.TtsEngine;

import x9.ScreenListener;

import a2.ButtonClickAction;

/**
 * Acts as the selection listener handed to LanguageAdapter in onViewCreated, and as the listener
 * stored in AdManager in the same method.
 */
public final class NewAppLanguagesFragment extends BaseFragment implements LanguageSelectionListener, ScreenListener {
    /**
     * Set only by onCreateView. Each method that reads it checks for null first, so a callback
     * that arrives before the view exists skips its view work instead of throwing.
     */
    public FragmentNewAppLanguagesBinding binding;
    /**
     * Assigned at the end of the list setup in onViewCreated. onLanguageSelected uses it to redraw
     * all rows after changing selection flags, and it skips that redraw while the field is still
     * null.
     */
    public LanguageAdapter adapter;
    public ArrayList languages = new ArrayList<>();
    /**
     * Filled in onViewCreated from AppConstants.allLanguages after being cleared, so a second
     * onViewCreated on the same instance starts again from an empty list.
     */
    public final ArrayList otherLanguages = new ArrayList<>();

    /**
     * No work is done on this callback. The view changes for ads happen in onNativeAdLoaded and
     * hideAdContainer.
     */
    @Override
    public final void onAdReady() {
    }

    @Override
    public final void hideAdContainer() {
        // Both null checks let this run without failing before the view is created or when the
        // binding has no ad container.
        FragmentNewAppLanguagesBinding binding = this.binding;
        if (binding != null) {
            NativeAdView nativeAdContainer = binding.nativeAdContainer;
            if (nativeAdContainer != null) {
                // GONE rather than INVISIBLE, so the container also gives up its layout space.
                nativeAdContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the binding by hand. Each required child is looked up by id in a fixed order, and the
     * first lookup that returns null ends the chain and falls through to the exception at the
     * bottom.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle arguments) {
        f3.j(layoutInflater, "inflater");

        View rootView = layoutInflater.inflate(R.layout.fragment_new_app_languages, viewGroup, false);
        // id always holds the id of the lookup in progress, so when a lookup fails the exception
        // at the end names exactly that missing view.
        int id = R.id.back_arrow_btn;
        ImageView backBtn = (ImageView) ViewBindings.findChildViewById(id, rootView);
        if (backBtn != null) {
            id = R.id.btnApplySelection;
            AppCompatButton applyBtn = (AppCompatButton) ViewBindings.findChildViewById(id, rootView);
            if (applyBtn != null) {
                // doneBtn, downloadIconIv, scroller, startTypingIv, toolbar, toolbarTitleTv and
                // the four text views are only checked for presence. They are not passed into the
                // binding.
                id = R.id.btnDone;
                ImageView doneBtn = (ImageView) ViewBindings.findChildViewById(id, rootView);
                if (doneBtn != null) {
                    id = R.id.btnSearch;
                    ImageView searchBtn = (ImageView) ViewBindings.findChildViewById(id, rootView);
                    if (searchBtn != null) {
                        id = R.id.download_icon_iv;
                        ImageView downloadIconIv = (ImageView) ViewBindings.findChildViewById(id, rootView);
                        if (downloadIconIv != null) {
                            id = R.id.fastScroller;
                            RecyclerViewFastScroller scroller = (RecyclerViewFastScroller) ViewBindings.findChildViewById(id, rootView);
                            if (scroller != null) {
                                id = R.id.imgFlag;
                                ImageView flagIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
                                if (flagIcon != null) {
                                    id = R.id.ivStartTyping;
                                    ImageView startTypingIv = (ImageView) ViewBindings.findChildViewById(id, rootView);
                                    if (startTypingIv != null) {
                                        id = R.id.language_name;
                                        TextView languageNameTv = (TextView) ViewBindings.findChildViewById(id, rootView);
                                        if (languageNameTv != null) {
                                            id = R.id.nativeAdContainer;
                                            NativeAdView adContainer = (NativeAdView) ViewBindings.findChildViewById(id, rootView);
                                            if (adContainer != null) {
                                                id = R.id.noLanguageFoundPlaceHolder;
                                                ConstraintLayout noLangPlaceHolder = (ConstraintLayout) ViewBindings.findChildViewById(id, rootView);
                                                if (noLangPlaceHolder != null) {
                                                    id = R.id.rvBgView;
                                                    View rvBgView = ViewBindings.findChildViewById(id, rootView);
                                                    if (rvBgView != null) {
                                                        id = R.id.rvLanguages;
                                                        RecyclerView rvLanguages = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
                                                        if (rvLanguages != null) {
                                                            id = R.id.searchView;
                                                            SearchView searchView = (SearchView) ViewBindings.findChildViewById(id, rootView);
                                                            if (searchView != null) {
                                                                id = R.id.selectedLayout;
                                                                ConstraintLayout selectedLayout = (ConstraintLayout) ViewBindings.findChildViewById(id, rootView);
                                                                if (selectedLayout != null) {
                                                                    id = R.id.toolbar;
                                                                    ConstraintLayout toolbar = (ConstraintLayout) ViewBindings.findChildViewById(id, rootView);
                                                                    if (toolbar != null) {
                                                                        id = R.id.toolbar_title_tv;
                                                                        TextView toolbarTitleTv = (TextView) ViewBindings.findChildViewById(id, rootView);
                                                                        if (toolbarTitleTv != null) {
                                                                            id = R.id.tvAllLanguages;
                                                                            // One variable is reused for the four text view
                                                                            // lookups, because each result is only tested
                                                                            // against null.
                                                                            TextView textView = (TextView) ViewBindings.findChildViewById(id, rootView);
                                                                            if (textView != null) {
                                                                                id = R.id.tvOne;
                                                                                textView = (TextView) ViewBindings.findChildViewById(id, rootView);
                                                                                if (textView != null) {
                                                                                    id = R.id.tvSelectedLanguages;
                                                                                    textView = (TextView) ViewBindings.findChildViewById(id, rootView);
                                                                                    if (textView != null) {
                                                                                        id = R.id.tvTwo;
                                                                                        textView = (TextView) ViewBindings.findChildViewById(id, rootView);
                                                                                        if (textView != null) {
                                                                                            id = R.id.view;
                                                                                            View view = ViewBindings.findChildViewById(id, rootView);
                                                                                            if (view != null) {
                                                                                                id = R.id.viewGroups;
                                                                                                Group viewGroupsGroup = (Group) ViewBindings.findChildViewById(id, rootView);
                                                                                                if (viewGroupsGroup != null) {
                                                                                                    id = R.id.viewGroupsSearch;
                                                                                                    Group viewGroupsSearchGroup = (Group) ViewBindings.findChildViewById(id, rootView);
                                                                                                    if (viewGroupsSearchGroup != null) {
                                                                                                        // The cast requires the layout's root element to be
                                                                                                        // a ConstraintLayout. Any other root type throws
                                                                                                        // ClassCastException here.
                                                                                                        ConstraintLayout root = (ConstraintLayout) rootView;
                                                                                                        // The argument order must match the binding
                                                                                                        // constructor. Three ImageViews (back, search, flag)
                                                                                                        // and two Groups share types, so swapping two of
                                                                                                        // them would still compile but would bind the wrong
                                                                                                        // views.
                                                                                                        this.binding = new FragmentNewAppLanguagesBinding(
                                                                                                                root,
                                                                                                                backBtn,
                                                                                                                applyBtn,
                                                                                                                searchBtn,
                                                                                                                flagIcon,
                                                                                                                languageNameTv,
                                                                                                                adContainer,
                                                                                                                noLangPlaceHolder,
                                                                                                                rvBgView,
                                                                                                                rvLanguages,
                                                                                                                searchView,
                                                                                                                selectedLayout,
                                                                                                                view,
                                                                                                                viewGroupsGroup,
                                                                                                                viewGroupsSearchGroup);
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

        // Reached only when a lookup returned null. getResourceName turns the stored id into its
        // full resource name for the message; for example, if btnDone were absent, the message
        // would name btnDone.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        f3.j(view, "view");
        super.onViewCreated(view, bundle);

        View view2;
        FragmentNewAppLanguagesBinding binding = this.binding;
        if (binding != null) {
            view2 = binding.selectedLayout;
        } else {
            view2 = null;
        }

        if (view2 != null) {
            // Starts with the top row marked as selected, so the current app language counts as
            // chosen until a list row is tapped and onLanguageSelected clears this flag.
            view2.setSelected(true);
        }

        MyApplication application = MyApplication.instance;
        // Assigning the field replaces any listener AdManager held before, so its callbacks now
        // reach this fragment instance.
        AdManager.getInstance().listener = this;
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity != null) {
            FragmentNewAppLanguagesBinding binding2 = this.binding;
            if (binding2 != null) {
                boolean premium = getSettings().getPremium();
                NativeAdView adContainer = binding2.nativeAdContainer;
                // Premium users, and runs with AppConstants.adsEnabled false, get no ad and the
                // container is removed from the layout. Otherwise an ad is requested with the
                // settings below.
                if (premium || !AppConstants.adsEnabled) {
                    f3.i(adContainer, "nativeAdContainer");
                    adContainer.setVisibility(View.GONE);
                } else {

                    NativeAdView nativeAdView = adContainer;
                    FrameLayout adFrame = adContainer.getAdFrame();
                    FrameLayout adLayout = adContainer.getLoadingAdFrame();

                    String adUnitId = fragmentActivity.getString(R.string.inner_native);

                    int styleIndex = AppConstants.adStyleIndex;
                    // Only styleIndex 1 picks SEVEN_B. Index 0, index 2, or any other value falls
                    // back to SEVEN_A.
                    AdStyle adStyle = styleIndex != 0 && styleIndex == 1 ? AdStyle.SEVEN_B : AdStyle.SEVEN_A;

                    int backgroundColor = ContextCompat.getColor(fragmentActivity, R.color.new_ad_bg_color);
                    int titleColor = ContextCompat.getColor(fragmentActivity, R.color.new_text_clr);
                    int bodyColor = ContextCompat.getColor(fragmentActivity, R.color.new_text_clr);
                    // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
                    // IllegalArgumentException for text it cannot parse, so
                    // AppConstants.adColorHex must hold a color in such a form.
                    int buttonColor = Color.parseColor(AppConstants.adColorHex);
                    int buttonTextColor = ContextCompat.getColor(fragmentActivity, R.color.white);
                    f3.h(adUnitId);

                    // Title and body both use new_text_clr. The config carries this screen's ad
                    // container and both of its frames, so the loader works against this
                    // fragment's views.
                    NativeAdConfig config = new NativeAdConfig(nativeAdView, adFrame, adLayout, adStyle, adUnitId, backgroundColor, 20.0f, titleColor, 0, 0, bodyColor, 0.8f, buttonColor, buttonTextColor, 1073372256);
                    // The loader is built from the host activity, not from the fragment's context.
                    new NativeAdLoader(fragmentActivity).load(config, TtsEngine.DEFAULT);
                }

            }
        }

        otherLanguages.clear();
        // Copies by index, so otherLanguages holds the objects that AppConstants.allLanguages.get
        // returns. Changes to their selected flags further down therefore act on those same
        // objects.
        int size = AppConstants.allLanguages.size();
        for (int i = 0; i < size; i++) {
            otherLanguages.add(AppConstants.allLanguages.get(i));
        }

        // Finds the current language by code, not by position. The entry at the settings' language
        // index supplies the code, and the first item in otherLanguages with that code is kept.
        // For example, if the index is 3 and entry 3 has code "fr", the first "fr" item is found,
        // and a later duplicate "fr" would not be. An index outside allLanguages makes get throw.
        Object obj = null;
        Iterator it = otherLanguages.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (f3.e(((LanguageItem) next).code, ((LanguageItem) AppConstants.allLanguages.get(getSettings().getLanguageIndex())).code)) {
                obj = next;
                break;
            }
        }
        // Stays null when no item matched the code.
        LanguageItem languageItem2 = (LanguageItem) obj;
        c4_2.L(otherLanguages);
        // The current language is taken out so it appears only in the top row. remove(Object)
        // drops just the first equal element. A null argument removes a null element if the list
        // has one, and otherwise leaves the list unchanged.
        otherLanguages.remove(languageItem2);

        // Every remaining item starts unselected, so no row appears checked even if a flag was set
        // on an earlier pass through this method.
        Iterator it2 = otherLanguages.iterator();
        while (it2.hasNext()) {
            ((LanguageItem) it2.next()).selected = false;
        }

        FragmentNewAppLanguagesBinding binding3 = this.binding;
        if (binding3 != null) {
            // The top row shows the current language's name and flag icon.
            binding3.languageName.setText(languageItem2 != null ? languageItem2.name : null);
            Integer iconRes = languageItem2 != null ? languageItem2.iconRes : null;
            f3.h(iconRes);
            binding3.imgFlag.setImageResource(iconRes.intValue());
        }

        Context requireContext = requireContext();
        f3.i(requireContext, "requireContext(...)");
        // The fragment is handed to the adapter as its listener. onLanguageSelected and
        // onItemBound are the listener callbacks this class implements.
        LanguageAdapter languageAdapter = new LanguageAdapter(requireContext, this);
        FragmentNewAppLanguagesBinding binding4 = this.binding;
        RecyclerView recyclerView = binding4 != null ? binding4.rvLanguages : null;
        if (recyclerView != null) {
            recyclerView.setAdapter(languageAdapter);
        }
        // The fall-down animation is set on the RecyclerView before the list is submitted, so it
        // is in place when the submitted rows are first laid out.
        LayoutAnimationController loadLayoutAnimation = AnimationUtils.loadLayoutAnimation(requireActivity(), R.anim.layout_fall_down);
        f3.i(loadLayoutAnimation, "loadLayoutAnimation(...)");
        FragmentNewAppLanguagesBinding binding5 = this.binding;
        RecyclerView recyclerView2 = binding5 != null ? binding5.rvLanguages : null;
        if (recyclerView2 != null) {
            recyclerView2.setLayoutAnimation(loadLayoutAnimation);
        }
        languageAdapter.submit(otherLanguages);
        // The field is set only after submit. Until this line, onLanguageSelected finds it null
        // and redraws nothing.
        this.adapter = languageAdapter;

        FragmentActivity activity = getActivity();
        // Clicks, the back callback and search are wired only when the host is MainActivity. Under
        // any other host the list still shows, but these controls get no handlers here.
        if (activity != null && (activity instanceof MainActivity)) {
            FragmentNewAppLanguagesBinding binding6 = this.binding;
            if (binding6 != null) {
                // ScreenAction receives the binding, this fragment and a different number for each
                // use: 0 for the back callback, 1 for the back arrow, and 2 for the top row.
                registerBackCallback(new ScreenAction(binding6, this, 0));
                ImageView imageView = binding6.backArrowBtn;
                f3.i(imageView, "backArrowBtn");
                // Back-arrow and apply-button clicks are tracked with the activity and the event
                // names "app_language_screen_back" and "app_language_screen_next". The top row and
                // the search button pass null for both.
                ClickTracker.trackClick(imageView, activity, "app_language_screen_back", 0L, new ScreenAction(binding6, this, 1), 4);
                ConstraintLayout constraintLayout = binding6.selectedLayout;
                f3.i(constraintLayout, "selectedLayout");
                ClickTracker.trackClick(constraintLayout, null, null, 0L, new ScreenAction(binding6, this, 2), 7);
                AppCompatButton appCompatButton = binding6.btnApplySelection;
                f3.i(appCompatButton, "btnApplySelection");
                // The apply action gets this fragment and the activity, so it can read the
                // selection flags held in otherLanguages.
                ClickTracker.trackClick(appCompatButton, activity, "app_language_screen_next", 0L, new ButtonClickAction(2, this, activity), 4);
                ImageView imageView2 = binding6.btnSearch;
                f3.i(imageView2, "btnSearch");
                ClickTracker.trackClick(imageView2, null, null, 0L, new SearchClickAction(binding6, this, activity, 1), 7);
                // Query text changes go to SearchQueryListener, which receives the binding and
                // this fragment.
                binding6.searchView.setOnQueryTextListener(new SearchQueryListener(binding6, this, 0));
            }
        }

        // Logged once the setup above has run, under the name "new_app_languages".
        trackScreen("new_app_languages");
    }

    @Override
    public final void onItemBound(LanguageItem item, LanguageItemBinding binding) {
        f3.j(item, "item");
        f3.j(binding, "binding");
    }

    @Override
    public final void onLanguageSelected(int position, LanguageItem item) {
        f3.j(item, "item");
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity != null) {
            // The event name ends with the item's name, so tapping an item named "Spanish" logs
            // "language_clicked_Spanish".
            ClickTracker.trackEvent(fragmentActivity, "language_clicked_" + item.name);
        }
        View selectedLayout;
        FragmentNewAppLanguagesBinding binding = this.binding;
        if (binding != null) {
            selectedLayout = binding.selectedLayout;
        } else {
            selectedLayout = null;
        }
        if (selectedLayout != null) {
            // Any tap in the list takes the selection away from the top row, even a tap that
            // unselects the tapped item.
            selectedLayout.setSelected(false);
        }

        // Toggles the flag, so a second tap on the same item clears it and leaves nothing selected
        // in the list.
        item.selected = !item.selected;
        int i2 = 0;

        // Every item whose code differs from the tapped one is cleared. For example, with "de"
        // selected, tapping "fr" sets fr, and this loop then clears de, leaving only fr. Items
        // that share the tapped code keep their flags.
        for (Object obj : otherLanguages) {
            int i3 = i2 + 1;
            // The counter goes negative only after more than Integer.MAX_VALUE items, which is the
            // case passed to HistoryLayoutBinding.throwIndexOverflow.
            if (i2 < 0) {
                HistoryLayoutBinding.throwIndexOverflow();
                throw null;
            }
            LanguageItem languageItem = (LanguageItem) obj;
            if (!f3.e(item.code, languageItem.code)) {
                languageItem.selected = false;
            }
            i2 = i3;
        }
        RecyclerView.Adapter adapter = this.adapter;
        if (adapter != null) {
            // Refreshes every row, because the old choice, the new choice and the tapped row can
            // all change in one tap.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity != null) {
            FragmentNewAppLanguagesBinding binding = this.binding;
            if (binding != null) {
                boolean premium = getSettings().getPremium();
                NativeAdView adContainer = binding.nativeAdContainer;
                if (premium || !AppConstants.adsEnabled) {
                    f3.i(adContainer, "nativeAdContainer");
                    adContainer.setVisibility(View.GONE);
                    return;
                }

                NativeAdView nativeAdView = adContainer;
                FrameLayout adFrame = adContainer.getAdFrame();
                FrameLayout adLayout = adContainer.getLoadingAdFrame();

                String adUnitId = fragmentActivity.getString(R.string.inner_native);

                int styleIndex = AppConstants.adStyleIndex;
                // Same style rule as in onViewCreated: only index 1 gives SEVEN_B.
                AdStyle adStyle = styleIndex != 0 && styleIndex == 1 ? AdStyle.SEVEN_B : AdStyle.SEVEN_A;

                int backgroundColor = ContextCompat.getColor(fragmentActivity, R.color.new_ad_bg_color);
                int titleColor = ContextCompat.getColor(fragmentActivity, R.color.new_text_clr);
                int bodyColor = ContextCompat.getColor(fragmentActivity, R.color.new_text_clr);
                int buttonColor = Color.parseColor(AppConstants.adColorHex);
                int buttonTextColor = ContextCompat.getColor(fragmentActivity, R.color.white);
                f3.h(adUnitId);

                // Unlike onViewCreated, no new request is started here. The same config is built
                // and passed, together with the loaded ad, to NativeAdHelper.loadNativeAd.
                NativeAdHelper.loadNativeAd(fragmentActivity, new NativeAdConfig(nativeAdView, adFrame, adLayout, adStyle, adUnitId, backgroundColor, 20.0f, titleColor, 0, 0, bodyColor, 0.8f, buttonColor, buttonTextColor, 1073372256), nativeAd);
            }
        }
    }
}
