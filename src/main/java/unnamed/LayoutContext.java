package unnamed;

import java.util.LinkedList;

/**
 * The layout context of a built screen: components register here the work that runs in the
 * screen's layout phases.
 */
public class LayoutContext {
    public final LinkedList<CaptureHandler> bindings = new LinkedList<>();
}
