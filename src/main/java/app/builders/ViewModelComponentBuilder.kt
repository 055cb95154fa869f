package app.builders

import app.components.ActivityRetainedComponentImpl
import app.components.SingletonComponentImpl

/** The parent components a view model component is built from. */
class ViewModelComponentBuilder(
    @JvmField val singletonComponent: SingletonComponentImpl,
    @JvmField val activityRetainedComponent: ActivityRetainedComponentImpl,
)
