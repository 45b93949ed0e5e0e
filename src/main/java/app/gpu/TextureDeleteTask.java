/*
 * Deletes the renderer's texture c and resets c to -1, which TextureUploadTask reads as no texture
 * yet.
 */
package app.gpu;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.a_2;

public class TextureDeleteTask implements Runnable {
	public final a_2 renderer;

	public TextureDeleteTask(a_2 renderer) {
		this.renderer = renderer;
	}

	public void run() {
		int[] textures = new int[1];
		textures[0] = this.renderer.c;
		GLES20.glDeleteTextures(1, textures, 0);
		this.renderer.c = -1;
	}
}
