/*
 * Displays one hairstyle image passed as a drawable resource ID in the img extra, saves it as a
 * JPEG under a folder on external storage, and shares the saved file. onCreate decodes the
 * resource into icon for saving and loads the same ID through Glide for display. saveImage writes
 * the file and, on success, fills _url and imageSaved, which the share button needs before it
 * sends anything.
 */
package appdeveloper2.menhairstyle;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Style_save extends AppCompatActivity {

    ImageView backButton;
    TextView pathText;
    ImageView savedImageView, saveButton, shareButton;
    private String _url = null;
    private Bitmap icon;
    public boolean imageSaved = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_style_save);

        backButton = findViewById(R.id.Iv_back_creation);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // This one ID drives both the bitmap written by saveImage and the Glide preview; it is 0
        // if the extra is missing.
        int imgId = getIntent().getIntExtra("img", 0);

        icon = BitmapFactory.decodeResource(getResources(), imgId);

        pathText = findViewById(R.id.path);

        savedImageView = findViewById(R.id.save_image);
        // The no drawable shows until Glide has loaded the image.
        Glide.with(this).load(imgId).placeholder(R.drawable.no).into(savedImageView);

        saveButton = findViewById(R.id.save);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Share is refused until saveImage has written a file; it then sets imageSaved and
                // _url.
                saveImage(icon);


            }
        });

        shareButton = findViewById(R.id.share);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (imageSaved) {
                    Intent myIntent = new Intent(Intent.ACTION_SEND);
                    myIntent.setType("image/*");
                    myIntent.putExtra(Intent.EXTRA_TEXT, Glob.app_name + " Create By : " + Glob.app_link);
                    myIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(_url)));
                    startActivity(Intent.createChooser(myIntent, "Share Image using"));
                } else {
                    Toast.makeText(Style_save.this, "Please Download Image First", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    /**
     * Each call writes a new file named from the current time as yyyyMMdd_HHmmss.jpeg, so a save
     * at 09:05:03 gets a name ending in _090503.jpeg. Two saves in the same second share a name,
     * and the second overwrites the first.
     */
    private void saveImage(Bitmap finalBitmap) {
        Log.v("TAG", "saveImageInCache is called");
        OutputStream fout;

        File extStorageDirectory = Environment.getExternalStorageDirectory();
        File folder = new File(extStorageDirectory.getAbsolutePath() + "/" + Glob.Edit_Folder_name + "/" + Glob.Edit_Folder_name1);
        // mkdirs also creates missing parent folders and returns false when the folder already
        // exists; the result is ignored.
        folder.mkdirs();

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String fileName = dateFormat.format(new Date()) + ".jpeg";
        File photo = new File(folder, fileName);


        String photopath = "file://" + extStorageDirectory.getAbsolutePath() + "/" + Glob.Edit_Folder_name + "/" + Glob.Edit_Folder_name1 + "/" + fileName;


        Log.d("cache uri=", photopath);

        // Exceptions from the write are caught and only printed; the toast, the path text, _url and
        // imageSaved are set only once the file is written.
        try {
            fout = new FileOutputStream(photo);
            // Quality 100 is the highest JPEG setting.
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
            fout.flush();
            fout.close();
            _url = extStorageDirectory.getAbsolutePath() + "/" + Glob.Edit_Folder_name + "/" + Glob.Edit_Folder_name1 + "/" + fileName;
            imageSaved = true;
            Toast.makeText(this, "Save Image Successfully", Toast.LENGTH_SHORT).show();
            pathText.setText(_url);
            // Asks the media scanner to index the new file so gallery apps can list it.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(photopath)));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



}
