// Stand-in for the custom tabs callback binder interface (ICustomTabsCallback); RemoteSession only
// needs its binder.
package unnamed;

import android.os.IInterface;

public interface ICustomTabsCallback extends IInterface {
}
