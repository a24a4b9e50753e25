/*
 * Reports init as done at once and answers every order unpaid.
 */
package mm.purchasesdk;

import android.content.Context;

/**
 * Stand-in for the MM billing SDK, which can't be had: no billing service
 * stands behind it, so every order is answered unpaid.
 */
public class Purchase {
	public static final int INIT_OK = 100;
	public static final int UNPAID = 401;

	private static final Purchase instance = new Purchase();

	protected Purchase() {
	}

	public static Purchase getInstance() {
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(INIT_OK);
	}

	public void order(Context context, String paycode, OnPurchaseListener listener) {
		listener.onBillingFinish(UNPAID, null);
	}

	public static String getReason(int status) {
		return status == UNPAID ? "unpaid: no billing service" : "status " + status;
	}
}
