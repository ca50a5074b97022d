package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.function.Consumer;

/**
 * Keeps the overlays open over the screen, the topmost last, and the menu shown over it. Overlays
 * open only while enabled. Layers (such as the help page) are shown in views over the root view,
 * one per layer class.
 */
public class OverlayManager extends DefaultItemListener implements MenuController, ContentProviderRegistry {
    public final GestureHandler gestureHandler;
    public final LayoutHolder holder;
    public final LinkedList<Overlay> items = new LinkedList<>();
    public boolean enabled;
    public Overlay menu;
    public final LinkedHashMap<Class<?>, RecordEntry> records = new LinkedHashMap<>();

    public OverlayManager(GestureHandler gestureHandler, LayoutHolder holder) {
        this.gestureHandler = gestureHandler;
        this.holder = holder;
    }

    /**
     * Dismisses the menu, which is placed for the layout it was opened in.
     */
    public final void reset() {
        Overlay shown = this.menu;
        this.menu = null;
        if (shown != null) {
            shown.close(CloseReason.BACK_CLICK);
        }
    }

    /**
     * The root view at its size; the layers' views are placed from its origin.
     */
    @Override
    public final TransitionItem getRegistry() {
        AndroidViewWrapper root = new AndroidViewWrapper(this.holder.view);
        root.size = new Dimensions(this.holder.view.getWidth(), this.holder.view.getHeight());
        return root;
    }

    /**
     * A new view for a layer, as large as the root view.
     */
    @Override
    public final ScreenHost getFactory() {
        LayerView view = new LayerView(new FrameLayout(this.holder.view.getContext()));
        view.enterState(Position.ORIGIN, getRegistry().getAnimator());
        return view;
    }

    /**
     * Shows the layer's view over the root view and lays the layer out in it (the task); the layer
     * stays open, as the top overlay, until it is closed.
     */
    @Override
    public final void loadContent(TransitionItem item, final BaseLayer layer, Consumer<ClickSource> callback, RunnableTask task) {
        RecordEntry record = new RecordEntry(this, item, layer, callback, task);
        this.records.put(layer.getClass(), record);
        this.items.add(record);
        layer.listeners.items.add(source -> hasRecord(layer.getClass(), source));
        item.addChild(getRegistry());
        layer.onEnter();
        task.run();
    }

    /**
     * Closes the open layer of the type: once the layer has finished, its view leaves the screen,
     * the callback gets the source and the record's listeners run. False when none is open.
     */
    @Override
    public final boolean hasRecord(Class<?> type, final ClickSource source) {
        final RecordEntry record = this.records.remove(type);
        if (record == null) {
            return false;
        }
        this.items.remove(record);
        record.layer.runAction(new RunnableTask() {
            @Override
            public void doWork() {
                View view = (View) record.view.getAndroidView();
                if (view != null && view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                record.layer.onExit();
                record.layer.onDispose();
                record.callback.accept(source);
                for (Runnable listener : record.listeners.items) {
                    listener.run();
                }
            }
        });
        return true;
    }

    @Override
    public final boolean isRegistered(Class<?> type) {
        return this.records.containsKey(type);
    }

    /**
     * Closes every open layer.
     */
    @Override
    public final void release() {
        for (Class<?> type : new ArrayList<>(this.records.keySet())) {
            hasRecord(type, ClickSource.CLOSE_CLICK);
        }
    }

    @Override
    public final RecordEntry getRecord(Class<?> type) {
        return this.records.get(type);
    }

    @Override
    public final boolean isReady() {
        return this.enabled;
    }
}
