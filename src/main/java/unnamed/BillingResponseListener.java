/*
 * Callback contract that receives a billing result together with the ItemGroups it concerns.
 */
package unnamed;

public interface BillingResponseListener {

	void onBillingResult(com.android.billingclient.api.a result, ItemGroups itemGroups);
}
