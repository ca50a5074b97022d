/*
 * Consumer that ignores the value it accepts and resets the view model's entry on each call.
 */
package unnamed;

import java.util.function.Consumer;

public final class CallbackAdapter implements Consumer<Object> {
    public final FractionEntryViewModel viewModel;

    public CallbackAdapter(FractionEntryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        int flag = FractionEntryViewModel.DEFAULT_FLAG;
        viewModel.resetEntry();
    }
}
