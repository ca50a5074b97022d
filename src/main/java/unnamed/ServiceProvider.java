package unnamed;

/**
 * getRecord returns a RecordAccess typed by the requested class.
 */
public interface ServiceProvider
{
     <T> RecordAccess<T> getRecord(final Class<T> classType);
}
