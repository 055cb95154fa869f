/*
 * Gives a name to one mutable ArrayList of PhraseListModel entries.
 */
package app.model2

data class NewPhraseListModel (
    val name:String,
    val phraseList: ArrayList<PhraseListModel>
)
