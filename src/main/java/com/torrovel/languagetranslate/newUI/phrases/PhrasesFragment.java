/*
 * Shows the phrase-book screen: a source and target language bar, a set of phrase category buttons
 * and an optional native ad, and routes taps on them to navigation, language pickers or a language
 * swap. onCreateView inflates the layout and gathers its child views into the binding field. Every
 * later method reads that field and skips its work while it is null. onViewCreated starts the ad
 * load, fills the language labels from saved preferences, attaches tracked click handlers,
 * registers this fragment with the ad manager and schedules a delayed task. Ad results arrive
 * through onNativeAdLoaded or onNativeAdFailed, language edits through onLanguageChanged, and the
 * end of an interstitial through onInterAdDismissed, which opens the chosen category.
 */
package com.torrovel.languagetranslate.newUI.phrases;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.torrovel.languagetranslate.activities.main.MainActivity;
import com.torrovel.languagetranslate.ads.admob.nativeAd.NativeAdView;
import com.torrovel.languagetranslate.R;
import com.google.android.gms.ads.nativead.NativeAd;

import de.hdodenhof.circleimageview.CircleImageView;

import admanager.AdManager;



import base.BaseFragment;

import callbacks.LanguageSwapListener;

import common.AppConstants;

import app.model2.CountryModel;
import app.utils.LanguageLookupKt;

import listeners.DictionaryEventListener;
import listeners.LanguageListener;

import offlinelangs.NativeAdListener;

import ads4.AdSizeType;
import ads4.NativeAdConfig;
import ads4.NativeAdLoader;

import phrasesactions.PhrasesAdCallback;
import phrasesactions.PhrasesCallback;
import phrasesactions.PhrasesNavigationListener;

import tasks.DelayedTask;

import app.ui.helpers2.ClickTracker;

import views.Views;
import app.databinding.PhrasesBinding;

/**
 * Implements three listener interfaces so outside code can call back into this fragment; every
 * callback that touches views goes through the binding field and returns early while it is null.
 */
public final class PhrasesFragment extends BaseFragment implements NativeAdListener, LanguageListener, DictionaryEventListener {
   /**
    * Assigned 0 once in the static block at the end of the class; no method here changes it.
    */
   public static final int $stable;
   /**
    * Set to this fragment in onViewCreated and reset to null in onDestroyView, so the static
    * reference points at a fragment only while its view exists; a later onViewCreated overwrites
    * it.
    */
   public static PhrasesFragment instance;
   public Animation animation;
   /**
    * Null until onCreateView succeeds; each method that reads it copies it to a local and skips
    * its work when it is null, so callbacks arriving before the view exists change nothing.
    */
   public PhrasesBinding binding;

   /**
    * Refreshes both language names and flags from the saved input and output language codes (the
    * pair the phrase rows show). Does nothing before onCreateView or when binding is null.
    */
   public final void updateLanguageLabels() {
      // Reads the field once so the null check and the uses below see the same binding.
      PhrasesBinding binding = this.binding;
      if (binding != null) {
         TextView inputLabel = (TextView) binding.tvInput;
         // Both lookups search AppConstants.languageItems by the codes saved in the translation
         // preferences; requireContext throws IllegalStateException if the fragment is not
         // attached.
         CountryModel input = LanguageLookupKt.findCountry(requireContext(), AppConstants.languageItems, this.getTranslationPrefs().getInputLanguageCode());
         CountryModel output = LanguageLookupKt.findCountry(requireContext(), AppConstants.languageItems, this.getTranslationPrefs().getOutputLanguageCode());
         // Names go to the text views and flag drawables to the circle images, so both sides of
         // the language bar are refreshed together in one call.
         inputLabel.setText(input.getName());
         ((TextView) binding.tvOutput).setText(output.getName());
         ((CircleImageView) binding.inputFlag).setImageResource(input.getFlag());
         ((CircleImageView) binding.outputFlag).setImageResource(output.getFlag());
      }

   }

   /**
    * Builds the binding by looking up each required child by id; a missing child ends the method
    * with an exception, so a partly filled binding is never stored.
    */
   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Inflated with attachToParent false because the fragment framework attaches the returned
      // root itself.
      View view = inflater.inflate(R.layout.fragment_phrases, container, false);
      // id of the view being looked up, reported when it is missing from the layout
      int id;
      // Each lookup records its id before searching, so a break leaves id naming exactly the view
      // that was absent. Example: if btnHotel is missing, the lookups stop right after
      // btnEssentials, id holds R.id.btnHotel and no binding is created.
      lookup: {
         id = R.id.back_arrow_btn;
         ImageView backArrowBtn = (ImageView) Views.findById(R.id.back_arrow_btn, view);
         if (backArrowBtn == null) break lookup;
         id = R.id.bottomLayout;
         ConstraintLayout bottomLayout = (ConstraintLayout) Views.findById(R.id.bottomLayout, view);
         if (bottomLayout == null) break lookup;
         id = R.id.btnBar;
         LinearLayout btnBar = (LinearLayout) Views.findById(R.id.btnBar, view);
         if (btnBar == null) break lookup;
         id = R.id.btnDateTime;
         LinearLayout btnDateTime = (LinearLayout) Views.findById(R.id.btnDateTime, view);
         if (btnDateTime == null) break lookup;
         id = R.id.btnEssentials;
         LinearLayout btnEssentials = (LinearLayout) Views.findById(R.id.btnEssentials, view);
         if (btnEssentials == null) break lookup;
         id = R.id.btnHotel;
         LinearLayout btnHotel = (LinearLayout) Views.findById(R.id.btnHotel, view);
         if (btnHotel == null) break lookup;
         id = R.id.btnMedical;
         LinearLayout btnMedical = (LinearLayout) Views.findById(R.id.btnMedical, view);
         if (btnMedical == null) break lookup;
         id = R.id.btnRestaurant;
         LinearLayout btnRestaurant = (LinearLayout) Views.findById(R.id.btnRestaurant, view);
         if (btnRestaurant == null) break lookup;
         id = R.id.btnSearch;
         ImageView btnSearch = (ImageView) Views.findById(R.id.btnSearch, view);
         if (btnSearch == null) break lookup;
         id = R.id.btnStore;
         LinearLayout btnStore = (LinearLayout) Views.findById(R.id.btnStore, view);
         if (btnStore == null) break lookup;
         id = R.id.btnTravel;
         LinearLayout btnTravel = (LinearLayout) Views.findById(R.id.btnTravel, view);
         if (btnTravel == null) break lookup;
         id = R.id.btnWork;
         LinearLayout btnWork = (LinearLayout) Views.findById(R.id.btnWork, view);
         if (btnWork == null) break lookup;
         id = R.id.dropdownInput;
         ImageView dropdownInput = (ImageView) Views.findById(R.id.dropdownInput, view);
         if (dropdownInput == null) break lookup;
         id = R.id.dropdownOutput;
         ImageView dropdownOutput = (ImageView) Views.findById(R.id.dropdownOutput, view);
         if (dropdownOutput == null) break lookup;
         id = R.id.inputFlag;
         CircleImageView inputFlag = (CircleImageView) Views.findById(R.id.inputFlag, view);
         if (inputFlag == null) break lookup;
         id = R.id.inputSelectionLang;
         ConstraintLayout inputSelectionLang = (ConstraintLayout) Views.findById(R.id.inputSelectionLang, view);
         if (inputSelectionLang == null) break lookup;
         id = R.id.ivBar;
         ImageButton ivBar = (ImageButton) Views.findById(R.id.ivBar, view);
         if (ivBar == null) break lookup;
         id = R.id.ivDateTime;
         ImageButton ivDateTime = (ImageButton) Views.findById(R.id.ivDateTime, view);
         if (ivDateTime == null) break lookup;
         // The resource id keeps the spelling ivEsseentials; if the layout id is renamed without
         // changing this line, the lookup fails and onCreateView throws.
         id = R.id.ivEsseentials;
         ImageButton ivEssentials = (ImageButton) Views.findById(R.id.ivEsseentials, view);
         if (ivEssentials == null) break lookup;
         id = R.id.ivHotel;
         ImageButton ivHotel = (ImageButton) Views.findById(R.id.ivHotel, view);
         if (ivHotel == null) break lookup;
         id = R.id.ivMedical;
         ImageButton ivMedical = (ImageButton) Views.findById(R.id.ivMedical, view);
         if (ivMedical == null) break lookup;
         id = R.id.ivRestaurant;
         ImageButton ivRestaurant = (ImageButton) Views.findById(R.id.ivRestaurant, view);
         if (ivRestaurant == null) break lookup;
         id = R.id.ivStore;
         ImageButton ivStore = (ImageButton) Views.findById(R.id.ivStore, view);
         if (ivStore == null) break lookup;
         id = R.id.ivTravel;
         ImageButton ivTravel = (ImageButton) Views.findById(R.id.ivTravel, view);
         if (ivTravel == null) break lookup;
         id = R.id.ivWork;
         ImageButton ivWork = (ImageButton) Views.findById(R.id.ivWork, view);
         if (ivWork == null) break lookup;
         id = R.id.languageSelectionLayout;
         ConstraintLayout languageSelectionLayout = (ConstraintLayout) Views.findById(R.id.languageSelectionLayout, view);
         if (languageSelectionLayout == null) break lookup;
         id = R.id.languageSwap;
         ImageView languageSwap = (ImageView) Views.findById(R.id.languageSwap, view);
         if (languageSwap == null) break lookup;
         id = R.id.nativeAdContainer;
         NativeAdView nativeAdContainer = (NativeAdView) Views.findById(R.id.nativeAdContainer, view);
         if (nativeAdContainer == null) break lookup;
         id = R.id.outputFlag;
         CircleImageView outputFlag = (CircleImageView) Views.findById(R.id.outputFlag, view);
         if (outputFlag == null) break lookup;
         id = R.id.outputSelectionLang;
         ConstraintLayout outputSelectionLang = (ConstraintLayout) Views.findById(R.id.outputSelectionLang, view);
         if (outputSelectionLang == null) break lookup;
         id = R.id.toolbar;
         ConstraintLayout toolbar = (ConstraintLayout) Views.findById(R.id.toolbar, view);
         if (toolbar == null) break lookup;
         id = R.id.toolbar_title_tv;
         TextView toolbarTitleTv = (TextView) Views.findById(R.id.toolbar_title_tv, view);
         if (toolbarTitleTv == null) break lookup;
         id = R.id.tvBar;
         TextView tvBar = (TextView) Views.findById(R.id.tvBar, view);
         if (tvBar == null) break lookup;
         id = R.id.tvDateTime;
         TextView tvDateTime = (TextView) Views.findById(R.id.tvDateTime, view);
         if (tvDateTime == null) break lookup;
         id = R.id.tvEssentials;
         TextView tvEssentials = (TextView) Views.findById(R.id.tvEssentials, view);
         if (tvEssentials == null) break lookup;
         id = R.id.tvHotel;
         TextView tvHotel = (TextView) Views.findById(R.id.tvHotel, view);
         if (tvHotel == null) break lookup;
         id = R.id.tvInput;
         TextView tvInput = (TextView) Views.findById(R.id.tvInput, view);
         if (tvInput == null) break lookup;
         id = R.id.tvMedical;
         TextView tvMedical = (TextView) Views.findById(R.id.tvMedical, view);
         if (tvMedical == null) break lookup;
         id = R.id.tvOutput;
         TextView tvOutput = (TextView) Views.findById(R.id.tvOutput, view);
         if (tvOutput == null) break lookup;
         id = R.id.tvRestaurant;
         TextView tvRestaurant = (TextView) Views.findById(R.id.tvRestaurant, view);
         if (tvRestaurant == null) break lookup;
         id = R.id.tvStore;
         TextView tvStore = (TextView) Views.findById(R.id.tvStore, view);
         if (tvStore == null) break lookup;
         id = R.id.tvTravel;
         TextView tvTravel = (TextView) Views.findById(R.id.tvTravel, view);
         if (tvTravel == null) break lookup;
         id = R.id.tvWork;
         TextView tvWork = (TextView) Views.findById(R.id.tvWork, view);
         if (tvWork == null) break lookup;
         id = R.id.verticalScrollView;
         NestedScrollView verticalScrollView = (NestedScrollView) Views.findById(R.id.verticalScrollView, view);
         if (verticalScrollView == null) break lookup;
         id = R.id.view;
         View lineView = Views.findById(R.id.view, view);
         if (lineView == null) break lookup;
         id = R.id.viewBottom;
         View viewBottom = Views.findById(R.id.viewBottom, view);
         if (viewBottom == null) break lookup;

         // The layout root must be a ConstraintLayout; any other root type throws
         // ClassCastException here.
         ConstraintLayout root = (ConstraintLayout) view;
         // Arguments follow the binding constructor's parameter order, with the root first. The
         // field is assigned only after every lookup has succeeded.
         this.binding = new PhrasesBinding(root, backArrowBtn, bottomLayout, btnBar, btnDateTime, btnEssentials,
                 btnHotel, btnMedical, btnRestaurant, btnSearch, btnStore, btnTravel, btnWork, dropdownInput,
                 dropdownOutput, inputFlag, inputSelectionLang, ivBar, ivDateTime, ivEssentials, ivHotel, ivMedical,
                 ivRestaurant, ivStore, ivTravel, ivWork, languageSelectionLayout, languageSwap, nativeAdContainer,
                 outputFlag, outputSelectionLang, toolbar, toolbarTitleTv, tvBar, tvDateTime, tvEssentials, tvHotel,
                 tvInput, tvMedical, tvOutput, tvRestaurant, tvStore, tvTravel, tvWork, verticalScrollView, lineView,
                 viewBottom, 2);
         // Returns the inflated root, which the framework later passes to onViewCreated.
         return root;
      }
      // Reached only by a break. getResourceName turns the numeric id into its resource name, so
      // the message names the missing view.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }

   @Override
   public final void onDestroyView() {
      // super runs first; clearing instance afterwards means the static reference no longer
      // reaches this fragment once its view is gone.
      super.onDestroyView();
      instance = null;
      // Speech from this screen is stopped only while it is still playing; the text-to-speech
      // object comes from the base class.
      if (this.getTextToSpeech().isSpeaking()) {
         this.getTextToSpeech().stop();
      }

   }

   /**
    * Order matters: the ad setup and the label refresh need the binding from onCreateView, and the
    * click handlers must be attached before openPhrases can trigger them.
    */
   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      instance = this;
      FragmentActivity activity = this.getActivity();
      if (activity != null) {
         PhrasesBinding binding = this.binding;
         if (binding != null) {
            // Ads are requested only for non-premium users while native ads are enabled; otherwise
            // the container is set to GONE so it takes no space.
            if (!this.getTranslationPrefs().isPremiumUser() && AppConstants.nativeAdEnabled) {
               NativeAdView nativeAdContainer = (NativeAdView) binding.nativeAdContainer;
               FrameLayout adFrame = nativeAdContainer.getAdFrame();
               FrameLayout loadingAdFrame = ((NativeAdView) binding.nativeAdContainer).getLoadingAdFrame();
               String adLabel = activity.getString(R.string.inner_native);
               AdSizeType style;
               // adStyleIndex 1 selects SEVEN_B; 0 and every other value give SEVEN_A. For
               // example, 2 gives SEVEN_A.
               if (AppConstants.adStyleIndex != 0) {
                  if (AppConstants.adStyleIndex == 1) {
                     style = AdSizeType.SEVEN_B;
                  } else {
                     style = AdSizeType.SEVEN_A;
                  }
               } else {
                  style = AdSizeType.SEVEN_A;
               }

               int backgroundColor = ContextCompat.getColor(activity, R.color.new_ad_bg_color);
               int headlineColor = ContextCompat.getColor(activity, R.color.new_text_clr);
               int bodyColor = ContextCompat.getColor(activity, R.color.new_text_clr);
               // Color.parseColor throws IllegalArgumentException for a color string it cannot
               // parse, which would abort the rest of onViewCreated.
               int ctaColor = Color.parseColor(AppConstants.adCtaColor);
               int ctaTextColor = ContextCompat.getColor(activity, R.color.white);
               // onNativeAdLoaded rebuilds this same config argument for argument; keep the two in
               // step when changing style, colors or sizes.
               NativeAdConfig config = new NativeAdConfig(nativeAdContainer, adFrame, loadingAdFrame, style, adLabel, backgroundColor, 20.0F, headlineColor, 0, 0, bodyColor, 0.8F, ctaColor, ctaTextColor);
               // Starts a load through a new loader bound to the activity and passes the shared
               // PhrasesAdCallback.INSTANCE.
               new NativeAdLoader(activity).load(config, PhrasesAdCallback.INSTANCE);
            } else {
               View nativeAdContainer = (NativeAdView) binding.nativeAdContainer;
               nativeAdContainer.setVisibility(View.GONE);
            }
         }
      }

      // Runs even when the activity or binding checks above failed, because updateLanguageLabels
      // does its own null check.
      this.updateLanguageLabels();
      FragmentActivity currentActivity = this.getActivity();
      // The back-press callback and the click handlers are attached only when the host is
      // MainActivity; under any other activity the buttons get no listeners.
      if (currentActivity != null && currentActivity instanceof MainActivity) {
         PhrasesBinding binding = this.binding;
         if (binding != null) {
            // PhrasesCallback is created with kind 0 for the back press and kind 1 for the back
            // arrow below; the integer is the only difference between the two instances.
            this.setOnBackPressedCallback(new PhrasesCallback(this, 0));
            ImageView backArrowBtn = (ImageView) binding.backArrowBtn;
            // Every track call below passes the same activity, 0L and trailing 4; only the view,
            // the event name and the listener change.
            ClickTracker.track(backArrowBtn, currentActivity, "phrasebook_back_arrow_clicked", 0L, new PhrasesCallback(this, 1), 4);
            LinearLayout btnEssentials = (LinearLayout) binding.btnEssentials;
            // PhrasesNavigationListener kinds: 0 travel, 1 store, 2 source language, 3 target
            // language, 4 essentials, 5 bar, 6 hotel, 7 date and time, 8 medical, 9 restaurant, 10
            // work. openPhrases uses the same numbers for the category buttons.
            ClickTracker.track(btnEssentials, currentActivity, "phrases_essentials_clicked", 0L, new PhrasesNavigationListener(this, currentActivity, 4), 4);
            LinearLayout btnBar = (LinearLayout) binding.btnBar;
            ClickTracker.track(btnBar, currentActivity, "phrases_bar_clicked", 0L, new PhrasesNavigationListener(this, currentActivity, 5), 4);
            LinearLayout btnHotel = (LinearLayout) binding.btnHotel;
            ClickTracker.track(btnHotel, currentActivity, "phrases_hotel_clicked", 0L, new PhrasesNavigationListener(this, currentActivity, 6), 4);
            LinearLayout btnDateTime = (LinearLayout) binding.btnDateTime;
            ClickTracker.track(btnDateTime, currentActivity, "phrases_date_time_clicked", 0L, new PhrasesNavigationListener(this, currentActivity, 7), 4);
            LinearLayout btnMedical = (LinearLayout) binding.btnMedical;
            ClickTracker.track(btnMedical, currentActivity, "phrases_medical_clicked", 0L, new PhrasesNavigationListener(this, currentActivity, 8), 4);
            LinearLayout btnRestaurant = (LinearLayout) binding.btnRestaurant;
            ClickTracker.track(btnRestaurant, currentActivity, "phrases_restaurant_clicked", 0L, new PhrasesNavigationListener(this, currentActivity, 9), 4);
            LinearLayout btnWork = (LinearLayout) binding.btnWork;
            ClickTracker.track(btnWork, currentActivity, "phrases_work_clicked", 0L, new PhrasesNavigationListener(this, currentActivity, 10), 4);
            LinearLayout btnTravel = (LinearLayout) binding.btnTravel;
            ClickTracker.track(btnTravel, currentActivity, "phrases_travel_clicked", 0L, new PhrasesNavigationListener(this, currentActivity, 0), 4);
            LinearLayout btnStore = (LinearLayout) binding.btnStore;
            ClickTracker.track(btnStore, currentActivity, "phrases_store_clicked", 0L, new PhrasesNavigationListener(this, currentActivity, 1), 4);
            ConstraintLayout inputSelectionLang = (ConstraintLayout) binding.inputSelectionLang;
            ClickTracker.track(inputSelectionLang, currentActivity, "phrases_languages_from_clicked", 0L, new PhrasesNavigationListener(this, currentActivity, 2), 4);
            ConstraintLayout outputSelectionLang = (ConstraintLayout) binding.outputSelectionLang;
            ClickTracker.track(outputSelectionLang, currentActivity, "phrases_languages_to_clicked", 0L, new PhrasesNavigationListener(this, currentActivity, 3), 4);
            ImageView languageSwap = (ImageView) binding.languageSwap;
            // The swap listener also receives the binding itself, along with kind 15.
            ClickTracker.track(languageSwap, currentActivity, "phrases_languages_swap_clicked", 0L, new LanguageSwapListener(this, currentActivity, binding, 15), 4);
         }
      }

      // Replaces whatever listener the shared AdManager held before with this fragment.
      AdManager.getInstance().listener = this;
      Handler handler = new Handler(Looper.getMainLooper());
      // The handler is bound to the main looper, so DelayedTask with kind 17 runs on the UI thread
      // 700 ms after this point and keeps a reference to this fragment.
      handler.postDelayed(new DelayedTask(this, 17), 700L);
      // Runs on each onViewCreated, so every recreation of the view logs the new_phrases screen
      // again.
      this.logScreenView("new_phrases");
   }

   @Override
   // Opens a phrase category the way a tap on its button does; the type is the navigation kind.
   public final void openPhrases(int type) {
      PhrasesBinding b = this.binding;
      if (b == null) {
         return;
      }
      View button;
      // Kinds 2 and 3 (the language selectors) and any other value hit default and do nothing. For
      // example, openPhrases(6) clicks btnHotel. performClick runs whatever click listener the
      // view has, so the result matches a real tap.
      switch (type) {
         case 0: button = (View) b.btnTravel; break;
         case 1: button = (View) b.btnStore; break;
         case 4: button = (View) b.btnEssentials; break;
         case 5: button = (View) b.btnBar; break;
         case 6: button = (View) b.btnHotel; break;
         case 7: button = (View) b.btnDateTime; break;
         case 8: button = (View) b.btnMedical; break;
         case 9: button = (View) b.btnRestaurant; break;
         case 10: button = (View) b.btnWork; break;
         default: return;
      }
      button.performClick();
   }

   /**
    * Does nothing; dismissing this kind of ad leaves the screen as it is.
    */
   public final void onAdDismissed() {
   }

   /**
    * Opens the phrase category at index (0 to 8, in the order of p6.PhrasesBinding) once the
    * interstitial shown before it is gone; the category's label becomes the next screen's title.
    */
   public final void onInterAdDismissed(int index) {
      PhrasesBinding b = this.binding;
      if (b == null) {
         return;
      }
      // This order (essentials 0, travel 1, hotel 2, restaurant 3, bar 4, store 5, date and time
      // 6, medical 7, work 8) differs from the navigation kinds in onViewCreated, where travel is
      // 0, so the two numberings must not be mixed.
      TextView[] titles = {(TextView) b.tvEssentials, (TextView) b.tvTravel, (TextView) b.tvHotel, (TextView) b.tvRestaurant,
              (TextView) b.tvBar, (TextView) b.tvStore, (TextView) b.tvDateTime, (TextView) b.tvMedical, (TextView) b.tvWork};
      // Out-of-range indexes fall back to 0. Index 4 gives the bar label and sub type 4, while 9
      // or -1 give the essentials label and sub type 0.
      int category = index >= 0 && index < titles.length ? index : 0;
      Bundle args = new Bundle();
      // phrases_type carries the label text as currently shown, and phrases_sub_type carries the
      // clamped index, not the original argument.
      args.putString("phrases_type", titles[category].getText().toString());
      args.putInt("phrases_sub_type", category);
      // findNavController throws IllegalStateException if this fragment is not inside a navigation
      // host.
      NavHostFragment.findNavController(this).navigate(R.id.innerPhrasesDisplayFragment, args);
   }


   @Override
   public final void onLanguageChanged() {
      // Takes no arguments and rereads both language codes from preferences, so it works whichever
      // side changed.
      this.updateLanguageLabels();
   }

   @Override
   public final void onNativeAdFailed() {
      // Only hides the container; no further load is started here.
      PhrasesBinding binding = this.binding;
      if (binding != null) {
         View nativeAdContainer = (NativeAdView) binding.nativeAdContainer;
         if (nativeAdContainer != null) {
            nativeAdContainer.setVisibility(View.GONE);
         }
      }

   }

   /**
    * Repeats the premium and enabled checks from onViewCreated, so an ad that arrives after those
    * flags changed is hidden instead of shown.
    */
   @Override
   public final void onNativeAdLoaded(NativeAd nativeAd) {
      FragmentActivity activity = this.getActivity();
      if (activity != null) {
         PhrasesBinding binding = this.binding;
         if (binding != null) {
            if (!this.getTranslationPrefs().isPremiumUser() && AppConstants.nativeAdEnabled) {
               NativeAdView nativeAdContainer = (NativeAdView) binding.nativeAdContainer;
               FrameLayout adFrame = nativeAdContainer.getAdFrame();
               FrameLayout loadingAdFrame = ((NativeAdView) binding.nativeAdContainer).getLoadingAdFrame();
               String adLabel = activity.getString(R.string.inner_native);
               AdSizeType style;
               if (AppConstants.adStyleIndex != 0) {
                  if (AppConstants.adStyleIndex == 1) {
                     style = AdSizeType.SEVEN_B;
                  } else {
                     style = AdSizeType.SEVEN_A;
                  }
               } else {
                  style = AdSizeType.SEVEN_A;
               }

               int backgroundColor = ContextCompat.getColor(activity, R.color.new_ad_bg_color);
               int headlineColor = ContextCompat.getColor(activity, R.color.new_text_clr);
               int bodyColor = ContextCompat.getColor(activity, R.color.new_text_clr);
               int ctaColor = Color.parseColor(AppConstants.adCtaColor);
               int ctaTextColor = ContextCompat.getColor(activity, R.color.white);
               NativeAdConfig config = new NativeAdConfig(nativeAdContainer, adFrame, loadingAdFrame, style, adLabel, backgroundColor, 20.0F, headlineColor, 0, 0, bodyColor, 0.8F, ctaColor, ctaTextColor);
               // Unlike the load call in onViewCreated, this static call takes the already loaded
               // NativeAd together with the rebuilt config.
               NativeAdLoader.load(activity, config, nativeAd);
            } else {
               View nativeAdContainer = (NativeAdView) binding.nativeAdContainer;
               nativeAdContainer.setVisibility(View.GONE);
            }
         }
      }

   }

   static {
      // Runs once when the class is loaded.
      $stable = 0;
   }
}
