package unnamed;

/**
 * A container whose children lie on top of each other from its top left corner, each taking its
 * share of the container: a child scaled 100 by 100 fills it, one scaled 10 by 6 takes a tenth of
 * its width and 6% of its height. Placeholders inside it set where their content sits.
 */
public class LinearLayoutContainer extends Request {
    public LinearLayoutContainer(TransitionItem view, String name) {
        super(view, name);
    }

    /**
     * A child's size is read against the container's previous size, or against 100 before the
     * container was first sized, so the shares hold through every resize.
     */
    @Override
    public Dimensions adjustOffset(Dimensions size) {
        Dimensions previous = getTransform();
        float referenceWidth = previous.width == 0.0f ? 100.0f : previous.width;
        float referenceHeight = previous.height == 0.0f ? 100.0f : previous.height;
        for (ChildEntry child : this.entries) {
            Dimensions share = child.item.getTransform();
            child.item.setPosition(Position.ORIGIN);
            child.item.setTransform(new Dimensions(size.width * share.width / referenceWidth, size.height * share.height / referenceHeight));
        }
        return size;
    }
}
