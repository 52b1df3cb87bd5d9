package cn.com.ixvabex.xinghuilefitness.base;

import android.widget.EditText;

/**
 * Hook run on every text change of an emoticon input field (see XhsEmoticonsKeyBoard), e.g. to
 * replace emoticon codes with images.
 */
public abstract class EmoticonFilter {

    public abstract void filter(EditText editText, CharSequence text, int start, int lengthBefore, int lengthAfter);
}
