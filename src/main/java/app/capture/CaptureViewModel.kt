/*
 * Holds the state that several screens of one activity share while it lives: the multi
 * translation's language lists and text, the conversation opened in full, the last picked
 * language, and the crop screen's picture, frame and unlock flag. Many members are aliases of one
 * another over the same list or field, so a write through one name is seen through all the others.
 */
package app.capture

import android.graphics.RectF
import android.net.Uri
import androidx.lifecycle.ViewModel
import app.model2.CountryModel
import app.model2.NewConversationModel

/**
 * State the screens of one activity share: the multi-language selection, the conversation opened
 * from history or bookmarks, the language a picker chose and the crop screen's image.
 */
class CaptureViewModel : ViewModel() {
    /**
     * The entries the current screen works on: the languages the multi translation translates
     * into (also named selectedLanguages), or a conversation's messages.
     */
    @get:JvmName("itemsList")
    val items: ArrayList<Any?> = ArrayList()

    /**
     * The property getter is renamed itemsList on the JVM so that this explicit getItems can sit
     * beside it; both, like selectedItems, return the same list instance.
     */
    fun getItems(): ArrayList<Any?> = items

    fun selectedItems(): ArrayList<Any?> = items

    /** The multi translation's languages (the same list as [items]) and those ticked since the picker opened. */
    @Suppress("UNCHECKED_CAST")
    val selectedLanguages: ArrayList<CountryModel> get() = items as ArrayList<CountryModel>
    val pendingLanguages: ArrayList<CountryModel> = ArrayList()
    val removedLanguages: ArrayList<CountryModel> = ArrayList()
    var languagesInitialized = false

    fun selectedLanguages(): ArrayList<CountryModel> = selectedLanguages

    fun pendingLanguages(): ArrayList<CountryModel> = pendingLanguages

    val selected: ArrayList<CountryModel> get() = selectedLanguages
    val pending: ArrayList<CountryModel> get() = pendingLanguages

    var isDirty = false
    var limitReached = false
    var pendingLanguage: CountryModel? = null

    /** The language the last single-language picker chose. */
    var selectedLanguage: CountryModel? = null
    val selectedCountry: CountryModel? get() = selectedLanguage

    /** The conversation that history or bookmarks open in the full view. */
    private val conversations: ArrayList<Any?> = ArrayList()
    /**
     * capturedItems and messages both expose the one private list; getConversations copies out
     * only its NewConversationModel entries and skips anything else stored there.
     */
    val capturedItems: ArrayList<Any?> get() = conversations
    val messages: ArrayList<Any?> get() = conversations

    fun getConversations(): List<NewConversationModel> = conversations.filterIsInstance<NewConversationModel>()

    /** The text the multi translation translates (also named inputText). */
    var query: String = ""
    /**
     * Reads and writes query, so both names always hold the same text.
     */
    var inputText: String
        get() = query
        set(value) { query = value }
    var historyFavoriteClicked = false
    var needsDefaultLanguage = true
    var lanvaRoFlag = false
    var captureEnabled = false

    /** Set once a rewarded ad unlocks saving the crop. */
    var premiumUnlocked = false
    /**
     * The crop screen's picture and frame live here rather than in the view, so they survive as
     * long as the view model does.
     */
    var imageUri: Uri? = null
    var cropRect: RectF? = null
    var restoreCropRect = false
    var cropWidth = 0f
    var cropHeight = 0f
    var hideBodyLayout = false
}
