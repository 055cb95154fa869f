package app.managers

/** Entry point to the application component from which an activity's retained component is made. */
interface RetainedComponentEntryPoint
