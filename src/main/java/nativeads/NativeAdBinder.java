/*
 * Takes whatever ad object a network loader hands to bind and places it in an AdFragment's stored
 * views, choosing the path by its runtime type. An AdMob banner, IronSource banner, MAX native
 * view or MAX banner goes into bannerContainer and hides nativeAdsRoot. AdMob and Facebook native
 * ads fill the views inside rootCard and show nativeAdsRoot. refresh falls back to the fragment's
 * own server ads. bind depends on onCreateView having filled the fragment's fields.
 */
package nativeads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import java.util.ArrayList;

import ads.callbacks.AdBinder;

public class NativeAdBinder implements AdBinder {
    /**
     * Every branch reads this fragment's public view fields, so bind must not run before its
     * onCreateView.
     */
    public final AdFragment fragment;

    public NativeAdBinder(AdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bind(Object obj) {
        // A null object, or one of any other type, changes nothing.
        if (obj != null) {
            if (obj instanceof AdView) {
                AdView adView = (AdView) obj;
                // A View can have only one parent, and adding one that is still attached elsewhere
                // throws, so it is detached first.
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }

                fragment.bannerContainer.addView(adView);
                // The banner loads a default request only after it has been placed in the
                // container.
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);

                fragment.bannerContainer.setVisibility(View.VISIBLE);
                fragment.nativeAdsRoot.setVisibility(View.GONE);
            } else if (obj instanceof NativeAd) {
                NativeAd nativeAd = (NativeAd) obj;
                {
                    // Reuses the NativeAdView from the fragment's layout and looks up each asset
                    // view inside rootCard.
                    final NativeAdView adView = fragment.nativeAdView;
                    View v = (View) fragment.rootCard;

                    // The media view replaces the cover image. CenterCropListener makes any image
                    // the SDK inserts fill the frame.
                    fragment.adMediaView.setVisibility(View.VISIBLE);
                    adView.setMediaView(fragment.adMediaView);
                    fragment.adMediaView
                            .setOnHierarchyChangeListener(new CenterCropListener());
                    fragment.coverImage.setVisibility(View.GONE);

                    // Set other ad assets.
                    adView.setHeadlineView(v.findViewById(R.id.ad_headline));
                    adView.setBodyView(v.findViewById(R.id.ad_body));
                    // With no call-to-action button in the layout, the whole ad view is registered
                    // as the call to action. The Button cast below is then skipped, because the
                    // registered view is not a Button.
                    View adCallToActionView = v.findViewById(R.id.ad_call_to_action);
                    if (adCallToActionView != null) {
                        adView.setCallToActionView(adCallToActionView);
                    } else {
                        adView.setCallToActionView(adView);
                    }
                    adView.setIconView(v.findViewById(R.id.ad_app_icon));
                    adView.setPriceView(v.findViewById(R.id.ad_price));
                    adView.setStarRatingView(v.findViewById(R.id.ad_stars));
                    adView.setStoreView(v.findViewById(R.id.ad_store));
                    adView.setAdvertiserView(v.findViewById(R.id.ad_advertiser));

                    ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                    ((TextView) adView.getBodyView()).setText(nativeAd.getBody());

                    if (adCallToActionView != null) {
                        ((Button) adView.getCallToActionView())
                                .setText(nativeAd.getCallToAction());
                    }

                    if (nativeAd.getIcon() == null) {
                        adView.getIconView().setVisibility(View.GONE);
                    } else {
                        ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon()
                                .getDrawable());
                        adView.getIconView().setVisibility(View.VISIBLE);
                    }
                    // Price, store, stars and advertiser follow one rule: if the layout lacks the
                    // view it is skipped, if the asset is null the view is hidden, and otherwise
                    // it is filled and shown.
                    if (adView.getPriceView() != null) {
                        if (nativeAd.getPrice() == null) {
                            adView.getPriceView().setVisibility(View.GONE);
                        } else {
                            adView.getPriceView().setVisibility(View.VISIBLE);
                            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
                        }
                    }

                    if (adView.getStoreView() != null) {
                        if (nativeAd.getStore() == null) {
                            adView.getStoreView().setVisibility(View.GONE);
                        } else {
                            adView.getStoreView().setVisibility(View.VISIBLE);
                            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
                        }
                    }

                    if (adView.getStarRatingView() != null) {
                        if (nativeAd.getStarRating() == null) {
                            adView.getStarRatingView().setVisibility(View.GONE);
                        } else {
                            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd
                                    .getStarRating().floatValue());
                            adView.getStarRatingView().setVisibility(View.VISIBLE);
                        }
                    }

                    if (adView.getAdvertiserView() != null) {
                        if (nativeAd.getAdvertiser() == null) {
                            adView.getAdvertiserView().setVisibility(View.GONE);
                        } else {
                            ((TextView) adView.getAdvertiserView())
                                    .setText(nativeAd.getAdvertiser());
                            adView.getAdvertiserView().setVisibility(View.VISIBLE);
                        }
                    }

                    // Register the populated view with this native ad.
                    try {
                        // The ad is registered only after every asset view is set and filled. Any
                        // exception is dropped, so the visibility switch below still runs.
                        adView.setNativeAd(nativeAd);
                    } catch (Exception ke) {
                    }

                }

                fragment.bannerContainer.setVisibility(View.GONE);
                fragment.nativeAdsRoot.setVisibility(View.VISIBLE);
            } else if (obj instanceof com.facebook.ads.NativeAd) {
                // Visibility switches before the container lookup, so a layout without
                // native_ad_container shows the card with nothing filled in.
                fragment.bannerContainer.setVisibility(View.GONE);
                fragment.facebookMediaView.setVisibility(View.VISIBLE);
                fragment.nativeAdsRoot.setVisibility(View.VISIBLE);
                com.facebook.ads.NativeAd facebookAd = (com.facebook.ads.NativeAd) obj;
                NativeAdLayout nativeAdLayout = fragment.rootCard.findViewById(R.id.native_ad_container);
                if (nativeAdLayout != null) {
                    LinearLayout adChoicesContainer = fragment.rootCard.findViewById(R.id.ad_choices_container);
                    // The container is cleared before the options view is added, so binding again
                    // does not stack a second copy.
                    AdOptionsView adOptionsView = new AdOptionsView(fragment.activity, facebookAd, nativeAdLayout);
                    adChoicesContainer.setVisibility(View.VISIBLE);
                    adChoicesContainer.removeAllViews();
                    adChoicesContainer.addView(adOptionsView, 0);
                    ImageView iconView = fragment.rootCard.findViewById(R.id.ad_app_icon);
                    TextView headlineView = fragment.rootCard.findViewById(R.id.ad_headline);
                    TextView advertiserView = fragment.rootCard.findViewById(R.id.ad_advertiser);
                    TextView bodyView = fragment.rootCard.findViewById(R.id.ad_body);
                    TextView sponsorView = fragment.rootCard.findViewById(R.id.ad_sponsor);
                    Button callToActionButton = fragment.rootCard.findViewById(R.id.ad_call_to_action);
                    View starsView = fragment.rootCard.findViewById(R.id.ad_stars);
                    iconView.setVisibility(View.VISIBLE);
                    View adsLabel = fragment.rootCard.findViewById(R.id.rlt_ads_label);
                    if (adsLabel != null) {
                        // The app's own ads label is hidden for this network.
                        adsLabel.setVisibility(View.GONE);
                    }
                    // The headline view shows the advertiser name and the advertiser view shows
                    // the social context text.
                    headlineView.setText(facebookAd.getAdvertiserName());
                    bodyView.setText(facebookAd.getAdBodyText());
                    advertiserView.setText(facebookAd.getAdSocialContext());
                    sponsorView.setText(facebookAd.getSponsoredTranslation());
                    // Taps register only on the headline, media, icon and, when present, the
                    // button.
                    ArrayList<View> clickableViews = new ArrayList<>();
                    clickableViews.add(headlineView);
                    clickableViews.add(fragment.facebookMediaView);
                    clickableViews.add(iconView);
                    if (callToActionButton != null) {
                        // INVISIBLE rather than GONE keeps the button's space in the layout when
                        // the ad has no call to action.
                        callToActionButton.setVisibility(facebookAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                        callToActionButton.setText(facebookAd.getAdCallToAction());
                        clickableViews.add(callToActionButton);
                    }
                    fragment.coverImage.setVisibility(View.GONE);
                    fragment.adMediaView.setVisibility(View.GONE);
                    sponsorView.setVisibility(View.VISIBLE);
                    // ad_stars is used without a null check, so this layout must contain it.
                    starsView.setVisibility(View.GONE);
                    // nativeAdsRoot is passed as the ad's view together with the media, icon and
                    // clickable views gathered above.
                    facebookAd.registerViewForInteraction(fragment.nativeAdsRoot, fragment.facebookMediaView,
                            iconView, clickableViews);
                }
            } else if (obj instanceof IronSourceBannerLayout) {
                {
                    // This layout is added without clearing the container or detaching it from a
                    // previous parent. The banner is loaded only after it has been added.
                    fragment.bannerContainer.setVisibility(View.VISIBLE);
                    fragment.nativeAdsRoot.setVisibility(View.GONE);
                    IronSourceBannerLayout ironSourceBannerLayout = (IronSourceBannerLayout) obj;
                    fragment.bannerContainer.addView(ironSourceBannerLayout);
                    IronSource.loadBanner(ironSourceBannerLayout);
                }
            }
            else if (obj instanceof MaxNativeAdView) {
                fragment.bannerContainer.setVisibility(View.VISIBLE);
                fragment.nativeAdsRoot.setVisibility(View.GONE);
                MaxNativeAdView maxNativeAdView = (MaxNativeAdView) obj;
                // The container is cleared so only this view remains. The ids toggled below must
                // exist in the MAX layout, because findViewById is not null-checked.
                fragment.bannerContainer.removeAllViews();
                fragment.bannerContainer.addView(maxNativeAdView);
                fragment.bannerContainer.findViewById(R.id.media_view_container).setVisibility(View.VISIBLE);
                fragment.bannerContainer.findViewById(R.id.ad_options_view).setVisibility(View.VISIBLE);
                fragment.bannerContainer.findViewById(R.id.advertiserView).setVisibility(View.VISIBLE);
                fragment.bannerContainer.findViewById(R.id.ad_media).setVisibility(View.GONE);
                fragment.bannerContainer.findViewById(R.id.ad_advertiser).setVisibility(View.GONE);
                ((RatingBar) fragment.bannerContainer.findViewById(R.id.ad_stars)).setRating(4.5F);
            }else if (obj instanceof MaxAdView) {
                // Handled like the AdMob banner: detach from any old parent, add to the container,
                // then load.
                MaxAdView adView = (MaxAdView) obj;
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                fragment.bannerContainer.addView(adView);
                adView.loadAd();
                fragment.bannerContainer.setVisibility(View.VISIBLE);
                fragment.nativeAdsRoot.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void refresh() {
        // loadServerAds hides the ad area itself when adsLink is missing, so this call needs no
        // check of its own.
        if (fragment.showMyAd) {
            fragment.loadServerAds();
        }
    }
}
