// Stand-in name for the project's ActorAccessor (the tween accessor of mt), as registered by CheckersScreen.
package unnamed;

public class FontResourceLoader extends ActorAccessor {
}
