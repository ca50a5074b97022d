package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.function.Consumer;

/**
 * A screen shown as a layer over the calculator: a bar with the header image and the title over the
 * content the subclass builds (buildContent) and then fills (updateGraph), at the size it is given.
 */
public abstract class BaseScreen extends BaseLayer {
    public final LayoutBuilder layoutBuilder;
    /**
     * A large screen (600 dp and wider): single background images instead of the layered ones.
     */
    public final boolean isCompact;
    public SceneItem rootView;
    public UpdaterHolder updaterHolder;
    public boolean updatePending;
    public boolean forced;
    public boolean active;
    public Dimensions size = Dimensions.EMPTY;
    public TransitionItem view;
    public Consumer<ClickSource> callback;

    public BaseScreen(ViewFactory viewFactory, KeyValueStore storage) {
        super((LayoutBuilder) viewFactory);
        this.layoutBuilder = (LayoutBuilder) viewFactory;
        this.isCompact = Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * Runs when the screen closes, before the close task.
     */
    public abstract void trackClosed(RunnableTask task);

    public abstract void buildContent(float width, float height);

    public abstract void updateGraph(float width, float height);

    public abstract BaseLayoutElement createTitleView();

    public abstract BaseLayoutElement createHeader();

    public abstract RunnableTask createBackAction();

    /**
     * Builds the screen at its size in its view and shows it: the bar takes the top tenth. The
     * screen takes the taps on it, so none reach the calculator under it.
     */
    public final void layout() {
        // Laid out again (its opener lays it out before the registry does, and a new size does), the
        // screen's new frame takes the place of the earlier one.
        ((ViewGroup) this.view.getAndroidView()).removeAllViews();
        buildContent(this.size.width, heightUnit());
        ExactLayoutBase frame = new ExactLayoutBase(this.layoutBuilder.createItem(false), "Screen");
        LinearLayoutContainer bar = new LinearLayoutContainer(null, "ScreenBar");
        bar.add(createHeader());
        bar.add(createTitleView());
        bar.scale(100.0f, 10.0f);
        frame.add(bar);
        this.rootView.scale(100.0f, 90.0f);
        frame.add(this.rootView);
        this.root = frame;
        frame.setView(this.view);
        frame.setTransform(this.size);
        frame.moveTo(Position.ORIGIN);
        frame.setVisibility(Visibility.VISIBLE);
        updateGraph(this.size.width, heightUnit());
    }

    /**
     * The height the content's sizes are multiples of (buildContent, updateGraph): the screen's.
     */
    public float heightUnit() {
        return this.size.height;
    }

    public final void closeScreen(ClickSource source) {
        notifyListeners(source);
    }

    @Override
    public void runAction(RunnableTask task) {
        trackClosed(task);
        task.doWork();
    }

    public final BaseLayoutElement createResourceElement(Key image, ScaleMode scaleMode) {
        return new ImageElement(this.layoutBuilder.createImage(image, scaleMode));
    }

    public final BaseLayoutElement createLegendPanel() {
        BaseLayoutElement legend = createResourceElement(LayoutResources.LEGEND, ScaleMode.FitCenter);
        legend.scale(100.0f, 100.0f);
        return legend;
    }

    /**
     * The switch to the other page of the screen (from the steps, primary, to the nearest-denominator
     * page and back): one button that runs the screen's back action.
     */
    public final LinearLayoutContainer createSideSwitcher(boolean primary) {
        LinearLayoutContainer switcher = new LinearLayoutContainer(null, "SideSwitcher");
        switcher.add(createSwitchButton(primary));
        return switcher;
    }

    public final LinearLayoutContainer createFooterSwitcher(boolean primary) {
        LinearLayoutContainer switcher = new LinearLayoutContainer(null, "FooterSwitcher");
        switcher.add(createSwitchButton(primary));
        return switcher;
    }

    public final BaseLayoutElement createSwitchButton(boolean primary) {
        Button button = new Button(((View) this.view.getAndroidView()).getContext());
        button.setText(primary ? "Nearest denominator" : "Steps");
        button.setOnClickListener(v -> createBackAction().run());
        BaseLayoutElement element = new ImageElement(new AndroidViewWrapper(button), "SwitchButton");
        element.scale(100.0f, 100.0f);
        return element;
    }

    @Override
    public final void setView(TransitionItem view) {
        this.view = view;
    }

    public final void setForced(boolean forced) {
        this.forced = forced;
    }

    public final void setSize(float width, float height) {
        this.size = new Dimensions(width, height);
    }

    /**
     * The callback also holds the updater the screen switches to its other page through.
     */
    public final void setCallback(ScreenCallback callback) {
        this.callback = callback;
        this.updaterHolder = callback;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }
}
