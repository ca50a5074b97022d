package unnamed;

/**
 * Takes the original TypeAdapter and upgrades it to handle nulls itself. If your type adapter chokes
 * when asked to handle a null value, you can use this class to help the problem.
 * <p/>
 * This is considered a decorator pattern.
 *
 * @param <T> The type being serialized to json.
 */
public final class NullSafeAdapter<T> extends TypeAdapter<T>
{
  /**
   * The wrapped adapter. It only ever receives non-null values and non-null JSON tokens.
   */
  public final TypeAdapter<T> delegate;

  public NullSafeAdapter(TypeAdapter<T> t)
  {
    delegate = t;
  }

  /**
   * Read a value.
   *
   * @return Value, if it isn't null. NULL otherwise.
   */
  @Override
  public final T read(JsonReader reader)
  {
    // A JSON null is consumed here so the delegate never sees the null token, and the reader is
    // left positioned after it.
    if (reader.peek() == JsonReader.JsonToken.NULL)
    {
      reader.nextNull(); // move reader forward.
      return null;
    }
    return delegate.read(reader); // if the value isn't null, read it from reader.
  }


  /**
   * Write a value, writing a null value if it is null.
   *
   * @param val Value.
   */
  @Override
  public final void write(JsonWriter writer, T val)
  {
    // Null values never reach the delegate; they are written as a JSON null instead.
    if (val == null)
      writer.nullValue();
    else
      delegate.write(writer,val);
  }

  @Override
  public final String toString() { return delegate+".nullSafe()"; }
}
