/*
 * Lets the user choose a start and an end date, checks the range, and draws the returned per-day
 * figures as a column chart. Both date fields start at today in yyyy-MM-dd form, and each date
 * picker writes the chosen day back into its field. Those text fields are the only place the range
 * is kept. The query button parses both fields, rejects a bad range and otherwise asks the
 * presenter for statistics. returnStatistics rewrites each entry's time label, refills pss and
 * rebuilds the chart through setColumnChartData.
 */
package com.ui.personalstatistics;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import com.base.BaseActivity;
import com.base.util.ICEDate;
import com.base.util.TimeUtil;
import com.base.util.ToastUtil;
import com.model.NewPersonalSstatistics;
import com.model.PersonalSstatistics;
import com.ui.main.R;
import com.ui.main.databinding.ActivityPersonalStatisticsBinding;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.util.ChartUtils;

public class PersonalStatisticsActivity extends BaseActivity<PersonalStatisticsPresenter, ActivityPersonalStatisticsBinding> implements PersonalStatisticsContract.View {
    /**
     * The entries behind the chart, cleared and refilled on every result, so their order is the
     * column order.
     */
    private List<PersonalSstatistics> pss;
    /**
     * Rebuilt on every result by setColumnChartData.
     */
    private ColumnChartData data;
    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_statistics;
    }

    @Override
    public void initView() {
        getSupportActionBar().setTitle("个人统计");
        pss = new ArrayList<>();
        // s and e stay at the moment initView ran, so each picker opens on that day rather than on
        // the day last picked.
        final ICEDate s, e;
        s = new ICEDate(System.currentTimeMillis());
        e = new ICEDate(System.currentTimeMillis());
        mViewBinding.tvSelectDateS.setText(s.getDateToFormat("yyyy-MM-dd"));
        mViewBinding.tvSelectDateE.setText(e.getDateToFormat("yyyy-MM-dd"));
        mViewBinding.tvSelectDateS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog start = new DatePickerDialog(PersonalStatisticsActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker reports a zero-based month, so it is raised by one. Month and
                        // day are then padded to two digits, so month index 2 with day 7 is
                        // written as "03" and "07".
                        month++;
                        mViewBinding.tvSelectDateS.setText(year + "-" + (month > 9 ? (month + "") : ("0" + month)) + "-" + (dayOfMonth > 9 ? (dayOfMonth + "") : ("0" + dayOfMonth)) + "");
                    }
                }, s.getYear(), s.getMonth() - 1, s.getDayToMonth());
                // Only the start picker stops at the current time, and the end picker has no upper
                // limit.
                start.getDatePicker().setMaxDate(new Date().getTime());
                start.show();
            }
        });
        mViewBinding.tvSelectDateE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(PersonalStatisticsActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        month++;
                        mViewBinding.tvSelectDateE.setText(year + "-" + (month > 9 ? (month + "") : ("0" + month)) + "-" + (dayOfMonth > 9 ? (dayOfMonth + "") : ("0" + dayOfMonth)) + "");
                    }
                }, e.getYear(), e.getMonth() - 1, e.getDayToMonth()).show();
            }
        });
        mViewBinding.btnQuire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Long start = TimeUtil.getDateLong(mViewBinding.tvSelectDateS.getText().toString(),"yyyy-MM-dd");
                Long end = TimeUtil.getDateLong(mViewBinding.tvSelectDateE.getText().toString(),"yyyy-MM-dd");
                // Start after end is rejected first. Otherwise an offset of 31 from
                // TimeUtil.getOffectDay gets the 30-day toast, while 30 passes.
                if (start > end) ToastUtil.show("开始时间不能大于结束时间");
                else if (TimeUtil.getOffectDay(end, start) > 30)
                    ToastUtil.show("只能查询最近30天的数据");
                else {
                    startProgressDialog();
                    // The presenter receives the field texts, not the parsed longs.
                    mPresenter.getStatistics(mViewBinding.tvSelectDateS.getText().toString(), mViewBinding.tvSelectDateE.getText().toString());
                }
            }
        });
    }

    /**
     * Builds one column per entry in pss, each with a single subcolumn holding sum in a colour
     * from ChartUtils.pickColor. X-axis value i gets the entry's time as its label, so label i
     * sits under column i.
     */
    private void setColumnChartData() {
        List<Column> columns = new ArrayList<Column>();
        List<SubcolumnValue> values;
        List<AxisValue> avX = new ArrayList<>();
        for (int i = 0; i < pss.size(); i++) {
            values = new ArrayList<SubcolumnValue>();
            values.add(new SubcolumnValue(pss.get(i).sum, ChartUtils.pickColor()));
            AxisValue av = new AxisValue(i);
            av.setLabel(pss.get(i).time);
            avX.add(av);

            Column column = new Column(values);
            column.setHasLabels(true);
            // Value labels show on every column, not only on the selected one.
            column.setHasLabelsOnlyForSelected(false);
            columns.add(column);
        }
        data = new ColumnChartData(columns);

        /**
         * 设置X轴和Y轴属性
         */
        Axis axisX = new Axis();
        // The Y axis draws grid lines and gets no explicit values, so the chart library chooses
        // its own ticks.
        Axis axisY = new Axis().setHasLines(true);
        axisX.setName("日期");
        axisX.setValues(avX);
        axisY.setName("订单数");
        data.setAxisXBottom(axisX);
        data.setAxisYLeft(axisY);

        // Replaces the chart's data, so each query redraws the chart from scratch.
        mViewBinding.ccvStatistics.setColumnChartData(data);
    }

    @Override
    public void returnHeadStatistics(List<PersonalSstatistics> data) {

    }

    @Override
    public void returnNewHead(NewPersonalSstatistics data) {

    }

    @Override
    public void returnStatistics(List<PersonalSstatistics> data) {
        stopProgressDialog();
        // Cleared before the new entries are added, so repeated queries do not stack columns.
        pss.clear();
        mViewBinding.ccvStatistics.setVisibility(View.VISIBLE);
        for (int i = 0; i < data.size(); i++) {
            PersonalSstatistics p = data.get(i);
            // Rewrites each entry's time in place from the timestamp to the month-day axis label.
            p.time= TimeUtil.formatDate(TimeUtil.stampToDateMMdd(p.time));
        }
        // Added only after each time label has been rewritten, so the axis labels use the new
        // form.
        pss.addAll(data);
        setColumnChartData();
    }

    @Override
    public void showMsg(String msg) {

    }
}
