/*
 * Hosts SaleReportDetailFragment in the shared base layout under a fixed title, forwarding the
 * Intent's extras.
 */
package com.belrarix.mrep.screens;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.belrarix.mrep.R;
import com.belrarix.mrep.screens.fragments.SaleReportDetailFragment;

public class TeamSaleItemDetailActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, true);
        // Overrides the title that setupToolbar copied, again through FontSpan.
        setTitleSpan(this, getString(R.string.detail_report));

        getSupportFragmentManager().beginTransaction().
                replace(R.id.container, Fragment.instantiate(this, SaleReportDetailFragment.TAG, getIntent().getExtras())).commit();
    }
}
