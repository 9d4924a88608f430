/*
 * Serializable record of one score: player name, date, score and version, all nullable references.
 */
package cz.syvarex.space.hustle;

import java.io.Serializable;

class ScoreEntry implements Serializable {
    String playerName;
    String date;
    Integer score;
    String version;
}
