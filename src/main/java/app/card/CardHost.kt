package app.card

import androidx.cardview.widget.CardView

/** The card view whose background and shadow padding are managed. */
class CardHost(@JvmField val cardView: CardView) {
    val background: Any?
        get() = cardView.background

    /**
     * Shadow padding is applied as the card view's own padding.
     */
    fun setShadowPadding(left: Int, top: Int, right: Int, bottom: Int) {
        cardView.setPadding(left, top, right, bottom)
    }
}
