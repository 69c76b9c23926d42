/*
 * Robolectric tests of a match opened through the menu's Nuova partita. They cover the card with
 * its five taboo words, the timer and progress bar run by the main looper's clock, scoring by Ok,
 * Taboo and Avanti, the reshuffle of the deck, the hand-over to team two and the final verdict.
 * setUp stores the version before each test so no dialog shows. idle moves the paused looper's
 * clock forward and runs what falls due, which lets a test play out a turn's seconds at once. The
 * Ok button is reached through reflection because its id changes.
 */
package it.ixnevik.tabooing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private Context context;
	private ActivityController<MainActivity> controller;
	private MainActivity match;

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		MenuActivityTest.storeRunningVersion(context);
	}

	/** Opens a match the way the menu's Nuova partita does. */
	static ActivityController<MainActivity> openFromMenu(Context context) {
		return MenuActivityTest.open(MenuActivityTest.startFromLauncher(context), R.id.bottoneNuova,
				MainActivity.class);
	}

	private void open() {
		controller = openFromMenu(context);
		match = controller.get();
	}

	/** bottoneOk changes its id with its state, so it is reached through the screen's field. */
	static View ok(MainActivity match) throws Exception {
		// The private field is read by reflection, since findViewById cannot be relied on for a
		// view whose id changes.
		java.lang.reflect.Field field = MainActivity.class.getDeclaredField("bottoneOk");
		field.setAccessible(true);
		return (View) field.get(match);
	}

	private View ok() throws Exception {
		return ok(match);
	}

	static String text(MainActivity match, int id) {
		return ((TextView) match.findViewById(id)).getText().toString();
	}

	private String text(int id) {
		return text(match, id);
	}

	private static void idle(int seconds) {
		// idleFor moves the paused main looper's clock forward and runs each task due by then, so
		// timer ticks happen only here.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/** Starts the turn and checks that it ends after the given seconds, and not a second before. */
	static void assertTurnLasts(int seconds, MainActivity match) throws Exception {
		ok(match).performClick();
		// Checking at seconds-1 and again two seconds later bounds the end; for 60 the turn must
		// still run at 59 seconds and be over by 61.
		idle(seconds - 1);
		View turno2 = match.findViewById(R.id.bottoneTurno2);
		assertEquals(View.GONE, turno2.getVisibility());
		idle(2);
		assertEquals(View.VISIBLE, turno2.getVisibility());
	}

	@Test
	public void startShowsACardWithFiveTabooWordsAndRunsTheTimer() throws Exception {
		open();
		assertEquals("Team1: 0", text(R.id.puntiT1Label));
		assertEquals("Team2: 0", text(R.id.puntiT2Label));
		// The first Ok starts the turn and shows a card; later presses score it.
		ok().performClick();
		idle(10);
		assertFalse(text(R.id.parolaLabel).isEmpty());
		int[] taboo = { R.id.taboo1Label, R.id.taboo2Label, R.id.taboo3Label, R.id.taboo4Label, R.id.taboo5Label };
		for (int id : taboo) {
			assertFalse(text(id).isEmpty());
		}
		// Ten of the default 60 seconds have passed, leaving 00:50.
		assertEquals("00:50", text(R.id.timerLabel));
		assertEquals(11, ((ProgressBar) match.findViewById(R.id.progressBar1)).getProgress());
		assertEquals(R.drawable.main_ok, shadowOf(((ImageView) ok()).getBackground()).getCreatedFromResId());
		assertEquals("Team1: 0", text(R.id.puntiT1Label));
	}

	@Test
	public void okTabooAndAvantiScoreForTheTeamPlaying() throws Exception {
		open();
		ok().performClick();
		String card = text(R.id.parolaLabel);
		// A second Ok scores a point for team one and draws a different card.
		ok().performClick();
		assertEquals("Team1: 1", text(R.id.puntiT1Label));
		assertFalse(card.equals(text(R.id.parolaLabel)));
		// Each Taboo takes one point away: from 1 to 0, then to -1.
		match.findViewById(R.id.bottoneTaboo).performClick();
		match.findViewById(R.id.bottoneTaboo).performClick();
		assertEquals("Team1: -1", text(R.id.puntiT1Label));
		View avanti = match.findViewById(R.id.bottoneAvanti);
		// Avanti allows three skips per turn and then hides, and skipping leaves both scores
		// unchanged.
		for (int i = 0; i < 3; i++) {
			assertEquals(View.VISIBLE, avanti.getVisibility());
			avanti.performClick();
		}
		assertEquals(View.GONE, avanti.getVisibility());
		assertEquals("Team1: -1", text(R.id.puntiT1Label));
		assertEquals("Team2: 0", text(R.id.puntiT2Label));
	}

	@Test
	public void noCardRepeatsUntilTheDeckIsReshuffled() throws Exception {
		open();
		ok().performClick();
		Set<String> shown = new HashSet<String>();
		String mischiate = context.getString(R.string.carteMischiate);
		// The loop draws cards until the reshuffle toast appears, failing if any word shows twice
		// before that.
		while (!mischiate.equals(ShadowToast.getTextOfLatestToast())) {
			assertTrue("repeated " + text(R.id.parolaLabel), shown.add(text(R.id.parolaLabel)));
			ok().performClick();
		}
		// Every card but at most one is shown before the reshuffle.
		assertTrue(shown.size() >= 56);
	}

	@Test
	public void theStoredDifficultyTimesTheTurnThenTeamTwoPlays() throws Exception {
		// Writing "Difficile" straight into the settings preferences sets a 30-second turn without
		// opening the settings screen.
		context.getSharedPreferences(ImpostazioniActivity.TAG_PREFERENCES, Context.MODE_PRIVATE).edit()
				.putString("difficolta", "Difficile").commit();
		open();
		assertTurnLasts(30, match);
		View turno2 = match.findViewById(R.id.bottoneTurno2);
		// Once the turn is over, Ok hides and bottoneTurno2 names the next team.
		assertEquals(View.GONE, ok().getVisibility());
		assertEquals("Fine turno per Team1!", ShadowToast.getTextOfLatestToast());
		assertEquals("Turno di Team2!", ((TextView) turno2).getText().toString());

		// Pressing Turno2 brings back Ok and Avanti for team two.
		turno2.performClick();
		assertEquals(View.VISIBLE, ok().getVisibility());
		assertEquals(View.VISIBLE, match.findViewById(R.id.bottoneAvanti).getVisibility());
		// As for team one, the first Ok starts the turn and the second scores, here for team two
		// only.
		ok().performClick();
		ok().performClick();
		assertEquals("Team2: 1", text(R.id.puntiT2Label));
		assertEquals("Team1: 0", text(R.id.puntiT1Label));
	}

	private void playTurn(int points) throws Exception {
		ok().performClick();
		for (int i = 0; i < points; i++) {
			ok().performClick();
		}
		// 61 seconds end a turn of the default 60 seconds.
		idle(61);
	}

	@Test
	public void afterTeamTwoTheWinnerIsToastedAndNuovaPartitaGoesToTheMenu() throws Exception {
		open();
		playTurn(1);
		match.findViewById(R.id.bottoneTurno2).performClick();
		// Team two scores 2 against team one's 1, so the toast names Team2 as the winner.
		playTurn(2);
		assertEquals("Ha vinto Team2!", ShadowToast.getTextOfLatestToast());
		assertEquals("Fine partita!", text(R.id.parolaLabel));
		View nuova = match.findViewById(match.BOTTONE_NUOVA);
		assertEquals("Nuova partita", ((TextView) nuova).getText().toString());
		// Nuova partita is expected to start the menu and finish the match.
		nuova.performClick();
		assertEquals(MenuActivity.class.getName(),
				shadowOf(match).getNextStartedActivity().getComponent().getClassName());
		assertTrue(match.isFinishing());
	}

	@Test
	public void equalScoresAreADraw() throws Exception {
		open();
		playTurn(1);
		match.findViewById(R.id.bottoneTurno2).performClick();
		playTurn(1);
		// Scores of 1 to 1 give the draw toast.
		assertEquals("Pareggio!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void leavingPausesTheTimerAndOkResumesItWithTheTimeLeft() throws Exception {
		open();
		ok().performClick();
		idle(10);
		// The 120 seconds spent away run on the clock, but the timer still shows 00:50 after the
		// return, so it did not run meanwhile.
		controller.pause().stop();
		idle(120);
		controller.restart().resume();
		assertEquals("00:50", text(R.id.timerLabel));
		// While paused, Taboo changes nothing; Ok both resumes the timer and scores.
		match.findViewById(R.id.bottoneTaboo).performClick();
		assertEquals("Team1: 0", text(R.id.puntiT1Label));
		ok().performClick();
		assertEquals("Team1: 1", text(R.id.puntiT1Label));
		// The resumed turn keeps its 50 seconds left: not over at 49 and over by 51.
		idle(49);
		assertEquals(View.GONE, match.findViewById(R.id.bottoneTurno2).getVisibility());
		idle(2);
		assertEquals(View.VISIBLE, match.findViewById(R.id.bottoneTurno2).getVisibility());

		// Team 2 still gets the whole turn of the difficulty.
		match.findViewById(R.id.bottoneTurno2).performClick();
		ok().performClick();
		// Team two's Ok is still visible after 59 seconds, so its turn got the full 60.
		idle(59);
		assertEquals(View.VISIBLE, ok().getVisibility());
	}

	@Test
	public void aNewMatchStartsWithTeamOneAfterLeavingMidMatch() throws Exception {
		open();
		playTurn(0);
		// Destroying the match mid-game, after team one's turn, must not carry over whose turn it
		// is.
		controller.pause().stop().destroy();
		open();
		ok().performClick();
		ok().performClick();
		// In the new match the point goes to team one.
		assertEquals("Team1: 1", text(R.id.puntiT1Label));
	}
}
