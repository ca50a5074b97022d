package unnamed;

/**
 * The memory status of the alternate layout's status line, linked to the status detail and to the
 * memory indicator's state.
 */
public class MemoryStatusView extends ContentLayout {
    public SceneItem linkedLayout;
    public TransitionItem memoryState;

    public MemoryStatusView(LayoutBuilder builder) {
        super(new ImageElement(builder.createImage(Images.MEMORY_STATUS, ScaleMode.FitCenter), "MemoryStatus"));
    }
}
