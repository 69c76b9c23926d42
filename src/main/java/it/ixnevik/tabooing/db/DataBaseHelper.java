package it.ixnevik.tabooing.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBaseHelper extends SQLiteOpenHelper {
    
	// Database creation sql statement
    private static final String DATABASE_CREATE = 
    	"CREATE TABLE IF NOT EXISTS parola"+
    	"(_id integer primary key autoincrement, " +
    	"parola text not null, "+
    	"taboo1 not null, "+
    	"taboo2 text not null, "+
    	"taboo3 text not null, "+
        "taboo4 text not null, " +
        "taboo5 text not null)"; 
    
    // Taboo's database name and version
    private static String DATABASE_NAME = "tdb.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing databases.
     */
    private static int DATABASE_VERSION = 1; 
    
    public String lingua;
    
    public DataBaseHelper(Context context){
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // The language name comes in the device's own language, e.g. "italiano" on an Italian
        // locale, which is what onCreate compares against.
        lingua = context.getResources().getConfiguration().locale.getDisplayLanguage();
        System.out.println("LINGUA: "+lingua);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    	// Runs only when the database file does not exist yet. The language is only logged: the
    	// words stay in DATABASE_NAME, which every later open reads.
    	if (lingua.equalsIgnoreCase("italiano")) {
	    	System.out.println("Nome DB: "+DATABASE_NAME);
    	}
    	else if (lingua.equalsIgnoreCase("english")) {
    		System.out.println("Nome DB: "+DATABASE_NAME);
    	}
    	else if (lingua.equalsIgnoreCase("español")) {
    		System.out.println("Nome DB: "+DATABASE_NAME);
    	}
        // IF NOT EXISTS makes this a no-op when the table is already present.
        db.execSQL(DATABASE_CREATE);      
    }
    
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
    
}
