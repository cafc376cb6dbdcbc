/*
 * Shows ToolItem rows in a list. Each row is a single TextView whose text, left icon and
 * background come from the item at that position.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.battools.saver260715.R;

public class ToolsAdapter extends ArrayAdapter<ToolItem>
{

    public ToolsAdapter(Activity activity, ToolItem[] items)
    {
        super(activity, R.layout.tool_row, items);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // The tool_row layout must be a single TextView, or this cast fails. The text set by the
        // base class is then overwritten with the title resource.
        TextView row = (TextView) super.getView(position, convertView, parent);
        ToolItem item = getItem(position);
        row.setText(item.titleId);
        // The three zeros mean no drawable on the top, right and bottom.
        row.setCompoundDrawablesWithIntrinsicBounds(item.iconId, 0, 0, 0);
        row.setBackgroundColor(item.color);
        return row;
    }
}
