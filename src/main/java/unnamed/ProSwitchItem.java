package unnamed;

/**
 * The item of the alternate layout shown with its pro keys (the variable row).
 */
public interface ProSwitchItem {
    void setVisibility(Visibility visibility);
}
