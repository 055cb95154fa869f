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
    /** The entries the current screen works on: the multi-translation languages, or a conversation's messages. */
    @get:JvmName("itemsList")
    val items: ArrayList<Any?> = ArrayList()

    fun getItems(): ArrayList<Any?> = items

    fun selectedItems(): ArrayList<Any?> = items

    /** Languages ticked in the multi-language picker, and those ticked since it opened. */
    val selectedLanguages: ArrayList<CountryModel> = ArrayList()
    val pendingLanguages: ArrayList<CountryModel> = ArrayList()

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
    val capturedItems: ArrayList<Any?> get() = conversations
    val messages: ArrayList<Any?> get() = conversations

    fun getConversations(): List<NewConversationModel> = conversations.filterIsInstance<NewConversationModel>()

    var query: String = ""
    var historyFavoriteClicked = false
    var needsDefaultLanguage = true
    var openedFromHistory = false
    var lanvaRoFlag = false
    var captureEnabled = true

    var imageUri: Uri? = null
    var cropRect: RectF? = null
    var restoreCropRect = false
    var cropWidth = 0f
    var cropHeight = 0f
    var hideBodyLayout = false
}
