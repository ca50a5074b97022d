/*
 * Subclass of DeviceInfoBase that adds no members, so it inherits everything unchanged.
 */
package unnamed;

public class DefaultBase extends DeviceInfoBase {
}
