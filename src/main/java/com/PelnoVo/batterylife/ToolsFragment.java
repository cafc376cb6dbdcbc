/*
 * Shows a list of tool entries and, on a tap, a dialog with the tapped entry's description and an
 * option to open its store page. The entries are a fixed array handed to ToolsAdapter. The click
 * listener reads the entry back from the adapter and uses its title resource to decide whether a
 * download button is offered.
 */
package com.PelnoVo.batterylife;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.battools.saver260715.R;

import unnamed.StoreLauncher;
import unnamed.ToolItem;
import unnamed.ToolsAdapter;

public class ToolsFragment extends Fragment
{

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated without a parent, so MATCH_PARENT params are set by hand.
        View rootView = inflater.inflate(R.layout.tools_tab, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        rootView.setLayoutParams(params);

        // The last entry reuses the second entry's package name but never reaches the store,
        // because the click handler gives it no download button.
        final ToolItem[] items = new ToolItem[]{
                new ToolItem(R.string.calibrator_item_title, R.string.calibrator_item_description,
                        R.drawable.advanced_battery_calibrator_icon, "com.PelnoVo.advancedbatterycalibrator", Color.rgb(140, 0, 149)),
                new ToolItem(R.string.system_id_pro_title, R.string.system_id_pro_item_description,
                        R.drawable.system_id_pro_icon, "com.PelnoVo.SystemInfoIDPro", Color.rgb(0, 138, 38)),

                new ToolItem(R.string.more_apps_to_come_title, R.string.more_to_come_item_description,
                        R.drawable.app_more, "com.PelnoVo.SystemInfoIDPro", Color.rgb(100, 118, 135))

        };


        ToolsAdapter adapter = new ToolsAdapter(getActivity(), items);
        final ListView listView = (ListView) rootView.findViewById(R.id.listView);

        listView.setAdapter(adapter);


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(final AdapterView<?> parent, View view, int position, long id)
            {
                final ToolItem item = (ToolItem) parent.getItemAtPosition(position);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                // Not cancelable, so the dialog closes only through its buttons.
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setTitle(R.string.information);
                alertDialogBuilder.setMessage(item.description);
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setInverseBackgroundForced(true);
                alertDialogBuilder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener()
                {
                    @Override
                    public final void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                    }
                });
                // Entries are told apart by title resource, so any entry with the placeholder
                // title gets only the cancel button.
                if (item.titleId != R.string.more_apps_to_come_title)
                {
                    alertDialogBuilder.setPositiveButton(R.string.download, new DialogInterface.OnClickListener()
                    {
                        @Override
                        public final void onClick(DialogInterface dialog, int which)
                        {
                            // Passes both the package name and a store web address built from it
                            // to StoreLauncher, then closes the dialog.
                            StoreLauncher.launch(getActivity(), item.packageName, "https://play.google.com/store/apps/details?id=" + item.packageName);
                            dialog.dismiss();
                        }


                    });
                }
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        });


        return rootView;

    }

}
