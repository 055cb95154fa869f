package divitems

import app.compat3.ExpressionResolver
import divdata.Div

/** A div of a collection with the resolver of its variables. */
class DivItem(@JvmField val div: Div, @JvmField val resolver: ExpressionResolver)
