package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine the main activity launches on the drawer's lifecycle scope: it fills the drawer
 * through its CrossPromotionDrawerInit.
 */
class CrossPromoLoaderCoroutine(
    scope: CoroutineScope,
    private val drawerInit: CrossPromotionDrawerInit,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        drawerInit.run()
    }
}
