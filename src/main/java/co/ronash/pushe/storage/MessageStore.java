package co.ronash.pushe.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The ids of the received messages, with their type codes, in SQLite.
 */
public class MessageStore extends SQLiteOpenHelper {
    private static MessageStore instance;
    private final Context context;
    private SQLiteDatabase database;

    private MessageStore(Context context) {
        super(context, "pushe_messages.db", null, 1);
        this.context = context;
    }

    public static synchronized MessageStore getInstance(Context context) {
        // Keyed on the application context, which lives as long as the process, so no activity
        // context is held.
        Context app = context.getApplicationContext();
        // A different application context closes the old helper before it is replaced.
        if (instance == null || instance.context != app) {
            if (instance != null)
                instance.close();
            instance = new MessageStore(app);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // message_id is the primary key, so the same id can be stored only once.
        db.execSQL("CREATE TABLE messages (message_id TEXT PRIMARY KEY, type TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void open() {
        database = getWritableDatabase();
    }

    public boolean hasMessage(String id) {
        // open() must run first; before that, database is null.
        Cursor cursor = database.rawQuery("SELECT 1 FROM messages WHERE message_id = ?", new String[]{id});
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    public void saveMessage(String id, String code) {
        ContentValues values = new ContentValues();
        values.put("message_id", id);
        values.put("type", code);
        // On a duplicate id, insert returns -1 instead of throwing. The result is ignored.
        database.insert("messages", null, values);
    }

    /** Forgets a message that was stored but never shown, so that it can be shown again. */
    public void removeMessage(String id) {
        database.delete("messages", "message_id = ?", new String[]{id});
    }
}
