package unnamed;

import com.veldenex.crossover.util.Apps;

import java.util.ArrayList;
import java.util.Calendar;

public class MoreAppsBar extends rg {
	private CheckersScreen host;
	private rc bar;
	private final jl prefs;
	private boolean built,dataReady, fetching, localFallback, iconsLoading;
	private boolean isExitScreen;
	private ArrayList<Apps> apps;
	private int failCount;
	private String packageName;
	//local icon fallback data
	String[] appNames = { "chess", "rummy", "roulette", "ludo", "more-apps" };
	String[] clickUrls = {	"http://short.example/chess", "http://short.example/rummy",  "http://short.example/roulette", "http://short.example/ludo", "more"};
	String[] packageNames = {"com.example.chess", "com.example.rummy", "com.example.roulette", "com.example.ludo", "more" };

	public MoreAppsBar(CheckersScreen host, String packageUrl, boolean isExitScreen) {
		this.host = host;
		this.packageName = packageUrl;
		this.isExitScreen = isExitScreen;
		c(720f, 145f);
		prefs = jd.a.a("tt");
		// no package name: use the bundled icons
		if (packageName == null) {
			buildLocalBar();
		}
	}

	private void addMoreFunIcon() {
		md wwfTexture = new md(jd.e.b("icons/more-fun.png"));
		wwfTexture.a(md.a.Linear, md.a.Linear);
		qy sprite=new qy(wwfTexture);
		sprite.a(5f, m()-2f-sprite.m());
		b(sprite);
	}

	@Override
	public void a(mk batch, float parentAlpha) {
		if (built)
			drawBackground(batch, parentAlpha, host.shapeRenderer, host.camera, j(), k(), l(), m());
		super.a(batch, parentAlpha);
		if (!localFallback) {
			showWhenReady();
		}
	}

	private synchronized void showWhenReady() {
		if (!dataReady && !fetching) {
			try {
				fetchApps();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (dataReady && !iconsLoading && !built) {
			built = true;
			buildBar();
			a(true);
		}
	}

	private void buildBar() {
		bar = new rc();
		ra barLayout = new ra(bar);
		barLayout.c(l(), 120f);
		bar.c(l(), 120f);
		//1. add game apps to start of bar
		for (int i = 0; i < apps.size(); i++) {
			Apps appObj = apps.get(i);
			if (isExitScreen ? appObj.is_forExitScreen : appObj.is_forMoreApps) {
				if (isIconCached(appObj.icon_url)) {
					try {
						lq iconFile = jd.e.c("downloadedIcons/" + fileNameOf(appObj.icon_url));
						md iconTexture = new md(iconFile);
						iconTexture.a(md.a.Linear, md.a.Linear);
						qy sprite=new qy(iconTexture);
						sprite.a(appObj.app_name);
						sprite.a(appObj);
						// icons size
						bar.d(sprite).a(102f).b(102f);
					} catch (Exception e) {

					}
				}
			}
		}
		//2. add more games app icon at last 
		try {
			md moreIconTexture = new md(jd.e.b("icons/more-apps" + ".png"));
			moreIconTexture.a(md.a.Linear, md.a.Linear);
			qy sprite=new qy(moreIconTexture);
			sprite.a("more-apps");
			sprite.a((Object) "more");
			bar.d(sprite).a(102f).b(102f);
		} catch (Exception ie) {
			ie.printStackTrace();
		}
		// 3. add to view if has at least single icon
		if (bar.T().size > 0) {
			built = true;
			bar.a(clickListener);
			b(barLayout);
			addMoreFunIcon();// add after barLayout
		} else {
			buildLocalBar();// fall back to the bundled icons
		}
	}

	private void fetchApps() {
		fetching = true;
		if (prefs.d("DATA" + packageName) && prefs.d("UPDATE_DATE")
				&& prefs.b("UPDATE_DATE", "").equals(todayDate())) {
			jd.a.a(new Runnable() {
				@Override
				public void run() {
					parseCachedApps();
				}
			});
			return;
		}
		jk.a req = new jk.a("GET");
		req.a("http://apps.example/more_app_bar.php?pkg=" + packageName);
		jd.f.a(req, new jk.c() {
			@Override
			public void a(jk.b hres) {
				// an error status is a failed fetch, not the day's list
				if (hres.c().a() != 200) {
					onFetchFailed();
					return;
				}
				String jsonString = hres.b();
				prefs.a("DATA" + packageName, jsonString).b();
				prefs.a("UPDATE_DATE", todayDate()).b();

				jd.a.a(new Runnable() {
					@Override
					public void run() {
						parseCachedApps();
					}
				});
			}

			@Override
			public void a(Throwable t) {
				onFetchFailed();
			}
		});
	}

	private void parseCachedApps() {
		try {
			se json = new se();
			apps = json.a(ArrayList.class, Apps.class, prefs.b("DATA" + packageName, ""));
			buildFromApps(apps);
			dataReady = true;
			a(true);
		} catch (Exception e) {
			prefs.a();
			onFetchFailed();
		}
	}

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
		localFallback = true;
		bar = new rc();
		ra lay = new ra(bar);
		lay.c(l(), 120f);
		bar.c(l(), 120f);
		for (int i = 0; i < appNames.length; i++) {
			try {
				md moreIconTexture = new md(jd.e.b("icons/" + appNames[i] + ".png"));
				moreIconTexture.a(md.a.Linear, md.a.Linear);
				qy sprite=new qy(moreIconTexture);
				sprite.a(appNames[i]);
				Object userObj = new Apps();
				((Apps) userObj).click_url = clickUrls[i];
				((Apps) userObj).pkg = packageNames[i];
				if ("more".equals(((Apps) userObj).click_url))
					userObj = "more";
				sprite.a(userObj);
				bar.d(sprite);
			} catch (Exception ie) {
				// swallow
			}
		}
		// add to dest view
		if (bar.T().size > 0) {
			built = true;
			b(lay);
			addMoreFunIcon();
			bar.a(clickListener);
		} else
			System.err.println("MoreAppBar local icons not available in assets");
	}

	/**
	 * make bar using data from apps
	 * 
	 * @param appList
	 */
	private void buildFromApps(final ArrayList<Apps> appList) {
		if (appList == null || appList.size() == 0) {
			buildLocalBar();
			return;
		}
		// 1.1 download the icons one after another
		if (appList.size() > 0) {
			iconsLoading = true;
			loadIconAt(appList, 0);
		} else {
			bar = new rc();
			ra lay = new ra(bar);
			lay.c(l(), m());
			bar.c(l(), m());
			// 1.2 add more games app icon at last
			try {
				md moreIconTexture = new md(jd.e.b("icons/more-apps" + ".png"));
				moreIconTexture.a(md.a.Linear, md.a.Linear);
				qy sprite=new qy(moreIconTexture);
				sprite.a("more-apps");
				sprite.a((Object) "more");
				bar.d(sprite);
			} catch (Exception ie) {
				// swallow
			}
			if (bar.T().size > 0) {
				b(lay);
				bar.a(clickListener);
				built = true;
				a(true);
			} else {
				System.err.println("MoreAppBar local icons not available in assets");
			}
		}
	}

	private void loadIconAt(final ArrayList<Apps> appList, final int index) {
		loadIconBytes(appList.get(index).icon_url, new IconCallback() {
			@Override
			public void onLoaded(mt button) {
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
		final jk.a req = new jk.a("GET");
		req.a(url);
		req.a(true);
		jd.f.a(req, new jk.c() {
			@Override
			public void a(jk.b hres) {
				int code = hres.c().a();
				if (code == 200) {
					byte bytes[] = hres.a();
					saveIcon(url, bytes, callback);
				} // then redirection
				else if (code >= 300 && code < 400) {
					loadIconBytes(hres.a("location"), callback);
					System.out.println(hres.a("location"));
				} else if (callback != null) {
					// any other status: go on with the next icon
					jd.a.a(new Runnable() {
						@Override
						public void run() {
							callback.onLoaded(null);
						}
					});
				}
			}

			@Override
			public void a(Throwable t) {
				System.out.println(t.getMessage());
				if (callback != null) {
					jd.a.a(new Runnable() {
						@Override
						public void run() {
							callback.onLoaded(null);
						}
					});
				}
			}
		});
	}

	private void saveIcon(final String url, final byte[] bytes, final IconCallback callback) {
		jd.a.a(new Runnable() {
			@Override
			public void run() {
				try {
					String name = fileNameOf(url);
					lq iconFile = jd.e.c("downloadedIcons/");
					if (!iconFile.d()) {
						iconFile.p();
					}
					iconFile = jd.e.c("downloadedIcons/" + name);
					if (!iconFile.d()) {
						iconFile.f().createNewFile();
					}
					iconFile.a(bytes, false);
					if (callback != null) {
						callback.onLoaded(null);
					}

				} catch (Exception ie) {
					if (callback != null) {
						callback.onLoaded(null);
					}
				}
			};

		});
	}

	rk clickListener = new rk() {
		@Override
		public void b(qd event, float x, float y) {
			event.a();
			host.playMoveSound();
			pz target = event.d();
			Object userObj = target.i();

			if ("more".equals(userObj)) {
				host.playSelectSound();
				host.setFlag("MORE_APPS_CLICKED", true);
			} else {
				host.setFlag(target.y().toUpperCase() + "_CLICKED", true);
				if (userObj instanceof Apps) {
					host.showAppPromo((Apps) userObj);
				} else if (userObj instanceof String) {
					jd.f.a(userObj.toString());
				}
			}
		}
	};

	private String fileNameOf(String iconURL) {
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
		lq iconFile = jd.e.c("downloadedIcons/" + name);
		return iconFile.d();
	}

	/**
	 * connection failure: allow another fetch, after three failures use the bundled icons
	 */

	private void onFetchFailed() {
		failCount++;
		if (failCount < 3) {
			fetching = false;
		} else {
			// use local data
			jd.a.a(new Runnable() {
				@Override
				public void run() {
					buildLocalBar();
				}
			});
		}
	}

	public static void drawBackground(mk batch, float parentAlpha, pa shapeRenderer, ma camera,
			float x, float y, float w, float h) {
		// translucent background rectangle behind the bar
		batch.b();
		jd.g.glEnable(3042); // GL_BLEND
		jd.g.glBlendFunc(770, 771); // GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA
		shapeRenderer.a(camera.f);
		shapeRenderer.a(pa.a.Filled);
		shapeRenderer.a(ls.b);
		shapeRenderer.a().a = Math.min(parentAlpha, 0.7f);
		shapeRenderer.b(x, y, w, h);
		shapeRenderer.e();
		batch.a();
	}

	interface IconCallback {
		void onLoaded(mt button);
	}
}
