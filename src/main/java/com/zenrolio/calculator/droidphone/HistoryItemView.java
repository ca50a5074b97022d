/*
 * Builds one card of the calculator history list in code, and fills it again for each entry passed
 * to accept(). The constructor lays out a vertical container with three children: a header row
 * holding the date label, the comment icon or comment text, and the menu button; a content area
 * drawn by a compact or regular row presenter; and an empty spacer view. All sizes come from
 * HistoryMetrics scaling. accept() picks the background, margins and outline from the entry's
 * group position, lets the presenter bind the entry, formats the date and toggles the comment
 * controls.
 */
package com.zenrolio.calculator.droidphone;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import unnamed.Callback2;
import unnamed.LayoutFactory;
import unnamed.EntryState;
import unnamed.GestureHandler;
import unnamed.HasState;
import unnamed.HistoryEntry;
import unnamed.HistoryMetrics;
import unnamed.HistoryRowLayout;
import unnamed.LayoutRowBase;
import unnamed.Keys;
import unnamed.Key;
import unnamed.Dimensions;
import unnamed.ThemeColors;
import unnamed.Temporal;
import unnamed.ExceptionUtils;
import unnamed.AndroidViewWrapper;
import unnamed.RoundedOutlineProvider;
import unnamed.LayoutBuilder;
import unnamed.ThemeResolver;
import unnamed.CompactHistoryRowLayout;
import unnamed.MenuListener;
import unnamed.ListenerEvent;

/**
 * Acts as a Callback2: each accept() call rebinds the same view hierarchy to a new entry instead
 * of building new views.
 */
public class HistoryItemView extends RelativeLayout implements Callback2 {
	public final GestureHandler theme;
	public final LayoutFactory callback;
	public final MenuListener menuListener;
	public final ListenerEvent commentListener;
	public final LinearLayout container;
	public final TextView dateLabel;
	public final RelativeLayout contentLayout;
	public final HistoryMetrics metrics;
	public final float cornerRadius;
	/**
	 * Entry from the last accept() call; it stays null until the first call, and the click
	 * listeners forward whatever it holds when they fire.
	 */
	public HistoryEntry item;
	/**
	 * Chosen once in the constructor from isCompactMode; it draws into contentLayout through an
	 * AndroidViewWrapper and reports its size after bind().
	 */
	public final LayoutRowBase presenter;
	public final ImageView commentButton;
	public final FrameLayout commentContainer;
	public final TextView commentText;
	/**
	 * Ripple tint from the theme's app background color, resolved once at construction.
	 */
	public final ColorStateList rippleColor;
	/**
	 * Rectangular mask reused by every ripple built in accept(), so the ripple stays inside the
	 * container's bounds.
	 */
	public final ShapeDrawable rippleMask;

	public HistoryItemView(final Context context, final LayoutBuilder builder, final LayoutFactory callback,
						   final boolean isCompactMode, final float width, final float height,
						   MenuListener menuListener, ListenerEvent commentListener) {
		super(context);
		
		// Neither listener captures an entry; both read item when clicked, so one pair of
		// listeners serves every later rebinding.
		OnClickListener menuClickListener = new OnClickListener() {
			@Override
			public final void onClick(View v) {
				HistoryItemView.this.menuListener.onMenuClick(v, HistoryItemView.this.item);
			}
		};
		
		OnClickListener commentClickListener = new OnClickListener() {
			@Override
			public final void onClick(View v) {
				HistoryItemView.this.commentListener.accept(HistoryItemView.this.item);
			}
		};
		
		// builder must also be a GestureHandler, or this cast throws ClassCastException; its
		// sessionHelper supplies every themed color below.
		this.theme = (GestureHandler) builder;
		this.callback = callback;
		this.menuListener = menuListener;
		this.commentListener = commentListener;
		
		// Every scaleX/scaleY call below goes through this object, which also holds the compact
		// flag.
		this.metrics = new HistoryMetrics(width, height, isCompactMode);
		this.cornerRadius = getContext().getResources().getDimension(R.dimen.calculator_history_item_corner_radius);
		this.rippleColor = ColorStateList.valueOf(this.theme.sessionHelper.getColor(ThemeColors.APP_BACKGROUND));
		this.rippleMask = new ShapeDrawable(new RectShape());
		Context layoutContext = this.getContext();
		this.container = new LinearLayout(layoutContext);
		this.container.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		this.container.setLayoutParams(containerParams);
		RelativeLayout headerRow = new RelativeLayout(layoutContext);
		LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		headerRow.setLayoutParams(headerParams);
		ImageView menuButton = new ImageView(this.getContext());
		// The comment icon and the comment frame both position themselves against this ID.
		menuButton.setId(R.id.history_item_menu_button);
		menuButton.setBackgroundResource(this.theme.getDrawableId(Keys.ICON_BUTTON_BACKGROUND));
		menuButton.setImageResource(R.drawable.history_item_ic_menu);
		ThemeResolver colors = this.theme.sessionHelper;
		menuButton.setColorFilter(colors.getColor(ThemeColors.HISTORY_COMMENT_ICON), PorterDuff.Mode.SRC_IN);
		RelativeLayout.LayoutParams menuParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Every spacing value below takes its larger variant when metrics.compactMode is set.
		boolean isCompact = this.metrics.compactMode;
		int menuHorizontalPadding = this.metrics.scaleX(isCompact ? 11 : 9);
		int menuTopPadding = this.metrics.scaleY(9);
		int menuBottomPadding = this.metrics.scaleY(isCompact ? 5 : 6);
		int menuIconWidth = this.metrics.scaleX(20);
		// Button width is both side paddings plus the 20-unit icon. If the scale functions
		// returned their argument, that is 11*2+20 = 42 when compact and 9*2+20 = 38 otherwise.
		menuParams.width = this.metrics.scaleX(isCompact ? 11 : 9) * 2 + menuIconWidth;
		int menuIconHeight = this.metrics.scaleX(20);
		// Height is top padding plus the 20-unit icon plus bottom padding; the icon part is scaled
		// with scaleX, like the width.
		menuParams.height = this.metrics.scaleY(9) + menuIconHeight + this.metrics.scaleY(isCompact ? 5 : 6);
		menuParams.addRule(RelativeLayout.ALIGN_PARENT_END);
		menuButton.setLayoutParams(menuParams);
		menuButton.setPadding(menuHorizontalPadding, menuTopPadding, menuHorizontalPadding, menuBottomPadding);
		menuButton.setOnClickListener(menuClickListener);
		TextView dateText = new TextView(this.getContext());
		// The date label has no position rule, so it sits at the start of the header row, and the
		// comment frame is placed after it by this ID.
		dateText.setId(R.id.history_item_date_label);
		dateText.setIncludeFontPadding(false);
		dateText.setTextColor(colors.getColor(ThemeColors.HISTORY_DATE_TEXT));
		float dateTextSize = this.metrics.scaleY(14);
		// Pixels, because metrics already returns pixels.
		dateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, dateTextSize);
		MarginLayoutParams dateParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		int dateHorizontalMargin = this.metrics.scaleX(isCompact ? 12 : 10);
		int dateTopMargin = this.metrics.scaleY(11);
		int dateBottomMargin = this.metrics.scaleY(3);
		dateParams.setMargins(dateHorizontalMargin, dateTopMargin, dateHorizontalMargin, dateBottomMargin);
		dateText.setLayoutParams(dateParams);
		this.dateLabel = dateText;
		ImageView commentIcon = new ImageView(this.getContext());
		commentIcon.setBackgroundResource(this.theme.getDrawableId(Keys.ICON_BUTTON_BACKGROUND));
		commentIcon.setImageResource(R.drawable.history_item_ic_comment);
		commentIcon.setColorFilter(colors.getColor(ThemeColors.HISTORY_COMMENT_ICON), PorterDuff.Mode.SRC_IN);
		RelativeLayout.LayoutParams commentIconParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		int commentHorizontalPadding = this.metrics.scaleX(isCompact ? 11 : 9);
		int commentTopPadding = this.metrics.scaleY(9);
		int commentBottomPadding = this.metrics.scaleY(isCompact ? 5 : 6);
		int commentIconWidth = this.metrics.scaleX(20);
		// Same size and padding as the menu button, placed directly before it.
		commentIconParams.width = this.metrics.scaleX(isCompact ? 11 : 9) * 2 + commentIconWidth;
		int commentIconHeight = this.metrics.scaleX(20);
		commentIconParams.height = this.metrics.scaleY(9) + commentIconHeight + this.metrics.scaleY(isCompact ? 5 : 6);
		commentIconParams.addRule(RelativeLayout.START_OF, R.id.history_item_menu_button);
		commentIcon.setLayoutParams(commentIconParams);
		commentIcon.setPadding(commentHorizontalPadding, commentTopPadding, commentHorizontalPadding, commentBottomPadding);
		commentIcon.setOnClickListener(commentClickListener);
		this.commentButton = commentIcon;
		// The frame spans from the date label's end to the menu button's start. It
		// shares that space with the comment icon, and accept() shows only one of them.
		RelativeLayout.LayoutParams commentFrameParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		commentFrameParams.addRule(RelativeLayout.START_OF, R.id.history_item_menu_button);
		commentFrameParams.addRule(RelativeLayout.END_OF, R.id.history_item_date_label);
		FrameLayout commentFrame = new FrameLayout(this.getContext());
		commentFrame.setLayoutParams(commentFrameParams);
		FrameLayout.LayoutParams commentLabelParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The label hugs the end of the frame, next to the menu button.
		commentLabelParams.gravity = Gravity.END;
		commentLabelParams.topMargin = this.metrics.scaleY(3);
		// Draws an underline under each line and narrows to its widest line when the text wraps.
		UnderlinedTextView commentLabel = new UnderlinedTextView(this.getContext());
		commentLabel.setIncludeFontPadding(false);
		commentLabel.setBackgroundResource(this.theme.getDrawableId(Keys.COMMENT_BACKGROUND));
		commentLabel.setTextColor(colors.getColor(ThemeColors.HISTORY_COMMENT_TEXT));
		float commentTextSize = this.metrics.scaleY(16);
		commentLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, commentTextSize);
		int labelHorizontalPadding = this.metrics.scaleX(isCompact ? 12 : 10);
		int labelVerticalPadding = this.metrics.scaleY(6);
		commentLabel.setPadding(labelHorizontalPadding, labelVerticalPadding, labelHorizontalPadding, labelVerticalPadding);
		commentLabel.setLayoutParams(commentLabelParams);
		commentLabel.setGravity(Gravity.END);
		commentLabel.setOnClickListener(commentClickListener);
		// The paint took its color at construction, before setTextColor above ran, so the
		// underline color must be set here.
		commentLabel.setUnderlineColor(colors.getColor(ThemeColors.HISTORY_COMMENT_UNDERLINE));
		commentFrame.addView(commentLabel);
		this.commentContainer = commentFrame;
		// Child 0 is the label added just above; accept() writes the comment into it.
		this.commentText = (TextView) this.commentContainer.getChildAt(0);
		// RelativeLayout positions children by their ID rules, not by the order they are added.
		headerRow.addView(menuButton);
		headerRow.addView(this.dateLabel);
		headerRow.addView(this.commentButton);
		headerRow.addView(this.commentContainer);
		// Content width is the total width minus the card margins and the content side margins on
		// both sides. For example, with width 360, not compact and unit scaling: 360 - 16 - 20 =
		// 324. The card margins must match horizontalMargin in accept().
		float outerMargins = this.metrics.scaleX(isCompact ? 12 : 8) * 2;
		float totalWidth = this.metrics.width;
		float innerMargins = this.metrics.scaleX(isCompact ? 12 : 10) * 2;
		float contentWidth = totalWidth - outerMargins - innerMargins;
		float contentHeight;
		// Content height is a fraction of metrics.height. For a height of 200 that is 83 when
		// compact and 158 otherwise.
		if(isCompact) {
			contentHeight = 0.415F;
		} else {
			contentHeight = 0.79F;
		}

		contentHeight *= this.metrics.height;
		float sideMargin = this.metrics.scaleX(isCompact ? 12 : 10);
		RelativeLayout content = new RelativeLayout(this.getContext());
		LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Height is fixed to the computed fraction, truncated to int; accept() may later replace
		// width and height with the presenter's size.
		contentParams.height = (int) contentHeight;
		contentParams.rightMargin = contentParams.leftMargin = (int) sideMargin;
		content.setLayoutParams(contentParams);
		this.contentLayout = content;
		// The presenter type follows the isCompactMode argument, which metrics.compactMode also holds.
		if(isCompactMode) {
			AndroidViewWrapper wrapper = new AndroidViewWrapper(this.contentLayout);
			// The presenter gets the content size with both margin pairs removed, so its layout
			// fits the space contentLayout is given.
			this.presenter = new CompactHistoryRowLayout(wrapper, builder, callback, contentWidth, contentHeight, false);
		} else {
			AndroidViewWrapper wrapper = new AndroidViewWrapper(this.contentLayout);
			this.presenter = new HistoryRowLayout(wrapper, builder, callback, contentWidth, contentHeight);
		}

		this.container.addView(headerRow);
		this.container.addView(this.contentLayout);
		// Empty view that only adds vertical space at the bottom of the card: scaleY(8) when
		// compact, scaleY(7) otherwise.
		View separator = new View(this.getContext());
		LinearLayout.LayoutParams sepParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		sepParams.height = this.metrics.scaleY(isCompact ? 8 : 7);
		separator.setLayoutParams(sepParams);
		this.container.addView(separator);
		this.addView(this.container);
	}

	@Override
	public final void accept(Object obj) {
		this.item = (HistoryEntry) obj;
		EntryState state = ((HasState) this.item).getState();
		HistoryMetrics metrics = this.metrics;
		int topMargin = metrics.scaleY(3);
		int bottomMargin = topMargin;
		float cornerRadius = this.cornerRadius;
		Key backgroundKey = Keys.ITEM_BACKGROUND_SINGLE;
		// Outline is stretched past the edges that touch a neighbouring item of the same group
		int outlineTop = 0;
		int outlineBottom = 0;
		// Ordinals 1, 2 and 3 select the first, middle and last backgrounds of a group; any other
		// ordinal keeps the single background with both margins. For example, with cornerRadius 12
		// px a middle item gets outlineTop -12, outlineBottom 12 and zero top and bottom margins.
		switch(state.ordinal()) {
		case 1:
			backgroundKey = Keys.ITEM_BACKGROUND_FIRST;
			outlineBottom = (int) cornerRadius;
			bottomMargin = 0;
			break;
		case 2:
			backgroundKey = Keys.ITEM_BACKGROUND_MIDDLE;
			outlineBottom = (int) cornerRadius;
			outlineTop = -outlineBottom;
			topMargin = 0;
			bottomMargin = 0;
			break;
		case 3:
			backgroundKey = Keys.ITEM_BACKGROUND_LAST;
			outlineTop = -((int) cornerRadius);
			topMargin = 0;
			break;
		default:
			break;
		}

		View containerView = this.container;
		// The constructor gave the container RelativeLayout params, which is what makes this cast
		// hold.
		MarginLayoutParams containerParams = (RelativeLayout.LayoutParams) containerView.getLayoutParams();
		// Horizontal margins do not depend on the group position; only the top and bottom margins
		// change.
		int horizontalMargin = metrics.scaleX(metrics.compactMode ? 12 : 8);
		containerParams.setMargins(horizontalMargin, topMargin, horizontalMargin, bottomMargin);
		// A new outline provider and ripple are built on every bind, because the offsets and the
		// background key change with the entry's position.
		containerView.setOutlineProvider(new RoundedOutlineProvider(this, outlineTop, outlineBottom));
		Drawable background = ContextCompat.getDrawable(this.getContext(), this.theme.getDrawableId(backgroundKey));
		Drawable ripple = new RippleDrawable(this.rippleColor, background, this.rippleMask);
		containerView.setBackground(ripple);
		HistoryEntry entry = this.item;
		LayoutRowBase itemPresenter = this.presenter;
		// Only when bind() returns true is the content area resized to the presenter's transform,
		// with width and height truncated to int; otherwise it keeps its previous size.
		if(itemPresenter.bind(entry)) {
			LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) this.contentLayout.getLayoutParams();
			Dimensions size = itemPresenter.contentView.getTransform();
			contentParams.width = (int) size.width;
			contentParams.height = (int) size.height;
		}

		Temporal date = this.item.getKey();
		// Shows the time and the date with an abbreviated month and no year.
		int flags = DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_SHOW_DATE
				| DateUtils.FORMAT_ABBREV_MONTH;
		// toUpperCase() without arguments uses the default locale.
		String dateString = DateUtils.formatDateTime(this.getContext(), date.getMillis(), flags).toUpperCase();
		dateLabel.setText(dateString);
		String commentString = this.item.getName();
		// An empty comment shows the icon and hides the frame; a non-empty one does the reverse.
		// The text is cleared on the empty path so that text from an earlier bind does not remain.
		boolean noComment = ExceptionUtils.isEmpty(commentString);
		View commentView = this.commentContainer;
		TextView commentTextView = this.commentText;
		ImageView commentButton = this.commentButton;
		if(noComment) {
			commentButton.setVisibility(View.VISIBLE);
			commentTextView.setText("");
			commentView.setVisibility(View.GONE);
		} else {
			commentButton.setVisibility(View.GONE);
			commentTextView.setText(commentString);
			commentView.setVisibility(View.VISIBLE);
		}
	}
}
