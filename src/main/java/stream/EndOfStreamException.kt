package stream

import java.io.IOException

/** The stream ended before the value was read. */
class EndOfStreamException : IOException("Unexpectedly reached end of a file")
