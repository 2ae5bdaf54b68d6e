/*
 * Each DOWN stores the finger's raw screen coordinates, and each MOVE shifts the view by how far
 * the finger went since then and stores the new coordinates. Returning true for DOWN is what makes
 * the view receive the following MOVE events.
 */
package appdeveloper2.menhairstyle.TextStickerDemo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * A sticker laid over the photo in EditActivity; a finger dragged on it moves it.
 */
public class StickerImageView extends ImageView {
    private float lastX, lastY;

    public StickerImageView(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Raw coordinates are screen-based, so the view moving under the finger does not
                // distort them; for example DOWN at 10 and MOVE at 110 add 100 to x.
                setX(getX() + event.getRawX() - lastX);
                setY(getY() + event.getRawY() - lastY);
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
        }
        // UP, CANCEL and every other action go to ImageView's normal handling.
        return super.onTouchEvent(event);
    }

    public Bitmap getImageBitmap() {
        // Throws ClassCastException unless the drawable is a BitmapDrawable, and
        // NullPointerException if no image is set.
        return ((BitmapDrawable) getDrawable()).getBitmap();
    }
}
