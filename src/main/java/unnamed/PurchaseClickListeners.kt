package unnamed

import android.view.View
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseActivity

/** The purchase button (kind 0): starts the store's purchase of the screen's product. */
internal class PurchaseClickListener(private val activity: PurchaseActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        PurchaseManager.instance.launchPurchase(activity, activity.config.product, activity.config.placement)
    }
}

/** The restore button: asks the store again for the products and purchases it holds. */
internal class RestoreClickListener(private val activity: PurchaseActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val manager = PurchaseManager.instance
        manager.notifyListeners(manager.listeners.toList())
    }
}
