package y5

/** One user review of the paywall: avatar colour and letter, name, text and date. */
data class ReviewItem(
    val avatarColor: String,
    val initial: String,
    val initialColor: String,
    val name: String,
    val text: String,
    val date: String
)
