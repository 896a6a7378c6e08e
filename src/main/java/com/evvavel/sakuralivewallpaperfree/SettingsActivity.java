/*
 * Runs the wallpaper's settings screen, backed by the private "MyPref" preferences. onCreate
 * restores saved choices into three radio groups and three seek bars. A radio change is written at
 * once by onCheckedChanged as both a small number and the checked view id. Seek bar values are
 * written only in onPause, which also raises the static settingChanged flag. A button opens a
 * store page.
 */
package com.evvavel.sakuralivewallpaperfree;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.SeekBar;
import android.widget.TextView;

public class SettingsActivity extends Activity implements OnCheckedChangeListener {

	/**
	 * Public and static so other classes can see that settings were saved; this file only sets it
	 * to true and never clears it.
	 */
	public static boolean settingChanged = false;
	/**
	 * Each radio group has two keys: a numeric value, and an Id twin holding the checked view id
	 * that onCreate passes straight to check().
	 */
	public static final String SAVE_BG		= "background";
	public static final String SAVE_BGID		= "backgroundId";
	public static final String SAVE_TREE		= "tree";
	public static final String SAVE_TREEID		= "treeId";
	public static final String SAVE_WINDDIR		= "wind_dir";
    public static final String SAVE_WINDDIRID	= "wind_dirId";
	public static final String SAVE_WINDSPEED	= "wind_speed";
	public static final String SAVE_LEAFSCOUNT	= "leafs_count";
	public static final String SAVE_LEAFSSIZE	= "leafs_size";
	
	private SharedPreferences SPref;
	private SeekBar sbWindSpeed;
	private SeekBar sbLeafsCount;
	private SeekBar sbLeafsSize;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		SPref = getSharedPreferences("MyPref", MODE_PRIVATE);
		
		// The defaults bg1, tree4 and windR apply only when nothing has been saved yet.
		int bgId		= SPref.getInt(SAVE_BGID, R.id.bg1);
		RadioGroup rgBG = (RadioGroup) findViewById(R.id.backgroundGroup);
		rgBG.check(bgId);
		// The listener is attached after check() so that restoring the saved selection does not
		// cause a write back.
		rgBG.setOnCheckedChangeListener(this);
		
		int treeId		= SPref.getInt(SAVE_TREEID, R.id.tree4);
		RadioGroup rgTree = (RadioGroup) findViewById(R.id.treeGroup);
		rgTree.check(treeId);
		rgTree.setOnCheckedChangeListener(this);
		
		int windId		= SPref.getInt(SAVE_WINDDIRID, R.id.windR);
		RadioGroup rgWind = (RadioGroup) findViewById(R.id.windGroup);
		rgWind.check(windId);
		rgWind.setOnCheckedChangeListener(this);
		
		// When nothing is stored, the defaults are 3 for wind speed, 3 for leaf count and 5 for
		// leaf size.
		int windSpeed		= SPref.getInt(SAVE_WINDSPEED, 3);
		int leafsCount		= SPref.getInt(SAVE_LEAFSCOUNT, 3);
		int leafsSize		= SPref.getInt(SAVE_LEAFSSIZE, 5);
		 sbWindSpeed = (SeekBar) findViewById(R.id.windSpeed);
		 sbLeafsCount = (SeekBar) findViewById(R.id.leafsCount);
		 sbLeafsSize = (SeekBar) findViewById(R.id.leafsSize);
		 sbWindSpeed.setProgress(windSpeed);
		 sbLeafsCount.setProgress(leafsCount);
		 sbLeafsSize.setProgress(leafsSize);
		 // The bars are disabled so the user cannot move them, but onPause still saves whatever
		 // progress they show.
		 sbWindSpeed.setEnabled(false);
		 sbLeafsCount.setEnabled(false);
		 sbLeafsSize.setEnabled(false);
		 
 		final TextView myText = (TextView) findViewById(R.id.textView7);
		// Fades the text in over 100 ms, then reverses and repeats without end, so the text
		// blinks.
		Animation anim = new AlphaAnimation(0.0f, 1.0f);
		anim.setDuration(100);
		anim.setStartOffset(1000);
		anim.setRepeatMode(Animation.REVERSE);
		anim.setRepeatCount(Animation.INFINITE);
		myText.startAnimation(anim);
		
		Button bthFull = (Button) findViewById(R.id.button1);
		bthFull.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent myWebLink = new Intent(android.content.Intent.ACTION_VIEW);
				myWebLink.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.evvavel.sakuralivewallpaper"));
				// startActivity throws ActivityNotFoundException if no app can handle the view
				// intent.
				startActivity(myWebLink);
			}
		} );
	}


	@Override
	protected void onPause() {
		super.onPause();
		// commit writes synchronously, so the values are stored before settingChanged becomes
		// true.
		Editor ed = SPref.edit();
		ed.putInt(SAVE_WINDSPEED, sbWindSpeed.getProgress());
		ed.putInt(SAVE_LEAFSCOUNT, sbLeafsCount.getProgress());
		ed.putInt(SAVE_LEAFSSIZE, sbLeafsSize.getProgress());
		ed.commit();
		settingChanged = true;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		Editor ed = SPref.edit();
		// The option's view id alone picks the case, and group is ignored. For example, windL
		// stores wind_dir = -1 and windR stores 1; backgrounds store 1 to 3 and trees 1 to 4.
		switch (checkedId) {
		case R.id.bg1:
			//bg1
			ed.putInt(SAVE_BG, 1);
			ed.putInt(SAVE_BGID, R.id.bg1);
			break;
		case R.id.bg2:
			//bg2
			ed.putInt(SAVE_BG, 2);
			ed.putInt(SAVE_BGID, R.id.bg2);
			break;
		case R.id.bg3:
			//bg3
			ed.putInt(SAVE_BG, 3);
			ed.putInt(SAVE_BGID, R.id.bg3);
			break;
		case R.id.tree1:
			//tree1
			ed.putInt(SAVE_TREE, 1);
			ed.putInt(SAVE_TREEID, R.id.tree1);
			break;
		case R.id.tree2:
			//tree2
			ed.putInt(SAVE_TREE, 2);
			ed.putInt(SAVE_TREEID, R.id.tree2);
			break;
		case R.id.tree3:
			//tree3
			ed.putInt(SAVE_TREE, 3);
			ed.putInt(SAVE_TREEID, R.id.tree3);
			break;
		case R.id.tree4:
			//tree4
			ed.putInt(SAVE_TREE, 4);
			ed.putInt(SAVE_TREEID, R.id.tree4);
			break;
		case R.id.windR:
			//windR
			ed.putInt(SAVE_WINDDIR, 1);
			ed.putInt(SAVE_WINDDIRID, R.id.windR);
			break;
		case R.id.windL:
			//windL
			ed.putInt(SAVE_WINDDIR, -1);
			ed.putInt(SAVE_WINDDIRID, R.id.windL);
			break;
					
		// An unknown id stores nothing, though commit still runs.
		default:
			break;
		}
		ed.commit();
	}
}
