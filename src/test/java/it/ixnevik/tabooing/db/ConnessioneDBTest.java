/*
 * Tests ConnessioneDB on Robolectric's SQLite. Rows written with createParola, updateParola and
 * deleteParola are still there after close and reopen. A null field makes createParola throw
 * SQLException and store nothing. Update or delete of an absent id returns false.
 */
package it.ixnevik.tabooing.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.Cursor;
import android.database.SQLException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConnessioneDBTest {

	private ConnessioneDB open() {
		return new ConnessioneDB(RuntimeEnvironment.getApplication()).open();
	}

	@Test
	public void aCallerStoresUpdatesDeletesAndListsWords() {
		ConnessioneDB db = open();
		long pinguino = db.createParola("PINGUINO", "Uccello", "Polo Sud", "Nuotare", "Bianco e nero", "Maggiordomo");
		long zip = db.createParola("ZIP", "Cerniera", "Lampo", "Pantaloni", "Patta", "Bottoni");
		assertTrue(db.updateParola(zip, "ZIP", "Cerniera", "Lampo", "Jeans", "Patta", "Bottoni"));
		// Delete is given the id and nulls for the six words, and still reports true and removes
		// the row.
		assertTrue(db.deleteParola(pinguino, null, null, null, null, null, null));
		db.close();

		// Reopening shows that the changes were written to the database, not held in the closed
		// connection.
		db = open();
		Cursor cursor = db.selectAllParole();
		assertEquals(1, cursor.getCount());
		cursor.moveToFirst();
		// Column 0 is the id; columns 1 to 6 hold the word and its five taboo words in order, so
		// "Jeans" checks that the update reached the fourth field.
		assertEquals(zip, cursor.getLong(0));
		String[] expected = { "ZIP", "Cerniera", "Lampo", "Jeans", "Patta", "Bottoni" };
		for (int i = 0; i < expected.length; i++) {
			assertEquals(expected[i], cursor.getString(i + 1));
		}
		cursor.close();
		db.close();
	}

	@Test
	public void aWordWithANullFieldIsRefused() {
		ConnessioneDB db = open();
		try {
			db.createParola("ZEN", "Arte", "Budda", null, "Cina", "Giappone");
			fail("a null taboo word was stored");
		} catch (SQLException expected) {
		}
		// The failed insert left no row behind.
		assertEquals(0, db.selectAllParole().getCount());
		db.close();
	}

	@Test
	public void updateAndDeleteOfAMissingIdAnswerFalse() {
		ConnessioneDB db = open();
		// 42 is never created in this fresh database, so both calls find no row.
		assertFalse(db.updateParola(42, "ZIP", "Cerniera", "Lampo", "Pantaloni", "Patta", "Bottoni"));
		assertFalse(db.deleteParola(42, "ZIP", "Cerniera", "Lampo", "Pantaloni", "Patta", "Bottoni"));
		db.close();
	}
}
