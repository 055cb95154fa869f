package app.products

/** One product to look up in the store: its id and type (inapp, subs or play_pass_subs). */
class ProductQuery(@JvmField val productId: String, @JvmField val productType: String)
