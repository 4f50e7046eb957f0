// Stand-in for an analytics SDK that no registry serves: it only logs.
package com.mobclick.android;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

	public static void onResume(Context c) {
		Log.d("MobclickAgent", "onResume");
	}

	public static void onPause(Context c) {
		Log.d("MobclickAgent", "onPause");
	}
}
