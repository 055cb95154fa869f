package app.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * Wraps one private SharedPreferences file. Each setter writes a single key through edit { },
 * which applies the change asynchronously.
 */
class AppPreferences(context: Context) {
    companion object {
        var instance: AppPreferences? = null
    }

    /**
     * Keep this file name. A different name opens a different file, and every getter would fall
     * back to its default.
     */
    private val prefs: SharedPreferences =
        context.getSharedPreferences("FreeTranslatorSharedPrefDB",
            Context.MODE_PRIVATE)

    fun setInputLanguage(value: Int) {
        prefs.edit { putInt("InputLanguage", value) }
    }

    fun getInputLanguage(): Int = prefs.getInt("InputLanguage", 0)
    fun setOutputLanguage(value: Int) {
        prefs.edit { putInt("OutputLanguage", value) }
    }

    /**
     * The Int keys and the String "new..." keys are separate entries, so setting one never updates
     * the other.
     */
    fun getOutputLanguage(): Int = prefs.getInt("OutputLanguage", 195)
    fun setNewInputLanguage(value: String) {
        prefs.edit { putString("newInputLanguage", value) }
    }

    /**
     * getString returns the given default when the key is absent. toString() only turns the
     * nullable result into a String.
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
     * Returns -1 while "AppLanguage" has never been written.
     */
    fun getAppLanguage(): Int = prefs.getInt("AppLanguage", -1)

    fun getSortingNameDateType(): Int = prefs.getInt("sortingNameDateType", 0)

    /**
     * The stored key is spelled "sortingAscDesType", and any writer must use exactly that
     * spelling.
     */
    fun getSortingAscDescType(): Int = prefs.getInt("sortingAscDesType", 0)

    /**
     * Reads true until something stores false under "isFirstTime".
     */
    fun isFirstTime(): Boolean = prefs.getBoolean("isFirstTime", true)
    fun setConversationTitleCount(value: Int) {
        prefs.edit { putInt("conversationTitleCount", value) }
    }

    fun getConversationTitleCount(): Int = prefs.getInt("conversationTitleCount", 0)
    fun setMicroPhonePermissionPermanentDenied(value: Boolean) {
        prefs.edit { putBoolean("isMicroPhonePermissionPermanentDenied", value) }
    }
    fun setAdded(value: Boolean) {
        prefs.edit { putBoolean("added", value) }
    }

    fun isAdded(): Boolean = prefs.getBoolean("added", false)

    fun getSessionCount(): Int = prefs.getInt("sessionCount", 1)

}
