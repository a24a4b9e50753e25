/*
 * Runs the activity under Robolectric and checks the billing path from the game's request to the
 * game being told of the result. Each test sets the static BaoWeiSenDie.purchase to a Purchase
 * subclass that records or settles the order, calls MyJni.CMCC_doBilling, then idles the main
 * looper so the posted order runs. Results are read back from Robolectric's log: the IAPListener
 * tag for init, and the game tag for paycodes handed to the game. The dialog's state is read from
 * the latest shadow dialog.
 */
package com.yg.baoweisendie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BaoWeiSenDieTest {
	/**
	 * JUnit builds a new instance for each test, so every test gets a fresh activity. setup() runs
	 * the launch lifecycle, so the init log line is already there when a test reads it.
	 */
	private final BaoWeiSenDie activity = Robolectric.buildActivity(BaoWeiSenDie.class).setup().get();

	/** Records the order and whether the dialog showed, then lets the stand-in answer it unpaid. */
	private static class RecordingPurchase extends Purchase {
		String paycode;
		boolean dialogShown;

		@Override
		public void order(Context context, String paycode, OnPurchaseListener listener) {
			this.paycode = paycode;
			// Sampled before super.order answers, because the tests expect that answer to dismiss
			// the dialog.
			dialogShown = ShadowDialog.getLatestDialog().isShowing();
			super.order(context, paycode, listener);
		}
	}

	/** Makes an order paid: test code only. */
	private static class PaidPurchase extends Purchase {
		@Override
		public void order(Context context, String paycode, OnPurchaseListener listener) {
			// The tests treat status 102 as a paid result that reaches the game.
			listener.onBillingFinish(102, map("Paycode", paycode));
		}
	}

	private static HashMap<String, String> map(String key, String value) {
		HashMap<String, String> map = new HashMap<>();
		map.put(key, value);
		return map;
	}

	private static void bill(String paycode) {
		MyJni.CMCC_doBilling(paycode);
		// The order is posted to the main looper, so idling runs it before the asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** What the game's native stand-in received through MyJniBuyEnd. */
	private static List<String> boughtByGame() {
		List<String> paycodes = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("game")) {
			paycodes.add(item.msg);
		}
		return paycodes;
	}

	@Test
	public void launchKeepsScreenOnAndInitsBilling() {
		int flags = activity.getWindow().getAttributes().flags;
		assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertEquals("Init finish, status code = " + Purchase.INIT_OK,
				ShadowLog.getLogsForTag("IAPListener").get(0).msg);
	}

	@Test
	public void unpaidOrderShowsThenDismissesDialogAndSkipsGame() {
		RecordingPurchase sdk = new RecordingPurchase();
		BaoWeiSenDie.purchase = sdk;
		bill("30000000001");
		assertEquals("30000000001", sdk.paycode);
		assertTrue(sdk.dialogShown);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(boughtByGame().isEmpty());
	}

	@Test
	public void paidOrderHandsPaycodeToGame() {
		BaoWeiSenDie.purchase = new PaidPurchase();
		bill("30000000002");
		assertEquals(List.of("30000000002"), boughtByGame());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void successWithoutMapOrWithBlankFieldReachesGame() {
		// The tests expect a null map to reach the game as the string "null".
		activity.mListener.onBillingFinish(102, null);
		HashMap<String, String> blankDay = map("Paycode", "30000000003");
		blankDay.put("LeftDay", " ");
		activity.mListener.onBillingFinish(104, blankDay);
		assertEquals(List.of("null", "30000000003"), boughtByGame());
	}

	@Test
	public void queryAndUnsubscribeDismissDialog() {
		bill("30000000004");
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Shown again before each callback, so that its dismissal can be observed.
		dialog.show();
		activity.mListener.onQueryFinish(101, map("Paycode", "30000000004"));
		assertFalse(dialog.isShowing());
		dialog.show();
		activity.mListener.onUnsubscribeFinish(Purchase.UNPAID);
		assertFalse(dialog.isShowing());
	}
}
