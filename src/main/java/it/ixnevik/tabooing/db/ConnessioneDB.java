package it.ixnevik.tabooing.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * This is a simple adapter for accessing the DB.
 */
public class ConnessioneDB {
	
	// Database fields
	public static final String KEY_ID = "_id";
    public static final String KEY_PAROLA = "parola";
    public static final String KEY_TABOO1 = "taboo1";
    public static final String KEY_TABOO2 = "taboo2";
    public static final String KEY_TABOO3 = "taboo3";
    public static final String KEY_TABOO4 = "taboo4";
    public static final String KEY_TABOO5 = "taboo5";
    private static final String DATABASE_TABLE = "parola";
    private Context context;
    private SQLiteDatabase database;
    private DataBaseHelper dbHelper;
    
    /**
     * Constructor - takes the context to allow the database to be opened
     * @param context
     */
    public ConnessioneDB(Context context) {
        this.context = context;
    }
    
    /**
     * This method will open connection with database
     * @return this (self reference, allowing this to be chained with creation in a single line)
     */
	public ConnessioneDB open() {
		dbHelper = new DataBaseHelper(context);
		database = dbHelper.getWritableDatabase();
		return this;		
	}
	
	/**
	 * This method will close database
	 */
	public void close() {
		dbHelper.close();
	}
	
	/**
	 * All six columns are always set, so an update overwrites every column of the matched row.
	 */
	private ContentValues createContentValues(String parola, String taboo1, String taboo2, String taboo3, String taboo4, String taboo5){
    	ContentValues values = new ContentValues();
    	values.put(KEY_PAROLA, parola);
    	values.put(KEY_TABOO1, taboo1);
    	values.put(KEY_TABOO2, taboo2);
    	values.put(KEY_TABOO3, taboo3);
    	values.put(KEY_TABOO4, taboo4);
    	values.put(KEY_TABOO5, taboo5);
    	return values;	 
    }
	
	
	/**
     * Create a new Parole.
     * If the Parole is successfully created return the new rowId
     */
    public long createParola(String parola, String taboo1, String taboo2, String taboo3, String taboo4, String taboo5) {
    	ContentValues initialValues = createContentValues(parola, taboo1, taboo2, taboo3, taboo4, taboo5);
    	// insertOrThrow throws SQLException instead of returning -1, for example when a value is
    	// null in a not-null column.
    	return database.insertOrThrow(DATABASE_TABLE, null, initialValues);
    }
    
    /**
     * Update the Parola.
     * If the rowId is successfully updated return true
     */
    public boolean updateParola(long parolaID, String parola, String taboo1, String taboo2, String taboo3, String taboo4, String taboo5) {
    	ContentValues updateValues = createContentValues(parola, taboo1, taboo2, taboo3, taboo4, taboo5);
    	// Returns true when at least one row with this _id was changed; parolaID is a long, so the
    	// clause holds only digits.
    	return database.update(DATABASE_TABLE, updateValues, KEY_ID + "=" + parolaID, null) > 0;
    }
    
    /**
     * Delete the Parola.
     * If the rowId is successfully deleted return true
     */
    public boolean deleteParola(long parolaID, String parola, String taboo1, String taboo2, String taboo3, String taboo4, String taboo5) {
    	// Only parolaID selects the row; the other arguments do not affect the deletion.
    	return database.delete(DATABASE_TABLE, KEY_ID + "=" + parolaID, null) > 0;
    }
    
    /**
     * Returns a Cursor over all Parola.
     * @return Cursor over all Parola
     */
    public Cursor selectAllParole() {
        // Callers can read columns by position: 0 is _id, 1 parola, 2 to 6 taboo1 to taboo5. With
        // no orderBy, row order is not specified.
        return database.query(DATABASE_TABLE, new String[] {KEY_ID, KEY_PAROLA, KEY_TABOO1, KEY_TABOO2, KEY_TABOO3, KEY_TABOO4, KEY_TABOO5}, null, null, null, null, null);
    }
	
}
