/*
 * Serializes a collection by opening a collection structure of collectionSize elements, writing
 * each element at its index with the shared element serializer and closing the structure; decoding
 * inserts each read element into a subclass-supplied builder.
 */
package unnamed

sealed class CollectionSerializer<Element, Collection, Builder> protected constructor(serializer: FlowChannel<Element>) : CollectionSerializerBase<Element, Collection, Builder>() {
    protected val elementSerializer: FlowChannel<Element> = serializer

    override fun readElement(decoder: ValueReader, index: Int, builder: Builder) {
        insertElement(index, builder, decoder.readObject(this.descriptor, index, elementSerializer, null))
    }

    abstract fun insertElement(index: Int, builder: Builder, element: Element?)

    override fun serialize(encoder: ValueWriter, value: Collection) {
        val size = collectionSize(value)
        val descriptor = this.descriptor
        val elementEncoder = encoder.beginCollection(descriptor, size)
        val iterator = collectionIterator(value)
        var i = 0
        // Loops by the reported size rather than hasNext, so the iterator must yield at least size
        // elements.
        while (i < size) {
            elementEncoder.writeElement(this.descriptor, i, elementSerializer, iterator.next())
            i += 1
        }
        elementEncoder.endStructure(descriptor)
    }
}
