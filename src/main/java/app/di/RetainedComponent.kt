package app.di

/** The component that lives as long as an activity's view models. */
open class RetainedComponent(@JvmField val appComponent: AppComponent)
