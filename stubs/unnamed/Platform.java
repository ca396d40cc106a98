// Stand-in name for libgdx's Application: Platform.Type holds the ApplicationType values the code compares.
package unnamed;

import com.badlogic.gdx.Application.ApplicationType;

public final class Platform {
	private Platform() {
	}

	public static final class Type {
		public static final ApplicationType Android = ApplicationType.Android;
		public static final ApplicationType Desktop = ApplicationType.Desktop;

		private Type() {
		}
	}
}
