// Stand-in for the custom tabs AIDL interface ICustomTabsService (binder side); it is the service
// type y under its written name. Stub.asInterface returns the binder's local service, or a proxy
// that answers every request with false: no browser-side service is reached over the binder.
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import java.util.List;

public interface ICustomTabsService extends y {
    String DESCRIPTOR = "android.support.customtabs.ICustomTabsService";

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
                public boolean a(x callback, Uri url, Bundle extras, List<Bundle> otherLikelyBundles) {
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
