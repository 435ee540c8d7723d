// Stand-in for the image picker com.github.dhaval2404:imagepicker (not on Maven Central): starts
// ImagePickerActivity, which lets the user take a picture or pick one from the gallery and
// returns it as the result's data Uri, under the request code given to start (2404 by default).
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

public class ImagePicker {

    public static final int REQUEST_CODE = 2404;

    static final String EXTRA_SOURCE = "imagepicker.source";
    static final int SOURCE_BOTH = 0;
    static final int SOURCE_CAMERA = 1;
    static final int SOURCE_GALLERY = 2;

    private ImagePicker() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity, null);
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment.requireActivity(), fragment);
    }

    public static class Builder {

        private final Activity activity;
        private final Fragment fragment;
        private int source = SOURCE_BOTH;

        Builder(Activity activity, Fragment fragment) {
            this.activity = activity;
            this.fragment = fragment;
        }

        /** Takes the picture with the camera. */
        public Builder cameraOnly() {
            source = SOURCE_CAMERA;
            return this;
        }

        /** Picks the picture from the gallery. */
        public Builder galleryOnly() {
            source = SOURCE_GALLERY;
            return this;
        }

        /**
         * Asks for the picture to be cropped. The stand-in has no crop screen: the picture comes
         * back as taken or picked.
         */
        public Builder crop() {
            return this;
        }

        public void start() {
            start(REQUEST_CODE);
        }

        /** The result reaches the activity's or fragment's onActivityResult under requestCode. */
        public void start(int requestCode) {
            Intent intent = new Intent(activity, ImagePickerActivity.class).putExtra(EXTRA_SOURCE, source);
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivityForResult(intent, requestCode);
            }
        }
    }
}
