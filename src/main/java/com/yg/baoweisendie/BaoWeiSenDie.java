/*
 * Hosts the Cocos2d-x game and connects its billing requests to the MM purchase SDK. onCreate
 * registers the activity and its handler with MyJni, builds the wait dialog and initializes the
 * shared Purchase instance with an IAPListener. A CMCC_doBilling call then reaches mHandler, which
 * shows the dialog and starts an order, and the listener's result callbacks hide the dialog
 * through dismissProgressDialog.
 */
package com.yg.baoweisendie;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxActivity;

public class BaoWeiSenDie extends Cocos2dxActivity {

	static {
		// Runs once when the class loads, before onCreate, so the library is already in the
		// process when native methods such as MyJniBuyEnd are bound.
		System.loadLibrary("game"); // 载入JNI生效的动态库
	}

	/** ---------------------------------------------------- */
	/** 移动MM参数 */
	// 游戏APPID
	private static final String APPID = "YOUR_APP_ID";
	// 游戏APPKEY
	private static final String APPKEY = "YOUR_APP_KEY";

	/** variable */
	public static Purchase purchase;
	private Context context;
	public IAPListener mListener;
	private ProgressDialog mProgressDialog; // 进度条

	/** 移动MM支付接口handler */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			try {
				// 调用请求
				System.out.println(msg.obj);
				mProgressDialog.show();
				// msg.obj carries the pay code string that CMCC_doBilling attached, and mListener
				// receives the outcome of the order.
				purchase.order(BaoWeiSenDie.this, msg.obj.toString(), mListener);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		/** 保持屏幕长亮 */
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		/** 初始化JNI桥接 */
		MyJni.init(this);
		// Must run before native code calls CMCC_doBilling, because that method posts through this
		// handler and throws NullPointerException while it is unset.
		MyJni.init2(mHandler);

		mProgressDialog = new ProgressDialog(this);
		mProgressDialog.setIndeterminate(true);
		mProgressDialog.setMessage("请稍候...");

		/** 注入mmsdk的上下文和监听器 */
		context = this;
		IAPHandler iapHandler = new IAPHandler(this);
		mListener = new IAPListener(this, iapHandler);
		purchase = Purchase.getInstance();
		try {
			purchase.setAppInfo(APPID, APPKEY);
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		try {
			purchase.init(context, mListener);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/** 隐藏进度条 */
	public void dismissProgressDialog() {
		// Every listener callback calls this method, so the check turns repeated or early calls
		// into no-ops.
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}

}
