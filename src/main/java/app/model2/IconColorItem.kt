package app.model2

/** One tile of a language layout list: a title string, an icon drawable and a colour resource. */
data class IconColorItem(
    val title: Int,
    val icon: Int,
    val color: Int
)
