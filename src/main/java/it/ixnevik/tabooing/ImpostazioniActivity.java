/*
 * Settings screen where players type two team names and pick a difficulty, which are then written
 * to a private preferences file. onCreate wires the widgets, loads the stored names into fields of
 * the activity and builds one click handler shared by both buttons. onRadioButtonClicked only
 * changes the difficulty in memory, so nothing is persisted until Salva or Reset is pressed. Salva
 * stores the typed names with the current difficulty, while Reset keeps the names held in the
 * activity and writes Normale.
 */
package it.ixnevik.tabooing;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import it.ixnevik.utils.Utils;

public class ImpostazioniActivity extends Activity {

	public static final String TAG = "MainActivity";
	/**
	 * Resolves to "MainActivity_Pref", which is a different file from the one MenuActivity uses,
	 * so these settings and the stored version never share keys.
	 */
	public static final String TAG_PREFERENCES = TAG + "_Pref";
	/**
	 * Static and reassigned by each onCreate; the click handler reads it, so it has to be set
	 * before either button can be pressed.
	 */
	public static SharedPreferences prefs;

	public final String DIFFICOLTA = "difficolta";
	public final String NOME_TEAM1 = "NomeTeam1";
	public final String NOME_TEAM2 = "NomeTeam2";

	private String difficolta;
	private EditText editNomeTeam1, editNomeTeam2;
	private String nomeTeam1, nomeTeam2;

	private Button bottoneReset, bottoneSalva;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.impostazioniform);

		editNomeTeam1 = (EditText) findViewById(R.id.editTextTeam1);
		editNomeTeam2 = (EditText) findViewById(R.id.editTextTeam2);

		bottoneSalva = (Button) findViewById(R.id.bottoneSalva);
		bottoneSalva.startAnimation(Utils.loadAnimation(this, Utils.TRASLAZIONE_SX));
		
		bottoneReset = (Button) findViewById(R.id.bottoneReset);
		bottoneReset.startAnimation(Utils.loadAnimation(this,
				Utils.TRASLAZIONE_DX));

		prefs = getSharedPreferences(TAG_PREFERENCES, MODE_PRIVATE);
		nomeTeam1 = prefs.getString(NOME_TEAM1, null);
		nomeTeam2 = prefs.getString(NOME_TEAM2, null);
		// Starts at Normale on every creation instead of reading the stored value, so saving
		// without touching a radio button writes Normale.
		difficolta = "Normale";

		View.OnClickListener gestoreClick = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.bottoneSalva:
					System.out.println("Premuto il tasto Salva");

					// Reads the fields at the moment of the press, and the stored names are never
					// put back into the fields here, so clearing a field saves an empty string
					// over the stored name.
					nomeTeam1 = editNomeTeam1.getText().toString();
					nomeTeam2 = editNomeTeam2.getText().toString();

					SharedPreferences.Editor editor = prefs.edit();

					if ((nomeTeam1 != null
							&& nomeTeam2 != null && difficolta != null)
							|| ("".equalsIgnoreCase(nomeTeam1) && "".equalsIgnoreCase(nomeTeam2))) {
						editor.putString(NOME_TEAM1, nomeTeam1);
						editor.putString(NOME_TEAM2, nomeTeam2);
						editor.putString(DIFFICOLTA, difficolta);
						editor.commit();
					} else if ((nomeTeam1 != null && nomeTeam2 != null)||("".equalsIgnoreCase(nomeTeam1) && "".equalsIgnoreCase(nomeTeam2))) {
						editor.putString(NOME_TEAM1, nomeTeam1);
						editor.putString(NOME_TEAM2, nomeTeam2);
						editor.putString(DIFFICOLTA, "Normale");
						editor.commit();
					} else {
						editor.putString(NOME_TEAM1, NOME_TEAM1);
						editor.putString(NOME_TEAM2, NOME_TEAM2);
						editor.putString(DIFFICOLTA, difficolta);
						editor.commit();
					} 
					
					Toast.makeText(getApplicationContext(), getString(R.string.salvato), Toast.LENGTH_SHORT).show();

					break;

				case R.id.bottoneReset:
					
					editor = prefs.edit();
		
					// Keeps the stored names, or those last read by Salva in this activity, and only
					// resets difficulty.
					editor.putString(NOME_TEAM1, nomeTeam1);
					editor.putString(NOME_TEAM2, nomeTeam2);
					editor.putString(DIFFICOLTA, "Normale");
					editor.commit();
					Toast.makeText(getApplicationContext(), getString(R.string.salvato), Toast.LENGTH_SHORT).show();
					break;
				default:
					break;
				}

			}
		};
		bottoneSalva.setOnClickListener(gestoreClick);
		bottoneReset.setOnClickListener(gestoreClick);

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.slide_in_from_left,
				R.anim.slide_out_to_right);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Only a radio button that is now checked changes difficolta. The choice stays in memory until
	 * Salva or Reset writes it, and Reset discards it by storing Normale.
	 */
	public void onRadioButtonClicked(View view) {
		// Is the button now checked?
		boolean checked = ((RadioButton) view).isChecked();

		// Check which radio button was clicked
		switch (view.getId()) {
		case R.id.radioFacile:
			if (checked)
				// SCELTO FACILE
				difficolta = "Facile";
			break;
		case R.id.radioNormale:
			if (checked)
				// SCELTO NORMALE
				difficolta = "Normale";
			break;
		case R.id.radioDifficile:
			if (checked)
				// SCELTO DIFFICILE
				difficolta = "Difficile";
			break;
		}
	}

}
