/*
 * Robolectric tests that follow a photo from the picker through CropActivity into EditActivity,
 * then the sticker picker's categories and its result, and finally saving the edited picture. The
 * flow depends on statics: MainActivity.photo and myURI feed CropActivity, CropActivity.cropped
 * feeds EditActivity, and Stickermain_activity.stickerAllId carries the picked sticker back. The
 * helpers set or read these statics in the order the activities need them.
 */
package appdeveloper2.menhairstyle;

import static appdeveloper2.menhairstyle.StylesTest.near;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import appdeveloper2.menhairstyle.Acitivity.CropActivity;
import appdeveloper2.menhairstyle.Acitivity.EditActivity;
import appdeveloper2.menhairstyle.Acitivity.Stickermain_activity;
import appdeveloper2.menhairstyle.TextStickerDemo.StickerImageView;

import com.theartofdev.edmodo.cropper.CropImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoTest {

    /**
     * The category cards in the order that the counts array in
     * eachCategoryTapReadsTheListItsGridShows follows.
     */
    private static final int[] CARDS = {R.id.hair, R.id.beard, R.id.mustache, R.id.glass, R.id.cap};

    private EditActivity openEditor() {
        Bitmap photo = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        // This must be assigned before buildActivity, because EditActivity's onCreate reads it.
        CropActivity.cropped = photo;
        return Robolectric.buildActivity(EditActivity.class).setup().get();
    }

    /** The sticker button's picker, started as EditActivity starts it. */
    private Stickermain_activity openPicker(EditActivity editor) {
        editor.findViewById(R.id.ivSticker).performClick();
        // peek leaves the request queued, so addSticker can later take it with
        // getNextStartedActivityForResult and answer it.
        Intent intent = shadowOf(editor).peekNextStartedActivityForResult().intent;
        assertEquals(Stickermain_activity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Stickermain_activity.class, intent).setup().get();
    }

    /** Picks the first sticker of a category and hands the picker's result back to the editor. */
    private StickerImageView addSticker(EditActivity editor, int card) {
        Stickermain_activity picker = openPicker(editor);
        picker.findViewById(card).performClick();
        ((GridView) picker.findViewById(R.id.cd_gridview_sticker)).performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        // The data intent is null because EditActivity reads the picked id from the static field,
        // not from the result.
        shadowOf(editor).receiveResult(request.intent, shadowOf(picker).getResultCode(), null);
        FrameLayout frame = editor.findViewById(R.id.flEditor);
        // addView appends, so the last child of the frame is always the sticker just added.
        return (StickerImageView) frame.getChildAt(frame.getChildCount() - 1);
    }

    private int colourOf(int drawable) {
        // Pixel (32, 32) of a sticker image serves as its sample colour; the save check reads the
        // same offset from each sticker's position.
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable).getPixel(32, 32);
    }

    @Test
    public void chosenPhotoIsCroppedRotatedAndHandedToTheEditor() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnPhoto).performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());

        // 800x600: red bands at the left and right edges, blue between them
        Bitmap photo = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        // Only columns 100 to 699 turn blue, a 600-wide strip. After a 90° turn that strip spans
        // exactly the 600 rows a centred square keeps, since (800 - 600) / 2 = 100 rows are cut
        // from each end.
        for (int x = 100; x < 700; x++) {
            for (int y = 0; y < 600; y++) photo.setPixel(x, y, Color.BLUE);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        final byte[] bytes = png.toByteArray();
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes));
        // Delivering the result is what triggers the decode and the start of CropActivity.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        assertEquals(uri, MainActivity.myURI);

        Intent cropIntent = shadowOf(main).getNextStartedActivity();
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, cropIntent).setup().get();
        CropImageView view = crop.findViewById(R.id.cropImageView);
        // 800 shows the picture reaches the crop view at its full, unscaled width.
        assertEquals(800, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
        crop.findViewById(R.id.ivRotate).performClick();
        Bitmap rotated = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // Rotating by 90° swaps the sides, so 800x600 becomes 600x800.
        assertEquals(600, rotated.getWidth());
        assertEquals(800, rotated.getHeight());

        crop.findViewById(R.id.ivSave).performClick();
        // the centred 600x600 square of the rotated picture: the red bands, now at top and bottom, are cut off
        assertEquals(600, CropActivity.cropped.getWidth());
        assertEquals(600, CropActivity.cropped.getHeight());
        assertEquals(Color.BLUE, CropActivity.cropped.getPixel(0, 0));
        assertEquals(Color.BLUE, CropActivity.cropped.getPixel(599, 599));
        // Saving the crop moves straight on to the editor.
        assertEquals(EditActivity.class.getName(), shadowOf(crop).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickerShowsFiveCategoriesAndReturnsTheTappedSticker() {
        EditActivity editor = openEditor();
        Stickermain_activity picker = openPicker(editor);
        GridView grid = picker.findViewById(R.id.cd_gridview_sticker);
        // 39 is the hair category, which the picker shows before any card is tapped.
        assertEquals(39, grid.getAdapter().getCount());
        picker.findViewById(R.id.beard).performClick();
        grid.performItemClick(null, 2, 2);
        // Grid position 2 of the beard category is its third image, b_3.
        assertEquals(Integer.valueOf(R.drawable.b_3), Stickermain_activity.stickerAllId);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertTrue(picker.isFinishing());

        Stickermain_activity back = openPicker(editor);
        back.findViewById(R.id.Iv_back_creation).performClick();
        assertTrue(back.isFinishing());
        // The picker's back button leaves RESULT_CANCELED, which EditActivity ignores.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back).getResultCode());
    }

    @Test
    public void eachCategoryTapReadsTheListItsGridShows() {
        Stickermain_activity picker = openPicker(openEditor());
        GridView grid = picker.findViewById(R.id.cd_gridview_sticker);
        int[] counts = {39, 30, 29, 50, 40};
        for (int i = 0; i < CARDS.length; i++) {
            picker.findViewById(CARDS[i]).performClick();
            ListAdapter shown = grid.getAdapter();
            assertEquals(counts[i], shown.getCount());
            int last = counts[i] - 1;
            grid.performItemClick(null, last, last);
            // The clicked id must equal the item of the adapter currently shown, so a tap can
            // never read another category's list.
            assertEquals(shown.getItem(last), Stickermain_activity.stickerAllId);
        }
    }

    @Test
    public void stickersLieOverThePhotoAndAreSavedWithIt() {
        EditActivity editor = openEditor();
        StickerImageView hair = addSticker(editor, R.id.hair);
        long now = SystemClock.uptimeMillis();
        hair.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The finger moves 100 px to the right with the same y, so the sticker shifts only
        // horizontally.
        hair.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 110, 10, 0));
        StickerImageView beard = addSticker(editor, R.id.beard);
        // Layout has to run before getX is read for the centred beard sticker.
        shadowOf(Looper.getMainLooper()).idle();
        // Both stickers start centred in the frame, so the test expects the 100 px drag to be the
        // only difference in x.
        assertEquals(100f, hair.getX() - beard.getX(), 0.5f);

        ListView layers = editor.findViewById(R.id.lvLayers);
        assertEquals(2, layers.getAdapter().getCount());
        // Adding a sticker selects it, so row 1, the beard, is highlighted and row 0 is not.
        assertNull(layers.getChildAt(0).findViewById(R.id.flmain).getBackground());
        assertNotNull(layers.getChildAt(1).findViewById(R.id.flmain).getBackground());
        layers.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(layers.getChildAt(0).findViewById(R.id.flmain).getBackground());
        assertNull(layers.getChildAt(1).findViewById(R.id.flmain).getBackground());

        editor.findViewById(R.id.ivSave).performClick();
        assertEquals("Save Image Successfully", ShadowToast.getTextOfLatestToast());
        File[] files = new File(Environment.getExternalStorageDirectory(), Glob.Edit_Folder_name).listFiles();
        // Exactly one entry means the save wrote a single file.
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".jpg"));
        Bitmap saved = BitmapFactory.decodeFile(files[0].getPath());
        View frame = editor.findViewById(R.id.flEditor);
        // The saved picture is the frame as drawn, so its width matches the frame's.
        assertEquals(frame.getWidth(), saved.getWidth());
        // The hair and beard stickers share a y, because the drag was horizontal; one row serves
        // both pixel checks.
        int y = (int) beard.getY() + 32;
        // JPEG is lossy, so these colour checks go through StylesTest.near rather than exact
        // equality.
        assertTrue(near(colourOf(R.drawable.hair1), saved.getPixel((int) hair.getX() + 32, y)));
        assertTrue(near(colourOf(R.drawable.b_1), saved.getPixel((int) beard.getX() + 32, y)));
        // 40 px above the stickers, at the frame's centre, only the blue photo should show.
        assertTrue(near(Color.BLUE, saved.getPixel(frame.getWidth() / 2, (int) beard.getY() - 40)));
    }
}
