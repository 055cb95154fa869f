package expression

import app.compat3.ExpressionResolver
import divitems.DivItem

/** Where a div item's expressions are evaluated: the item, its resolver, its parent and its depth limit. */
class ExpressionContext(
    @JvmField val item: DivItem,
    @JvmField val resolver: ExpressionResolver,
    @JvmField val parent: ExpressionContext?,
    @JvmField val id: String?,
    @JvmField val maxDepth: Int
)
