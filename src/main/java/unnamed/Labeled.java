/*
 * List item exposing number, region, label and sign strings plus a placeholder flag.
 */
package unnamed;

public interface Labeled extends ListItem {

    String getNumber();

    String getRegion();

    String getLabel();

    String getSign();

    boolean isPlaceholder();

}
