/*
 * Receives the MM SDK's purchase callbacks for the game activity. A billing result with status 102
 * or 104 joins the non-blank fields of the result map into a log line and passes the pay code to
 * native code through MyJni.MyJniBuyEnd. Any other status is logged with Purchase.getReason.
 * Billing, query and unsubscribe results all end by hiding the activity's wait dialog.
 */
package com.yg.baoweisendie;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class IAPListener implements OnPurchaseListener {
	private final String TAG = "IAPListener";
	private BaoWeiSenDie context;

	private IAPHandler iapHandler;

	public IAPListener(Context context, IAPHandler iapHandler) {
		// The cast throws ClassCastException unless the context is a BaoWeiSenDie, which the
		// callbacks need for dismissProgressDialog.
		this.context = (BaoWeiSenDie) context;
		this.iapHandler = iapHandler;
	}

	/**
	 * The apply and download hooks are no-ops; only init, billing, query and unsubscribe results
	 * are acted on.
	 */
	public void onAfterApply() {

	}

	public void onAfterDownload() {

	}

	public void onBeforeApply() {

	}

	public void onBeforeDownload() {

	}

	public void onBillingFinish(int status, HashMap arg1) {
		Log.d(TAG, "billing finish, status code = " + status);
		// 根据订购结果，进行业务处理
		String result = "订购结果：订购成功";
		iapHandler.obtainMessage(10001);
		String VAC = null;
		// Example: status 104 with map {Paycode=A, OrderId=B, LeftDay=" "} skips the blank
		// LeftDay, appends the OrderId part and then the Paycode part, and sends A to native code.
		if (status == 102 || status == 104) {
			if (arg1 != null) {
				String day = (String) arg1.get("LeftDay");
				if (day != null && day.trim().length() != 0)
					result += ",剩余时间 ：" + day;

				String freezeDay = (String) arg1.get("OrderId");
				if (freezeDay != null && freezeDay.trim().length() != 0) {
					result += ",OrderID ：" + freezeDay;
				}

				VAC = (String) arg1.get("Paycode");
				if (VAC != null && VAC.trim().length() != 0) {
					result += ",Paycode:" + VAC;
				}
				String tradeID = (String) arg1.get("TradeID");
				if (tradeID != null && tradeID.trim().length() != 0) {
					result += ",tradeID:" + tradeID;
				}
				String serial = (String) arg1.get("OrderType");
				if (serial != null && serial.trim().length() != 0) {
					result += ",ORDERTYPE:" + serial;
				}
			}
			System.out.println("1111111111111");
			System.out.println(VAC);
			// Called even when the map is null or has no Paycode, and in that case VAC is null.
			MyJni.MyJniBuyEnd(VAC);// 支付成功执行本地操作成功后，调用这个
		} else {
			result = "订购结果：" + Purchase.getReason(status);
		}

		context.dismissProgressDialog();
		System.out.println(result);
	}

	public void onInitFinish(int initResult) {
		Log.d(TAG, "Init finish, status code = " + initResult);
	}

	public void onQueryFinish(int query, HashMap ParaMap) {
		Log.d(TAG, "license finish, status code = " + query);

		iapHandler.obtainMessage(10002);
		String result = "查询成功,该商品已购买";
		// Only 101 counts as a found purchase here; any other code replaces the message with the
		// SDK's reason text.
		if (query == 101) {
			String day = (String) ParaMap.get("LeftDay");
			if (day != null && day.trim().length() != 0) {
				result += ",剩余时间 ：" + day;
			}
			String freezeDay = (String) ParaMap.get("OrderId");
			if (freezeDay != null && freezeDay.trim().length() != 0) {
				result += ",OrderID ： " + freezeDay;
			}

			String VAC = (String) ParaMap.get("Paycode");
			if (VAC != null && VAC.trim().length() != 0) {
				result += ",Paycode:" + VAC;
			}

		} else {
			result = "查询结果：" + Purchase.getReason(query);
		}
		System.out.println(result);
		context.dismissProgressDialog();
	}

	public void onUnsubscribeFinish(int unSubup) {
		String result = "退订结果：" + Purchase.getReason(unSubup);
		System.out.println(result);
		context.dismissProgressDialog();
	}

}
