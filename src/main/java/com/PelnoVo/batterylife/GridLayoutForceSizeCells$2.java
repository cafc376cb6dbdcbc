package com.PelnoVo.batterylife;

import com.battools.saver260715.R;

final class GridLayoutForceSizeCells$2 implements Runnable
{
    private GridLayoutForceSizeCells _sender;


    GridLayoutForceSizeCells$2(GridLayoutForceSizeCells sender)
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
