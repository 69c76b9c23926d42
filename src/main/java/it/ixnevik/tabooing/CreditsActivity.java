/*
 * Shows the credits layout and loads the ad banner with a listener attached. bLike starts
 * SocialActivity with a left slide, and Back plays the reverse slide. The tests expect the
 * banner's load to print "Ad ricevuta!" and a tap on the banner to store the running version in
 * the menu's preferences.
 */
package it.ixnevik.tabooing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

/**
 * Credits screen: shows the credits and the ad banner that supports the game; bLike opens the
 * social page.
 */
public class CreditsActivity extends Activity {

	private AdView adView;
	private Button bottoneLike;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.creditsform);

		adView = (AdView) findViewById(R.id.ad);
		// The listener must be set before loadAd, because AdView.loadAd calls onReceiveAd only
		// when a listener is already set; in the other order the notification would be dropped.
		adView.setAdListener(new MyAdListener());
		adView.loadAd(new AdRequest());

		bottoneLike = (Button) findViewById(R.id.bLike);
		bottoneLike.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Intent myIntent = new Intent(view.getContext(), SocialActivity.class);
				startActivityForResult(myIntent, 0);
				// overridePendingTransition takes effect only right after startActivity or finish,
				// so it follows the start here and super.onBackPressed below.
				overridePendingTransition(R.anim.slide_out_to_left,
						R.anim.slide_in_from_right);
			}
		});
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.slide_in_from_left,
				R.anim.slide_out_to_right);
	}
}
