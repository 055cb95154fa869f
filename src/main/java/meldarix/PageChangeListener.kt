package meldarix

/** ViewPager2's page change callback. */
typealias PageChangeListener = androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback

/** ViewPager2's page transformer. */
typealias PageTransformer = androidx.viewpager2.widget.ViewPager2.PageTransformer

/** The layout manager that lays out a pager's pages. */
typealias TextHelper = androidx.recyclerview.widget.LinearLayoutManager
