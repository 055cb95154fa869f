package callbacks

/** Told about a bound div card. */
interface Callback
