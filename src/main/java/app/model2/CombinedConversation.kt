/*
 * Groups one ParentConversationModel with a mutable ArrayList of NewConversationModel entries.
 */
package app.model2

data class CombinedConversation (
    val parentModel: ParentConversationModel,
    val list: ArrayList<NewConversationModel>)
