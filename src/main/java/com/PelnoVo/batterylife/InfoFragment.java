/*
 * Fills a battery information screen from the last battery-changed broadcast the system kept:
 * presence, technology, plug type, health, status, charge, voltage and temperature, plus a value
 * formatted by MainActivity. The intent is read once each time the view is created, so the figures
 * do not update while the screen is shown.
 */
package com.PelnoVo.batterylife;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.battools.saver260715.R;

import java.text.DecimalFormat;

import unnamed.BatteryInfo;

public class InfoFragment extends Fragment
{

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated with no parent, so no params come from a container and MATCH_PARENT params are
        // set by hand.
        View rootView = inflater.inflate(R.layout.fragment_info, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        rootView.setLayoutParams(params);

        // One try block covers every field. If a step throws, for example on a null intent or a
        // host that is not MainActivity, the fields after it keep their layout defaults and the
        // view is still returned.
        try
        {
            // With a null receiver nothing is registered; the call only returns the sticky
            // ACTION_BATTERY_CHANGED intent, or null if there is none.
            Intent batteryStatus = getActivity().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            BatteryInfo _bi = new BatteryInfo(batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1), batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1), batteryStatus.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false), batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1), batteryStatus.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY),
                    batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, 0), batteryStatus.getIntExtra(BatteryManager.EXTRA_HEALTH, 0), batteryStatus.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1),
                    batteryStatus.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1));

            TextView tView = (TextView) rootView.findViewById(R.id.tvBatteryPresent);
            tView.setText(_bi.present ? getString(R.string.forced_yes) : getString(android.R.string.no));

            tView = (TextView) rootView.findViewById(R.id.tvBatteryTecnology);
            tView.setText(_bi.technology);

            tView = (TextView) rootView.findViewById(R.id.tvBatteryPlug);
            String value = getActivity().getString(R.string.unknown);
            // Only AC and USB get a label. Any other value, including 0 for running on battery,
            // shows unknown.
            switch (_bi.plugged)
            {
                case BatteryManager.BATTERY_PLUGGED_AC:
                {
                    value = "AC";
                    break;
                }
                case BatteryManager.BATTERY_PLUGGED_USB:
                {
                    value = "USB";
                    break;
                }
            }
            tView.setText(value);

            tView = (TextView) rootView.findViewById(R.id.tvBatteryHealth);
            MainActivity act = (MainActivity) getActivity();
            value = getActivity().getString(R.string.unknown);
            // Health values without a case here, such as cold or unknown, show the unknown string.
            switch (_bi.health)
            {
                case BatteryManager.BATTERY_HEALTH_DEAD:
                {
                    value = act.getString(R.string.dead);
                    break;
                }
                case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                {
                    value = act.getString(R.string.failure);
                    break;
                }
                case BatteryManager.BATTERY_HEALTH_GOOD:
                {
                    value = act.getString(R.string.good);
                    break;
                }
                case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                {
                    value = act.getString(R.string.over_heat);
                    break;
                }
                case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                {
                    value = act.getString(R.string.over_voltage);
                    break;
                }
            }
            tView.setText(value);


            tView = (TextView) rootView.findViewById(R.id.tvBatteryStatus);
            value = getActivity().getString(R.string.unknown);
            switch (_bi.status)
            {
                case BatteryManager.BATTERY_STATUS_CHARGING:
                {
                    value = act.getString(R.string.charging);
                    break;
                }
                case BatteryManager.BATTERY_STATUS_DISCHARGING:
                {
                    value = act.getString(R.string.discharging);
                    break;
                }
                case BatteryManager.BATTERY_STATUS_FULL:
                {
                    value = act.getString(R.string.full);
                    break;
                }
                case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                {
                    value = act.getString(R.string.not_charging);
                    break;
                }
            }
            tView.setText(value);

            tView = (TextView) rootView.findViewById(R.id.tvBatteryCharge);
            // Truncated percentage: a level of 45 on a scale of 50 gives 4500 / 50 = 90%.
            int charge = (int) ((float) (_bi.level * 100) / _bi.scale);
            tView.setText(charge + "%");

            tView = (TextView) rootView.findViewById(R.id.tvBatteryVoltage);
            DecimalFormat df = new DecimalFormat("0.00");
            df.setMaximumFractionDigits(2);
            // Voltage arrives in millivolts: 3856 becomes 3.856 and is shown as 3.86 v.
            float volt = _bi.voltage / 1000F;
            tView.setText(df.format(volt) + " v");

            tView = (TextView) rootView.findViewById(R.id.tvBatteryTemp);
            df = new DecimalFormat("0.0");
            df.setMaximumFractionDigits(1);
            // Temperature arrives in tenths of a degree Celsius: 312 becomes 31.2.
            float temp = _bi.temperature / 10F;
            tView.setText(df.format(temp) + "º");

            tView = (TextView) rootView.findViewById(R.id.tvMacWifi);
            tView.setText(((MainActivity) getActivity()).getFormattedKey());
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return rootView;

    }

}
