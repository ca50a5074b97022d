/*
 * Adapts two unrelated one-argument calls to UnaryFunction, with target as the receiver and the
 * invoke argument as the input.
 */
package unnamed;

import android.content.Context;

import com.zenrolio.foundation.android.userinteraction.themes.ThemesFragment;
import com.google.firebase.datastorage.JavaDataStorage;

// Shared body of two one-argument functions; kind selects which one runs.
public final class DispatchingFunction2 implements UnaryFunction {
    public final int kind;
    public final Object target;

    public DispatchingFunction2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object receiver = this.target;
        switch (i) {
            // Kind 0 passes the argument as a Context to JavaDataStorage.a together with the
            // stored JavaDataStorage, and returns that call's result.
            case 0:
                return JavaDataStorage.a((JavaDataStorage) receiver, (Context) obj);
            default:
                // Every other kind treats target as a ThemesFragment and the argument as a boxed
                // Float, applies the value, and returns UnitValue.
                ThemesFragment fragment = (ThemesFragment) receiver;
                float value = (Float) obj;
                ThemesFragment.Companion companion = ThemesFragment.Companion;
                fragment.applyValue(value);
                return UnitValue.INSTANCE;
        }
    }
}
