/*
 * An immutable holder for one battery reading. The constructor copies its nine arguments into
 * public final fields and does nothing else: it checks no ranges and converts no units. Callers
 * read the fields directly.
 */
package unnamed;

public class BatteryInfo
{
    public final int level;
    public final int scale;
    public final boolean present;
    public final int plugged;
    public final String technology;
    public final int status;
    public final int health;
    public final int temperature;
    public final int voltage;


    public BatteryInfo(int level, int scale, boolean present, int plugged, String technology, int status, int health, int temperature, int voltage)
    {
        this.level = level;
        this.scale = scale;
        this.present = present;
        this.plugged = plugged;
        this.technology = technology;
        this.status = status;
        this.health = health;
        this.temperature = temperature;
        this.voltage = voltage;
    }
}
