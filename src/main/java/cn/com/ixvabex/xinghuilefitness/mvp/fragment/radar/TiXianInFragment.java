/*
 * Selects type 1 for the shared paged list, which drives its title, adapter and query.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar;

public class TiXianInFragment extends TiXianListBaseFragment {

    @Override
    public int getType() {
        return TYPE_OF_IN;
    }

}
