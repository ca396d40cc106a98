// Stand-in name for libgdx's InternalFileHandleResolver, shared by the sound and music loaders.
package unnamed;

import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;

public class kj extends InternalFileHandleResolver {
}
