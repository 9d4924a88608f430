/*
 * Opens the game database through GameDataHelper at construction and keeps the writable handle
 * until close. Scores are read highest first, capped at 10 or 100 rows, and inserted with bound
 * arguments. Settings live in the code table as text plus a type name: putSetting serialises a
 * value by type and getSetting parses it back, so both sides must use the same type names. After
 * close the handle is null and the other methods throw NullPointerException.
 */
package cz.syvarex.space.hustle;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Date;

public class ScoreStore {

    private Context context;
    private GameDataHelper helper;
    private SQLiteDatabase database;

    public ScoreStore(Context context) {
        this.context = context;
        helper = new GameDataHelper(this.context);
        database = helper.getWritableDatabase();
    }

    /**
     * With fewer than ten scores this returns the lowest stored score, since moveToLast lands on
     * the last row fetched; only an empty table gives 0.
     */
    public int getTenthBestScore() {
        Cursor c = this.database.rawQuery("SELECT * FROM scores ORDER BY score DESC LIMIT 10", null);

        if (c.moveToLast()) {
            int score = c.getInt(c.getColumnIndex("score"));
            c.close();
            return score;
        }
        c.close();
        return 0;

    }

    public void close() {
        try {
            // Any failure, including a second close after the fields were nulled, is swallowed.
            database.close();
            helper.close();
            database = null;
            helper = null;
            SQLiteDatabase.releaseMemory();

        } catch (Exception e) {
        }
    }

    /**
     * Returns defValue only when no row matches; a matching row with an empty value yields 0, 0L,
     * null or false by its type, and an unknown type returns the raw string, so the seeded level1
     * row comes back as Integer 1.
     */
    public Object getSetting(String codeName, Object defValue) {

        Cursor c = this.database.rawQuery("SELECT * FROM code WHERE codeName = ?",
                new String[]{String.valueOf(codeName)});
        boolean recordExists = false;
        String value = "";
        String dataType = "";

        if (c.moveToFirst()) {
            value = c.getString(c.getColumnIndex("codeValue"));
            dataType = c.getString(c.getColumnIndex("codeDataType"));
            recordExists = true;
        }
        c.close();

        if (recordExists == false) {
            return defValue;
        } else {
            // Type names are trimmed and matched regardless of case, so " INT " reads as int; a
            // non-numeric value throws NumberFormatException.
            if (dataType.toLowerCase().trim().equals("long")) {
                if (value.equals("")) {
                    return (long) 0;
                }
                return Long.parseLong(value);
            } else if (dataType.toLowerCase().trim().equals("int")) {
                if (value.equals("")) {
                    return 0;
                }
                return Integer.parseInt(value);
            } else if (dataType.toLowerCase().trim().equals("date")) {
                if (value.equals("")) {
                    return null;
                }
                // Dates are stored as epoch milliseconds in text, as putSetting writes them.
                return new Date(Long.parseLong(value));
            } else if (dataType.toLowerCase().trim().equals("boolean")) {
                if (value.equals("")) {
                    return false;
                }
                return Boolean.parseBoolean(value);
            } else {
                return value;
            }


        }
    }

    /**
     * Advances the cursor with move(1) for getCount rows, turning each into a ScoreEntry, so the
     * list holds at most 100 entries, highest score first.
     */
    ArrayList getTopScores() {
        ArrayList scores = new ArrayList();
        Cursor c = this.database.rawQuery("SELECT * FROM scores ORDER BY score DESC LIMIT 100", null);

        if (c.moveToFirst()) {

            for (int i = 0; i < c.getCount(); i++) {

                ScoreEntry sc = new ScoreEntry();
                sc.playerName = c.getString(c
                        .getColumnIndex("nick"));
                sc.score = c.getInt(c.getColumnIndex("score"));
                sc.date = c.getString(c.getColumnIndex("date"));
                sc.version = c.getString(c.getColumnIndex("version"));
                scores.add(sc);
                c.move(1);
            }

        }
        c.close();

        return scores;
    }

    void insertScore(String nick, Integer score, String date, String version) {
        try {
            // Each argument goes through String.valueOf, so a null nick or score is stored as the
            // text null; SQL errors are swallowed and the score is simply not saved.
            this.database.execSQL("INSERT INTO scores (nick, score, date, version) VALUES(?,?,?,?)",
                    new Object[]{String.valueOf(nick), String.valueOf(score), String.valueOf(date),
                            String.valueOf(version)});

        } catch (Exception e) {
        }
    }

    /**
     * Upserts by codeName: an existing row gets only its value replaced and keeps its stored type,
     * otherwise a new row is inserted with codeDataType.
     */
    public void putSetting(String codeName, Object codeValue, String codeDataType) {
        Cursor c = this.database.rawQuery("SELECT * FROM code WHERE codeName = ?",
                new String[]{String.valueOf(codeName)});
        String value = "";

        if (codeDataType.toLowerCase().trim().equals("long")
                || codeDataType.toLowerCase().trim().equals("int")) {
            value = String.valueOf(codeValue);
        } else if (codeDataType.toLowerCase().trim().equals("date")) {
            // A date type requires a java.util.Date value, else ClassCastException; it is stored
            // as epoch milliseconds.
            value = String.valueOf(((Date) codeValue).getTime());
        } else if (codeDataType.toLowerCase().trim().equals("boolean")) {
            value = String.valueOf(codeValue);
        } else {
            value = String.valueOf(codeValue);
        }


        if (c.getCount() > 0) {
            try {
                // Update errors are swallowed, while insert errors below propagate to the caller.
                this.database.execSQL("update code set codeValue = ? where codeName = ?",
                        new Object[]{value, String.valueOf(codeName)});
            } catch (Exception e) {
            }
        } else {
            this.database.execSQL("INSERT INTO code (codeName, codeValue, codeDataType) VALUES(?,?,?)",
                    new Object[]{String.valueOf(codeName), value, codeDataType});
        }
        c.close();
    }
}
