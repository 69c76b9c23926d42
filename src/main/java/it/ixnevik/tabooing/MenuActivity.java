/*
 * Main menu that slides in four image buttons and opens the game, settings, guide or credits
 * screen from each one. On creation it also reads the installed version name and its own
 * preferences, then compares that version with the one stored under AppNumVersion and shows a
 * support dialog when they differ. MyAdListener writes the stored version when an ad sends the
 * user out of the app, so the dialog returns on every menu creation until that happens, and again
 * after the version changes.
 */
package it.ixnevik.tabooing;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import it.ixnevik.utils.Utils;

public class MenuActivity extends Activity {

	/**
	 * Preference key for the version recorded by MyAdListener; until that is written,
	 * controlloSupporto reads it as "NoValue".
	 */
	public static final String APP_NUM_VERSION = "AppNumVersion";
	public static final String TAG = "MenuActivity";
	public static final String TAG_PREFERENCES = TAG + "_Pref";
	/**
	 * Set in onCreate and null before it runs.
	 */
	public static SharedPreferences prefs;
	
	/**
	 * Static so that MyAdListener can also write it; it stays null if the lookup below fails and
	 * no earlier value was set.
	 */
	public static String actualVersionName;
	
	ImageView bottoneNuova, bottoneImpostazioni, bottoneCredits, bottoneGuida;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu);

		bottoneNuova = (ImageView) findViewById(R.id.bottoneNuova);
		bottoneNuova.startAnimation(Utils.loadAnimation(this, Utils.TRASLAZIONE_SX));

		bottoneImpostazioni = (ImageView) findViewById(R.id.bottoneImpostazioni);
		bottoneImpostazioni.startAnimation(Utils.loadAnimation(this, Utils.TRASLAZIONE_DX));

		bottoneGuida = (ImageView) findViewById(R.id.bottoneGuida);
		bottoneGuida.startAnimation(Utils.loadAnimation(this, Utils.TRASLAZIONE_SX));
		
		bottoneCredits = (ImageView) findViewById(R.id.bottoneCredits);
		bottoneCredits.startAnimation(Utils.loadAnimation(this, Utils.TRASLAZIONE_DX));
		
		View.OnClickListener gestore = new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Intent myIntent;
				// Each case opens its screen and swaps in slide animations; a view id not listed
				// here falls through without any action.
				switch (view.getId()) {
				case R.id.bottoneNuova:
					myIntent = new Intent(view.getContext(), MainActivity.class);
					startActivityForResult(myIntent, 0);
					overridePendingTransition(R.anim.slide_out_to_left,
							R.anim.slide_in_from_right);
					break;

				case R.id.bottoneImpostazioni:
					myIntent = new Intent(view.getContext(),
							ImpostazioniActivity.class);
					startActivityForResult(myIntent, 0);
					overridePendingTransition(R.anim.slide_out_to_left,
							R.anim.slide_in_from_right);

					break;
				
				case R.id.bottoneGuida:
					myIntent = new Intent(view.getContext(),
							GuidaActivity.class);
					startActivityForResult(myIntent, 0);
					overridePendingTransition(R.anim.slide_out_to_left,
							R.anim.slide_in_from_right);

					break;


				case R.id.bottoneCredits:
					myIntent = new Intent(view.getContext(),
							CreditsActivity.class);
					startActivityForResult(myIntent, 0);
					overridePendingTransition(R.anim.slide_out_to_left,
							R.anim.slide_in_from_right);
					break;
					
				}

			}
		};
		bottoneNuova.setOnClickListener(gestore);
		bottoneImpostazioni.setOnClickListener(gestore);
		bottoneGuida.setOnClickListener(gestore);
		bottoneCredits.setOnClickListener(gestore);
		
		 // Must run before controlloSupporto, which compares against this value; if the package is
		 // not found, it only logs and leaves the field unchanged.
		 try {
		       actualVersionName = getPackageManager()
		    	        .getPackageInfo(getApplicationContext().getPackageName(), 0)
		    	        .versionName;
		    
		 } catch (PackageManager.NameNotFoundException e) {
		 
		    Log.e(TAG, "Unable to find attribute. Exception: "+ e.getMessage(), e);
		 }
		
		prefs = getSharedPreferences(TAG_PREFERENCES, MODE_PRIVATE);
		
		controlloSupporto();
	}

	@Override
	public void onBackPressed() {

		super.onBackPressed();
		overridePendingTransition(R.anim.slide_in_from_left,
				R.anim.slide_out_to_right);

	}

	public void controlloSupporto() {

		// Example: on first launch this reads "NoValue", which never equals a real version name,
		// so the dialog shows. A null actualVersionName also makes equalsIgnoreCase return false
		// and shows it.
		String initVersionName = prefs.getString(APP_NUM_VERSION, "NoValue");
		if (!initVersionName.equalsIgnoreCase(actualVersionName)) {
			
			alertSupporto(this, this.getString(R.string.messaggio));
		} 

	}

	/**
	 * Takes the activity as a parameter and uses it for the dialog, the resources and the credits
	 * launch; OK opens CreditsActivity, and Cancel runs no code of its own.
	 */
	public static void alertSupporto(final Activity activity, String msg) {

		AlertDialog.Builder ad = new AlertDialog.Builder(activity);
		ad.setIcon(activity.getResources().getDrawable(android.R.drawable.ic_dialog_alert));
		ad.setTitle(activity.getResources().getString(R.string.app_name))
				.setMessage(msg)
				.setPositiveButton(activity.getResources().getString(R.string.ok),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								Intent myIntent = new Intent(activity.getApplicationContext(),
										CreditsActivity.class);
								activity.startActivityForResult(myIntent, 0);
								dialog.dismiss();
							}

						})

				.setNegativeButton(activity.getResources().getString(R.string.cancel),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
							}
						}).show();

	}

}
