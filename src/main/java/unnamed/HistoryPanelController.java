package unnamed;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * The history panel: a layer over the screen with the list of history cards (newest first) and a
 * footer with its two buttons, clear history and close. A tapped card is recalled into the
 * calculator, which closes the panel. It follows the view model's history while it is open.
 */
public class HistoryPanelController extends BaseLayer {
    public final CalculatorViewModelContract viewModel;
    public final ContentProviderRegistry registry;
    public final LayoutFactory layoutFactory;
    public final HistoryListControl listView;
    public final LinearLayout panelView;
    public MenuListener menuListener;
    public ListenerEvent commentListener;
    public float width;
    public final ResultCallback historyListener = event -> refresh();

    public HistoryPanelController(CalculatorViewModelContract viewModel, LayoutBuilder engine, LayoutFactory layoutFactory, ContentProviderRegistry registry) {
        super(engine);
        this.viewModel = viewModel;
        this.registry = registry;
        this.layoutFactory = layoutFactory;
        View rootView = (View) registry.getRegistry().getAndroidView();
        this.width = rootView.getWidth();
        this.panelView = new LinearLayout(rootView.getContext());
        this.panelView.setOrientation(LinearLayout.VERTICAL);
        this.panelView.setBackgroundColor(((GestureHandler) engine).sessionHelper.getColor(ThemeColors.APP_BACKGROUND));
        this.listView = new HistoryListControl(rootView.getContext());
        this.listView.itemClicked().addHandler(new HistoryItemClickHandler(this));
        this.menuListener = this::showItemMenu;
        this.commentListener = new ListenerEvent() {
            @Override
            public void accept(Object entry) {
                editComment((HistoryEntry) entry);
            }

            @Override
            public void onBind(LayoutContext layout, LayoutHost host) {
            }
        };
        this.panelView.addView(this.listView, new LinearLayout.LayoutParams(-1, 0, 1.0F));
        LinearLayout footer = new LinearLayout(rootView.getContext());
        footer.addView(createPrimaryButton(), new LinearLayout.LayoutParams(0, -2, 1.0F));
        footer.addView(createSecondaryButton(), new LinearLayout.LayoutParams(0, -2, 1.0F));
        this.panelView.addView(footer, new LinearLayout.LayoutParams(-1, -2));
        ImageElement panel = new ImageElement(new AndroidViewWrapper(this.panelView), "History");
        panel.scale(100.0F, 100.0F);
        this.root = panel;
    }

    /**
     * Clear history: the view model clears it, and the list follows.
     */
    public final Button createPrimaryButton() {
        Button clear = new Button(this.panelView.getContext());
        clear.setText("Clear history");
        clear.setOnClickListener(v -> this.viewModel.clearHistory());
        return clear;
    }

    /**
     * Close: the panel leaves the screen.
     */
    public final Button createSecondaryButton() {
        Button close = new Button(this.panelView.getContext());
        close.setText("Close");
        close.setOnClickListener(v -> this.registry.hasRecord(getClass(), ClickSource.CLOSE_CLICK));
        return close;
    }

    /**
     * Puts the entry back into the calculator and closes the panel, as its Close button does.
     */
    public final void recall(HistoryEntry entry) {
        this.viewModel.recallHistoryItem(entry);
        this.registry.hasRecord(getClass(), ClickSource.CLOSE_CLICK);
    }

    /**
     * A card's menu: recall its calculation into the calculator (which closes the panel), copy it to
     * the clipboard, or share it as text.
     */
    public final void showItemMenu(View anchor, HistoryEntry entry) {
        Context context = anchor.getContext();
        PopupMenu menu = new PopupMenu(context, anchor);
        menu.getMenu().add("Recall");
        menu.getMenu().add("Copy");
        menu.getMenu().add("Share");
        menu.setOnMenuItemClickListener(item -> {
            String title = item.getTitle().toString();
            if (title.equals("Recall")) {
                recall(entry);
            } else if (title.equals("Copy")) {
                ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("History", entry.toString()));
            } else {
                Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, entry.toString());
                context.startActivity(Intent.createChooser(share, null));
            }
            return true;
        });
        menu.show();
    }

    /**
     * A card's comment: edited in a dialog; OK keeps it in the history and the card shows it.
     */
    public final void editComment(HistoryEntry entry) {
        EditText input = new EditText(this.panelView.getContext());
        input.setText(entry.getName());
        new AlertDialog.Builder(this.panelView.getContext())
                .setTitle("Comment")
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    this.viewModel.setHistoryComment(entry, input.getText().toString().trim());
                    refresh();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Lists the view model's history as it is now.
     */
    public final void refresh() {
        this.listView.bind(new ArrayList<HistoryEntry>(this.viewModel.getHistory().items), new EntryBinder(this, this.layoutFactory));
    }

    /**
     * Shows the panel over the screen (unless the screen is not ready or the panel is open already),
     * or closes it with the toggle as the source when it is open.
     */
    public static void toggle(CalculatorViewModelContract viewModel, LayoutBuilder engine, LayoutFactory layoutFactory, ContentProviderRegistry registry) {
        if (registry.isRegistered(HistoryPanelController.class)) {
            registry.hasRecord(HistoryPanelController.class, ClickSource.TOGGLE);
            return;
        }
        if (!registry.isReady()) {
            return;
        }
        HistoryPanelController panel = new HistoryPanelController(viewModel, engine, layoutFactory, registry);
        ScreenHost view = registry.getFactory();
        panel.bindTo(view);
        ((View) panel.panelView).setLayoutParams(new android.widget.FrameLayout.LayoutParams(-1, -1));
        registry.loadContent(view, panel, source -> { }, new RunnableTask() {
            @Override
            public void doWork() {
                panel.refresh();
            }
        });
    }

    @Override
    public void onEnter() {
        this.viewModel.getHistory().notifier.listeners.add(this.historyListener);
    }

    @Override
    public void onExit() {
        this.viewModel.getHistory().notifier.listeners.remove(this.historyListener);
    }
}
