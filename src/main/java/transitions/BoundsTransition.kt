/*
 * A BaseTransition wrapping ChangeBounds, which animates view position and size changes.
 */
package transitions

import androidx.transition.ChangeBounds

class BoundsTransition : BaseTransition(ChangeBounds())
