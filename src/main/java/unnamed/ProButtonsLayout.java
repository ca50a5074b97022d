package unnamed;

import java.util.LinkedList;

public class ProButtonsLayout implements LayoutHost {
	public final HorizontalLayout layout;
	public final LinkedList<LayoutHost> buttons = new LinkedList<LayoutHost>();

	/**
	 * Four buttons sit in a row in a fixed order: toolbar, currency, convert, popup. attachView
	 * follows the same order.
	 */
	public ProButtonsLayout(LayoutBuilder layoutBuilder, ButtonOptions options) {
		HorizontalLayout row = new HorizontalLayout(null, "ProButtonsRow");
		this.layout = row;

		ButtonViewBase toolbar = new ToolbarItemSource(layoutBuilder);
		ButtonViewBase currency = new CurrencyButton(layoutBuilder, options);
		ButtonViewBase convert = new ConvertButton(layoutBuilder);
		ButtonViewBase popup = new PopupButton(layoutBuilder);
		buttons.add(toolbar);
		buttons.add(currency);
		buttons.add(convert);
		buttons.add(popup);

		BaseLayoutElement toolbarLayout = toolbar.layout;
		// All four buttons share this scale and the 16 spacing, so change them together to keep
		// the row uniform.
		toolbarLayout.scale(127F, 100F);
		row.addChild(LayoutSpacing.withSpacing(toolbarLayout, 16F));

		BaseLayoutElement currencyLayout = currency.layout;
		currencyLayout.scale(127F, 100F);
		row.addChild(LayoutSpacing.withSpacing(currencyLayout, 16F));

		BaseLayoutElement convertLayout = convert.layout;
		convertLayout.scale(127F, 100F);
		row.addChild(LayoutSpacing.withSpacing(convertLayout, 16F));

		// the last button gets no trailing spacing
		BaseLayoutElement popupLayout = popup.layout;
		popupLayout.scale(127F, 100F);
		row.addChild(popupLayout);
	}

	@Override
	public final SceneItem getLayout() {
		return layout;
	}

	@Override
	public final void attachView(LayoutContext layout, ViewHolder<?> holder) {
		// Each button attaches its own view, so every added button must also be in the buttons
		// list.
		for (LayoutHost button : buttons) {
			button.attachView(layout, holder);
		}
	}
}
