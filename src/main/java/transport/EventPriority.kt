/*
 * The priority each EventWrapper carries to its transport.
 */
package transport

enum class EventPriority { DEFAULT, VERY_LOW, HIGHEST }
