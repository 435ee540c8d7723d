/*
 * Hosts the notification list and, on request, the list of old notifications in one container. The
 * fragment back stack moves the user between them.
 */
package com.belrarix.mrep.screens;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.belrarix.mrep.R;
import com.belrarix.mrep.screens.fragments.NotificationsListFragment;
import com.belrarix.mrep.screens.fragments.OldNotificationsListFragment;

public class NotificationsActivity extends BaseActivity {
    private MenuItem oldNotificationsItem;

    @Override
    public void onBackPressed() {
        // Finishes the screen when the back stack holds one entry; otherwise popBackStack() is
        // called and the default back handling is not used.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1)
            finish();
        else
            getSupportFragmentManager().popBackStack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        setupToolbar(findViewById(R.id.toolbar), true);
        // Runs only on first creation; after recreation the fragment manager restores the fragment
        // and back stack itself, so adding again would stack a duplicate.
        if (savedInstanceState == null)
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, NotificationsListFragment.newInstance())
                .addToBackStack(getString(R.string.title_notification_list))
                .commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each selection pushes another old-notifications entry onto the back stack, so back steps
        // through each one before returning to the first list.
        if (item.getItemId() == R.id.old_notifications) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, OldNotificationsListFragment.newInstance())
                    .addToBackStack(getString(R.string.done_notification))
                    .commit();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Keeps a reference to the menu item each time the menu is prepared.
        oldNotificationsItem = menu.findItem(R.id.old_notifications);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_notification, menu);
        return true;
    }
}
