/*
 * Inflates each generated view binding with a plain Activity's LayoutInflater, and binds the live
 * content of IpCheckActivity. A generated binding throws while binding if a looked-up id is
 * missing, so reaching the assertions is itself part of the check. The second test also confirms
 * that the activity really shows the IP-check layout.
 */
package targethit.bottleshot.levelsgame.ma.databinding;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import targethit.bottleshot.levelsgame.ma.activity.IpCheckActivity;

/** Each layout holds every view its binding looks up, of the class and under the root it casts to. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyBindingBindsItsLayout() {
        // A bare Activity gives a themed context for inflation, so no app activity logic runs
        // while the layouts are checked.
        LayoutInflater inflater = LayoutInflater.from(Robolectric.buildActivity(Activity.class).setup().get());
        List<ViewBinding> bindings = Arrays.asList(
                ActivityBottomSheetConsentDialogBinding.inflate(inflater),
                ActivityGameBinding.inflate(inflater),
                ActivityGameOverBinding.inflate(inflater),
                ActivityHomeBinding.inflate(inflater),
                ActivityIpCheckBinding.inflate(inflater),
                ActivityNewUserFirstBinding.inflate(inflater),
                ActivityOptOutBinding.inflate(inflater),
                ActivitySplashScreenBinding.inflate(inflater),
                ActivityTestIpBinding.inflate(inflater),
                InGameDialogBinding.inflate(inflater),
                LayoutCustomToastErrorBinding.inflate(inflater),
                LoadingDialogBinding.inflate(inflater),
                PleaseWaitDialogBinding.inflate(inflater),
                StartGameDialogBinding.inflate(inflater));
        // Fourteen bindings, one per layout checked; the count fails if an entry is dropped from
        // the list.
        assertEquals(14, bindings.size());
    }

    @Test
    public void ipCheckShowsItsLayout() {
        IpCheckActivity activity = Robolectric.buildActivity(IpCheckActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Child 0 of android.R.id.content is the root set by setContentView, so binding it checks
        // the layout the activity actually shows.
        ActivityIpCheckBinding binding = ActivityIpCheckBinding.bind(content.getChildAt(0));
        // Compared with the ip_not_available resource rather than a literal, so the check holds
        // for whatever text that resource resolves to.
        assertEquals(activity.getString(targethit.bottleshot.levelsgame.ma.R.string.ip_not_available),
                binding.tvIsNotCurrently.getText().toString());
    }
}
