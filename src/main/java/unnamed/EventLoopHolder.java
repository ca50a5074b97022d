/*
 * Gives each thread its own EventLoop, made lazily. The first call on a thread creates a
 * ThreadEventLoop for that thread and stores it in a ThreadLocal; later calls on that thread
 * return the same loop.
 */
package unnamed;

public final class EventLoopHolder {
    public static final ThreadLocal<EventLoop> THREAD_LOCAL;

    static {
        new Symbol("ThreadLocalEventLoop");
        THREAD_LOCAL = new ThreadLocal<>();
    }

    public static final EventLoop currentEventLoop() {
        ThreadLocal<EventLoop> threadLocal = THREAD_LOCAL;
        EventLoop eventLoop = threadLocal.get();
        if (eventLoop != null) {
            return eventLoop;
        }
        ThreadEventLoop threadEventLoop = new ThreadEventLoop(Thread.currentThread());
        threadLocal.set(threadEventLoop);
        return threadEventLoop;
    }
}
