// Stand-in for the image picker com.github.dhaval2404:imagepicker (not on Maven Central): asks the
// camera app or the gallery for a picture and returns it as the data Uri of RESULT_OK (a picture
// from the camera is saved as a JPEG file in the cache first); RESULT_CANCELED when the user
// backs out.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImagePickerActivity extends Activity {

    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        int source = getIntent().getIntExtra(ImagePicker.EXTRA_SOURCE, ImagePicker.SOURCE_BOTH);
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        Intent request;
        if (source == ImagePicker.SOURCE_CAMERA) {
            request = camera;
        } else if (source == ImagePicker.SOURCE_GALLERY) {
            request = gallery;
        } else {
            request = Intent.createChooser(gallery, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        }
        try {
            startActivityForResult(request, PICK);
        } catch (RuntimeException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri picture = null;
        if (resultCode == RESULT_OK && data != null) {
            picture = data.getData();
            Object thumbnail = data.getExtras() != null ? data.getExtras().get("data") : null;
            if (picture == null && thumbnail instanceof Bitmap) {
                picture = save((Bitmap) thumbnail);
            }
        }
        if (picture != null) {
            setResult(RESULT_OK, new Intent().setData(picture));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private Uri save(Bitmap bitmap) {
        File file = new File(getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return Uri.fromFile(file);
        } catch (IOException e) {
            return null;
        }
    }
}
