/*
 * Immutable data for one row of the tools list. It holds int resources for the title, description
 * and icon, a package name, and a background colour, all set once by the constructor.
 */
package unnamed;

public class ToolItem
{
    public final int titleId;
    public final int description;
    public final int iconId;
    public final String packageName;
    public final int color;


    public ToolItem(int titleId, int description, int iconId, String packageName, int color)
    {
        this.titleId = titleId;
        this.description = description;
        this.iconId = iconId;
        this.packageName = packageName;
        this.color = color;
    }
}
