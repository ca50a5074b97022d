/*
 * Runs DataStoreImpl.f on dataStore with true, turns any thrown error into an l43 state, and pairs
 * the state with true.
 */
package unnamed

class ReadDataAndUpdateCache<T>(private val dataStore: DataStoreImpl<T>) : suspend () -> nt2<sk3<T>, Boolean> {

    override suspend fun invoke(): nt2<sk3<T>, Boolean> {
        val state: sk3<T> = try {
            DataStoreImpl.f(dataStore, true)
        } catch (e: Throwable) {
            l43(e, dataStore.g().a())
        }
        return nt2(state, true)
    }
}
