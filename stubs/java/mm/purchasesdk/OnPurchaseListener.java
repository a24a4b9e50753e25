/*
 * Billing callbacks that Purchase invokes.
 */
package mm.purchasesdk;

import java.util.HashMap;

/** Stand-in for the MM billing SDK's listener, which can't be had: the SDK's callbacks. */
public interface OnPurchaseListener {
	void onAfterApply();

	void onAfterDownload();

	void onBeforeApply();

	void onBeforeDownload();

	void onBillingFinish(int status, HashMap map);

	void onInitFinish(int status);

	void onQueryFinish(int status, HashMap map);

	void onUnsubscribeFinish(int status);
}
