package cn.com.ixvabex.xinghuilefitness.mvp.fragment;

import cn.com.ixvabex.xinghuilefitness.R;

/**
 * Simple radar tab: only the customer statistics of RadarFragment (new customers, saved phones,
 * forwarded cards, likes, web and product views, interest, activity, interaction and tags),
 * opened by RadarFragment's click handler.
 */
public class RadarFragment2 extends RadarFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_radar2;
    }
}
