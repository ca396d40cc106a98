// Stand-in name for libgdx's Net (Gdx.net, read at call time); jk.a HttpRequest, jk.b HttpResponse, jk.c HttpResponseListener.
package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.net.HttpStatus;

public class jk {
	public void a(a request, c listener) { Gdx.net.sendHttpRequest(request, listener); }
	public boolean a(String uri) { return Gdx.net.openURI(uri); }

	/** Net.HttpRequest. */
	public static class a extends Net.HttpRequest {
		public a(String httpMethod) { super(httpMethod); }
		public void a(String url) { setUrl(url); }
		public void a(boolean followRedirects) { setFollowRedirects(followRedirects); }
	}

	/** Net.HttpResponse, wrapped. */
	public static class b {
		private final Net.HttpResponse response;
		public b(Net.HttpResponse response) { this.response = response; }
		public byte[] a() { return response.getResult(); }
		public String b() { return response.getResultAsString(); }
		public Status c() { return new Status(response.getStatus()); }
		public String a(String name) { return response.getHeader(name); }

		/** HttpStatus. */
		public static class Status extends HttpStatus {
			public Status(HttpStatus status) { super(status.getStatusCode()); }
			public int a() { return getStatusCode(); }
		}
	}

	/** Net.HttpResponseListener: the served callbacks call the letter ones. */
	public interface c extends Net.HttpResponseListener {
		void a(b response);
		void a(Throwable t);

		@Override default void handleHttpResponse(Net.HttpResponse httpResponse) { a(new b(httpResponse)); }
		@Override default void failed(Throwable t) { a(t); }
		@Override default void cancelled() { }
	}
}
