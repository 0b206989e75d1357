/*
 * Shows the battery level, an estimated time left to full charge and which power source is
 * charging, using a wave view, a progress bar and step icons. onCreateView binds the views and
 * estimates the full-charge time from the battery capacity. It then registers a BatteryReceiver
 * for battery-change broadcasts, which writes straight into this fragment's package-private views
 * and fields; onDestroyView unregisters it. Every broadcast fully redraws the charging state.
 */
package yuth.photo.battery.saver.amblem.inc.fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.john.waveview.WaveView;

import yuth.photo.battery.saver.amblem.inc.R;
import yuth.photo.battery.saver.amblem.inc.utils.FileHelper;

public class  BatteryFragment extends Fragment {

    WaveView waveView;
    TextView batteryLevelText;
    /**
     * Estimated seconds for a charge from 0 to 100 percent, set in onCreateView and read by
     * BatteryReceiver to scale the remaining time.
     */
    double chargeTimeSeconds;
    private TextView hourText;
    private TextView minuteText;
    private TextView noChargingText;
    RoundCornerProgressBar chargingProgressBar;
    private ImageView statusIcon1;
    private ImageView statusIcon2;
    private ImageView statusIcon3;
    private ImageView statusIcon4;
    TextView chargingCompleteText;
    LinearLayout timeChargingLayout;
    private LinearLayout stepTitleLayout;
    private RelativeLayout stepChargingLayout;
    private double capacityMah;

    public static BatteryFragment newInstance() {
        return new BatteryFragment();
    }

    /**
     * The receiver holds this fragment, so it can update the views bound here.
     */
    private BroadcastReceiver batteryReceiver = new BatteryReceiver(this);

    private void registerBatteryReceiver() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        getContext().registerReceiver(batteryReceiver, filter);
    }

    /**
     * Maps the plugged extra to a label: AC and USB by name, while any other value, including 0
     * for unplugged, gives "Unknown".
     */
    private String getPowerSourceName(int plugged) {
        String powerSource = "Unknown";
        switch (plugged) {
            case BatteryManager.BATTERY_PLUGGED_AC:
                powerSource = "AC";
                break;
            case BatteryManager.BATTERY_PLUGGED_USB:
                powerSource = "USB";
                break;
        }
        return  powerSource;
    }

    private void bindViews(View view) {
        waveView = (WaveView) view.findViewById(R.id.mWaveView);
        statusIcon1 = (ImageView) view.findViewById(R.id.imgStatus1);
        statusIcon2 = (ImageView) view.findViewById(R.id.imgStatus2);
        statusIcon3 = (ImageView) view.findViewById(R.id.imgStatus3);
        statusIcon4 = (ImageView) view.findViewById(R.id.imgStatus4);
        batteryLevelText = (TextView) view.findViewById(R.id.tvBatLevel);
        chargingCompleteText = (TextView) view.findViewById(R.id.tvChargingComplete);
        hourText = (TextView) view.findViewById(R.id.tvHour);
        minuteText = (TextView) view.findViewById(R.id.tvMinute);
        noChargingText = (TextView) view.findViewById(R.id.tvNoCharging);
        timeChargingLayout = (LinearLayout) view.findViewById(R.id.llTimeChargin);
        stepChargingLayout = (RelativeLayout) view.findViewById(R.id.relStepCharging);
        stepTitleLayout = (LinearLayout) view.findViewById(R.id.llStepTitle);
        chargingProgressBar = (RoundCornerProgressBar) view.findViewById(R.id.prCharging);
    }

    // status is the "plugged" extra of the battery broadcast
    void updateChargingSteps(int status) {

        // Each call first resets to the not-charging state, with step 1 lit and only the
        // no-charging text shown, so nothing from the previous broadcast stays; the switch then
        // overrides it for AC or USB.
        statusIcon1.setImageResource(R.drawable.charging_1_on);
        statusIcon2.setImageResource(R.drawable.charging_2);
        statusIcon3.setImageResource(R.drawable.charging_3);
        stepChargingLayout.setVisibility(View.INVISIBLE);
        stepTitleLayout.setVisibility(View.INVISIBLE);
        noChargingText.setVisibility(View.VISIBLE);
        timeChargingLayout.setVisibility(View.INVISIBLE);
        chargingCompleteText.setVisibility(View.INVISIBLE);

        // AC lights step 2 and USB lights step 3; any other value, such as wireless or 0, keeps
        // the reset state.
        switch (status) {
            case BatteryManager.BATTERY_PLUGGED_AC:
                statusIcon1.setImageResource(R.drawable.charging_1);
                statusIcon2.setImageResource(R.drawable.charging_2_on);
                statusIcon3.setImageResource(R.drawable.charging_3);
                stepChargingLayout.setVisibility(View.VISIBLE);
                stepTitleLayout.setVisibility(View.VISIBLE);
                noChargingText.setVisibility(View.INVISIBLE);
                timeChargingLayout.setVisibility(View.VISIBLE);
                chargingCompleteText.setVisibility(View.INVISIBLE);
                break;
            case BatteryManager.BATTERY_PLUGGED_USB:

                statusIcon1.setImageResource(R.drawable.charging_1);
                statusIcon2.setImageResource(R.drawable.charging_2);
                statusIcon3.setImageResource(R.drawable.charging_3_on);
                stepChargingLayout.setVisibility(View.VISIBLE);
                stepTitleLayout.setVisibility(View.VISIBLE);
                noChargingText.setVisibility(View.INVISIBLE);
                timeChargingLayout.setVisibility(View.VISIBLE);
                chargingCompleteText.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_charging, container, false);
        bindViews(view);
        // The capacity is read and chargeTimeSeconds derived before registering, because the first
        // broadcast already uses them to compute the remaining time.
        capacityMah = FileHelper.getBatteryCapacity(getContext());
        Log.e("mAh", "" + capacityMah);
        // For example, 3000 mAh gives 3000 / 300 * 60 * 60 = 36000 seconds, or ten hours; a
        // capacity of 0 gives an estimate of 0.
        chargeTimeSeconds = capacityMah / 300 * 60 * 60;
        Log.e("mTime", "" + chargeTimeSeconds);
        // The battery broadcast is sticky, so the receiver may run as soon as it is registered;
        // bindViews must already have run by then.
        registerBatteryReceiver();
        AdView mAdView = (AdView) view.findViewById(R.id.google_ad_banner);
        // Requests an ad for the banner in this layout.
        mAdView.loadAd(new AdRequest.Builder().build());
        return view;
    }

    @Override
    public void onDestroyView() {
        // registerBatteryReceiver runs with every new view, so each view's receiver goes with it
        getContext().unregisterReceiver(batteryReceiver);
        super.onDestroyView();
    }

    /**
     * Splits seconds into hours and minutes, drops leftover seconds, wraps hours at 24 and pads
     * both to two digits. For example, 19800 gives 19800 / 60 % 60 = 30 and 19800 / 3600 % 24 = 5,
     * shown as 05 and 30.
     */
    public void showRemainingTime(long seconds){
        long min;
        long hour;
        min = (seconds / 60) % 60;
        hour = (seconds / (60 * 60)) % 24 ;
        hourText.setText(String.format("%02d", hour));
        minuteText.setText(String.format("%02d", min));
    }
}
