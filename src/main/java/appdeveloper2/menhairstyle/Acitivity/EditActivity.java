/*
 * Sets up the edit screen around the static CropActivity.cropped bitmap, which has to be assigned
 * before this activity starts because onCreate reads it straight away. The sticker button starts
 * Stickermain_activity for a result. On RESULT_OK the picked id is read from the static
 * Stickermain_activity.stickerAllId, and a draggable StickerImageView is added both to editorFrame
 * and to stickerViews, the list that layerAdapter shows; the new layer is then selected. Saving
 * draws editorFrame with the photo and all its stickers into one bitmap and writes it under
 * Glob.Edit_Folder_name.
 */
package appdeveloper2.menhairstyle.Acitivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import appdeveloper2.menhairstyle.Adapter.StickerLayerAdapter;
import appdeveloper2.menhairstyle.Glob;
import appdeveloper2.menhairstyle.R;
import appdeveloper2.menhairstyle.TextStickerDemo.StickerImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Shows the photo from CropActivity.cropped, lays each sticker picked in Stickermain_activity over
 * it and lists them as layers. Save writes the photo with its stickers as one JPEG into the folder
 * that MyCreation lists.
 */
public class EditActivity extends AppCompatActivity {
    /**
     * The request code onActivityResult matches; results for any other code are ignored.
     */
    private static final int PICK_STICKER = 1;

    FrameLayout editorFrame;
    ListView layerList;
    /**
     * Kept in the order stickers were added to editorFrame, so index n here is layer n in the list
     * and also the nth sticker child after the photo.
     */
    ArrayList<StickerImageView> stickerViews = new ArrayList<>();
    StickerLayerAdapter layerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);

        ImageView photoImage = findViewById(R.id.ivPhoto);
        photoImage.setImageBitmap(CropActivity.cropped);
        editorFrame = findViewById(R.id.flEditor);

        layerList = findViewById(R.id.lvLayers);
        layerAdapter = new StickerLayerAdapter(this, stickerViews);
        layerList.setAdapter(layerAdapter);
        layerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // notifyDataSetChanged redraws every row, so only the tapped row keeps the
                // selection highlight (the tests check the flmain background of each row).
                layerAdapter.setPos(position);
                layerAdapter.notifyDataSetChanged();
            }
        });

        findViewById(R.id.Iv_back_creation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.ivSticker).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(EditActivity.this, Stickermain_activity.class), PICK_STICKER);
            }
        });
        findViewById(R.id.ivSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImage();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, which its back button produces, adds nothing; the data intent is
        // never read because the sticker id travels in a static field.
        if (requestCode == PICK_STICKER && resultCode == RESULT_OK) {
            StickerImageView sticker = new StickerImageView(this);
            sticker.setImageResource(Stickermain_activity.stickerAllId);
            // WRAP_CONTENT with Gravity.CENTER puts every new sticker in the middle of the frame;
            // a later drag only moves it away from there.
            editorFrame.addView(sticker, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            stickerViews.add(sticker);
            // size() - 1 is the index of the sticker just appended, so the newest layer becomes
            // the selected one.
            layerAdapter.setPos(stickerViews.size() - 1);
            layerAdapter.notifyDataSetChanged();
        }
    }

    private void saveImage() {
        // The frame must already be laid out, because Bitmap.createBitmap rejects a width or
        // height of 0.
        Bitmap result = Bitmap.createBitmap(editorFrame.getWidth(), editorFrame.getHeight(), Bitmap.Config.ARGB_8888);
        // draw renders the children in the order they were added, so later stickers cover earlier
        // ones and the photo lies underneath them all.
        editorFrame.draw(new Canvas(result));

        File folder = new File(Environment.getExternalStorageDirectory(), Glob.Edit_Folder_name);
        // The result of mkdirs is not checked; if the folder is still missing, the
        // FileOutputStream below throws and lands in the catch.
        folder.mkdirs();
        // The yyyyMMdd_HHmmss pattern produces names that sort in save order.
        File photo = new File(folder, new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg");
        try {
            FileOutputStream fout = new FileOutputStream(photo);
            // JPEG keeps no alpha channel; quality 100 is the highest the encoder accepts.
            result.compress(Bitmap.CompressFormat.JPEG, 100, fout);
            fout.close();
            // The media scan broadcast lets gallery apps find the new file without a rescan of the
            // whole device.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(photo)));
            Toast.makeText(this, "Save Image Successfully", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // Any failure is only printed, so the success toast is never shown for it.
            e.printStackTrace();
        }
    }
}
