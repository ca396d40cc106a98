// Stand-in for libgdx's AndroidGL20 (the renderer): there is no GL surface here, so it draws
// nothing. It hands out ids from glGen*/glCreate* and uniform/attribute locations, answers the
// compile/link/validate status queries with success (so ShaderProgram links), reports complete
// framebuffers, and answers glGetIntegerv with sensible sizes (viewport: the graphics size). Every
// other call does nothing and answers 0, false or an empty string.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

public final class AndroidGL20 implements InvocationHandler {
	private final AtomicInteger ids = new AtomicInteger();

	private AndroidGL20 () {
	}

	/** A new renderer stand-in. */
	public static GL20 create () {
		return (GL20)Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class}, new AndroidGL20());
	}

	@Override
	public Object invoke (Object proxy, Method method, Object[] args) {
		String name = method.getName();
		if (name.startsWith("glGen") && args != null && args.length == 2) {
			IntBuffer out = (IntBuffer)args[1];
			for (int i = 0; i < (Integer)args[0]; i++)
				out.put(out.position() + i, ids.incrementAndGet());
			return null;
		}
		switch (name) {
		case "glGenTexture": case "glGenBuffer": case "glGenFramebuffer": case "glGenRenderbuffer":
		case "glCreateProgram": case "glCreateShader": case "glGetUniformLocation": case "glGetAttribLocation":
			return ids.incrementAndGet();
		case "glGetShaderiv":
			return answer((IntBuffer)args[2], (Integer)args[1] == GL20.GL_COMPILE_STATUS ? GL20.GL_TRUE : 0);
		case "glGetProgramiv":
			int pname = (Integer)args[1];
			return answer((IntBuffer)args[2], pname == GL20.GL_LINK_STATUS || pname == GL20.GL_VALIDATE_STATUS ? GL20.GL_TRUE : 0);
		case "glGetIntegerv":
			return getIntegerv((Integer)args[0], (IntBuffer)args[1]);
		case "glCheckFramebufferStatus":
			return GL20.GL_FRAMEBUFFER_COMPLETE;
		case "glGetString":
			return (Integer)args[0] == GL20.GL_VERSION ? "OpenGL ES 2.0 stand-in" : "stand-in";
		case "hashCode":
			return System.identityHashCode(proxy);
		case "equals":
			return proxy == args[0];
		case "toString":
			return "AndroidGL20 stand-in";
		}
		Class<?> type = method.getReturnType();
		if (type == String.class) return "";
		if (type == boolean.class) return false;
		if (type == int.class) return 0;
		if (type == float.class) return 0f;
		return null;
	}

	private static Object answer (IntBuffer params, int value) {
		params.put(params.position(), value);
		return null;
	}

	private static Object getIntegerv (int pname, IntBuffer params) {
		int at = params.position();
		switch (pname) {
		case GL20.GL_VIEWPORT:
			params.put(at, 0).put(at + 1, 0);
			params.put(at + 2, Gdx.graphics.getBackBufferWidth()).put(at + 3, Gdx.graphics.getBackBufferHeight());
			break;
		case GL20.GL_MAX_TEXTURE_SIZE:
		case GL20.GL_MAX_RENDERBUFFER_SIZE:
			params.put(at, 4096);
			break;
		case GL20.GL_MAX_TEXTURE_IMAGE_UNITS:
		case GL20.GL_MAX_COMBINED_TEXTURE_IMAGE_UNITS:
		case GL20.GL_MAX_VERTEX_ATTRIBS:
			params.put(at, 16);
			break;
		default:
			params.put(at, 0);
		}
		return null;
	}
}
