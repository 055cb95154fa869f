/*
 * Pairs a possibly null div with the tag of its card.
 */
package divtags

import divdata.Div
import divtag.DivTag

class DivTagPair(@JvmField val div: Div?, @JvmField val tag: DivTag)
