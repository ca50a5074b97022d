/*
 * Produces a value on demand for one of four sources, chosen by kind. It builds a polymorphic
 * serial descriptor, reads process data, resolves the first provider entry in a list, or collects
 * the theme preview views from a fragment's binding. The source is cast according to kind.
 */
package unnamed;

import com.zenrolio.foundation.android.userinteraction.themes.ThemePreview;
import com.zenrolio.foundation.android.userinteraction.themes.ThemesFragment;
import com.zenrolio.foundation.android.userinteraction.themes.databinding.FragmentThemesBinding;
import com.google.firebase.sessions.ProcessDataManagerImpl;

import java.util.ArrayList;

public final class LazyValueProvider implements Function0 {
    public final int kind;
    public final Object source;

    public LazyValueProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0 -> {
                PolymorphicSerializer owner = (PolymorphicSerializer) source;
                // Kind 0 builds an open polymorphic descriptor with no type parameters; the
                // builder action receives the serializer and argument 1.
                SerialDescriptorImpl descriptor = SerialDescriptors.buildSerialDescriptor("kotlinx.serialization.Polymorphic",
                        PolymorphicKind.OpenKind.INSTANCE, new SerialDescriptor[0], new DescriptorBuilderAction(owner, 1));
                ClassReference matcher = owner.baseClass;
                // The getClass call throws NullPointerException when the base class reference is
                // null, before it is used.
                matcher.getClass();
                return new ContextDescriptor(descriptor, matcher);
            }
            case 1 -> {
                return ProcessDataManagerImpl.b((ProcessDataManagerImpl) source);
            }
            case 2 -> {
                // Kind 2 resolves only the first entry, so an empty list throws
                // IndexOutOfBoundsException.
                return ((ProviderEntry) ((ArrayList) source).get(0)).resolve();
            }
            default -> {
                ThemesFragment f = (ThemesFragment) source;
                ThemesFragment.Companion companion = ThemesFragment.Companion;
                FragmentThemesBinding binding = f.getBinding();
                // The previews are listed from the fourth to the first, in the reverse of their
                // names' order.
                return CollectionUtils2.listOf(new ThemePreview[]{
                        binding.fourthPreview, binding.thirdPreview, binding.secondPreview, binding.firstPreview
                });
            }
        }
    }
}
