/*
 * The units a fixed size may be given in, converted by the size helpers.
 */
package div.model

enum class SizeUnit { DP, SP, PX }
