/*
 * Launches the menu as the launcher would and prints its class, title, the resource name of each
 * child of the layout's root, and the support dialog's message when one shows; it asserts nothing.
 */
package it.ixnevik.tabooing;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the app under Robolectric as the launcher does (README: mvn test -Dtest=StartMenu) and
 * prints what the menu shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartMenu {

	@Test
	public void start() {
		MenuActivity menu = MenuActivityTest.startFromLauncher(RuntimeEnvironment.getApplication());
		System.out.println("Started " + menu.getClass().getSimpleName() + ": " + menu.getTitle());
		ViewGroup root = (ViewGroup) menu.findViewById(android.R.id.content);
		// android.R.id.content holds the view set by setContentView, so its first child is the
		// layout's root.
		ViewGroup layout = (ViewGroup) root.getChildAt(0);
		for (int i = 0; i < layout.getChildCount(); i++) {
			View view = layout.getChildAt(i);
			// getResourceEntryName throws Resources.NotFoundException for a child with no id,
			// which would end the run.
			System.out.println("  button " + menu.getResources().getResourceEntryName(view.getId()));
		}
		// A dialog shows only when no version is stored, and this test stores none beforehand.
		if (ShadowAlertDialog.getLatestAlertDialog() != null) {
			System.out.println("  dialog: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		}
	}
}
