package unnamed;

/**
 * The main screen's scene as a part of the activity host: the view its root is shown in.
 */
public class SceneModule {
    public final Scene scene;

    public SceneModule(TransitionItem rootView) {
        this.scene = new Scene(rootView);
    }

    public static final class Scene {
        public final TransitionItem rootView;

        public Scene(TransitionItem rootView) {
            this.rootView = rootView;
        }
    }
}
