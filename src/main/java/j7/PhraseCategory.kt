package j7

/** A named group of phrases (string resource ids) within a phrase category. */
class PhraseCategory(
    @JvmField var title: String = "",
    @JvmField var phrases: ArrayList<Int> = ArrayList()
)
