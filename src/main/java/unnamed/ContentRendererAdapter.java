/*
 * Binds the subtract-operation key to the command the operations view model returns from
 * subtractCommand.
 */
package unnamed;

public class ContentRendererAdapter extends DisplayCommandBinding {

    public ContentRendererAdapter(LayoutBuilder rendererPool) {
        super(rendererPool, KeyBinding.subtractOperation);
    }

    @Override
    public final BoundCommand resolveCommand(OperationsViewModel owner) {
        return owner.subtractCommand();
    }
}
