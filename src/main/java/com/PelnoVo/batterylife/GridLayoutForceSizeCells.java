package com.PelnoVo.batterylife;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.support.v7.widget.GridLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.battools.saver260715.R;

import unnamed.Styleable;

public class GridLayoutForceSizeCells extends GridLayout
{
    View[] cells = null;
    int cellCount = 0;
    private int columns = 0;
    private int cellMargin = 0;
    private int cellWidth = 0;
    private int cellHeight = 0;
    Activity activity = null;
    private String logTag = GridLayoutForceSizeCells.class.getSimpleName();


    public GridLayoutForceSizeCells(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        activity = (Activity) context;
        readAttributes(context, attrs);
    }


    public GridLayoutForceSizeCells(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        activity = (Activity) context;
        readAttributes(context, attrs);
    }


    @Override
    public int getColumnCount()
    {
        return columns;
    }


    private void readAttributes(Context context, AttributeSet attrs)
    {
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.GridLayoutForceSizeCells);
        cellCount = a.getInteger(0, 0);
        columns = a.getInteger(1, 0);
        cellMargin = a.getDimensionPixelSize(2, 0);
        a.recycle();
    }

    private void resizeCells(int w, int h, int columns, int cellCount)
    {
        int usableWidth = 0;
        if (this.cells == null)
        {
            this.cellCount = cellCount;
            usableWidth = (int) (((float) (w - getPaddingLeft() - getPaddingRight() - cellMargin * 2 * columns)) / columns);
            int rows = (int) ((h / usableWidth));
            if (this.cellCount == 0)
            {
                this.cellCount = columns * rows;
            }
            cells = new View[this.cellCount];
            cellWidth = usableWidth;
            cellHeight = cellWidth;
            setColumnCount(columns);
            for (int i = 0; i < this.cellCount; i++)
            {
                View cell = new View(GridLayoutForceSizeCells.this.getContext());
                addView(cell);
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) cell.getLayoutParams();
                lp.width = cellWidth;
                lp.height = cellHeight;
                lp.setMargins(cellMargin, cellMargin, cellMargin, cellMargin);
                cell.setLayoutParams(lp);
                cell.setBackgroundResource(R.drawable.unckecked_block_shape_new);

                this.cells[i] = cell;
            }
        }
        else
        {
            usableWidth = (int) (((float) (w - getPaddingLeft() - getPaddingRight() - cellMargin * 2 * columns)) / columns);
            cellWidth = usableWidth;
            cellHeight = cellWidth;
            setColumnCount(columns);
            for (int i = 0; i < this.cellCount; i++)
            {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) cells[i].getLayoutParams();
                lp.width = cellWidth;
                lp.height = cellHeight;
                lp.setMargins(cellMargin, cellMargin, cellMargin, cellMargin);
            }
            final GridLayoutForceSizeCells that = this;
            (new Handler()).post(new Runnable()
            {
                @Override
                public final void run()
                {
                    that.requestLayout();
                }
            });
        }
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        if (cellCount == 0)
        {
            return;
        }
        resizeCells(w, h, columns, cellCount);
    }


    public void setParams(int cell_Count, int columns, int width, int height)
    {
        resizeCells(width, height, columns, cell_Count);
    }


    // Shows every cell unchecked again
    public void resetCells()
    {
        activity.runOnUiThread(new GridLayoutForceSizeCells$2(this));
    }
}
