/*
 * Fixes the type at 1; all other behavior comes from FightGroupCountBaseFragment.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar;

public class FightGroupEndFragment extends FightGroupCountBaseFragment {
    @Override
    public int getType() {
        return 1;
    }
}
