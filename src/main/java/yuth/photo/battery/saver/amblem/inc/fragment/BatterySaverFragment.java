/*
 * Shows live battery status and quick toggles for Wi-Fi, Bluetooth, ringer mode, screen brightness
 * and screen timeout, plus buttons that open SaverActivity or ActivityClear behind an interstitial
 * when one is loaded. onCreateView binds the views, reads each setting into its icon and registers
 * BatteryReceiver2, which writes into the package-visible views; onDestroyView unregisters it. On
 * M and later, writing system settings needs the write-settings grant, so a tip dialog with an
 * auto-advancing image pager appears while it is missing, and a SecurityException from a write
 * leads to requestWriteSettingsPermission. The helper classes in this package hold this fragment
 * and read its package-visible fields.
 */
package yuth.photo.battery.saver.amblem.inc.fragment;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Timer;
import java.util.TimerTask;

import yuth.photo.battery.saver.amblem.inc.R;
import yuth.photo.battery.saver.amblem.inc.SaverActivity;
import yuth.photo.battery.saver.amblem.inc.custom.ProgressWheel;

public class BatterySaverFragment extends Fragment implements View.OnClickListener {



    private RelativeLayout saverLayout;
    private RelativeLayout progressLayout;
    /**
     * Package-visible so that BatteryReceiver2 can write battery values into these views.
     * bindViews sets them, so they are null until onCreateView has run.
     */
    ProgressWheel batteryWheel;
    TextView percentValue;
    TextView tempValue;
    TextView voltageValue;
    TextView techValue;
    private ImageView wifiIcon, bluetoothIcon, lightIcon, timeoutIcon, volumeIcon;
    private Button infoButton, optimizeButton;
    private TextView tempLabel, voltageLabel, techLabel, percentLabel;
    private AudioManager audioManager;
    private BluetoothAdapter bluetoothAdapter;
    private WifiManager wifiManager;
    Handler handler;
    private ContentResolver resolver;
    /**
     * Images for the tip dialog pager. ImagePagerAdapter uses the array length as its page count,
     * and showTipDialog copies the length into pageCount.
     */
    int[] pagerImages = {R.drawable.screen_1,
            R.drawable.screen_2, R.drawable.screen_3};
    /**
     * Set on each call of showTipDialog and read by PagerTicker on every tick, so it points at the
     * pager of the most recent dialog.
     */
    ViewPager pager;


    /**
     * Static, so shared by every instance. PagerTicker wraps pageIndex back to 0 once it reaches
     * pageCount. It starts at 1, the page after the one the dialog opens on.
     */
    static int pageIndex = 1;
    /**
     * Stays 0 until showTipDialog sets it to the image count.
     */
    static int pageCount = 0;

    /**
     * Both are built and first loaded by loadInterstitials. The optimize button uses
     * saverInterstitial, and ClearDelayRunnable uses clearInterstitial.
     */
    InterstitialAd saverInterstitial;
    InterstitialAd clearInterstitial;


    public static BatterySaverFragment newInstance() {
        return new BatterySaverFragment();
    }


    /**
     * Both ads use the same ad unit id and differ only in their listener, which picks the activity
     * to open when the ad closes. isLoaded stays false until a request completes, so until then
     * the click paths start the activity directly.
     */
    private void loadInterstitials() {
        saverInterstitial = new InterstitialAd(getActivity());
        saverInterstitial.setAdUnitId(getString(R.string.interstitial));
        saverInterstitial.setAdListener(new SaverAdListener(this));
        saverInterstitial.loadAd(new AdRequest.Builder().build());


        clearInterstitial = new InterstitialAd(getActivity());
        clearInterstitial.setAdUnitId(getString(R.string.interstitial));
        clearInterstitial.setAdListener(new ClearAdListener(this));
        clearInterstitial.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container.
        View v = inflater.inflate(R.layout.frag_saver, container, false);

        // Must run before the icon updates below, which set images on the bound views.
        bindViews(v);


        // Settings.System.canWrite exists only from M onward, so the tip dialog is never shown
        // below M.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(getActivity())) {
                // Any exception from building or showing the dialog is caught and dropped, so the
                // view is still returned.
                try {
                    showTipDialog();
                } catch (Exception e) {
                    e.toString();
                }

            }
        }

        // Created on the main thread that runs onCreateView, so the runnables that scheduleClear
        // posts also run there.
        handler = new Handler();

        // getDefaultAdapter returns null on devices without Bluetooth, and updateBluetoothIcon
        // and onClick check for that.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        wifiManager = (WifiManager) getContext().getSystemService(Context.WIFI_SERVICE);
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);

        updateWifiIcon();
        updateBluetoothIcon();
        updateVolumeIcon();
        updateBrightnessIcon();
        updateTimeoutIcon();
        // The matching unregisterReceiver call is in onDestroyView().
        registerBatteryReceiver();


        // The banner gets its own ad request, separate from the two interstitials.
        AdView adView = (AdView) v.findViewById(R.id.google_ad_banner);
        adView.loadAd(new AdRequest.Builder().build());


        loadInterstitials();

        return v;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 5678 is the request code used by requestWriteSettingsPermission. If the user returns
        // still without the grant, the tip dialog opens again. canWrite needs no version check
        // here because that request is only sent on M and later.
        if (requestCode == 5678) {
            if (!Settings.System.canWrite(getActivity())) {
                showTipDialog();
            }
        }
    }

    /**
     * Opens the system screen for this app's write-settings grant. It does nothing below M or when
     * the grant is already held, and the result comes back through onActivityResult with code
     * 5678.
     */
    public void requestWriteSettingsPermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(getActivity())) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                startActivityForResult(intent, 5678);
            }
        }
    }


    /**
     * Requests a new ad for both interstitials; SaverAdListener calls this after its ad closes.
     */
    protected void loadAds() {
        saverInterstitial.loadAd(new AdRequest.Builder().build());
        clearInterstitial.loadAd(new AdRequest.Builder().build());
    }


    /**
     * Builds the tip dialog: a ViewPager of pagerImages that a Timer advances every 3 seconds, a
     * Yes button that asks for the grant and a No button that finishes the activity. Each call
     * creates a new dialog, adapter and Timer and replaces pager, while the static pageIndex
     * carries over from earlier dialogs.
     */
    private void showTipDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.custom_dialog);


        ImagePagerAdapter adapter = new ImagePagerAdapter(this,this.getActivity());
        pager = (ViewPager) dialog.findViewById(R.id.pager);
        pager.setAdapter(adapter);


        // Must be set before the first tick, 3 seconds after scheduling, because PagerTicker wraps
        // pageIndex against it.
        pageCount = pagerImages.length;
        // Bound to the main thread, so PagerTimerTask can pass each tick from the Timer's own
        // thread back here, where the ViewPager may be changed.
        Handler mHandler = new Handler();


        final PagerTicker pagerTicker = new PagerTicker(this);


        Timer swipeTimer = new Timer();
        // Dismissing the dialog (Yes, No or Back) cancels the timer and its thread.
        dialog.setOnDismissListener(new TipDismissListener(swipeTimer));

        // Advance the tip pager every 3 seconds
        TimerTask task = new PagerTimerTask(this,mHandler, pagerTicker);

        // The first run comes after 3000 ms, then one every 3000 ms.
        swipeTimer.schedule(task, 3000, 3000);


        Button btnYes = (Button) dialog.findViewById(R.id.btn_yes);
        btnYes.setOnClickListener(new DialogYesListener(this,dialog));

        Button btnNo = (Button) dialog.findViewById(R.id.btn_no);
        btnNo.setOnClickListener(new DialogNoListener(this,dialog));

        dialog.show();
    }

    /**
     * Looks up each view of frag_saver by id and routes every button and icon click to onClick.
     * The casts throw ClassCastException if the layout's view types differ.
     */
    private void bindViews(View v){
        saverLayout = (RelativeLayout) v.findViewById(R.id.relSaver);
        progressLayout = (RelativeLayout) v.findViewById(R.id.relProgress);
        batteryWheel = (ProgressWheel) v.findViewById(R.id.progressBat);
        percentValue = (TextView) v.findViewById(R.id.tvPhanTramValue);
        tempValue = (TextView) v.findViewById(R.id.tvNhietDoValues);
        tempLabel = (TextView) v.findViewById(R.id.tvNhietDo);
        voltageValue = (TextView) v.findViewById(R.id.tvDienApValues);
        voltageLabel = (TextView) v.findViewById(R.id.tvDienAp);
        techValue = (TextView) v.findViewById(R.id.tvTechValues);
        techLabel = (TextView) v.findViewById(R.id.tvTech);
        optimizeButton = (Button) v.findViewById(R.id.btnOptimize);
        infoButton = (Button) v.findViewById(R.id.btnInfoUse);
        wifiIcon = (ImageView) v.findViewById(R.id.imgWifi);
        bluetoothIcon = (ImageView) v.findViewById(R.id.imgBluetooth);
        lightIcon = (ImageView) v.findViewById(R.id.imgLight);
        timeoutIcon = (ImageView) v.findViewById(R.id.imgTimeOut);
        volumeIcon = (ImageView) v.findViewById(R.id.imgVolume);

        optimizeButton.setOnClickListener(this);
        bluetoothIcon.setOnClickListener(this);
        wifiIcon.setOnClickListener(this);
        volumeIcon.setOnClickListener(this);
        lightIcon.setOnClickListener(this);
        timeoutIcon.setOnClickListener(this);
        infoButton.setOnClickListener(this);
    }


    /**
     * Shows the adapter's current on/off state. With no adapter it only shows a toast, both from
     * onCreateView and on each tap of the icon.
     */
    public void updateBluetoothIcon() {
        // Device does not support Bluetooth
        if (bluetoothAdapter == null) {
            Toast.makeText(getContext(), "Your device does not support Bluetooth",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        if (bluetoothAdapter.isEnabled()) {
            bluetoothIcon.setImageResource(R.drawable.bluetooth_on);

        } else {
            bluetoothIcon.setImageResource(R.drawable.bluetooth_off);
        }
    }



    public void updateWifiIcon() {

        if (wifiManager.isWifiEnabled()) {
            wifiIcon.setImageResource(R.drawable.wifi_on);
        } else {
            wifiIcon.setImageResource(R.drawable.wifi_off);
        }
    }

    public void updateVolumeIcon() {

        // Three separate checks, of which at most one matches; a ringer mode outside these three
        // leaves the icon unchanged.
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            volumeIcon.setImageResource(R.drawable.volume_100);
        }

        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {

            volumeIcon.setImageResource(R.drawable.volume_0);
        }

        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
            volumeIcon.setImageResource(R.drawable.vibrate_on);
        }

    }

    /**
     * Buckets the brightness setting, which runs from 0 to 255: up to 50 gets the low icon, 51 to
     * 150 the middle one and anything above 150 the full one, so 128 gives screen_light_50. If the
     * setting is missing, the icon stays unchanged.
     */
    private void updateBrightnessIcon() {
        try {
            float curBrightnessValue = android.provider.Settings.System.getInt(
                    getContext().getContentResolver(),
                    android.provider.Settings.System.SCREEN_BRIGHTNESS);


            if (curBrightnessValue <= 50) {
                lightIcon.setImageResource(R.drawable.screen_light_20);
            } else if (curBrightnessValue <= 150) {
                lightIcon.setImageResource(R.drawable.screen_light_50);
            } else {
                lightIcon.setImageResource(R.drawable.screen_light_100);
            }

        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void updateTimeoutIcon() {
        // Falls back to 0 when the setting is missing. 0, or any value other than the six listed,
        // leaves the icon unchanged.
        int nowTimeout = android.provider.Settings.System.getInt(
                getContext().getContentResolver(),
                android.provider.Settings.System.SCREEN_OFF_TIMEOUT, 0);
        switch (nowTimeout) {
            case 15000:
                timeoutIcon.setImageResource(R.drawable.screen_timeout_15s);
                break;
            case 30000:
                timeoutIcon.setImageResource(R.drawable.screen_timeout_30s);
                break;
            case 60000:
                timeoutIcon.setImageResource(R.drawable.screen_timeout_1m);
                break;
            case 120000:
                timeoutIcon.setImageResource(R.drawable.screen_timeout_2m);
                break;
            case 600000:
                timeoutIcon.setImageResource(R.drawable.screen_timeout_10m);
                break;
            case 1800000:
                timeoutIcon.setImageResource(R.drawable.screen_timeout_30m);
                break;
            default:
                break;
        }

    }

    /**
     * Moves the timeout one step along 15s, 30s, 1m, 2m, 10m, 30m and back to 15s by passing the
     * next step's index to setScreenTimeout; for example, 60000 gives index 3, which writes
     * 120000. A current value outside the six does nothing. The write comes before the toast, so
     * no toast appears when it throws.
     */
    private void cycleScreenTimeout() {
        int nowTimeout = Settings.System.getInt(getContext().getContentResolver(),
                Settings.System.SCREEN_OFF_TIMEOUT, 0);
        if (nowTimeout == 15000) {
            setScreenTimeout(1);
            Toast.makeText(getContext(), "Screen off after 30s", Toast.LENGTH_SHORT)
                    .show();
        } else if (nowTimeout == 30000) {
            setScreenTimeout(2);
            Toast.makeText(getContext(), "Screen off after 1m", Toast.LENGTH_SHORT).show();
        } else if (nowTimeout == 60000) {
            setScreenTimeout(3);
            Toast.makeText(getContext(), "Screen off after 2m", Toast.LENGTH_SHORT).show();
        } else if (nowTimeout == 120000) {
            setScreenTimeout(4);
            Toast.makeText(getContext(), "Screen off after 10m", Toast.LENGTH_SHORT).show();
        } else if (nowTimeout == 600000) {
            setScreenTimeout(5);
            Toast.makeText(getContext(), "Screen off after 30m", Toast.LENGTH_SHORT).show();
        } else if (nowTimeout == 1800000) {
            setScreenTimeout(0);
            Toast.makeText(getContext(), "Screen off after 15s", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Maps quickCase 0 to 5 to a timeout in milliseconds and its icon; the only caller passes
     * values in that range. The icon changes before the write, which is why onClick resets it when
     * the write throws.
     */
    private void setScreenTimeout(int quickCase) {
        int sleepTime = -1;
        switch (quickCase) {
            case 0:
                sleepTime = 15000;
                timeoutIcon.setImageResource(R.drawable.screen_timeout_15s);
                break;
            case 1:
                sleepTime = 30000;
                timeoutIcon.setImageResource(R.drawable.screen_timeout_30s);
                break;
            case 2:
                sleepTime = 60000;
                timeoutIcon.setImageResource(R.drawable.screen_timeout_1m);
                break;
            case 3:
                sleepTime = 120000;
                timeoutIcon.setImageResource(R.drawable.screen_timeout_2m);
                break;
            case 4:
                sleepTime = 600000;
                timeoutIcon.setImageResource(R.drawable.screen_timeout_10m);
                break;
            case 5:
                sleepTime = 1800000;
                timeoutIcon.setImageResource(R.drawable.screen_timeout_30m);
                break;
        }
        // Writing this setting needs the write-settings grant on M and later; without it the
        // write throws SecurityException, which onClick handles.
        Settings.System.putInt(getContext().getContentResolver(),
                Settings.System.SCREEN_OFF_TIMEOUT, sleepTime);
    }

    /**
     * ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the last battery
     * intent at once and the views fill without waiting for the next change.
     */
    private void registerBatteryReceiver() {
        getContext().registerReceiver(batteryReceiver, new IntentFilter(
                Intent.ACTION_BATTERY_CHANGED));
    }

    /**
     * Created along with the fragment. This same object must go to unregisterReceiver in
     * onDestroyView.
     */
    private BroadcastReceiver batteryReceiver = new BatteryReceiver2(this);

    /**
     * A single shared instance, so ClearDelayRunnable can remove pending copies of itself by
     * identity.
     */
    private Runnable clearRunnable = new ClearDelayRunnable(this);

    /**
     * Runs clearRunnable after 100 ms on handler, which is only set in onCreateView, so this must
     * not be called before then.
     */
    public void scheduleClear() {
        handler.postDelayed(clearRunnable, 100);
    }


    @Override
    public void onDestroyView() {
        // Unregistered before the view is torn down, so later battery broadcasts no longer write
        // into views of a destroyed layout.
        getContext().unregisterReceiver(batteryReceiver);
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {

        // When an ad is loaded, it is shown and SaverAdListener opens SaverActivity when it closes.
        // Otherwise SaverActivity opens straight away.
        if (v == optimizeButton) {
            if (saverInterstitial.isLoaded()) {
                saverInterstitial.show();
            } else {
                startActivity(new Intent(getContext(), SaverActivity.class));
            }

        } else if (v == bluetoothIcon) {
            // The icon is set to the requested state right away instead of waiting for the adapter
            // to finish switching. Without an adapter, updateBluetoothIcon only says so.
            if (bluetoothAdapter == null) {
                updateBluetoothIcon();
            } else if (bluetoothAdapter.isEnabled()) {
                bluetoothAdapter.disable();
                bluetoothIcon.setImageResource(R.drawable.bluetooth_off);

            } else {
                bluetoothAdapter.enable();
                bluetoothIcon.setImageResource(R.drawable.bluetooth_on);
            }


        } else if (v == infoButton) {

            scheduleClear();

        } else if (v == wifiIcon) {

            // As with Bluetooth, the icon follows the requested state at once, and the return
            // value of setWifiEnabled is not checked.
            if (wifiManager.isWifiEnabled()) {
                wifiManager.setWifiEnabled(false);
                wifiIcon.setImageResource(R.drawable.wifi_off);
            } else {
                wifiManager.setWifiEnabled(true);
                wifiIcon.setImageResource(R.drawable.wifi_on);

            }

        } else if (v == timeoutIcon) {

            // Without the write-settings grant the write throws: the icon shows the unchanged
            // timeout again and the grant is asked for.
            try {
                cycleScreenTimeout();
            } catch (SecurityException e) {
                updateTimeoutIcon();
                requestWriteSettingsPermission();
            }

        } else if (v == volumeIcon) {

            // Cycles normal to silent to vibrate and back to normal; vibrate, or any other mode,
            // goes to normal.
            if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                volumeIcon.setImageResource(R.drawable.volume_0);

            } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                volumeIcon.setImageResource(R.drawable.vibrate_on);
            } else {
                audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                volumeIcon.setImageResource(R.drawable.volume_100);
            }

        } else if (v == lightIcon) {
            // Brightness steps 50 to 150 to 255 and back to 50: a value up to 50 becomes 150, 51
            // to 150 becomes 255, and anything higher becomes 50. Each icon is set only after its
            // write succeeds, so a SecurityException leaves the old image.
            resolver = getContext().getContentResolver();


            try {
                float curBrightnessValue = android.provider.Settings.System.getInt(
                        getContext().getContentResolver(),
                        android.provider.Settings.System.SCREEN_BRIGHTNESS);

                if (curBrightnessValue <= 50) {
                    Settings.System.putInt(resolver,
                            Settings.System.SCREEN_BRIGHTNESS, 150);
                    lightIcon.setImageResource(R.drawable.screen_light_50);
                } else if (curBrightnessValue <= 150) {
                    Settings.System.putInt(resolver,
                            Settings.System.SCREEN_BRIGHTNESS, 255);
                    lightIcon.setImageResource(R.drawable.screen_light_100);
                } else {
                    Settings.System.putInt(resolver,
                            Settings.System.SCREEN_BRIGHTNESS, 50);
                    lightIcon.setImageResource(R.drawable.screen_light_20);
                }

            } catch (Settings.SettingNotFoundException e) {
                // If the brightness setting is missing, nothing is written and the icon stays.
                e.printStackTrace();
            } catch (SecurityException e) {
                // no write-settings grant: the brightness and its icon stay as they are
                requestWriteSettingsPermission();
            }
        }
    }


}
