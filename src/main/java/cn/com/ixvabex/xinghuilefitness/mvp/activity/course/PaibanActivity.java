/*
 * Shows a weekly timetable of time-slot rows whose cells hold class bookings for this week or
 * next, loaded through the presenter and edited through a chain of dialogs. Tapping a cell opens
 * the class dialog. Picking a class opens the teacher dialog, and picking a teacher saves the
 * entry. The field paiban carries the entry being edited along that chain. Query results rebuild
 * the rows by matching each entry's clock times to a row, and a Handler runnable rechecks every
 * delayMillis whether an edited entry can be saved. Deletes and week switches both end in a fresh
 * query.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.course;

import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.PaibanAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.dialog.AlertDialog;
import cn.com.ixvabex.xinghuilefitness.dialog.PaibanSelectClassDialog;
import cn.com.ixvabex.xinghuilefitness.dialog.PaibanSelectTeachDialog;
import cn.com.ixvabex.xinghuilefitness.dialog.PaibanTimeDialog;
import cn.com.ixvabex.xinghuilefitness.entity.CourseClass;
import cn.com.ixvabex.xinghuilefitness.entity.Paiban;
import cn.com.ixvabex.xinghuilefitness.entity.PaibanFormat;
import cn.com.ixvabex.xinghuilefitness.entity.WorkerCard;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.PaibanContract;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 排班
 */
public class PaibanActivity extends BaseActivity<PaibanContract.Presenter> implements PaibanContract.View {
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.rg_week)
    RadioGroup rg_week;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    /**
     * Rows shown by the adapter. Both initView and successfulList put the 时间 header row first when
     * they build the list, and further slot rows come from getFormatList and the time dialog.
     */
    private List<PaibanFormat> list = new ArrayList<>();
    /**
     * 0 selects the current week and 1 the next; it is sent with every query and with the
     * slot-wide delete in onLongTime.
     */
    private int week = 0;
    /**
     * Wait in milliseconds between auto-save checks.
     */
    private long delayMillis = 2000L;
    private Handler handler = new Handler();
    /**
     * Auto-save check. It saves only when paiban is marked edited, has a teacher id and a server
     * id, and the teacher dialog exists but is closed; otherwise it re-posts itself. After a save
     * it does not re-post here, because operateSuccess schedules the next check.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (paiban != null && paiban.isEdit() && !TextUtils.isEmpty(paiban.getTeacher_id())
                    && !TextUtils.isEmpty(paiban.getId()) && paibanSelectTeachDialog != null
                    && !paibanSelectTeachDialog.isShowing()) {
                // paiban2 records which entry was sent, so operateSuccess clears the edit flag on
                // that entry even if paiban has since moved to another cell.
                paiban2 = paiban;
                presenter.save(paiban2);
            } else {
                handler.postDelayed(runnable, delayMillis);
            }
        }
    };
    PaibanSelectClassDialog paibanSelectClassDialog;
    PaibanSelectTeachDialog paibanSelectTeachDialog;
    /**
     * Set true before a save started from the teacher dialog and cleared in operateSuccess.
     */
    private boolean isLoad;
    /**
     * Maps the two week buttons to 0 or 1 and passes the value to the adapter before reloading.
     * Any other id leaves week unchanged but still reloads.
     */
    RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.gb_ben:
                    week = 0;
                    break;
                case R.id.gb_next:
                    week = 1;
                    break;
            }
            adapter.setWeek(week);
            //显示本周和下周的排班
            presenter.query(week);
        }
    };
    PaibanAdapter.ItemOnClickListener itemOnClickListener = new PaibanAdapter.ItemOnClickListener() {
        @Override
        public void onAdd(PaibanFormat item, List<Paiban> list, String week) {
            if (list.size() == 0) { //新排班人员
                paiban = new Paiban(week, item.getStartTime(), item.getEndTime());
                list.add(paiban);
            } else {
                paiban = list.get(0);
            }
            paibanSelectClassDialog.show();
        }

        @Override
        public void onLongTime(PaibanFormat item) {
            new AlertDialog(getActivity()).setTitle(getString(R.string.tips))
                    .setContent(getString(R.string.is_del_all_time)).setPostOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("week", week);
                    map.put("start_time", item.getStartTime());
                    map.put("end_time", item.getEndTime());
                    presenter.del(map);
                }
            }).show();
        }

        @Override
        public void onTime(PaibanFormat item) {

        }

        @Override
        public void onDel(PaibanFormat item, final List<Paiban> list, String workerId) {
            // A cell with no entries has nothing to delete, so no dialog is shown; otherwise only
            // the first entry is removed, by its id.
            if (list == null || list.size() == 0) {
                return;
            }
            new AlertDialog(getActivity()).setTitle(getString(R.string.tips))
                    .setContent(getString(R.string.is_del_class)).setPostOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", list.get(0).getId());
                    presenter.del(map);
                }
            }).show();
        }
    };
    private PaibanTimeDialog paibanTimeDialog;
    private Paiban paiban;
    private Paiban paiban2;
    private PaibanAdapter adapter;
    /**
     * The five fixed slots give the table rows before the first query. successfulList clears them
     * and rebuilds rows only from returned entries.
     */
    @Override
    public void initView() {
        setTitle("排班");
        tv_right.setText(getString(R.string.paiban_add));
        tv_right.setVisibility(View.VISIBLE);

        list.add(PaibanFormat.getInstance("时间"));
        list.add(PaibanFormat.getInstance("08:00-10:00"));
        list.add(PaibanFormat.getInstance("10:30-12:00"));
        list.add(PaibanFormat.getInstance("12:30-14:00"));
        list.add(PaibanFormat.getInstance("15:30-16:30"));
        list.add(PaibanFormat.getInstance("17:00-19:00"));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerLine = new DividerItemDecoration(this,DividerItemDecoration.VERTICAL);
        dividerLine.setDrawable(ContextCompat.getDrawable(this,R.drawable.custom_recyclerview_divider));
        //分割线
        recyclerView.addItemDecoration(dividerLine);
        adapter = new PaibanAdapter(this, list);
        recyclerView.setAdapter(adapter);
        initPaibanTimeDialog();
        initPaibanSelectClassDialog();
        initPaibanSelectTeachDialog();
    }

    private void initPaibanTimeDialog() {
        paibanTimeDialog = new PaibanTimeDialog(this);
        paibanTimeDialog.setPostOnClickListener(new PaibanTimeDialog.OnClickListener() {
            @Override
            public void onPost(View v, String startDate, String endDate) {
                KLog.d("startDate:" + startDate + "  endDate:" + endDate);
                // The new range gets a row and is re-sorted by start time, but nothing is saved,
                // so the next query result, which clears the list, drops the row unless an entry
                // uses that range.
                list.add(PaibanFormat.getInstance(startDate + "-" + endDate));
                sortList();
                adapter.notifyDataSetChanged();
            }
        }).setCancelOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    private void initPaibanSelectClassDialog() {
        paibanSelectClassDialog = new PaibanSelectClassDialog(this);
        paibanSelectClassDialog.setPostOnClickListener(new PaibanSelectClassDialog.OnClickListener() {
            @Override
            public void onPost(CourseClass cc) {
                // Marks the entry as a class booking of type 1 and as edited, then opens the
                // teacher dialog; the auto-save check holds off while that dialog is showing.
                paiban.setType("1");
                paiban.setItem_name(cc.getName());
                paiban.setItem_id(cc.getId());
                paiban.setEdit(true);
                paibanSelectTeachDialog.show();
                paibanSelectClassDialog.dismiss();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void loadMore(int pageIndex) {
                presenter.queryClass(pageIndex);
            }

            @Override
            public void refresh(int pageIndex) {
                presenter.queryClass(pageIndex);
            }
        });
    }

    private void initPaibanSelectTeachDialog() {
        paibanSelectTeachDialog = new PaibanSelectTeachDialog(this);
        paibanSelectTeachDialog.setPostOnClickListener(new PaibanSelectTeachDialog.OnClickListener() {
            @Override
            public void onPost(WorkerCard worker) {
                // Saves as soon as a teacher is picked instead of waiting for the runnable.
                paiban.setTeacher_id(worker.getId());
                paiban.setTeacher_name(worker.getName());
                paibanSelectTeachDialog.dismiss();
                adapter.notifyDataSetChanged();
                paiban2 = paiban;
                isLoad = true;
                presenter.save(paiban2);
            }

            @Override
            public void loadMore(int pageIndex) {
                presenter.queryTeach(pageIndex);
            }

            @Override
            public void refresh(int pageIndex) {
                presenter.queryTeach(pageIndex);
            }
        });
    }

    @Override
    public void initEvent() {
        adapter.setItemOnClickListener(itemOnClickListener);
        rg_week.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    @OnClick({R.id.tv_right})
    public void click(View view) {
        // Clicks for which fastClick reports false are dropped.
        if (!fastClick()) {
            return;
        }
        if (view.getId() == R.id.tv_right) {
            // initView normally builds this dialog; the null check rebuilds it if it is missing.
            if (paibanTimeDialog == null) {
                initPaibanTimeDialog();
            }
            paibanTimeDialog.show();
        }
    }

    @Override
    public void initParams() {
        presenter.query(week);
    }

    @Override
    public int getAllowScreenRoate() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_paiban;
    }

    @Override
    public void initComponent(PresenterComponent presenterComponent) {
        presenterComponent.inject(this);
    }

    @Override
    public void operateSuccess(Object result) {
        // Restarts a single pending check, then clears the saved entry's edit flag before that
        // check can run, so the same entry is not saved twice.
        super.operateSuccess(result);
        if (handler != null) {
            handler.removeCallbacks(runnable);
            //设置为可以重新实时保存班级
            handler.postDelayed(runnable, delayMillis);
        }
        isLoad = false;
        paiban2.setEdit(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void operateFailure(String msg) {
        super.operateFailure(msg);
    }

    @Override
    public void successfulList(Object result) {
        super.successfulList(result);
        // Rebuilds the rows from scratch: the header first, then one row per distinct start-end
        // pair in the order first met. sortList is not called here.
        List<Paiban> paibanList = (List<Paiban>) result;
        //清除数据
        list.clear();
        list.add(PaibanFormat.getInstance("时间"));
        if (paibanList != null && paibanList.size() > 0) {
            changeList(paibanList);
        }
        adapter.notifyDataSetChanged();
        // keep a single pending auto-save check
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, delayMillis);
    }

    //转化每天的人员
    private void changeList(List<Paiban> paibans) {
        for (Paiban p : paibans) {
            // Each entry is handed to the row that getFormatList finds or appends for its times.
            getFormatList(p).setPaiban(p);
        }
    }

    //将时间转换成一天的某个时间段排班
    private PaibanFormat getFormatList(Paiban ei) {
        // Characters 11 to 15 are taken as HH:mm, which fits a yyyy-MM-dd HH:mm:ss value; a string
        // shorter than 16 characters makes substring throw.
        String startTime = ei.getStart_time().substring(11, 16);
        String endTime = ei.getEnd_time().substring(11, 16);
        // A row matches only when both times are equal, so 08:00-10:00 and 08:00-10:30 become
        // separate rows; an unmatched pair is appended at the end.
        for (PaibanFormat f : list) {
            if (startTime.equals(f.getStartTime()) && endTime.equals(f.getEndTime())) {
                return f;
            }
        }
        PaibanFormat p = PaibanFormat.getInstance(startTime + "-" + endTime);
        list.add(p);
        return p;
    }

    // 排序
    private void sortList() {
        Collections.sort(list, new Comparator<PaibanFormat>() {
            @Override
            public int compare(PaibanFormat t1, PaibanFormat t2) {
                // The subtraction orders rows by ascending getStartLong; a negative result puts t1
                // first.
                return t1.getStartLong() - t2.getStartLong();
            }
        });
    }

    @Override
    public void successClass(Object result) {
        // Page results reach the class dialog only while it is showing, and results arriving after
        // it closes are dropped; the teacher callbacks below follow the same rule.
        if (paibanSelectClassDialog != null && paibanSelectClassDialog.isShowing()) {
            paibanSelectClassDialog.successfulList(result);
        }
    }

    @Override
    public void failureClass(String msg) {
        if (paibanSelectClassDialog != null && paibanSelectClassDialog.isShowing()) {
            paibanSelectClassDialog.failure(msg);
        }
    }

    @Override
    public void successTeach(Object result) {
        if (paibanSelectTeachDialog != null && paibanSelectTeachDialog.isShowing()) {
            paibanSelectTeachDialog.successfulList(result);
        }
    }

    @Override
    public void failureTeach(String msg) {
        if (paibanSelectTeachDialog != null && paibanSelectTeachDialog.isShowing()) {
            paibanSelectTeachDialog.failure(msg);
        }
    }

    @Override
    public void successDelPaiban(Object result) {
        // Any successful delete, whether of a single entry or a whole slot, reloads the selected
        // week so the rows match the server.
        presenter.query(week);
    }

    @Override
    public void failureDelPaiban(String msg) {
        showShortMsg("操作失败");
    }

    @Override
    protected void onDestroy() {
        // The runnable keeps re-posting itself, so it is removed before the activity is torn down.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }
}
