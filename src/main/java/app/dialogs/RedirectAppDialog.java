/*
 * Shows an AlertDialog with an app's icon, headline, body and advertiser from the inflated
 * layout_redirect_app view, plus caller-supplied buttons and listeners. The dialog is kept in a
 * static field. A call made while it is still showing returns without building another, so
 * repeated triggers do not stack dialogs.
 */
package app.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.squareup.picasso.Picasso;

import frame.art.master.crown.heart.emoji.photo.editor.R;

public class RedirectAppDialog {
    /**
     * Holds the last dialog created and is never cleared, so the guard must check isShowing and
     * not only null.
     */
    public static AlertDialog dialog;

    public static void showRedirectDialog(Activity activity,
                                          String title,
                                          String ad_advertiser,
                                          String ad_headline,
                                          String ad_bodytext,
                                          String buttonText,
                                          String buttonClose,
                                          boolean cancelTouch,
                                          String iconUrl,
                                          DialogInterface.OnClickListener btnListener,
                                          DialogInterface.OnClickListener btnCloseListener) {

        if (dialog != null && dialog.isShowing()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Title, positive/negative buttons and cancelable flag
        builder.setTitle(title);
        builder.setPositiveButton(buttonText, btnListener);
        builder.setNegativeButton(buttonClose, btnCloseListener);
        builder.setCancelable(cancelTouch);

        LayoutInflater inflater = activity.getLayoutInflater();
        // Inflated with no parent; the dialog takes ownership of the layout once setView attaches
        // it.
        View view = inflater.inflate(R.layout.layout_redirect_app, null);
        builder.setView(view);

        ImageView iconView = (ImageView) view.findViewById(R.id.ad_app_icon);
        TextView headlineView = (TextView) view.findViewById(R.id.ad_headline);
        TextView bodyView = (TextView) view.findViewById(R.id.ad_body);
        TextView advertiserView = (TextView) view.findViewById(R.id.ad_advertiser);

        // Picasso loads the icon asynchronously, so the dialog can appear before the image fills
        // in; with a null callback, load errors are not reported here.
        Picasso.get().load(iconUrl).into(iconView, null);
        headlineView.setText(ad_headline);
        bodyView.setText(ad_bodytext);
        advertiserView.setText(ad_advertiser);

        dialog = builder.create();
        dialog.show();
    }
}
