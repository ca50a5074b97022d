/*
 * Converts between JSON objects keyed "src", "width", "height" and "colorinvertable" and Image
 * values, delegating each field to a Moshi adapter for its type. fromJson accepts keys in any
 * order, skips unknown keys and rejects explicit nulls. It then builds the Image one of two ways.
 * When the boolean key was present it calls the plain four-argument constructor. When that key was
 * absent it calls a constructor found by reflection that also takes an int mask of absent fields
 * and Moshi's default-constructor marker, and caches it in a volatile field. toJson always writes
 * all four keys and refuses a null Image.
 */
package com.zenrolio.photocalc.wolfram;

import java.io.IOException;
import java.lang.reflect.Constructor;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

public final class ImageJsonAdapter extends JsonAdapter<Image> {
    /**
     * Key order fixes the indices that selectName returns: 0 src, 1 width, 2 height, 3
     * colorinvertable, matching the switch cases in fromJson.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<Boolean> booleanAdapter;
    /**
     * Filled on the first parse that lacks "colorinvertable". It is volatile so other threads see
     * the stored reference; if two threads race, both only repeat the same lookup.
     */
    public volatile Constructor<Image> cachedConstructor;

    public ImageJsonAdapter(Moshi moshi) {
        options = JsonReader.Options.of("src", "width", "height", "colorinvertable");
        stringAdapter = moshi.adapter(String.class, java.util.Collections.emptySet(), "sourceLink");
        intAdapter = moshi.adapter(Integer.TYPE, java.util.Collections.emptySet(), "width");
        booleanAdapter = moshi.adapter(Boolean.TYPE, java.util.Collections.emptySet(), "colorInvertable");
    }

    public Image fromJson(JsonReader reader) throws IOException {
        String sourceLink = null;
        // Placeholder used only on the reflective path, where the mask marks this argument as
        // absent.
        Boolean colorInvertable = false;
        reader.beginObject();
        // All bits set means every parameter counts as absent. Bit 3 (value 8) stands for the
        // fourth parameter, colorInvertable, so reading it gives -1 & -9 = -9.
        int mask = -1;
        Integer width = null;
        Integer height = null;
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not listed there.
            switch (reader.selectName(options)) {
                case 0:
                    sourceLink = stringAdapter.fromJson(reader);
                    // An explicit JSON null for a required key fails here with the property and
                    // JSON names, before any missing-key check.
                    if (sourceLink == null) {
                        throw Util.unexpectedNull("sourceLink", "src", reader);
                    }
                    break;
                case 1:
                    width = intAdapter.fromJson(reader);
                    if (width == null) {
                        throw Util.unexpectedNull("width", "width", reader);
                    }
                    break;
                case 2:
                    height = intAdapter.fromJson(reader);
                    if (height == null) {
                        throw Util.unexpectedNull("height", "height", reader);
                    }
                    break;
                case 3:
                    colorInvertable = booleanAdapter.fromJson(reader);
                    if (colorInvertable == null) {
                        throw Util.unexpectedNull("colorInvertable", "colorinvertable", reader);
                    }
                    // Marks colorInvertable as read, so its default value is not used
                    mask &= -9;
                    break;
                // Unknown keys are consumed with their value so the reader stays aligned on the
                // next name.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    continue;
            }
        }
        reader.endObject();
        // -9 is the only value produced when the flag key was read; otherwise mask is still -1 and
        // the reflective path is taken.
        if (mask == -9) {
            // Required keys are checked in the order src, width, height, so only the first missing
            // one is reported.
            if (sourceLink == null) {
                throw Util.missingProperty("sourceLink", "src", reader);
            } else if (width == null) {
                throw Util.missingProperty("width", "width", reader);
            } else {
                int widthValue = width;
                if (height == null) {
                    throw Util.missingProperty("height", "height", reader);
                }
                int heightValue = height;
                return new Image(sourceLink, widthValue, heightValue, colorInvertable);
            }
        } else {
            // The volatile field is read once into a local so that the null check and the later
            // call use the same reference.
            Constructor<Image> constructor = this.cachedConstructor;
            if (constructor == null) {
                Class<Image> imageClass = Image.class;
                try {
                    // The parameter types must match Image's defaults constructor exactly: four
                    // fields, the int mask, then the marker type. A NoSuchMethodException is
                    // rethrown unchecked.
                    constructor = imageClass.getDeclaredConstructor(new Class[]{String.class, Integer.TYPE, Integer.TYPE, Boolean.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                } catch (NoSuchMethodException e) {
                    throw sneakyThrow(e);
                }
                this.cachedConstructor = constructor;
            }
            // The same required-key checks as the direct path, done after the lookup, so a parse
            // missing "src" still caches the constructor.
            if (sourceLink == null) {
                throw Util.missingProperty("sourceLink", "src", reader);
            }
            if (width == null) {
                throw Util.missingProperty("width", "width", reader);
            }
            if (height == null) {
                throw Util.missingProperty("height", "height", reader);
            }
            // Reflection unboxes width and height into the int parameters, and the marker slot is
            // passed as null.
            Object[] args = {sourceLink, width, height, colorInvertable, Integer.valueOf(mask), null};
            Image newInstance;
            try {
                // Exceptions thrown inside the constructor arrive wrapped in
                // InvocationTargetException, a ReflectiveOperationException, and are rethrown
                // unchecked.
                newInstance = constructor.newInstance(args);
            } catch (ReflectiveOperationException e) {
                throw sneakyThrow(e);
            }
            return newInstance;
        }
    }

    /**
     * Every key is written, including the flag, so output read back by fromJson always takes the
     * direct constructor path.
     */
    public void toJson(JsonWriter writer, Image image) throws IOException {
        if (image != null) {
            writer.beginObject();
            writer.name("src");
            stringAdapter.toJson(writer, image.sourceLink);
            writer.name("width");
            intAdapter.toJson(writer, Integer.valueOf(image.width));
            writer.name("height");
            intAdapter.toJson(writer, Integer.valueOf(image.height));
            writer.name("colorinvertable");
            booleanAdapter.toJson(writer, Boolean.valueOf(image.colorInvertable));
            writer.endObject();
            return;
        }
        // A null Image is rejected; the message points callers to nullSafe() for nullable values.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    public String toString() {
        // Capacity 27 is the exact result length: 20 for "GeneratedJsonAdapter", 2 for the
        // parentheses and 5 for "Image".
        StringBuilder sb = new StringBuilder(27);
        sb.append("GeneratedJsonAdapter");
        sb.append('(');
        sb.append("Image");
        sb.append(')');
        return sb.toString();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged. The
        // RuntimeException return type lets call sites write "throw sneakyThrow(e)" so the
        // compiler treats that branch as ending.
        throw (T) thrown;
    }
}
