package hd

import kotlinx.serialization.SerializationException

/** Thrown for an element index that the descriptor does not have. */
class n_2(index: Int) : SerializationException("An unknown field for index $index")
