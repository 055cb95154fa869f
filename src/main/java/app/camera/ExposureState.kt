/*
 * Lists the six exposure states a capture's metadata can report.
 */
package app.camera

enum class ExposureState { UNKNOWN, INACTIVE, SEARCHING, FLASH_REQUIRED, CONVERGED, LOCKED }
