/*
 * Builds one row of four buttons in a fixed order: toolbar, currency, convert and popup. Each
 * button is scaled by 127 by 100, and a 16 spacing follows every button except the last. The same
 * four buttons are also kept in a list, so that attachView can hand the layout context and view
 * holder to each of them in that same order.
 */
package unnamed;

import java.util.LinkedList;

public class ProButtonsLayout implements LayoutHost {
	public final ExactRowLayout layout;
	/**
	 * Holds the buttons in the same order as they appear in the row, which is the order attachView
	 * follows.
	 */
	public final LinkedList<LayoutHost> buttons = new LinkedList<LayoutHost>();

	public ProButtonsLayout(LayoutBuilder layoutBuilder, TaxSettings options) {
		// The keys sit in a group view of their own, so hiding the row hides them.
		ExactRowLayout row = new ExactRowLayout(layoutBuilder.createLayout(false), "ProButtonsRow");
		this.layout = row;

		ButtonViewBase toolbar = new ToolbarItemSource(layoutBuilder);
		ButtonViewBase currency = new CurrencyButton(layoutBuilder, options);
		ButtonViewBase convert = new ConvertButton(layoutBuilder);
		ButtonViewBase popup = new PopupButton(layoutBuilder);
		buttons.add(toolbar);
		buttons.add(currency);
		buttons.add(convert);
		buttons.add(popup);

		BaseLayoutElement toolbarLayout = toolbar.buttonLayout;
		// Every button gets the same 127 by 100 scale, so all four keys in the row have the same
		// size.
		toolbarLayout.scale(127F, 100F);
		row.add(Spacing.spaceAfter(toolbarLayout, 16F));

		BaseLayoutElement currencyLayout = currency.buttonLayout;
		currencyLayout.scale(127F, 100F);
		row.add(Spacing.spaceAfter(currencyLayout, 16F));

		BaseLayoutElement convertLayout = convert.buttonLayout;
		convertLayout.scale(127F, 100F);
		row.add(Spacing.spaceAfter(convertLayout, 16F));

		// the last button gets no trailing spacing
		BaseLayoutElement popupLayout = popup.buttonLayout;
		popupLayout.scale(127F, 100F);
		row.add(popupLayout);
	}

	@Override
	public final SceneItem getLayout() {
		return layout;
	}

	@Override
	public final void attachView(LayoutContext layout, ViewHolder<?> holder) {
		// Every button shares the same layout context and holder; none is skipped.
		for (LayoutHost button : buttons) {
			button.attachView(layout, holder);
		}
	}
}
