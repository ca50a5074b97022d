package unnamed;

/**
 * get returns a RecordAccess typed by the requested class.
 */
public interface ServiceProvider
{
     <T> RecordAccess<T> get(final Class<T> p0);
}
