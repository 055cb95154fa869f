package app.components

import app.di.AppComponent
import app.managers.RetainedComponentEntryPoint
import dagger.hilt.internal.GeneratedComponent

/** The application's component as Hilt's entry points see it. */
class SingletonComponentImpl(@JvmField val singletonComponent: AppComponent) : GeneratedComponent, RetainedComponentEntryPoint
