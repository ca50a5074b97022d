package unnamed

class VersionCoordinator(name: String) : Coordinator2 {
    private val mutex = Mutex()
    private val counter = AtomicCounter(0)
    private val updates = BlockFlow<Unit> { }

    override suspend fun currentVersion(): Int {
        // Get the current version of the object
        return counter.count.get()
    }

    /**
     * The counter starts at 0, so the first call returns 1.
     */
    override suspend fun nextVersion(): Int {
        // Atomically increment the version
        return counter.count.incrementAndGet()
    }

    override suspend fun <T> withLock(block: suspend () -> T): T {
        // Lock the mutex for exclusive access
        mutex.lock()
        // lock() is outside try, so a lock that was never taken is never unlocked.
        try {
            // Execute the provided block within the lock
            return block()
        } finally {
            // Unlock the mutex after execution
            mutex.unlock()
        }
    }

    override suspend fun <T> tryWithLock(block: suspend (Boolean) -> T): T {
        // Try to lock the mutex without blocking
        val locked = mutex.tryLock()
        // The block runs even when the lock was not taken. It gets false and then has no exclusive
        // access.
        try {
            // Execute the provided block with the lock status
            return block(locked)
        } finally {
            // Unlock the mutex if it was locked
            if (locked) {
                mutex.unlock()
            }
        }
    }

    override fun observeUpdates(): Flow<Unit> {
        // The update flow never emits anything
        return updates
    }
}
