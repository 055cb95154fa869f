package app.conversation3

import androidx.lifecycle.ViewModel

/**
 * Both fields must be assigned before use or access throws.
 */
class ConversationViewModel : ViewModel() {
    lateinit var repository: TranslationRepository
    lateinit var settings: SettingsStore
}
