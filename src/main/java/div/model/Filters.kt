/*
 * Filters an image background spec may list: a blur with a radius, or a mirror.
 */
package div.model

import expressions.Expression

class BlurFilterSpec(@JvmField val value: Value) {
    class Value(@JvmField val radius: Expression)
}

class MirrorFilterSpec
