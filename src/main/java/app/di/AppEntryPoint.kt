package app.di

/** Gives the injected classes the application component. */
open class AppEntryPoint(@JvmField val appComponent: AppComponent) {
    /**
     * Both fields are the same object as appComponent, under other names.
     */
    @JvmField val singletonComponent: AppComponent = appComponent
    @JvmField val component: AppComponent = appComponent
}
