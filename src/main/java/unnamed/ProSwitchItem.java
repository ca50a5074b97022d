package unnamed;

/**
 * The pro-mode switch of the alternate layout.
 */
public interface ProSwitchItem extends LayoutHost {
    void setVisibility(Visibility visibility);
}
