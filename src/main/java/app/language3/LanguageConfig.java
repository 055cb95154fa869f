/*
 * Keeps the app's shared settings and its language tables in static fields, so every screen that
 * touches LanguageConfig reads and writes one single copy without passing any object around.
 * Booleans, ints, doubles and #RRGGBB color strings hold switches, sizes, counters and styles
 * whose initializers fix the state a fresh process starts from, and other code overwrites them
 * later. Four MutableStateFlow fields hold integer selections that collectors can watch. Final
 * lists of CountryModel entries are built once and then exposed again under extra names that point
 * at the same list objects. Everything is set up top to bottom when the class is first
 * initialized, and the one method returns one of those lists.
 */
package app.language3;

import com.google.android.gms.ads.AdView;

import app.model2.CountryModel;
import app.model2.IconColorItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Abstract and with only static members, so it cannot be instantiated directly and is used purely
 * as LanguageConfig.someField. Java initializes the class the first time any static member is
 * touched and runs every initializer below in order, so reading even one flag builds all the
 * CountryModel lists and the four state flows. The initializers run again in every new process, so
 * none of these values outlive the process unless other code stores and restores them.
 */
public abstract class LanguageConfig {
    /**
     * Ints declared without an initializer, this one and the rest of the run down to zoomLevel,
     * hold 0 once the class initializes. Nothing in this class writes them afterwards, so any
     * other value has to be assigned from outside before it is read.
     */
    public static int gridColumns;
    /**
     * A stored 0 and a value that was never written read the same, so code that must know whether
     * a timeout was actually configured cannot learn it from this field alone.
     */
    public static int adLoadTimeout;
    /**
     * Nothing clamps writes to this field. A negative number stored here is read back unchanged by
     * every other reader in the process.
     */
    public static int cacheSize;
    /**
     * With its default of 0, a check such as selected < maxSelection is false for any count of 0
     * or more, so every selection would be refused until a positive limit is stored. Writing 3
     * lets counts 0, 1 and 2 pass.
     */
    public static int maxSelection;
    /**
     * No unit is recorded with this int. Whichever code writes it fixes the meaning, and readers
     * have to use the same unit, because the field carries only the bare number.
     */
    public static int keyboardHeight;
    /**
     * Not final, so each read returns the latest write made anywhere in the process rather than a
     * value captured at startup.
     */
    public static int zIndex;
    /**
     * At 0 it wipes out whatever it multiplies, for example 16 * lineHeight is 0, so a reader that
     * scales by it needs an assigned value first.
     */
    public static int lineHeight;
    /**
     * Starts at 0, so a loop written as attempt < adRetryLimit runs no times until a larger limit
     * is stored. maxRetries further down is a separate field that starts at 2, and neither field
     * ever updates the other.
     */
    public static int adRetryLimit;
    /**
     * As a cut-off of 0, subList(0, resultLimit) taken from a ten-item list is empty, and
     * Math.min(size, resultLimit) is 0 for any size, so a positive value must be written before
     * any results can come through.
     */
    public static int resultLimit;
    /**
     * The count is a bare int. Converting it with TimeUnit.SECONDS.toMillis gives 0 ms while the
     * default holds, and 15000 ms once 15 is stored.
     */
    public static int timeoutSeconds;
    /**
     * An update like viewCount++ is a read, an add and a write, so two threads bumping it at once
     * can lose one increment. When every update comes from one thread, the count stays exact.
     */
    public static int viewCount;
    /**
     * Starts at 0 and accepts negative values as well as positive ones; no range is kept here.
     */
    public static int xOffset;
    /**
     * Last of the zero-initialized ints in this run; like the others it reads 0 until some code
     * assigns it.
     */
    public static int zoomLevel;
    /**
     * Null until code stores an AdView, so callers must check for null before using it. The field
     * keeps one reference at a time: storing a new view replaces the reference held here.
     */
    public static AdView adView;
    /**
     * Booleans with no initializer, such as this one, start false. The few that must start true
     * spell it out, as localeEnabled does a few fields further on.
     */
    public static boolean bannerVisible;
    /**
     * Starts at 0 and is separate from spacing and the other layout numbers further down, so
     * changing one never moves another.
     */
    public static int bottomPadding;
    /**
     * Starts false, while useCache in the lower block starts true. They are two independent
     * fields, so code that checks one and code that checks the other can reach opposite answers in
     * a fresh process.
     */
    public static boolean cacheEnabled;
    public static boolean dropdownEnabled;
    /**
     * The only boolean in this first run that starts true, so it reads as on before anything is
     * written.
     */
    public static boolean localeEnabled = true;
    /**
     * Starts at 1 rather than 0, so scaling by it changes nothing until another value is stored:
     * 14 * fontScale stays 14. Being an int, it cannot hold a fractional scale such as 1.5.
     */
    public static int fontScale = 1;
    /**
     * Starts false in every new process because the initializer runs again when the class loads.
     * Nothing in this class saves or restores it.
     */
    public static boolean loginComplete;
    /**
     * Starts at 2. Integer division by it truncates, so a width of 7 divided by gridSpan gives 3,
     * not 3.5. Unlike gridColumns, which begins at 0, it can serve as a divisor straight away
     * without an ArithmeticException.
     */
    public static int gridSpan = 2;
    /**
     * Starts false. A check-then-set on this plain field, such as if (!isInitialized) { ...;
     * isInitialized = true; }, can let two threads both pass the check before either writes true.
     * Such a guard only holds when all its callers run on one thread.
     */
    public static boolean isInitialized;
    public static boolean justifyText;
    public static boolean fadeEnabled;
    public static boolean autoSave;
    /**
     * A counter from 0 that resets with each new process. As an int it tops out at 2147483647, and
     * one more increment wraps it to -2147483648, so a check like loginCount > 5 would turn false
     * again after an overflow.
     */
    public static int loginCount;
    /**
     * Starts false, while crashReporting in the lower block starts true; the two are unrelated
     * fields.
     */
    public static boolean analyticsEnabled;
    /**
     * Null until some code assigns a CountryModel, so calling any method on it before then throws
     * NullPointerException. It is separate from selectedLanguage further down, and assigning one
     * leaves the other as it was.
     */
    public static CountryModel currentLanguage;
    /**
     * Starts false, whereas darkTheme further down starts true. Each is its own field and neither
     * follows the other.
     */
    public static boolean nightMode;
    public static boolean formatStyle;
    /**
     * Starts at 0. No unit or minimum is kept here, so a reader that schedules repeated work from
     * it gets 0 until a positive value is written.
     */
    public static int updateInterval;
    public static boolean tempSelection;
    /**
     * A bare int starting at 0; no conversion or bounds check is applied to it here.
     */
    public static int widthDp;
    /**
     * At its default of 0, adding it to a position on each step leaves the position where it was,
     * so a step-by-step move makes no progress until a nonzero step is stored.
     */
    public static int yStep;
    /**
     * Counts from 0 like loginCount, with the same reset in each new process and the same wrap
     * past 2147483647.
     */
    public static int loadCount;
    /**
     * English entry built from R.drawable.flag_en plus the same code, third value, names, booleans
     * and last int as the first entry of supportedLanguages. It is still a separate object, so ==
     * against that list entry is false. Whether equals matches depends on how CountryModel defines
     * equality.
     */
    public static CountryModel englishDefault = new CountryModel(app.poly.text.app.R.drawable.flag_en, "en", "en-US", "English", "English (US)", true, false, true, 256);
    /**
     * Carries the code "es" and the names of the Spanish entry in supportedLanguages, but passes
     * "en-US" as the third value where that list entry passes "es-ES". Code reading the third
     * value therefore gets different strings from the two.
     */
    public static CountryModel spanishLanguage = new CountryModel(app.poly.text.app.R.drawable.flag_es, "es", "en-US", "Spanish", "Spanish (Espa\u00f1ol)", true, false, true, 256);
    /**
     * Built from exactly the same arguments as englishDefault but as its own object, so == between
     * the two is false. A change made through any setter CountryModel may have affects only the
     * one instance it is called on.
     */
    public static CountryModel englishFallback = new CountryModel(app.poly.text.app.R.drawable.flag_en, "en", "en-US", "English", "English (US)", true, false, true, 256);
    /**
     * Argument-for-argument twin of spanishLanguage. As with the English pair, code that
     * recognizes the current choice by == has to compare against the very instance it stored, not
     * against its twin.
     */
    public static CountryModel spanishFallback = new CountryModel(app.poly.text.app.R.drawable.flag_es, "es", "en-US", "Spanish", "Spanish (Espa\u00f1ol)", true, false, true, 256);

    // Remote-config switches and values, read by the screens (ads stay off by default).
    public static boolean adClickEnabled;
    /**
     * Like the rest of this block, it starts false and changes only through outside writes. This
     * class never reads these switches or links any two of them.
     */
    public static boolean biometricEnabled;
    /**
     * Starts false in every fresh process, since no initializer sets it.
     */
    public static boolean debugMode;
    /**
     * Independent of exitNativeEnabled on the next line. Turning one on leaves the other false,
     * and any combination of the two is possible.
     */
    public static boolean exitBannerEnabled;
    public static boolean exitNativeEnabled;
    public static boolean showNewUi;
    /**
     * Separate from showNewUi, so it can be true while showNewUi stays false. Nothing here makes
     * one imply the other.
     */
    public static boolean toggleNewUiExitInterstitial;
    public static boolean featureOnboardingNativeEnabled;
    public static boolean featureScreensEnabled;
    /**
     * Starts false in each new process and is not persisted here, so its value after a restart
     * depends on code that writes it again.
     */
    public static boolean hasPremium;
    public static boolean historyNativeAdEnabled;
    public static boolean homeMoreOptions;
    public static boolean homeNativeEnabled;
    /**
     * Independent of isInterstitialEnabled two fields further on, and of showInterstitial in the
     * lower block, which starts true. The three can hold different values at once, so readers must
     * check the same one the writer sets.
     */
    public static boolean interstitialEnabled;
    /**
     * Starts false, while showBanner in the lower block starts true. The two names are separate
     * fields, not one setting.
     */
    public static boolean isBannerEnabled;
    public static boolean isInterstitialEnabled;
    /**
     * One of several native-ad switches here, alongside nativeAdsEnabled, showNativeAd and
     * toggleAllNativeAds. Each is its own field, and no code in this class combines them.
     */
    public static boolean isNativeAdEnabled;
    /**
     * Starts false, while offlineFallback in the lower block starts true. Writing one does not
     * touch the other.
     */
    public static boolean isOfflineFallback;
    public static boolean isPackageEnabled;
    /**
     * Starts false, while preloadEnabled further down starts true. They are unrelated fields
     * despite the similar names.
     */
    public static boolean isPreloadEnabled;
    /**
     * Starts false. As a plain field it keeps whatever was last written until a new process
     * starts, so a writer that sets it true must also set it back.
     */
    public static boolean isRecreating;
    /**
     * Starts false, like isSplashStarted on the next line. The two are set independently, so both
     * true, both false or either alone are all possible states.
     */
    public static boolean isSplashClosed;
    public static boolean isSplashStarted;
    public static boolean jumpEnabled;
    public static boolean langOnboardingNativeEnabled;
    /**
     * Separate from toggleMoreBanner further on; both start false and can be set to different
     * values.
     */
    public static boolean moreBannerEnabled;
    /**
     * Separate from toggleMoreNative and moreNativeType, so turning this on changes neither of
     * them.
     */
    public static boolean moreNativeEnabled;
    /**
     * Independent of adsEnabled in the lower block, which starts true. A reader that needs both
     * conditions has to check both fields.
     */
    public static boolean nativeAdsEnabled;
    public static boolean nativeBookmarksEnabled;
    public static boolean newBottomSheet;
    /**
     * Starts false. The field only holds the value for readers; nothing here applies it to a
     * layout.
     */
    public static boolean rtlEnabled;
    public static boolean showNativeAd;
    public static boolean showNativeConversation;
    /**
     * Independent of hasPremium, so it can be true or false whatever hasPremium holds; nothing
     * here ties the two together.
     */
    public static boolean showPremiumScreen;
    public static boolean voiceEnabled;
    /**
     * Not tied to the per-screen toggles that follow in this class. Setting it leaves each of them
     * as it was, so any rule that makes it override them lives in the code that reads them.
     */
    public static boolean toggleAllNativeAds;
    /**
     * The toggle fields from here through toggleSettingsNative are all separate booleans that
     * start false. Each must be written on its own, because nothing here copies one value into
     * another.
     */
    public static boolean toggleAppLanguagesNative;
    public static boolean toggleCameraBanner;
    public static boolean toggleConversationHistoryNative;
    public static boolean toggleConversationNative;
    public static boolean toggleDictionaryBanner;
    /**
     * Distinct from toggleDictionaryBanner on the previous line, so the plain and collapsible
     * variants can both be on, both off or one of each.
     */
    public static boolean toggleDictionaryCollapsibleBanner;
    public static boolean toggleElvaNiaNative;
    public static boolean toggleHistoryNative;
    public static boolean toggleLanguageSelectionNative;
    public static boolean toggleMoreBanner;
    /**
     * Distinct from toggleMoreBanner just before it and from moreBannerCollapsible further down.
     * Three separate fields hold related-sounding values, and none updates the others.
     */
    public static boolean toggleMoreCollapsibleBanner;
    public static boolean toggleMoreNative;
    public static boolean toggleNewBookmarksNative;
    public static boolean toggleNewConversationNative;
    /**
     * Independent of featureOnboardingNativeEnabled and toggleOnboardingNative, so each keeps its
     * own value.
     */
    public static boolean toggleNewFeatureOnboarding;
    /**
     * Separate from homeNativeEnabled, which also starts false. A write to one leaves the other
     * unchanged.
     */
    public static boolean toggleNewHomeNative;
    public static boolean toggleNewInputConversationNative;
    public static boolean toggleNewLanvaRoNative;
    public static boolean toggleNewOnboardingNative;
    public static boolean toggleNewPhrasesNative;
    public static boolean toggleOfflinePackageNative;
    public static boolean toggleOnboardingNative;
    public static boolean togglePhrasesMainNative;
    public static boolean toggleQuickDialogNative;
    public static boolean toggleSettingsNative;
    /**
     * The one switch in this block that starts true, so unlike its neighbors it is on before any
     * outside value arrives.
     */
    public static boolean isNewSplash = true;
    /**
     * Ints in this block without an initializer start at 0. No list of allowed values is kept, so
     * any int can be written, and readers decide how to treat values they do not expect.
     */
    public static int adType;
    /**
     * Starts at 0, like the other layout selectors that follow. A reader that branches on it sees
     * the 0 case until a value is written.
     */
    public static int appLanguagesLayout;
    public static int cappingDelay;
    public static int conversationHistoryLayout;
    public static int conversationLayout;
    /**
     * Starts at -1, which lies outside every list's index range. While it keeps that default,
     * list.get(displayHiddenIndex) throws IndexOutOfBoundsException, and a comparison such as
     * position == displayHiddenIndex never matches any real position 0 or above.
     */
    public static int displayHiddenIndex = -1;
    /**
     * Counts from 0 and resets with each new process. Like the other int counters, it wraps to a
     * negative number past 2147483647.
     */
    public static int errorCount;
    public static int featureOnboardingMode;
    public static int featureOnboardingVisibility;
    /**
     * Starts at 0, so a test such as sessionsSince >= featureScreenSessionGap is true right away.
     * Storing 3 would make it wait until three sessions have passed.
     */
    public static int featureScreenSessionGap;
    public static int featureScreenVariant;
    public static int historyNativeAdLayout;
    /**
     * Separate from newHomeBannerStates further down; both start at 0 and can diverge once either
     * is written.
     */
    public static int homeBannerStates;
    public static int lanvaRoBannerOrNative;
    /**
     * A boolean among the int settings. It is independent of toggleMoreCollapsibleBanner, so the
     * two can disagree.
     */
    public static boolean moreBannerCollapsible;
    /**
     * Starts at 0. Being an int rather than a boolean, it can hold more than two choices, and the
     * readers define what each number selects.
     */
    public static int moreNativeType;
    public static int nativeAdAboveTextBox;
    /**
     * Starts at 8, the same as nativeCtaRadius, but as a separate field. No unit is stored; a
     * reader that treats it as dp converts it, for example 8 at a density of 2.0 becomes 16 px.
     */
    public static int nativeAdButtonRadius = 8;
    /**
     * Starts at 20, matching nativeAdRadius. The two are independent, so updating one corner
     * radius leaves the other at 20.
     */
    public static int nativeAdCornerRadius = 20;
    public static int nativeAdLayout;
    public static int nativeAdLayoutType;
    /**
     * Another radius that starts at 20. It is unrelated to nativeAdCornerRadius in this class,
     * although the two start equal.
     */
    public static int nativeAdRadius = 20;
    /**
     * Starts at 0. It is an int, so it can hold more than an on/off state.
     */
    public static int nativeAdSizeFlag;
    /**
     * Starts at 0, unlike the radius fields around it, which have nonzero defaults.
     */
    public static int nativeAdStrokeWidth;
    public static int nativeAdVariant;
    public static int nativeConversationStyle;
    /**
     * Starts at 8 like nativeAdButtonRadius, but the two are separate fields with no link between
     * them.
     */
    public static int nativeCtaRadius = 8;
    public static int nativeLayoutType;
    public static int nativeNewFeatureOnboardingLayout;
    public static int newBookmarksLayout;
    public static int newConversationLayout;
    public static int newHomeBannerStates;
    /**
     * Starts at 0 with no unit recorded. A reader that schedules refreshes from it gets 0 until a
     * value arrives.
     */
    public static int newHomeNativeAdRefreshTime;
    public static int newInputConversationLayout;
    public static int newLanvaRoLayout;
    public static int newOnboardingLayout;
    public static int newPhrasesLayout;
    public static int newQuickDialogLayout;
    public static int offlineLanguagesLayout;
    public static int onboardingNativeLayout;
    /**
     * Starts at 0, as does phraseTargetIndex, so the two hold the same number until one is
     * changed. If both are read as positions in phraseLanguages, both name the Afrikaans entry at
     * position 0.
     */
    public static int phraseSourceIndex;
    /**
     * Independent of phraseSourceIndex. Nothing here stops the two from being equal, and nothing
     * keeps either within a list's size.
     */
    public static int phraseTargetIndex;
    /**
     * Starts at 0. It is a bare int, so a reader mapping it to a plan has to cope with values it
     * does not know.
     */
    public static int premiumScreenPlan;
    /**
     * Starts at 8, and the bare number carries no unit: TimeUnit.SECONDS.toMillis(8) is 8000,
     * while read as milliseconds it stays 8.
     */
    public static int shimmerDuration = 8;
    /**
     * Starts at 0, so a rule that skips something for that many sessions skips none by default.
     */
    public static int splashPremiumSessionSkipCount;
    /**
     * Starts at -1, like displayHiddenIndex. Used as an index it throws IndexOutOfBoundsException
     * until a real position is stored, and position == translationHiddenIndex never matches a
     * valid position meanwhile.
     */
    public static int translationHiddenIndex = -1;
    /**
     * Colors here are "#RRGGBB" strings. If passed to Android's Color.parseColor, six digits come
     * back fully opaque, so "#0075FF" parses to 0xFF0075FF, and a malformed string written here
     * would throw IllegalArgumentException there.
     */
    public static String nativeAdButtonColor = "#0075FF";
    /**
     * Kept apart from nativeAdButtonColor, so updating the button's fill color does not change
     * this text color.
     */
    public static String nativeAdButtonTextColor = "#FFFFFF";
    /**
     * An independent string field. Each color here is its own field, so no write cascades from one
     * to another.
     */
    public static String nativeAdColor = "#F5F5F5";
    /**
     * Holds the same starting string as nativeCtaColor and nativeAdButtonColor, but is its own
     * field, so an update to one of them leaves the others at their defaults.
     */
    public static String nativeAdCtaColor = "#0075FF";
    /**
     * Starts with the same string as textColor in the lower block, but the two are separate and
     * can drift once either is written.
     */
    public static String nativeAdTextColor = "#535353";
    /**
     * Shares its starting value with several CTA and button colors, yet is updated only by writes
     * made to this field itself.
     */
    public static String nativeBorderColor = "#0075FF";
    public static String nativeButtonColor = "#0075FF";
    /**
     * A separate field from nativeAdCtaColor despite the close name; both start with the same
     * string.
     */
    public static String nativeCtaColor = "#0075FF";
    /**
     * Starts with the same string as nativeAdButtonTextColor, with no link between the two fields.
     */
    public static String nativeCtaTextColor = "#FFFFFF";
    /**
     * The newAllCtaColor, newConversationCtaColor and newHomeCtaColor fields start with one shared
     * value, but each must be written on its own to change it.
     */
    public static String newAllCtaColor = "#0075FF";
    public static String newConversationCtaColor = "#0075FF";
    public static String newHomeCtaColor = "#0075FF";
    /**
     * Starts as an empty string rather than null, so calls such as equals or length on it do not
     * throw before a plan is stored.
     */
    public static String selectedPlanId = "";
    /**
     * Starts as "en", the same code as the first entry of every list below except euroLanguages
     * and euroLanguagesExtended, which begin with "af". It is separate from languageCode further
     * down, which starts as "".
     */
    public static String sourceLanguageCode = "en";

    // The selections the language screens share.
    public static CountryModel selectedLanguage;
    /**
     * Created holding 0, so a collector receives 0 as soon as it subscribes, before any selection
     * is made. StateFlow drops a value equal to the current one, so writing 3 and then 3 again
     * yields one emission, and a collector never hears the repeat. final pins this flow object,
     * while its value stays writable from anywhere.
     */
    public static final MutableStateFlow<Integer> selectedInputLanguage = StateFlowKt.MutableStateFlow(0);
    /**
     * Independent of selectedInputLanguage. Both start at 0, so until one of them is written they
     * hold the same number; if read as positions in supportedLanguages, that is the English entry
     * for both.
     */
    public static final MutableStateFlow<Integer> selectedOutputLanguage = StateFlowKt.MutableStateFlow(0);
    /**
     * A separate flow from selectedInputLanguage even though both start at 0. Writing here does
     * not update that one, or the reverse, so keeping them in step is up to the code that writes
     * them. MutableStateFlow accepts value writes from any thread.
     */
    public static final MutableStateFlow<Integer> setInputLanguage = StateFlowKt.MutableStateFlow(0);
    /**
     * Pairs with setInputLanguage the way selectedOutputLanguage pairs with selectedInputLanguage.
     * All four flows box their values as Integer, and StateFlow compares them with equals, so two
     * separate Integer objects holding 7 count as the same value.
     */
    public static final MutableStateFlow<Integer> setOutputLanguage = StateFlowKt.MutableStateFlow(0);
    /**
     * Not final, so code may change its contents or swap in a new list, and a reader that cached
     * the old reference keeps seeing the old list after a swap. ArrayList allows duplicates, so
     * the same CountryModel can be added twice unless callers check contains first, and contains
     * relies on CountryModel.equals.
     */
    public static ArrayList<CountryModel> downloadedLanguages = new ArrayList<>();
    /**
     * Kept apart from downloadedLanguages: adding a model there does not add its code here, so the
     * two stay in step only if every writer updates both. String.equals is case-sensitive, so "en"
     * and "EN" count as different entries.
     */
    public static ArrayList<String> downloadedLanguageCodes = new ArrayList<>();
    /**
     * From here on, most booleans start true and several ints start at small positive values, the
     * reverse of the upper block. A reader that swaps one flag for a similarly named one can
     * therefore flip the default, for example showInterstitial starts true while
     * isInterstitialEnabled starts false.
     */
    public static boolean showBanner = true;
    /**
     * Starts empty, so get(0) on it throws IndexOutOfBoundsException until something is added.
     * Readers need an isEmpty check first.
     */
    public static ArrayList<String> selectedLanguages = new ArrayList<>();
    /**
     * Starts at 20. Splitting 45 items into batches of this size gives 20, 20 and 5, that is (45 +
     * 20 - 1) / 20 = 3 batches with integer division rounding up.
     */
    public static int batchSize = 20;
    /**
     * Starts true, unlike interstitialEnabled and isInterstitialEnabled in the upper block; all
     * three are separate fields.
     */
    public static boolean showInterstitial = true;
    public static boolean showRewarded = true;
    /**
     * Starts as "" rather than null, so string calls on it do not throw before assignment. It is
     * separate from sourceLanguageCode, which starts as "en".
     */
    public static String languageCode = "";
    /**
     * Kept apart from languageCode. Nothing here joins the two into one tag, so any reader that
     * needs a combined form builds it itself.
     */
    public static String regionCode = "";
    public static String displayName = "";
    public static String displayTitle = "";
    /**
     * Starts true in every new process, so a reader that runs before any write sees true.
     */
    public static boolean userConsent = true;
    public static boolean notificationsEnabled = true;
    /**
     * Starts at 1, the smallest step that still moves. If 0 were written, a loop that advances by
     * stepSize would never progress.
     */
    public static int stepSize = 1;
    /**
     * Starts at 1 rather than 0. Used as a position in supportedLanguages or allLanguages, it
     * lands on the second entry, Abkhaz or Afrikaans respectively, not on English at position 0.
     */
    public static int startIndex = 1;
    public static boolean cancelable = true;
    public static boolean confirmExit = true;
    /**
     * Starts at 2. With a loop of attempt < maxRetries that allows two tries, while with <= it
     * allows three, so readers must agree on which form they use.
     */
    public static int maxRetries = 2;
    /**
     * Like most booleans in this lower block, it starts true, so a reader sees it on in a fresh
     * process unless something turns it off.
     */
    public static boolean keepScreenOn = true;
    public static boolean musicEnabled = true;
    /**
     * Starts true, as offlineFallback does, while isOfflineFallback in the upper block starts
     * false. The three are separate fields.
     */
    public static boolean offlineMode = true;
    /**
     * Starts at 1, not 0, so as a zero-based position it points at the second item until changed.
     */
    public static int pagePosition = 1;
    public static boolean quickStart = true;
    public static boolean soundEnabled = true;
    public static boolean useCache = true;
    public static boolean wifiOnly = true;
    public static boolean youtubeEnabled = true;
    /**
     * Starts true while the ad switches in the upper block start false. This class computes no
     * combination, so a reader that wants both conditions must check both fields.
     */
    public static boolean adsEnabled = true;
    /**
     * Starts true, whereas analyticsEnabled starts false; neither field affects the other.
     */
    public static boolean crashReporting = true;
    /**
     * Starts at 2. No set of allowed values is kept, so readers must handle any int another writer
     * stores.
     */
    public static int dialogStyle = 2;
    /**
     * Starts at 1. Like the other style and mode ints here, it is a bare number with no checks
     * when written.
     */
    public static int engineType = 1;
    public static String gaTrackingId = "";
    public static String helpUrl = "";
    /**
     * Starts at 1, independent of pageStyle and navMode, which happen to start at 1 as well.
     */
    public static int iconStyle = 1;
    /**
     * Starts at 10 with no unit recorded: through TimeUnit.SECONDS.toMillis it would be 10000 ms,
     * while read as milliseconds it stays 10.
     */
    public static int jobTimeout = 10;
    public static boolean keepHistory = true;
    public static boolean matchCase = true;
    /**
     * Starts at 1. Any int can be written, so readers that switch on it need a default branch.
     */
    public static int navMode = 1;
    public static boolean onboardingShown = true;
    /**
     * Starts true, while isPreloadEnabled in the upper block starts false; the two names are
     * separate settings.
     */
    public static boolean preloadEnabled = true;
    /**
     * Starts at 1. As a capacity it admits exactly one item, and 0 would leave no room at all.
     */
    public static int queueSize = 1;
    public static boolean reviewPrompt = true;
    /**
     * Starts at 2 and is separate from bottomPadding, which starts at 0.
     */
    public static int spacing = 2;
    public static boolean touchEnabled = true;
    public static boolean vibrateEnabled = true;
    public static boolean exportEnabled = true;
    public static boolean zoomEnabled = true;
    public static boolean bookmarkEnabled = true;
    /**
     * Starts true, while nightMode in the upper block starts false. The two are independent and
     * can disagree.
     */
    public static boolean darkTheme = true;
    public static boolean fullscreenMode = true;
    public static boolean hapticFeedback = true;
    /**
     * Starts at 3. Ten items in rows of this size need (10 + 3 - 1) / 3 = 4 rows with integer
     * division rounding up, and a 0 written here would make that division throw
     * ArithmeticException.
     */
    public static int itemsPerRow = 3;
    public static boolean jsEnabled = true;
    public static boolean loggingEnabled = true;
    /**
     * Starts at 3. As a cap on lines, it leaves text beyond the third line to whatever cut-off the
     * reader applies.
     */
    public static int maxLines = 3;
    public static boolean networkSync = true;
    /**
     * Starts true, the opposite of isOfflineFallback in the upper block.
     */
    public static boolean offlineFallback = true;
    /**
     * Starts at 1 with no range kept, like the other style ints in this block.
     */
    public static int pageStyle = 1;
    public static boolean quotaEnforced = true;
    /**
     * Another "#RRGGBB" string; like the colors in the upper block, it would parse fully opaque
     * through Color.parseColor.
     */
    public static String disabledColor = "#CECECE";
    /**
     * Starts with the same string as nativeAdTextColor, but changing one does not change the
     * other.
     */
    public static String textColor = "#535353";
    /**
     * primaryColor, accentColor and linkColor start with one shared value, but each is its own
     * field, so updating one leaves the others unchanged.
     */
    public static String primaryColor = "#0075FF";
    public static String accentColor = "#0075FF";
    public static String linkColor = "#0075FF";
    /**
     * Starts with the same string as highlightColor, borderColor and dividerColor, and like them
     * it is written independently.
     */
    public static String successColor = "#0BAC8B";
    /**
     * A fraction meant for the 0 to 1 range. Scaled to an 8-bit alpha, (int) (0.3 * 255) is 76,
     * because the cast drops the .5. Nothing here checks the range, so a stored 1.5 would scale
     * past 255.
     */
    public static double shadowAlpha = 0.3;
    public static String backgroundColor = "#FFFFFF";
    /**
     * Stored without an alpha. highlightAlpha on the next line carries the opacity separately, and
     * a reader has to combine the two.
     */
    public static String highlightColor = "#0BAC8B";
    /**
     * Kept as a double beside highlightColor rather than folded into the color string, so a reader
     * applies it to the parsed color itself. At 0.3 that is alpha 76 of 255 after truncation.
     */
    public static double highlightAlpha = 0.3;
    public static String surfaceColor = "#FFFFFF";
    /**
     * Its opacity lives in borderAlpha, so the string alone parses as fully opaque.
     */
    public static String borderColor = "#0BAC8B";
    /**
     * Starts at 0.3 like the other alpha doubles here, but each pairs only with its own color
     * field.
     */
    public static double borderAlpha = 0.3;
    public static String cardColor = "#FFFFFF";
    /**
     * dividerColor and dividerAlpha work as a pair in the same way as the highlight and border
     * pairs: color string here, opacity in the double that follows.
     */
    public static String dividerColor = "#0BAC8B";
    /**
     * Separate from borderAlpha and highlightAlpha even though all three start at 0.3. Changing
     * one fraction does not move the others.
     */
    public static double dividerAlpha = 0.3;
    /**
     * Starts with the same string as backgroundColor, surfaceColor and cardColor; each is a
     * separate field.
     */
    public static String iconColor = "#FFFFFF";
    /**
     * Starts true. It is read on its own and is not derived from anything in the language lists.
     */
    public static boolean showFlags = true;
    /**
     * Starts at 1, while gridColumns in the upper block starts at 0 and itemsPerRow starts at 3;
     * the three are unrelated fields.
     */
    public static int columnCount = 1;
    public static boolean showNativeNames = true;
    public static boolean showCodes = true;
    public static boolean showProgress = true;
    /**
     * Built once, in order, as a mutable ArrayList. final fixes only the reference, so entries can
     * still be added, removed or reordered, and every reader of allLanguages or getLanguages sees
     * the change. Every entry passes null as the third value. Codes differ from
     * supportedLanguages: Hebrew is "iw", Javanese "jw", Filipino "tl" and Twi "ak", so a search
     * for "he" or "jv" finds nothing here. Assamese, Aymara and Azerbaijani pass false as their
     * first boolean, where their neighbors pass true.
     */
    public static final ArrayList<CountryModel> allLanguages = CollectionsKt.arrayListOf(new CountryModel[]{
            new CountryModel(2131165618, "en", null, "English", "English (US)", true, false, true, 260),
            new CountryModel(2131165500, "af", null, "Afrikaans", "Afrikaans (Afrikaans)", true, false, true, 260),
            new CountryModel(2131165501, "sq", null, "Albanian", "Albanian (Shqiptare)", true, false, true, 260),
            new CountryModel(2131165502, "am", null, "Amharic", "Amharic (\u12a0\u121b\u122d\u129b)", true, false, true, 260),
            new CountryModel(2131165503, "ar", null, "Arabic", "Arabic (\u0627\u0644\u0639\u0631\u0628\u064a\u0629)", true, false, true, 260),
            new CountryModel(2131165505, "hy", null, "Armenian", "Armenian (\u0540\u0561\u0575\u0565\u0580\u0565\u0576)", true, false, true, 260),
            new CountryModel(2131165549, "as", null, "Assamese", "Assamese (\u0985\u09b8\u09ae\u09c0\u09af\u09bc\u09be)", false, false, true, 260),
            new CountryModel(2131165507, "ay", null, "Aymara", "Aymara (Aymara)", false, false, true, 260),
            new CountryModel(2131165508, "az", null, "Azerbaijani", "Azerbaijani (Az\u0259rbaycanca)", false, false, true, 260),
            new CountryModel(2131165509, "bm", null, "Bambara", "Bambara (Bamanankan)", true, false, true, 260),
            new CountryModel(2131165511, "eu", null, "Basque", "Basque (Euskara)", true, false, true, 260),
            new CountryModel(2131165512, "be", null, "Belarusian", "Belarusian (\u0411\u0435\u043b\u0430\u0440\u0443\u0441\u043a\u0430\u044f)", true, false, true, 260),
            new CountryModel(2131165510, "bn", null, "Bengali", "Bengali (\u09ac\u09be\u0999\u09be\u09b2\u09bf)", true, false, true, 260),
            new CountryModel(2131165549, "bho", null, "Bhojpuri", "Bhojpuri (\u092d\u094b\u091c\u092a\u0941\u0930\u0940)", true, false, true, 260),
            new CountryModel(2131165515, "bs", null, "Bosnian", "Bosnian (Bosanski)", true, false, true, 260),
            new CountryModel(2131165518, "bg", null, "Bulgarian", "Bulgarian (\u0411\u044a\u043b\u0433\u0430\u0440\u0441\u043a\u0438)", true, false, true, 260),
            new CountryModel(2131165606, "ca", null, "Catalan", "Catalan (Catal\u00e0)", true, false, true, 260),
            new CountryModel(2131165591, "ceb", null, "Cebuano", "Cebuano (Cebuano)", true, false, true, 260),
            new CountryModel(2131165522, "ny", null, "Chichewa", "Chichewa (Chichewa)", true, false, true, 260),
            new CountryModel(2131165523, "zh-CN", null, "Chinese (Simplified)", "Chinese Simplified (\u4e2d\u6587\uff08\u7b80\u4f53)", true, false, true, 260),
            new CountryModel(2131165523, "zh-TW", null, "Chinese (Traditional)", "Chinese Traditional (\u4e2d\u6587\uff08\u7e41\u9ad4)", true, false, true, 260),
            new CountryModel(2131165536, "co", null, "Corsican", "Corsican (Corsu)", true, false, true, 260),
            new CountryModel(2131165526, "hr", null, "Croatian", "Croatian (Hrvatski)", true, false, true, 260),
            new CountryModel(2131165527, "cs", null, "Czech", "Czech (\u010ce\u0161tina)", true, false, true, 260),
            new CountryModel(2131165528, "da", null, "Danish", "Danish (Dansk)", true, false, true, 260),
            new CountryModel(2131165573, "dv", null, "Dhivehi", "Dhivehi (\u078b\u07a8\u0788\u07ac\u0780\u07a8)", true, false, true, 260),
            new CountryModel(2131165549, "doi", null, "Dogri", "Dogri (\u0921\u094b\u0917\u0930\u0940)", true, false, true, 260),
            new CountryModel(2131165584, "nl", null, "Dutch", "Dutch (Nederlands)", true, false, true, 260),
            new CountryModel(2131165592, "eo", null, "Esperanto", "Esperanto (Esperanto)", true, false, true, 260),
            new CountryModel(2131165532, "et", null, "Estonian", "Estonian (Eesti)", true, false, true, 260),
            new CountryModel(2131165540, "ee", null, "Ewe", "Ewe (E\u028begbe)", true, false, true, 260),
            new CountryModel(2131165591, "tl", null, "Filipino", "Filipino (Filipino)", true, false, true, 260),
            new CountryModel(2131165535, "fi", null, "Finnish", "Finnish (Suomi)", true, false, true, 260),
            new CountryModel(2131165536, "fr", null, "French", "French (Fran\u00e7ais)", true, false, true, 260),
            new CountryModel(2131165584, "fy", null, "Frisian", "Frisian (Frysk)", true, false, true, 260),
            new CountryModel(2131165537, "gl", null, "Galician", "Galician (Galego)", true, false, true, 260),
            new CountryModel(2131165538, "ka", null, "Georgian", "Georgian (\u10e5\u10d0\u10e0\u10d7\u10e3\u10da\u10d8)", true, false, true, 260),
            new CountryModel(2131165539, "de", null, "German", "German (Deutsch)", true, false, true, 260),
            new CountryModel(2131165541, "el", null, "Greek", "Greek (\u0395\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac)", true, false, true, 260),
            new CountryModel(2131165589, "gn", null, "Guarani", "Guarani (Ava\u00f1e'\u1ebd)", true, false, true, 260),
            new CountryModel(2131165549, "gu", null, "Gujarati", "Gujarati (\u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4\u0ac0)", true, false, true, 260),
            new CountryModel(2131165545, "ht", null, "Haitian Creole", "Haitian Creole (Krey\u00f2l Ayisyen)", true, false, true, 260),
            new CountryModel(2131165585, "ha", null, "Hausa", "Hausa (Hausa)", true, false, true, 260),
            new CountryModel(2131165546, "haw", null, "Hawaiian", "Hawaiian (\u02bb\u014clelo Hawai\u02bbi)", true, false, true, 260),
            new CountryModel(2131165555, "iw", null, "Hebrew", "Hebrew (\u05e2\u05b4\u05d1\u05e8\u05b4\u05d9\u05ea)", true, false, true, 260),
            new CountryModel(2131165549, "hi", null, "Hindi", "Hindi (\u0939\u093f\u0928\u094d\u0926\u0940)", true, false, true, 260),
            new CountryModel(2131165523, "hmn", null, "Hmong", "Hmong (Hmoob)", true, false, true, 260),
            new CountryModel(2131165547, "hu", null, "Hungarian", "Hungarian (Magyar)", true, false, true, 260),
            new CountryModel(2131165548, "is", null, "Icelandic", "Icelandic (\u00cdslenska)", true, false, true, 260),
            new CountryModel(2131165585, "ig", null, "Igbo", "Igbo (Igbo)", true, false, true, 260),
            new CountryModel(2131165591, "ilo", null, "Ilocano", "Ilocano (Ilokano)", true, false, true, 260),
            new CountryModel(2131165550, "id", null, "Indonesian", "Indonesian (Bahasa Indonesia)", true, false, true, 260),
            new CountryModel(2131165553, "ga", null, "Irish", "Irish (Gaeilge)", true, false, true, 260),
            new CountryModel(2131165556, "it", null, "Italian", "Italian (Italiano)", true, false, true, 260),
            new CountryModel(2131165559, "ja", null, "Japanese", "Japanese (\u65e5\u672c\u8a9e)", true, false, true, 260),
            new CountryModel(2131165560, "jw", null, "Javanese", "Javanese (Basa Jawa)", true, false, true, 260),
            new CountryModel(2131165549, "kn", null, "Kannada", "Kannada (\u0c95\u0ca8\u0ccd\u0ca8\u0ca1)", true, false, true, 260),
            new CountryModel(2131165561, "kk", null, "Kazakh", "Kazakh (\u049a\u0430\u0437\u0430\u049b \u0442\u0456\u043b\u0456)", true, false, true, 260),
            new CountryModel(2131165520, "km", null, "Khmer", "Khmer (\u1797\u17b6\u179f\u17b6\u1781\u17d2\u1798\u17c2\u179a)", true, false, true, 260),
            new CountryModel(2131165596, "rw", null, "Kinyarwanda", "Kinyarwanda (Kinyarwanda)", true, false, true, 260),
            new CountryModel(2131165549, "gom", null, "Konkani", "Konkani (\u0915\u094b\u0902\u0915\u0923\u0940)", true, false, true, 260),
            new CountryModel(2131165605, "ko", null, "Korean", "Korean (\ud55c\uad6d\uc5b4)", true, false, true, 260),
            new CountryModel(2131165601, "kri", null, "Krio", "Krio (Krio)", true, false, true, 260),
            new CountryModel(2131165614, "ku", null, "Kurdish (Kurmanji)", "Kurdish (Kurmanji) (\u06a9\u0648\u0631\u062f\u06cc)", true, false, true, 260),
            new CountryModel(2131165551, "ckb", null, "Kurdish (Sorani)", "Kurdish (Sorani) (\u06a9\u0648\u0631\u062f\u06cc)", true, false, true, 260),
            new CountryModel(2131165563, "ky", null, "Kyrgyz", "Kyrgyz (\u041a\u044b\u0440\u0433\u044b\u0437\u0447\u0430)", true, false, true, 260),
            new CountryModel(2131165564, "lo", null, "Lao", "Lao (\u0ea5\u0eb2\u0ea7)", true, false, true, 260),
            new CountryModel(2131165565, "la", null, "Latin", "Latin (Latina)", true, false, true, 260),
            new CountryModel(2131165566, "lv", null, "Latvian", "Latvian (Latvie\u0161u)", true, false, true, 260),
            new CountryModel(2131165567, "ln", null, "Lingala", "Lingala (Ling\u00e1la)", true, false, true, 260),
            new CountryModel(2131165568, "lt", null, "Lithuanian", "Lithuanian (Lietuvi\u0173)", true, false, true, 260),
            new CountryModel(2131165616, "lg", null, "Luganda", "Luganda (Luganda)", true, false, true, 260),
            new CountryModel(2131165569, "lb", null, "Luxembourgish", "Luxembourgish (L\u00ebtzebuergesch)", true, false, true, 260),
            new CountryModel(2131165570, "mk", null, "Macedonian", "Macedonian (\u041c\u0430\u043a\u0435\u0434\u043e\u043d\u0441\u043a\u0438)", true, false, true, 260),
            new CountryModel(2131165549, "mai", null, "Maithili", "Maithili (\u092e\u0948\u0925\u093f\u0932\u0940)", true, false, true, 260),
            new CountryModel(2131165571, "mg", null, "Malagasy", "Malagasy (Malagasy)", true, false, true, 260),
            new CountryModel(2131165572, "ms", null, "Malay", "(Bahasa Melayu)", true, false, true, 260),
            new CountryModel(2131165549, "ml", null, "Malayalam", "Malayalam (\u0d2e\u0d32\u0d2f\u0d3e\u0d33\u0d02)", true, false, true, 260),
            new CountryModel(2131165574, "mt", null, "Maltese", "Maltese (Malti)", true, false, true, 260),
            new CountryModel(2131165506, "mi", null, "Maori", "Maori (M\u0101ori)", true, false, true, 260),
            new CountryModel(2131165549, "mr", null, "Marathi", "Marathi (\u092e\u0930\u093e\u0920\u0940)", true, false, true, 260),
            new CountryModel(2131165549, "mni-Mtei", null, "Meiteilon (Manipuri)", "Meiteilon (\u09ae\u09c8\u09a4\u09c8\u09b2\u09cb\u09a8\u09cd)", true, false, true, 260),
            new CountryModel(2131165549, "lus", null, "Mizo", "Mizo (Mizo)", true, false, true, 260),
            new CountryModel(2131165580, "mn", null, "Mongolian", "Mongolian (\u041c\u043e\u043d\u0433\u043e\u043b)", true, false, true, 260),
            new CountryModel(2131165582, "my", null, "Myanmar (Burmese)", "Myanmar (Burmese) (\u1019\u103c\u1014\u103a\u1019\u102c)", true, false, true, 260),
            new CountryModel(2131165583, "ne", null, "Nepali", "Nepali (\u0928\u0947\u092a\u093e\u0932\u0940)", true, false, true, 260),
            new CountryModel(2131165586, "no", null, "Norwegian", "Norwegian (Norsk)", true, false, true, 260),
            new CountryModel(2131165549, "or", null, "Odia (Oriya)", "Odia (Oriya) (\u0b13\u0b21\u0b3c\u0b3f\u0b06)", true, false, true, 260),
            new CountryModel(2131165502, "om", null, "Oromo", "Oromo (Oromoo)", true, false, true, 260),
            new CountryModel(2131165499, "ps", null, "Pashto", "Pashto (\u067e\u069a\u062a\u0648)", true, false, true, 260),
            new CountryModel(2131165551, "fa", null, "Persian", "Persian (\u0641\u0627\u0631\u0633\u06cc)", true, false, true, 260),
            new CountryModel(2131165592, "pl", null, "Polish", "Polish (Polski)", true, false, true, 260),
            new CountryModel(2131165593, "pt", null, "Portuguese", "Portuguese (Portugu\u00eas)", true, false, true, 260),
            new CountryModel(2131165549, "pa", null, "Punjabi", "Punjabi (\u0a2a\u0a70\u0a1c\u0a3e\u0a2c\u0a40)", true, false, true, 260),
            new CountryModel(2131165590, "qu", null, "Quechua", "Quechua (Runasimi)", true, false, true, 260),
            new CountryModel(2131165594, "ro", null, "Romanian", "Romanian (Rom\u00e2n\u0103)", true, false, true, 260),
            new CountryModel(2131165595, "ru", null, "Russian", "Russian (\u0420\u0443\u0441\u0441\u043a\u0438\u0439)", true, false, true, 260),
            new CountryModel(2131165597, "sm", null, "Samoan", "Samoan (Gagana Samoa)", true, false, true, 260),
            new CountryModel(2131165549, "sa", null, "Sanskrit", "Sanskrit (\u0938\u0902\u0938\u094d\u0915\u0943\u0924\u092e\u094d)", true, false, true, 260),
            new CountryModel(2131165598, "gd", null, "Scots Gaelic", "Gaelic (G\u00e0idhlig)", true, false, true, 260),
            new CountryModel(2131165500, "nso", null, "Sepedi", "Sepedi (Sesotho)", true, false, true, 260),
            new CountryModel(2131165600, "sr", null, "Serbian", "Serbian (\u0421\u0440\u043f\u0441\u043a\u0438)", true, false, true, 260),
            new CountryModel(2131165500, "st", null, "Sesotho", "Sesotho (Sesotho)", true, false, true, 260),
            new CountryModel(2131165627, "sn", null, "Shona", "Shona (ChiShona)", true, false, true, 260),
            new CountryModel(2131165587, "sd", null, "Sindhi", "Sindhi (\u0633\u0646\u068c\u064a)", true, false, true, 260),
            new CountryModel(2131165607, "si", null, "Sinhala", "Sinhala (\u0dc3\u0dd2\u0d82\u0dc4\u0dbd)", true, false, true, 260),
            new CountryModel(2131165602, "sk", null, "Slovak", "Slovak (Sloven\u010dina)", true, false, true, 260),
            new CountryModel(2131165603, "sl", null, "Slovenian", "Slovenian (Sloven\u0161\u010dina)", true, false, true, 260),
            new CountryModel(2131165604, "so", null, "Somali", "Somali (Soomaali)", true, false, true, 260),
            new CountryModel(2131165606, "es", null, "Spanish", "Spanish (Espa\u00f1ol)", true, false, true, 260),
            new CountryModel(2131165579, "su", null, "Sundanese", "Sundanese (Basa Sunda)", true, false, true, 260),
            new CountryModel(2131165562, "sw", null, "Swahili", "Swahili (Kiswahili)", true, false, true, 260),
            new CountryModel(2131165609, "sv", null, "Swedish", "Swedish (Svenska)", true, false, true, 260),
            new CountryModel(2131165610, "tg", null, "Tajik", "Tajik (\u0422\u043e\u04b7\u0438\u043a\u04e3)", true, false, true, 260),
            new CountryModel(2131165549, "ta", null, "Tamil", "Tamil (\u0ba4\u0bae\u0bbf\u0bb4\u0bcd)", true, false, true, 260),
            new CountryModel(2131165595, "tt", null, "Tatar", "Tatar (\u0422\u0430\u0442\u0430\u0440\u0447\u0430)", true, false, true, 260),
            new CountryModel(2131165549, "te", null, "Telugu", "Telugu (\u0c24\u0c46\u0c32\u0c41\u0c17\u0c41)", true, false, true, 260),
            new CountryModel(2131165612, "th", null, "Thai", "Thai (\u0e44\u0e17\u0e22)", true, false, true, 260),
            new CountryModel(2131165502, "ti", null, "Tigrinya", "Tigrinya (\u1275\u130d\u122d\u129b)", true, false, true, 260),
            new CountryModel(2131165500, "ts", null, "Tsonga", "Tsonga (Xitsonga)", true, false, true, 260),
            new CountryModel(2131165614, "tr", null, "Turkish", "Turkish (T\u00fcrk\u00e7e)", true, false, true, 260),
            new CountryModel(2131165615, "tk", null, "Turkmen", "Turkmen (T\u00fcrkmen\u00e7e)", true, false, true, 260),
            new CountryModel(2131165540, "ak", null, "Twi", "Twi (Twi)", true, false, true, 260),
            new CountryModel(2131165617, "uk", null, "Ukrainian", "Ukrainian (\u0423\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430)", true, false, true, 260),
            new CountryModel(2131165587, "ur", null, "Urdu", "Urdu (\u0627\u0631\u062f\u0648)", true, false, true, 260),
            new CountryModel(2131165523, "ug", null, "Uyghur", "Uyghur (\u0626\u06c7\u064a\u063a\u06c7\u0631\u0686\u06d5)", true, false, true, 260),
            new CountryModel(2131165620, "uz", null, "Uzbek", "Uzbek (O\u02bbzbekcha)", true, false, true, 260),
            new CountryModel(2131165621, "vi", null, "Vietnamese", "Vietnamese (Ti\u1ebfng Vi\u1ec7t)", true, false, true, 260),
            new CountryModel(2131165623, "cy", null, "Welsh", "Welsh (Cymraeg)", true, false, true, 260),
            new CountryModel(2131165500, "xh", null, "Xhosa", "Xhosa (isiXhosa)", true, false, true, 260),
            new CountryModel(2131165555, "yi", null, "Yiddish", "Yiddish (\u05d9\u05d9\u05b4\u05d3\u05d9\u05e9)", true, false, true, 260),
            new CountryModel(2131165625, "yo", null, "Yoruba", "Yoruba (Yor\u00f9b\u00e1)", true, false, true, 260),
            new CountryModel(2131165500, "zu", null, "Zulu", "Zulu (isiZulu)", true, false, true, 260)});
    /**
     * Made with Kotlin's listOf, which returns a fixed-size list, so add or remove on it throws
     * UnsupportedOperationException. Most entries carry a tag such as "af-ZA" as the third value,
     * some repeat the bare code, and several languages other than English pass "en-US". The
     * Kannada entry has a null third value and 260 as its last int. Codes can repeat: "ta" appears
     * twice in a row and "ny" twice, so a first-match search by code returns the earlier entry. An
     * entry inserted at position 1 would move Abkhaz to 2 and shift everything after it.
     */
    public static final List<CountryModel> supportedLanguages = CollectionsKt.listOf(new CountryModel[]{
            new CountryModel(2131165618, "en", "en-US", "English", "English (US)", true, false, true, 256),
            new CountryModel(2131165498, "ab", "ab", "Abkhaz", "Abkhaz (\u0410\u04a7\u0441\u0443\u0430)", true, false, true, 256),
            new CountryModel(2131165550, "ace", "ace", "Acehnese", "Acehnese (Bahsa Ac\u00e8h)", true, false, true, 256),
            new CountryModel(2131165616, "ach", "ach", "Acholi", "Acholi (Lwo)", true, false, true, 256),
            new CountryModel(2131165379, "aa", "en-US", "Afar", "Afar (Qafaraf)", true, false, true, 256),
            new CountryModel(2131165500, "af", "af-ZA", "Afrikaans", "Afrikaans (Afrikaans)", true, false, true, 256),
            new CountryModel(2131165501, "sq", "sq-AL", "Albanian", "Albanian (Shqiptare)", true, false, true, 256),
            new CountryModel(2131165616, "alz", "en-US", "Alur", "Alur (Lwo)", true, false, true, 256),
            new CountryModel(2131165502, "am", "am-ET", "Amharic", "Amharic (\u12a0\u121b\u122d\u129b)", true, false, true, 256),
            new CountryModel(2131165503, "ar", "ar-SA", "Arabic", "Arabic (\u0627\u0644\u0639\u0631\u0628\u064a\u0629)", true, false, true, 256),
            new CountryModel(2131165505, "hy", "hy-AM", "Armenian", "Armenian (\u0540\u0561\u0575\u0565\u0580\u0565\u0576)", true, false, true, 256),
            new CountryModel(2131165549, "as", "as", "Assamese", "Assamese (\u0985\u09b8\u09ae\u09c0\u09af\u09bc\u09be)", true, false, true, 256),
            new CountryModel(2131165595, "av", "av", "Avar", "Avar (\u041c\u0430\u0433\u04cf\u0430\u0440\u0443\u043b \u043c\u0430\u0446\u04cf)", true, false, true, 256),
            new CountryModel(2131165549, "awa", "awa", "Awadhi", "Awadhi (\u0905\u0935\u0927\u0940)", true, false, true, 256),
            new CountryModel(2131165507, "ay", "ay", "Aymara", "Aymara (Aymar aru)", true, false, true, 256),
            new CountryModel(2131165508, "az", "az-AZ", "Azerbaijani", "Azerbaijani (Az\u0259rbaycanca)", true, false, true, 256),
            new CountryModel(2131165550, "ban", "ban", "Balinese", "Balinese (Basa Bali)", true, false, true, 256),
            new CountryModel(2131165587, "bal", "bal", "Baluchi", "Baluchi (\u0628\u0644\u0648\u0686\u06cc)", true, false, true, 256),
            new CountryModel(2131165509, "bm", "bm", "Bambara", "Bambara (Bamanankan)", true, false, true, 256),
            new CountryModel(2131165557, "bci", "bci", "Baoul\u00e9", "Baoul\u00e9 (Baoul\u00e9)", true, false, true, 256),
            new CountryModel(2131165595, "ba", "ba", "Bashkir", "Bashkir (\u0411\u0430\u0448\u04a1\u043e\u0440\u0442\u0441\u0430)", true, false, true, 256),
            new CountryModel(2131165511, "eu", "eu-ES", "Basque", "Basque (Euskara)", true, false, true, 256),
            new CountryModel(2131165550, "btx", "btx", "Batak Karo", "Batak Karo (Bahasa Karo)", true, false, true, 256),
            new CountryModel(2131165550, "bts", "bts", "Batak Simalungun", "Batak Simalungun (Bahasa Simalungun)", true, false, true, 256),
            new CountryModel(2131165550, "bbc", "bbc", "Batak Toba", "Batak Toba (Hata Batak Toba)", true, false, true, 256),
            new CountryModel(2131165512, "be", "be", "Belarusian", "Belarusian (\u0411\u0435\u043b\u0430\u0440\u0443\u0441\u043a\u0430\u044f)", true, false, true, 256),
            new CountryModel(2131165626, "bem", "bem", "Bemba", "Bemba (Chibemba)", true, false, true, 256),
            new CountryModel(2131165510, "bn", "bn-BD", "Bengali", "Bengali (\u09ac\u09be\u0982\u09b2\u09be)", true, false, true, 256),
            new CountryModel(2131165550, "bew", "bew", "Betawi", "Betawi (Bahasa Betawi)", true, false, true, 256),
            new CountryModel(2131165549, "bho", "bho", "Bhojpuri", "Bhojpuri (\u092d\u094b\u091c\u092a\u0941\u0930\u0940)", true, false, true, 256),
            new CountryModel(2131165591, "bik", "bik", "Bikol", "Bikol (Bikol)", true, false, true, 256),
            new CountryModel(2131165515, "bs", "bs-BA", "Bosnian", "Bosnian (Bosanski)", true, false, true, 256),
            new CountryModel(2131165536, "br", "br", "Breton", "Breton (Brezhoneg)", true, false, true, 256),
            new CountryModel(2131165518, "bg", "bg-BG", "Bulgarian", "Bulgarian (\u0411\u044a\u043b\u0433\u0430\u0440\u0441\u043a\u0438)", true, false, true, 256),
            new CountryModel(2131165595, "bua", "bua", "Buryat", "Buryat (\u0411\u0443\u0440\u044f\u0430\u0434)", true, false, true, 256),
            new CountryModel(2131165523, "yue", "yue", "Cantonese", "Cantonese (\u7cb5\u8a9e)", true, false, true, 256),
            new CountryModel(2131165606, "ca", "ca-ES", "Catalan", "Catalan (Catal\u00e0)", true, false, true, 256),
            new CountryModel(2131165591, "ceb", "ceb", "Cebuano", "Cebuano (Cebuano)", true, false, true, 256),
            new CountryModel(2131165542, "ch", "ch", "Chamorro", "Chamorro (Chamoru)", true, false, true, 256),
            new CountryModel(2131165595, "ce", "ce", "Chechen", "Chechen (\u041d\u043e\u0445\u0447\u0438\u0439\u043d)", true, false, true, 256),
            new CountryModel(2131165522, "ny", "ny", "Chichewa", "Chichewa (Chinyanja)", true, false, true, 256),
            new CountryModel(2131165523, "zh-CN", "zh-CN", "Chinese (Simplified)", "Chinese (Simplified) (\u7b80\u4f53\u4e2d\u6587)", true, false, true, 256),
            new CountryModel(2131165523, "zh-TW", "zh-TW", "Chinese (Traditional)", "Chinese (Traditional) (\u7e41\u9ad4\u4e2d\u6587)", true, false, true, 256),
            new CountryModel(2131165578, "chk", "chk", "Chuukese", "Chuukese (Chuuk)", true, false, true, 256),
            new CountryModel(2131165595, "cv", "cv", "Chuvash", "Chuvash (\u0427\u04d1\u0432\u0430\u0448\u043b\u0430)", true, false, true, 256),
            new CountryModel(2131165536, "co", "co", "Corsican", "Corsican (Corsu)", true, false, true, 256),
            new CountryModel(2131165617, "crh", "crh", "Crimean Tatar", "Crimean Tatar (Q\u0131r\u0131mtatarca)", true, false, true, 256),
            new CountryModel(2131165526, "hr", "hr-HR", "Croatian", "Croatian (Hrvatski)", true, false, true, 256),
            new CountryModel(2131165527, "cs", "cs-CZ", "Czech", "Czech (\u010ce\u0161tina)", true, false, true, 256),
            new CountryModel(2131165528, "da", "da-DK", "Danish", "Danish (Dansk)", true, false, true, 256),
            new CountryModel(2131165499, "fa-AF", "fa-AF", "Dari", "Dari (\u062f\u0631\u06cc)", true, false, true, 256),
            new CountryModel(2131165573, "dv", "dv", "Dhivehi", "Dhivehi (\u078b\u07a8\u0788\u07ac\u0780\u07a8)", true, false, true, 256),
            new CountryModel(2131165608, "din", "din", "Dinka", "Dinka (Thu\u0254\u014bj\u00e4\u014b)", true, false, true, 256),
            new CountryModel(2131165549, "doi", "doi", "Dogri", "Dogri (\u0921\u094b\u0917\u0930\u0940)", true, false, true, 256),
            new CountryModel(2131165581, "dov", "dov", "Dombe", "Dombe (Dombe)", true, false, true, 256),
            new CountryModel(2131165584, "nl", "nl-BE", "Dutch", "Dutch (Nederlands)", true, false, true, 256),
            new CountryModel(2131165557, "dyu", "dyu", "Dyula", "Dyula (Julakan)", true, false, true, 256),
            new CountryModel(2131165514, "dz", "dz", "Dzongkha", "Dzongkha (\u0f62\u0fab\u0f7c\u0f44\u0f0b\u0f41)", true, false, true, 256),
            new CountryModel(2131165592, "eo", "eo", "Esperanto", "Esperanto (Esperanto)", true, false, true, 256),
            new CountryModel(2131165532, "et", "et-EE", "Estonian", "Estonian (Eesti)", true, false, true, 256),
            new CountryModel(2131165540, "ee", "en-US", "Ewe", "Ewe (E\u028begbe)", true, false, true, 256),
            new CountryModel(2131165533, "fo", "fo", "Faroese", "Faroese (F\u00f8royskt)", true, false, true, 256),
            new CountryModel(2131165534, "fj", "fj", "Fijian", "Fijian (Na Vosa Vakaviti)", true, false, true, 256),
            new CountryModel(2131165591, "fil", "fil-PH", "Filipino", "Filipino (Filipino)", true, false, true, 256),
            new CountryModel(2131165535, "fi", "fi-FI", "Finnish", "Finnish (Suomi)", true, false, true, 256),
            new CountryModel(2131165513, "fon", "en-US", "Fon", "Fon (Fon gb\u00e8)", true, false, true, 256),
            new CountryModel(2131165536, "fr", "fr-FR", "French", "French (Fran\u00e7ais)", true, false, true, 256),
            new CountryModel(2131165584, "fy", "fy", "Frisian", "Frisian (Frysk)", true, false, true, 256),
            new CountryModel(2131165556, "fur", "fur", "Friulian", "Friulian (Furlan)", true, false, true, 256),
            new CountryModel(2131165585, "ff", "ff", "Fulani", "Fulani (Fulfulde)", true, false, true, 256),
            new CountryModel(2131165540, "gaa", "en-US", "Ga", "Ga (Ga)", true, false, true, 256),
            new CountryModel(2131165537, "gl", "gl-ES", "Galician", "Galician (Galego)", true, false, true, 256),
            new CountryModel(2131165538, "ka", "ka-GE", "Georgian", "Georgian (\u10e5\u10d0\u10e0\u10d7\u10e3\u10da\u10d8)", true, false, true, 256),
            new CountryModel(2131165539, "de", "de-CH", "German", "German (Deutsch)", true, false, true, 256),
            new CountryModel(2131165541, "el", "el-GR", "Greek", "Greek (\u0395\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac)", true, false, true, 256),
            new CountryModel(2131165589, "gn", "gn", "Guarani", "Guarani (Ava\u00f1e'\u1ebd)", true, false, true, 256),
            new CountryModel(2131165549, "gu", "gu-IN", "Gujarati", "Gujarati (\u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4\u0ac0)", true, false, true, 256),
            new CountryModel(2131165750, "ht", "ht", "Haitian Creole", "Haitian Creole (Krey\u00f2l Ayisyen)", true, false, true, 256),
            new CountryModel(2131165582, "cnh", "cnh", "Hakha Chin", "Hakha Chin (Lai\u1e6dong)", true, false, true, 256),
            new CountryModel(2131165585, "ha", "ha", "Hausa", "Hausa (\u0647\u064e\u0648\u064f\u0633\u064e)", true, false, true, 256),
            new CountryModel(2131165546, "haw", "haw", "Hawaiian", "Hawaiian (\u02bb\u014clelo Hawai\u02bbi)", true, false, true, 256),
            new CountryModel(2131165555, "he", "iw-IL", "Hebrew", "Hebrew (\u05e2\u05d1\u05e8\u05d9\u05ea)", true, false, true, 256),
            new CountryModel(2131165591, "hil", "hil", "Hiligaynon", "Hiligaynon (Ilonggo)", true, false, true, 256),
            new CountryModel(2131165549, "hi", "hi-IN", "Hindi", "Hindi (\u0939\u093f\u0928\u094d\u0926\u0940)", true, false, true, 256),
            new CountryModel(2131165523, "hmn", "hmn", "Hmong", "Hmong (Hmoob)", true, false, true, 256),
            new CountryModel(2131165547, "hu", "hu-HU", "Hungarian", "Hungarian (Magyar)", true, false, true, 256),
            new CountryModel(2131165517, "hrx", "hrx", "Hunsrik", "Hunsrik (Hunsr\u00fcckisch)", true, false, true, 256),
            new CountryModel(2131165572, "iba", "iba", "Iban", "Iban (Bahasa Iban)", true, false, true, 256),
            new CountryModel(2131165951, "is", "is-IS", "Icelandic", "Icelandic (\u00cdslenska)", true, false, true, 256),
            new CountryModel(2131165585, "ig", "ig", "Igbo", "Igbo (As\u1ee5s\u1ee5 Igbo)", true, false, true, 256),
            new CountryModel(2131165591, "ilo", "ilo", "Ilocano", "Ilocano (Pagsasao nga Iloko)", true, false, true, 256),
            new CountryModel(2131165550, "id", "id-ID", "Indonesian", "Indonesian (Bahasa Indonesia)", true, false, true, 256),
            new CountryModel(2131165553, "ga", "ga", "Irish", "Irish (Gaeilge)", true, false, true, 256),
            new CountryModel(2131165556, "it", "it-IT", "Italian", "Italian (Italiano)", true, false, true, 256),
            new CountryModel(2131165558, "jam", "jam", "Jamaican Patois", "Jamaican Patois (Patwa)", true, false, true, 256),
            new CountryModel(2131165559, "ja", "ja-JP", "Japanese", "Japanese (\u65e5\u672c\u8a9e)", true, false, true, 256),
            new CountryModel(2131165560, "jv", "jv-ID", "Javanese", "Javanese (Basa Jawa)", true, false, true, 256),
            new CountryModel(2131165582, "kac", "kac", "Jingpo", "Jingpo (Jingpho)", true, false, true, 256),
            new CountryModel(2131165541, "kl", "kl", "Kalaallisut", "Kalaallisut (Kalaallisut)", true, false, true, 256),
            new CountryModel(2131165549, "kkn-IN", null, "Kannada", "Kannada (\u0c95\u0ca8\u0ccd\u0ca8\u0ca1)", true, false, true, 260),
            new CountryModel(2131165585, "kr", "kr", "Kanuri", "Kanuri (Kanuri)", true, false, true, 256),
            new CountryModel(2131165591, "pam", "pam", "Kapampangan", "Kapampangan (Am\u00e1nung S\u00edsuan)", true, false, true, 256),
            new CountryModel(2131165561, "kk", "kk-kz", "Kazakh", "Kazakh (\u049a\u0430\u0437\u0430\u049b)", true, false, true, 256),
            new CountryModel(2131165549, "kha", "kha", "Khasi", "Khasi (Ka Ktien Khasi)", true, false, true, 256),
            new CountryModel(2131165520, "km", "km-KH", "Khmer", "Khmer (\u1797\u17b6\u179f\u17b6\u1781\u17d2\u1798\u17c2\u179a)", true, false, true, 256),
            new CountryModel(2131165616, "cgg", "cgg", "Kiga", "Kiga (Rukiga)", true, false, true, 256),
            new CountryModel(2131165524, "kg", "kg", "Kikongo", "Kikongo (Kikongo)", true, false, true, 256),
            new CountryModel(2131165596, "rw", "rw-RW", "Kinyarwanda", "Kinyarwanda (Kinyarwanda)", true, false, true, 256),
            new CountryModel(2131165524, "ktu", "ktu", "Kituba", "Kituba (Kituba)", true, false, true, 256),
            new CountryModel(2131165549, "trp", "trp", "Kokborok", "Kokborok (K\u00f3k Borok)", true, false, true, 256),
            new CountryModel(2131165595, "kv", "kv", "Komi", "Komi (\u041a\u043e\u043c\u0438 \u043a\u044b\u0432)", true, false, true, 256),
            new CountryModel(2131165549, "kok", "kok", "Konkani", "Konkani (\u0915\u094b\u0902\u0915\u0923\u0940)", true, false, true, 256),
            new CountryModel(2131165605, "ko", "ko-KR", "Korean", "Korean (\ud55c\uad6d\uc5b4)", true, false, true, 256),
            new CountryModel(2131165601, "kri", "kri", "Krio", "Krio (Krio)", true, false, true, 256),
            new CountryModel(2131166724, "ku", "ku", "Kurdish (Kurmanji fullName = , )", "Kurdish (Kurmanji) (Kurmanc\u00ee)", true, false, true, 256),
            new CountryModel(2131165551, "ckb", "ckb", "Kurdish (Sorani fullName = , )", "Kurdish (Sorani) (\u0633\u06c6\u0631\u0627\u0646\u06cc)", true, false, true, 256),
            new CountryModel(2131165563, "ky", "ky", "Kyrgyz", "Kyrgyz (\u041a\u044b\u0440\u0433\u044b\u0437)", true, false, true, 256),
            new CountryModel(2131165564, "lo", "en-US", "Lao", "Lao (\u0e9e\u0eb2\u0eaa\u0eb2\u0ea5\u0eb2\u0ea7)", true, false, true, 256),
            new CountryModel(2131165566, "ltg", "ltg", "Latgalian", "Latgalian (Latga\u013cu)", true, false, true, 256),
            new CountryModel(2131165565, "la", "la", "Latin", "Latin (Lingua Latina)", true, false, true, 256),
            new CountryModel(2131165566, "lv", "lv-LV", "Latvian", "Latvian (Latvie\u0161u)", true, false, true, 256),
            new CountryModel(2131165556, "lij", "lij", "Ligurian", "Ligurian (L\u00ecgure)", true, false, true, 256),
            new CountryModel(2131165584, "li", "li", "Limburgish", "Limburgish (Limburgs)", true, false, true, 256),
            new CountryModel(2131165567, "ln", "ln", "Lingala", "Lingala (Ling\u00e1la)", true, false, true, 256),
            new CountryModel(2131165986, "lt", "lt-LT", "Lithuanian", "Lithuanian (Lietuvi\u0173)", true, false, true, 256),
            new CountryModel(2131165556, "lmo", "lmo", "Lombard", "Lombard (Lumbaart)", true, false, true, 256),
            new CountryModel(2131165616, "lg", "lg", "Luganda", "Luganda (Luganda)", true, false, true, 256),
            new CountryModel(2131165562, "luo", "en-US", "Luo", "Luo (Dholuo)", true, false, true, 256),
            new CountryModel(2131165569, "lb", "lb", "Luxembourgish", "Luxembourgish (L\u00ebtzebuergesch)", true, false, true, 256),
            new CountryModel(2131165570, "mk", "mk-MK", "Macedonian", "Macedonian (\u041c\u0430\u043a\u0435\u0434\u043e\u043d\u0441\u043a\u0438)", true, false, true, 256),
            new CountryModel(2131165550, "mad", "mad", "Madurese", "Madurese (Basa Mathura)", true, false, true, 256),
            new CountryModel(2131165549, "mai", "mai", "Maithili", "Maithili (\u092e\u0948\u0925\u093f\u0932\u0940)", true, false, true, 256),
            new CountryModel(2131165550, "mak", "mak", "Makassar", "Makassar (Basa Mangkasara)", true, false, true, 256),
            new CountryModel(2131165571, "mg", "mg", "Malagasy", "Malagasy (Malagasy)", true, false, true, 256),
            new CountryModel(2131165572, "ms", "ms-MY", "Malay", "Malay (Bahasa Melayu)", true, false, true, 256),
            new CountryModel(2131165572, "ms-Arab", "ms-MY", "Malay (Jawi)", "Malay (Jawi) (\u0628\u0647\u0627\u0633 \u0645\u0644\u0627\u064a\u0648)", true, false, true, 256),
            new CountryModel(2131165549, "ml", "ml-IN", "Malayalam", "Malayalam (\u0d2e\u0d32\u0d2f\u0d3e\u0d33\u0d02)", true, false, true, 256),
            new CountryModel(2131165574, "mt", "mt", "Maltese", "Maltese (Malti)", true, false, true, 256),
            new CountryModel(2131165543, "mam", "mam", "Mam", "Mam (Qyool Mam)", true, false, true, 256),
            new CountryModel(2131165554, "gv", "gv", "Manx", "Manx (Gaelg)", true, false, true, 256),
            new CountryModel(2131165506, "mi", "mi", "Maori", "Maori (Te Reo M\u0101ori)", true, false, true, 256),
            new CountryModel(2131165549, "mr", "mr-IN", "Marathi", "Marathi (\u092e\u0930\u093e\u0920\u0940)", true, false, true, 256),
            new CountryModel(2131165575, "mh", "mh", "Marshallese", "Marshallese (Kajin M\u0327aje\u013c)", true, false, true, 256),
            new CountryModel(2131165549, "mwr", "mwr", "Marwadi", "Marwadi (\u092e\u093e\u0930\u0935\u093e\u0921\u093c\u0940)", true, false, true, 256),
            new CountryModel(2131165576, "mfe", "mfe", "Mauritian Creole", "Mauritian Creole (Kreol Morisien)", true, false, true, 256),
            new CountryModel(2131166556, "mrj", "mrj", "Meadow Mari", "Meadow Mari (\u041e\u043b\u044b\u043a \u041c\u0430\u0440\u0438\u0439)", true, false, true, 256),
            new CountryModel(2131165549, "mni", "mni", "Meiteilon (Manipuri fullName = , )", "Meiteilon (Manipuri) (\u09ae\u09c8\u09a4\u09c8\u09b2\u09cb\u09a8\u09cd)", true, false, true, 256),
            new CountryModel(2131165550, "min", "min", "Minang", "Minang (Baso Minang)", true, false, true, 256),
            new CountryModel(2131165549, "lus", "lus", "Mizo", "Mizo (Mizo \u1e6dawng)", true, false, true, 256),
            new CountryModel(2131165580, "mn", "mn-MN", "Mongolian", "Mongolian (\u041c\u043e\u043d\u0433\u043e\u043b)", true, false, true, 256),
            new CountryModel(2131165582, "my", "my-MM", "Myanmar (Burmese fullName = , )", "Myanmar (Burmese) (\u1019\u103c\u1014\u103a\u1019\u102c\u1005\u102c)", true, false, true, 256),
            new CountryModel(2131165577, "nhe", "nhe", "Nahuatl", "Nahuatl (M\u0101 t\u0113\u010dihti\u0101ni)", true, false, true, 256),
            new CountryModel(2131165627, "ndc", "ndc", "Ndau", "Ndau (Chindau)", true, false, true, 256),
            new CountryModel(2131165627, "nr", "nr", "Ndebele (South fullName = , )", "Ndebele (South) (isiNdebele)", true, false, true, 256),
            new CountryModel(2131165583, "new", "new", "Nepalbhasa (Newari fullName = , )", "Nepalbhasa (Newari) (\u0928\u0947\u092a\u093e\u0932 \u092d\u093e\u0937\u093e)", true, false, true, 256),
            new CountryModel(2131165583, "ne", "ne-NP", "Nepali", "Nepali (\u0928\u0947\u092a\u093e\u0932\u0940)", true, false, true, 256),
            new CountryModel(2131165588, "nqo", "nqo", "NKo", "NKo (\u07d2\u07de\u07cf)", true, false, true, 256),
            new CountryModel(2131165586, "no", "no-NO", "Norwegian", "Norwegian (Norsk)", true, false, true, 256),
            new CountryModel(2131165544, "nov", "nov", "Novial", "Novial (Novial)", true, false, true, 256),
            new CountryModel(2131165626, "ny", "ny", "Nyanja", "Nyanja (Nyanja)", true, false, true, 256),
            new CountryModel(2131165611, "nym", "nym", "Nyamwezi", "Nyamwezi (Kinyamwezi)", true, false, true, 256),
            new CountryModel(2131165616, "nyn", "nyn", "Nyankore", "Nyankore (Runyankore)", true, false, true, 256),
            new CountryModel(2131165536, "oc", "oc", "Occitan", "Occitan (Occitan)", true, false, true, 256),
            new CountryModel(2131165549, "or", "or", "Odia", "Odia (\u0b13\u0b21\u0b3c\u0b3f\u0b06)", true, false, true, 256),
            new CountryModel(2131165379, "om", "om", "Oromo", "Oromo (Afaan Oromoo)", true, false, true, 256),
            new CountryModel(2131166729, "osa", "osa", "Osage", "Osage (Wazhazhe ie)", true, false, true, 256),
            new CountryModel(2131165499, "ps", "ps", "Pashto", "Pashto (\u067e\u069a\u062a\u0648)", true, false, true, 256),
            new CountryModel(2131165551, "fa", "fr-IR", "Persian", "Persian (\u0641\u0627\u0631\u0633\u06cc)", true, false, true, 256),
            new CountryModel(2131165592, "pl", "pl-PL", "Polish", "Polish (Polski)", true, false, true, 256),
            new CountryModel(2131166511, "pt", "pt-BR", "Portuguese", "Portuguese (Portugu\u00eas)", true, false, true, 256),
            new CountryModel(2131165590, "qu", "qu", "Quechua", "Quechua (Runasimi)", true, false, true, 256),
            new CountryModel(2131165529, "qvi", "qvi", "Quichua", "Quichua (Kichwa)", true, false, true, 256),
            new CountryModel(2131165594, "ro", "ro-RO", "Romanian", "Romanian (Rom\u00e2n\u0103)", true, false, true, 256),
            new CountryModel(2131165609, "rm", "rm", "Romansh", "Romansh (Rumantsch)", true, false, true, 256),
            new CountryModel(2131165519, "rn", "rn", "Rundi", "Rundi (Ikirundi)", true, false, true, 256),
            new CountryModel(2131165595, "ru", "ru-RU", "Russian", "Russian (\u0420\u0443\u0441\u0441\u043a\u0438\u0439)", true, false, true, 256),
            new CountryModel(2131165597, "sm", "sm", "Samoan", "Samoan (Gagana S\u0101moa)", true, false, true, 256),
            new CountryModel(2131165500, "sg", "sg", "Sango", "Sango (Y\u00e2ng\u00e2 t\u00ee s\u00e4ng\u00f6)", true, false, true, 256),
            new CountryModel(2131165549, "sa", "sa", "Sanskrit", "Sanskrit (\u0938\u0902\u0938\u094d\u0915\u0943\u0924\u092e\u094d)", true, false, true, 256),
            new CountryModel(2131165549, "sat", "sat", "Santali", "Santali (\u1c65\u1c5f\u1c71\u1c5b\u1c5f\u1c72\u1c64)", true, false, true, 256),
            new CountryModel(2131165556, "sc", "sc", "Sardinian", "Sardinian (Sardu)", true, false, true, 256),
            new CountryModel(2131165598, "gd", "gd", "Scottish Gaelic", "Scottish Gaelic (G\u00e0idhlig)", true, false, true, 256),
            new CountryModel(2131165556, "sdc", "sdc", "Sassarese", "Sassarese (Turritanu)", true, false, true, 256),
            new CountryModel(2131165600, "sr", "sr-RS", "Serbian", "Serbian (\u0421\u0440\u043f\u0441\u043a\u0438)", true, false, true, 256),
            new CountryModel(2131165600, "sh", "sh", "Serbo-Croatian fullName = , ", "Serbo-Croatian (Srpskohrvatski)", true, false, true, 256),
            new CountryModel(2131165599, "srr", "srr", "Serer", "Serer (Serer)", true, false, true, 256),
            new CountryModel(2131165500, "st", "st", "Sesotho", "Sesotho (Sesotho)", true, false, true, 256),
            new CountryModel(2131165516, "tn", "tn", "Setswana", "Setswana (Setswana)", true, false, true, 256),
            new CountryModel(2131165611, "ksb", "ksb", "Shambala", "Shambala (Kishambaa)", true, false, true, 256),
            new CountryModel(2131165627, "sn", "sn", "Shona", "Shona (ChiShona)", true, false, true, 256),
            new CountryModel(2131165587, "sd", "sd", "Sindhi", "Sindhi (\u0633\u0646\u068c\u064a)", true, false, true, 256),
            new CountryModel(2131165607, "si", "si-LK", "Sinhala", "Sinhala (\u0dc3\u0dd2\u0d82\u0dc4\u0dbd)", true, false, true, 256),
            new CountryModel(2131165602, "sk", "si-SK", "Slovak", "Slovak (Sloven\u010dina)", true, false, true, 256),
            new CountryModel(2131165603, "sl", "sl-SL", "Slovenian", "Slovenian (Sloven\u0161\u010dina)", true, false, true, 256),
            new CountryModel(2131165604, "so", "so", "Somali", "Somali (Soomaali)", true, false, true, 256),
            new CountryModel(2131165606, "es", "es-ES", "Spanish", "Spanish (Espa\u00f1ol)", true, false, true, 256),
            new CountryModel(2131165579, "su", "su-ID", "Sundanese", "Sundanese (Basa Sunda)", true, false, true, 256),
            new CountryModel(2131165562, "sw", "sw-KE", "Swahili", "Swahili (Kiswahili)", true, false, true, 256),
            new CountryModel(2131165609, "sv", "sv-SE", "Swedish", "Swedish (Svenska)", true, false, true, 256),
            new CountryModel(2131165552, "syr", "syr", "Syriac", "Syriac (\u0723\u0718\u072a\u071d\u071d\u0710)", true, false, true, 256),
            new CountryModel(2131165591, "tl", "tl", "Tagalog", "Tagalog (Tagalog)", true, false, true, 256),
            new CountryModel(2131165536, "ty", "ty", "Tahitian", "Tahitian (Reo Tahiti)", true, false, true, 256),
            new CountryModel(2131165549, "tg", "tg", "Tajik", "Tajik (\u0422\u043e\u04b7\u0438\u043a\u04e3)", true, false, true, 256),
            new CountryModel(2131165549, "ta", "ta-IN", "Tamil", "Tamil (\u0ba4\u0bae\u0bbf\u0bb4\u0bcd)", true, false, true, 256),
            new CountryModel(2131165549, "ta", "en-US", "Tamil", "Tamil (\u0ba4\u0bae\u0bbf\u0bb4\u0bcd)", true, false, true, 256),
            new CountryModel(2131165595, "tt", "tt", "Tatar", "Tatar (\u0442\u0430\u0442\u0430\u0440)", true, false, true, 256),
            new CountryModel(2131165549, "te", "te-IN", "Telugu", "Telugu (\u0c24\u0c46\u0c32\u0c41\u0c17\u0c41)", true, false, true, 256),
            new CountryModel(2131165612, "th", "en-US", "Thai", "Thai (\u0e44\u0e17\u0e22)", true, false, true, 256),
            new CountryModel(2131165523, "bo", "bo", "Tibetan", "Tibetan (\u0f56\u0f7c\u0f51\u0f0b\u0f66\u0f90\u0f51\u0f0b)", true, false, true, 256),
            new CountryModel(2131165530, "tig", "tig", "Tigre", "Tigre (\u1275\u130d\u1228)", true, false, true, 256),
            new CountryModel(2131165502, "ti", "ti", "Tigrinya", "Tigrinya (\u1275\u130d\u122d\u129b)", true, false, true, 256),
            new CountryModel(2131165601, "tem", "tem", "Timne", "Timne (K\u028cThemn\u025b)", true, false, true, 256),
            new CountryModel(2131165585, "tiv", "en-US", "Tiv", "Tiv (Tiv)", true, false, true, 256),
            new CountryModel(2131165618, "tli", "tli", "Tlingit", "Tlingit (Ling\u00edt)", true, false, true, 256),
            new CountryModel(2131165500, "ts", "ts-ZA", "Tsonga", "Tsonga (Xitsonga)", true, false, true, 256),
            new CountryModel(2131165615, "tk", "tk", "Turkmen", "Turkmen (T\u00fcrkmen)", true, false, true, 256),
            new CountryModel(2131165540, "tw", "tw", "Twi", "Twi (Twi)", true, false, true, 256),
            new CountryModel(2131165595, "udm", "udm", "Udmurt", "Udmurt (\u0423\u0434\u043c\u0443\u0440\u0442)", true, false, true, 256),
            new CountryModel(2131165617, "uk", "uk-UA", "Ukrainian", "Ukrainian (\u0423\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430)", true, false, true, 256),
            new CountryModel(2131165539, "hsb", "hsb", "Upper Sorbian", "Upper Sorbian (Hornjoserbsce)", true, false, true, 256),
            new CountryModel(2131165587, "ur", "ur-PK", "Urdu", "Urdu (\u0627\u0631\u062f\u0648)", true, false, true, 256),
            new CountryModel(2131165620, "uz", "uz-UZ", "Uzbek", "Uzbek (O\u02bbzbek)", true, false, true, 256),
            new CountryModel(2131165556, "vec", "vec", "Venetian", "Venetian (V\u00e8neto)", true, false, true, 256),
            new CountryModel(2131165500, "ve", "ve-ZA", "Venda", "Venda (Tshivenda)", true, false, true, 256),
            new CountryModel(2131165621, "vi", "vi-VN", "Vietnamese", "Vietnamese (Ti\u1ebfng Vi\u1ec7t)", true, false, true, 256),
            new CountryModel(2131165622, "vo", "vo", "Volap\u00fck", "Volap\u00fck (Volap\u00fck)", true, false, true, 256),
            new CountryModel(2131165623, "cy", "cy", "Welsh", "Welsh (Cymraeg)", true, false, true, 256),
            new CountryModel(2131165591, "war", "war", "Waray", "Waray (Winaray)", true, false, true, 256),
            new CountryModel(2131165599, "wo", "wo", "Wolof", "Wolof (Wolof)", true, false, true, 256),
            new CountryModel(2131165500, "xh", "xh-ZA", "Xhosa", "Xhosa (isiXhosa)", true, false, true, 256),
            new CountryModel(2131165555, "yi", "yi", "Yiddish", "Yiddish (\u05d9\u05d9\u05b4\u05d3\u05d9\u05e9)", true, false, true, 256),
            new CountryModel(2131165625, "yo", "yo", "Yoruba", "Yoruba (Yor\u00f9b\u00e1)", true, false, true, 256),
            new CountryModel(2131165577, "yua", "yua", "Yucatec Maya", "Yucatec Maya (Maaya T\u02bcaan)", true, false, true, 256),
            new CountryModel(2131165500, "zu", "zu-ZA", "Zulu", "Zulu (isiZulu)", true, false, true, 256),
            // Turkish stands last so that the positions saved before it was added keep their language.
            new CountryModel(2131165614, "tr", "tr-TR", "Turkish", "Turkish (T\u00fcrk\u00e7e)", true, false, true, 256)});
    /**
     * Filled with its own CountryModel objects, separate from allLanguages and extendedLanguages,
     * so editing this ArrayList or one of its entries leaves those lists untouched. Like
     * allLanguages, it passes null as the third value and 260 as the last int, and it uses codes
     * such as "iw" and "jw", so a lookup with a code taken from supportedLanguages, like "he",
     * finds no match here. listLanguages further down is another name for this same object.
     */
    public static final ArrayList<CountryModel> standardLanguages = CollectionsKt.arrayListOf(new CountryModel[]{
            new CountryModel(2131165618, "en", null, "English", "English (US)", true, false, true, 260),
            new CountryModel(2131165500, "af", null, "Afrikaans", "Afrikaans (Afrikaans)", true, false, true, 260),
            new CountryModel(2131165501, "sq", null, "Albanian", "Albanian (Shqiptare)", true, false, true, 260),
            new CountryModel(2131165502, "am", null, "Amharic", "Amharic (\u12a0\u121b\u122d\u129b)", true, false, true, 260),
            new CountryModel(2131165503, "ar", null, "Arabic", "Arabic (\u0627\u0644\u0639\u0631\u0628\u064a\u0629)", true, false, true, 260),
            new CountryModel(2131165505, "hy", null, "Armenian", "Armenian (\u0540\u0561\u0575\u0565\u0580\u0565\u0576)", true, false, true, 260),
            new CountryModel(2131165549, "as", null, "Assamese", "Assamese (\u0985\u09b8\u09ae\u09c0\u09af\u09bc\u09be)", false, false, true, 260),
            new CountryModel(2131165507, "ay", null, "Aymara", "Aymara (Aymara)", false, false, true, 260),
            new CountryModel(2131165508, "az", null, "Azerbaijani", "Azerbaijani (Az\u0259rbaycanca)", false, false, true, 260),
            new CountryModel(2131165509, "bm", null, "Bambara", "Bambara (Bamanankan)", true, false, true, 260),
            new CountryModel(2131165511, "eu", null, "Basque", "Basque (Euskara)", true, false, true, 260),
            new CountryModel(2131165512, "be", null, "Belarusian", "Belarusian (\u0411\u0435\u043b\u0430\u0440\u0443\u0441\u043a\u0430\u044f)", true, false, true, 260),
            new CountryModel(2131165510, "bn", null, "Bengali", "Bengali (\u09ac\u09be\u0999\u09be\u09b2\u09bf)", true, false, true, 260),
            new CountryModel(2131165549, "bho", null, "Bhojpuri", "Bhojpuri (\u092d\u094b\u091c\u092a\u0941\u0930\u0940)", true, false, true, 260),
            new CountryModel(2131165515, "bs", null, "Bosnian", "Bosnian (Bosanski)", true, false, true, 260),
            new CountryModel(2131165518, "bg", null, "Bulgarian", "Bulgarian (\u0411\u044a\u043b\u0433\u0430\u0440\u0441\u043a\u0438)", true, false, true, 260),
            new CountryModel(2131165606, "ca", null, "Catalan", "Catalan (Catal\u00e0)", true, false, true, 260),
            new CountryModel(2131165591, "ceb", null, "Cebuano", "Cebuano (Cebuano)", true, false, true, 260),
            new CountryModel(2131165522, "ny", null, "Chichewa", "Chichewa (Chichewa)", true, false, true, 260),
            new CountryModel(2131165523, "zh-CN", null, "Chinese (Simplified)", "Chinese Simplified (\u4e2d\u6587\uff08\u7b80\u4f53)", true, false, true, 260),
            new CountryModel(2131165523, "zh-TW", null, "Chinese (Traditional)", "Chinese Traditional (\u4e2d\u6587\uff08\u7e41\u9ad4)", true, false, true, 260),
            new CountryModel(2131165536, "co", null, "Corsican", "Corsican (Corsu)", true, false, true, 260),
            new CountryModel(2131165526, "hr", null, "Croatian", "Croatian (Hrvatski)", true, false, true, 260),
            new CountryModel(2131165527, "cs", null, "Czech", "Czech (\u010ce\u0161tina)", true, false, true, 260),
            new CountryModel(2131165528, "da", null, "Danish", "Danish (Dansk)", true, false, true, 260),
            new CountryModel(2131165573, "dv", null, "Dhivehi", "Dhivehi (\u078b\u07a8\u0788\u07ac\u0780\u07a8)", true, false, true, 260),
            new CountryModel(2131165549, "doi", null, "Dogri", "Dogri (\u0921\u094b\u0917\u0930\u0940)", true, false, true, 260),
            new CountryModel(2131165584, "nl", null, "Dutch", "Dutch (Nederlands)", true, false, true, 260),
            new CountryModel(2131165592, "eo", null, "Esperanto", "Esperanto (Esperanto)", true, false, true, 260),
            new CountryModel(2131165532, "et", null, "Estonian", "Estonian (Eesti)", true, false, true, 260),
            new CountryModel(2131165540, "ee", null, "Ewe", "Ewe (E\u028begbe)", true, false, true, 260),
            new CountryModel(2131165591, "tl", null, "Filipino", "Filipino (Filipino)", true, false, true, 260),
            new CountryModel(2131165535, "fi", null, "Finnish", "Finnish (Suomi)", true, false, true, 260),
            new CountryModel(2131165536, "fr", null, "French", "French (Fran\u00e7ais)", true, false, true, 260),
            new CountryModel(2131165584, "fy", null, "Frisian", "Frisian (Frysk)", true, false, true, 260),
            new CountryModel(2131165537, "gl", null, "Galician", "Galician (Galego)", true, false, true, 260),
            new CountryModel(2131165538, "ka", null, "Georgian", "Georgian (\u10e5\u10d0\u10e0\u10d7\u10e3\u10da\u10d8)", true, false, true, 260),
            new CountryModel(2131165539, "de", null, "German", "German (Deutsch)", true, false, true, 260),
            new CountryModel(2131165541, "el", null, "Greek", "Greek (\u0395\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac)", true, false, true, 260),
            new CountryModel(2131165589, "gn", null, "Guarani", "Guarani (Ava\u00f1e'\u1ebd)", true, false, true, 260),
            new CountryModel(2131165549, "gu", null, "Gujarati", "Gujarati (\u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4\u0ac0)", true, false, true, 260),
            new CountryModel(2131165545, "ht", null, "Haitian Creole", "Haitian Creole (Krey\u00f2l Ayisyen)", true, false, true, 260),
            new CountryModel(2131165585, "ha", null, "Hausa", "Hausa (Hausa)", true, false, true, 260),
            new CountryModel(2131165546, "haw", null, "Hawaiian", "Hawaiian (\u02bb\u014clelo Hawai\u02bbi)", true, false, true, 260),
            new CountryModel(2131165555, "iw", null, "Hebrew", "Hebrew (\u05e2\u05b4\u05d1\u05e8\u05b4\u05d9\u05ea)", true, false, true, 260),
            new CountryModel(2131165549, "hi", null, "Hindi", "Hindi (\u0939\u093f\u0928\u094d\u0926\u0940)", true, false, true, 260),
            new CountryModel(2131165523, "hmn", null, "Hmong", "Hmong (Hmoob)", true, false, true, 260),
            new CountryModel(2131165547, "hu", null, "Hungarian", "Hungarian (Magyar)", true, false, true, 260),
            new CountryModel(2131165548, "is", null, "Icelandic", "Icelandic (\u00cdslenska)", true, false, true, 260),
            new CountryModel(2131165585, "ig", null, "Igbo", "Igbo (Igbo)", true, false, true, 260),
            new CountryModel(2131165591, "ilo", null, "Ilocano", "Ilocano (Ilokano)", true, false, true, 260),
            new CountryModel(2131165550, "id", null, "Indonesian", "Indonesian (Bahasa Indonesia)", true, false, true, 260),
            new CountryModel(2131165553, "ga", null, "Irish", "Irish (Gaeilge)", true, false, true, 260),
            new CountryModel(2131165556, "it", null, "Italian", "Italian (Italiano)", true, false, true, 260),
            new CountryModel(2131165559, "ja", null, "Japanese", "Japanese (\u65e5\u672c\u8a9e)", true, false, true, 260),
            new CountryModel(2131165560, "jw", null, "Javanese", "Javanese (Basa Jawa)", true, false, true, 260),
            new CountryModel(2131165549, "kn", null, "Kannada", "Kannada (\u0c95\u0ca8\u0ccd\u0ca8\u0ca1)", true, false, true, 260),
            new CountryModel(2131165561, "kk", null, "Kazakh", "Kazakh (\u049a\u0430\u0437\u0430\u049b \u0442\u0456\u043b\u0456)", true, false, true, 260),
            new CountryModel(2131165520, "km", null, "Khmer", "Khmer (\u1797\u17b6\u179f\u17b6\u1781\u17d2\u1798\u17c2\u179a)", true, false, true, 260),
            new CountryModel(2131165596, "rw", null, "Kinyarwanda", "Kinyarwanda (Kinyarwanda)", true, false, true, 260),
            new CountryModel(2131165549, "gom", null, "Konkani", "Konkani (\u0915\u094b\u0902\u0915\u0923\u0940)", true, false, true, 260),
            new CountryModel(2131165605, "ko", null, "Korean", "Korean (\ud55c\uad6d\uc5b4)", true, false, true, 260),
            new CountryModel(2131165601, "kri", null, "Krio", "Krio (Krio)", true, false, true, 260),
            new CountryModel(2131165614, "ku", null, "Kurdish (Kurmanji)", "Kurdish (Kurmanji) (\u06a9\u0648\u0631\u062f\u06cc)", true, false, true, 260),
            new CountryModel(2131165551, "ckb", null, "Kurdish (Sorani)", "Kurdish (Sorani) (\u06a9\u0648\u0631\u062f\u06cc)", true, false, true, 260),
            new CountryModel(2131165563, "ky", null, "Kyrgyz", "Kyrgyz (\u041a\u044b\u0440\u0433\u044b\u0437\u0447\u0430)", true, false, true, 260),
            new CountryModel(2131165564, "lo", null, "Lao", "Lao (\u0ea5\u0eb2\u0ea7)", true, false, true, 260),
            new CountryModel(2131165565, "la", null, "Latin", "Latin (Latina)", true, false, true, 260),
            new CountryModel(2131165566, "lv", null, "Latvian", "Latvian (Latvie\u0161u)", true, false, true, 260),
            new CountryModel(2131165567, "ln", null, "Lingala", "Lingala (Ling\u00e1la)", true, false, true, 260),
            new CountryModel(2131165568, "lt", null, "Lithuanian", "Lithuanian (Lietuvi\u0173)", true, false, true, 260),
            new CountryModel(2131165616, "lg", null, "Luganda", "Luganda (Luganda)", true, false, true, 260),
            new CountryModel(2131165569, "lb", null, "Luxembourgish", "Luxembourgish (L\u00ebtzebuergesch)", true, false, true, 260),
            new CountryModel(2131165570, "mk", null, "Macedonian", "Macedonian (\u041c\u0430\u043a\u0435\u0434\u043e\u043d\u0441\u043a\u0438)", true, false, true, 260),
            new CountryModel(2131165549, "mai", null, "Maithili", "Maithili (\u092e\u0948\u0925\u093f\u0932\u0940)", true, false, true, 260),
            new CountryModel(2131165571, "mg", null, "Malagasy", "Malagasy (Malagasy)", true, false, true, 260),
            new CountryModel(2131165572, "ms", null, "Malay", "(Bahasa Melayu)", true, false, true, 260),
            new CountryModel(2131165549, "ml", null, "Malayalam", "Malayalam (\u0d2e\u0d32\u0d2f\u0d3e\u0d33\u0d02)", true, false, true, 260),
            new CountryModel(2131165574, "mt", null, "Maltese", "Maltese (Malti)", true, false, true, 260),
            new CountryModel(2131165506, "mi", null, "Maori", "Maori (M\u0101ori)", true, false, true, 260),
            new CountryModel(2131165549, "mr", null, "Marathi", "Marathi (\u092e\u0930\u093e\u0920\u0940)", true, false, true, 260),
            new CountryModel(2131165549, "mni-Mtei", null, "Meiteilon (Manipuri)", "Meiteilon (\u09ae\u09c8\u09a4\u09c8\u09b2\u09cb\u09a8\u09cd)", true, false, true, 260),
            new CountryModel(2131165549, "lus", null, "Mizo", "Mizo (Mizo)", true, false, true, 260),
            new CountryModel(2131165580, "mn", null, "Mongolian", "Mongolian (\u041c\u043e\u043d\u0433\u043e\u043b)", true, false, true, 260),
            new CountryModel(2131165582, "my", null, "Myanmar (Burmese)", "Myanmar (Burmese) (\u1019\u103c\u1014\u103a\u1019\u102c)", true, false, true, 260),
            new CountryModel(2131165583, "ne", null, "Nepali", "Nepali (\u0928\u0947\u092a\u093e\u0932\u0940)", true, false, true, 260),
            new CountryModel(2131165586, "no", null, "Norwegian", "Norwegian (Norsk)", true, false, true, 260),
            new CountryModel(2131165549, "or", null, "Odia (Oriya)", "Odia (Oriya) (\u0b13\u0b21\u0b3c\u0b3f\u0b06)", true, false, true, 260),
            new CountryModel(2131165502, "om", null, "Oromo", "Oromo (Oromoo)", true, false, true, 260),
            new CountryModel(2131165499, "ps", null, "Pashto", "Pashto (\u067e\u069a\u062a\u0648)", true, false, true, 260),
            new CountryModel(2131165551, "fa", null, "Persian", "Persian (\u0641\u0627\u0631\u0633\u06cc)", true, false, true, 260),
            new CountryModel(2131165592, "pl", null, "Polish", "Polish (Polski)", true, false, true, 260),
            new CountryModel(2131165593, "pt", null, "Portuguese", "Portuguese (Portugu\u00eas)", true, false, true, 260),
            new CountryModel(2131165549, "pa", null, "Punjabi", "Punjabi (\u0a2a\u0a70\u0a1c\u0a3e\u0a2c\u0a40)", true, false, true, 260),
            new CountryModel(2131165590, "qu", null, "Quechua", "Quechua (Runasimi)", true, false, true, 260),
            new CountryModel(2131165594, "ro", null, "Romanian", "Romanian (Rom\u00e2n\u0103)", true, false, true, 260),
            new CountryModel(2131165595, "ru", null, "Russian", "Russian (\u0420\u0443\u0441\u0441\u043a\u0438\u0439)", true, false, true, 260),
            new CountryModel(2131165597, "sm", null, "Samoan", "Samoan (Gagana Samoa)", true, false, true, 260),
            new CountryModel(2131165549, "sa", null, "Sanskrit", "Sanskrit (\u0938\u0902\u0938\u094d\u0915\u0943\u0924\u092e\u094d)", true, false, true, 260),
            new CountryModel(2131165598, "gd", null, "Scots Gaelic", "Gaelic (G\u00e0idhlig)", true, false, true, 260),
            new CountryModel(2131165500, "nso", null, "Sepedi", "Sepedi (Sesotho)", true, false, true, 260),
            new CountryModel(2131165600, "sr", null, "Serbian", "Serbian (\u0421\u0440\u043f\u0441\u043a\u0438)", true, false, true, 260),
            new CountryModel(2131165500, "st", null, "Sesotho", "Sesotho (Sesotho)", true, false, true, 260),
            new CountryModel(2131165627, "sn", null, "Shona", "Shona (ChiShona)", true, false, true, 260),
            new CountryModel(2131165587, "sd", null, "Sindhi", "Sindhi (\u0633\u0646\u068c\u064a)", true, false, true, 260),
            new CountryModel(2131165607, "si", null, "Sinhala", "Sinhala (\u0dc3\u0dd2\u0d82\u0dc4\u0dbd)", true, false, true, 260),
            new CountryModel(2131165602, "sk", null, "Slovak", "Slovak (Sloven\u010dina)", true, false, true, 260),
            new CountryModel(2131165603, "sl", null, "Slovenian", "Slovenian (Sloven\u0161\u010dina)", true, false, true, 260),
            new CountryModel(2131165604, "so", null, "Somali", "Somali (Soomaali)", true, false, true, 260),
            new CountryModel(2131165606, "es", null, "Spanish", "Spanish (Espa\u00f1ol)", true, false, true, 260),
            new CountryModel(2131165579, "su", null, "Sundanese", "Sundanese (Basa Sunda)", true, false, true, 260),
            new CountryModel(2131165562, "sw", null, "Swahili", "Swahili (Kiswahili)", true, false, true, 260),
            new CountryModel(2131165609, "sv", null, "Swedish", "Swedish (Svenska)", true, false, true, 260),
            new CountryModel(2131165610, "tg", null, "Tajik", "Tajik (\u0422\u043e\u04b7\u0438\u043a\u04e3)", true, false, true, 260),
            new CountryModel(2131165549, "ta", null, "Tamil", "Tamil (\u0ba4\u0bae\u0bbf\u0bb4\u0bcd)", true, false, true, 260),
            new CountryModel(2131165595, "tt", null, "Tatar", "Tatar (\u0422\u0430\u0442\u0430\u0440\u0447\u0430)", true, false, true, 260),
            new CountryModel(2131165549, "te", null, "Telugu", "Telugu (\u0c24\u0c46\u0c32\u0c41\u0c17\u0c41)", true, false, true, 260),
            new CountryModel(2131165612, "th", null, "Thai", "Thai (\u0e44\u0e17\u0e22)", true, false, true, 260),
            new CountryModel(2131165502, "ti", null, "Tigrinya", "Tigrinya (\u1275\u130d\u122d\u129b)", true, false, true, 260),
            new CountryModel(2131165500, "ts", null, "Tsonga", "Tsonga (Xitsonga)", true, false, true, 260),
            new CountryModel(2131165614, "tr", null, "Turkish", "Turkish (T\u00fcrk\u00e7e)", true, false, true, 260),
            new CountryModel(2131165615, "tk", null, "Turkmen", "Turkmen (T\u00fcrkmen\u00e7e)", true, false, true, 260),
            new CountryModel(2131165540, "ak", null, "Twi", "Twi (Twi)", true, false, true, 260),
            new CountryModel(2131165617, "uk", null, "Ukrainian", "Ukrainian (\u0423\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430)", true, false, true, 260),
            new CountryModel(2131165587, "ur", null, "Urdu", "Urdu (\u0627\u0631\u062f\u0648)", true, false, true, 260),
            new CountryModel(2131165523, "ug", null, "Uyghur", "Uyghur (\u0626\u06c7\u064a\u063a\u06c7\u0631\u0686\u06d5)", true, false, true, 260),
            new CountryModel(2131165620, "uz", null, "Uzbek", "Uzbek (O\u02bbzbekcha)", true, false, true, 260),
            new CountryModel(2131165621, "vi", null, "Vietnamese", "Vietnamese (Ti\u1ebfng Vi\u1ec7t)", true, false, true, 260),
            new CountryModel(2131165623, "cy", null, "Welsh", "Welsh (Cymraeg)", true, false, true, 260),
            new CountryModel(2131165500, "xh", null, "Xhosa", "Xhosa (isiXhosa)", true, false, true, 260),
            new CountryModel(2131165555, "yi", null, "Yiddish", "Yiddish (\u05d9\u05d9\u05b4\u05d3\u05d9\u05e9)", true, false, true, 260),
            new CountryModel(2131165625, "yo", null, "Yoruba", "Yoruba (Yor\u00f9b\u00e1)", true, false, true, 260),
            new CountryModel(2131165500, "zu", null, "Zulu", "Zulu (isiZulu)", true, false, true, 260)});
    /**
     * A separate, shorter list ordered by code rather than by English name: "ca" Catalan, "cs"
     * Czech and "cy" Welsh all come before "da" Danish. Its English entry shows "English" where
     * the other lists show "English (US)". Persian passes false as the first boolean, and Welsh
     * and Assamese pass false as the third, where the other entries pass true. No alias points
     * here, so changes to this list stay out of phraseLanguages, which points at
     * euroLanguagesExtended.
     */
    public static final ArrayList<CountryModel> euroLanguages = CollectionsKt.arrayListOf(new CountryModel[]{
            new CountryModel(2131165500, "af", null, "Afrikaans", "Afrikaans (Afrikaans)", true, false, true, 260),
            new CountryModel(2131165503, "ar", null, "Arabic", "Arabic (\u0627\u0644\u0639\u0631\u0628\u064a\u0629)", true, false, true, 260),
            new CountryModel(2131165512, "be", null, "Belarusian", "Belarusian (\u0411\u0435\u043b\u0430\u0440\u0443\u0441\u043a\u0430\u044f)", true, false, true, 260),
            new CountryModel(2131165518, "bg", null, "Bulgarian", "Bulgarian (\u0411\u044a\u043b\u0433\u0430\u0440\u0441\u043a\u0438)", true, false, true, 260),
            new CountryModel(2131165510, "bn", null, "Bengali", "Bengali (\u09ac\u09be\u0999\u09be\u09b2\u09bf)", true, false, true, 260),
            new CountryModel(2131165594, "ca", null, "Catalan", "Catalan (Catal\u00e0)", true, false, true, 260),
            new CountryModel(2131165527, "cs", null, "Czech", "Czech (\u010ce\u0161tina)", true, false, true, 260),
            new CountryModel(2131165623, "cy", null, "Welsh", "Welsh (Cymraeg)", true, false, false, 260),
            new CountryModel(2131165528, "da", null, "Danish", "Danish (Dansk)", true, false, true, 260),
            new CountryModel(2131165539, "de", null, "German", "German (Deutsch)", true, false, true, 260),
            new CountryModel(2131165541, "el", null, "Greek", "Greek (\u0395\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac)", true, false, true, 260),
            new CountryModel(2131165618, "en", null, "English", "English", true, false, true, 260),
            new CountryModel(2131165592, "eo", null, "Esperanto", "Esperanto (Esperanto)", true, false, true, 260),
            new CountryModel(2131165606, "es", null, "Spanish", "Spanish (Espa\u00f1ol)", true, false, true, 260),
            new CountryModel(2131165532, "et", null, "Estonian", "Estonian (Eesti)", true, false, true, 260),
            new CountryModel(2131165551, "fa", null, "Persian", "Persian (\u0641\u0627\u0631\u0633\u06cc)", false, false, true, 260),
            new CountryModel(2131165535, "fi", null, "Finnish", "Finnish (Suomi)", true, false, true, 260),
            new CountryModel(2131165536, "fr", null, "French", "French (Fran\u00e7ais)", true, false, true, 260),
            new CountryModel(2131165553, "ga", null, "Irish", "Irish (Gaeilge)", true, false, true, 260),
            new CountryModel(2131165594, "gl", null, "Galician", "Galician (Galego)", true, false, true, 260),
            new CountryModel(2131165549, "gu", null, "Gujarati", "Gujarati (\u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4\u0ac0)", true, false, true, 260),
            new CountryModel(2131165555, "iw", null, "Hebrew", "Hebrew (\u05e2\u05b4\u05d1\u05e8\u05b4\u05d9\u05ea)", true, false, true, 260),
            new CountryModel(2131165549, "as", null, "Assamese", "Assamese (\u0985\u09b8\u09ae\u09c0\u09af\u09bc\u09be)", true, false, false, 260),
            new CountryModel(2131165526, "hr", null, "Croatian", "Croatian (Hrvatski)", true, false, true, 260),
            new CountryModel(2131165545, "ht", null, "Haitian Creole", "Haitian Creole (Krey\u00f2l Ayisyen)", true, false, true, 260),
            new CountryModel(2131165547, "hu", null, "Hungarian", "Hungarian (Magyar)", true, false, true, 260),
            new CountryModel(2131165550, "id", null, "Indonesian", "Indonesian (Bahasa Indonesia)", true, false, true, 260),
            new CountryModel(2131165548, "is", null, "Icelandic", "Icelandic (\u00cdslenska)", true, false, true, 260),
            new CountryModel(2131165556, "it", null, "Italian", "Italian (Italiano)", true, false, true, 260),
            new CountryModel(2131165559, "ja", null, "Japanese", "Japanese (\u65e5\u672c\u8a9e)", true, false, true, 260),
            new CountryModel(2131165538, "ka", null, "Georgian", "Georgian (\u10e5\u10d0\u10e0\u10d7\u10e3\u10da\u10d8)", true, false, true, 260),
            new CountryModel(2131165549, "kn", null, "Kannada", "Kannada (\u0c95\u0ca8\u0ccd\u0ca8\u0ca1)", true, false, true, 260),
            new CountryModel(2131165605, "ko", null, "Korean", "Korean (\ud55c\uad6d\uc5b4)", true, false, true, 260),
            new CountryModel(2131165568, "lt", null, "Lithuanian", "Lithuanian (Lietuvi\u0173)", true, false, true, 260),
            new CountryModel(2131165566, "lv", null, "Latvian", "Latvian (Latvie\u0161u)", true, false, true, 260),
            new CountryModel(2131165570, "mk", null, "Macedonian", "Macedonian (\u041c\u0430\u043a\u0435\u0434\u043e\u043d\u0441\u043a\u0438)", true, false, true, 260),
            new CountryModel(2131165549, "mr", null, "Marathi", "Marathi (\u092e\u0930\u093e\u0920\u0940)", true, false, true, 260),
            new CountryModel(2131165572, "ms", null, "Malay", "Malay (Bahasa Melayu)", true, false, true, 260),
            new CountryModel(2131165574, "mt", null, "Maltese", "Maltese (Malti)", true, false, true, 260),
            new CountryModel(2131165584, "nl", null, "Dutch", "Dutch (Nederlands)", true, false, true, 260),
            new CountryModel(2131165586, "no", null, "Norwegian", "Norwegian (Norsk)", true, false, true, 260),
            new CountryModel(2131165592, "pl", null, "Polish", "Polish (Polski)", true, false, true, 260),
            new CountryModel(2131165593, "pt", null, "Portuguese", "Portuguese (Portugu\u00eas)", true, false, true, 260),
            new CountryModel(2131165594, "ro", null, "Romanian", "Romanian (Rom\u00e2n\u0103)", true, false, true, 260),
            new CountryModel(2131165595, "ru", null, "Russian", "Russian (\u0420\u0443\u0441\u0441\u043a\u0438\u0439)", true, false, true, 260),
            new CountryModel(2131165602, "sk", null, "Slovak", "Slovak (Sloven\u010dina)", true, false, true, 260),
            new CountryModel(2131165603, "sl", null, "Slovenian", "Slovenian (Sloven\u0161\u010dina)", true, false, true, 260),
            new CountryModel(2131165609, "sv", null, "Swedish", "Swedish (Svenska)", true, false, true, 260),
            new CountryModel(2131165562, "sw", null, "Swahili", "Swahili (Kiswahili)", true, false, true, 260),
            new CountryModel(2131165549, "ta", null, "Tamil", "Tamil (\u0ba4\u0bae\u0bbf\u0bb4\u0bcd)", true, false, true, 260),
            new CountryModel(2131165549, "te", null, "Telugu", "Telugu (\u0c24\u0c46\u0c32\u0c41\u0c17\u0c41)", true, false, true, 260),
            new CountryModel(2131165612, "th", null, "Thai", "Thai (\u0e44\u0e17\u0e22)", true, false, true, 260),
            new CountryModel(2131165614, "tr", null, "Turkish", "Turkish (T\u00fcrk\u00e7e)", true, false, true, 260),
            new CountryModel(2131165617, "uk", null, "Ukrainian", "Ukrainian (\u0423\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430)", true, false, true, 260),
            new CountryModel(2131165587, "ur", null, "Urdu", "Urdu (\u0627\u0631\u062f\u0648)", true, false, true, 260),
            new CountryModel(2131165621, "vi", null, "Vietnamese", "Vietnamese (Ti\u1ebfng Vi\u1ec7t)", true, false, true, 260)});
    /**
     * Repeats the 56 codes of euroLanguages in the same order, but as a distinct ArrayList built
     * from its own constructor calls. The two can drift apart once either is modified.
     * phraseLanguages further down refers to this object, so writes through that name land here.
     */
    public static final ArrayList<CountryModel> euroLanguagesExtended = CollectionsKt.arrayListOf(new CountryModel[]{
            new CountryModel(2131165500, "af", null, "Afrikaans", "Afrikaans (Afrikaans)", true, false, true, 260),
            new CountryModel(2131165503, "ar", null, "Arabic", "Arabic (\u0627\u0644\u0639\u0631\u0628\u064a\u0629)", true, false, true, 260),
            new CountryModel(2131165512, "be", null, "Belarusian", "Belarusian (\u0411\u0435\u043b\u0430\u0440\u0443\u0441\u043a\u0430\u044f)", true, false, true, 260),
            new CountryModel(2131165518, "bg", null, "Bulgarian", "Bulgarian (\u0411\u044a\u043b\u0433\u0430\u0440\u0441\u043a\u0438)", true, false, true, 260),
            new CountryModel(2131165510, "bn", null, "Bengali", "Bengali (\u09ac\u09be\u0999\u09be\u09b2\u09bf)", true, false, true, 260),
            new CountryModel(2131165594, "ca", null, "Catalan", "Catalan (Catal\u00e0)", true, false, true, 260),
            new CountryModel(2131165527, "cs", null, "Czech", "Czech (\u010ce\u0161tina)", true, false, true, 260),
            new CountryModel(2131165623, "cy", null, "Welsh", "Welsh (Cymraeg)", true, false, false, 260),
            new CountryModel(2131165528, "da", null, "Danish", "Danish (Dansk)", true, false, true, 260),
            new CountryModel(2131165539, "de", null, "German", "German (Deutsch)", true, false, true, 260),
            new CountryModel(2131165541, "el", null, "Greek", "Greek (\u0395\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac)", true, false, true, 260),
            new CountryModel(2131165618, "en", null, "English", "English", true, false, true, 260),
            new CountryModel(2131165592, "eo", null, "Esperanto", "Esperanto (Esperanto)", true, false, true, 260),
            new CountryModel(2131165606, "es", null, "Spanish", "Spanish (Espa\u00f1ol)", true, false, true, 260),
            new CountryModel(2131165532, "et", null, "Estonian", "Estonian (Eesti)", true, false, true, 260),
            new CountryModel(2131165551, "fa", null, "Persian", "Persian (\u0641\u0627\u0631\u0633\u06cc)", false, false, true, 260),
            new CountryModel(2131165535, "fi", null, "Finnish", "Finnish (Suomi)", true, false, true, 260),
            new CountryModel(2131165536, "fr", null, "French", "French (Fran\u00e7ais)", true, false, true, 260),
            new CountryModel(2131165553, "ga", null, "Irish", "Irish (Gaeilge)", true, false, true, 260),
            new CountryModel(2131165594, "gl", null, "Galician", "Galician (Galego)", true, false, true, 260),
            new CountryModel(2131165549, "gu", null, "Gujarati", "Gujarati (\u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4\u0ac0)", true, false, true, 260),
            new CountryModel(2131165555, "iw", null, "Hebrew", "Hebrew (\u05e2\u05b4\u05d1\u05e8\u05b4\u05d9\u05ea)", true, false, true, 260),
            new CountryModel(2131165549, "as", null, "Assamese", "Assamese (\u0985\u09b8\u09ae\u09c0\u09af\u09bc\u09be)", true, false, false, 260),
            new CountryModel(2131165526, "hr", null, "Croatian", "Croatian (Hrvatski)", true, false, true, 260),
            new CountryModel(2131165545, "ht", null, "Haitian Creole", "Haitian Creole (Krey\u00f2l Ayisyen)", true, false, true, 260),
            new CountryModel(2131165547, "hu", null, "Hungarian", "Hungarian (Magyar)", true, false, true, 260),
            new CountryModel(2131165550, "id", null, "Indonesian", "Indonesian (Bahasa Indonesia)", true, false, true, 260),
            new CountryModel(2131165548, "is", null, "Icelandic", "Icelandic (\u00cdslenska)", true, false, true, 260),
            new CountryModel(2131165556, "it", null, "Italian", "Italian (Italiano)", true, false, true, 260),
            new CountryModel(2131165559, "ja", null, "Japanese", "Japanese (\u65e5\u672c\u8a9e)", true, false, true, 260),
            new CountryModel(2131165538, "ka", null, "Georgian", "Georgian (\u10e5\u10d0\u10e0\u10d7\u10e3\u10da\u10d8)", true, false, true, 260),
            new CountryModel(2131165549, "kn", null, "Kannada", "Kannada (\u0c95\u0ca8\u0ccd\u0ca8\u0ca1)", true, false, true, 260),
            new CountryModel(2131165605, "ko", null, "Korean", "Korean (\ud55c\uad6d\uc5b4)", true, false, true, 260),
            new CountryModel(2131165568, "lt", null, "Lithuanian", "Lithuanian (Lietuvi\u0173)", true, false, true, 260),
            new CountryModel(2131165566, "lv", null, "Latvian", "Latvian (Latvie\u0161u)", true, false, true, 260),
            new CountryModel(2131165570, "mk", null, "Macedonian", "Macedonian (\u041c\u0430\u043a\u0435\u0434\u043e\u043d\u0441\u043a\u0438)", true, false, true, 260),
            new CountryModel(2131165549, "mr", null, "Marathi", "Marathi (\u092e\u0930\u093e\u0920\u0940)", true, false, true, 260),
            new CountryModel(2131165572, "ms", null, "Malay", "Malay (Bahasa Melayu)", true, false, true, 260),
            new CountryModel(2131165574, "mt", null, "Maltese", "Maltese (Malti)", true, false, true, 260),
            new CountryModel(2131165584, "nl", null, "Dutch", "Dutch (Nederlands)", true, false, true, 260),
            new CountryModel(2131165586, "no", null, "Norwegian", "Norwegian (Norsk)", true, false, true, 260),
            new CountryModel(2131165592, "pl", null, "Polish", "Polish (Polski)", true, false, true, 260),
            new CountryModel(2131165593, "pt", null, "Portuguese", "Portuguese (Portugu\u00eas)", true, false, true, 260),
            new CountryModel(2131165594, "ro", null, "Romanian", "Romanian (Rom\u00e2n\u0103)", true, false, true, 260),
            new CountryModel(2131165595, "ru", null, "Russian", "Russian (\u0420\u0443\u0441\u0441\u043a\u0438\u0439)", true, false, true, 260),
            new CountryModel(2131165602, "sk", null, "Slovak", "Slovak (Sloven\u010dina)", true, false, true, 260),
            new CountryModel(2131165603, "sl", null, "Slovenian", "Slovenian (Sloven\u0161\u010dina)", true, false, true, 260),
            new CountryModel(2131165609, "sv", null, "Swedish", "Swedish (Svenska)", true, false, true, 260),
            new CountryModel(2131165562, "sw", null, "Swahili", "Swahili (Kiswahili)", true, false, true, 260),
            new CountryModel(2131165549, "ta", null, "Tamil", "Tamil (\u0ba4\u0bae\u0bbf\u0bb4\u0bcd)", true, false, true, 260),
            new CountryModel(2131165549, "te", null, "Telugu", "Telugu (\u0c24\u0c46\u0c32\u0c41\u0c17\u0c41)", true, false, true, 260),
            new CountryModel(2131165612, "th", null, "Thai", "Thai (\u0e44\u0e17\u0e22)", true, false, true, 260),
            new CountryModel(2131165614, "tr", null, "Turkish", "Turkish (T\u00fcrk\u00e7e)", true, false, true, 260),
            new CountryModel(2131165617, "uk", null, "Ukrainian", "Ukrainian (\u0423\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430)", true, false, true, 260),
            new CountryModel(2131165587, "ur", null, "Urdu", "Urdu (\u0627\u0631\u062f\u0648)", true, false, true, 260),
            new CountryModel(2131165621, "vi", null, "Vietnamese", "Vietnamese (Ti\u1ebfng Vi\u1ec7t)", true, false, true, 260)});
    /**
     * Holds a single English entry built with the same arguments as the first entry of
     * allLanguages, so any choice driven by this list has exactly one option, at position 0, and
     * get(1) is out of range. It is still a mutable ArrayList, so code can add to it despite
     * final.
     */
    public static final ArrayList<CountryModel> englishOnlyLanguages = CollectionsKt.arrayListOf(new CountryModel[]{
            new CountryModel(2131165618, "en", null, "English", "English (US)", true, false, true, 260)});
    /**
     * Another independent ArrayList whose entries follow allLanguages' style: a null third value,
     * 260 as the last int and codes such as "iw". Its reference is shared with languages further
     * down, so a change through either name shows through both, while allLanguages and
     * standardLanguages are untouched.
     */
    public static final ArrayList<CountryModel> extendedLanguages = CollectionsKt.arrayListOf(new CountryModel[]{
            new CountryModel(2131165618, "en", null, "English", "English (US)", true, false, true, 260),
            new CountryModel(2131165500, "af", null, "Afrikaans", "Afrikaans (Afrikaans)", true, false, true, 260),
            new CountryModel(2131165501, "sq", null, "Albanian", "Albanian (Shqiptare)", true, false, true, 260),
            new CountryModel(2131165502, "am", null, "Amharic", "Amharic (\u12a0\u121b\u122d\u129b)", true, false, true, 260),
            new CountryModel(2131165503, "ar", null, "Arabic", "Arabic (\u0627\u0644\u0639\u0631\u0628\u064a\u0629)", true, false, true, 260),
            new CountryModel(2131165505, "hy", null, "Armenian", "Armenian (\u0540\u0561\u0575\u0565\u0580\u0565\u0576)", true, false, true, 260),
            new CountryModel(2131165549, "as", null, "Assamese", "Assamese (\u0985\u09b8\u09ae\u09c0\u09af\u09bc\u09be)", false, false, true, 260),
            new CountryModel(2131165507, "ay", null, "Aymara", "Aymara (Aymara)", false, false, true, 260),
            new CountryModel(2131165508, "az", null, "Azerbaijani", "Azerbaijani (Az\u0259rbaycanca)", false, false, true, 260),
            new CountryModel(2131165509, "bm", null, "Bambara", "Bambara (Bamanankan)", true, false, true, 260),
            new CountryModel(2131165511, "eu", null, "Basque", "Basque (Euskara)", true, false, true, 260),
            new CountryModel(2131165512, "be", null, "Belarusian", "Belarusian (\u0411\u0435\u043b\u0430\u0440\u0443\u0441\u043a\u0430\u044f)", true, false, true, 260),
            new CountryModel(2131165510, "bn", null, "Bengali", "Bengali (\u09ac\u09be\u0999\u09be\u09b2\u09bf)", true, false, true, 260),
            new CountryModel(2131165549, "bho", null, "Bhojpuri", "Bhojpuri (\u092d\u094b\u091c\u092a\u0941\u0930\u0940)", true, false, true, 260),
            new CountryModel(2131165515, "bs", null, "Bosnian", "Bosnian (Bosanski)", true, false, true, 260),
            new CountryModel(2131165518, "bg", null, "Bulgarian", "Bulgarian (\u0411\u044a\u043b\u0433\u0430\u0440\u0441\u043a\u0438)", true, false, true, 260),
            new CountryModel(2131165606, "ca", null, "Catalan", "Catalan (Catal\u00e0)", true, false, true, 260),
            new CountryModel(2131165591, "ceb", null, "Cebuano", "Cebuano (Cebuano)", true, false, true, 260),
            new CountryModel(2131165522, "ny", null, "Chichewa", "Chichewa (Chichewa)", true, false, true, 260),
            new CountryModel(2131165523, "zh-CN", null, "Chinese (Simplified)", "Chinese Simplified (\u4e2d\u6587\uff08\u7b80\u4f53)", true, false, true, 260),
            new CountryModel(2131165523, "zh-TW", null, "Chinese (Traditional)", "Chinese Traditional (\u4e2d\u6587\uff08\u7e41\u9ad4)", true, false, true, 260),
            new CountryModel(2131165536, "co", null, "Corsican", "Corsican (Corsu)", true, false, true, 260),
            new CountryModel(2131165526, "hr", null, "Croatian", "Croatian (Hrvatski)", true, false, true, 260),
            new CountryModel(2131165527, "cs", null, "Czech", "Czech (\u010ce\u0161tina)", true, false, true, 260),
            new CountryModel(2131165528, "da", null, "Danish", "Danish (Dansk)", true, false, true, 260),
            new CountryModel(2131165573, "dv", null, "Dhivehi", "Dhivehi (\u078b\u07a8\u0788\u07ac\u0780\u07a8)", true, false, true, 260),
            new CountryModel(2131165549, "doi", null, "Dogri", "Dogri (\u0921\u094b\u0917\u0930\u0940)", true, false, true, 260),
            new CountryModel(2131165584, "nl", null, "Dutch", "Dutch (Nederlands)", true, false, true, 260),
            new CountryModel(2131165592, "eo", null, "Esperanto", "Esperanto (Esperanto)", true, false, true, 260),
            new CountryModel(2131165532, "et", null, "Estonian", "Estonian (Eesti)", true, false, true, 260),
            new CountryModel(2131165540, "ee", null, "Ewe", "Ewe (E\u028begbe)", true, false, true, 260),
            new CountryModel(2131165591, "tl", null, "Filipino", "Filipino (Filipino)", true, false, true, 260),
            new CountryModel(2131165535, "fi", null, "Finnish", "Finnish (Suomi)", true, false, true, 260),
            new CountryModel(2131165536, "fr", null, "French", "French (Fran\u00e7ais)", true, false, true, 260),
            new CountryModel(2131165584, "fy", null, "Frisian", "Frisian (Frysk)", true, false, true, 260),
            new CountryModel(2131165537, "gl", null, "Galician", "Galician (Galego)", true, false, true, 260),
            new CountryModel(2131165538, "ka", null, "Georgian", "Georgian (\u10e5\u10d0\u10e0\u10d7\u10e3\u10da\u10d8)", true, false, true, 260),
            new CountryModel(2131165539, "de", null, "German", "German (Deutsch)", true, false, true, 260),
            new CountryModel(2131165541, "el", null, "Greek", "Greek (\u0395\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac)", true, false, true, 260),
            new CountryModel(2131165589, "gn", null, "Guarani", "Guarani (Ava\u00f1e'\u1ebd)", true, false, true, 260),
            new CountryModel(2131165549, "gu", null, "Gujarati", "Gujarati (\u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4\u0ac0)", true, false, true, 260),
            new CountryModel(2131165545, "ht", null, "Haitian Creole", "Haitian Creole (Krey\u00f2l Ayisyen)", true, false, true, 260),
            new CountryModel(2131165585, "ha", null, "Hausa", "Hausa (Hausa)", true, false, true, 260),
            new CountryModel(2131165546, "haw", null, "Hawaiian", "Hawaiian (\u02bb\u014clelo Hawai\u02bbi)", true, false, true, 260),
            new CountryModel(2131165555, "iw", null, "Hebrew", "Hebrew (\u05e2\u05b4\u05d1\u05e8\u05b4\u05d9\u05ea)", true, false, true, 260),
            new CountryModel(2131165549, "hi", null, "Hindi", "Hindi (\u0939\u093f\u0928\u094d\u0926\u0940)", true, false, true, 260),
            new CountryModel(2131165523, "hmn", null, "Hmong", "Hmong (Hmoob)", true, false, true, 260),
            new CountryModel(2131165547, "hu", null, "Hungarian", "Hungarian (Magyar)", true, false, true, 260),
            new CountryModel(2131165548, "is", null, "Icelandic", "Icelandic (\u00cdslenska)", true, false, true, 260),
            new CountryModel(2131165585, "ig", null, "Igbo", "Igbo (Igbo)", true, false, true, 260),
            new CountryModel(2131165591, "ilo", null, "Ilocano", "Ilocano (Ilokano)", true, false, true, 260),
            new CountryModel(2131165550, "id", null, "Indonesian", "Indonesian (Bahasa Indonesia)", true, false, true, 260),
            new CountryModel(2131165553, "ga", null, "Irish", "Irish (Gaeilge)", true, false, true, 260),
            new CountryModel(2131165556, "it", null, "Italian", "Italian (Italiano)", true, false, true, 260),
            new CountryModel(2131165559, "ja", null, "Japanese", "Japanese (\u65e5\u672c\u8a9e)", true, false, true, 260),
            new CountryModel(2131165560, "jw", null, "Javanese", "Javanese (Basa Jawa)", true, false, true, 260),
            new CountryModel(2131165549, "kn", null, "Kannada", "Kannada (\u0c95\u0ca8\u0ccd\u0ca8\u0ca1)", true, false, true, 260),
            new CountryModel(2131165561, "kk", null, "Kazakh", "Kazakh (\u049a\u0430\u0437\u0430\u049b \u0442\u0456\u043b\u0456)", true, false, true, 260),
            new CountryModel(2131165520, "km", null, "Khmer", "Khmer (\u1797\u17b6\u179f\u17b6\u1781\u17d2\u1798\u17c2\u179a)", true, false, true, 260),
            new CountryModel(2131165596, "rw", null, "Kinyarwanda", "Kinyarwanda (Kinyarwanda)", true, false, true, 260),
            new CountryModel(2131165549, "gom", null, "Konkani", "Konkani (\u0915\u094b\u0902\u0915\u0923\u0940)", true, false, true, 260),
            new CountryModel(2131165605, "ko", null, "Korean", "Korean (\ud55c\uad6d\uc5b4)", true, false, true, 260),
            new CountryModel(2131165601, "kri", null, "Krio", "Krio (Krio)", true, false, true, 260),
            new CountryModel(2131165614, "ku", null, "Kurdish (Kurmanji)", "Kurdish (Kurmanji) (\u06a9\u0648\u0631\u062f\u06cc)", true, false, true, 260),
            new CountryModel(2131165551, "ckb", null, "Kurdish (Sorani)", "Kurdish (Sorani) (\u06a9\u0648\u0631\u062f\u06cc)", true, false, true, 260),
            new CountryModel(2131165563, "ky", null, "Kyrgyz", "Kyrgyz (\u041a\u044b\u0440\u0433\u044b\u0437\u0447\u0430)", true, false, true, 260),
            new CountryModel(2131165564, "lo", null, "Lao", "Lao (\u0ea5\u0eb2\u0ea7)", true, false, true, 260),
            new CountryModel(2131165565, "la", null, "Latin", "Latin (Latina)", true, false, true, 260),
            new CountryModel(2131165566, "lv", null, "Latvian", "Latvian (Latvie\u0161u)", true, false, true, 260),
            new CountryModel(2131165567, "ln", null, "Lingala", "Lingala (Ling\u00e1la)", true, false, true, 260),
            new CountryModel(2131165568, "lt", null, "Lithuanian", "Lithuanian (Lietuvi\u0173)", true, false, true, 260),
            new CountryModel(2131165616, "lg", null, "Luganda", "Luganda (Luganda)", true, false, true, 260),
            new CountryModel(2131165569, "lb", null, "Luxembourgish", "Luxembourgish (L\u00ebtzebuergesch)", true, false, true, 260),
            new CountryModel(2131165570, "mk", null, "Macedonian", "Macedonian (\u041c\u0430\u043a\u0435\u0434\u043e\u043d\u0441\u043a\u0438)", true, false, true, 260),
            new CountryModel(2131165549, "mai", null, "Maithili", "Maithili (\u092e\u0948\u0925\u093f\u0932\u0940)", true, false, true, 260),
            new CountryModel(2131165571, "mg", null, "Malagasy", "Malagasy (Malagasy)", true, false, true, 260),
            new CountryModel(2131165572, "ms", null, "Malay", "(Bahasa Melayu)", true, false, true, 260),
            new CountryModel(2131165549, "ml", null, "Malayalam", "Malayalam (\u0d2e\u0d32\u0d2f\u0d3e\u0d33\u0d02)", true, false, true, 260),
            new CountryModel(2131165574, "mt", null, "Maltese", "Maltese (Malti)", true, false, true, 260),
            new CountryModel(2131165506, "mi", null, "Maori", "Maori (M\u0101ori)", true, false, true, 260),
            new CountryModel(2131165549, "mr", null, "Marathi", "Marathi (\u092e\u0930\u093e\u0920\u0940)", true, false, true, 260),
            new CountryModel(2131165549, "mni-Mtei", null, "Meiteilon (Manipuri)", "Meiteilon (\u09ae\u09c8\u09a4\u09c8\u09b2\u09cb\u09a8\u09cd)", true, false, true, 260),
            new CountryModel(2131165549, "lus", null, "Mizo", "Mizo (Mizo)", true, false, true, 260),
            new CountryModel(2131165580, "mn", null, "Mongolian", "Mongolian (\u041c\u043e\u043d\u0433\u043e\u043b)", true, false, true, 260),
            new CountryModel(2131165582, "my", null, "Myanmar (Burmese)", "Myanmar (Burmese) (\u1019\u103c\u1014\u103a\u1019\u102c)", true, false, true, 260),
            new CountryModel(2131165583, "ne", null, "Nepali", "Nepali (\u0928\u0947\u092a\u093e\u0932\u0940)", true, false, true, 260),
            new CountryModel(2131165586, "no", null, "Norwegian", "Norwegian (Norsk)", true, false, true, 260),
            new CountryModel(2131165549, "or", null, "Odia (Oriya)", "Odia (Oriya) (\u0b13\u0b21\u0b3c\u0b3f\u0b06)", true, false, true, 260),
            new CountryModel(2131165502, "om", null, "Oromo", "Oromo (Oromoo)", true, false, true, 260),
            new CountryModel(2131165499, "ps", null, "Pashto", "Pashto (\u067e\u069a\u062a\u0648)", true, false, true, 260),
            new CountryModel(2131165551, "fa", null, "Persian", "Persian (\u0641\u0627\u0631\u0633\u06cc)", true, false, true, 260),
            new CountryModel(2131165592, "pl", null, "Polish", "Polish (Polski)", true, false, true, 260),
            new CountryModel(2131165593, "pt", null, "Portuguese", "Portuguese (Portugu\u00eas)", true, false, true, 260),
            new CountryModel(2131165549, "pa", null, "Punjabi", "Punjabi (\u0a2a\u0a70\u0a1c\u0a3e\u0a2c\u0a40)", true, false, true, 260),
            new CountryModel(2131165590, "qu", null, "Quechua", "Quechua (Runasimi)", true, false, true, 260),
            new CountryModel(2131165594, "ro", null, "Romanian", "Romanian (Rom\u00e2n\u0103)", true, false, true, 260),
            new CountryModel(2131165595, "ru", null, "Russian", "Russian (\u0420\u0443\u0441\u0441\u043a\u0438\u0439)", true, false, true, 260),
            new CountryModel(2131165597, "sm", null, "Samoan", "Samoan (Gagana Samoa)", true, false, true, 260),
            new CountryModel(2131165549, "sa", null, "Sanskrit", "Sanskrit (\u0938\u0902\u0938\u094d\u0915\u0943\u0924\u092e\u094d)", true, false, true, 260),
            new CountryModel(2131165598, "gd", null, "Scots Gaelic", "Gaelic (G\u00e0idhlig)", true, false, true, 260),
            new CountryModel(2131165500, "nso", null, "Sepedi", "Sepedi (Sesotho)", true, false, true, 260),
            new CountryModel(2131165600, "sr", null, "Serbian", "Serbian (\u0421\u0440\u043f\u0441\u043a\u0438)", true, false, true, 260),
            new CountryModel(2131165500, "st", null, "Sesotho", "Sesotho (Sesotho)", true, false, true, 260),
            new CountryModel(2131165627, "sn", null, "Shona", "Shona (ChiShona)", true, false, true, 260),
            new CountryModel(2131165587, "sd", null, "Sindhi", "Sindhi (\u0633\u0646\u068c\u064a)", true, false, true, 260),
            new CountryModel(2131165607, "si", null, "Sinhala", "Sinhala (\u0dc3\u0dd2\u0d82\u0dc4\u0dbd)", true, false, true, 260),
            new CountryModel(2131165602, "sk", null, "Slovak", "Slovak (Sloven\u010dina)", true, false, true, 260),
            new CountryModel(2131165603, "sl", null, "Slovenian", "Slovenian (Sloven\u0161\u010dina)", true, false, true, 260),
            new CountryModel(2131165604, "so", null, "Somali", "Somali (Soomaali)", true, false, true, 260),
            new CountryModel(2131165606, "es", null, "Spanish", "Spanish (Espa\u00f1ol)", true, false, true, 260),
            new CountryModel(2131165579, "su", null, "Sundanese", "Sundanese (Basa Sunda)", true, false, true, 260),
            new CountryModel(2131165562, "sw", null, "Swahili", "Swahili (Kiswahili)", true, false, true, 260),
            new CountryModel(2131165609, "sv", null, "Swedish", "Swedish (Svenska)", true, false, true, 260),
            new CountryModel(2131165610, "tg", null, "Tajik", "Tajik (\u0422\u043e\u04b7\u0438\u043a\u04e3)", true, false, true, 260),
            new CountryModel(2131165549, "ta", null, "Tamil", "Tamil (\u0ba4\u0bae\u0bbf\u0bb4\u0bcd)", true, false, true, 260),
            new CountryModel(2131165595, "tt", null, "Tatar", "Tatar (\u0422\u0430\u0442\u0430\u0440\u0447\u0430)", true, false, true, 260),
            new CountryModel(2131165549, "te", null, "Telugu", "Telugu (\u0c24\u0c46\u0c32\u0c41\u0c17\u0c41)", true, false, true, 260),
            new CountryModel(2131165612, "th", null, "Thai", "Thai (\u0e44\u0e17\u0e22)", true, false, true, 260),
            new CountryModel(2131165502, "ti", null, "Tigrinya", "Tigrinya (\u1275\u130d\u122d\u129b)", true, false, true, 260),
            new CountryModel(2131165500, "ts", null, "Tsonga", "Tsonga (Xitsonga)", true, false, true, 260),
            new CountryModel(2131165614, "tr", null, "Turkish", "Turkish (T\u00fcrk\u00e7e)", true, false, true, 260),
            new CountryModel(2131165615, "tk", null, "Turkmen", "Turkmen (T\u00fcrkmen\u00e7e)", true, false, true, 260),
            new CountryModel(2131165540, "ak", null, "Twi", "Twi (Twi)", true, false, true, 260),
            new CountryModel(2131165617, "uk", null, "Ukrainian", "Ukrainian (\u0423\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430)", true, false, true, 260),
            new CountryModel(2131165587, "ur", null, "Urdu", "Urdu (\u0627\u0631\u062f\u0648)", true, false, true, 260),
            new CountryModel(2131165523, "ug", null, "Uyghur", "Uyghur (\u0626\u06c7\u064a\u063a\u06c7\u0631\u0686\u06d5)", true, false, true, 260),
            new CountryModel(2131165620, "uz", null, "Uzbek", "Uzbek (O\u02bbzbekcha)", true, false, true, 260),
            new CountryModel(2131165621, "vi", null, "Vietnamese", "Vietnamese (Ti\u1ebfng Vi\u1ec7t)", true, false, true, 260),
            new CountryModel(2131165623, "cy", null, "Welsh", "Welsh (Cymraeg)", true, false, true, 260),
            new CountryModel(2131165500, "xh", null, "Xhosa", "Xhosa (isiXhosa)", true, false, true, 260),
            new CountryModel(2131165555, "yi", null, "Yiddish", "Yiddish (\u05d9\u05d9\u05b4\u05d3\u05d9\u05e9)", true, false, true, 260),
            new CountryModel(2131165625, "yo", null, "Yoruba", "Yoruba (Yor\u00f9b\u00e1)", true, false, true, 260),
            new CountryModel(2131165500, "zu", null, "Zulu", "Zulu (isiZulu)", true, false, true, 260)});
    // The language lists under the names the screens use.
    public static final List<CountryModel> languageList = supportedLanguages;
    /**
     * The same ArrayList object as extendedLanguages, not a copy, so an add through languages is
     * seen through extendedLanguages too. These alias fields must stay below the lists they name,
     * because Java rejects a simple-name forward reference inside a static initializer.
     */
    public static final ArrayList<CountryModel> languages = extendedLanguages;
    /**
     * The same object as standardLanguages. Sorting or filtering it in place through this name
     * reorders standardLanguages for every other reader as well.
     */
    public static final ArrayList<CountryModel> listLanguages = standardLanguages;
    /**
     * Points at supportedLanguages, as languageList and downloadableLanguages do, so four names
     * share one fixed-size list. Any change to an entry object made through one name is seen
     * through all four, and add or remove throws whichever name is used.
     */
    public static final List<CountryModel> offlineLanguages = supportedLanguages;
    /**
     * A fourth name for supportedLanguages. Positions read through it match positions read through
     * languageList and offlineLanguages exactly, since all of them are one list.
     */
    public static final List<CountryModel> downloadableLanguages = supportedLanguages;
    /**
     * Points at euroLanguagesExtended, not euroLanguages, so changes made through phraseLanguages
     * show up in euroLanguagesExtended only.
     */
    public static final ArrayList<CountryModel> phraseLanguages = euroLanguagesExtended;

    /**
     * Returns allLanguages itself behind a List type, not a copy, so a caller that adds or removes
     * through the result changes the list for every other reader. It reads a different list from
     * languageList, which points at supportedLanguages, so one position can name different
     * languages in the two: position 1 is Afrikaans here and Abkhaz there.
     */
    public static List<CountryModel> getLanguages() {
        return allLanguages;
    }
    // Each entry holds a title, an icon and a color resource
    public static final ArrayList<IconColorItem> languageLayouts = CollectionsKt.arrayListOf(new IconColorItem[]{
            new IconColorItem(2131952907, 2131165846, 2131035105),
            new IconColorItem(2131952063, 2131165842, 2131035101),
            new IconColorItem(2131952699, 2131165844, 2131035103),
            new IconColorItem(2131952848, 2131165845, 2131035104),
            new IconColorItem(2131951828, 2131165841, 2131035100),
            new IconColorItem(2131952209, 2131165843, 2131035102),
            new IconColorItem(2131953547, 2131165848, 2131035106)});
}
