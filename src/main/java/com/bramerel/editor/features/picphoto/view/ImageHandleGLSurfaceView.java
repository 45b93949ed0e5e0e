package com.bramerel.editor.features.picphoto.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import org.wysaid.nativePort.CGEDeformFilterWrapper;
import org.wysaid.view.ImageGLSurfaceView;

/**
 * The stretch screen's image view: it shows its image through a deform mesh, and runs mesh
 * operations on the view's GL thread.
 */
public class ImageHandleGLSurfaceView extends ImageGLSurfaceView {
    /**
     * The undeformed image.
     */
    public Bitmap image;
    public CGEDeformFilterWrapper deformWrapper;

    public ImageHandleGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        image = bitmap;
        requestRender();
    }

    /**
     * Shows the image drawn through the current mesh.
     */
    @Override
    public void requestRender() {
        super.setImageBitmap(deformWrapper == null || image == null ? image : deformWrapper.apply(image));
    }

    /**
     * Runs the mesh operation on the GL thread; the operation requests its own render.
     */
    public void b(boolean wait, Runnable operation) {
        queueEvent(operation);
    }

    /**
     * Runs the mesh operation on the GL thread, then renders if asked.
     */
    public void c(boolean render, Runnable operation) {
        queueEvent(operation);
        if (render) {
            requestRender();
        }
    }
}
