/*
 * Type 1: queries send type 1 and the title is titles[1].
 */
package cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar;

public class KanJiaEndFragment extends KanJiaCountBaseFragment {
    @Override
    public int getType() {
        return 1;
    }
}
