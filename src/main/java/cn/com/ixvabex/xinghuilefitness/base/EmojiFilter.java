/*
 * Reacts to text inserted into an EditText: on the first call it measures and keeps the field's
 * font height, then passes the edited text, the insert start and the inserted length to a
 * span-clearing step.
 */
package cn.com.ixvabex.xinghuilefitness.base;

import android.text.Spannable;
import android.widget.EditText;

import cn.com.ixvabex.xinghuilefitness.utils.EmoticonsKeyboardUtils;

public class EmojiFilter extends EmoticonFilter{
    /**
     * -1 means the height is not yet measured; filter fills it once and reuses it afterwards.
     */
    private int emojiSize = -1;
    @Override
    public void filter(EditText editText, CharSequence text, int start, int lengthBefore, int lengthAfter) {
        if (emojiSize == -1){
            emojiSize = EmoticonsKeyboardUtils.getFontHeight(editText);
        }

        Spannable spanText = editText.getText();
        String insertText = text.toString();

        clearSpan(spanText, start, insertText.length());
    }

    private void clearSpan(Spannable span, int start, int after) {
        if (after == start) {
            return;
        }
    }
}
