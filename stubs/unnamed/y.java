// Stand-in for the custom tabs service binder interface (ICustomTabsService) as RemoteSession calls
// it: a(callback, url, extras, bundles) asks the service to prepare for a likely url.
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface y extends IInterface {
    boolean a(x callback, Uri url, Bundle extras, List<Bundle> otherLikelyBundles) throws RemoteException;
}
