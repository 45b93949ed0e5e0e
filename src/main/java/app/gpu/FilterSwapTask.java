/*
 * Replaces the renderer's current filter: it destroys the old one, initialises the new one,
 * activates its GL program and sizes its output from renderer fields g and h. It must run where
 * the GL context is current.
 */
package app.gpu;

import android.opengl.GLES20;

import app.filter.ImageFilter;

import jp.co.cyberagent.android.gpuimage.a_2;

public class FilterSwapTask implements Runnable {
	public final a_2 renderer;
	public final ImageFilter filter;

	public FilterSwapTask(a_2 renderer, ImageFilter filter) {
		this.renderer = renderer;
		this.filter = filter;
	}

	public void run() {
		ImageFilter oldFilter = this.renderer.a;
		this.renderer.a = this.filter;
		if (oldFilter != null) {
			oldFilter.destroy();
		}
		this.renderer.a.init();
		GLES20.glUseProgram(this.renderer.a.programId);
		a_2 renderer = this.renderer;
		renderer.a.setOutputSize(renderer.g, this.renderer.h);
	}
}
