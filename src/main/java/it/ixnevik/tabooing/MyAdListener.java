package it.ixnevik.tabooing;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;

public class MyAdListener implements AdListener {

	public static final String TAG = "MyAdListener";

	@Override
	public void onDismissScreen(Ad ad) {
	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
		System.out.println("Errore nel ricevere l'Ad");

	}

	@Override
	public void onLeaveApplication(Ad ad) {
		// Stores the current version so the menu stops showing the support dialog. Both are read
		// through the banner's context, since MenuActivity's static fields are unset when the
		// process came back straight into the credits.
		Context context = ((View) ad).getContext();
		SharedPreferences prefs = context.getSharedPreferences(MenuActivity.TAG_PREFERENCES, Context.MODE_PRIVATE);
		try {
			MenuActivity.actualVersionName = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(TAG, "Unable to find attribute. Exception: " + e.getMessage(), e);
		}
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(MenuActivity.APP_NUM_VERSION, MenuActivity.actualVersionName);
		editor.commit();
		System.out.println("MyAdListener: SALVATAGGIO VERSIONE:"+MenuActivity.actualVersionName);
	}

	@Override
	public void onPresentScreen(Ad ad) {
	}

	@Override
	public void onReceiveAd(Ad ad) {
		System.out.println("Ad ricevuta!");
	}

}
