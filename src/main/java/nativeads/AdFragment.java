/*
 * Shows one ad slot, filled either by an ad network through AdHelper and NativeAdBinder or by the
 * app's own ad list downloaded from adsLink. newInstance packs the settings into the arguments,
 * onCreate reads them back with default layouts, and onCreateView inflates the layout, stores its
 * views in the public fields and starts the load. NativeAdBinder reads those fields, so they must
 * be set before any network ad arrives. loadServerAds picks one downloaded ad and bindAd fills the
 * card with it, sending clicks to the store page or the ad's link.
 */
package nativeads;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.bramerel.frame.ads.AdHelper;
import com.bramerel.frame.network.Download;
import com.safedk.android.utils.Logger;
import com.squareup.picasso.Picasso;

import crown.heart.emoji.photo.editor.art.home.messages.view.Ads;
import crown.heart.emoji.photo.editor.art.home.messages.view.AdsResponse;
import frame.art.master.crown.heart.emoji.photo.editor.R;

import java.util.ArrayList;
import java.util.List;

import app.dialogs.AdUtils;

import admanager.AdLoadCallback;
import app.ads.AdConfigManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdFragment extends Fragment {
    /**
     * layoutBackground is a colour value that is applied to the card only when it is nonzero, so 0
     * keeps the card's own background.
     */
    public int layoutId, nativeLayout, layoutBackground = 0; public FragmentActivity activity;
    public String adsLink;
    public boolean showAction;
    /**
     * Set in dp and converted to pixels in onCreateView. It is not kept in the arguments, so it
     * must be set on the instance before the view is created.
     */
    public int cornerRadius = 0;
    /**
     * When true, onCreateView skips the ad networks and only fetches the server list.
     */
    public boolean loadFromServer = false;
    /**
     * NativeAdBinder.refresh falls back to server ads only when showMyAd is true. fixedAspectRatio
     * resizes the media area to 16:9 of the screen width.
     */
    public boolean showMyAd = true, fixedAspectRatio = false;

    /**
     * All of these are filled from the inflated layout, and each is null when the layout lacks its
     * id.
     */
    public NativeAdView nativeAdView; public FrameLayout bannerContainer;
    public CardView rootCard; public ImageView coverImage; public MediaView adMediaView;
    public com.facebook.ads.MediaView facebookMediaView;
    public View nativeAdsRoot;


    public static void openStore(Fragment fragment, String appPackage) {
        Uri uri = Uri.parse("market://details?id=" + appPackage);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            safedkStartActivity(fragment, goToMarket);
        } catch (ActivityNotFoundException e) {
            safedkStartActivity(fragment, new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + appPackage)));
        }
    }

    /**
     * Always stores layoutBg as 0 and showMyAd as true. Passing 0 for layoutId or layoutNative
     * makes onCreate use the default layouts.
     */
    public static AdFragment newInstance(int layoutId, String adsLink, int layoutNative, boolean showAction) {
        AdFragment fragment = new AdFragment();
        Bundle agrs = new Bundle();
        agrs.putInt("layoutId", layoutId);
        agrs.putInt("layoutBg", 0);
        agrs.putString("adsLink", adsLink);
        agrs.putInt("nativeLayout", layoutNative);
        agrs.putBoolean("showAction", showAction);
        agrs.putBoolean("showMyAd", true);

        fragment.setArguments(agrs);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        if (getArguments() != null) {
            layoutId = getArguments().getInt("layoutId", 0);
            nativeLayout = this.getArguments().getInt("nativeLayout", 0);

            // Any id of zero or below falls back to the default layout, so callers can pass 0 to
            // mean "default".
            if (layoutId <= 0) { layoutId = R.layout.layout_native_ads; }
            if (nativeLayout <= 0) { nativeLayout = R.layout.layout_inner_native_default; }

            layoutBackground = getArguments().getInt("layoutBg", 0);
            adsLink = getArguments().getString("adsLink");
            showAction = getArguments().getBoolean("showAction", false);
            showMyAd = getArguments().getBoolean("showMyAd", true);
        } else {
            // With no arguments, only the layouts are set. adsLink stays null and the other fields
            // keep their initial values.
            layoutId = R.layout.layout_native_ads; nativeLayout = R.layout.layout_inner_native_default;
        }
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(layoutId, container, false);

        this.nativeAdsRoot = view.findViewById(R.id.fmlNativeAds);

        bannerContainer = view.findViewById(R.id.bannerAds);
        rootCard = view.findViewById(R.id.rootView);
        nativeAdView = view.findViewById(R.id.tnaRoot);

        adMediaView = view.findViewById(R.id.ad_media);
        coverImage = view.findViewById(R.id.imvCover);
        facebookMediaView = view.findViewById(R.id.native_ad_media);

        if (layoutBackground != 0) {
            rootCard.setCardBackgroundColor(layoutBackground);
        }

        if (cornerRadius > 0) {
            DisplayMetrics metrics = view.getContext().getResources().getDisplayMetrics();
            // Converts dp to pixels as dp × densityDpi / 160. For example, 8 at 480 dpi gives 8 ×
            // 3 = 24 px.
            float cornerRadiusValue = cornerRadius * ((float)metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
            rootCard.setRadius(cornerRadiusValue);
        }

        // Hidden up front; NativeAdBinder shows it again only for a Facebook native ad.
        if(facebookMediaView != null) facebookMediaView.setVisibility(View.GONE);
        if (loadFromServer) {
            loadServerAds();
        } else {
            // With a configured list, the first id is loaded and AdLoadCallback receives the full
            // list together with the same views and layout. With no list, the literal id "am" is
            // used with a plain binder.
            List<String> adList = AdConfigManager.getInstance().adListNativeDetail;
            if (adList != null && adList.size() > 0) {
                AdHelper.loadNative(activity, adList.get(0), bannerContainer, nativeLayout, showAction, new AdLoadCallback(
                    new NativeAdBinder(this), adList, activity, bannerContainer, nativeLayout, showAction
                ));
            } else {
                AdHelper.loadNative(activity, "am", bannerContainer, nativeLayout, showAction, new NativeAdBinder(this));
            }

        }


        // Runs after the load has started, but only when the layout has this view and
        // fixedAspectRatio was set.
        View innerLayout = view.findViewById(R.id.rlt_ads_mediaview);
        if (innerLayout != null && fixedAspectRatio) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int screenWidth = displayMetrics.widthPixels;
            float width = screenWidth;
            float margin = ZERO;
            float targetWidth = width - 2 * margin;
            // The height is the width times 9/16, cast down to an int. Because margin is 0, a 1080
            // px wide screen gives 1080 × 0.5625 = 607.5, which becomes 607.
            int targetHeight = (int) (targetWidth * (9F / 16F)); // 16 : 9
            ViewGroup.LayoutParams layoutParams = innerLayout.getLayoutParams();
            layoutParams.height = targetHeight;
            innerLayout.setLayoutParams(layoutParams);
            innerLayout.requestLayout();
        }
        return view;
    }

    public static final int ZERO = 0;

    /**
     * A null or empty link hides the whole ad area without making a request; otherwise the list is
     * fetched in the background and handled in the callback.
     */
    public void loadServerAds() {
        if (adsLink == null || AdUtils.isEmpty(adsLink)) {
            nativeAdsRoot.setVisibility(View.GONE);
            return;
        }

        Download.downAdsFile(new Callback<AdsResponse>() {
            @Override
            public void onResponse(Call<AdsResponse> call, Response<AdsResponse> response) {
                // Retrofit gives a null body for an unsuccessful response, so failed downloads
                // hide the ad area the same way onFailure does.
                AdsResponse adsResponse = response.body();
                if (adsResponse == null) {
                    nativeAdsRoot.setVisibility(View.GONE);
                    return;
                }

                ArrayList<Ads> ads = adsResponse.getArrayAds();
                // A null list returns without changing visibility, and an empty list reaches
                // neither branch below, so nothing is bound.
                if (ads == null) return;

                String currPackageName = activity.getPackageName();
                // A single ad is shown even if it promotes this app. With two or more, the first
                // is skipped only when its package matches this app, ignoring case. [this app, X,
                // Y] shows X, and [X, this app] also shows X. Entries after the second are never
                // used.
                if (ads.size() == 1) {
                    bindAd(ads.get(0));
                } else if (ads.size() >= 2) {
                    if (currPackageName.equalsIgnoreCase(ads.get(0).getPackageName())) {
                        bindAd(ads.get(1));
                    } else {
                        bindAd(ads.get(0));
                    }
                }
            }

            @Override
            public void onFailure(Call<AdsResponse> call, Throwable t) {
                nativeAdsRoot.setVisibility(View.GONE);
            }
        }, adsLink);
    }

    /**
     * Switches from the banner area to the card and fills it from the server ad. The AdMob media
     * view is hidden and the static cover image is shown in its place.
     */
    public void bindAd(Ads ad) {
        bannerContainer.setVisibility(View.GONE);
        nativeAdsRoot.setVisibility(View.VISIBLE);

        // Set the logo.
        ImageView logo = rootCard.findViewById(R.id.ad_app_icon);
        TextView headline = rootCard.findViewById(R.id.ad_headline);
        TextView body = rootCard.findViewById(R.id.ad_body);
        adMediaView.setVisibility(View.GONE);
        TextView sponsor = rootCard.findViewById(R.id.ad_sponsor);
        LinearLayout advertiser = rootCard.findViewById(R.id.advertiserView);
        Button btnApply = rootCard.findViewById(R.id.ad_call_to_action);
        View lblAd = rootCard.findViewById(R.id.rlt_ads_label);
        // The label is optional in the layout. It is shown for the app's own ads, while the
        // Facebook path hides it.
        if (lblAd != null) lblAd.setVisibility(View.VISIBLE);

        // Picasso loads both images in the background with no callback, so the text appears before
        // the images.
        Picasso.get().load(ad.getIconLink()).into(logo, null);
        Picasso.get().load(ad.getCoverLink()).into(coverImage, null);
        headline.setText(ad.getAppName());
        body.setText(ad.getDescription());
        coverImage.setVisibility(View.VISIBLE);

        sponsor.setVisibility(View.VISIBLE);
        // The sponsor text is shown and the advertiser row hidden, the reverse of what a network
        // ad may use.
        advertiser.setVisibility(View.GONE);

        // A non-empty package opens the store page for it. Otherwise the ad's link is opened with
        // a generic view intent.
        rootCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ad.getPackageName() != null && !ad.getPackageName().isEmpty()) {
                    openStore(AdFragment.this, ad.getPackageName());
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(ad.getLink()));
                    safedkStartActivity(AdFragment.this, intent);
                }
            }
        });
        // The button is optional in the layout. When present, it gets the ad's action text and the
        // same click rule as the card.
        if (btnApply != null) {
            btnApply.setText(ad.getActionText());
            btnApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ad.getPackageName() != null && !ad.getPackageName().isEmpty()) {
                        openStore(AdFragment.this, ad.getPackageName());
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(ad.getLink()));
                        safedkStartActivity(AdFragment.this, intent);
                    }
                }
            });
        }
    }

    // Logs the call for SafeDK, then starts the activity when an intent is given.
    public static void safedkStartActivity(Fragment fragment, Intent intent) {
        // The log line is written before the null check, so it appears even when nothing is
        // started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
