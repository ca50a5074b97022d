/*
 * Wires one screen's module bindings into a key scope over a container and creates a component
 * entry from every factory against a single key. It then checks that the same Keypad comes back
 * through the key, through ViewContainer.find, and when created again from the first entry. The
 * bindings carry the presenter class and the extra presenter type. The nested types have empty or
 * null-returning bodies, so only which instance or class comes back is under test. Clock is bound
 * nowhere on the screen and checks the fallback to the container's own resolver.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.LinkedList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The screen scope as the main activity's first layout pass builds it: components come from their
 * bindings once per screen, the extra presenter types a binding names get the same component, and
 * types without a binding come from the screen container.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScreenScopeTest {
    /**
     * Both methods do nothing or return null, so the test exercises resolution only, never
     * attaching or laying out a view.
     */
    public static class Keypad implements LayoutHost {
        @Override
        public void attachView(LayoutContext context, ViewHolder<?> holder) {
        }

        @Override
        public SceneItem getLayout() {
            return null;
        }
    }

    public static class KeypadPresenter implements ViewHolder<Object> {
    }

    public interface LifecycleListener {
    }

    public static class Clock {
    }

    @Test
    public void componentsAreBuiltOncePerScreenFromTheirBindings() {
        ManagedContainer container = new ManagedContainer("CalculatorView");
        ModuleBindings screen = new ModuleBindings(Object.class);
        screen.bind(Keypad.class).factoryClass = KeypadPresenter.class;
        ((TypedBinding<?>) screen.modules.getLast()).addBinding(LifecycleListener.class);

        KeyScope scope = new KeyScope(container.resolver);
        // Resolver is an inner class, hence scope.new; it is given the scope's resolver and the
        // screen's modules.
        KeyScope.Resolver resolver = scope.new Resolver(scope.resolver, screen.modules);
        KeyScope.Key key = new KeyScope.Key(resolver);
        LinkedList<ComponentEntry> entries = new LinkedList<>();
        // Every factory creates against the one key, which the sameness assertions below depend
        // on.
        for (ComponentFactory factory : screen.factories) {
            entries.add(factory.create(key));
        }
        Keypad keypad = (Keypad) key.get(Keypad.class);
        Clock clock = (Clock) key.get(Clock.class);
        ViewContainer built = new ViewContainer(null, resolver, entries, scope.resolver);

        assertSame(keypad, built.find(Keypad.class));
        // Creating again from the first entry's stored key value must return the same Keypad
        // rather than a new one, which is what once per screen means.
        assertSame(keypad, entries.getFirst().factory.create(entries.getFirst().key.getValue()));
        assertEquals(LifecycleListener.class, entries.getFirst().presenterType);
        assertEquals(KeypadPresenter.class, built.bindings.get(Keypad.class).descriptor.getViewModelClass());
        assertSame(container.resolver.resolve(Clock.class), clock);
    }
}
