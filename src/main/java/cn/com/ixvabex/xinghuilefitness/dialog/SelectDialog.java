/*
 * Shows a list of strings in a vertical RecyclerView with custom dividers and a cancel button,
 * placed by a gravity that defaults to bottom. Tapping a row passes its text and index to the
 * listener's onSelect, and tapping cancel calls onCancel. Either tap dismisses the dialog whether
 * or not a listener is set. The nested adapter reports row taps through its own callback, which
 * initEvents wires up. initEvents reads the adapter that only initViews creates, so it must run
 * after initViews.
 */
package cn.com.ixvabex.xinghuilefitness.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ixvabex.xinghuilefitness.R;

public class SelectDialog extends BaseDialog {
    private TextView tv_cancel;
    private RecyclerView recycler;
    /**
     * Returned by the overridden setGravity(); changing it only matters before the base class
     * reads that value.
     */
    private int gravity = Gravity.BOTTOM;
    private String[] strings;
    private ItemAdapter adapter;
    private onClickListener onClickListener;

    public SelectDialog(@NonNull Context context) {
        super(context);
    }

    public SelectDialog(@NonNull Context context, String[] strings) {
        super(context);
        this.strings = strings;
    }

    public int getGravity() {
        return gravity;
    }

    /**
     * Overloads the protected setGravity() override: this one stores the value and that one
     * reports it.
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setOnClickListener(SelectDialog.onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    protected void initEvents() {
        // Dismisses even when no listener is set, so cancel always closes the dialog.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {

                    onClickListener.onCancel();
                }
                dismiss();
            }
        });
        // Rows reach the dialog's listener through this callback, and the dialog closes after each
        // selection.
        adapter.setItemOnClickListener(new ItemAdapter.ItemOnClickListener() {
            @Override
            public void onClick(String text, int position) {
                if (onClickListener != null) {

                    onClickListener.onSelect(text, position);
                }
                dismiss();
            }
        });

    }

    @Override
    protected void initViews() {
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        recycler = (RecyclerView) findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.custom_recyclerview_divider));
        recycler.addItemDecoration(itemDecoration);
        // strings is null when the one-argument constructor was used, and the adapter then reports
        // zero rows, giving an empty list.
        adapter = new ItemAdapter(getContext(), strings);
        recycler.setAdapter(adapter);
    }

    @Override
    protected int setGravity() {
        // A gravity of 0, which is Gravity.NO_GRAVITY, falls back to bottom, so setGravity(0)
        // behaves like the default.
        return gravity == 0 ? Gravity.BOTTOM : gravity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select;
    }

    public interface onClickListener {
        void onSelect(String text, int position);

        void onCancel();
    }

    /**
     * 适配器
     */
    public static class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {
        private Context context;
        private String[] strings;
        private ItemOnClickListener itemOnClickListener;

        public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
            this.itemOnClickListener = itemOnClickListener;
        }

        public ItemAdapter(Context context, String[] strings) {
            this.context = context;
            this.strings = strings;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_dialog_str_center, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.init(strings[position]);
            // A new listener is set on every bind, so a recycled row view reports the text and
            // index of the item it now shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemOnClickListener != null) {

                        itemOnClickListener.onClick(strings[position], position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null array counts as empty, so onBindViewHolder is never asked to index into it.
            return strings == null ? 0 : strings.length;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView tv_name;

            public ViewHolder(View itemView) {
                super(itemView);
                tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            }


            public void init(String text) {
                tv_name.setText(text);
            }
        }

        public interface ItemOnClickListener {
            void onClick(String text, int position);
        }

    }
}
