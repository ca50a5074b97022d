/*
 * Builds a help card as one column: a top label, a HeaderCard fed from the ExponentLayout header,
 * and a bottom label, each scaled to fill, with the two labels padded by 15. getLayout wraps that
 * column in a CachedLayout on first use and returns the same wrapper afterwards, and attachView
 * does nothing.
 */
package unnamed;

public class CardLayout implements LayoutHost {
    /**
     * Null until the first getLayout call; later calls reuse it, so the column is wrapped only
     * once.
     */
    public CachedLayout cachedLayout;
    public final LayoutFactory viewFactory;
    public final String title;
    public final ExponentLayout header;
    public final EqualsView topCard;
    public final EqualsView bottomCard;
    public final ColumnContainer content;

    public CardLayout(LayoutBuilder factory, LayoutFactory viewFactory) {
        this.viewFactory = viewFactory;
        title = factory.getString(TextResources.HELP_TITLE);
        header = new ExponentLayout(factory, FontStyles.HELP_TEXT, ThemeColors.HELP_TEXT_COLOR);
        header.number.setTextScale(0.85f);
        topCard = factory.createLabel(FontStyles.HELP_TEXT, ThemeColors.HELP_TEXT_COLOR, "");
        bottomCard = factory.createLabel(FontStyles.HELP_TEXT, ThemeColors.HELP_TEXT_COLOR, "");

        final ColumnContainer layer = new ColumnContainer(factory.createContainerStyle(false));
        content = layer;
        ((TextLabelView) topCard).scale(100.0f, 85.0f);
        content.addChild(PaddingWrapper.wrap(topCard, 15.0f));
        HeaderSource dataSource = new HeaderSource(viewFactory, header);

        final NullDefaultProvider provider = new NullDefaultProvider();

        final LayoutWrapper card = new HeaderCard(viewFactory, dataSource, provider);
        card.scale(100f, 100f);
        content.addChild(card);
        ((TextLabelView) bottomCard).scale(100.0f, 85.0f);
        content.addChild(PaddingWrapper.wrap(bottomCard, 15.0f));
        content.scale(100f, 100f);
    }

    @Override
    public final SceneItem getLayout() {
        if (cachedLayout == null) {
            cachedLayout = new CachedLayout(viewFactory, content);
        }
        return cachedLayout;
    }

    @Override
    public final void attachView(LayoutContext layout, ViewHolder<?> holder) {
    }

    /**
     * Keeps the view taken from the layout at construction, so getSourceView returns that view
     * rather than asking the layout again.
     */
    public static class CachedLayout extends LayoutWrapper implements ViewSource {
        public final TransitionItem view;

        public CachedLayout(LayoutFactory factory, SceneItem layout) {
            view = layout.getView();
            wrapped = factory.wrap(layout);
        }

        @Override
        public final TransitionItem getSourceView() {
            return view;
        }
    }
}
