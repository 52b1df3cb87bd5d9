/*
 * Type 0: queries send type 0 and the title is titles[0].
 */
package cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar;

public class KanJiaIngFragment extends KanJiaCountBaseFragment {
    @Override
    public int getType() {
        return 0;
    }
}
