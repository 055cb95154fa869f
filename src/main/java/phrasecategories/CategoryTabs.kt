package phrasecategories

/** The phrase screens' sub-category tabs (a9.SubCategoryAdapter) and their tab holder. */
typealias CategoryTabsAdapter = a9.SubCategoryAdapter

/**
 * An alias only; the holder is a9.SubCategoryAdapter's own nested class.
 */
typealias CategoryViewHolder = a9.SubCategoryAdapter.CategoryViewHolder
