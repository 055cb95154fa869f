package engine

/** The engine that sends the HTTP client's requests. */
typealias ClientEngine = Engine
