package ld

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

/** The serializer of a list of [element]s (kind 0: an ArrayList). */
class d_2<E>(element: KSerializer<E>, kind: Int) : KSerializer<List<E>> by ListSerializer(element)
