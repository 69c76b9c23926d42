/*
 * Tests that what the settings screen saves is what the next match uses: the team names in the
 * score labels and the difficulty as the turn length. save fills both names, clicks a difficulty
 * radio, presses Salva or Reset and checks the salvato toast. A fresh menu then opens the match,
 * whose labels and turn are read. The turn lengths the tests expect are 120 seconds for Facile, 60
 * by default and after Reset, and 30 for Difficile, the last shown in the match tests.
 */
package it.ixnevik.tabooing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ImpostazioniActivityTest {

	private Context context;

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		MenuActivityTest.storeRunningVersion(context);
	}

	private <T extends Activity> T openFromMenu(int bottone, Class<T> schermo) {
		return MenuActivityTest.open(MenuActivityTest.startFromLauncher(context), bottone, schermo).get();
	}

	private void save(String team1, String team2, int radio, int bottone) {
		ImpostazioniActivity settings = openFromMenu(R.id.bottoneImpostazioni, ImpostazioniActivity.class);
		((EditText) settings.findViewById(R.id.editTextTeam1)).setText(team1);
		((EditText) settings.findViewById(R.id.editTextTeam2)).setText(team2);
		settings.findViewById(radio).performClick();
		settings.findViewById(bottone).performClick();
		// Both Salva and Reset are expected to show the salvato toast.
		assertEquals(context.getString(R.string.salvato), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void namesAndDifficultySavedAreWhatTheNextMatchReads() throws Exception {
		save("Rossi", "Blu", R.id.radioFacile, R.id.bottoneSalva);
		MainActivity match = MainActivityTest.openFromMenu(context).get();
		assertEquals("Rossi: 0", MainActivityTest.text(match, R.id.puntiT1Label));
		assertEquals("Blu: 0", MainActivityTest.text(match, R.id.puntiT2Label));
		// Facile gives a 120-second turn: still running after 119 seconds, over by 121.
		MainActivityTest.assertTurnLasts(120, match);
		// The end-of-turn toast uses the saved name of team one.
		assertEquals("Fine turno per Rossi!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void resetBringsTheDifficultyBackToNormale() throws Exception {
		save("Rossi", "Blu", R.id.radioDifficile, R.id.bottoneSalva);
		// A later visit's Reset keeps the stored names.
		openFromMenu(R.id.bottoneImpostazioni, ImpostazioniActivity.class).findViewById(R.id.bottoneReset).performClick();
		MainActivity match = MainActivityTest.openFromMenu(context).get();
		assertEquals("Rossi: 0", MainActivityTest.text(match, R.id.puntiT1Label));
		// After Reset the turn is back to 60 seconds while the saved names stay.
		MainActivityTest.assertTurnLasts(60, match);
	}

	@Test
	public void resetBeforeSalvaLeavesTheDefaultNames() throws Exception {
		save("Rossi", "Blu", R.id.radioFacile, R.id.bottoneReset);
		MainActivity match = MainActivityTest.openFromMenu(context).get();
		// Reset pressed instead of Salva stores nothing typed, so the default name "Team1" shows.
		assertEquals("Team1: 0", MainActivityTest.text(match, R.id.puntiT1Label));
		MainActivityTest.assertTurnLasts(60, match);
	}

	@Test
	public void emptyNamesAreStoredAsTheyAre() throws Exception {
		save("", "", R.id.radioNormale, R.id.bottoneSalva);
		MainActivity match = MainActivityTest.openFromMenu(context).get();
		// Each label is name, ": ", points, so an empty name leaves only ": 0".
		assertEquals(": 0", MainActivityTest.text(match, R.id.puntiT1Label));
		assertEquals(": 0", MainActivityTest.text(match, R.id.puntiT2Label));
	}

	@Test
	public void guideOpensWithTheRules() {
		GuidaActivity guida = openFromMenu(R.id.bottoneGuida, GuidaActivity.class);
		EditText testo = (EditText) guida.findViewById(R.id.eTGuida);
		assertEquals(context.getString(R.string.test_et_guida), testo.getText().toString());
		assertTrue(testo.getText().toString().contains("30"));
		guida.onBackPressed();
		// Back on the guide sets the reverse slide, slide_in_from_left, as the enter animation.
		assertEquals(R.anim.slide_in_from_left, shadowOf(guida).getPendingTransitionEnterAnimationResourceId());
	}
}
