/*
 * Robolectric tests for the credits screen, reached from the menu's button as a user would reach
 * it. They check that the banner is loaded, that bLike opens the social page and that a tap on the
 * banner saves the version. The first two tests store version "1.0" beforehand so no support
 * dialog gets in the way. The last two check that a banner tap writes "1.0" under APP_NUM_VERSION,
 * so that a later launch shows no dialog, even when MenuActivity's static fields were never set.
 */
package it.ixnevik.tabooing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.ads.AdView;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CreditsActivityTest {

	private final Context context = RuntimeEnvironment.getApplication();

	private CreditsActivity openFromMenu(MenuActivity menu) {
		return MenuActivityTest.open(menu, R.id.bottoneCredits, CreditsActivity.class).get();
	}

	@Test
	public void creditsShowTheBannerWhoseAdIsReceived() {
		MenuActivityTest.storeRunningVersion(context);
		// System.out is swapped for a buffer so the listener's printout can be checked; the
		// finally block restores it even if opening the screen throws.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		CreditsActivity credits;
		try {
			credits = openFromMenu(MenuActivityTest.startFromLauncher(context));
		} finally {
			System.setOut(out);
		}
		assertEquals(context.getString(R.string.testo_et_ads),
				((EditText) credits.findViewById(R.id.editTextAds)).getText().toString());
		assertTrue(credits.findViewById(R.id.ad) instanceof AdView);
		// The banner's loadAd reports an ad at once, and the listener's message lands in the
		// captured buffer.
		assertTrue(printed.toString().contains("Ad ricevuta!"));
	}

	@Test
	public void bLikeOpensTheSocialPageWithItsWebView() {
		MenuActivityTest.storeRunningVersion(context);
		CreditsActivity credits = openFromMenu(MenuActivityTest.startFromLauncher(context));
		credits.findViewById(R.id.bLike).performClick();
		Intent intent = shadowOf(credits).getNextStartedActivity();
		assertEquals(SocialActivity.class.getName(), intent.getComponent().getClassName());
		// Robolectric only records the started intent, so the test builds SocialActivity from it
		// to check its WebView.
		SocialActivity social = Robolectric.buildActivity(SocialActivity.class, intent).setup().get();
		assertTrue(social.findViewById(R.id.WebVTiPiace) instanceof WebView);
		assertNotNull(social.wvSocial);
	}

	@Test
	public void aTapOnTheBannerStoresTheVersionAndTheDialogStaysAway() {
		MenuActivity menu = MenuActivityTest.startFromLauncher(context);
		// No version is stored yet, so this launch shows the support dialog.
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
		CreditsActivity credits = openFromMenu(menu);
		credits.findViewById(R.id.ad).performClick();
		assertEquals("1.0", context.getSharedPreferences(MenuActivity.TAG_PREFERENCES, Context.MODE_PRIVATE)
				.getString(MenuActivity.APP_NUM_VERSION, null));
		// Clearing the recorded dialogs means that a null at the next check can only mean the
		// second launch showed none.
		ShadowAlertDialog.reset();
		MenuActivityTest.startFromLauncher(context);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void aTapStoresTheVersionWhenTheProcessCameBackStraightIntoTheCredits() {
		// A new process has not run the menu, so its static fields are unset.
		MenuActivity.prefs = null;
		MenuActivity.actualVersionName = null;
		// The credits are built directly, without the menu, so nothing has filled MenuActivity's
		// statics before the tap.
		CreditsActivity credits = Robolectric.buildActivity(CreditsActivity.class).setup().get();
		credits.findViewById(R.id.ad).performClick();
		assertEquals("1.0", context.getSharedPreferences(MenuActivity.TAG_PREFERENCES, Context.MODE_PRIVATE)
				.getString(MenuActivity.APP_NUM_VERSION, null));
	}
}
