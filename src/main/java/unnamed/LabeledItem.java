/*
 * Exposes an item's key, label, summary and name as strings.
 */
package unnamed;

public interface LabeledItem {

	String getKey();

	String getLabel();

	String getSummary();

	String getName();
}
