package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import java.util.List;

/**
 * A list of rows made by its factories, top to bottom in a scroll view: the header factory's row of
 * its calculation, one item factory row per item, then the item factory's row of its calculation.
 */
public class ListControl<T extends HistoryEntry, H, I> extends AndroidViewWrapper {
    public final LinearLayout rows;
    public CellFactory<H> headerFactory;
    public CellFactory<I> itemFactory;
    public BiMapper mapper;
    public boolean scrollable = true;
    /**
     * The rows bind shows: its items', the header's and the last one.
     */
    public int rowCount;

    public ListControl(Context context) {
        super(new Scroller(context));
        ((Scroller) this.view).list = this;
        this.rows = new LinearLayout(context);
        this.rows.setOrientation(LinearLayout.VERTICAL);
        ((ScrollView) this.view).addView(this.rows);
    }

    public final void setHeaderFactory(CellFactory<H> headerFactory) {
        this.headerFactory = headerFactory;
    }

    public final void setItemFactory(CellFactory<I> itemFactory) {
        this.itemFactory = itemFactory;
    }

    /**
     * Shows the items; the mapper is kept for the rows' values.
     */
    public final void bind(List<T> items, BiMapper mapper, float width, float height) {
        this.mapper = mapper;
        this.rowCount = items.size() + 2;
        this.rows.removeAllViews();
        addRow(this.headerFactory.createSnapshot(addCell()));
        for (T item : items) {
            TransitionItem cell = addCell();
            LayoutRowBase row = this.itemFactory.create(cell);
            row.applyState(item);
            addRow(row);
        }
        addRow(this.itemFactory.createSnapshot(addCell()));
    }

    public final TransitionItem addCell() {
        RelativeLayout cell = new RelativeLayout(this.view.getContext());
        this.rows.addView(cell);
        return new AndroidViewWrapper(cell);
    }

    /**
     * The row takes the list's width (its factory's is the screen's) and at most its share of the
     * list's height, so all rows show in the list; its cell takes the row's size.
     */
    public final void addRow(LayoutRowBase row) {
        row.contentView.setTransform(new Dimensions(this.size.width, Math.min(row.contentView.getTransform().height, this.size.height / this.rowCount)));
        row.updateLayout();
        Dimensions size = row.contentView.getTransform();
        this.rows.getChildAt(this.rows.getChildCount() - 1).setLayoutParams(new LinearLayout.LayoutParams((int) size.width, (int) size.height));
    }

    /**
     * The scroll view, which scrolls while its list is scrollable (its tag is the view's name).
     */
    static final class Scroller extends ScrollView {
        ListControl<?, ?, ?> list;

        Scroller(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            return list.scrollable && super.onInterceptTouchEvent(event);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return list.scrollable && super.onTouchEvent(event);
        }
    }
}
