/*
 * Describes a serializable class by name and a fixed number of elements that are registered one by
 * one through addElement. Names, optional flags and annotation slots are stored per index, and the
 * name-to-index map exists only after the last slot is filled. Child serializers, type parameter
 * descriptors and the hash code are each computed lazily. Two descriptors are equal when their
 * serial name, type parameter descriptors, element count, and each element's a() and e() values
 * match.
 */
package unnamed

import java.lang.annotation.Annotation
import kotlin.LazyThreadSafetyMode.PUBLICATION

open class GeneratedSerialDescriptor internal constructor(
    private val serialName: String,
    internal val serializableClass: hk1<*>? = null,
    private val elementsCount: Int
) : zd3, ElementNamesHolder {

    /**
     * Index of the last added element; it stays -1 until the first addElement call.
     */
    private var position = -1
    private val names: Array<String?> = arrayOfNulls<String>(elementsCount)
    private val propertiesAnnotations: Array<MutableList<Annotation>?> = arrayOfNulls(elementsCount)
    private val optionality: BooleanArray = BooleanArray(elementsCount)
    private var indices: Map<String, Int> = mapOf()

    /**
     * PUBLICATION lets threads race to compute the value, but only the first result is kept.
     */
    private val childSerializers: Lazy<Array<ContinuationImpl2?>> = lazy(PUBLICATION) { this.computeRegisteredChildren() }
    private val typeParametersDescriptors: Lazy<Array<zd3>> = lazy(PUBLICATION) { this.computeTypeParameterDescriptors() }
    private val hashCodeImpl: Lazy<Int> = lazy(PUBLICATION) {
        this.computeHashCode()
    }

    /**
     * Every slot starts with a placeholder, so g() does not fail on elements that have not been
     * added yet.
     */
    init {
        for ((index, _) in names.withIndex()) {
            names[index] = "[UNINITIALIZED]"
        }
    }

    override fun a(): String = serialName

    override fun e(): ie3 = ContextChain.INSTANCE

    override val isInline: Boolean get() = false

    override fun c(): Boolean = false

    override fun getElementNames(): Set<String> = indices.keys

    override fun g(index: Int): String = names[index]!!

    // -3 when no element has this name
    override fun d(name: String): Int =
        indices[name] ?: -3

    override fun h(index: Int): List<Annotation> = propertiesAnnotations[index] ?: emptyList()

    override fun i(index: Int): zd3 = childSerializers.value[index]!!.descriptor

    override fun j(index: Int): Boolean = optionality[index]

    override fun f(): Int = elementsCount

    /**
     * Each call fills the next slot. The call that fills the last slot builds the name map, for
     * example the third call when there are 3 elements. With duplicate names, the later index
     * wins.
     */
    fun addElement(name: String, isOptional: Boolean = false) {
        position++
        names[position] = name
        optionality[position] = isOptional
        propertiesAnnotations[position] = null
        if (position == elementsCount - 1) {
            val map = HashMap<String, Int>()
            for (index in names.indices) {
                map[names[index]!!] = index
            }
            indices = map
        }
    }

    override fun getAnnotations(): List<Annotation> = emptyList()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeneratedSerialDescriptor) return false
        if (serialName != other.a()) return false
        if (!typeParametersDescriptors.value.contentEquals(other.typeParametersDescriptors.value)) return false
        if (elementsCount != other.f()) return false
        for (index in 0 until elementsCount) {
            if (i(index).a() != other.i(index).a()) return false
            if (i(index).e() != other.i(index).e()) return false
        }
        return true
    }

    override fun hashCode(): Int = hashCodeImpl.value

    /**
     * Produces text such as "Name(a: x, b: y)", using each element's name and its child
     * descriptor's a() value.
     */
    override fun toString(): String {
        return (0 until elementsCount).joinToString(", ", "$serialName(", ")") { index -> "${g(index)}: ${i(index).a()}" }
    }
}
