/*
 * Fixes the type at 0; all other behavior comes from FightGroupCountBaseFragment.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar;

public class FightGroupIngFragment extends FightGroupCountBaseFragment {
    @Override
    public int getType() {
        return 0;
    }
}
