/*
 * Shows the social_form layout and keeps its WebVTiPiace WebView in wvSocial.
 */
package it.ixnevik.tabooing;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class SocialActivity extends Activity{
	WebView  wvSocial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.social_form);
        
		// The lookup must follow setContentView, or findViewById finds no views.
		this.wvSocial = (WebView) findViewById(R.id.WebVTiPiace);
		
    }	
}
