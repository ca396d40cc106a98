/*
 * Shows a scrollable row of app icons inside a scene2d group. The app list is fetched over HTTP at
 * most once a day per package and cached in Preferences; each listed icon is then downloaded in
 * turn into local storage, and the bar is built from cached icons plus a bundled more-apps icon.
 * draw polls showWhenReady each frame to drive this. A null package name, an empty list or three
 * failed fetches switch to buildLocalBar, which uses bundled icons and sets localFallback so
 * polling stops. Clicks set a flag on the host screen and may open a promotion.
 */
package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net.HttpRequest;
import com.badlogic.gdx.Net.HttpResponse;
import com.badlogic.gdx.Net.HttpResponseListener;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Json;
import com.veldenex.crossover.util.Apps;

import java.util.ArrayList;
import java.util.Calendar;

public class MoreAppsBar extends Group {
	private CheckersScreen host;
	private Table bar;
	private final Preferences prefs;
	/**
	 * built blocks a second build, dataReady marks a parsed list, fetching blocks overlapping
	 * fetches, localFallback stops polling, and iconsLoading holds the build until the download
	 * chain ends.
	 */
	private boolean built,dataReady, fetching, localFallback, iconsLoading;
	private boolean isExitScreen;
	private ArrayList<Apps> apps;
	/**
	 * Failed fetches so far; the third one switches to bundled icons.
	 */
	private int failCount;
	private String packageName;
	//local icon fallback data
	String[] appNames = { "chess", "rummy", "roulette", "ludo", "more-apps" };
	/**
	 * These arrays and appNames line up index by index; the entry whose click URL is "more" gets
	 * the plain string "more" as its user object.
	 */
	String[] clickUrls = {	"http://short.example/chess", "http://short.example/rummy",  "http://short.example/roulette", "http://short.example/ludo", "more"};
	String[] packageNames = {"com.example.chess", "com.example.rummy", "com.example.roulette", "com.example.ludo", "more" };

	public MoreAppsBar(CheckersScreen host, String packageUrl, boolean isExitScreen) {
		this.host = host;
		this.packageName = packageUrl;
		this.isExitScreen = isExitScreen;
		setSize(720f, 145f);
		prefs = Gdx.app.getPreferences("tt");
		// no package name: use the bundled icons
		if (packageName == null) {
			// buildLocalBar also sets localFallback, so draw never starts a fetch for this bar.
			buildLocalBar();
		}
	}

	private void addMoreFunIcon() {
		Texture wwfTexture = new Texture(Gdx.files.internal("icons/more-fun.png"));
		wwfTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		Image sprite=new Image(wwfTexture);
		// Top-left corner with a 2-unit margin: in a 145-high bar a 40-high image sits at y 103.
		sprite.setPosition(5f, getHeight()-2f-sprite.getHeight());
		addActor(sprite);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (built)
			drawBackground(batch, parentAlpha, host.shapeRenderer, host.camera, getX(), getY(), getWidth(), getHeight());
		super.draw(batch, parentAlpha);
		if (!localFallback) {
			showWhenReady();
		}
	}

	/**
	 * synchronized together with the fetching flag keeps a second fetch from starting while one is
	 * pending; the bar is built only once the list is parsed and the icon chain has finished.
	 */
	private synchronized void showWhenReady() {
		if (!dataReady && !fetching) {
			try {
				fetchApps();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (dataReady && !iconsLoading && !built) {
			// built is set before buildBar runs, so later frames skip this branch even when
			// buildBar falls back to bundled icons.
			built = true;
			buildBar();
			setVisible(true);
		}
	}

	private void buildBar() {
		bar = new Table();
		ScrollPane barLayout = new ScrollPane(bar);
		barLayout.setSize(getWidth(), 120f);
		bar.setSize(getWidth(), 120f);
		//1. add game apps to start of bar
		for (int i = 0; i < apps.size(); i++) {
			Apps appObj = apps.get(i);
			// Exit-screen bars show apps flagged for the exit screen, other bars those flagged for
			// more apps.
			if (isExitScreen ? appObj.is_forExitScreen : appObj.is_forMoreApps) {
				// Only icons already on disk are shown; an app whose download failed is left out,
				// and a texture error skips just that icon.
				if (isIconCached(appObj.icon_url)) {
					try {
						FileHandle iconFile = Gdx.files.local("downloadedIcons/" + fileNameOf(appObj.icon_url));
						Texture iconTexture = new Texture(iconFile);
						iconTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
						Image sprite=new Image(iconTexture);
						sprite.setName(appObj.app_name);
						sprite.setUserObject(appObj);
						// icons size
						bar.add(sprite).width(102f).height(102f);
					} catch (Exception e) {

					}
				}
			}
		}
		//2. add more games app icon at last 
		try {
			Texture moreIconTexture = new Texture(Gdx.files.internal("icons/more-apps" + ".png"));
			moreIconTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			Image sprite=new Image(moreIconTexture);
			sprite.setName("more-apps");
			sprite.setUserObject("more");
			bar.add(sprite).width(102f).height(102f);
		} catch (Exception ie) {
			ie.printStackTrace();
		}
		// 3. add to view if has at least single icon
		if (bar.getCells().size > 0) {
			built = true;
			bar.addListener(clickListener);
			addActor(barLayout);
			addMoreFunIcon();// add after barLayout
		} else {
			buildLocalBar();// fall back to the bundled icons
		}
	}

	private void fetchApps() {
		fetching = true;
		// Cache hit means stored data for this package and a stored date equal to today's string.
		if (prefs.contains("DATA" + packageName) && prefs.contains("UPDATE_DATE")
				&& prefs.getString("UPDATE_DATE", "").equals(todayDate())) {
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					parseCachedApps();
				}
			});
			return;
		}
		HttpRequest req = new HttpRequest("GET");
		req.setUrl("http://apps.example/more_app_bar.php?pkg=" + packageName);
		Gdx.net.sendHttpRequest(req, new HttpResponseListener() {
			@Override
			public void handleHttpResponse(HttpResponse hres) {
				// an error status is a failed fetch, not the day's list
				if (hres.getStatus().getStatusCode() != 200) {
					onFetchFailed();
					return;
				}
				String jsonString = hres.getResultAsString();
				// The raw body and date are stored before parsing; if parsing fails,
				// parseCachedApps clears the preferences so the next fetch goes to the network.
				prefs.putString("DATA" + packageName, jsonString).flush();
				prefs.putString("UPDATE_DATE", todayDate()).flush();

				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						parseCachedApps();
					}
				});
			}

			@Override
			public void failed(Throwable t) {
				onFetchFailed();
			}

			@Override
			public void cancelled() {
			}
		});
	}

	private void parseCachedApps() {
		try {
			Json json = new Json();
			apps = json.fromJson(ArrayList.class, Apps.class, prefs.getString("DATA" + packageName, ""));
			buildFromApps(apps);
			// dataReady is set only after buildFromApps has set iconsLoading, so showWhenReady
			// cannot build the bar before the icon chain finishes.
			dataReady = true;
			setVisible(true);
		} catch (Exception e) {
			// Any parse or build error clears the whole preferences file, not just this key, and
			// counts as a failed fetch.
			prefs.clear();
			onFetchFailed();
		}
	}

	/**
	 * Day/month/year string used only to compare cache age; Calendar.MONTH is zero-based, so the
	 * third month appears as 2, which is harmless because the value is only compared with itself.
	 */
	private String todayDate() {
		String date = "";
		Calendar cal = Calendar.getInstance();
		date += cal.get(Calendar.DAY_OF_MONTH);
		date += "/";
		date += cal.get(Calendar.MONTH);
		date += "/";
		date += cal.get(Calendar.YEAR);
		return date;
	}

	private void buildLocalBar() {
		// Set first so draw stops polling for remote data even if no bundled icon loads.
		localFallback = true;
		bar = new Table();
		ScrollPane lay = new ScrollPane(bar);
		lay.setSize(getWidth(), 120f);
		bar.setSize(getWidth(), 120f);
		for (int i = 0; i < appNames.length; i++) {
			try {
				Texture moreIconTexture = new Texture(Gdx.files.internal("icons/" + appNames[i] + ".png"));
				moreIconTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
				Image sprite=new Image(moreIconTexture);
				sprite.setName(appNames[i]);
				Object userObj = new Apps();
				((Apps) userObj).click_url = clickUrls[i];
				((Apps) userObj).pkg = packageNames[i];
				// This entry gets the string "more" instead of an Apps object, so the click
				// listener treats it as the more-apps button.
				if ("more".equals(((Apps) userObj).click_url))
					userObj = "more";
				sprite.setUserObject(userObj);
				bar.add(sprite);
			} catch (Exception ie) {
				// swallow
			}
		}
		// add to dest view
		if (bar.getCells().size > 0) {
			built = true;
			addActor(lay);
			addMoreFunIcon();
			bar.addListener(clickListener);
		} else
			System.err.println("MoreAppBar local icons not available in assets");
	}

	/**
	 * make bar using data from apps
	 * 
	 * @param appList
	 */
	private void buildFromApps(final ArrayList<Apps> appList) {
		// A null or empty list leaves nothing to download, so bundled icons are used.
		if (appList == null || appList.size() == 0) {
			buildLocalBar();
			return;
		}
		// 1.1 download the icons one after another
		if (appList.size() > 0) {
			iconsLoading = true;
			loadIconAt(appList, 0);
		} else {
			bar = new Table();
			ScrollPane lay = new ScrollPane(bar);
			lay.setSize(getWidth(), getHeight());
			bar.setSize(getWidth(), getHeight());
			// 1.2 add more games app icon at last
			try {
				Texture moreIconTexture = new Texture(Gdx.files.internal("icons/more-apps" + ".png"));
				moreIconTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
				Image sprite=new Image(moreIconTexture);
				sprite.setName("more-apps");
				sprite.setUserObject("more");
				bar.add(sprite);
			} catch (Exception ie) {
				// swallow
			}
			if (bar.getCells().size > 0) {
				addActor(lay);
				bar.addListener(clickListener);
				built = true;
				setVisible(true);
			} else {
				System.err.println("MoreAppBar local icons not available in assets");
			}
		}
	}

	private void loadIconAt(final ArrayList<Apps> appList, final int index) {
		// Downloads icons strictly one after another: the next index starts only from the previous
		// icon's callback, and the last callback clears iconsLoading. Every outcome of
		// loadIconBytes except a cancelled request ends in onLoaded, so a failed icon does not
		// stall the chain.
		loadIconBytes(appList.get(index).icon_url, new IconCallback() {
			@Override
			public void onLoaded(Sprite button) {
				if (index + 1 < appList.size()) {
					loadIconAt(appList, index + 1);
				} else {
					iconsLoading = false;
				}
			}
		});
	}

	private void loadIconBytes(final String url, final IconCallback callback) {
		if (url == null) {
			if (callback != null) {
				callback.onLoaded(null);
			}
			return;
		}
		if (isIconCached(url)) {
			if (callback != null) {
				callback.onLoaded(null);
			}
			return;
		}
		final HttpRequest req = new HttpRequest("GET");
		req.setUrl(url);
		req.setFollowRedirects(true);
		Gdx.net.sendHttpRequest(req, new HttpResponseListener() {
			@Override
			public void handleHttpResponse(HttpResponse hres) {
				int code = hres.getStatus().getStatusCode();
				if (code == 200) {
					byte bytes[] = hres.getResult();
					// The bytes are read here on the network thread; saveIcon posts the file write
					// to the render thread.
					saveIcon(url, bytes, callback);
				} // then redirection
				else if (code >= 300 && code < 400) {
					// Redirects are followed by hand through the Location header; if the header is
					// missing, the null URL branch above ends this icon with a callback.
					loadIconBytes(hres.getHeader("location"), callback);
					System.out.println(hres.getHeader("location"));
				} else if (callback != null) {
					// any other status: go on with the next icon
					Gdx.app.postRunnable(new Runnable() {
						@Override
						public void run() {
							callback.onLoaded(null);
						}
					});
				}
			}

			@Override
			public void failed(Throwable t) {
				System.out.println(t.getMessage());
				if (callback != null) {
					Gdx.app.postRunnable(new Runnable() {
						@Override
						public void run() {
							callback.onLoaded(null);
						}
					});
				}
			}

			@Override
			public void cancelled() {
			}
		});
	}

	private void saveIcon(final String url, final byte[] bytes, final IconCallback callback) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				try {
					String name = fileNameOf(url);
					FileHandle iconFile = Gdx.files.local("downloadedIcons/");
					if (!iconFile.exists()) {
						iconFile.mkdirs();
					}
					iconFile = Gdx.files.local("downloadedIcons/" + name);
					if (!iconFile.exists()) {
						iconFile.file().createNewFile();
					}
					iconFile.writeBytes(bytes, false);
					if (callback != null) {
						callback.onLoaded(null);
					}

				} catch (Exception ie) {
					// The callback runs on failure too, so one bad write does not stop the rest of
					// the chain.
					if (callback != null) {
						callback.onLoaded(null);
					}
				}
			};

		});
	}

	ClickListener clickListener = new ClickListener() {
		@Override
		public void clicked(InputEvent event, float x, float y) {
			event.stop();
			host.playMoveSound();
			Actor target = event.getTarget();
			Object userObj = target.getUserObject();

			if ("more".equals(userObj)) {
				host.playSelectSound();
				host.setFlag("MORE_APPS_CLICKED", true);
			} else {
				// The flag name comes from the actor's name, so an icon named chess sets
				// CHESS_CLICKED.
				host.setFlag(target.getName().toUpperCase() + "_CLICKED", true);
				if (userObj instanceof Apps) {
					host.showAppPromo((Apps) userObj);
				} else if (userObj instanceof String) {
					Gdx.net.openURI(userObj.toString());
				}
			}
		}
	};

	private String fileNameOf(String iconURL) {
		// The file name is the last path segment with .png added if missing: .../icons/chess gives
		// chess.png, .../a.png stays a.png. Two URLs ending in the same segment share one file.
		String name = iconURL.substring(iconURL.lastIndexOf('/') + 1, iconURL.length());
		if (!name.endsWith(".png")) {
			name += ".png";
		}
		return name;
	}

	/** test requested file icon is exits or not */
	private boolean isIconCached(String imgURL) {
		if (imgURL == null) {
			return false;
		}
		String name = fileNameOf(imgURL);
		FileHandle iconFile = Gdx.files.local("downloadedIcons/" + name);
		return iconFile.exists();
	}

	/**
	 * connection failure: allow another fetch, after three failures use the bundled icons
	 */

	private void onFetchFailed() {
		failCount++;
		// The first and second failures only clear fetching, so the next frame retries; the third
		// posts buildLocalBar to the render thread.
		if (failCount < 3) {
			fetching = false;
		} else {
			// use local data
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					buildLocalBar();
				}
			});
		}
	}

	public static void drawBackground(Batch batch, float parentAlpha, ShapeRenderer shapeRenderer, OrthographicCamera camera,
			float x, float y, float w, float h) {
		// translucent background rectangle behind the bar
		batch.end();
		// The batch is ended before the ShapeRenderer starts and begun again after, so the
		// caller's batch must be active on entry.
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		shapeRenderer.setProjectionMatrix(camera.combined);
		shapeRenderer.begin(ShapeType.Filled);
		shapeRenderer.setColor(Color.BLACK);
		// Black at the parent's alpha, capped at 0.7 so the bar stays see-through even when fully
		// opaque.
		shapeRenderer.getColor().a = Math.min(parentAlpha, 0.7f);
		shapeRenderer.rect(x, y, w, h);
		shapeRenderer.end();
		batch.begin();
	}

	/**
	 * Every call shown passes null as the sprite; the call itself is the signal to move on.
	 */
	interface IconCallback {
		void onLoaded(Sprite button);
	}
}
