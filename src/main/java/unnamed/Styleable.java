package unnamed;

import com.battools.saver260715.R;

public final class Styleable
{
    // In the order GridLayoutForceSizeCells reads them: 0 cellCount, 1 columns, 2 cellMargin
    public static final int[] GridLayoutForceSizeCells = new int[]{R.attr.cellCount, R.attr.columns, R.attr.cellMargin};
}
