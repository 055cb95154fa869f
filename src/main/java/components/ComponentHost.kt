package components

/** A view that hosts a div component. */
interface ComponentHost
