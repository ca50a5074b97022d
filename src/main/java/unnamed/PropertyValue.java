/*
 * Holds one named property whose id selects which of the int, float, String and boolean fields
 * carries its value. The other fields keep their defaults of Integer.MIN_VALUE, NaN, null and
 * false. setValue and toString branch on the same ids, and the copy constructor and copy duplicate
 * all four fields.
 */
package unnamed;

public class PropertyValue {
    public boolean boolValue;
    public float floatValue = Float.NaN;
    public final int id;
    public int intValue = Integer.MIN_VALUE;
    public final String name;
    public String stringValue = null;

    /**
     * Id 901 stores the int as a float, so ("a", 901, 3) leaves floatValue 3.0 and intValue at
     * MIN_VALUE; any other id stores it in intValue.
     */
    public PropertyValue(String name, int i, int value) {
        this.name = name;
        this.id = i;
        if (i != 901) {
            this.intValue = value;
        } else {
            this.floatValue = (float) value;
        }
    }

    /**
     * The typed constructors store into their own field whatever the id is, unlike setValue.
     */
    public PropertyValue(String name, int i, float value) {
        this.name = name;
        this.id = i;
        this.floatValue = value;
    }

    public PropertyValue(String name, int id, String value) {
        this.name = name;
        this.id = id;
        this.stringValue = value;
    }

    public PropertyValue(String name, int id, boolean value) {
        this.name = name;
        this.id = id;
        this.boolValue = value;
    }

    /**
     * Takes name and id from another property but none of its values, then sets the value
     * according to the id.
     */
    public PropertyValue(PropertyValue propertyValue, Object value) {
        this.name = propertyValue.name;
        this.id = propertyValue.id;
        setValue(value);
    }

    public PropertyValue(String name, int id, Object value) {
        this.name = name;
        this.id = id;
        setValue(value);
    }

    public PropertyValue(PropertyValue source) {
        this.name = source.name;
        this.id = source.id;
        this.intValue = source.intValue;
        this.floatValue = source.floatValue;
        this.stringValue = source.stringValue;
        this.boolValue = source.boolValue;
    }

    public PropertyValue(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public final PropertyValue copy() {
        return new PropertyValue(this);
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Ids 900, 902 and 906 need an Integer, 901 and 905 a Float, 903 a String and 904 a Boolean. A
     * wrong type fails the cast, and a null fails unboxing for every id except 903. Other ids
     * leave all fields unchanged.
     */
    public final void setValue(Object obj) {
        switch (this.id) {
            case 900: {
                this.intValue = ((Integer) obj).intValue();
                return;
            }
            case 901: {
                this.floatValue = ((Float) obj).floatValue();
                return;
            }
            case 902: {
                this.intValue = ((Integer) obj).intValue();
                return;
            }
            case 903: {
                this.stringValue = (String) obj;
                return;
            }
            case 904: {
                this.boolValue = ((Boolean) obj).booleanValue();
                return;
            }
            case 905: {
                this.floatValue = ((Float) obj).floatValue();
                return;
            }
            case 906: {
                this.intValue = ((Integer) obj).intValue();
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final String toString() {
        // Every form starts with the name and ':'; ids that have no case here, 906 among them, end
        // in ????.
        String str = StringBuilderChars.appendAndBuild(new StringBuilder(), this.name, ':');
        switch (this.id) {
            case 900: {
                StringBuilder sb = StringBuilders.newStringBuilder(str);
                sb.append(this.intValue);
                return sb.toString();
            }
            case 901: {
                StringBuilder sb2 = StringBuilders.newStringBuilder(str);
                sb2.append(this.floatValue);
                return sb2.toString();
            }
            case 902: {
                // Pads to eight lowercase hex digits: 255 gives ff, then 00000000ff, then keeps
                // 000000ff, so the result is name:#000000ff; a negative value such as -1 already
                // has eight digits, ffffffff.
                String hexString = Integer.toHexString(this.intValue);
                String hexString2 = "00000000".concat(hexString);
                return str.concat("#".concat(hexString2.substring(hexString2.length() - 8)));
            }
            case 903: {
                StringBuilder sb3 = StringBuilders.newStringBuilder(str);
                sb3.append(this.stringValue);
                return sb3.toString();
            }
            case 904: {
                StringBuilder sb4 = StringBuilders.newStringBuilder(str);
                sb4.append(Boolean.valueOf(this.boolValue));
                return sb4.toString();
            }
            case 905: {
                StringBuilder sb5 = StringBuilders.newStringBuilder(str);
                sb5.append(this.floatValue);
                return sb5.toString();
            }
            default: {
                return str.concat("????");
            }
        }
    }
}
