/*
 * Keeps no state; its constructor takes a ScoreboardController and ignores it.
 */
package cz.syvarex.space.hustle;

public class ScoresPageListener {
   public ScoresPageListener(ScoreboardController controller) {
   }

}
