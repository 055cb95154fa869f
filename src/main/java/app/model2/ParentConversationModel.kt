/*
 * Holds a record with nullable fields. Only isFavourite can change after construction.
 */
package app.model2

data class ParentConversationModel(
    val id: Long,
    val title: String?,
    val time: Long?,
    var isFavourite: Boolean? = false,
    val isSelected: Boolean? = false
)
