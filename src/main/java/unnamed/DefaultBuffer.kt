package unnamed

/**
       * DefaultBuffer is a concrete implementation of BufferBase class that represents a buffer
       * capable of storing Any? elements.
       */
      class DefaultBuffer(capacity: Int) : BufferBase<Any?>(capacity) {
        companion object {
          /**
           * This is a shared instance created with capacity -1.
           */
          val DEFAULT = DefaultBuffer(-1)
        }
      }
