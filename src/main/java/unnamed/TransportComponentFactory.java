/*
 * A component factory that builds its instance by handing the container to the transport
 * registrar; the result is not cached here.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;

public final class TransportComponentFactory implements ComponentFactory {
   @Override
   public final Object create(ComponentContainer container) {
      return TransportRegistrar.c(container);
   }
}
