package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;

/**
 * Stand-in for ImageGLSurfaceView of the native CGE engine (org.wysaid android-gpuimage-plus), which
 * no registry serves: a plain ImageView that shows its image through the filter of a config string,
 * rendered on the CPU with the GPUImage stand-in's filters. It applies the rules
 * "@adjust brightness|contrast|saturation|exposure|hue VALUE" (GPUImage's meaning of each value);
 * other rules leave the image unchanged. There is no GL thread: queued events and results run at once
 * on the caller's thread, and the surface counts as created when the view is attached.
 */
public class ImageGLSurfaceView extends ImageView {
    public enum DisplayMode {
        DISPLAY_SCALE_TO_FILL, DISPLAY_ASPECT_FILL, DISPLAY_ASPECT_FIT
    }

    public interface OnSurfaceCreatedCallback {
        void surfaceCreated();
    }

    public interface QueryResultBitmapCallback {
        void get(Bitmap bmp);
    }

    private Bitmap source;
    private GPUImageFilter filter = new GPUImageFilter();
    private float intensity = 1f;
    private OnSurfaceCreatedCallback surfaceCreatedCallback;

    public ImageGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisplayMode(DisplayMode mode) {
        setScaleType(mode == DisplayMode.DISPLAY_ASPECT_FIT ? ScaleType.FIT_CENTER
                : mode == DisplayMode.DISPLAY_ASPECT_FILL ? ScaleType.CENTER_CROP : ScaleType.FIT_XY);
    }

    public void setSurfaceCreatedCallback(OnSurfaceCreatedCallback callback) {
        surfaceCreatedCallback = callback;
        if (callback != null && isAttachedToWindow()) {
            callback.surfaceCreated();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (surfaceCreatedCallback != null) {
            surfaceCreatedCallback.surfaceCreated();
        }
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        source = bitmap;
        render();
    }

    public void setFilterWithConfig(String config) {
        List<GPUImageFilter> rules = new ArrayList<>();
        for (String rule : config == null ? new String[0] : config.split("@")) {
            String[] t = rule.trim().split("\\s+");
            if (t.length < 3 || !t[0].equals("adjust")) {
                continue;
            }
            float v = Float.parseFloat(t[2]);
            if (t[1].equals("brightness")) {
                GPUImageBrightnessFilter f = new GPUImageBrightnessFilter();
                f.setBrightness(v);
                rules.add(f);
            } else if (t[1].equals("contrast")) {
                GPUImageContrastFilter f = new GPUImageContrastFilter();
                f.setContrast(v);
                rules.add(f);
            } else if (t[1].equals("saturation")) {
                GPUImageSaturationFilter f = new GPUImageSaturationFilter();
                f.setSaturation(v);
                rules.add(f);
            } else if (t[1].equals("exposure")) {
                GPUImageExposureFilter f = new GPUImageExposureFilter();
                f.setExposure(v);
                rules.add(f);
            } else if (t[1].equals("hue")) {
                GPUImageHueFilter f = new GPUImageHueFilter();
                f.setHue(v);
                rules.add(f);
            }
        }
        filter = new GPUImageFilterGroup(rules);
        render();
    }

    /**
     * 1 shows the filtered image, 0 the image itself; values between mix the two.
     */
    public void setFilterIntensity(float intensity) {
        this.intensity = intensity;
        render();
    }

    /**
     * Hands a new bitmap of the image as shown, at the image's size.
     */
    public void getResultBitmap(QueryResultBitmapCallback callback) {
        callback.get(result());
    }

    public void queueEvent(Runnable r) {
        r.run();
    }

    public void requestRender() {
        invalidate();
    }

    /**
     * Nothing native to free here.
     */
    public void release() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    private void render() {
        super.setImageBitmap(source == null ? null : result());
    }

    private Bitmap result() {
        if (source == null) {
            return null;
        }
        Bitmap out = filter.apply(source);
        if (intensity != 1f) {
            int w = out.getWidth();
            int h = out.getHeight();
            int[] a = new int[w * h];
            int[] b = new int[w * h];
            source.getPixels(a, 0, w, 0, 0, w, h);
            out.getPixels(b, 0, w, 0, 0, w, h);
            for (int i = 0; i < a.length; i++) {
                int p = a[i] & 0xff000000;
                for (int s = 0; s < 24; s += 8) {
                    int x = a[i] >> s & 255;
                    p |= Math.max(0, Math.min(255, Math.round(x + ((b[i] >> s & 255) - x) * intensity))) << s;
                }
                b[i] = p;
            }
            out.setPixels(b, 0, w, 0, 0, w, h);
        }
        return out;
    }
}
