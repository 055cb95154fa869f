package app.data.db

/** The app's Room database base type. */
typealias Database = e1.q_2
