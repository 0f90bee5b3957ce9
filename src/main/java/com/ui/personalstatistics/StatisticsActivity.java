/*
 * Personal statistics screen: a summary of totals and a per-day column chart of order counts. On
 * start it asks the presenter for yesterday's summary and for the chart over the seven days ending
 * yesterday. Two date fields open pickers capped at yesterday. The query button checks the range
 * and refreshes only the summary. Presenter replies arrive through returnNewHead,
 * returnHeadStatistics, returnStatistics and showMsg. These stop the progress dialog and fill the
 * binding's views. The chart callback first fills the shared pss list, which setColumnChartData
 * then reads.
 */
package com.ui.personalstatistics;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.DatePicker;

import com.base.BaseActivity;
import com.base.util.ICEDate;
import com.base.util.TimeUtil;
import com.base.util.ToastUtil;
import com.model.NewPersonalSstatistics;
import com.model.PersonalSstatistics;
import com.ui.main.R;
import com.ui.main.databinding.ActivityStatisticsBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;

public class StatisticsActivity extends BaseActivity<PersonalStatisticsPresenter, ActivityStatisticsBinding> implements PersonalStatisticsContract.View{
    private String beforeDay7;
    private String monthFristDay;
    private String beforeDay1;
    private String today;
    private String weekFristDay;
    private ColumnChartData data;
    /**
     * Chart rows, replaced wholesale on each returnStatistics reply and read by
     * setColumnChartData.
     */
    private List<PersonalSstatistics> pss;

    @Override
    public int getLayoutId() {
        return R.layout.activity_statistics;
    }

    @Override
    public void initView() {
        getSupportActionBar().setTitle("个人统计");
        today = TimeUtil.getNowTime(TimeUtil.dateFormatYMD);
        beforeDay1 = TimeUtil.getNextDay(-1, TimeUtil.dateFormatYMD);
        beforeDay7 = TimeUtil.getNextDay(-7, TimeUtil.dateFormatYMD);
        mPresenter.getNewHead(beforeDay1, beforeDay1);
        mPresenter.getStatistics(beforeDay7, beforeDay1);
        pss = new ArrayList<>();
        // Start picker opens seven days back (604,800,000 ms, which still fits in an int). The end
        // picker opens at now, though its maximum is yesterday.
        ICEDate s=new ICEDate(System.currentTimeMillis()-7*24*60*60*1000);
        ICEDate e=new ICEDate(System.currentTimeMillis());

        mViewBinding.tvSelectDateS.setText(beforeDay1);
        mViewBinding.tvSelectDateE.setText(beforeDay1);
        final DatePickerDialog start=new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth){

                int iMonth=month+1;
                // DatePicker months are zero-based, hence the +1. Month and day are zero-padded to
                // two digits, so March 5 gives "...-03-05", the yyyy-MM-dd form parsed by the
                // query button.
                mViewBinding.tvSelectDateS.setText(year +"-"+ ((iMonth > 9) ?( iMonth + "") : ("0" + iMonth))+ "-" + ((dayOfMonth > 9) ?( dayOfMonth + "") : ("0" + dayOfMonth)) + "");

            }
        }, s.getYear(),s.getMonth()-1, s.getDayToMonth());
        DatePicker sd=start.getDatePicker();
        // Latest selectable date is yesterday
        Calendar c=new GregorianCalendar();
        c.add(Calendar.DATE,-1);
        sd.setMaxDate(c.getTime().getTime());
        final DatePickerDialog end=new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth){

                int iMonth=month+1;
                mViewBinding.tvSelectDateE.setText(year +"-"+ ((iMonth > 9) ?( iMonth + "") : ("0" + iMonth))+ "-" + ((dayOfMonth > 9) ?( dayOfMonth + "") : ("0" + dayOfMonth)) + "");
            }
        }, e.getYear(),e.getMonth()-1, e.getDayToMonth());
        DatePicker ed=end.getDatePicker();
        // Reuses the same yesterday limit, so neither picker can pick today or later.
        ed.setMaxDate(c.getTime().getTime());
        mViewBinding.tvSelectDateS.setOnClickListener(new View.OnClickListener() {
                                                          @Override
                                                          public void onClick(View v) {
                                                              start.show();
                                                          }
                                                      }
        );
        mViewBinding.tvSelectDateE.setOnClickListener(new View.OnClickListener() {
                                                          @Override
                                                          public void onClick(View v) {
                                                              end.show();
                                                          }
                                                      }
        );
        mViewBinding.btnQuire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Long startTime=TimeUtil.getDateLong(mViewBinding.tvSelectDateS.getText().toString(),"yyyy-MM-dd");
                Long endTime=TimeUtil.getDateLong(mViewBinding.tvSelectDateE.getText().toString(),"yyyy-MM-dd");
                // Equal dates pass, so a single-day query is allowed.
                if(startTime>endTime){
                    ToastUtil.show("开始时间不能大于结束时间");
                }else {
                    startProgressDialog();
                    // Only the summary is refreshed; the chart keeps its initial seven-day range.
                    mPresenter.getNewHead(mViewBinding.tvSelectDateS.getText().toString(), mViewBinding.tvSelectDateE.getText().toString());

                }
            }
        });


    }



    private void setColumnChartData() {
        mViewBinding.ccvStatistics.setVisibility(View.VISIBLE);
        List<Column> columns = new ArrayList<>();
        List<SubcolumnValue> values;
        List<AxisValue>avX=new ArrayList<>();
        // Column index i matches axis value i, so each date label sits under its own column.
        for (int i=0;i<pss.size();i++) {
            // One single-valued column per day
            values = new ArrayList<SubcolumnValue>();
            values.add(new SubcolumnValue(pss.get(i).sum, Color.parseColor("#FFA54F")));
            AxisValue av=new AxisValue(i);
            av.setLabel(pss.get(i).time);
            avX.add(av);
            Column column = new Column(values);
            // Shows each column's value permanently rather than only when tapped.
            column.setHasLabels(true);
            column.setHasLabelsOnlyForSelected(false);
            columns.add(column);


        }

        data = new ColumnChartData(columns);
        //设置xy轴的名称
        Axis axisX=new Axis();
        Axis axisY = new Axis().setHasLines(true);
        axisX.setName("日期");
        axisX.setValues(avX);
        axisY.setName("订单数");

        data.setAxisXBottom(axisX);//x轴在底部
        data.setAxisYLeft(axisY);//y轴在左边
        mViewBinding.ccvStatistics.setColumnChartData(data);
    }

    @Override
    public void returnStatistics(List<PersonalSstatistics> data) {
        stopProgressDialog();
        // Clearing first makes a repeated reply replace the chart rows instead of appending to
        // them.
        pss.clear();
        mViewBinding.ccvStatistics.setVisibility(View.VISIBLE);
        for(int i=0;i<data.size();i++){
            PersonalSstatistics p=data.get(i);
            // Converts each row's timestamp into the short month-day text used as the x-axis
            // label.
            p.time= TimeUtil.formatDate(TimeUtil.stampToDateMMdd(p.time));
        }

        pss.addAll(data);

        setColumnChartData();
    }

    @Override
    public void returnHeadStatistics(List<PersonalSstatistics> data) {
        // An empty list leaves the summary untouched and does not stop the progress dialog.
        if(data.size()>0){
            stopProgressDialog();
            int account=0;
            double total_value=0;
            long average_time=0;
            int overtime_total=0;
            int sku_num=0;
            for (PersonalSstatistics p :data) {
               account+= p.sum;
               total_value+=p.total_value;
               average_time+= p.long_time;
                // overtime_total is a string and must parse as an integer, or valueOf throws.
                overtime_total+=Integer.valueOf(p.overtime_total);
                sku_num+=p.sku_num;
            }
            mViewBinding.tvStatisticsAccount.setText(account+"单");
            // Averages the summed long_time over the row count, which is nonzero inside this
            // branch.
            mViewBinding.tvStatisticsTime.setText(TimeUtil.getFriendTimeOffer2(average_time/data.size()));
            mViewBinding.tvStatisticsOutMum.setText(overtime_total+"单");
            mViewBinding.tvStatisticsSku.setText(sku_num+"");
        }


    }

    @Override
    public void returnNewHead(NewPersonalSstatistics data) {
        stopProgressDialog();
        // Only the first row is shown; the other rows are ignored.
        if(data.rows.size()>0){
            // Average pick time per order, in minutes; 0 when no order was completed
            double time=data.rows.get(0).pick_complete_total==0?0:((float)data.rows.get(0).pick_complete_time/data.rows.get(0).pick_complete_total/60);
            mViewBinding.tvStatisticsAccount.setText(data.rows.get(0).pick_complete_total+"单");
            mViewBinding.tvStatisticsTime.setText(String.format("%.2f", time)+"分钟");
            mViewBinding.tvStatisticsOutMum.setText(data.rows.get(0).overtime_total+"单");
            mViewBinding.tvStatisticsSku.setText(data.rows.get(0).pick_complete_item+"");
        }


    }

    @Override
    public void showMsg(String msg) {
        // Failures also close the progress dialog, so the screen is not left blocked.
        stopProgressDialog();
        ToastUtil.show(msg);
    }
}
