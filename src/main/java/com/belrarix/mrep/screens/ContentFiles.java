/*
 * Shows a content files screen whose toolbar menu opens the system downloads list. A static
 * reference to the live screen is held from creation until that same screen is destroyed. Each
 * time the screen stops, its downloadedFiles list is handed to the listener registered with
 * ContentFileCallbacks, if one is registered.
 */
package com.belrarix.mrep.screens;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import callbacks.ContentFileCallbacks;

import com.belrarix.mrep.R;

import java.util.ArrayList;
import java.util.List;

public class ContentFiles extends BaseActivity {
    List<String> downloadedFiles;
    private static ContentFiles instance;
    DownloadManager downloadManager;
    RecyclerView recyclerView;

    @BindView(R.id.text_view_message)
    TextView mTextViewMessage;

    public void initViews() {
        getIntent();
        // A new empty list is made on each creation; this is the list reported in onStop.
        downloadedFiles = new ArrayList<>();
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_files);

        ButterKnife.bind(this);
        instance = this;

        setupToolbar((Toolbar) findViewById(R.id.toolbar), true);

        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_content_file, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_open_folder) {
            openDownloadsView();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // The listener is checked on every stop, so nothing is reported when none is registered.
        if (ContentFileCallbacks.getInstance().getListener() != null) {
            ContentFileCallbacks.getInstance().getListener().onFilesCollected(downloadedFiles);
        }
    }

    @Override
    protected void onDestroy() {
        // The reference is cleared only if it still points to this screen, so a newer screen's
        // reference survives an older one's destruction.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    public void openDownloadsView() {
        // Uses the platform intent action for viewing downloads, which opens a view outside this
        // screen.
        startActivity(new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS));
    }

}
