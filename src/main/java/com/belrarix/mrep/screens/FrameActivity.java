/*
 * Hosts one fragment chosen by the "fragment" extra, takes its toolbar title from the "title"
 * extra, and uses a transparent dialog style when "isDialog" is true. createIntent packs the
 * title, the fragment tag and the caller's arguments into one intent, and onCreate hands all of
 * those extras to FragmentCreator.INSTANCE.createFragment. The static allowedLayout points to this
 * activity's R.id.is_allowed_layout after create and resume.
 */
package com.belrarix.mrep.screens;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrarix.mrep.R;
import com.belrarix.mrep.util.FragmentCreator;

import listeners.TitleUpdateListener;

/**
 * An activity (containing a Fragment) which doesn't override onBackPressed().
 */
public class FrameActivity extends BaseActivity implements TitleUpdateListener {
	
	/**
	 * Reassigned in every onCreate and onResume, so it refers to the shown FrameActivity's layout;
	 * cleared when that activity is destroyed.
	 */
	public static ConstraintLayout allowedLayout;
	
	/** @noinspection SameParameterValue */
	public static Intent createIntent(Context context, String title, String fragmentTag, Bundle fragmentArgs) {
		// putExtras runs last, so a "title" or "fragment" key in fragmentArgs replaces the value
		// set just before.
		return new Intent(context, FrameActivity.class).putExtra("title", title)
				.putExtra("fragment", fragmentTag)
				.putExtras(fragmentArgs);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Boolean dialog = getIntent().getBooleanExtra("isDialog", false);
		if (dialog) {
			// Theme and window feature have to be set before setContentView; requesting a window
			// feature after the content is set throws.
			setTheme(R.style.AppDialog_Dialog);
			supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		setContentView(R.layout.activity_base);
		Toolbar toolbar = findViewById(R.id.toolbar);
		setupToolbar(toolbar, true);
		if (dialog) {
			// setTranslucent on Activity exists only from API level 30.
			if (Build.VERSION.SDK_INT >= 30) {
				setTranslucent(true);
			}
			getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
		
		setTitleSpan(this, getIntent().getStringExtra("title"));
		allowedLayout = findViewById(R.id.is_allowed_layout);
		
		// On recreation the fragment manager restores the earlier fragment, so adding a new one
		// here would stack a duplicate.
		if (savedInstanceState != null) {
			return;
		}
		
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.container, FragmentCreator.INSTANCE.createFragment(getSupportFragmentManager().getFragmentFactory(), getIntent().getStringExtra("fragment"), getIntent().getExtras()))
				.commit();
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		allowedLayout = findViewById(R.id.is_allowed_layout);
	}
	
	@Override
	protected void onDestroy() {
		// The check keeps a newer FrameActivity's layout in place when an older instance is
		// destroyed later.
		if (allowedLayout == findViewById(R.id.is_allowed_layout)) {
			allowedLayout = null;
		}
		super.onDestroy();
	}
	
	/** Hosted lists (the hospitals and clinics list) show their row count in the title. */
	@Override
	public void updateTitle(String title) {
		setTitleSpan(this, title);
	}
	
}
