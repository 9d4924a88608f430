/*
 * Seeds the games-played count on either side of the threshold. Review requests are counted as log
 * lines tagged ReviewManager that name the activity class: 21 games give one request and 20 give
 * none.
 */
package cz.syvarex.space.hustle;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** After more than 20 games the app asks for a review as loading ends. */
public class ReviewTest extends GameHost {
    @Test
    public void aReviewIsAskedForAfterMoreThan20Games() {
        putSetting("gamesPlayed", 21, "int");
        startToTitle();
        assertEquals(1, reviewsLaunched());
    }

    @Test
    public void noReviewIsAskedForAfter20Games() {
        putSetting("gamesPlayed", 20, "int");
        startToTitle();
        assertEquals(0, reviewsLaunched());
    }

    private long reviewsLaunched() {
        return ShadowLog.getLogsForTag("ReviewManager").stream()
                .filter(log -> log.msg.contains(SpaceHustleActivity.class.getSimpleName())).count();
    }
}
