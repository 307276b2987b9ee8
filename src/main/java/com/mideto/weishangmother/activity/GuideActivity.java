/*
 * Shows a welcome guide of four full-screen images in a swipeable flipper. Page changes, the last
 * page and the jump button are handled by separate listener classes that get this activity.
 * enterHome records that the guide has been seen and opens InitialActivity.
 */
package com.mideto.weishangmother.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.util.PrefsHelper;
import com.mideto.weishangmother.view.GestureViewFlipper;

public class GuideActivity extends BaseFragmentActivity{

	GestureViewFlipper flipper = null;
	ImageButton jumpButton = null;
	
	ImageView slideIcon = null;
	TextView slideText = null;
	
	AnimationDrawable pageAnimation = null;
	
	private int[] pageImages = new int[]{
		R.drawable.welcome_page1,R.drawable.welcome_page2,R.drawable.welcome_page3,R.drawable.welcome_page4,
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_layout);
		bindViews();
		setupViews();
	}
	
	private void bindViews() {
		flipper = (GestureViewFlipper) findViewById(R.id.gestureViewFlipper);
		jumpButton = (ImageButton) findViewById(R.id.jump_to_home);
		slideIcon = (ImageView) findViewById(R.id.l_slide_to_enter);
		slideText = (TextView) findViewById(R.id.l_slide_to_enter_text);
	}
	
	private void setupViews() {
		addPages();
		
		jumpButton.setVisibility(View.VISIBLE);
		final View bckView = findViewById(R.id.root_content);
		// Alpha 51 of 255 gives the root a white overlay at about 20% opacity.
		bckView.setBackgroundColor(Color.argb(51, 255, 255, 255));
		
		flipper.setOnFlipperChangedListener(new GuidePageChangeListener(this));
		flipper.setOnLastPageChangedListener(new GuideFlipEndListener(this));
		jumpButton.setOnClickListener(new GuideClickListener(this));
	}
	
	final void enterHome() {
		// Saving "isFirst" as false before leaving marks the guide as shown.
		PrefsHelper.putBoolean("isFirst", false);
		startIntent(new Intent(this, InitialActivity.class));
	}
	
	
	private void addPages() {
		final int length = pageImages.length;
		// Builds one ImageView per entry in pageImages, in array order, each filling the flipper.
		for(int i = 0;i<length;i++) {
			FrameLayout.LayoutParams params = 
					new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
			final ImageView v = new ImageView(this);
			v.setImageResource(pageImages[i]);
			v.setLayoutParams(params);
			flipper.addView(v, params);
		}
	}
	
	@Override
	public void finish() {
		// Stops pageAnimation only if it is set and running, then clears it before finishing.
		if(null!=pageAnimation) {
			if(pageAnimation.isRunning()){
				pageAnimation.stop();
			}
		}
		pageAnimation = null;
		super.finish();
	}

	@Override
	protected void onDestroy() {
		// The flipper's page views are removed before the reference is cleared.
		flipper.removeAllViews();
		flipper = null;
		super.onDestroy();
	}
	

}
