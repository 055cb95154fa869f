/*
 * Lists the four focus modes a capture's metadata can report.
 */
package app.camera

enum class FocusMode { UNKNOWN, OFF, AUTO, CONTINUOUS }
