/*
 * Subtype of BaseNotificationHolder with no members of its own.
 */
package unnamed;

public class ProgressNotificationHolder extends BaseNotificationHolder
{
}
