/*
 * Lays out a grid of plain square Views, sized so that the configured number of columns fills the
 * width left after padding and per-cell margins. The cell count, column count and margin are read
 * from XML attributes. When the cellCount attribute is nonzero, the first size change builds the
 * cells; otherwise setParams must supply the sizes. Later size changes only recompute the size of
 * the existing cells, and resetCells restores the unchecked background on the UI thread.
 */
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

public class GridLayoutForceSizeCells extends GridLayout
{
    /**
     * Whether this is still null decides if resizeCells builds new cells or resizes the existing
     * ones.
     */
    View[] cells = null;
    int cellCount = 0;
    private int columns = 0;
    private int cellMargin = 0;
    private int cellWidth = 0;
    private int cellHeight = 0;
    /**
     * Both constructors cast the context, so the view must be inflated from an Activity or
     * construction throws ClassCastException.
     */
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
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GridLayoutForceSizeCells);
        cellCount = a.getInteger(R.styleable.GridLayoutForceSizeCells_cellCount, 0);
        columns = a.getInteger(R.styleable.GridLayoutForceSizeCells_columns, 0);
        cellMargin = a.getDimensionPixelSize(R.styleable.GridLayoutForceSizeCells_cellMargin, 0);
        a.recycle();
    }

    private void resizeCells(int w, int h, int columns, int cellCount)
    {
        int usableWidth = 0;
        if (this.cells == null)
        {
            this.cellCount = cellCount;
            // Example: width 1000, padding 20 and 20, margin 5 and 4 columns give (1000 - 40 - 40)
            // / 4 = 230 pixels per cell, truncated to an int.
            usableWidth = (int) (((float) (w - getPaddingLeft() - getPaddingRight() - cellMargin * 2 * columns)) / columns);
            // With h 700 and 230-pixel cells this gives 3 rows, so 4 columns make 12 cells when no
            // count was given. A computed width of 0 throws ArithmeticException here.
            int rows = h / usableWidth;
            if (this.cellCount == 0)
            {
                this.cellCount = columns * rows;
            }
            // The count is fixed from here on, and later calls ignore the cellCount argument.
            cells = new View[this.cellCount];
            cellWidth = usableWidth;
            cellHeight = cellWidth;
            setColumnCount(columns);
            for (int i = 0; i < this.cellCount; i++)
            {
                View cell = new View(getContext());
                addView(cell);
                // addView has already given the cell the GridLayout's default params, which extend
                // MarginLayoutParams, so the cast holds.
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
            (new Handler()).post(new Runnable()
            {
                @Override
                public final void run()
                {
                    requestLayout();
                }
            });
        }
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        // Once setParams has built cells, cellCount is nonzero and later size changes resize them.
        if (cellCount == 0)
        {
            return;
        }
        resizeCells(w, h, columns, cellCount);
    }


    /**
     * cellCount comes first here but fourth in resizeCells.
     */
    public void setParams(int cellCount, int columns, int width, int height)
    {
        resizeCells(width, height, columns, cellCount);
    }


    // Shows every cell unchecked again
    public void resetCells()
    {
        activity.runOnUiThread(new ResetCellsTask(this));
    }


    /**
     * Loops over cellCount entries of cells, so the grid's cells must exist before resetCells is
     * called.
     */
    private static final class ResetCellsTask implements Runnable
    {
        private GridLayoutForceSizeCells _sender;


        ResetCellsTask(GridLayoutForceSizeCells sender)
        {
            this._sender = sender;
        }


        @Override
        public final void run()
        {
            for (int i = 0; i < this._sender.cellCount; i++)
            {
                this._sender.cells[i].setBackgroundResource(R.drawable.unckecked_block_shape_new);
            }
        }
    }
}
