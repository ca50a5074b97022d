/*
 * An implementation of WidgetSettings that adds no members of its own.
 */
package unnamed;

public class SettingsProvider2 implements WidgetSettings {
}
