/*
 * Builds a HistoryItemView by hand with a fixed theme and two recording callbacks, then binds Card
 * entries to it and reads back what it shows. card() wires a ThemeManager over one color and
 * stores the arguments of every menu and comment callback in the menus and comments lists, which
 * the tests inspect after clicks. texts walks a view tree and collects its visible, non-empty
 * texts; HistoryPanelTest reuses it to read the panel's cards.
 */
package com.zenrolio.calculator.droidphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import unnamed.CalculatorScreenLayoutTest;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.CalculatorPreferences;
import unnamed.ColorSet;
import unnamed.DefaultValues;
import unnamed.EntryState;
import unnamed.Feature2;
import unnamed.FractionParser;
import unnamed.HasState;
import unnamed.HistoryEntry;
import unnamed.LayoutContext;
import unnamed.LayoutHost;
import unnamed.ListenerEvent;
import unnamed.ModuleG;
import unnamed.ModuleGPresenter;
import unnamed.ResourceMap;
import unnamed.ScrollViewFactory;
import unnamed.SequencedEntry;
import unnamed.SessionConfig;
import unnamed.SourceConfig;
import unnamed.Temporal;
import unnamed.ThemeColorKey;
import unnamed.ThemeManager;
import unnamed.ThemeResolver;
import unnamed.ThemeStore;
import unnamed.ThemeVariant;

/**
 * A history card (HistoryItemView) bound to an entry: its date, its calculation and its comment,
 * and what its menu and comment buttons hand on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HistoryItemViewTest {
    /** An entry as the panel's list hands it to a card: stored values and its place in its group. */
    static final class Card extends SequencedEntry implements HasState {
        /**
         * Operands and the operation go in as stored strings, the result through FractionParser;
         * the id 7L, the 0L and false are the same for every Card.
         */
        Card(String left, String operation, String right, String result, long millis, String comment) {
            super(7L, new Temporal(millis), CalculatorPreferences.fromStrings(left, operation, right), FractionParser.parse(result), 0L, comment, false);
        }

        /**
         * SINGLE is the only state any Card reports.
         */
        @Override
        public EntryState getState() {
            return EntryState.SINGLE;
        }
    }

    /**
     * A menu click adds two items, the anchor view and then the entry; a comment click adds one,
     * the entry.
     */
    final List<Object> menus = new ArrayList<>();
    final List<Object> comments = new ArrayList<>();

    HistoryItemView card() {
        CalculatorScreenLayoutTest.usNumbers();
        Context context = RuntimeEnvironment.getApplication();
        ResourceMap resources = new ResourceMap(R.class);
        // The store ignores setTheme and hands back a new calculator_plus theme on every read.
        ModuleG theme = new ModuleGPresenter(new ThemeStore() {
            public void setTheme(Feature2 theme) { }
            public Feature2 getTheme() { return new DefaultValues(new SourceConfig("calculator_plus"), null, resources); }
        });
        // Every color key resolves to the one opaque value 0xFF336699, and no color set is given
        // for any variant.
        SessionConfig colours = new SessionConfig() {
            public int getColor(ThemeColorKey key) { return 0xFF336699; }
            public ColorSet getColorSet(ThemeVariant variant) { return null; }
        };
        ThemeManager themeManager = new ThemeManager(new ThemeResolver(colours, context, resources, null), theme, resources, null, () -> { });
        ListenerEvent commentListener = new ListenerEvent() {
            public void accept(Object value) { comments.add(value); }
            public void onBind(LayoutContext layout, LayoutHost host) { }
        };
        // The menu lambda records the anchor before the entry, the order the tests read them back
        // in.
        HistoryItemView card = new HistoryItemView(context, themeManager, new ScrollViewFactory(context), false, 360, 200,
                (anchor, entry) -> { menus.add(anchor); menus.add(entry); }, commentListener);
        // Adding the card to a FrameLayout gives it a parent, as a card in the panel's list has.
        new FrameLayout(context).addView(card);
        return card;
    }

    public static void texts(View view, List<String> out) {
        // A view that is not VISIBLE is skipped along with its whole subtree, so texts in hidden
        // parts are not collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextViews with empty text are left out, so only text the user can read ends up in the
        // list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void showsTheCalculationWithItsDateAndHandsTheEntryToItsButtons() {
        HistoryItemView card = card();
        Card entry = new Card("Fraction::1:2", "Add", "Fraction::1:3", "Fraction::5:6", 1_700_000_000_000L, "");
        card.accept(entry);

        // The expected date uses the same DateUtils flags and is upper-cased, so it matches the
        // label in whatever locale and time zone the test runs.
        String date = DateUtils.formatDateTime(card.getContext(), 1_700_000_000_000L, DateUtils.FORMAT_SHOW_TIME
                | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH).toUpperCase();
        assertEquals(date, card.dateLabel.getText().toString());
        List<String> shown = new ArrayList<>();
        texts(card.contentLayout, shown);
        // Operands, sign, equals and result appear in order as separate texts; Add is shown as +.
        assertEquals("[1/2, +, 1/3, =, 5/6]", shown.toString());
        assertEquals(View.VISIBLE, card.commentButton.getVisibility());
        // An empty comment keeps the comment button visible and the comment container gone.
        assertEquals(View.GONE, card.commentContainer.getVisibility());

        card.findViewById(R.id.history_item_menu_button).performClick();
        assertEquals(2, menus.size());
        // The anchor passed to the menu callback is the menu button itself.
        assertSame(card.findViewById(R.id.history_item_menu_button), menus.get(0));
        assertSame(entry, menus.get(1));
        card.commentButton.performClick();
        assertEquals(1, comments.size());
        assertSame(entry, comments.get(0));
    }

    @Test
    public void aCardReboundToAnotherEntryShowsOnlyThatEntry() {
        HistoryItemView card = card();
        // The first binding is replaced completely: none of its texts remain after the second
        // entry is bound, and Multiply is shown as ×.
        card.accept(new Card("200Percent:15", "Add", "3", "233", 1_700_000_000_000L, ""));
        card.accept(new Card("2", "Multiply", "3", "6", 1_700_000_000_000L, ""));
        List<String> shown = new ArrayList<>();
        texts(card.contentLayout, shown);
        assertEquals("[2, ×, 3, =, 6]", shown.toString());
    }

    @Test
    public void aCommentIsShownInsteadOfTheCommentButton() {
        HistoryItemView card = card();
        // A non-empty comment swaps the two views: the text shows in commentContainer and the
        // button is gone, and tapping the text still passes the entry on.
        card.accept(new Card("2", "Multiply", "3", "6", 1_700_000_000_000L, "rent"));
        assertEquals("rent", card.commentText.getText().toString());
        assertEquals(View.VISIBLE, card.commentContainer.getVisibility());
        assertEquals(View.GONE, card.commentButton.getVisibility());
        card.commentText.performClick();
        assertTrue(comments.get(0) instanceof HistoryEntry);
    }
}
