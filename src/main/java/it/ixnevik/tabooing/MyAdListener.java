package it.ixnevik.tabooing;

import android.content.SharedPreferences;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;

public class MyAdListener implements AdListener {

	public static final String TAG = "MyAdListener";

	@Override
	public void onDismissScreen(Ad arg0) {
	}

	@Override
	public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {
		System.out.println("Errore nel ricevere l'Ad");

	}

	@Override
	public void onLeaveApplication(Ad arg0) {
		// Stores the current version so the menu stops showing the support dialog; needs
		// MenuActivity.onCreate to have set prefs and the version first.
		SharedPreferences prefs = MenuActivity.prefs;
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(MenuActivity.APP_NUM_VERSION, MenuActivity.actualVersionName);
		editor.commit();
		System.out.println("MyAdListener: SALVATAGGIO VERSIONE:"+MenuActivity.actualVersionName);
	}

	@Override
	public void onPresentScreen(Ad arg0) {
	}

	@Override
	public void onReceiveAd(Ad arg0) {
		System.out.println("Ad ricevuta!");
	}

}
