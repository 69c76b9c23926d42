// Stand-in for the ad SDK, which is not served: a plain banner that fetches nothing and shows a
// placeholder word. loadAd tells its listener an ad came; a tap tells it the user left the app, as
// an ad does when it opens the advertiser's page.
package com.google.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class AdView extends TextView implements Ad {

	private AdListener adListener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setText("Pubblicità");
		setGravity(Gravity.CENTER);
		setTextColor(Color.BLACK);
		setBackgroundColor(Color.YELLOW);
		setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				if (adListener != null) {
					adListener.onLeaveApplication(AdView.this);
				}
			}
		});
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		if (adListener != null) {
			adListener.onReceiveAd(this);
		}
	}
}
