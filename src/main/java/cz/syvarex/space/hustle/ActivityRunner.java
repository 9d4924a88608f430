/*
 * A Runnable that, when run, calls update on the socialShare field of the activity it was built
 * with.
 */
package cz.syvarex.space.hustle;

class ActivityRunner implements Runnable {
    private final SpaceHustleActivity activity;

    ActivityRunner(SpaceHustleActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.socialShare.update();
    }
}
