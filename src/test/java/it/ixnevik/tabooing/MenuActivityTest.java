/*
 * Tests the launcher menu and holds the helpers the other screen tests share. startFromLauncher
 * builds the activity the manifest names as launcher. open clicks a menu button and builds the
 * screen from the intent Robolectric recorded. storeRunningVersion writes "1.0" under
 * APP_NUM_VERSION so the support dialog is skipped. Without that value a launch shows the dialog,
 * whose positive button leads to the credits and whose Cancel only closes it.
 */
package it.ixnevik.tabooing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

	private Context context;

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
	}

	/** Starts the activity that the manifest names as launcher, as the launcher would. */
	static MenuActivity startFromLauncher(Context context) {
		// The launch intent comes from the manifest's launcher entry, so the test follows whatever
		// activity is declared there.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		try {
			// asSubclass throws ClassCastException if the launcher is not a MenuActivity, which
			// fails the calling test.
			Class<? extends MenuActivity> launcher = Class.forName(launch.getComponent().getClassName())
					.asSubclass(MenuActivity.class);
			return Robolectric.buildActivity(launcher, launch).setup().get();
		} catch (ClassNotFoundException e) {
			// A launcher class missing from the classpath becomes a test failure rather than a
			// checked exception.
			throw new AssertionError(e);
		}
	}

	/** Presses a menu button and starts the screen it opens, as Android would. */
	static <T extends Activity> ActivityController<T> open(MenuActivity menu, int bottone, Class<T> schermo) {
		menu.findViewById(bottone).performClick();
		// Robolectric records started intents instead of starting them; this takes the next one
		// recorded and checks its target.
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(schermo.getName(), intent.getComponent().getClassName());
		// setup drives the new screen through create, start and resume, as Android would.
		return Robolectric.buildActivity(schermo, intent).setup();
	}

	static void storeRunningVersion(Context context) {
		context.getSharedPreferences(MenuActivity.TAG_PREFERENCES, Context.MODE_PRIVATE).edit()
				.putString(MenuActivity.APP_NUM_VERSION, "1.0").commit();
	}

	@Test
	public void eachButtonOpensItsScreenWithTheSlide() {
		storeRunningVersion(context);
		MenuActivity menu = startFromLauncher(context);
		int[] bottoni = { R.id.bottoneNuova, R.id.bottoneImpostazioni, R.id.bottoneGuida, R.id.bottoneCredits };
		Class<?>[] schermi = { MainActivity.class, ImpostazioniActivity.class, GuidaActivity.class,
				CreditsActivity.class };
		for (int i = 0; i < bottoni.length; i++) {
			// performClick returns true only when the button has a click listener.
			assertTrue(menu.findViewById(bottoni[i]).performClick());
			Intent next = shadowOf(menu).getNextStartedActivity();
			assertEquals(schermi[i].getName(), next.getComponent().getClassName());
			// Each button must play the slide pair: the enter animation slides in from the right's
			// counterpart slide_out_to_left, the exit is slide_in_from_right.
			assertEquals(R.anim.slide_out_to_left, shadowOf(menu).getPendingTransitionEnterAnimationResourceId());
			assertEquals(R.anim.slide_in_from_right, shadowOf(menu).getPendingTransitionExitAnimationResourceId());
			// The screen it opens is declared and starts.
			ResolveInfo info = context.getPackageManager().resolveActivity(next, PackageManager.MATCH_DEFAULT_ONLY);
			assertEquals(schermi[i].getName(), info.activityInfo.name);
		}
		// With the version stored, the launch showed no dialog at all.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void supportDialogOnFirstStartOkOpensCredits() {
		MenuActivity menu = startFromLauncher(context);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(context.getString(R.string.messaggio), shadowOf(dialog).getMessage().toString());
		assertEquals(context.getString(R.string.app_name), shadowOf(dialog).getTitle().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Running the looper lets the dialog's click handling finish before the started intent is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(CreditsActivity.class.getName(),
				shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void supportDialogCancelClosesIt() {
		MenuActivity menu = startFromLauncher(context);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(context.getString(R.string.cancel),
				((TextView) dialog.getButton(AlertDialog.BUTTON_NEGATIVE)).getText().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		// Cancel closes the dialog and starts no screen.
		assertNull(shadowOf(menu).getNextStartedActivity());
	}

	@Test
	public void backPlaysTheReverseSlide() {
		storeRunningVersion(context);
		MenuActivity menu = startFromLauncher(context);
		menu.onBackPressed();
		// Back finishes the menu and sets the reverse slide.
		assertTrue(menu.isFinishing());
		assertEquals(R.anim.slide_in_from_left, shadowOf(menu).getPendingTransitionEnterAnimationResourceId());
	}
}
