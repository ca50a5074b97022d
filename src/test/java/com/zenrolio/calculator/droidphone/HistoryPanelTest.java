/*
 * Launches the app, types calculations through LauncherKeysTest's key helper, opens the history
 * panel with the display's side button and checks the HistoryPanelController layer it registers
 * with the overlay manager. open() binds the helper to the launched screen and view model before
 * pressing keys, so it must run before a test uses keys.press or keys.vm. cards() reads each card
 * as its texts followed by its date. The tests cover order and dates, recall by tap or by menu,
 * clearing, copying, comments and their stored rows, and layout and colors as drawn under native
 * graphics.
 */
package com.zenrolio.calculator.droidphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.format.DateUtils;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.view.View;
import android.widget.Button;
import com.zenrolio.calculator.droidphone.start.Start;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase;
import com.zenrolio.foundation.android.BaseApplication;
import unnamed.Lookup;
import unnamed.ZalteTroHistory;
import unnamed.DisplayController;
import unnamed.HistoryEntry;
import unnamed.HistoryPanelController;
import unnamed.Operation;
import unnamed.OverlayManager;
import unnamed.ProFeatureFlag;

/** From the start: the display's side button opens the history panel over the calculations done. */
@RunWith(RobolectricTestRunner.class)
public class HistoryPanelTest {
    /**
     * Set by open and read by the tests afterwards.
     */
    CalculatorMainActivity activity;
    /**
     * The LauncherKeysTest instance serves only as a helper; open fills its screen and vm fields.
     */
    LauncherKeysTest keys = new LauncherKeysTest();

    @Rule
    public LauncherKeysTest.FreshApp fresh = new LauncherKeysTest.FreshApp();

    HistoryPanelController open() throws Exception {
        // The default presses make the two calculations the tests expect, 1/2 + 1/3 = 5/6 and then
        // 2 × 3 = 6.
        return open("n1", "d2", "+", "n1", "d3", "=", "w2", "*", "w3", "=");
    }

    HistoryPanelController open(String... calculations) throws Exception {
        activity = (CalculatorMainActivity) Start.launch();
        keys.screen = activity.screen.screenLayout.viewContainer;
        keys.vm = activity.screen.screenLayout.viewModel;
        keys.press(calculations);
        // The side button is reached through DisplayController's wrapped view; performClick
        // returns true only when a click listener handled the tap.
        View sideButton = (View) keys.screen.find(DisplayController.class).sideButton.getView().getAndroidView();
        assertTrue(sideButton.performClick());
        // Idling lets the posted work run before the overlay is looked up.
        ShadowLooper.idleMainLooper();
        OverlayManager overlays = activity.screen.overlayManager;
        assertTrue(overlays.isRegistered(HistoryPanelController.class));
        // The registered record's layer is the controller itself, whose fields the tests read.
        return (HistoryPanelController) overlays.getRecord(HistoryPanelController.class).layer;
    }

    static List<String> cards(HistoryPanelController panel) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < panel.listView.items.getChildCount(); i++) {
            HistoryItemView card = (HistoryItemView) panel.listView.items.getChildAt(i);
            List<String> texts = new ArrayList<>();
            HistoryItemViewTest.texts(card.contentLayout, texts);
            // Each card becomes its texts joined by spaces plus " @" and its date label, for
            // example "2 × 3 = 6 @" followed by the date.
            shown.add(String.join(" ", texts) + " @" + card.dateLabel.getText());
        }
        return shown;
    }

    @Test
    public void listsTheCalculationsNewestFirstWithTheirDates() throws Exception {
        HistoryPanelController panel = open();
        List<String> shown = cards(panel);
        // Item 1 of the history is the second calculation, which the panel lists first; both cards
        // are expected with its date, which holds while both calculations fall in the same
        // formatted minute.
        HistoryEntry newest = (HistoryEntry) keys.vm.getHistory().items.get(1);
        String date = DateUtils.formatDateTime(activity, newest.getKey().getMillis(), DateUtils.FORMAT_SHOW_TIME
                | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH).toUpperCase();
        assertEquals(List.of("2 × 3 = 6 @" + date, "1/2 + 1/3 = 5/6 @" + date), shown);
        assertTrue(panel.panelView.isShown());
    }

    @Test
    public void aTappedCardIsRecalledIntoTheCalculatorAndClosesThePanel() throws Exception {
        HistoryPanelController panel = open();
        // Child 1 is the older card, 1/2 + 1/3; the tap restores both operands and the operation,
        // so pressing = gives 5/6 again.
        assertTrue(panel.listView.items.getChildAt(1).performClick());
        ShadowLooper.idleMainLooper();
        assertFalse(activity.screen.overlayManager.isRegistered(HistoryPanelController.class));
        assertFalse(panel.panelView.isShown());
        assertEquals("1/2", keys.vm.getPendingOperand().getValue().toString());
        assertEquals(Operation.Add, keys.vm.getPendingOperation().getValue());
        assertEquals("1/3", keys.vm.getCurrentOperand().getValue().toString());
        assertEquals("5/6", keys.press("="));
    }

    @Test
    public void keysGoOnAfterACardsMenuRecallWhichClosesThePanel() throws Exception {
        // Child 0 is the newest card, 2 × 3 = 6; after its first menu item recalls it, + 3 = gives
        // 9, which shows the calculator holds 6.
        assertTrue(open().listView.items.getChildAt(0).findViewById(R.id.history_item_menu_button).performClick());
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        org.robolectric.Shadows.shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        ShadowLooper.idleMainLooper();
        assertFalse(activity.screen.overlayManager.isRegistered(HistoryPanelController.class));
        assertEquals("9", keys.press("+", "w3", "="));
    }

    @Test
    public void clearHistoryEmptiesThePanelAndTheSideButtonClosesIt() throws Exception {
        HistoryPanelController panel = open();
        // The clear button is found by position: the first child of the panel view's second child.
        Button clear = (Button) ((android.view.ViewGroup) panel.panelView.getChildAt(1)).getChildAt(0);
        assertTrue(clear.performClick());
        ShadowLooper.idleMainLooper();
        assertEquals(0, panel.listView.items.getChildCount());
        assertTrue(keys.vm.getHistory().items.isEmpty());

        // With the panel open, the same side button closes it.
        assertTrue(((View) keys.screen.find(DisplayController.class).sideButton.getView().getAndroidView()).performClick());
        assertFalse(activity.screen.overlayManager.isRegistered(HistoryPanelController.class));
        assertFalse(panel.panelView.isShown());
    }

    @Test
    public void aCardsMenuCopiesItAndItsCommentIsShownAndStored() throws Exception {
        HistoryPanelController panel = open();
        HistoryItemView card = (HistoryItemView) panel.listView.items.getChildAt(0);
        assertTrue(card.findViewById(R.id.history_item_menu_button).performClick());
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The second menu item copies the card's calculation text to the clipboard.
        org.robolectric.Shadows.shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(1));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("2 × 3 = 6", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        assertTrue(card.commentButton.performClick());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) org.robolectric.Shadows.shadowOf(dialog).getView()).setText("Table top");
        assertTrue(dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick());
        ShadowLooper.idleMainLooper();
        // The card at position 0 is read again from the list, so the check covers what the list
        // shows after the change.
        HistoryItemView shown = (HistoryItemView) panel.listView.items.getChildAt(0);
        assertEquals("Table top", shown.commentText.getText().toString());
        assertEquals(View.GONE, shown.commentButton.getVisibility());
        assertEquals("Table top", ((HistoryEntry) keys.vm.getHistory().items.get(1)).getName());
        // Stored rows come from the Lookup resolved from the app container; each row's text plus "
        // #" and its name gives the expected strings, and the older row's name is empty.
        Lookup store = ((CalculatorApplicationDelegateBase) BaseApplication.getInstance()).container.resolve(Lookup.class);
        List<String> stored = new ArrayList<>();
        for (Object row : store.getRecent()) {
            stored.add(row + " #" + ((ZalteTroHistory) row).getName());
        }
        assertEquals(List.of("2 × 3 = 6 #Table top", "1/2 + 1/3 = 5/6 #"), stored);
    }

    /** Measured in the fonts as drawn: too wide for one line, the calculation stands in its three-line layout only. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCalculationTooWideForOneLineShowsOnceInItsCard() throws Exception {
        // The keys enter 12 5/9 ÷ 3 1/4, which is 113/9 × 4/13 = 452/117 = 3 101/117; each value
        // should appear only once in the card's texts.
        HistoryPanelController panel = open("w1", "w2", "n5", "d9", "/", "w3", "n1", "d4", "=");
        List<String> texts = new ArrayList<>();
        HistoryItemViewTest.texts(((HistoryItemView) panel.listView.items.getChildAt(0)).contentLayout, texts);
        assertEquals(List.of("÷", "=", "12 5/9", "3 1/4", "3 101/117"), texts);
    }

    /** Drawn: each card of a group (here first and last) shows its date on a background it reads on. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachCardsDateReadsOnItsBackground() throws Exception {
        HistoryPanelController panel = open();
        for (int i = 0; i < panel.listView.items.getChildCount(); i++) {
            HistoryItemView card = (HistoryItemView) panel.listView.items.getChildAt(i);
            // The card is drawn to a bitmap, and its background is sampled at x = 2 at half its
            // height.
            android.graphics.Bitmap drawn = ThemeSwitchTest.drawn(card.container);
            float background = Color.luminance(drawn.getPixel(2, drawn.getHeight() / 2)), date = Color.luminance(card.dateLabel.getCurrentTextColor());
            // The ratio (brighter + 0.05) / (darker + 0.05) must exceed 1.8; for example,
            // background 1.0 and date 0.3 give 1.05 / 0.35 = 3.0.
            assertTrue(i + ": " + background, (Math.max(background, date) + 0.05f) / (Math.min(background, date) + 0.05f) > 1.8f);
        }
    }

    @Test
    public void inADarkThemeThePanelIsDark() throws Exception {
        ((CalculatorApplicationDelegateBase) BaseApplication.getInstance()).container.resolve(ProFeatureFlag.class).selectTheme("darkulator_plus");
        // open launches only after the theme is selected, so the panel is built in the dark theme.
        HistoryPanelController panel = open();
        // A luminance under 0.2 counts as dark; the cast expects the panel background to be a
        // plain ColorDrawable.
        assertTrue(Color.luminance(((ColorDrawable) panel.panelView.getBackground()).getColor()) < 0.2f);
    }
}
