package unnamed;

import java.util.Iterator;
import java.util.LinkedList;

public class ColumnsLayoutComponent implements LayoutHost {
    public final LinkedList<LayoutHost> children = new LinkedList<>();
    public final LayoutBase layout;

    /**
     * Builds one column of four buttons in fixed order, each scaled 100 by 100. The column is
     * scaled 8.25 by 100, and a 1 by 100 spacer follows it.
     */
    public ColumnsLayoutComponent(LayoutBuilder conf) {
        LayoutBase layoutBase = new LayoutBase(null, "MemoryColumnWithSpace");
        this.layout = layoutBase;
        ExactLayoutBase exactLayoutBase = new ExactLayoutBase(null, "MemoryColumn");
        ButtonViewBase clearMemoryButtonWrapper = new FirstButtonView(conf, true);
        ButtonViewBase autoClearButtonWrapper = new DefaultAdStrategy(conf, true);
        ButtonViewBase killActivitiesButtonWrapper = new ThirdButtonView(conf, true);
        ButtonViewBase killAllButtonWrapper = new FourthButtonView(conf, true);
        // Children are kept in column order, and attachView visits them in that order.
        this.children.add(clearMemoryButtonWrapper);
        this.children.add(autoClearButtonWrapper);
        this.children.add(killActivitiesButtonWrapper);
        this.children.add(killAllButtonWrapper);
        BaseLayoutElement element = clearMemoryButtonWrapper.buttonLayout;
        element.scale(100.0f, 100.0f);
        exactLayoutBase.add(ElementSpacing.withSpacing(element, 5.0f));
        BaseLayoutElement element2 = autoClearButtonWrapper.buttonLayout;
        element2.scale(100.0f, 100.0f);
        exactLayoutBase.add(ElementSpacing.withSpacing(element2, 5.0f));
        BaseLayoutElement element3 = killActivitiesButtonWrapper.buttonLayout;
        element3.scale(100.0f, 100.0f);
        exactLayoutBase.add(ElementSpacing.withSpacing(element3, 5.0f));
        BaseLayoutElement element4 = killAllButtonWrapper.buttonLayout;
        element4.scale(100.0f, 100.0f);
        // The last button gets no trailing spacing of 5.
        exactLayoutBase.add(element4);
        exactLayoutBase.scale(8.25f, 100.0f);
        layoutBase.addElement(exactLayoutBase);
        BaseLayoutElement spacer = new SpacerElement();
        spacer.scale(1.0f, 100.0f);
        layoutBase.addElement(spacer);
    }

    @Override // unnamed.LayoutHost
    public final void attachView(LayoutContext layout2, ViewHolder<?> vh) {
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
