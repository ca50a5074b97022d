package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.zenrolio.foundation.android.debug.DebugMenu;

/**
 * Debug-menu reaction to the integrity switches: tells which state the switch now has (the menu
 * itself stores it). kind tells the switch apart.
 */
public final class IntegrityTokenHandler implements DebugMenu.ItemClickListener {
    public final int kind;

    public IntegrityTokenHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void perform(Context context, Object value) {
        Toast.makeText(context, Boolean.TRUE.equals(value) ? "On" : "Off", Toast.LENGTH_SHORT).show();
    }
}
