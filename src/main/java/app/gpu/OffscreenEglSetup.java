/*
 * Builds an offscreen EGL rendering target in the constructor. It initialises the default display,
 * picks a config, creates a context and a pbuffer surface from an attribute list carrying width
 * and height, and makes them current on the calling thread, whose name it records. GL work for
 * this target therefore belongs on that thread. The bitmap and renderer fields are not set here.
 */
package app.gpu;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

public class OffscreenEglSetup {
	public int width;
	public int height;
	public EGL10 egl;
	public EGLContext context;
	public EGLDisplay display;
	public EGLSurface surface;
	public EGLConfig[] configs;
	public EGLConfig config;
	public GL10 gl;
	public Bitmap bitmap;
	public GLSurfaceView.Renderer renderer;
	public String threadName;

	public OffscreenEglSetup(int width, int height) {
		this.width = width;
		this.height = height;
		int[] version = new int[2];
		int[] attrib_list = {12375, width, 12374, height, 12344};
		this.egl = (EGL10) EGLContext.getEGL();
		this.display = this.egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
		this.egl.eglInitialize(this.display, version);
		int[] configAttribs = {12325, 0, 12326, 0, 12324, 8, 12323, 8, 12322, 8, 12321, 8, 12352, 4, 12344};
		int[] numConfigs = new int[1];
		// The first call passes a null array only to count matching configs; the second fills an
		// array of that size, and the first match is used.
		this.egl.eglChooseConfig(this.display, configAttribs, null, 0, numConfigs);
		int i = numConfigs[0];
		this.configs = new EGLConfig[i];
		this.egl.eglChooseConfig(this.display, configAttribs, this.configs, i, numConfigs);
		this.config = this.configs[0];
		int[] contextAttrib = {12440, 2, 12344};
		this.context = this.egl.eglCreateContext(this.display, this.config, EGL10.EGL_NO_CONTEXT, contextAttrib);
		this.surface = this.egl.eglCreatePbufferSurface(this.display, this.config, attrib_list);
		this.egl.eglMakeCurrent(this.display, this.surface, this.surface, this.context);
		this.gl = (GL10) this.context.getGL();
		this.threadName = Thread.currentThread().getName();
	}
}
