package com.applovin.adview;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.exoplayer2.m.a.i_2;
import com.applovin.exoplayer2.ui.d_2;
import com.applovin.impl.a.a.b.a.b_2;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.impl.mediation.nativeAds.a.c_2;
import com.applovin.impl.sdk.d.g_2;
import com.applovin.impl.sdk.e.f_2;
import com.applovin.impl.sdk.e.s_2;
import com.applovin.impl.sdk.utils.j_2;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.bramerel.editor.features.covermaker.CalloutView;

import blur.BlurBackground;

import crown.heart.emoji.photo.editor.art.advance.cache.CropActivity;
import crown.heart.emoji.photo.editor.art.advance.cache.animator.TextFragment;
import crown.heart.emoji.photo.editor.art.base.high.common.StickerFragment;

import java.util.concurrent.CountDownLatch;

import skin.SkinBlurListener;
import skin.SkinColorEditor;
import util.MatrixUtils;

/**
 * A Runnable that runs one fixed action on the object it was built with. Each constructor sets the
 * tag that matches its argument's type, so the cast in run matches the stored object.
 */
public final class a_2 implements Runnable {
    /**
     * Tags 0 to 28 each have a case. The StickerAnimCallback constructor sets 29, which the
     * default branch handles.
     */
    public final int a;
    public final Object b_4;

    @Override
    public final void run() {
        switch (a) {
            case 7:
                ((com.applovin.impl.mediation.debugger.ui.b.b_2) b_4).notifyDataSetChanged();
                break;
            case 8:
                ((com.applovin.impl.mediation.debugger.ui.d.d_2) b_4).notifyDataSetChanged();
                break;
            case 1:
                com.applovin.exoplayer2.a.a_2.o((com.applovin.exoplayer2.a.a_2) b_4);
                break;
            case 11:
                g_2.a((g_2) b_4);
                break;
            case 6:
                MessagingServiceImpl.b((AppLovinCommunicatorMessage) b_4);
                break;
            case 0:
                AppLovinFullscreenActivity.a((AppLovinFullscreenActivity) b_4);
                break;
            case 3:
                i_2.a((i_2) b_4);
                break;
            case 15:
                MaxNativeAdView.c((MaxNativeAdView) b_4);
                break;
            case 9:
                c_2.a((c_2) b_4);
                break;
            case 16:
                MaxAdPlacer.b((MaxAdPlacer) b_4);
                break;
            case 2:
                ((MediaCodec) b_4).start();
                break;
            case 4:
                d_2.a((d_2) b_4);
                break;
            case 5:
                ((b_2) b_4).notifyDataSetChanged();
                break;
            case 10:
                ((SharedPreferences.Editor) b_4).commit();
                break;
            case 13:
                s_2.c((s_2) b_4);
                break;
            case 12:
                f_2.a((f_2) b_4);
                break;
            case 14:
                j_2.a(((Context) b_4));
                break;
            case 18:
                LevelPlayNativeAd.d((LevelPlayNativeAd) b_4);
                break;
            case 17:
                IronSourceThreadManager.c((CountDownLatch) b_4);
                break;
            case 19:
                com.ironsource.mediationsdk.testSuite.a_2.b((com.ironsource.mediationsdk.testSuite.a_2) b_4);
                break;
            case 20:
                com.ironsource.mediationsdk.testSuite.e.b_2.b((com.ironsource.mediationsdk.testSuite.e.b_2) b_4);
                break;
            case 21:
                com.ironsource.mediationsdk.testSuite.e.b_2.c((com.ironsource.mediationsdk.testSuite.c.a_2) b_4);
                break;
            case 22:
                com.ironsource.mediationsdk.testSuite.e.b_2.b.b((com.ironsource.mediationsdk.testSuite.e.b_2.b) b_4);
                break;
            case 23:
                CalloutView.refresh((CalloutView) b_4);
                break;
            case 24:
                // With no listener this does nothing.
                BlurBackground blurBackground = (BlurBackground) b_4;
                BlurBackground.Listener listener = blurBackground.listener;
                if (listener != null) {
                    Bitmap bitmap = blurBackground.blurredBitmap;
                    // Hides the loading view and clears the processing flag before drawing the
                    // blurred bitmap into the editor canvas. It then invalidates layer 1 so the
                    // result shows.
                    SkinBlurListener skinBlurListener = (SkinBlurListener) listener;
                    SkinColorEditor skinColorEditor = skinBlurListener.editor;
                    skinColorEditor.activity.loadingView.hide();
                    skinColorEditor.activity.processing = false;
                    skinColorEditor.canvas.drawBitmap(bitmap, 0.0f, 0.0f, skinColorEditor.paint);
                    skinColorEditor.layers[1].invalidateSelf();
                    return;
                }
                return;
            case 25:
                ViewGroup viewGroup = (ViewGroup) b_4;
                // A null group is skipped rather than failing.
                if (viewGroup != null) {
                    viewGroup.setVisibility(View.GONE);
                    return;
                }
                return;
            case 26:
                CropActivity cropActivity = (CropActivity) b_4;
                cropActivity.updateResolutionText();
                return;
            case 27:
                TextFragment textFragment = (TextFragment) b_4;
                // Hides the text menu and its support panels so that only the preview, brought to
                // the front, stays in view.
                textFragment.textMenu.setVisibility(View.INVISIBLE);
                textFragment.textSupportContainer.setVisibility(View.INVISIBLE);
                textFragment.layoutHeaderSupport.setVisibility(View.INVISIBLE);
                textFragment.previewContainer.bringToFront();
                return;
            case 28:
                StickerFragment stickerFragment = (StickerFragment) b_4;
                stickerFragment.refreshLayout();
                return;
            default:
                StickerFragment.StickerAnimCallback stickerAnimCallback = (StickerFragment.StickerAnimCallback) b_4;
                StickerFragment stickerFragment2 = stickerAnimCallback.stickerFragment;
                // Caps the sticker size at three quarters of the screen width. A width of 1080
                // gives 810.
                stickerAnimCallback.maxSize = MatrixUtils.getScreenWidth(stickerFragment2.context) * 3.0f / 4.0f;
                return;
        }
    }

    public a_2(Context context) {
        b_4 = context;
        a = 14;
    }

    public a_2(SharedPreferences.Editor editor) {
        b_4 = editor;
        a = 10;
    }

    public a_2(MediaCodec mediaCodec) {
        b_4 = mediaCodec;
        a = 2;
    }

    public a_2(ViewGroup viewGroup) {
        b_4 = viewGroup;
        a = 25;
    }

    public a_2(BlurBackground blurBackground) {
        b_4 = blurBackground;
        a = 24;
    }

    public a_2(AppLovinFullscreenActivity appLovinFullscreenActivity) {
        b_4 = appLovinFullscreenActivity;
        a = 0;
    }

    public a_2(AppLovinCommunicatorMessage appLovinCommunicatorMessage) {
        b_4 = appLovinCommunicatorMessage;
        a = 6;
    }

    public a_2(com.applovin.exoplayer2.a.a_2 target) {
        b_4 = target;
        a = 1;
    }

    public a_2(i_2 target) {
        b_4 = target;
        a = 3;
    }

    public a_2(d_2 target) {
        b_4 = target;
        a = 4;
    }

    public a_2(b_2 target) {
        b_4 = target;
        a = 5;
    }

    public a_2(com.applovin.impl.mediation.debugger.ui.b.b_2 target) {
        b_4 = target;
        a = 7;
    }

    public a_2(com.applovin.impl.mediation.debugger.ui.d.d_2 target) {
        b_4 = target;
        a = 8;
    }

    public a_2(c_2 target) {
        b_4 = target;
        a = 9;
    }

    public a_2(g_2 target) {
        b_4 = target;
        a = 11;
    }

    public a_2(f_2 target) {
        b_4 = target;
        a = 12;
    }

    public a_2(s_2 target) {
        b_4 = target;
        a = 13;
    }

    public a_2(MaxNativeAdView maxNativeAdView) {
        b_4 = maxNativeAdView;
        a = 15;
    }

    public a_2(MaxAdPlacer maxAdPlacer) {
        b_4 = maxAdPlacer;
        a = 16;
    }

    public a_2(LevelPlayNativeAd levelPlayNativeAd) {
        b_4 = levelPlayNativeAd;
        a = 18;
    }

    public a_2(com.ironsource.mediationsdk.testSuite.a_2 target) {
        b_4 = target;
        a = 19;
    }

    public a_2(com.ironsource.mediationsdk.testSuite.c.a_2 target) {
        b_4 = target;
        a = 21;
    }

    public a_2(com.ironsource.mediationsdk.testSuite.e.b_2.b target) {
        b_4 = target;
        a = 22;
    }

    public a_2(com.ironsource.mediationsdk.testSuite.e.b_2 target) {
        b_4 = target;
        a = 20;
    }

    public a_2(CalloutView calloutView) {
        b_4 = calloutView;
        a = 23;
    }

    public a_2(CropActivity cropActivity) {
        b_4 = cropActivity;
        a = 26;
    }

    public a_2(TextFragment textFragment) {
        b_4 = textFragment;
        a = 27;
    }

    public a_2(StickerFragment.StickerAnimCallback stickerAnimCallback) {
        b_4 = stickerAnimCallback;
        // 29 has no case of its own, so it falls to default. Giving another constructor this value
        // would send it into the StickerAnimCallback cast.
        a = 29;
    }

    public a_2(StickerFragment stickerFragment) {
        b_4 = stickerFragment;
        a = 28;
    }

    public a_2(CountDownLatch countDownLatch) {
        b_4 = countDownLatch;
        a = 17;
    }
}
