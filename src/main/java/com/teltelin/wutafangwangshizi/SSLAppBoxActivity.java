/*
 * Shows a bundled HTML catalog in a WebView placed inside a ScrollView. Links open in that same
 * WebView, while links ending in ".apk" go to other apps through a VIEW intent. The back key steps
 * back through the page history.
 */
package com.teltelin.wutafangwangshizi;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ScrollView;

import com.mobclick.android.MobclickAgent;

public class SSLAppBoxActivity extends Activity {

	private ScrollView mSV;
	private WebView mWV;
	private WebViewClient mWVC;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		this.mSV = findViewById(R.id.main_scrollview);
		this.mWV = findViewById(R.id.main_webview);
		this.mWV.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean ret = false; 
		        
		        if (event.getAction() == KeyEvent.ACTION_DOWN) 
		        { 
		            switch (keyCode) 
		            { 
		            case KeyEvent.KEYCODE_BACK: 
		            	// Consume the back key only when the web view has history to go back to
		            	if (SSLAppBoxActivity.this.mWV.canGoBack())
		            	{
		            		SSLAppBoxActivity.this.mWV.goBack();
		            		ret = true;
		            	}
		                break; 
		            } 
		        } 
		        // Returning false when there is no history leaves the back key to the activity's
		        // default handling.
		        return ret; 
			}
		});
		
		this.mWVC = new WebViewClient()
		{
			public boolean shouldOverrideUrlLoading(WebView view, String url)
			{
				// Takes the last four characters and compares them case-insensitively, so "x.APK"
				// matches; a url shorter than four characters makes substring throw.
				if (!url.substring(url.length()-4, url.length()).equalsIgnoreCase(".apk"))
				{
					SSLAppBoxActivity.this.mWV.loadUrl(url);
					// Scrolls the outer ScrollView back to the top so the new page starts at its
					// beginning.
					SSLAppBoxActivity.this.mSV.scrollTo(0, 0);
				}
				else
				{
					SSLAppBoxActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				}
				
				// True tells the WebView this url was handled here.
				return true;
			}
		};
		
		this.mWV.setWebViewClient(this.mWVC);
		this.mWV.loadUrl("file:///android_asset/wutafangwangshizi/catalog-1.html");
		this.mWV.requestFocus();
	}
	
	public void onResume()
	{
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	public void onPause()
	{
		super.onPause();
		// Pairs with the onResume call above for each visible session.
		MobclickAgent.onPause(this);
	}
}
