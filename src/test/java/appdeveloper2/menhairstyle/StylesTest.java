/*
 * Exercises the style browser under Robolectric with native graphics. Every test starts from real
 * clicks: MainActivity's style button opens MenStyle's grid, and a tapped grid entry opens
 * Style_save. openStyles and openStyle chain the activities by taking each started Intent from the
 * shadow and building the next activity from it. Images are compared by colour nearness, not
 * equality, because decoding and JPEG re-encoding shift pixels slightly. Saves are written under
 * external storage in the Glob folders. The share test plants a file in that folder's place and
 * then deletes it.
 */
package appdeveloper2.menhairstyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import appdeveloper2.menhairstyle.View.MySpanSizeLookup;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StylesTest {

    /**
     * Checks only the low three bytes of an ARGB int (blue, green, red) and ignores alpha,
     * allowing each channel to differ by at most 16; for example, 0xFF101010 and 0x00202020 are
     * near, while 0xFF000000 and 0xFF000011 are not, since blue differs by 17.
     */
    static boolean near(int a, int b) {
        for (int shift = 0; shift < 24; shift += 8) {
            if (Math.abs((a >> shift & 0xff) - (b >> shift & 0xff)) > 16) return false;
        }
        return true;
    }

    private MenStyle openStyles() {
        // setup() runs create, start and resume, so the button exists and is attached before the
        // click.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnStyle).performClick();
        // The click only records the Intent on the shadow, so MenStyle has to be built from that
        // Intent here.
        return Robolectric.buildActivity(MenStyle.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Taps the style at grid position 1 (m2) and opens what the tap starts. */
    private Style_save openStyle() {
        MenStyle styles = openStyles();
        RecyclerView grid = styles.findViewById(R.id.style_grid);
        // Relies on position 1 having a view holder after setup();
        // findViewHolderForAdapterPosition gives null for entries that are not laid out, and this
        // line would then throw.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image1).performClick();
        Intent open = shadowOf(styles).getNextStartedActivity();
        assertEquals(Style_save.class.getName(), open.getComponent().getClassName());
        assertEquals(R.mipmap.m2, open.getIntExtra("img", 0));
        return Robolectric.buildActivity(Style_save.class, open).setup().get();
    }

    private File stylesFolder() {
        // Both savedStyles and the share test's blocking file use this one path.
        return new File(Environment.getExternalStorageDirectory(), Glob.Edit_Folder_name + "/" + Glob.Edit_Folder_name1);
    }

    private File[] savedStyles() {
        // listFiles gives null when the folder is missing or is a plain file, so callers index
        // into the result only after a save has succeeded.
        return stylesFolder().listFiles();
    }

    private int styleColour() {
        // Samples the source image at (10,10); the tests compare it with a centre pixel, so they
        // pass only while those two points of m2 have close colours.
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), R.mipmap.m2).getPixel(10, 10);
    }

    @Test
    public void stylesShowInTwoColumnsWithBannerRows() {
        MenStyle styles = openStyles();
        RecyclerView grid = styles.findViewById(R.id.style_grid);
        // Of 34 entries, 5, 10, 15, 20, 25 and 30 are type 2 and the rest are type 1; entry 0
        // stays type 1 even though it fills a row.
        assertEquals(34, grid.getAdapter().getItemCount());
        for (int i = 0; i < 34; i++) {
            assertEquals("entry " + i, i > 0 && i % 5 == 0 ? 2 : 1, grid.getAdapter().getItemViewType(i));
        }
        GridLayoutManager manager = (GridLayoutManager) grid.getLayoutManager();
        assertEquals(2, manager.getSpanCount());
        // entry 0 fills its row, 1 and 2 share the next one
        assertEquals(grid.getWidth(), manager.findViewByPosition(0).getWidth());
        assertEquals(manager.findViewByPosition(1).getTop(), manager.findViewByPosition(2).getTop());
        // Entry 2 starts at or past the middle, so it sits in the right-hand column.
        assertTrue(manager.findViewByPosition(2).getLeft() >= grid.getWidth() / 2);

        styles.findViewById(R.id.Iv_back_creation).performClick();
        // Back finishes MenStyle rather than starting another activity.
        assertTrue(styles.isFinishing());
    }

    @Test
    public void spanRuleFillsTheRowAtEachMultiple() {
        // With arguments 5, 1 and 2, the assertions expect span 2 at every multiple of 5, zero
        // included, and span 1 elsewhere.
        MySpanSizeLookup lookup = new MySpanSizeLookup(5, 1, 2);
        for (int i = 0; i < 34; i++) {
            assertEquals("entry " + i, i % 5 == 0 ? 2 : 1, lookup.getSpanSize(i));
        }
    }

    @Test
    public void tappedStyleOpensShowingThatStyle() throws Exception {
        ImageView shown = openStyle().findViewById(R.id.save_image);
        // Glide loads on its own threads and cross-fades from the placeholder
        for (int i = 0; i < 100 && !(shown.getDrawable() instanceof TransitionDrawable); i++) {
            // Polls at most 100 times at 50 ms intervals, about five seconds, idling the main
            // looper so Glide's posted results are delivered.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Layer 1 of the cross-fade is the loaded image; layer 0 is the placeholder.
        Bitmap bitmap = ((GlideBitmapDrawable) ((TransitionDrawable) shown.getDrawable()).getDrawable(1)).getBitmap();
        assertTrue(near(styleColour(), bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2)));
    }

    @Test
    public void saveWritesTheStyleAsJpeg() throws Exception {
        Style_save save = openStyle();
        // The file is listed straight after the click, so the save must finish within the click.
        save.findViewById(R.id.save).performClick();

        File[] files = savedStyles();
        assertEquals(1, files.length);
        FileInputStream in = new FileInputStream(files[0]);
        // 0xFF followed by 0xD8 is the JPEG start-of-image marker, so this checks the content, not
        // the file name.
        assertEquals(0xFF, in.read());
        assertEquals(0xD8, in.read());
        in.close();
        Bitmap saved = BitmapFactory.decodeFile(files[0].getPath());
        assertTrue(near(styleColour(), saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2)));
        assertEquals("Save Image Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(files[0].getPath(), ((TextView) save.findViewById(R.id.path)).getText().toString());
    }

    @Test
    public void shareNeedsASaveThenSendsTheFile() throws Exception {
        Style_save save = openStyle();
        save.findViewById(R.id.share).performClick();
        assertEquals("Please Download Image First", ShadowToast.getTextOfLatestToast());
        // Sharing before any save starts no activity.
        assertEquals(null, shadowOf(save).getNextStartedActivity());

        // a save that can't write (a file stands where the folder goes) claims nothing
        File blocker = stylesFolder();
        blocker.getParentFile().mkdirs();
        // createNewFile returns true only if nothing was there, so this confirms that the path is
        // now a plain file.
        assertTrue(blocker.createNewFile());
        save.findViewById(R.id.save).performClick();
        // The only toast counted is the earlier share warning, so the failed save showed none.
        assertEquals(1, ShadowToast.shownToastCount());
        save.findViewById(R.id.share).performClick();
        assertEquals("Please Download Image First", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(save).getNextStartedActivity());
        // Removing the blocker lets the next save create the folder.
        blocker.delete();

        save.findViewById(R.id.save).performClick();
        save.findViewById(R.id.share).performClick();
        // Share wraps an ACTION_SEND inside a chooser, and the inner Intent travels as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(save).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        File saved = savedStyles()[0];
        // The stream is a file Uri of the one saved file.
        assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains(Glob.app_name) && text.contains(Glob.app_link));
    }
}
