/*
 * Rewrites the field's text in place after each edit, turning every '.' or ',' that is not the
 * default locale's decimal separator into that separator. isFocused and getViewId expose the
 * wrapped field's focus and id to callers holding several watchers.
 */
package kz.com.selvedex.util.calculate;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Watches one converter field. Typed '.' or ',' becomes the locale's decimal separator, the one
 * the converter fragments' number format parses.
 */
public class ConversionTextWatcher implements TextWatcher {

    private final EditText mEditText;
    /**
     * Read once per watcher, so a later change of the default locale is not picked up.
     */
    private final char mDecimalSeparator =
            DecimalFormatSymbols.getInstance(Locale.getDefault()).getDecimalSeparator();
    private boolean mNormalizing;

    public ConversionTextWatcher(EditText editText) {
        mEditText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // s.replace fires afterTextChanged again from inside the loop below. The flag makes that
        // nested call return at once.
        if (mNormalizing) {
            return;
        }
        mNormalizing = true;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if ((c == '.' || c == ',') && c != mDecimalSeparator) {
                // Replacing one character with one keeps the length, so i stays valid. For
                // example, with ',' as the separator, "1.5" becomes "1,5".
                s.replace(i, i + 1, String.valueOf(mDecimalSeparator));
            }
        }
        mNormalizing = false;
    }

    public boolean isFocused() {
        return mEditText.isFocused();
    }

    public int getViewId() {
        return mEditText.getId();
    }
}
