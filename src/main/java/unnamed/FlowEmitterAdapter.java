/*
 * Adapts a producer channel to a value sink. emit sends the value through the channel and passes
 * on the suspension marker if the send suspended; otherwise it returns Unit.
 */
package unnamed;

public final class FlowEmitterAdapter<T> implements ValueSink<T> {

   public final ProducerChannel<T> delegate;

   public FlowEmitterAdapter(ProducerChannel<? super T> channel) {
      // This unchecked cast lets a channel of any supertype of T be stored as ProducerChannel<T>.
      this.delegate = (ProducerChannel<T>) channel;
   }

   @Override
   public final Object emit(T value, Continuation2<? super Unit> continuation) {
      ProducerChannel<T> channel = this.delegate;
      Object result = channel.send(continuation, value);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      } else {
         return Unit.INSTANCE;
      }
   }
}
