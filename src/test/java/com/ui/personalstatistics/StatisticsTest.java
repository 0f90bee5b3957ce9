/*
 * Tests the statistics screens for picker2 against finished orders seeded on the server. done
 * gives each order an age in minutes back to noon of the chosen day, so it lands on that calendar
 * day whatever the time of the test run. The tests check the header figures, the seven-day column
 * chart and date-range queries. pickDate sets a date through the real DatePickerDialog and its
 * positive button, and columns reads one label=value pair from the chart data.
 */
package com.ui.personalstatistics;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.AppCase;
import com.UserSteps;
import com.ui.home.HomeActivity;
import com.ui.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.view.ColumnChartView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest extends AppCase {
    /** Noon, daysAgo days back. */
    private static Calendar noon(int daysAgo) {
        // Works from the current time in the default time zone; seconds and milliseconds keep
        // their current values.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -daysAgo);
        c.set(Calendar.HOUR_OF_DAY, 12);
        c.set(Calendar.MINUTE, 0);
        return c;
    }

    /**
     * Formats with the default locale; the tests build the expected labels and field texts with
     * it.
     */
    private static String day(int daysAgo, String pattern) {
        return new SimpleDateFormat(pattern).format(noon(daysAgo).getTime());
    }

    /** picker2 finishes an order daysAgo days back, started at noon + 2 minutes and picked in pickMinutes. */
    private void done(int daysAgo, int pickMinutes, int stockingMinutes, String goods) {
        // Minutes from that noon to now: run at 15:30 with daysAgo 1, this is 27.5 hours, or 1650
        // minutes.
        long age = (System.currentTimeMillis() - noon(daysAgo).getTimeInMillis()) / 60000;
        server.addOrder("{channel_keyword:'MTWM',age_minutes:" + age + ",stocking_minutes:" + stockingMinutes
                + ",assign:'10002',picking_status:'10',pick_minutes:" + pickMinutes + ",goods:" + goods + "}");
    }

    private void pickDate(android.widget.TextView field, int daysAgo) {
        UserSteps.click(field);
        // The click must have shown a DatePickerDialog as the latest dialog, or the cast fails.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar c = noon(daysAgo);
        // Calendar months are zero-based, as updateDate expects, so the fields pass straight
        // through.
        dialog.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.pump(100);
    }

    /** "label=value " of the chart's column i. */
    private static String columns(ColumnChartView chart, int i) {
        // Takes the label of bottom-axis value i and the first subcolumn value of column i,
        // truncated to int.
        ColumnChartData data = chart.getColumnChartData();
        return new String(data.getAxisXBottom().getValues().get(i).getLabelAsChars()) + "="
                + (int) data.getColumns().get(i).getValues().get(0).getValue() + " ";
    }

    /**
     * The first query counts only yesterday's two orders: 2单, average pick time (3 + 5) / 2 = 4.00
     * minutes, and 3 for their three goods. Moving the start back three days also counts the third
     * order.
     */
    @Test
    public void headerFiguresAndTheSevenDayChartThenAQuery() {
        done(1, 3, 45, "[{item_code:'100001'},{item_code:'200001'}]");
        done(1, 5, 4, "[{item_code:'300001'}]");
        done(3, 2, 45, "[{item_code:'400001'}]");
        HomeActivity home = UserSteps.logInToHome(host, "picker2", "123456");
        StatisticsActivity stats = (StatisticsActivity) UserSteps.drawer(host, home, R.id.nav_theme);
        assertTrue(host.until(() -> "2单".equals(UserSteps.text(stats, R.id.tv_statistics_account)), 8000));
        assertEquals("4.00分钟", UserSteps.text(stats, R.id.tv_statistics_time));
        assertEquals("1单", UserSteps.text(stats, R.id.tv_statistics_out_mum));
        assertEquals("3", UserSteps.text(stats, R.id.tv_statistics_sku));
        ColumnChartView chart = stats.findViewById(R.id.ccv_statistics);
        // Column i is day 7 − i, so column 0 is seven days back, the order three days back falls
        // in column 4, and yesterday's two orders fall in column 6.
        assertTrue(host.until(() -> chart.getColumnChartData().getColumns().size() == 7, 8000));
        assertEquals(day(7, "MM月dd日") + "=0 " + day(3, "MM月dd日") + "=1 " + day(1, "MM月dd日") + "=2",
                columns(chart, 0) + columns(chart, 4) + columns(chart, 6).trim());

        pickDate(stats.findViewById(R.id.tv_select_date_s), 3);
        assertEquals(day(3, "yyyy-MM-dd"), UserSteps.text(stats, R.id.tv_select_date_s));
        UserSteps.click(stats.findViewById(R.id.btn_quire));
        assertTrue(host.until(() -> "3单".equals(UserSteps.text(stats, R.id.tv_statistics_account)), 8000));

        // An end date four days back is earlier than the start, so the query is refused by toast.
        pickDate(stats.findViewById(R.id.tv_select_date_e), 4);
        UserSteps.click(stats.findViewById(R.id.btn_quire));
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void personalStatisticsDrawsUpToThirtyDays() {
        done(1, 3, 45, "[{item_code:'100001'}]");
        HomeActivity home = UserSteps.logInToHome(host, "picker2", "123456");
        home.startActivity(new Intent(home, PersonalStatisticsActivity.class));
        PersonalStatisticsActivity stats = host.waitFor(PersonalStatisticsActivity.class, 8000);
        assertNotNull(stats);
        // The end date defaults to today.
        assertEquals(day(0, "yyyy-MM-dd"), UserSteps.text(stats, R.id.tv_select_date_e));
        // A start 31 days back is refused as beyond the 30-day limit.
        pickDate(stats.findViewById(R.id.tv_select_date_s), 31);
        UserSteps.click(stats.findViewById(R.id.btn_quire));
        assertEquals("只能查询最近30天的数据", ShadowToast.getTextOfLatestToast());
        pickDate(stats.findViewById(R.id.tv_select_date_s), 2);
        UserSteps.click(stats.findViewById(R.id.btn_quire));
        ColumnChartView chart = stats.findViewById(R.id.ccv_statistics);
        // Two days back through today gives one column per day, three in all, and only yesterday
        // has an order.
        assertTrue(host.until(() -> chart.getColumnChartData().getColumns().size() == 3, 8000));
        assertEquals(day(2, "MM月dd日") + "=0 " + day(1, "MM月dd日") + "=1 " + day(0, "MM月dd日") + "=0 ",
                columns(chart, 0) + columns(chart, 1) + columns(chart, 2));
    }
}
