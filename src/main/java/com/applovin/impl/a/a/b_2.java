/*
 * Dispatches clicks for many screens of a photo editor through one View.OnClickListener. Each
 * constructor takes one target type and stores a fixed handler code in a and the target in b.
 * onClick switches on that code, casts b back to the matching type, and runs that screen's action.
 * Those actions include opening fragments or dialogs, forwarding adapter positions to listeners,
 * swapping bitmaps and finishing activities. Handlers can chain: the preview dialog built for code
 * 13 gets a new instance made from that dialog, and the close button's click then runs code 14.
 * Fragment activity starts go through the static wrapper at the end, which skips a null intent.
 */
package com.applovin.impl.a.a;

import widget.TiltShiftView;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import t5.AlbumAdapter;
import adapter.BackgroundAdapter;
import app.bitmap.BitmapLoader2;
import blur.BlurFragment;
import brush.ColorCallback;
import app.callout.CalloutFragmentListener;
import adapter.CalloutAdapter;
import app.eraser2.ColorListAdapter;
import crop.handlers.AspectRatioListener;
import callout.details.CalloutColorCallback;
import app.editor.ui.EffectApplyCallback;
import effects.EffectAdapter;
import app.imageedit.BlurEraserFragment;
import adapter.FrameThumbAdapter;
import gallery.albums.AlbumListFragment;
import home.HomeTabPresenter;
import text.editor.listeners.DialogButtonAction;
import text.editor.listeners.ItemSelectAction;
import menu.MenuAdapter;
import options.OptionAdapter;
import pager.PagerHolder;
import app.editor.PhotoAdapter;
import adapters.ItemPickerAdapter;
import permission.PermissionChecker;
import crop.ratio.RatioAdapter;
import app.ui.TintHelper;

import com.flask.colorpicker.ColorPickerView;

import colordialog.ColorPickerClickListener;
import colordialog.ColorPickerDialogBuilder;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import crown.heart.emoji.photo.editor.art.base.high.GalleryActivity;
import crown.heart.emoji.photo.editor.art.builder.lists.animation.EffectFragment;
import crown.heart.emoji.photo.editor.art.builder.lists.animation.PerspectiveFragment;
import crown.heart.emoji.photo.editor.art.helper.drawerItems.reference.TouchImageView;
import crown.heart.emoji.photo.editor.art.home.messages.view.EditActivity;
import crown.heart.emoji.photo.editor.art.home.messages.view.StartHomeActivity;
import crown.heart.emoji.photo.editor.art.http.TiltShiftFragment;
import crown.heart.emoji.photo.editor.art.http.log.ads.ShareActivity;
import crown.heart.emoji.photo.editor.art.layoutmanager.receivers.frames.CalloutFragment;
import crown.heart.emoji.photo.editor.art.leading.popup.BrushFragment;
import crown.heart.emoji.photo.editor.art.loadmore.component.coroutines.AlbumActivity;
import crown.heart.emoji.photo.editor.art.trailing.roles.CalloutDetailsFragment;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import java.util.Objects;

/**
 * Click listener shared by many views: {@link #a} selects the handler, {@link #b} is the object it acts on.
 */
public final class b_2 implements View.OnClickListener {
    /**
     * Handler code, fixed at construction. The constructors set 4 through 26, and the menu
     * constructor picks 7 or 24. No case handles 26, so it falls to default.
     */
    public final int a;
    /**
     * Target of the click, stored as Object. onClick casts it to the type implied by a. Each
     * constructor sets a and b together, so a code can only arrive with the type it expects.
     */
    public final Object b;

    /**
     * The clicked view is never read. Every branch acts only on the stored target, and every
     * branch returns once its action is done.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (a) {
            case 4:
                GalleryActivity galleryActivity = (GalleryActivity) b;
                int galleryDefault = GalleryActivity.DEFAULT_VALUE;
                galleryActivity.finish();
                return;
            case 5:
                EffectFragment effectFragment = (EffectFragment) b;
                String[] effectNames = EffectFragment.effectNames;
                // getActivity() is null when the fragment is not attached. In that case the click
                // does nothing.
                EditActivity editActivity = (EditActivity) effectFragment.getActivity();
                if (editActivity != null) {
                    Bitmap bitmap = effectFragment.originalBitmap;
                    Bitmap bitmap2 = effectFragment.motionFocalView.getBitmap();
                    // An existing fragment under the tag "blurFragment" is reused, so repeated
                    // clicks show the same instance. A new one, with "mode" set to "effect", is
                    // created only when the lookup finds none.
                    BlurEraserFragment blurEraserFragment = (BlurEraserFragment) editActivity.getSupportFragmentManager().findFragmentByTag("blurFragment");
                    editActivity.blurFragment = blurEraserFragment;
                    if (blurEraserFragment == null) {
                        BlurEraserFragment blurEraserFragment2 = new BlurEraserFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("mode", "effect");
                        blurEraserFragment2.setArguments(bundle);
                        editActivity.blurFragment = blurEraserFragment2;
                    }
                    BlurEraserFragment blurEraserFragment3 = editActivity.blurFragment;
                    // The result callback is set on every click, so it points at the current
                    // EditActivity whether the fragment is reused or new.
                    blurEraserFragment3.resultListener = new EffectApplyCallback(editActivity);
                    // The mask is replaced only when the focal view has a bitmap. Otherwise a
                    // reused fragment keeps the mask from its earlier use.
                    if (bitmap2 != null) {
                        blurEraserFragment3.maskBitmap = bitmap2;
                    }
                    // The source is the fragment's originalBitmap, not the focal view's bitmap,
                    // which only serves as the mask.
                    blurEraserFragment3.sourceBitmap = bitmap;
                    // The fragment is shown under the same "blurFragment" tag that the lookup
                    // above searches for, which is what lets a later click find it.
                    editActivity.showFragment(blurEraserFragment3, "blurFragment");
                    return;
                }
                return;
            case 6:
                PerspectiveFragment perspectiveFragment = (PerspectiveFragment) b;
                int perspectiveInitial = PerspectiveFragment.initialValue;
                // The bitmap is applied only when the permission check passes; otherwise only the
                // toast is shown and the back stack is not touched.
                if (PermissionChecker.hasPermission(perspectiveFragment.getActivity())) {
                    ((EditActivity) perspectiveFragment.getActivity()).applyBitmap(perspectiveFragment.matrixView.getBitmap());
                    // Popping the back stack after the bitmap is handed to the activity closes the
                    // perspective screen. The denied path never pops it.
                    perspectiveFragment.getActivity().getSupportFragmentManager().popBackStack();
                    return;
                }
                Toast.makeText(perspectiveFragment.getActivity(), "Don't save image!!!", Toast.LENGTH_SHORT).show();
                return;
            case 7:
                MenuAdapter.MenuViewHolder menuViewHolder = (MenuAdapter.MenuViewHolder) b;
                // The clicked position is stored before the listener check. With no listener,
                // selectedPosition changes but no row is redrawn.
                menuViewHolder.adapter.selectedPosition = menuViewHolder.getAdapterPosition();
                MenuAdapter.MenuItemListener menuItemListener = menuViewHolder.adapter.listener;
                if (menuItemListener != null) {
                    menuItemListener.onItemSelected(menuViewHolder.adapter.selectedPosition);
                    MenuAdapter menuAdapter = menuViewHolder.adapter;
                    int selected = menuAdapter.selectedPosition;
                    int previous = menuAdapter.previousPosition;
                    // Both rows are redrawn so the old highlight clears and the new one appears.
                    // Example: previous 2, click row 5 gives notifyItemChanged(2), then
                    // notifyItemChanged(5), then previousPosition = 5. A negative previous is
                    // skipped.
                    if (previous >= 0) {
                        menuAdapter.notifyItemChanged(previous);
                    }
                    // getAdapterPosition() returns -1 (NO_POSITION) while the holder is unbound or
                    // awaiting layout. That value is neither redrawn nor saved as previous.
                    if (selected >= 0) {
                        menuAdapter.previousPosition = selected;
                        menuAdapter.notifyItemChanged(selected);
                        return;
                    }
                    return;
                }
                return;
            case 8:
                PhotoAdapter.PhotoViewHolder photoViewHolder = (PhotoAdapter.PhotoViewHolder) b;
                PhotoAdapter photoAdapter = photoViewHolder.adapter;
                // The adapter position indexes paths directly. A position of -1 or one past the
                // list's end throws instead of reaching onPhotoClick.
                photoAdapter.clickListener.onPhotoClick(photoAdapter.paths.get(photoViewHolder.getAdapterPosition()));
                return;
            case 9:
                HomeTabPresenter homeTabPresenter = (HomeTabPresenter) ((PagerHolder) b).presenter;
                StartHomeActivity activity = homeTabPresenter.activity;
                // Pager pages 0 through 4 each call navigate(102, activity). Any other page index
                // returns without navigating.
                int currentItem = homeTabPresenter.pager.getCurrentItem();
                if (currentItem == 0) {
                    homeTabPresenter.navigate(102, activity);
                    return;
                }
                if (currentItem == 1) {
                    homeTabPresenter.navigate(102, activity);
                    return;
                }
                if (currentItem == 2) {
                    homeTabPresenter.navigate(102, activity);
                    return;
                }
                if (currentItem == 3) {
                    homeTabPresenter.navigate(102, activity);
                    return;
                } else if (currentItem != 4) {
                    return;
                } else {
                    homeTabPresenter.navigate(102, activity);
                    return;
                }
            case 10:
                // The adapter's listener is cast to AspectRatioListener and receives the adapter
                // position. Any other listener type throws ClassCastException.
                RatioAdapter.ViewHolder ratioHolder = (RatioAdapter.ViewHolder) b;
                ((AspectRatioListener) ratioHolder.adapter.listener).onAspectRatioSelected(ratioHolder.getAdapterPosition());
                return;
            case 11:
                TiltShiftView tiltShiftView = ((TiltShiftFragment) b).tiltShiftView;
                // New bitmaps are made from both images, and then first and second are exchanged.
                // The swapped flag tracks the exchange, so two clicks restore the original order
                // and set the flag back to false.
                Bitmap createBitmap = Bitmap.createBitmap(tiltShiftView.secondBitmap);
                Bitmap createBitmap2 = Bitmap.createBitmap(tiltShiftView.firstBitmap);
                tiltShiftView.firstBitmap = createBitmap;
                tiltShiftView.secondBitmap = createBitmap2;
                tiltShiftView.swapped = !tiltShiftView.swapped;
                // invalidate() schedules a redraw so the exchanged images appear at once.
                tiltShiftView.invalidate();
                return;
            case 12:
                AlbumAdapter.AlbumViewHolder albumViewHolder = (AlbumAdapter.AlbumViewHolder) b;
                AlbumAdapter.AlbumAdapterListener albumAdapterListener = albumViewHolder.adapter.listener;
                // With no album listener attached the click is ignored. Otherwise the listener is
                // cast to the fragment's own listener type to reach the fragment.
                if (albumAdapterListener != null) {
                    int adapterPosition = albumViewHolder.getAdapterPosition();
                    AlbumListFragment albumListFragment = ((AlbumListFragment.AdapterItemListener) albumAdapterListener).fragment;
                    // The path always comes from the first album's imagePathList, indexed by the
                    // clicked position. That position must be below that list's size.
                    String str = albumListFragment.albums.get(0).imagePathList.get(adapterPosition);
                    Intent intent = new Intent(albumListFragment.hostActivity, ShareActivity.class);
                    Bundle bundle2 = new Bundle();
                    // ShareActivity receives the chosen path under "KEY_CHOOSE" and the int 1
                    // under "fromAct".
                    bundle2.putString("KEY_CHOOSE", str);
                    bundle2.putInt("fromAct", 1);
                    intent.putExtras(bundle2);
                    // The activity starts through the wrapper below, which does nothing for a null
                    // intent.
                    safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(albumListFragment, intent);
                    return;
                }
                return;
            case 13:
                ShareActivity shareActivity = (ShareActivity) b;
                // The dialog uses the image view's context, so it inflates with that view's theme.
                Context context = shareActivity.imageView.getContext();
                View inflate = LayoutInflater.from(context).inflate(R.layout.jdialog_view_image_previewer, null);
                TouchImageView touchImageView = (TouchImageView) inflate.findViewById(R.id.imvPreviewer);
                ImageView imageView = (ImageView) inflate.findViewById(R.id.imvClose);
                // If decoding imageUri returns null, the previewer opens with no image set.
                Bitmap load = BitmapLoader2.decodeSampled(shareActivity, shareActivity.imageUri, 0.0f, 1400);
                if (load != null) {
                    touchImageView.setImageBitmap(load);
                }
                Dialog dialog = new Dialog(context, R.style.ImagePreviewerTheme);
                dialog.setContentView(inflate);
                dialog.show();
                // The close button gets a listener built from this dialog, which selects code 14
                // and cancels the dialog on click.
                imageView.setOnClickListener(new b_2(dialog));
                // Bringing the close button to the front keeps it drawn above the zoomable image,
                // so it stays clickable.
                imageView.bringToFront();
                return;
            case 14:
                Dialog dialog2 = (Dialog) b;
                int shareDefault = ShareActivity.DEFAULT_FROM;
                // cancel() dismisses the dialog and also fires any cancel listener on it.
                dialog2.cancel();
                return;
            case 15:
                FrameThumbAdapter.ThumbViewHolder thumbViewHolder = (FrameThumbAdapter.ThumbViewHolder) b;
                // The adapter position is forwarded, which reflects pending adapter changes,
                // unlike the layout positions used in cases 16, 17 and 19.
                thumbViewHolder.adapter.listener.onTabSelected(thumbViewHolder.getAdapterPosition());
                return;
            case 16:
                ItemPickerAdapter.ItemViewHolder itemViewHolder = (ItemPickerAdapter.ItemViewHolder) b;
                // getLayoutPosition() is the position at the last layout pass. It can differ from
                // the adapter position while updates are pending.
                itemViewHolder.adapter.itemListener.onItemClicked(itemViewHolder.getLayoutPosition());
                return;
            case 17:
                OptionAdapter.OptionViewHolder optionViewHolder = (OptionAdapter.OptionViewHolder) b;
                optionViewHolder.adapter.listener.onItemClicked(optionViewHolder.getLayoutPosition());
                return;
            case 18:
                EffectAdapter.EffectViewHolder effectViewHolder = (EffectAdapter.EffectViewHolder) b;
                // The index is stored on the adapter before either callback runs, so the adapter's
                // listener and the holder's own listener both get the same value.
                effectViewHolder.adapter.selectedIndex = effectViewHolder.getAdapterPosition();
                EffectAdapter effectAdapter = effectViewHolder.adapter;
                effectAdapter.listener.onItemChanged(effectAdapter.selectedIndex);
                effectViewHolder.itemListener.onItemClick(effectViewHolder.adapter.selectedIndex);
                return;
            case 19:
                BackgroundAdapter.BackgroundViewHolder backgroundViewHolder = (BackgroundAdapter.BackgroundViewHolder) b;
                backgroundViewHolder.adapter.listener.onItemSelected(backgroundViewHolder.getLayoutPosition());
                return;
            case 20:
                BlurFragment blurFragment = (BlurFragment) b;
                int blurDefault = BlurFragment.DEFAULT_INDEX;
                // The views are set up first. Then the blur and apply buttons are marked selected,
                // the tint is applied to tintView, and the controller is disabled with
                // setEnabledState(false).
                blurFragment.setupViews();
                blurFragment.blurButton.setSelected(true);
                TintHelper.applySelectedTint(blurFragment.getActivity(), blurFragment.tintView);
                blurFragment.applyButton.setSelected(true);
                blurFragment.controller.setEnabledState(false);
                return;
            case 21:
                BrushFragment brushFragment = (BrushFragment) b;
                int brushDefault = BrushFragment.DEFAULT_MODE;
                Context brushContext = brushFragment.getContext();
                ColorPickerDialogBuilder colorPickerDialogBuilder = new ColorPickerDialogBuilder(brushContext);
                // Cases 21, 25 and default build the same picker. They differ only in where the
                // context comes from, the callback wrapped by ColorPickerClickListener, the
                // DialogButtonAction given for "Cancel", and whether an ItemSelectAction is added to
                // the picker. Case 25 adds none.
                colorPickerDialogBuilder.builder.setTitle("Color Picker");
                // The int color -1 is 0xFFFFFFFF, opaque white, which is the picker's starting
                // color.
                colorPickerDialogBuilder.initialColor(-1);
                colorPickerDialogBuilder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
                colorPickerDialogBuilder.colorPickerView.setDensity(12);
                ItemSelectAction itemSelectAction = ItemSelectAction.BRUSH_ITEM;
                // BRUSH_ITEM is notified as the wheel color changes, before OK is pressed.
                colorPickerDialogBuilder.colorPickerView.addOnColorChangedListener(itemSelectAction);
                ColorCallback colorCallback = new ColorCallback(brushFragment, 2);
                AlertDialog.Builder builder = colorPickerDialogBuilder.builder;
                ColorPickerClickListener colorPickerClickListener = new ColorPickerClickListener(colorPickerDialogBuilder, colorCallback);
                // "OK" carries the ColorPickerClickListener; "Cancel" carries the DialogButtonAction.
                builder.setPositiveButton("OK", colorPickerClickListener);
                DialogButtonAction dialogButtonAction = DialogButtonAction.BRUSH_TAB;
                builder.setNegativeButton("Cancel", dialogButtonAction);
                // build() creates the AlertDialog from the configured builder, and show() displays
                // it. Nothing is applied until a button is pressed.
                colorPickerDialogBuilder.build().show();
                return;
            case 22:
                AlbumActivity albumActivity = (AlbumActivity) b;
                int albumDefault = AlbumActivity.DEFAULT_POSITION;
                // Finishing closes the album screen and returns to whatever activity is below it.
                albumActivity.finish();
                return;
            case 23:
                CalloutAdapter.CalloutViewHolder calloutViewHolder = (CalloutAdapter.CalloutViewHolder) b;
                CalloutFragmentListener calloutFragmentListener = (CalloutFragmentListener) calloutViewHolder.adapter.listener;
                CalloutFragment calloutFragment = calloutFragmentListener.fragment;
                // The layout position indexes callouts, so it must be below that array's
                // length. The drawable is shown first, then the same id is stored so later reads
                // of backgroundResId match what is displayed.
                calloutFragment.resizeTextView.setBackground(ContextCompat.getDrawable(calloutFragment.activity, CalloutFragment.callouts[calloutViewHolder.getLayoutPosition()]));
                CalloutFragment calloutFragment2 = calloutFragmentListener.fragment;
                calloutFragment2.backgroundResId = CalloutFragment.callouts[calloutViewHolder.getLayoutPosition()];
                return;
            case 24:
                MenuAdapter.MenuViewHolder mainMenuViewHolder = (MenuAdapter.MenuViewHolder) b;
                mainMenuViewHolder.adapter.selectedPosition = mainMenuViewHolder.getAdapterPosition();
                // This check runs after the adapter was already used on the line above.
                Objects.requireNonNull(mainMenuViewHolder.adapter);
                MenuAdapter.MenuItemListener mainMenuListener = mainMenuViewHolder.adapter.listener;
                // Unlike case 7, a missing listener does not stop the selection handling below.
                if (mainMenuListener != null) {
                    mainMenuListener.onItemSelected(mainMenuViewHolder.adapter.selectedPosition);
                }
                MenuAdapter mainMenuAdapter = mainMenuViewHolder.adapter;
                // Clicking the default position calls resetSelection() instead of selectItem.
                if (mainMenuAdapter.selectedPosition == mainMenuAdapter.defaultPosition) {
                    mainMenuAdapter.resetSelection();
                    return;
                } else if (mainMenuAdapter.tag.equals("editMain")) {
                    MenuAdapter mainMenuAdapter2 = mainMenuViewHolder.adapter;
                    // selectedPosition indexes items here, so an unbound position of -1 would
                    // throw before the title comparison.
                    if (mainMenuAdapter2.items.get(mainMenuAdapter2.selectedPosition).title.equals(mainMenuViewHolder.adapter.context.getResources().getString(R.string.tools))) {
                        MenuAdapter mainMenuAdapter3 = mainMenuViewHolder.adapter;
                        mainMenuAdapter3.selectItem(mainMenuAdapter3.selectedPosition);
                        return;
                    }
                    return;
                } else {
                    // Any tag other than "editMain" selects the clicked item directly.
                    MenuAdapter mainMenuAdapter4 = mainMenuViewHolder.adapter;
                    mainMenuAdapter4.selectItem(mainMenuAdapter4.selectedPosition);
                    return;
                }
            case 25:
                ColorListAdapter.ColorViewHolder colorViewHolder = (ColorListAdapter.ColorViewHolder) b;
                // The context comes from the color list adapter, since a view holder has no
                // fragment to ask.
                Context context2 = colorViewHolder.adapter.context;
                ColorPickerDialogBuilder colorPickerDialogBuilder2 = new ColorPickerDialogBuilder(context2);
                colorPickerDialogBuilder2.builder.setTitle("Color Picker");
                colorPickerDialogBuilder2.initialColor(-1);
                colorPickerDialogBuilder2.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
                colorPickerDialogBuilder2.colorPickerView.setDensity(12);
                // The dispatcher wraps the view holder and is what OK runs with the chosen color.
                com.applovin.exoplayer2.e.b.c_2 actionDispatcher = new com.applovin.exoplayer2.e.b.c_2(colorViewHolder);
                AlertDialog.Builder builder2 = colorPickerDialogBuilder2.builder;
                ColorPickerClickListener colorPickerClickListener2 = new ColorPickerClickListener(colorPickerDialogBuilder2, actionDispatcher);
                builder2.setPositiveButton("OK", colorPickerClickListener2);
                // CONFIG_TAB is the Cancel action here, where case 21 uses BRUSH_TAB and default
                // uses CALLOUT_TAB.
                DialogButtonAction dialogButtonAction2 = DialogButtonAction.CONFIG_TAB;
                builder2.setNegativeButton("Cancel", dialogButtonAction2);
                colorPickerDialogBuilder2.build().show();
                return;
            default:
                // The CalloutDetailsFragment constructor sets code 26, and that code reaches this
                // branch.
                CalloutDetailsFragment calloutDetailsFragment = (CalloutDetailsFragment) b;
                int calloutDefault = CalloutDetailsFragment.DEFAULT_CODE;
                Context calloutContext = calloutDetailsFragment.getContext();
                ColorPickerDialogBuilder colorPickerDialogBuilder3 = new ColorPickerDialogBuilder(calloutContext);
                colorPickerDialogBuilder3.builder.setTitle("Color Picker");
                colorPickerDialogBuilder3.initialColor(-1);
                colorPickerDialogBuilder3.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
                colorPickerDialogBuilder3.colorPickerView.setDensity(12);
                // CALLOUT_ITEM is notified on each wheel change, as BRUSH_ITEM is in case 21.
                ItemSelectAction itemSelectAction2 = ItemSelectAction.CALLOUT_ITEM;
                colorPickerDialogBuilder3.colorPickerView.addOnColorChangedListener(itemSelectAction2);
                // The callout callback wraps the fragment, and OK runs it through
                // ColorPickerClickListener.
                CalloutColorCallback calloutColorCallback = new CalloutColorCallback(calloutDetailsFragment, 1);
                AlertDialog.Builder builder3 = colorPickerDialogBuilder3.builder;
                ColorPickerClickListener colorPickerClickListener3 = new ColorPickerClickListener(colorPickerDialogBuilder3, calloutColorCallback);
                builder3.setPositiveButton("OK", colorPickerClickListener3);
                DialogButtonAction dialogButtonAction3 = DialogButtonAction.CALLOUT_TAB;
                builder3.setNegativeButton("Cancel", dialogButtonAction3);
                colorPickerDialogBuilder3.build().show();
                return;
        }
    }

    /**
     * This is the constructor case 13 uses for the preview dialog's close button.
     */
    public b_2(Dialog dialog) {
        a = 14;
        b = dialog;
    }

    public b_2(EffectAdapter.EffectViewHolder holder) {
        a = 18;
        b = holder;
    }

    public b_2(GalleryActivity activity) {
        a = 4;
        b = activity;
    }

    public b_2(EffectFragment fragment) {
        a = 5;
        b = fragment;
    }

    public b_2(PerspectiveFragment fragment) {
        a = 6;
        b = fragment;
    }

    public b_2(TiltShiftFragment fragment) {
        a = 11;
        b = fragment;
    }

    public b_2(ShareActivity activity) {
        a = 13;
        b = activity;
    }

    public b_2(BrushFragment fragment) {
        a = 21;
        b = fragment;
    }

    public b_2(AlbumActivity activity) {
        a = 22;
        b = activity;
    }

    /**
     * Code 26 has no case of its own and is handled by default.
     */
    public b_2(CalloutDetailsFragment fragment) {
        a = 26;
        b = fragment;
    }

    public b_2(BackgroundAdapter.BackgroundViewHolder holder) {
        a = 19;
        b = holder;
    }

    /**
     * The editor's main menu (tag "editMain") takes case 24, every other menu case 7.
     */
    public b_2(MenuAdapter.MenuViewHolder holder) {
        // Comparing from the literal means a null tag selects 7 and never throws. The code is
        // chosen once, so a tag change after construction does not switch cases.
        a = "editMain".equals(holder.adapter.tag) ? 24 : 7;
        b = holder;
    }

    public b_2(PhotoAdapter.PhotoViewHolder holder) {
        a = 8;
        b = holder;
    }

    public b_2(BlurFragment fragment) {
        a = 20;
        b = fragment;
    }

    public b_2(PagerHolder holder) {
        a = 9;
        b = holder;
    }

    public b_2(RatioAdapter.ViewHolder holder) {
        a = 10;
        b = holder;
    }

    public b_2(AlbumAdapter.AlbumViewHolder holder) {
        a = 12;
        b = holder;
    }

    public b_2(FrameThumbAdapter.ThumbViewHolder holder) {
        a = 15;
        b = holder;
    }

    public b_2(ItemPickerAdapter.ItemViewHolder holder) {
        a = 16;
        b = holder;
    }

    public b_2(CalloutAdapter.CalloutViewHolder holder) {
        a = 23;
        b = holder;
    }

    public b_2(ColorListAdapter.ColorViewHolder holder) {
        a = 25;
        b = holder;
    }

    public b_2(OptionAdapter.OptionViewHolder holder) {
        a = 17;
        b = holder;
    }

    /** Starts an activity from a fragment after SafeDK's ad-click check; a null intent is ignored. */
    public static void safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(Fragment fragment, Intent intent) {
        // The call is logged before the null check, so a null intent is logged too.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // The intent is inspected under the "com.applovin" key before it is passed to
        // startActivity.
        BrandSafetyUtils.detectAdClick(intent, "com.applovin");
        fragment.startActivity(intent);
    }
}
