package app.components

import app.di.AppComponent
import app.di.RetainedComponent

/** The component kept across an activity's configuration changes. */
class ActivityRetainedComponentImpl(singletonComponent: AppComponent) : RetainedComponent(singletonComponent)
