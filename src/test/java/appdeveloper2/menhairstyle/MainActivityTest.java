/*
 * Robolectric tests of the launcher screen: that the launch intent opens MainActivity, the labels
 * on its buttons, and the app list's rows. They also cover the store intent a row starts and the
 * toast shown when no activity can handle that intent.
 */
package appdeveloper2.menhairstyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails at once if the manifest's launcher ever points at another activity.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void launcherShowsItsFourEntries() {
        MainActivity main = launch();
        assertEquals("Choose a Photo", ((Button) main.findViewById(R.id.btnPhoto)).getText().toString());
        assertEquals("Styles", ((Button) main.findViewById(R.id.btnStyle)).getText().toString());
        assertEquals("My Creation", ((Button) main.findViewById(R.id.btnCreation)).getText().toString());
        // setup() lays the screen out, so two child rows means each app array has two entries.
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.rvApps)).getChildCount());
    }

    @Test
    public void appListShowsEachAppAndOpensItsLink() {
        RecyclerView apps = launch().findViewById(R.id.rvApps);
        String[] names = {"Men Hair Style", "More Apps"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) apps.getChildAt(i).findViewById(R.id.txtname)).getText().toString());
            assertNotNull(((ImageView) apps.getChildAt(i).findViewById(R.id.imglogo)).getDrawable());
        }
        // The second row starts an ACTION_VIEW for a store search, checked against its exact data
        // string.
        apps.getChildAt(1).performClick();
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("market://search?q=pub:appdeveloper2", view.getDataString());
    }

    @Test
    public void appListToastsWhenNothingOpensTheLink() {
        RecyclerView apps = launch().findViewById(R.id.rvApps);
        // With checkActivities(true), Robolectric throws ActivityNotFoundException for intents
        // that nothing resolves; the row has to catch it and show the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        apps.getChildAt(0).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }
}
