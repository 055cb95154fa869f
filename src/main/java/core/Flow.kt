package core

/** Marks a factory of the app's long-lived clients. */
interface Flow
