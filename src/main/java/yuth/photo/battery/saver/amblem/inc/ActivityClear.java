/*
 * Shows a scan animation and a list of the running non-system apps, lets the user untick apps, and
 * on the clear button kills the ticked ones and swaps the animation. onCreate reads the
 * temperature from the intent, builds the handler and the views. Each onResume starts the
 * animation thread and launches an AppProcessLoader. The loader's onLoaded callback refills the
 * processes list, which the adapter shares. The running flag is true between onResume and onPause,
 * and false after onPause or onDestroy.
 */
package yuth.photo.battery.saver.amblem.inc;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.jaredrummler.android.processes.models.AndroidAppProcess;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import pl.droidsonroids.gif.GifDrawable;

import yuth.photo.battery.saver.amblem.inc.adapter.AppListAdapter;
import yuth.photo.battery.saver.amblem.inc.apps.AppProcessLoader;
import yuth.photo.battery.saver.amblem.inc.apps.Constants;
import yuth.photo.battery.saver.amblem.inc.apps.LoadCallback;
import yuth.photo.battery.saver.amblem.inc.apps.SelectableItem;
import yuth.photo.battery.saver.amblem.inc.utils.SystemMonitor;

public class ActivityClear extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener, LoadCallback {

	//declare components
	private Runnable runnable = new ClearRunnable(this);
	ImageView gifView;
	TextView tempText;
	/**
	 * Read in onCreate before initViews, because initViews writes it into tempText only once.
	 */
	float temperature;
	ListView listView;

	//used for scanning
	Random random;
	Handler handler;

	private StartAppAd startAppAd = new StartAppAd(this);

	// animation flag running or not 
	boolean running = true;
	/**
	 * Set true once the clear button has killed the apps and switched the animation.
	 */
	boolean cleared;
	/**
	 * onPause only drops this reference, so every resume starts another thread over the same
	 * runnable.
	 */
	private Thread animationThread;

	//used to interact with system
	SystemMonitor scanHelper;
	/**
	 * The same list object is given to the adapter, so onLoaded must refill it in place and must
	 * not assign a new list; otherwise the ListView would keep showing the old one.
	 */
	private ArrayList<SelectableItem> processes;
	private AppListAdapter adapter;

	GifDrawable gifDrawable;
	//show banner ad
	private void loadAds() {
		// initialize ad
		AdView mAdView = (AdView) findViewById(R.id.google_ad_banner);
		mAdView.loadAd(new AdRequest.Builder().build());
	}

	//initialise
	private void initViews() {
		gifView = (ImageView) findViewById(R.id.im_gif);

		// If the GIF fails to load, the error is printed and gifView keeps no image.
		try {
			gifDrawable = new GifDrawable(getResources(),R.drawable.scan);

			// set our drawable on gifView
			gifView.setImageDrawable(gifDrawable);

			gifDrawable
					.addAnimationListener(new GifEndListener(this));
		} catch (IOException e) {
			e.printStackTrace();
		}
		ImageView back = (ImageView) findViewById(R.id.im_back);
		back.setOnClickListener(this);

		//initialise text showing temperature
		tempText = (TextView) findViewById(R.id.tv_temp);
		// Concatenating a float gives its decimal text; the default 38 shows as "38.0".
		tempText.setText(temperature+ "");

		// add clear button
		ImageView clearRAMBtn = (ImageView) findViewById(R.id.btn_clear);
		clearRAMBtn.setOnClickListener(this);

		//Initialize list of processes in memory
		processes = new ArrayList<SelectableItem>();
		adapter = new AppListAdapter(this,R.layout.item_list_view,
				processes);
		listView = (ListView) findViewById(R.id.lv_app_running);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	//kill background applications
	@SuppressWarnings("deprecation")
	private void killBackgroundApps() {
		ActivityManager mActivityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

		// Only items still enabled are killed; every item starts enabled in onLoaded and
		// onItemClick toggles it.
		for(SelectableItem appItem : processes) {
			if (appItem.isEnabled()) {
				// The argument is the package name that onLoaded stored in the item.
				mActivityManager.killBackgroundProcesses(appItem.getName());

				int processInt = android.os.Process.getUidForName(appItem.getName());
				android.os.Process.killProcess(processInt);
			}
		}
	}

	//show processes in memory
	@Override
	public void onLoaded(List<AndroidAppProcess> appProcesses) {
		// Cleared first because a new loader runs on every resume; without this, entries would
		// repeat.
		processes.clear();
		for (int i = 0; i < appProcesses.size(); i++) {
			try {
				ApplicationInfo info = getPackageManager().getApplicationInfo(
						appProcesses.get(i).getPackageName(), 0);
				// Keeps only apps without FLAG_SYSTEM and skips this app itself. A package the
				// PackageManager cannot find is logged and left out.
				if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
					if(!appProcesses.get(i).getPackageName().equals(getPackageName())){
						// New entries start enabled (true), so by default a clear kills every
						// listed app.
						processes.add(new SelectableItem(true, appProcesses.get(i)
								.getPackageName()));
					}
				}
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
		adapter.notifyDataSetChanged();
	}

	//go back to previous activity
	@Override
	public void onBackPressed() {
		super.onBackPressed();

		// super.onBackPressed finishes the activity first; the StartApp ad is then loaded and
		// given the back press.
		startAppAd.loadAd();
		startAppAd.onBackPressed();
	}

	//handle click listener
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.im_back:
			onBackPressed();
			break;

		case R.id.btn_clear:			
			// clear memory
			killBackgroundApps();

			// The list is hidden and faded out, so after a clear only the new animation is shown.
			listView.setVisibility(View.GONE);
			Animation out = AnimationUtils.loadAnimation(ActivityClear.this,android.R.anim.fade_out);
			listView.startAnimation(out);

			gifDrawable = null;

			try {
				// The scan GIF is replaced by the cool GIF, which gets a GifDelayListener instead
				// of the GifEndListener.
				gifDrawable = new GifDrawable(getResources(),R.drawable.cool);

				// set our drawable on gifView
				gifView.setImageDrawable(gifDrawable);

				gifDrawable
				.addAnimationListener(new GifDelayListener(this));

			} catch (IOException e) {
				e.printStackTrace();
			}

			gifView.setVisibility(View.VISIBLE);

			cleared = true;
			break;
		}
	}

	//create activity
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before loadAds and initViews, since both look up views by id.
		setContentView(R.layout.activity_clear);

		//load ads
		loadAds();

		StartAppSDK.init(this, getString(R.string.ApplicationID), true);

		//get previous temperature from intent
		Intent i = getIntent();
		random = new Random();
		// getFloatExtra returns 38 when the extra is absent.
		if(i!=null) temperature = i.getFloatExtra(Constants.tempTag, 38);

		scanHelper = new SystemMonitor(this);

		// Messages posted to this handler are handled by CountTextHandler.
		handler = new Handler(new CountTextHandler(this));

		initViews();
	}

	@Override
	protected void onDestroy() {
		running = false;
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes processes directly, since the adapter shows that list in the same
		// order.
		SelectableItem appItem = processes.get(position);
		appItem.setEnabled(!appItem.isEnabled());
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onPause() {
		super.onPause();
		running = false;
		// drop the animation thread reference
		animationThread = null;
	}

	@Override
	protected void onResume() {
		super.onResume();
		running = true;

		// If the thread on related activity is not running, start one 
		if(animationThread == null){
			animationThread = new Thread(runnable);
			animationThread.start();	
		}

		AppProcessLoader loader = new AppProcessLoader(this, this);
		// The loader runs on the thread pool executor, and its result comes back through onLoaded
		// because this activity is its LoadCallback.
		loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);	
	}
}
