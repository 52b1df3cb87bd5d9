/*
 * Selects type 2 for the shared paged list, which drives its title, adapter and query.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar;

public class TiXianOutFragment extends TiXianListBaseFragment {

    @Override
    public int getType() {
        return TYPE_OF_OUT;
    }
}
