/*
 * A Runnable that points the activity's scoreBoard at the remote score list and starts loading it.
 * Both calls run on whatever thread it is posted to.
 */
package cz.syvarex.space.hustle;

class ScoreLoader implements Runnable
{
    final SpaceHustleActivity activity;

    ScoreLoader(SpaceHustleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scoreBoard.setUrl("https://www.studio.example/spacehustle/getscores.php");
        activity.scoreBoard.load();
    }
}
