/*
 * Tests ManagedContainer lookup with an interface, its implementation, and a Timer whose
 * constructor needs the interface. The cases are a shared binding that also fills constructor
 * parameters, an unshared binding seen from a child container, and the rule that registering fails
 * once anything has been resolved.
 */
package unnamed;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ManagedContainerTest {
    public interface Clock {
    }

    public static class SystemClockImpl implements Clock {
    }

    public static class Timer {
        public final Clock clock;

        public Timer(Clock clock) {
            this.clock = clock;
        }
    }

    @Test
    public void sharedBindingGivesOneInstanceAndInjectsConstructors() {
        ManagedContainer container = new ManagedContainer("app");
        // bindTo gives a shared binding: the same SystemClockImpl answers every resolve of Clock.
        container.register(Clock.class).bindTo(SystemClockImpl.class);
        ComponentLookup lookup = container.resolver;

        // Timer is never registered, yet it resolves, with its Clock parameter filled from the
        // binding.
        Timer timer = lookup.resolve(Timer.class);

        assertSame(lookup.resolve(Clock.class), timer.clock);
        assertSame(timer, lookup.resolve(Timer.class));
        // create builds a new Timer, while resolve keeps returning the first one.
        assertNotSame(timer, lookup.create(Timer.class));
    }

    @Test
    public void childContainerKeepsItsOwnInstanceOfAnUnsharedBinding() {
        ManagedContainer app = new ManagedContainer("app");
        // With null as the second argument the binding is not shared, so the app and screen
        // containers each hold their own instance.
        app.register(Clock.class).registerMapping(SystemClockImpl.class, null);
        ManagedContainer screen = app.resolver.createContainer("screen");

        assertNotSame(app.resolver.resolve(Clock.class), screen.resolver.resolve(Clock.class));
        assertSame(screen.resolver.resolve(Clock.class), screen.resolver.resolve(Clock.class));
    }

    @Test
    public void registrationAfterTheFirstResolveFails() {
        ManagedContainer container = new ManagedContainer("app");
        // An unregistered interface gives null here instead of an exception. Resolving the
        // concrete class then counts as a first resolve, after which register throws
        // IllegalStateException.
        assertNull(container.resolver.resolveOrNull(Clock.class));
        container.resolver.resolve(SystemClockImpl.class);

        assertThrows(IllegalStateException.class, () -> container.register(Clock.class));
    }
}
