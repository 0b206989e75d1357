/*
 * Splash screen that checks storage permissions and then loads an interstitial ad. On API 23 and
 * later it first makes sure both storage read and write permissions are granted; older versions
 * load the ad at once. loadInterstitial attaches SplashAdListener and schedules SplashNavigation
 * ten seconds later. When the user answers the permission prompt, onRequestPermissionsResult loads
 * the ad only if both permissions are granted; otherwise it shows a rationale alert tied to
 * ExitDialogListener, or a toast sending the user to settings.
 */
package yuth.photo.battery.saver.amblem.inc;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface.OnClickListener;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Splash extends Activity {

	/**
	 * Links the requestPermissions call to its matching case in onRequestPermissionsResult.
	 */
	private static final int REQUEST_CODE_STORAGE = 0x66;

	boolean adLoaded = false;
	InterstitialAd interstitialAd;

	/**
	 * One listener serves both buttons, so it has to tell OK from Cancel by the button argument it
	 * receives.
	 */
	private void showAlert(String message, OnClickListener listener) {
		new AlertDialog.Builder(this).setMessage(message)
				.setPositiveButton("OK", listener)
				.setNegativeButton("Cancel", listener).create().show();
	}

	private void loadInterstitial() {
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstitial));

		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
		// Set as soon as the request is sent, not when the ad finishes loading.
		adLoaded = true;

		interstitialAd.setAdListener(new SplashAdListener(this));
		// SplashNavigation runs after 10000 ms whether or not the ad has loaded or been shown.
		new Handler().postDelayed(new SplashNavigation(this), 10000);
	}

	public boolean checkStoragePermissions() {
		int PermissionWriteExStorage = ContextCompat.checkSelfPermission(this,
				Manifest.permission.WRITE_EXTERNAL_STORAGE);
		int PermissionReadExStorage = ContextCompat.checkSelfPermission(this,
				Manifest.permission.READ_EXTERNAL_STORAGE);

		// Only permissions not yet granted are requested. Returning false tells onCreate to wait
		// for the permission callback instead of loading the ad.
		List<String> listPermissionsNeeded = new ArrayList<String>();

		if (PermissionWriteExStorage != PackageManager.PERMISSION_GRANTED) {
			listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}

		if (PermissionReadExStorage != PackageManager.PERMISSION_GRANTED) {
			listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
		}

		if (listPermissionsNeeded.isEmpty()) {
			return true;
		}
		ActivityCompat.requestPermissions(
				Splash.this,
				listPermissionsNeeded.toArray(new String[listPermissionsNeeded
						.size()]), REQUEST_CODE_STORAGE);
		return false;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash);
		if (Build.VERSION.SDK_INT >= 23) {
			if (checkStoragePermissions()) {
				loadInterstitial();
			}
		} else {
			loadInterstitial();
		}

	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		switch (requestCode) {
		case REQUEST_CODE_STORAGE: {
			// Both permissions start as granted, so one that was already held and left out of this
			// request does not count as denied.
			Map<String, Integer> perms = new HashMap<String, Integer>();
			perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE,
					PackageManager.PERMISSION_GRANTED);
			perms.put(Manifest.permission.READ_EXTERNAL_STORAGE,
					PackageManager.PERMISSION_GRANTED);
			// Fill with results
			if (grantResults.length > 0) {
				// An empty result array means the request was interrupted, and then nothing
				// happens.
				for (int i = 0; i < permissions.length; i++)
					perms.put(permissions[i], grantResults[i]);
				if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
						&& perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
					loadInterstitial();
					Toast.makeText(Splash.this, "Please wait App Start...",
							Toast.LENGTH_LONG).show();
				} else {
					// Permission Denied
					if (ActivityCompat.shouldShowRequestPermissionRationale(Splash.this,
							Manifest.permission.WRITE_EXTERNAL_STORAGE)
							|| ActivityCompat.shouldShowRequestPermissionRationale(Splash.this,
									Manifest.permission.READ_EXTERNAL_STORAGE)) {
						showAlert(
								"Storage Permission required for this app",
								new ExitDialogListener(this));
					} else {
						Toast.makeText(Splash.this,
								"Go to settings and enable permissions",
								Toast.LENGTH_LONG).show();
					}
				}
			}
			break;
		}
		}

	}

}
