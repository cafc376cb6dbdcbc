package unnamed;

import java.util.HashMap;
import java.util.Map;

// Stand-in for the outside analytics service's tracker: it holds its parameters and sends nothing anywhere.
public class AnalyticsTracker
{
    public final Map<String, String> params = new HashMap<String, String>();
}
