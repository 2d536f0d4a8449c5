/*
 * Checks the two buttons and back on GameOverActivity, which is reached by playing a group 1 game
 * and sending GameCompleted. Each button has to log exactly one Singular conversion and then land
 * on its screen: a new game or Home.
 */
package targethit.bottleshot.levelsgame.ma.activity.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import targethit.bottleshot.levelsgame.ma.Phone;
import targethit.bottleshot.levelsgame.ma.activity.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class GameOverActivityTest {

    private static Phone gameOver() throws Exception {
        Phone phone = GameActivityTest.game();
        phone.step("console:GameCompleted");
        assertTrue(phone.top() instanceof GameOverActivity);
        return phone;
    }

    private static int conversions() {
        // Counts occurrences of the phrase: a limit of -1 keeps trailing empty pieces, so a log
        // that ends with the phrase still counts. For example, "a event conversion b event
        // conversion" splits into 3 pieces, which gives 2.
        return Phone.singularLog().split("event conversion", -1).length - 1;
    }

    @Test
    public void playAgainLogsTheConversionThenStartsANewGameAfterTheAd() throws Exception {
        Phone phone = gameOver();
        phone.step("playAgainImg");
        // Exactly one, so the conversion is logged neither twice nor only after the ad is skipped.
        assertEquals(1, conversions());
        assertTrue(phone.top() instanceof GameActivity);
    }

    @Test
    public void backToHomeLogsTheConversionThenClosesAfterTheInterstitial() throws Exception {
        Phone phone = gameOver();
        phone.step("backToHomeBtn");
        assertEquals(1, conversions());
        assertTrue(phone.top() instanceof HomeActivity);
    }

    @Test
    public void backDoesNothing() throws Exception {
        Phone phone = gameOver();
        // Back is ignored here, so the screen stays on top.
        phone.step("back");
        assertTrue(phone.top() instanceof GameOverActivity);
    }
}
