package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import com.zenrolio.calculator.droidphone.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The help page the screen's FeedbackService (ActivityRestartHandler) shows over the built default
 * screen: a shaded layer over the root view (a drawer layout around the content view, as on the
 * main screen) with highlights over the keypads; a tap on it or Back closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HelpPageTest {
    private final List<String> events = new ArrayList<>();
    private FrameLayout content;
    private DrawerLayout root;
    private KeyScope.Key screen;
    private OverlayManager overlays;
    private FeedbackService help;

    @Before
    public void buildScreen() {
        root = new DrawerLayout(RuntimeEnvironment.getApplication());
        content = new FrameLayout(root.getContext());
        root.addView(content, new DrawerLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ResourceMap resources = new ResourceMap(R.class);
        ModuleG theme = new ModuleGPresenter(new ThemeStore() {
            public void setTheme(Feature2 theme) { }
            public Feature2 getTheme() { return new DefaultValues(new SourceConfig("calculator_plus"), null, resources); }
        });
        SessionConfig colours = new SessionConfig() {
            public int getColor(ThemeColorKey key) {
                int id = content.getResources().getIdentifier(key.name, "color", content.getContext().getPackageName());
                return id == 0 ? 0xFF000000 : content.getContext().getColor(id);
            }

            public ColorSet getColorSet(ThemeVariant variant) {
                return null;
            }
        };
        ThemeManager themeManager = new ThemeManager(new ThemeResolver(colours, content.getContext(), resources, null), theme, resources, null, () -> { });
        screen = CalculatorScreenLayoutTest.buildScreen(true, ModuleW.Mode.NONE, themeManager, content);
        layOut();

        overlays = new OverlayManager(themeManager, new LayoutHolder(root));
        overlays.enabled = true;
        ManagedContainer container = new ManagedContainer("CalculatorView");
        container.register(ContentProviderRegistry.class).registerInstance(overlays);
        container.register(LayoutBuilder.class).registerInstance(themeManager);
        container.register(MainActivityHost.class).registerInstance(new MainActivityHost() {
            public <TPart> TPart getComponent(Class<TPart> type) {
                return type.cast(screen.get(type));
            }
        });
        container.register(Analytics.class).registerInstance(new Analytics() {
            public void logEvent(Event2 event) {
                events.add(event.getName());
            }

            public void log(String message) {
            }

            public void setUserProperty(String name, String value) {
            }
        });
        container.register(FeedbackService.class).registerSelf(ActivityRestartHandler.class);
        help = container.resolver.resolve(FeedbackService.class);
    }

    /**
     * onReady lays a shaded layer over the whole screen; the keypad's outline lies 1% of the screen
     * height (19 px) outside the whole-number keypad, from its 1 key to its backspace key.
     */
    @Test
    public void helpShowsOverTheScreenWithTheKeypadOutlined() {
        help.onReady();
        layOut();

        assertEquals("HelpShow", events.get(0));
        assertTrue(overlays.isRegistered(FractionHelpPage.class));
        ViewGroup layer = (ViewGroup) root.getChildAt(root.getChildCount() - 1);
        ViewGroup page = (ViewGroup) layer.getChildAt(0);
        assertEquals(1080, page.getWidth());
        assertEquals(1920, page.getHeight());
        View shade = page.getChildAt(0);
        assertEquals(1080, shade.getWidth());
        assertEquals(1920, shade.getHeight());

        WholeNumberKeypad keypad = (WholeNumberKeypad) screen.get(WholeNumberKeypad.class);
        Position one = keypad.digitKey(1).getView().getFinalState();
        SceneItem backspace = keypad.deleteKey;
        Position backspaceAt = backspace.getView().getFinalState();
        View outline = page.getChildAt(5);
        assertEquals(one.x - 19, outline.getLeft(), 1f);
        assertEquals(one.y - 19, outline.getTop(), 1f);
        assertEquals(backspaceAt.x + backspace.getTransform().width + 19, outline.getRight(), 1f);
        assertEquals(backspaceAt.y + backspace.getTransform().height + 19, outline.getBottom(), 1f);
        // The menu is hidden while help shows.
        assertEquals(Visibility.INVISIBLE, ((LayoutHost) screen.get(MenuLayout.class)).getLayout().getView().getVisibility());
    }

    /**
     * The fraction keys' highlight is drawn through the page's skew (the key rows' slant, none on
     * this screen): its view spans the slanted box and shows its image in the unslanted one.
     */
    @Test
    public void fractionKeysHighlightIsDrawnThroughTheSkew() {
        help.onReady();
        layOut();

        ViewGroup page = (ViewGroup) ((ViewGroup) root.getChildAt(root.getChildCount() - 1)).getChildAt(0);
        TransformButtonView shape = (TransformButtonView) page.getChildAt(6);
        float factor = ((SkewTransform) shape.transformer).factor;
        assertNotNull(shape.imageView.getDrawable());
        assertEquals(shape.bounds.width() + Math.abs(factor) * shape.bounds.height(), shape.getWidth(), 1f);
        assertEquals(shape.bounds.width(), shape.imageView.getWidth());
    }

    /**
     * A tap on the layer closes it: its views leave the screen and the menu shows again; asked
     * again, help shows again.
     */
    @Test
    public void aTapClosesHelp() {
        int screenViews = root.getChildCount();
        help.onReady();
        ViewGroup page = (ViewGroup) ((ViewGroup) root.getChildAt(screenViews)).getChildAt(0);

        assertTrue(page.getChildAt(0).performClick());

        assertEquals(screenViews, root.getChildCount());
        assertFalse(overlays.isRegistered(FractionHelpPage.class));
        assertEquals(Visibility.VISIBLE, ((LayoutHost) screen.get(MenuLayout.class)).getLayout().getView().getVisibility());
        help.onReady();
        assertEquals(screenViews + 1, root.getChildCount());
    }

    /**
     * Back closes the top overlay, which is the help page; while it is open, asking again adds no
     * second page.
     */
    @Test
    public void backClosesHelp() {
        int screenViews = root.getChildCount();
        help.onReady();
        help.onReady();
        assertEquals(screenViews + 1, root.getChildCount());

        overlays.items.getLast().close(CloseReason.BACK_CLICK);

        assertEquals(screenViews, root.getChildCount());
        assertTrue(overlays.items.isEmpty());
    }

    private void layOut() {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }
}
