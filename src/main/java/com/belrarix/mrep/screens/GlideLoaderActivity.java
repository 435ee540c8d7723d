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
        // Runs before setContentView, so it is in place before the layout's BigImageView is
        // created.
        z4.a_2.b(d5.a_2.g(getApplicationContext()));
        setContentView(R.layout.activity_big_image);
        ButterKnife.bind(this);
        BigImageView bigImageView = findViewById(R.id.mBigImage);
        bigImageView.setProgressIndicator(new b5.a_2());
        // Without an "iUrl" extra the image view stays empty.
        if (getIntent() != null) {
            if (getIntent().getStringExtra("iUrl") != null) {
                bigImageView.showImage(Uri.parse(getIntent().getStringExtra("iUrl")));
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.setGestureBoostContext(this.getApplicationContext());
        z4.a_2.a().a();
    }

    /**
     * Wired to the close button through GlideLoaderActivity_ViewBinding.
     */
    @OnClick(R.id.close)
    public void onViewClicked() {
        finish();
    }
}
