package animation

/** Animates a text view's spans. */
class TextAnimator
