/*
 * Renders a weekly timetable as a grid with one row per PaibanFormat: the tv_time cell shows the
 * row's time and seven cells show each weekday's entries as HTML text. onBindViewHolderMy fills a
 * row through ViewHolder.init and getTextStr, then wires taps. Time-cell taps go to onTime and
 * onLongTime. Day-cell taps, set only on rows after position 0, go to onAdd and onDel with that
 * day's entry list and a date derived from the week field. Cells the current-week view locks are
 * greyed and get no listeners.
 */
package cn.com.ixvabex.xinghuilefitness.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.entity.Paiban;
import cn.com.ixvabex.xinghuilefitness.entity.PaibanFormat;
import cn.com.ixvabex.xinghuilefitness.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PaibanAdapter extends BaseEmptyAdapter<PaibanFormat, PaibanAdapter.ViewHolder> {
    private ItemOnClickListener itemOnClickListener;

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    /**
     * Every callback receives the row read at click time; onAdd and onDel also get that day's list
     * from getPaiBanList and the date string for that day.
     */
    public interface ItemOnClickListener {
        void onAdd(PaibanFormat bean, List<Paiban> paibans, String time);//添加

        void onDel(PaibanFormat bean, List<Paiban> paibans, String time);

        void onTime(PaibanFormat bean);//点击时间

        void onLongTime(PaibanFormat bean);//长按时间
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    /**
     * Only zero counts as the current week; any other value is treated as next week and changes
     * the offset passed to DateUtil.weekToDate from 0 to 7.
     */
    private int week;//0，本周 1.下周

    @Override
    public ViewHolder viewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_paiban_list, parent, false));
    }

    public PaibanAdapter(Context context, List<PaibanFormat> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolderMy(final ViewHolder holder, final int position) {
        PaibanFormat format = list.get(position);
        // In the current-week view, columns whose zero-based index is below this value are locked.
        // For example, 3 (a Thursday) locks tv_1, tv_2 and tv_3; Sunday, the seventh day, gives 6.
        int weekcu = (DateUtil.date2WeekInt(new Date()) + 6) % 7;
        holder.init(list.get(position));
        // Listeners capture the bound position and re-read list when tapped, so they act on
        // whatever item sits at that index at that moment.
        holder.tv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null) {
                    itemOnClickListener.onTime(list.get(position));
                }
            }
        });
        holder.tv_time.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemOnClickListener != null) {
                    itemOnClickListener.onLongTime(list.get(position));
                }
                // Returning false leaves the long press unconsumed, so the view can still deliver
                // its click when the press ends.
                return false;
            }
        });

        View.OnClickListener onClickListener = new View.OnClickListener() {//点击排班

            @Override
            public void onClick(View v) {
                // Maps the tapped cell to its day number, 1 for tv_1 through 7 for tv_7, and w
                // stays 0 for any other id. For example, tapping tv_3 in the next-week view calls
                // weekToDate(3, 7).
                int w = 0;
                switch (v.getId()) {
                    case R.id.tv_1:
                        w = 1;
                        break;
                    case R.id.tv_2:
                        w = 2;
                        break;
                    case R.id.tv_3:
                        w = 3;
                        break;
                    case R.id.tv_4:
                        w = 4;
                        break;
                    case R.id.tv_5:
                        w = 5;
                        break;
                    case R.id.tv_6:
                        w = 6;
                        break;
                    case R.id.tv_7:
                        w = 7;
                        break;
                }

                if (itemOnClickListener != null) {
                    itemOnClickListener.onAdd(list.get(position), list.get(position).getPaiBanList(w), DateUtil.weekToDate(w, week == 0 ? 0 : 7));
                }
            }
        };

        View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {//长按排班
            @Override
            public boolean onLongClick(View v) {
                int w = 0;
                switch (v.getId()) {
                    case R.id.tv_1:
                        w = 1;
                        break;
                    case R.id.tv_2:
                        w = 2;
                        break;
                    case R.id.tv_3:
                        w = 3;
                        break;
                    case R.id.tv_4:
                        w = 4;
                        break;
                    case R.id.tv_5:
                        w = 5;
                        break;
                    case R.id.tv_6:
                        w = 6;
                        break;
                    case R.id.tv_7:
                        w = 7;
                        break;
                }

                if (itemOnClickListener != null) {
                    itemOnClickListener.onDel(list.get(position), list.get(position).getPaiBanList(w), DateUtil.weekToDate(w, week == 0 ? 0 : 7));
                }
                return false;
            }
        };
        holder.tv_7.setOnLongClickListener(position != 0 ? onLongClickListener : null);
        // Index i matches day column w - 1 because textViews holds tv_1 to tv_7 in that order.
        for (int i = 0; i < holder.textViews.size(); i++) {
            if (position != 0 && week == 0 && i < weekcu) {//如果是本周视图，不能添加已逝的日期课程
                // Listeners are cleared explicitly because a recycled holder may still carry the
                // ones set by an earlier bind.
                holder.textViews.get(i).setOnClickListener(null);
                holder.textViews.get(i).setOnLongClickListener(null);
                holder.textViews.get(i).setBackgroundColor(Color.parseColor("#f2f2f4"));
            } else {
                if (position != 0) {
                    holder.textViews.get(i).setOnClickListener(onClickListener);
                    holder.textViews.get(i).setOnLongClickListener(onLongClickListener);
                }
                // Setting white here undoes the grey that a recycled holder may keep from a locked
                // cell.
                holder.textViews.get(i).setBackgroundColor(Color.WHITE);
            }
        }
    }


    /**
     * Non-static, so init can read the adapter's context for the weekday strings.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_1)
        TextView tv_1;
        @BindView(R.id.tv_2)
        TextView tv_2;
        @BindView(R.id.tv_3)
        TextView tv_3;
        @BindView(R.id.tv_4)
        TextView tv_4;
        @BindView(R.id.tv_5)
        TextView tv_5;
        @BindView(R.id.tv_6)
        TextView tv_6;
        @BindView(R.id.tv_7)
        TextView tv_7;

        List<TextView> textViews = new ArrayList();

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding must run before the list is filled, or the list would hold null fields.
            ButterKnife.bind(this, itemView);
            textViews.add(tv_1);
            textViews.add(tv_2);
            textViews.add(tv_3);
            textViews.add(tv_4);
            textViews.add(tv_5);
            textViews.add(tv_6);
            textViews.add(tv_7);

        }

        public void init(PaibanFormat bean) {
            // A row whose time is the literal "时间" acts as a header and shows weekday names from
            // string resources. Every other row shows each day's entries parsed from HTML.
            if ("时间".equals(bean.getTime())) {
                tv_1.setText(context.getString(R.string.Monday));
                tv_2.setText(context.getString(R.string.Tuesday));
                tv_3.setText(context.getString(R.string.Wednesday));
                tv_4.setText(context.getString(R.string.Thursday));
                tv_5.setText(context.getString(R.string.Friday));
                tv_6.setText(context.getString(R.string.Saturday));
                tv_7.setText(context.getString(R.string.Sunday));
            } else {
                tv_1.setText(Html.fromHtml(getTextStr(bean.getPaibans1())));
                tv_2.setText(Html.fromHtml(getTextStr(bean.getPaibans2())));
                tv_3.setText(Html.fromHtml(getTextStr(bean.getPaibans3())));
                tv_4.setText(Html.fromHtml(getTextStr(bean.getPaibans4())));
                tv_5.setText(Html.fromHtml(getTextStr(bean.getPaibans5())));
                tv_6.setText(Html.fromHtml(getTextStr(bean.getPaibans6())));
                tv_7.setText(Html.fromHtml(getTextStr(bean.getPaibans7())));
            }

            tv_time.setText(bean.getTime());
        }
    }

    /**
     * Builds the HTML for one day cell by joining its entries; a null or empty list gives "".
     */
    private String getTextStr(List<Paiban> paibans1) {
        if (paibans1 != null && paibans1.size() != 0) {
            String result = "";
            for (Paiban item : paibans1) {
                // Entries with an empty item name are skipped. Each kept entry becomes the name, a
                // newline, the teacher in parentheses if present, then another newline. For
                // example, name A with teacher B gives "A\n(B)\n".
                if (!TextUtils.isEmpty(item.getItem_name())) {
                    String text = item.getItem_name() + "\n" + (TextUtils.isEmpty(item.getTeacher_name()) ? "" : "(" + item.getTeacher_name() + ")") + "\n";
                    // The entry text is wrapped in a font tag with a fixed color, which
                    // Html.fromHtml then applies to that entry only.
                    if (item.isEdit()) {//修改颜色
                        text = "<font color='#f45f5f'>" + text + "</font>";
                    }
                    result += text;
                }
            }
            return result;
        }
        return "";
    }
}
