/*
 * Builds a CLASS-kind SerialDescriptor. The serializer calls j once per element, in index order,
 * to record the element's name and whether it is optional. Element descriptors come lazily from
 * the serializer's child serializers.
 */
package ld

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.encoding.CompositeDecoder

/** The class descriptor of a hand-written serializer; [j] adds an element. */
@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
class d0_2(override val serialName: String, private val serializer: D_2<*>, override val elementsCount: Int) : SerialDescriptor {
    private val names = ArrayList<String>(elementsCount)
    private val optional = ArrayList<Boolean>(elementsCount)
    /**
     * Computed on the first getElementDescriptor call rather than at construction; a null child
     * serializer makes it throw at that point.
     */
    private val children by lazy { serializer.childSerializers().map { it!!.descriptor } }

    fun j(name: String, isOptional: Boolean) {
        names.add(name)
        optional.add(isOptional)
    }

    override val kind: SerialKind get() = StructureKind.CLASS
    override fun getElementName(index: Int) = names[index]
    /**
     * A name missing from names maps to CompositeDecoder.UNKNOWN_NAME instead of indexOf's -1.
     */
    override fun getElementIndex(name: String) = names.indexOf(name).let { if (it < 0) CompositeDecoder.UNKNOWN_NAME else it }
    override fun getElementAnnotations(index: Int) = emptyList<Annotation>()
    override fun getElementDescriptor(index: Int) = children[index]
    override fun isElementOptional(index: Int) = optional[index]
    override fun toString() = names.joinToString(", ", "$serialName(", ")")
}
