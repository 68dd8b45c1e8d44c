/*
 * Stores favourites in a single SQLite table through SQLiteOpenHelper, which creates the table the
 * first time the database is opened. addContact appends one row per call, and getAllContacts
 * returns every row as a Contact in insertion order. Each method opens its own database handle and
 * closes it before returning.
 */
package tnea.counsellor.colleges;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the favourite colleges in table fav, which all reads by collegename.
 */
public class DatabaseHandler extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "favourites";
    private static final String TABLE_FAV = "fav";
    private static final String KEY_URL = "pageurl";
    private static final String KEY_NAME = "collegename";

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is INTEGER PRIMARY KEY, so SQLite gives it a rising row id on each insert;
        // getAllContacts orders by it to keep insertion order.
        db.execSQL("CREATE TABLE " + TABLE_FAV + " (id INTEGER PRIMARY KEY, " + KEY_URL + " TEXT, " + KEY_NAME + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Raising DATABASE_VERSION runs this, and every saved favourite is dropped before the
        // table is rebuilt.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_FAV);
        onCreate(db);
    }

    public void addContact(Contact contact) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_URL, contact.getPageurl());
        values.put(KEY_NAME, contact.getCollegename());
        // Inserts without looking for an existing row with the same URL, so two calls with the
        // same Contact store two rows.
        db.insert(TABLE_FAV, null, values);
        db.close();
    }

    public List<Contact> getAllContacts() {
        List<Contact> contacts = new ArrayList<Contact>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(TABLE_FAV, new String[] { KEY_URL, KEY_NAME }, null, null, null, null, "id");
        while (cursor.moveToNext()) {
            // Column indexes follow the projection above: 0 is the URL and 1 is the name. An empty
            // table leaves the list empty.
            contacts.add(new Contact(cursor.getString(0), cursor.getString(1)));
        }
        cursor.close();
        db.close();
        return contacts;
    }
}
