/*
 * Builds one column of four stacked button views inside a row layout, followed by a thin spacer,
 * and passes view attachment on to each button. The constructor creates the buttons from the
 * shared builder and keeps them in children for attachView. It places their layouts in an inner
 * column with a gap below each button except the last. getLayout returns the outer row, which is
 * what a parent places.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;

public class ColumnsLayoutComponent implements LayoutHost {
    public final LinkedList<LayoutHost> children = new LinkedList<>();
    public final ExactRowLayout layout;

    public ColumnsLayoutComponent(LayoutBuilder conf) {
        // The column sits in a group view of its own, so hiding it hides its buttons.
        ExactRowLayout layoutBase = new ExactRowLayout(conf.createLayout(false), "MemoryColumnWithSpace");
        this.layout = layoutBase;
        ExactLayoutBase exactLayoutBase = new ExactLayoutBase(null, "MemoryColumn");
        ContentLayout clearMemoryButtonWrapper = new FirstButtonView(conf, true);
        ContentLayout autoClearButtonWrapper = new SecondButtonView(conf, true);
        ContentLayout killActivitiesButtonWrapper = new ThirdButtonView(conf, true);
        ContentLayout killAllButtonWrapper = new FourthButtonView(conf, true);
        this.children.add(clearMemoryButtonWrapper);
        this.children.add(autoClearButtonWrapper);
        this.children.add(killActivitiesButtonWrapper);
        this.children.add(killAllButtonWrapper);
        SceneItem element = clearMemoryButtonWrapper.layout;
        // Each button fills its cell at 100 by 100 in the scale units and gets 5 units of space
        // below. The fourth button is added without spacing, so nothing trails the column.
        element.scale(100.0f, 100.0f);
        exactLayoutBase.add(Spacing.spaceBelow(element, 5.0f));
        SceneItem element2 = autoClearButtonWrapper.layout;
        element2.scale(100.0f, 100.0f);
        exactLayoutBase.add(Spacing.spaceBelow(element2, 5.0f));
        SceneItem element3 = killActivitiesButtonWrapper.layout;
        element3.scale(100.0f, 100.0f);
        exactLayoutBase.add(Spacing.spaceBelow(element3, 5.0f));
        SceneItem element4 = killAllButtonWrapper.layout;
        element4.scale(100.0f, 100.0f);
        exactLayoutBase.add(element4);
        // The column takes 8.25 width units over the full height, and the spacer added next takes
        // 1 unit, so the row holds 9.25 width units in all.
        exactLayoutBase.scale(8.25f, 100.0f);
        layoutBase.add(exactLayoutBase);
        SceneItem spacer = new SpacerItem();
        spacer.scale(1.0f, 100.0f);
        layoutBase.add(spacer);
    }

    @Override // unnamed.LayoutHost
    public final void attachView(LayoutContext layout2, ViewHolder<?> vh) {
        // Attaches the children in insertion order, top button first.
        Iterator<LayoutHost> it = this.children.iterator();
        while (it.hasNext()) {
            it.next().attachView(layout2, vh);
        }
    }

    @Override // unnamed.LayoutHost
    public final SceneItem getLayout() {
        return this.layout;
    }
}
