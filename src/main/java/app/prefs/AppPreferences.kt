/*
 * Keeps the app's settings in two private SharedPreferences files. The main file holds the
 * language pairs, sorting, theme, onboarding, session, bubble and counter values. A billing file,
 * in device-protected storage on Android N and later, is only read here, for the premium flag.
 * Each setting has one core getter and setter bound to a fixed key and default. The many alias
 * methods and properties below forward to those, so callers using different names share the same
 * stored value. Every write goes through an editor that is applied asynchronously: a later read in
 * the same process sees the new value at once, while the disk write may lag. isMicActive is not
 * persisted and lives only in this instance.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.core.content.edit
import app.language3.LanguageConfig
import java.util.Locale

/**
 * The context is used only while the properties are initialised, to open both files, and is not
 * stored in a field of this class.
 */
class AppPreferences(context: Context) {
    companion object {
        /**
         * A shared slot that nothing in this class fills. It stays null until other code assigns
         * an instance, so readers must handle null.
         */
        var instance: AppPreferences? = null
    }

    /**
     * Main settings file, opened in private mode; every key except the premium flag lives here.
     * Renaming the file or any key string would make existing installs fall back to the defaults.
     */
    val prefs: SharedPreferences =
        context.getSharedPreferences("FreeTranslatorSharedPrefDB",
            Context.MODE_PRIVATE)

    /**
     * Stores the input language's list index. The edit block applies asynchronously, so
     * getInputLanguage returns the new value at once in this process.
     */
    fun setInputLanguage(value: Int) {
        prefs.edit { putInt("InputLanguage", value) }
    }

    fun getInputLanguage(): Int = prefs.getInt("InputLanguage", 0)
    fun setOutputLanguage(value: Int) {
        prefs.edit { putInt("OutputLanguage", value) }
    }

    fun getOutputLanguage(): Int = prefs.getInt("OutputLanguage", 195)
    fun setNewInputLanguage(value: String) {
        prefs.edit { putString("newInputLanguage", value) }
    }

    /**
     * getString returns the stored code, or "en" when the key is absent; toString only turns the
     * platform's nullable String into a non-null one. A value stored under this key with another
     * type would make getString throw ClassCastException.
     */
    fun getNewInputLanguage(): String = prefs.getString("newInputLanguage", "en").toString()
    fun setNewOutputLanguage(value: String) {
        prefs.edit { putString("newOutputLanguage", value) }
    }

    fun getNewOutputLanguage(): String = prefs.getString("newOutputLanguage", "es").toString()
    fun setPhraseInputLanguage(value: Int) {
        prefs.edit { putInt("PhraseInputLanguage", value) }
    }

    fun getPhraseInputLanguage(): Int = prefs.getInt("PhraseInputLanguage", 0)
    fun setPhraseOutputLanguage(value: Int) {
        prefs.edit { putInt("PhraseOutputLanguage", value) }
    }

    fun getPhraseOutputLanguage(): Int = prefs.getInt("PhraseOutputLanguage", 1)
    fun setPhrasesInputLanguage(value: String) {
        prefs.edit { putString("phrasesInputLanguage", value) }
    }

    fun getPhrasesInputLanguage(): String = prefs.getString("phrasesInputLanguage", "en").toString()
    fun setPhrasesOutputLanguage(value: String) {
        prefs.edit { putString("phrasesOutputLanguage", value) }
    }

    fun getPhrasesOutputLanguage(): String = prefs.getString("phrasesOutputLanguage", "es").toString()
    fun setTheme(value: String) {
        prefs.edit { putString("theme", value) }
    }

    fun getTheme(): String = prefs.getString("theme", "day").toString()
    fun setSupportedOffline(value: Boolean) {
        prefs.edit { putBoolean("supportedOffline", value) }
    }

    fun setFirstTimeLangSet(value: Boolean) {
        prefs.edit { putBoolean("isFirstTimeLangSet", value) }
    }

    fun setDownloading(value: Boolean) {
        prefs.edit { putBoolean("isDownloading", value) }
    }

    fun setDownloadingModelId(value: String) {
        prefs.edit { putString("downloadingModelId", value) }
    }

    fun setFavTheme(value: Boolean) {
        prefs.edit { putBoolean("isFavTheme", value) }
    }

    fun setAutoSpeak(value: Boolean) {
        prefs.edit { putBoolean("autoSpeak", value) }
    }

    fun setAppLanguage(value: Int) {
        prefs.edit { putInt("AppLanguage", value) }
    }

    /**
     * -1 marks that no app language was ever saved; the index-style readers below clamp it to 0.
     */
    fun getAppLanguage(): Int = prefs.getInt("AppLanguage", -1)

    fun getSortingNameDateType(): Int = prefs.getInt("sortingNameDateType", 0)

    /**
     * The key is spelled "sortingAscDesType" while the method names say AscDesc. The getter and
     * setter must keep this exact string, or saved orders are lost.
     */
    fun getSortingAscDescType(): Int = prefs.getInt("sortingAscDesType", 0)
    /**
     * Same effect as the edit-block setters: apply() writes asynchronously and returns nothing.
     */
    fun setSortingNameDateType(value: Int) = prefs.edit().putInt("sortingNameDateType", value).apply()
    fun setSortingAscDescType(value: Int) = prefs.edit().putInt("sortingAscDesType", value).apply()

    /** Sort by name (0) or date (1), and ascending (0) or descending (1), as the sort sheets name them. */
    fun getSortType(): Int = getSortingNameDateType()
    /**
     * The JVM name is changed because the sortOrder property below compiles to a getter named
     * getSortOrder with the same signature, and the two would clash. Kotlin callers still write
     * getSortOrder(), while Java callers see sortOrderOf().
     */
    @JvmName("sortOrderOf")
    fun getSortOrder(): Int = getSortingAscDescType()
    /**
     * Returns the name/date field, the same value as getSortType and sortField. It does not return
     * the ascending/descending value that the sortOrder property gives; sortTab returns that one.
     */
    fun sortOrder(): Int = getSortingNameDateType()
    fun sortTab(): Int = getSortingAscDescType()
    /** The bookmarks' sort sheet: the field (0 name, 1 date) and the order (0 latest, 1 oldest). */
    val sortField: Int get() = getSortingNameDateType()
    val sortOrder: Int get() = getSortingAscDescType()

    /**
     * Defaults to true while the key is absent; this class has no setter for "isFirstTime".
     */
    fun isFirstTime(): Boolean = prefs.getBoolean("isFirstTime", true)
    fun setConversationTitleCount(value: Int) {
        prefs.edit { putInt("conversationTitleCount", value) }
    }

    fun getConversationTitleCount(): Int = prefs.getInt("conversationTitleCount", 0)
    /** The conversation counter that numbers new conversations; clearing the history resets it. */
    var currentPosition: Int
        get() = getConversationTitleCount()
        set(value) = setConversationTitleCount(value)
    fun setMicroPhonePermissionPermanentDenied(value: Boolean) {
        prefs.edit { putBoolean("isMicroPhonePermissionPermanentDenied", value) }
    }
    fun setAdded(value: Boolean) {
        prefs.edit { putBoolean("added", value) }
    }

    fun isAdded(): Boolean = prefs.getBoolean("added", false)

    /**
     * Defaults to 1 when unset, which isFirstSession treats as the first session; this class only
     * reads "sessionCount".
     */
    fun getSessionCount(): Int = prefs.getInt("sessionCount", 1)


    /**
     * Both return the same prefs instance, so edits made through them share keys with every
     * accessor in this class.
     */
    val preferences: SharedPreferences get() = prefs
    val sharedPreferences: SharedPreferences get() = prefs

    // Purchases are recorded by the billing code in its own file; nothing else writes this flag.
    private val billingPrefs: SharedPreferences =
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) context.createDeviceProtectedStorageContext() else context)
            .getSharedPreferences("billing_preferences", Context.MODE_PRIVATE)

    /**
     * Reads a different file from prefs. On Android N and later it is opened in device-protected
     * storage, so it can be read before the user first unlocks the device after a reboot. Returns
     * false when never written; isSubscribed and isPremium return exactly this value.
     */
    fun isPremiumUser(): Boolean = billingPrefs.getBoolean("is_premium_user", false)
    fun isSubscribed(): Boolean = isPremiumUser()
    fun isPremium(): Boolean = isPremiumUser()

    // Translation input language: the index in the language list ("InputLanguage") and its code.
    fun getInputLanguageIndex(): Int = getInputLanguage()
    fun setInputLanguageIndex(value: Int) = setInputLanguage(value)
    fun getSourceLanguageIndex(): Int = getInputLanguage()
    fun sourceLanguageIndex(): Int = getInputLanguage()
    fun getSelectLanguage(): Int = getInputLanguage()
    fun getSourceLanguagePosition(): Int = getInputLanguage()
    fun getLanguagePosition(): Int = getInputLanguage()
    fun inputIndex(): Int = getInputLanguage()
    val inputIndex: Int get() = getInputLanguage()
    fun getLanguageIndex(): Int = getInputLanguage()
    fun setLanguageIndex(value: Int) = setInputLanguage(value)

    // Translation output language ("OutputLanguage").
    fun getOutputLanguageIndex(): Int = getOutputLanguage()
    fun setOutputLanguageIndex(value: Int) = setOutputLanguage(value)
    fun getTargetLanguageIndex(): Int = getOutputLanguage()
    fun targetLanguageIndex(): Int = getOutputLanguage()
    fun getChangeLanguage(): Int = getOutputLanguage()
    fun getTargetLanguagePosition(): Int = getOutputLanguage()
    fun outputIndex(): Int = getOutputLanguage()
    val outputIndex: Int get() = getOutputLanguage()
    fun selectedLanguage(): Int = getOutputLanguage()

    // The language codes of the same pair ("newInputLanguage" / "newOutputLanguage").
    fun getInputLanguageCode(): String = getNewInputLanguage()
    fun getOutputLanguageCode(): String = getNewOutputLanguage()
    fun getSourceLanguage(): String = getNewInputLanguage()
    fun getTargetLanguage(): String = getNewOutputLanguage()
    fun inputLanguageCode(): String = getNewInputLanguage()
    fun outputLanguageCode(): String = getNewOutputLanguage()
    fun getFromLanguageCode(): String = getNewInputLanguage()
    val inputCode: String get() = getNewInputLanguage()
    val outputCode: String get() = getNewOutputLanguage()
    fun getDictionaryLanguageId(): String = getNewInputLanguage()
    fun inputLanguage(): String = getNewInputLanguage()
    fun outputLanguage(): String = getNewOutputLanguage()
    /**
     * The overload is chosen by argument type. A String stores the code under "newInputLanguage",
     * while the Int overload stores the index under "InputLanguage". No method here writes both
     * keys together.
     */
    fun setInputLanguage(value: String) = setNewInputLanguage(value)
    fun setOutputLanguage(value: String) = setNewOutputLanguage(value)

    // Phrase book pair.
    fun getPhraseSourceIndex(): Int = getPhraseInputLanguage()
    fun setPhraseSourceIndex(value: Int) = setPhraseInputLanguage(value)
    fun phraseSourceIndex(): Int = getPhraseInputLanguage()
    fun getPhraseTargetIndex(): Int = getPhraseOutputLanguage()
    fun setPhraseTargetIndex(value: Int) = setPhraseOutputLanguage(value)
    fun phraseTargetIndex(): Int = getPhraseOutputLanguage()

    // App (interface) language: index in the app language list ("AppLanguage"), 0 when never chosen.
    fun getSelectedLanguageIndex(): Int = getAppLanguage().coerceAtLeast(0)
    fun getSelectedLanguagePosition(): Int = getSelectedLanguageIndex()
    fun languagePosition(): Int = getSelectedLanguageIndex()
    fun selectedIndex(): Int = getSelectedLanguageIndex()
    val selectedIndex: Int get() = getSelectedLanguageIndex()
    fun setAppLanguageIndex(value: Int) = setAppLanguage(value)
    fun select(value: Int) = setAppLanguage(value)
    fun saveSelectedIndex(value: Int) = setAppLanguage(value)
    fun saveSelectedLanguageIndex(value: Int) = setAppLanguage(value)
    /**
     * Reads go through the clamp and writes do not. Setting -1 stores -1, but reading gives 0,
     * while getAppLanguage still sees the raw -1.
     */
    var languageFrom: Int
        get() = getSelectedLanguageIndex()
        set(value) = setAppLanguage(value)
    fun setAppLanguageSelected(value: Boolean) = prefs.edit { putBoolean("isAppLanguageSelected", value) }
    fun setLanguageSelected(value: Boolean) = setAppLanguageSelected(value)
    fun setLanguageChanged(value: Boolean) = prefs.edit { putBoolean("isLanguageChanged", value) }

    // Onboarding (starting steps): the chosen source and the default target language.
    fun getLanguageCodeIndex(): Int = prefs.getInt("languageCodeIndex", 0)
    fun setLanguageCodeIndex(value: Int) = prefs.edit { putInt("languageCodeIndex", value) }
    fun getDefaultLanguageIndex(): Int = prefs.getInt("defaultLanguageIndex", 1)
    fun setDefaultLanguageIndex(value: Int) = prefs.edit { putInt("defaultLanguageIndex", value) }
    fun setScreenCode(value: Int) = prefs.edit { putInt("screenCode", value) }
    fun setLandingPassed(value: Boolean) = prefs.edit { putBoolean("isLandingPassed", value) }

    /** Index of the device's language in the starting steps' list, or the default target when absent. */
    fun getDeviceLanguageIndex(): Int {
        // Locale.getDefault().language gives the device's lowercase language code, for example
        // "fr". indexOfFirst returns the first list entry whose id equals it, or -1 when none
        // does. A device set to French with a matching entry at index 7 returns 7. A language
        // missing from the list returns the stored default index, which is 1 if never set.
        val index = LanguageConfig.listLanguages.indexOfFirst { it.id == Locale.getDefault().language }
        return if (index >= 0) index else getDefaultLanguageIndex()
    }

    // Sessions.
    fun sessionCount(): Int = getSessionCount()
    fun isFirstLaunch(): Boolean = isFirstTime()
    /**
     * True both when "sessionCount" was never written (default 1) and when it holds 1.
     */
    fun isFirstSession(): Boolean = getSessionCount() == 1
    /**
     * A separate key from sessionCount, with its own default of 1; nothing in this class writes
     * it.
     */
    val sessionCountNewUI: Int get() = prefs.getInt("sessionCountNewUI", 1)
    fun setLaunchCounter(value: Int) = prefs.edit { putInt("launchCounter", value) }

    // The tap-to-translate bubble (touch translator service).
    var bubbleOn: Boolean
        get() = prefs.getBoolean("bubbleOn", false)
        set(value) = prefs.edit { putBoolean("bubbleOn", value) }
    /**
     * These aliases all read or write the single "bubbleOn" key through the property above. They
     * only store the flag and start or stop nothing themselves.
     */
    fun isFloatingEnabled(): Boolean = bubbleOn
    fun setFloatingEnabled(value: Boolean) { bubbleOn = value }
    fun setFloatingServiceEnabled(value: Boolean) { bubbleOn = value }
    fun setFloatingBubbleVisibility(value: Boolean) { bubbleOn = value }
    fun isTapTranslateEnabled(): Boolean = bubbleOn
    fun setTapTranslateEnabled(value: Boolean) { bubbleOn = value }
    fun setTouchTranslatorEnabled(value: Boolean) { bubbleOn = value }
    fun isToggleOn(): Boolean = bubbleOn

    /** Whether the translation on the old home screen is bookmarked (kept in memory only). */
    var isMicActive = false

    // Theme: "system", "day" or "night".
    fun getThemeMode(): String = getTheme()
    /**
     * Returns the same theme string as getThemeMode, "day" when unset.
     */
    fun permissionLottie(): String = getTheme()

    fun setPermissionFlag(value: Boolean) = setMicroPhonePermissionPermanentDenied(value)
    fun setDownloadStarted(value: Boolean) = setDownloading(value)
    fun setDownloadingPackage(value: String) = setDownloadingModelId(value)
    fun setFavorite(value: Boolean) = setFavTheme(value)

    /** Saved conversations so far, used to number the next one. */
    var count: Int
        get() = prefs.getInt("count", 0)
        set(value) = prefs.edit { putInt("count", value) }

    /**
     * Shares the "supportedOffline" key with setSupportedOffline; reads default to false.
     */
    var isSupported: Boolean
        get() = prefs.getBoolean("supportedOffline", false)
        set(value) = setSupportedOffline(value)
}
