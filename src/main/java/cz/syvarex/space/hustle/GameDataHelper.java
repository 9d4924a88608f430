/*
 * Opens the game's SQLite file at schema version 2, creating a key-value code table seeded with
 * level1 and a scores table on first run.
 */
package cz.syvarex.space.hustle;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class GameDataHelper extends SQLiteOpenHelper {

    GameDataHelper(Context context) {
        super(context, "gameDataC.db", null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS code(id INTEGER PRIMARY KEY, codeName TEXT, codeValue INTEGER, codeDataType TEXT)");
        // level1 is seeded as 1 with type int, the form ScoreStore.getSetting parses back into an
        // Integer.
        database.execSQL("INSERT INTO code (codeName, codeValue, codeDataType) VALUES('level1','1','int')");
        database.execSQL("CREATE TABLE IF  NOT EXISTS scores(id INTEGER PRIMARY KEY, nick TEXT, score INTEGER, date text, version text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // SQLite table names ignore case, so this drops scores; any upgrade loses stored scores
        // but keeps the code table and its settings.
        database.execSQL("DROP TABLE IF EXISTS SCORES");
        database.execSQL("CREATE TABLE IF NOT EXISTS scores(id INTEGER PRIMARY KEY, nick TEXT, score INTEGER, date text, version text)");
    }

}
