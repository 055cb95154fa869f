package app.loaders

/** Keeps the logger a component writes to. */
class LoggerHandle(val logger: Any?)
