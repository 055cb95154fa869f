package app.di

/** The component of one fragment; its bindings come from the application component. */
open class FragmentComponent(appComponent: AppComponent) : AppEntryPoint(appComponent)
