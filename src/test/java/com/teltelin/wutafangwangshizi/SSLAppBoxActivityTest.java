/*
 * Drives SSLAppBoxActivity under Robolectric and checks its WebView: the catalog page loaded at
 * start, how its WebViewClient handles links, and the back key. JUnit builds a fresh instance per
 * test, so each test gets its own activity.
 */
package com.teltelin.wutafangwangshizi;

import static android.view.KeyEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.*;

import android.content.Intent;
import android.view.*;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class SSLAppBoxActivityTest {

	SSLAppBoxActivity a = Robolectric.setupActivity(SSLAppBoxActivity.class);
	WebView w = a.findViewById(R.id.main_webview);
	ShadowWebView s = shadowOf(w);

	@Test
	public void opensCatalog() {
		assertEquals("file:///android_asset/wutafangwangshizi/catalog-1.html", s.getLastLoadedUrl());
	}

	@Test
	public void followsLinkFromTop() {
		View v = a.findViewById(R.id.main_scrollview);
		// Forces a nonzero scroll offset so the test can see that following a link resets it to 0.
		setField(v, "mScrollY", 9);
		// A URL containing ".apk" but not ending with it still loads in the WebView.
		assertTrue(s.getWebViewClient().shouldOverrideUrlLoading(w, "x.apk?"));
		assertEquals("x.apk?", s.getLastLoadedUrl());
		assertEquals(0, v.getScrollY());
	}

	@Test
	public void handsApkOn() {
		// The uppercase ending is expected to be handed to another app.
		s.getWebViewClient().shouldOverrideUrlLoading(w, "x.APK");
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("x.APK", i.getDataString());
	}

	@Test
	public void backKey() {
		View.OnKeyListener l = getField(getField(w, "mListenerInfo"), "mOnKeyListener");
		KeyEvent e = new KeyEvent(ACTION_DOWN, KEYCODE_BACK);
		// Without history the back key is not consumed.
		assertFalse(l.onKey(w, KEYCODE_BACK, e));
		s.setCanGoBack(true);
		assertTrue(l.onKey(w, KEYCODE_BACK, e));
		assertEquals(1, s.getGoBackInvocations());
	}
}
