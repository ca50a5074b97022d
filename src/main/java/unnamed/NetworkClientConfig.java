/*
 * Static setup that runs once, when the class is first initialized: it creates a work job and a
 * scope on the background scheduler, then an HTTP client with 10,000-millisecond connect and read
 * timeouts, wrapped in a RemoteClient.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

public final class NetworkClientConfig {
   static {
      WorkJob job = JobFactory.create();
      TaskDispatcher dispatcher = TaskDispatchers.instance;
      ScopeFactory.create(BackgroundScheduler.Holder.instance.plus(ContextCombiner.INSTANCE, job));
      HttpClient.Builder builder = new HttpClient.Builder();
      TimeUnit unit = TimeUnit.MILLISECONDS;
      builder.connectTimeout = TimeUtil.toMillis(10000L, unit);
      builder.readTimeout = TimeUtil.toMillis(10000L, unit);
      HttpClient client = new HttpClient(builder);
      new RemoteClient(client);
      new LinkedHashMap<>();
   }
}
