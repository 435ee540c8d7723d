/*
 * Shows one image from the URL in the "iUrl" extra in a zoomable BigImageView with a pie progress
 * indicator, and closes when the close view is tapped. The Glide-based loader is set up before the
 * layout is inflated, and all pending loads are cancelled when the activity is destroyed.
 */
package com.belrarix.mrep.screens;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.piasy.biv.view.BigImageView;
import com.belrarix.mrep.R;
import com.belrarix.mrep.util.App;

public class GlideLoaderActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.github.piasy.biv.BigImageViewer.initialize(com.github.piasy.biv.loader.glide.GlideImageLoader.with(getApplicationContext()));
        setContentView(R.layout.activity_big_image);
        // Binding hooks the close view's click to onViewClicked through the generated binding
        // class.
        ButterKnife.bind(this);
        BigImageView bigImageView = findViewById(R.id.mBigImage);
        bigImageView.setProgressIndicator(new com.github.piasy.biv.indicator.progresspie.ProgressPieIndicator());
        if (getIntent() != null) {
            // Without an "iUrl" extra the view stays empty.
            if (getIntent().getStringExtra("iUrl") != null) {
                bigImageView.showImage(Uri.parse(getIntent().getStringExtra("iUrl")));
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.setGestureBoostContext(this.getApplicationContext());
        com.github.piasy.biv.BigImageViewer.imageLoader().cancelAll();
    }

    @OnClick(R.id.close)
    public void onViewClicked() {
        finish();
    }
}
