/*
 * Two static helpers: one reads the last saved nick from the ScoreStore settings, and the other
 * draws a random float in a range.
 */
package cz.syvarex.space.hustle;

import android.content.Context;

public class GameUtils
{
    static String loadLastNick(Context context) {
        ScoreStore dbh = new ScoreStore(context); // saved nick
        String lastNick;

        try {
            // Uses an empty string when no nick was saved; the store is closed even if the read
            // throws.
            lastNick = dbh.getSetting("lastNick", "").toString();
        } finally {
            dbh.close();
        }

        return lastNick;
    }

    public static float randomRange(float min, float max) {
        double range = max - min;
        double scaled = Math.random() * range;
        // Example: min 2, max 6 and Math.random 0.5 give 0.5*4+2 = 4. Results lie in [min, max).
        return (float)(scaled + min);
    }
}
