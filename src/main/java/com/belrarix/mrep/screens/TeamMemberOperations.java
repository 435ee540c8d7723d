/*
 * Hosts TeamMemberOperationsFragment in the shared base layout, passing on the launching Intent's
 * extras.
 */
package com.belrarix.mrep.screens;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.belrarix.mrep.R;
import com.belrarix.mrep.screens.fragments.TeamMemberOperationsFragment;

public class TeamMemberOperations extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         setContentView(R.layout.activity_base);
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, true);

        // replace puts the fragment in the container, and the Intent's extras become its
        // arguments.
        getSupportFragmentManager().beginTransaction().
                replace(R.id.container, Fragment.instantiate(this, TeamMemberOperationsFragment.TAG, getIntent().getExtras())).commit();
    }
}
