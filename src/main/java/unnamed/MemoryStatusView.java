package unnamed;

/**
 * The memory status of the display's status line, linked to the status detail and to the memory
 * indicator's state: both show while the memory holds a value.
 */
public class MemoryStatusView extends ContentLayout {
    public SceneItem linkedLayout;
    public TransitionItem memoryState;

    public MemoryStatusView(LayoutBuilder builder) {
        super(new ImageElement(builder.createImage(Images.MEMORY_STATUS, ScaleMode.FitCenter), "MemoryStatus"));
    }

    /**
     * Follows the view model's memory value (ItemList's source), which every memory key sets.
     */
    @Override
    public final void attachView(LayoutContext context, ViewHolder<?> viewHolder) {
        ObservableProperty<DisplayValue> memory = ((ItemList) viewHolder).source.getPrimaryDisplayValue();
        show(memory.getValue());
        memory.addListener(event -> show((DisplayValue) event.second));
    }

    /**
     * A memory of zero (the start, or after MC) is empty.
     */
    public final void show(DisplayValue memory) {
        boolean held = !memory.toString().matches("-?0?");
        this.linkedLayout.setVisibility(held ? Visibility.VISIBLE : Visibility.GONE);
        this.memoryState.setVisibility(held ? Visibility.VISIBLE : Visibility.INVISIBLE);
    }
}
