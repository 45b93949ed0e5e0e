/*
 * Converts a YUV frame to RGBA in the renderer's buffer f, then uploads it. When c is -1, it
 * creates and configures a texture and allocates it with glTexImage2D; otherwise it refills the
 * existing texture with glTexSubImage2D. The id is written back to c. When width differs from the
 * renderer's i, it stores the new size in i and j and calls b().
 */
package app.gpu;

import android.opengl.GLES20;

import java.nio.IntBuffer;

import jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary;
import jp.co.cyberagent.android.gpuimage.a_2;

public class TextureUploadTask implements Runnable {
	public final a_2 renderer;
	public final byte[] yuvData;
	public final int width;
	public final int height;

	public TextureUploadTask(a_2 renderer, byte[] yuvData, int width, int height) {
		this.renderer = renderer;
		this.yuvData = yuvData;
		this.width = width;
		this.height = height;
	}

	public void run() {
		GPUImageNativeLibrary.YUVtoRBGA(this.yuvData, this.width, this.height, this.renderer.f.array());
		a_2 renderer = this.renderer;
		IntBuffer intBuffer = renderer.f;
		int i = this.width;
		int i2 = this.height;
		int i3 = renderer.c;
		int[] textureId = new int[1];
		if (i3 == -1) {
			GLES20.glGenTextures(1, textureId, 0);
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId[0]);
			GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, 10240, 9729.0f);
			GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, 10241, 9729.0f);
			GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, 10242, 33071.0f);
			GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, 10243, 33071.0f);
			GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, 6408, i, i2, 0, 6408, GLES20.GL_UNSIGNED_BYTE, intBuffer);
		} else {
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, i3);
			GLES20.glTexSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, i, i2, 6408, GLES20.GL_UNSIGNED_BYTE, intBuffer);
			textureId[0] = i3;
		}
		renderer.c = textureId[0];
		a_2 renderer2 = this.renderer;
		// Only width is compared, so a change in height alone does not call b().
		if (renderer2.i != this.width) {
			renderer2.i = this.width;
			renderer2.j = this.height;
			renderer2.b();
		}
	}
}
