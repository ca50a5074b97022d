/*
 * Pairs a name with an androidx.work.b value, both fixed at construction.
 */
package unnamed;

public class WorkDescriptor
{
    public final androidx.work.b inputData;
    public final String name;
    
    public WorkDescriptor(final String name, final androidx.work.b inputData) {
        this.name = name;
        this.inputData = inputData;
    }
}
