/*
 * Static bridge between native game code and the Java side, holding the activity and the billing
 * handler that the activity registers in onCreate.
 */
package com.yg.baoweisendie;

import android.os.Handler;
import android.os.Message;

public class MyJni {

	private static Handler mHandler; /* 移动MMhandler */
	private static BaoWeiSenDie SenDie;/* 移动MM上下文 */

	/** 初始化 */
	public static void init(BaoWeiSenDie csSenDie) {
		SenDie = csSenDie;
	}

	/** MMhandler赋值 */
	public static void init2(Handler handler) {
		mHandler = handler;
	}

	/** 判断是否开启游戏背景音乐,C++ */
	public static boolean CMCC_GetMusic_IsTrue() {
		return true;
	}

	/** 更多游戏,C++ */
	public static void CMCC_MoreGame() {
	}

	/** 关闭游戏,C++ */
	public static void CMCC_Exit() {
	}

	/** 计费,调用java */
	public static void CMCC_doBilling(String CS_Num) {
		// Posting the message returns at once, and the order starts later when mHandler processes
		// it.
		Message msg = mHandler.obtainMessage();
		msg.obj = CS_Num;
		msg.sendToTarget();
	}

	/** 回调C++获取购买结果 */
	public native static void MyJniBuyEnd(String CS_num);

}
