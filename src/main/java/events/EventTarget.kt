/*
 * Something that takes an event callback through which to report its events.
 */
package events

import app.events.EventCallback

interface EventTarget {
    fun setEventCallback(callback: EventCallback)
}
