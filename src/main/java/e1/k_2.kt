package e1

/** Room's invalidation tracker, under the name the database classes import. */
typealias k_2 = androidx.room.InvalidationTracker
