// Stand-in name for libgdx's AssetManager (CheckersScreen's), as jr over internal files.
package unnamed;

import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;

public class ResourceCache extends jr {
	public ResourceCache() { super(new InternalFileHandleResolver()); }
}
