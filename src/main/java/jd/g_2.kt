/*
 * g_2 is only another name for kotlinx's SerialDescriptor type.
 */
package jd

typealias g_2 = kotlinx.serialization.descriptors.SerialDescriptor
