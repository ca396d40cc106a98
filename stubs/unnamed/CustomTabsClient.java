// Stand-in for the custom tabs support library's CustomTabsClient (binder side): it only keeps the
// service and component that CustomTabsServiceConnection hands it.
package unnamed;

import android.content.ComponentName;

public abstract class CustomTabsClient {
    private final ICustomTabsService service;
    private final ComponentName componentName;

    protected CustomTabsClient(ICustomTabsService service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }
}
