package unnamed;

/**
 * A container whose children lie on top of each other, each taking the container's whole size;
 * placeholders inside it set where their content sits.
 */
public class LinearLayoutContainer extends Request {
    public LinearLayoutContainer(TransitionItem view, String name) {
        super(view, name);
    }

    @Override
    public Dimensions adjustOffset(Dimensions size) {
        for (ChildEntry child : this.entries) {
            child.item.setPosition(Position.ORIGIN);
            child.item.setTransform(size);
        }
        return size;
    }
}
