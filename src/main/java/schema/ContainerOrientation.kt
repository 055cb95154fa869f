/*
 * Enumerates three orientations, VERTICAL, HORIZONTAL and OVERLAP, with no extra data.
 */
package schema

enum class ContainerOrientation { VERTICAL, HORIZONTAL, OVERLAP }
