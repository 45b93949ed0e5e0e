/*
 * Copies every edit of the text field into the selected sticker's message and redraws the sticker.
 * Only onTextChanged acts, and selectedSticker must be non-null.
 */
package text.editor.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import crown.heart.emoji.photo.editor.art.advance.cache.animator.TextFragment;

import sticker.TextStickerView;

public class MessageTextWatcher implements TextWatcher {

    public final TextFragment fragment;

    public MessageTextWatcher(TextFragment textFragment) {
        fragment = textFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        TextStickerView textStickerView = fragment.selectedSticker;
        String str = "";
        // compareToIgnoreCase against "" is non-zero exactly when the text has characters.
        // Non-empty text is therefore copied and empty text keeps "", so the stored message equals
        // the typed text either way.
        if (charSequence.toString().compareToIgnoreCase(str) != 0) {
            str = charSequence.toString();
        }
        textStickerView.getTextData().message = str;
        textStickerView.invalidate();
    }
}
