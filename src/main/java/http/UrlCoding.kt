package http

import io.ktor.http.decodeURLQueryComponent
import io.ktor.http.encodeURLParameter

/** Percent-encodes a URL parameter name or value; spaceToPlus writes spaces as '+'. */
fun String.encodeUrlParameter(spaceToPlus: Boolean = false): String = encodeURLParameter(spaceToPlus)

/** Decodes a percent-encoded URL component; plusIsSpace reads '+' as a space. */
fun String.decodeUrlComponent(plusIsSpace: Boolean = false): String = decodeURLQueryComponent(plusIsSpace = plusIsSpace)
