package favourites

/** A bookmarked entry of the older favourites list: its id and its text. */
data class FavouriteItem(val id: Long, val content: String?)
