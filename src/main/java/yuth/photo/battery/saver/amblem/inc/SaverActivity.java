/*
 * Runs the battery cell check screen. In onCreate, if a file on external storage exists, it reads
 * a cell count from a stored setting, picks random low and inactive cell indices, and builds one
 * view per cell; otherwise it shows the first-run layout. The start button either posts
 * checkRunnable on the handler, or runs CheckTask when the file is still missing.
 * ScanAnimationTask and ScanFinishTask are built with this activity and share its fields, and the
 * result dialog reads cellCount and the two index lists. onDestroy removes pending handler posts
 * and cancels colorTimer.
 */
package yuth.photo.battery.saver.amblem.inc;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.File;
import java.util.ArrayList;

import yuth.photo.battery.saver.amblem.inc.task.CheckTask;
import yuth.photo.battery.saver.amblem.inc.utils.DebugLogger;
import yuth.photo.battery.saver.amblem.inc.utils.FileHelper;
import yuth.photo.battery.saver.amblem.inc.utils.RandomUtils;
import yuth.photo.battery.saver.amblem.inc.view.CellAdapter;
import yuth.photo.battery.saver.amblem.inc.view.FlowLayout;
import yuth.photo.battery.saver.amblem.inc.view.ProgressLoading;

public class SaverActivity extends Activity implements OnClickListener {

	TextView activeCell;
	Button startButton;

	/**
	 * Filled only when the setting file exists at creation; it stays null on the first-run path.
	 */
	ArrayList<TextView> cellViews;
	FlowLayout cellMap;

	int screenHeight;
	int screenWidth;
	int cellCount;

	/**
	 * Emptied each time a check starts; lowCells and inactiveCells are drawn once in onCreate and
	 * then only read.
	 */
	ArrayList<Integer> scanResults;
	ArrayList<Integer> lowCells;
	ArrayList<Integer> inactiveCells;

	CellAdapter cellAdapter;

	private TextView titleView;
	private YoYo.YoYoString cellAnimation;
	private LinearLayout topLayout;
	private LinearLayout firstLayout;
	private LinearLayout loadingLayout;
	private LinearLayout statusLayout;
	private ProgressLoading loadingProgress;

	/**
	 * Built during field initialisation with this activity, before onCreate runs.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);

	Handler handler = new Handler();

	/**
	 * Reset to 0 whenever a new check is started from the start button.
	 */
	int checkCount = 0;

	Runnable checkRunnable = new ScanAnimationTask(this);
	/**
	 * Records the cell number last passed to highlightCell.
	 */
	int highlightIndex;

	Runnable finishRunnable = new ScanFinishTask(this);
	CountDownTimer colorTimer;

	private void bindViews() {
		topLayout = (LinearLayout) findViewById(R.id.llTop);
		titleView = (TextView) findViewById(R.id.tvTitle);
		cellMap = (FlowLayout) findViewById(R.id.flCellMap);

		firstLayout = (LinearLayout) findViewById(R.id.llFirst);
		loadingLayout = (LinearLayout) findViewById(R.id.llLoading);
		loadingProgress = (ProgressLoading) findViewById(R.id.prLoading);
		statusLayout = (LinearLayout) findViewById(R.id.llStatus);

		startButton = (Button) findViewById(R.id.btnStart);
		startButton.setOnClickListener(this);

	}

	private void loadBannerAd() {
		AdView mAdView = (AdView) findViewById(R.id.google_ad_banner);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}

	public void showResultDialog() {
		Dialog resultDialog = new Dialog(this);
		resultDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		resultDialog.setContentView(R.layout.dialog_result_layout);
		resultDialog.setCancelable(false);

		// Width is 85% of the screen width, for example 918 px on a 1080 px wide screen; height
		// follows the content.
		resultDialog.getWindow().setLayout((int) (screenWidth * .85),
				LayoutParams.WRAP_CONTENT);

		Button btnCancel = (Button) resultDialog.findViewById(R.id.btnCancel);
		Button btnFix = (Button) resultDialog.findViewById(R.id.btnFix);
		TextView detectInactive = (TextView) resultDialog
				.findViewById(R.id.tvDetectInactive);
		TextView detectHealth = (TextView) resultDialog
				.findViewById(R.id.tvDetectHealth);
		TextView detectLow = (TextView) resultDialog
				.findViewById(R.id.tvDetectLow);
		TextView percentLow = (TextView) resultDialog.findViewById(R.id.ptLow);
		TextView percentInactive = (TextView) resultDialog
				.findViewById(R.id.ptInactive);
		TextView percentHealth = (TextView) resultDialog
				.findViewById(R.id.ptHealthy);

		// The healthy count is whatever is left after low and inactive cells, so it assumes the
		// two lists share no index.
		detectLow.setText("Low charge (" + this.lowCells.size() + "/"
				+ this.cellCount + ")");
		detectInactive.setText("Inactive (" + this.inactiveCells.size() + "/"
				+ this.cellCount + ")");
		detectHealth.setText("Healthy ("
				+ (this.cellCount - this.lowCells.size() - this.inactiveCells
						.size()) + "/" + this.cellCount + ")");

		// Percentages are truncated toward zero. The healthy one is found by subtraction, so the
		// three always add up to 100. For example, 7 cells with 2 low and 1 inactive give 28%, 14%
		// and 58%. With cellCount 0, the float division yields NaN, which casts to 0.
		int ptLow = (int) ((this.lowCells.size() / (float) this.cellCount) * 100);
		int ptInactive = (int) ((this.inactiveCells.size() / (float) this.cellCount) * 100);
		percentLow.setText(String.valueOf(ptLow) + "%");
		percentInactive.setText(String.valueOf(ptInactive) + "%");
		percentHealth.setText(String.valueOf(100 - ptLow - ptInactive) + "%");

		OnClickListener dismissListener = new DismissClickListener(this,
				resultDialog);
		OnClickListener fixListener = new RestartClickListener(this,
				resultDialog);

		btnCancel.setOnClickListener(dismissListener);
		btnFix.setOnClickListener(fixListener);

		resultDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		resultDialog.show();
	}

	/**
	 * A type of 0 or 1 picks the message; any other value leaves the layout's own text in place.
	 */
	public void showFixDialog(int type) {
		Dialog fixDialog = new Dialog(this);
		fixDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		fixDialog.setContentView(R.layout.dialog_fix_finish);

		fixDialog.getWindow().setLayout((int) (screenWidth * .85),
				LayoutParams.WRAP_CONTENT);

		Button btnOke = (Button) fixDialog.findViewById(R.id.btnOke);
		TextView tvInf = (TextView) fixDialog.findViewById(R.id.tvInInfo);

		if (type == 0) {
			tvInf.setText("Congratulations! All problems were fixed");
		} else if (type == 1) {
			tvInf.setText("No problems were found");
		}

		btnOke.setOnClickListener(new CancelClickListener(this, fixDialog));

		fixDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		fixDialog.show();
	}

	/**
	 * animationType is used as an ordinal into Techniques, so a value outside the enum's range
	 * throws ArrayIndexOutOfBoundsException. The returned handle is kept in cellAnimation.
	 */
	public void animateCell(final TextView cell, int animationType,
			int duration) {
		this.activeCell = cell;
		cellAnimation = YoYo
				.with(Techniques.values()[animationType]).duration(duration)
				.interpolate(new AccelerateDecelerateInterpolator())
				.withListener(new EmptyAnimatorListener(this)).playOn(cell);
	}

	public void highlightCell(final TextView cell, int animationType,
			int duration, int cellNumber) {
		this.activeCell = cell;
		// The highlighted cell gets one colour, while the first cell in cellViews is recoloured on
		// every call.
		this.activeCell.setBackgroundColor(Color.parseColor("#fff1ad"));
		this.highlightIndex = cellNumber;
		this.cellViews.get(0).setBackgroundColor(Color
				.parseColor("#00d6b5"));
		this.cellAnimation = YoYo
				.with(Techniques.values()[animationType]).duration(duration)
				.interpolate(new AccelerateDecelerateInterpolator())
				.withListener(new BackgroundColorListener(this)).playOn(cell);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The StartApp ad is loaded and its back handler called after the activity has already
		// started finishing.
		startAppAd.loadAd();
		startAppAd.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		if (v == startButton) {
			// Uses the same file check as onCreate, so the cell data built there exists whenever
			// this branch scans.
			String path = Environment.getExternalStorageDirectory().getPath()
					+ FileHelper.filePath;
			File f = new File(path);
			if (f.exists()) {
				startButton.setEnabled(false);
				startButton.setText("Checking");
				scanResults.clear();
				// checkRunnable is always set by its field initialiser. Removing any pending post
				// and zeroing checkCount makes a new tap restart the scan rather than run two
				// chains at once.
				if (this.checkRunnable != null) {
					this.checkCount = 0;
					this.handler.removeCallbacks(this.checkRunnable);
				}
				this.handler.postDelayed(this.checkRunnable, 300);
			} else {
				firstLayout.setVisibility(View.GONE);
				// Hides the first-run layout and lets CheckTask work with the loading layout,
				// handing it a SettingsLoader bound to this activity.
				new CheckTask(this, loadingLayout, new SettingsLoader(this))
						.execute(new Void[] {});
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_saver);

		// Must follow setContentView, because the banner is found by view id.
		loadBannerAd();

		String app_id = getString(R.string.ApplicationID);
		StartAppSDK.init(SaverActivity.this, app_id, true);

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		this.screenHeight = metrics.heightPixels;
		this.screenWidth = metrics.widthPixels;

		cellAdapter = new CellAdapter(this);
		scanResults = new ArrayList<Integer>();

		bindViews();

		FileHelper.setValue(0L);

		String path = Environment.getExternalStorageDirectory().getPath()
				+ FileHelper.filePath;
		File f = new File(path);
		if (f.exists()) {

			// Every "n" is removed and the rest is parsed, so a stored value like "12n" gives 12
			// cells. Any other non-digit left over, or an empty result, throws
			// NumberFormatException.
			String setting = new DebugLogger().readSetting("iosetting");
			String digits = setting.replace("n", "");
			int count = Integer.valueOf(digits);
			cellCount = count;

			lowCells = RandomUtils.randomUniqueIndices(count);
			// lowCells is passed as the exclusion list, which keeps the healthy count in the
			// result dialog from going negative.
			inactiveCells = RandomUtils.randomUniqueIndicesExcluding(count,
					lowCells);

			cellViews = cellAdapter.createCells(cellMap, count);
		} else {
			firstLayout.setVisibility(View.VISIBLE);
		}

	}

	@Override
	protected void onDestroy() {
		// Removes both runnables and stops the timer, so nothing posted earlier touches views
		// after destruction.
		try {
			handler.removeCallbacks(checkRunnable);
			handler.removeCallbacks(finishRunnable);
			if (colorTimer != null)
				colorTimer.cancel();
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}
}
