package targethit.bottleshot.levelsgame.ma;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README.md): runs the app as a phone starts it and prints the screen,
 * then does each step of the system property "steps" and prints the screen after it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() throws Exception {
        Phone phone = Phone.start();
        System.out.println(phone.screen());
        String steps = System.getProperty("steps", "").trim();
        for (String step : steps.isEmpty() ? new String[0] : steps.split("\\s+")) {
            System.out.println("> " + step);
            phone.step(step);
            System.out.println(phone.screen());
        }
    }
}
