/*
 * The entry screen. The photo button opens the system image picker. The picked Uri is kept in
 * myURI and its decoded bitmap in photo, and CropActivity, which reads these statics, starts only
 * after decoding succeeds. The other buttons open MenStyle and MyCreation. The app list is filled
 * from three string-array resources passed as links, icons and names.
 */
package appdeveloper2.menhairstyle;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import appdeveloper2.menhairstyle.Acitivity.CropActivity;
import appdeveloper2.menhairstyle.Acitivity.MyCreation;
import appdeveloper2.menhairstyle.Adapter.AppList_Adapter_splash1;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The launcher: choose a photo to crop and edit, browse the styles, open My Creation, and the list
 * of apps. The chosen photo is kept in the static fields that CropActivity reads.
 */
public class MainActivity extends AppCompatActivity {

    public static Bitmap photo;
    public static Uri myURI;
    /**
     * Only this code is handled in onActivityResult; the same number in EditActivity does not
     * clash because each activity receives its own results.
     */
    private static final int PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.btnPhoto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(pick, PICK_IMAGE);
            }
        });
        findViewById(R.id.btnStyle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, MenStyle.class));
            }
        });
        findViewById(R.id.btnCreation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, MyCreation.class));
            }
        });

        RecyclerView appList = findViewById(R.id.rvApps);
        appList.setLayoutManager(new LinearLayoutManager(this));
        appList.setAdapter(new AppList_Adapter_splash1(this, strings(R.array.app_links),
                strings(R.array.app_icons), strings(R.array.app_names)));
    }

    private ArrayList<String> strings(int arrayId) {
        // Arrays.asList returns a fixed-size list; copying it gives the adapter a resizable
        // ArrayList.
        return new ArrayList<>(Arrays.asList(getResources().getStringArray(arrayId)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK) {
            // The picker returns a content Uri, which the resolver opens below.
            myURI = data.getData();
            try {
                InputStream in = getContentResolver().openInputStream(myURI);
                photo = BitmapFactory.decodeStream(in);
                in.close();
            } catch (Exception e) {
                e.printStackTrace();
                // If opening or reading the stream fails, the user stays on this screen and
                // CropActivity is not started.
                return;
            }
            startActivity(new Intent(this, CropActivity.class));
        }
    }
}
