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
        View rootView = inflater.inflate(R.layout.fragment_info, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        rootView.setLayoutParams(params);

        try
        {
            Intent batteryStatus = getActivity().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            BatteryInfo _bi = new BatteryInfo(batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1), batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1), batteryStatus.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false), batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1), batteryStatus.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY),
                    batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, 0), batteryStatus.getIntExtra(BatteryManager.EXTRA_HEALTH, 0), batteryStatus.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1),
                    batteryStatus.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1));

            TextView tView = (TextView) rootView.findViewById(R.id.tvBatteryPresent);
            tView.setText(_bi.present ? getString(R.string.forced_yes) : getString(android.R.string.no));

            tView = (TextView) rootView.findViewById(R.id.tvBatteryTecnology);
            tView.setText(_bi.technology);

            tView = (TextView) rootView.findViewById(R.id.tvBatteryPlug);
            String plugType = getActivity().getString(R.string.unknown);
            switch (_bi.plugged)
            {
                case BatteryManager.BATTERY_PLUGGED_AC:
                {
                    plugType = "AC";
                    break;
                }
                case BatteryManager.BATTERY_PLUGGED_USB:
                {
                    plugType = "USB";
                    break;
                }
            }
            tView.setText(plugType);

            tView = (TextView) rootView.findViewById(R.id.tvBatteryHealth);
            MainActivity act = (MainActivity) getActivity();
            plugType = getActivity().getString(R.string.unknown);
            switch (_bi.health)
            {
                case BatteryManager.BATTERY_HEALTH_DEAD:
                {
                    plugType = act.getString(R.string.dead);
                    break;
                }
                case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                {
                    plugType = act.getString(R.string.failure);
                    break;
                }
                case BatteryManager.BATTERY_HEALTH_GOOD:
                {
                    plugType = act.getString(R.string.good);
                    break;
                }
                case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                {
                    plugType = act.getString(R.string.over_heat);
                    break;
                }
                case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                {
                    plugType = act.getString(R.string.over_voltage);
                    break;
                }
            }
            tView.setText(plugType);


            tView = (TextView) rootView.findViewById(R.id.tvBatteryStatus);
            act = (MainActivity) getActivity();
            plugType = getActivity().getString(R.string.unknown);
            switch (_bi.status)
            {
                case BatteryManager.BATTERY_STATUS_CHARGING:
                {
                    plugType = act.getString(R.string.charging);
                    break;
                }
                case BatteryManager.BATTERY_STATUS_DISCHARGING:
                {
                    plugType = act.getString(R.string.discharging);
                    break;
                }
                case BatteryManager.BATTERY_STATUS_FULL:
                {
                    plugType = act.getString(R.string.full);
                    break;
                }
                case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                {
                    plugType = act.getString(R.string.not_charging);
                    break;
                }
            }
            tView.setText(plugType);

            tView = (TextView) rootView.findViewById(R.id.tvBatteryCharge);
            int charge = (int) ((float) (_bi.level * 100) / _bi.scale);
            tView.setText(charge + "%");

            tView = (TextView) rootView.findViewById(R.id.tvBatteryVoltage);
            DecimalFormat df = new DecimalFormat("0.00");
            df.setMaximumFractionDigits(2);
            float volt = _bi.voltage / 1000F;
            tView.setText(df.format(volt) + " v");

            tView = (TextView) rootView.findViewById(R.id.tvBatteryTemp);
            df = new DecimalFormat("0.0");
            df.setMaximumFractionDigits(1);
            float temp = _bi.temperature / 10F;
            tView.setText(df.format(temp) + "º");

            tView = (TextView) rootView.findViewById(R.id.tvMacWifi);
            String m_szDevIDShort = ((MainActivity) getActivity()).getFormattedKey();
            tView.setText(m_szDevIDShort);
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return rootView;

    }

}
