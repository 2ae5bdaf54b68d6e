/*
 * Robolectric tests of MyCreation. They check which files from the edit folder it lists, the
 * full-screen dialog and the back navigation, and the rate dialog's schedule, which is driven by
 * the dialog_count and isRated preferences and the static Glob.dialog. Native graphics mode gives
 * real bitmap encoding and decoding, so the files written here are genuine images.
 */
package appdeveloper2.menhairstyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import appdeveloper2.menhairstyle.Acitivity.MyCreation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyCreationTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void freshInstall() {
        // Glob.dialog is static and the remind-later test clears it, so it is set back before
        // every test.
        Glob.dialog = true;
    }

    private MyCreation openFromMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnCreation).performClick();
        // MyCreation is built from the exact intent MainActivity's button started, as a user would
        // reach it.
        return Robolectric.buildActivity(MyCreation.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** One visit to My Creation; returns the rate dialog shown 3 s later, or null. */
    private Dialog visit() {
        // The result is compared by reference, because getLatestDialog still returns the previous
        // dialog when no new one was shown.
        Dialog before = ShadowDialog.getLatestDialog();
        Robolectric.buildActivity(MyCreation.class).setup();
        // The main looper is paused, so advancing it 3 s runs the delayed post that shows the
        // dialog; if that delay grows, visit returns null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest != before && latest.isShowing() ? latest : null;
    }

    private File picture(File folder, String name, Bitmap.CompressFormat format) throws Exception {
        Bitmap noise = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        // The fixed seed produces the same picture every run, and OR-ing 0xFF000000 makes every
        // pixel opaque.
        Random random = new Random(1);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) noise.setPixel(x, y, 0xFF000000 | random.nextInt());
        }
        folder.mkdirs();
        File file = new File(folder, name);
        FileOutputStream out = new FileOutputStream(file);
        // The format alone decides the encoding, whatever the name, so notes.txt holds real JPEG
        // data.
        noise.compress(format, 90, out);
        out.close();
        return file;
    }

    @Test
    public void listsTheSavedPicturesAndShowsOneFullScreen() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), Glob.Edit_Folder_name);
        File jpg = picture(folder, "a.jpg", Bitmap.CompressFormat.JPEG);
        File png = picture(folder, "b.png", Bitmap.CompressFormat.PNG);
        File jpeg = picture(folder, "c.jpeg", Bitmap.CompressFormat.JPEG);
        picture(folder, "notes.txt", Bitmap.CompressFormat.JPEG);
        picture(new File(folder, Glob.Edit_Folder_name1), "d.jpg", Bitmap.CompressFormat.JPEG);
        // small.jpg gets 1024 zero bytes, which a decoder cannot read as an image despite the .jpg
        // name.
        FileOutputStream small = new FileOutputStream(new File(folder, "small.jpg"));
        small.write(new byte[1024]);
        small.close();

        MyCreation creation = openFromMain();
        GridView grid = creation.findViewById(R.id.lv_my_creation);
        // Only a.jpg, b.png and c.jpeg are expected. notes.txt is left out despite its JPEG
        // content, d.jpg sits in the Styles sub-folder, and small.jpg is not a readable image.
        assertEquals(3, grid.getAdapter().getCount());
        // The paths are compared as sets, so the order of the listing is not tested.
        assertEquals(new HashSet<>(Arrays.asList(jpg.getPath(), png.getPath(), jpeg.getPath())),
                new HashSet<>(MyCreation.IMAGE_GALLERY));

        // Tapping any cell should open a dialog whose iv_image holds a drawable.
        grid.performItemClick(null, 1, 1);
        Dialog full = ShadowDialog.getLatestDialog();
        assertTrue(full.isShowing());
        assertNotNull(((ImageView) full.findViewById(R.id.iv_image)).getDrawable());

        creation.onBackPressed();
        Intent home = shadowOf(creation).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The flags are compared exactly, so any extra flag on the home intent fails this test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        assertTrue(creation.isFinishing());
    }

    @Test
    public void rateOpensTheStoreAndTheDialogReturnsEveryFifthVisit() {
        Dialog rate = visit();
        assertNotNull(rate);
        rate.findViewById(R.id.rate).performClick();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Glob.app_link, store.getDataString());
        // isRated is already set by the tap, before anything comes back from the store.
        assertTrue(Glob.getBoolPref(context, "isRated"));
        assertFalse(rate.isShowing());

        boolean[] shown = new boolean[6];
        for (int i = 0; i < 6; i++) {
            shown[i] = visit() != null;
        }
        // Rating shows the dialog on the first of the next six visits, hides it for four, and
        // shows it again on the sixth, five visits after the previous time.
        assertTrue(Arrays.equals(new boolean[] {true, false, false, false, false, true}, shown));
    }

    @Test
    public void rateWithoutAStoreToastsAndTheOtherButtonsReset() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Even when no store app can open the link, the tap still stores isRated as true.
        visit().findViewById(R.id.rate).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
        assertTrue(Glob.getBoolPref(context, "isRated"));

        // rated: this visit counts on to 2; Remind later resets to 1, not rated, and hides it for this run
        visit().findViewById(R.id.remindlater).performClick();
        assertFalse(Glob.dialog);
        // After the reset, the count reads 1, the same as a key that was never set.
        assertEquals(1, Glob.getPref(context, "dialog_count"));
        assertFalse(Glob.getBoolPref(context, "isRated"));
        assertNull(visit());

        // the next run shows it again; No thanks keeps it away
        Glob.dialog = true;
        visit().findViewById(R.id.nothanks).performClick();
        assertNull(visit());
        // A second empty visit shows that No thanks hides the dialog beyond just the next visit.
        assertNull(visit());
    }
}
