package unnamed;

import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.List;

/**
 * Handles messaging with a remote service. Instances of this class are
 * associated with a particular session with the remote service.
 */
public final class RemoteSession {
    private final ICustomTabsService mService;
    private final ICustomTabsCallback mCallback;
    private final ComponentName mComponentName;
    private final Object mLock = new Object();

    RemoteSession(ICustomTabsService service, ICustomTabsCallback callback,
                  ComponentName componentName) {
        mService = service;
        mCallback = callback;
        mComponentName = componentName;
    }

    /**
     * Sends the uri, extras and extra bundles to the remote service.
     * @return whether the service handled the request; false if the remote call failed.
     */
    public boolean sendRequest(Uri referrer, Bundle extras,
            List<Bundle> extraCallbacks) {
        final boolean handled;
        try {
            handled = mService.mayLaunchUrl(mCallback, referrer, extras,
                    extraCallbacks);
        } catch (RemoteException e) {
            return false;
        }
        return handled;
    }

    IBinder getBinder() {
        return mCallback.asBinder();
    }

    ComponentName getComponentName() {
        return mComponentName;
    }
}
