/*
 * A Firebase component factory whose create step passes the container to TransportRegistrar.a and
 * returns that result unchanged.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;

public final class TransportComponentFactory2 implements ComponentFactory {
  @Override
  public final Object create(ComponentContainer componentContainer) {
    return TransportRegistrar.a(componentContainer);
  }
}
