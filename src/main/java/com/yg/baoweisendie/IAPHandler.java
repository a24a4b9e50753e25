/*
 * A Handler on the context's main looper, so its messages run on the UI thread.
 */
package com.yg.baoweisendie;

import android.content.Context;
import android.os.Handler;

public class IAPHandler extends Handler {

	public IAPHandler(Context context) {
		super(context.getMainLooper());
	}
}
