package unnamed;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.zenrolio.calculator.droidphone.CalculatorMainActivity;

/**
 * The start-up prompts wait while the drawer is open; closing it lets them show.
 */
public class MainDrawerListener extends DrawerLayout.SimpleDrawerListener {
    public final CalculatorMainActivity activity;

    public MainDrawerListener(CalculatorMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
        this.activity.showStartupDialogs();
    }
}
