/*
 * Inflates the banner layout without attaching it to the parent, then sends clicks on the whole
 * banner and on its install button to the same listener, each through its own
 * ClickListenerWrapper; getView hands back that inflated root.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zenrolio.calculator.droidphone.freefractioncalculatorplusresources.R;

public final class BannerViewHolder implements ThemedView {
    public final View container;

    @Override
    public final void setDarkTheme(final boolean darkTheme) {
    }

    @Override
    public final View getView() {
        return this.container;
    }

    public BannerViewHolder(Context context, ViewGroup parent, View.OnClickListener listener) {
      // Throws NullPointerException for a null listener before any view is inflated.
      listener.getClass();

        // With attachToRoot false, the parent only supplies layout parameters; the view is not
        // added to it.
        View inflate = LayoutInflater.from(context).inflate(R.layout.photocalc_banner_layout, parent, false);
        inflate.getClass();
        this.container = inflate;
        this.container.setOnClickListener(new ClickListenerWrapper(listener));
        (( Button )this.container.findViewById(R.id.in_house_install_button)).setOnClickListener(new ClickListenerWrapper(listener));
    }
}
