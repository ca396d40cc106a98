/*
 * Adapts Android's ServiceConnection: on connect, the binder is wrapped by
 * ICustomTabsService.Stub.asInterface into a CustomTabsClient, and subclasses receive it through
 * onCustomTabsServiceConnected.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public abstract class CustomTabsServiceConnection implements ServiceConnection {

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        onCustomTabsServiceConnected(name, new CustomTabsClient(ICustomTabsService.Stub.asInterface(service), name) {});
    }

    public abstract void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client);
}
