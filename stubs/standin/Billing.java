// Stand-in for the billing library behind GameListener: it is connected, so purchases can be asked
// for, but every purchase answers unpaid, except that a test's own grant(sku) lets the next
// purchase of that sku through. requests() lists the purchases asked for.
package standin;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Billing {
    private final List<String> requests = new ArrayList<String>();
    private final Set<String> granted = new HashSet<String>();

    public boolean isReady() {
        return true;
    }

    /** Asks for a purchase; true only when it was paid. */
    public synchronized boolean purchase(String sku) {
        requests.add(sku);
        return granted.remove(sku);
    }

    /** For tests only: the next purchase of sku is paid. */
    public synchronized void grant(String sku) {
        granted.add(sku);
    }

    public synchronized List<String> requests() {
        return new ArrayList<String>(requests);
    }
}
