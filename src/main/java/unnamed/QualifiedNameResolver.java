/*
 * Builds dotted decoding tags by joining the current parent tag to an element's name. readName and
 * joinNames can be overridden to change how names are read or combined.
 */
package unnamed;

public abstract class QualifiedNameResolver extends TaggedDecoder<String> {
    @Override
    public final String getTag(SerialDescriptor serialDescriptor, int i) {
        serialDescriptor.getClass();
        String elementName = readName(serialDescriptor, i);
        elementName.getClass();
        // A null result, at the root, becomes an empty string, so joinNames returns the bare name.
        // With parent "user" and element "name", the tag is "user.name".
        String parentName = CollectionUtils.lastOrNull(tagStack);
        return joinNames(parentName == null ? "" : parentName, elementName);
    }

    public String joinNames(String str, String str2) {
        if (str.length() == 0) {
            return str2;
        }
        String str3 = str + '.' + str2;
        return str3;
    }

    public String readName(SerialDescriptor serialDescriptor, int i) {
        serialDescriptor.getClass();
        String name = serialDescriptor.getElementName(i);

        return name;
    }
}
