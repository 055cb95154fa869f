package sequences

/** Walks the items of a sequence. */
class ItemIterator(sequence: ItemSequence) : Iterator<Any?> by sequence.items.iterator()
