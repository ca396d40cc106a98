// Stand-in for the custom tabs AIDL interface ICustomTabsService (binder side): mayLaunchUrl asks
// the service to prepare for a likely url. Stub.asInterface returns the binder's local service, or a proxy
// that answers every request with false: no browser-side service is reached over the binder.
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import android.os.RemoteException;
import java.util.List;

public interface ICustomTabsService extends IInterface {
    String DESCRIPTOR = "android.support.customtabs.ICustomTabsService";

    boolean mayLaunchUrl(ICustomTabsCallback callback, Uri url, Bundle extras, List<Bundle> otherLikelyBundles) throws RemoteException;

    abstract class Stub {
        public static ICustomTabsService asInterface(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ICustomTabsService) {
                return (ICustomTabsService) local;
            }
            return new ICustomTabsService() {
                @Override
                public boolean mayLaunchUrl(ICustomTabsCallback callback, Uri url, Bundle extras, List<Bundle> otherLikelyBundles) {
                    return false;
                }

                @Override
                public IBinder asBinder() {
                    return binder;
                }
            };
        }
    }
}
