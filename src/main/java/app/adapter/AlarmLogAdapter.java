/*
 * Fills an Android list with numbered alarm log rows, inflating one item_log_row view for each
 * LogBeanRow. getView combines the adapter's type, fixed at construction, with the row's alarm
 * type string to pick one of ten numbered tables from getStatusMap. It then looks up the row's
 * alarm status code in that table to get the text shown after the row number. Occurrence and
 * recovery times are copied into two more text views. The list and type are public fields read on
 * each getView call, so nothing beyond construction must happen before rows are drawn.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calverex.R;
import com.calverex.view.root.fragment.bean.LogBeanRow;

import java.util.HashMap;
import java.util.List;

import util.StringUtils;

public class AlarmLogAdapter extends BaseAdapter {
    /**
     * The constructor stores the caller's list by reference, and getCount and getView read it
     * directly, so pos must lie between 0 and size minus one.
     */
    public List<LogBeanRow> logBeanRows;
    public LayoutInflater inflater;
    public Context context;
    /**
     * Log category that picks the table group in getView: 0 and 3 share tables 0 and 1, 1 uses
     * tables 2 to 5, 2 uses tables 6 and 7, and 4 uses tables 8 and 9. Any other value leaves each
     * row showing only its number.
     */
    public int type;

    public AlarmLogAdapter(List<LogBeanRow> logBeanRows, Context context, int type) {
        this.logBeanRows = logBeanRows;
        // The inflater is built once from the same context that getStatusMap later uses to resolve
        // the status strings.
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.logBeanRows = logBeanRows;
        this.type = type;
    }

    public int getCount() {
        // The row count is the list size, so an empty list shows no rows.
        return logBeanRows.size();
    }

    public Object getItem(int pos) {
        return null;
    }

    public long getItemId(int pos) {
        return 0;
    }

    @SuppressLint("SetTextI18n")
    public View getView(int pos, View view, ViewGroup parent) {
        // A new row view is inflated on every call, and it replaces the view argument passed in by
        // the list instead of reusing it.
        view = inflater.inflate(R.layout.item_log_row, null);
        TextView alarmTypeInfo;
        LogBeanRow logBeanRow = logBeanRows.get(pos);
        alarmTypeInfo = view.findViewById(R.id.alarmTypeInfo);
        // Rows are numbered from 1, so pos 0 shows "1: ". The number is written first so that a
        // row whose alarm type matches no branch below still shows it, with no status text after
        // it.
        alarmTypeInfo.setText((pos + 1) + ": ");
        // Each branch picks a table from the adapter type and the row's alarm type, then
        // overwrites the text with the number plus the status string. Integer.valueOf throws
        // NumberFormatException if the alarm status is not a decimal integer. A code missing from
        // the chosen table makes the lookup return null, and string concatenation prints that as
        // "null".
        switch (type) {
            case 0:
            case 3:
                // The alarm type is compared as a string: "0" selects table 0 and "1" selects
                // table 1. Any other alarm type keeps the bare number set above.
                if ("0".equals(logBeanRow.getAlarmType())) {
                    HashMap<Integer ,String> map;
                    map = getStatusMap(context, 0);
                    alarmTypeInfo.setText((pos + 1) + ": " + map.get(Integer.valueOf(logBeanRow.getAlarmStatus())));
                } else if ("1".equals(logBeanRow.getAlarmType())) {
                    HashMap<Integer ,String> map;
                    map = getStatusMap(context, 1);
                    alarmTypeInfo.setText((pos + 1) + ": " + map.get(Integer.valueOf(logBeanRow.getAlarmStatus())));
                }
                break;
            // Type 1 maps alarm types "0" to "3" onto tables 2 to 5 in order. Example: pos 4 with
            // alarm type "2" and status "7" picks table 4 and shows "5: " followed by the
            // alarm_t4_code7 string.
            case 1:
                if ("0".equals(logBeanRow.getAlarmType())) {
                    HashMap<Integer ,String> map;
                    map = getStatusMap(context, 2);
                    alarmTypeInfo.setText((pos + 1) + ": " + map.get(Integer.valueOf(logBeanRow.getAlarmStatus())));
                } else if ("1".equals(logBeanRow.getAlarmType())) {
                    HashMap<Integer ,String> map;
                    map = getStatusMap(context, 3);
                    alarmTypeInfo.setText((pos + 1) + ": " + map.get(Integer.valueOf(logBeanRow.getAlarmStatus())));
                } else if ("2".equals(logBeanRow.getAlarmType())) {
                    HashMap<Integer ,String> map;
                    map = getStatusMap(context, 4);
                    alarmTypeInfo.setText((pos + 1) + ": " + map.get(Integer.valueOf(logBeanRow.getAlarmStatus())));
                } else if ("3".equals(logBeanRow.getAlarmType())) {
                    HashMap<Integer ,String> map;
                    map = getStatusMap(context, 5);
                    alarmTypeInfo.setText((pos + 1) + ": " + map.get(Integer.valueOf(logBeanRow.getAlarmStatus())));
                }
                break;

            // Unlike types 0, 1 and 3, any alarm type other than "0" falls into the else branch,
            // even values outside the usual set. Every row of this type therefore gets a table
            // lookup.
            case 2:
                if ("0".equals(logBeanRow.getAlarmType())) {
                    HashMap<Integer ,String> map;
                    map = getStatusMap(context, 6);
                    alarmTypeInfo.setText((pos + 1) + ": " + map.get(Integer.valueOf(logBeanRow.getAlarmStatus())));
                } else {
                    HashMap<Integer ,String> map;
                    map = getStatusMap(context, 7);
                    alarmTypeInfo.setText((pos + 1) + ": " + map.get(Integer.valueOf(logBeanRow.getAlarmStatus())));
                }
                break;
            // This uses the same two-way split as type 2, with table 8 for alarm type "0" and
            // table 9 for any other alarm type.
            case 4:
                if ("0".equals(logBeanRow.getAlarmType())) {
                    HashMap<Integer ,String> map;
                    map = getStatusMap(context, 8);
                    alarmTypeInfo.setText((pos + 1) + ": " + map.get(Integer.valueOf(logBeanRow.getAlarmStatus())));
                } else {
                    HashMap<Integer ,String> map;
                    map = getStatusMap(context, 9);
                    alarmTypeInfo.setText((pos + 1) + ": " + map.get(Integer.valueOf(logBeanRow.getAlarmStatus())));
                }
                break;
        }
        ((TextView) view.findViewById(R.id.alarmOccurTimeInfo)).setText(logBeanRow.getOccurrenceTime());
        ((TextView) view.findViewById(R.id.alarmRecoveryTimeInfo)).setText((StringUtils.isEmpty(logBeanRow.getRecoveryTime()) ? "" : logBeanRow.getRecoveryTime()));
        return view;
    }

    // Display strings keyed by alarm status code, one table per log type and alarm type
    private HashMap<Integer, String> getStatusMap(Context context, int table) {
        // A new map is built and filled with localized strings on every call, so each getView call
        // rebuilds one table from the context's resources. Keys are integer status codes, and a
        // code with no key has no text.
        HashMap<Integer, String> map = new HashMap<>(32);
        // Table numbers outside 0 to 9 match no case, so the empty map is returned and every
        // lookup in it yields null.
        switch (table) {
            // Table 0 is used by types 0 and 3 when the alarm type is "0". Its keys skip 8, 13, 17
            // to 21, 26, 27, 29 and 30.
            case 0:
                map.put(0, context.getString(R.string.alarm_t0_code0));
                map.put(1, context.getString(R.string.alarm_t0_code1));
                map.put(2, context.getString(R.string.alarm_t0_code2));
                map.put(3, context.getString(R.string.alarm_t0_code3));
                map.put(4, context.getString(R.string.alarm_t0_code4));
                map.put(5, context.getString(R.string.alarm_t0_code5));
                map.put(6, context.getString(R.string.alarm_t0_code6));
                map.put(7, context.getString(R.string.alarm_t0_code7));
                map.put(9, context.getString(R.string.alarm_t0_code9));
                map.put(10, context.getString(R.string.alarm_t0_code10));
                map.put(11, context.getString(R.string.alarm_t0_code11));
                map.put(12, context.getString(R.string.alarm_t0_code12));
                map.put(14, context.getString(R.string.alarm_t0_code14));
                map.put(15, context.getString(R.string.alarm_t0_code15));
                map.put(16, context.getString(R.string.alarm_t0_code16));
                map.put(22, context.getString(R.string.alarm_t0_code22));
                map.put(23, context.getString(R.string.alarm_t0_code23));
                map.put(24, context.getString(R.string.alarm_t0_code24));
                map.put(25, context.getString(R.string.alarm_t0_code25));
                map.put(28, context.getString(R.string.alarm_t0_code28));
                map.put(31, context.getString(R.string.alarm_t0_code31));
                break;
            // Table 1 is used by types 0 and 3 when the alarm type is "1". It covers codes 0 to 15
            // except 11.
            case 1:
                map.put(0, context.getString(R.string.alarm_t1_code0));
                map.put(1, context.getString(R.string.alarm_t1_code1));
                map.put(2, context.getString(R.string.alarm_t1_code2));
                map.put(3, context.getString(R.string.alarm_t1_code3));
                map.put(4, context.getString(R.string.alarm_t1_code4));
                map.put(5, context.getString(R.string.alarm_t1_code5));
                map.put(6, context.getString(R.string.alarm_t1_code6));
                map.put(7, context.getString(R.string.alarm_t1_code7));
                map.put(8, context.getString(R.string.alarm_t1_code8));
                map.put(9, context.getString(R.string.alarm_t1_code9));
                map.put(10, context.getString(R.string.alarm_t1_code10));
                map.put(12, context.getString(R.string.alarm_t1_code12));
                map.put(13, context.getString(R.string.alarm_t1_code13));
                map.put(14, context.getString(R.string.alarm_t1_code14));
                map.put(15, context.getString(R.string.alarm_t1_code15));
                break;
            // Table 2 is used by type 1 when the alarm type is "0". Its keys run from 1 to 26, so
            // status 0 has no text here.
            case 2:
                map.put(1, context.getString(R.string.alarm_t2_code1));
                map.put(2, context.getString(R.string.alarm_t2_code2));
                map.put(3, context.getString(R.string.alarm_t2_code3));
                map.put(4, context.getString(R.string.alarm_t2_code4));
                map.put(5, context.getString(R.string.alarm_t2_code5));
                map.put(6, context.getString(R.string.alarm_t2_code6));
                map.put(7, context.getString(R.string.alarm_t2_code7));
                map.put(8, context.getString(R.string.alarm_t2_code8));
                map.put(9, context.getString(R.string.alarm_t2_code9));
                map.put(10, context.getString(R.string.alarm_t2_code10));
                map.put(11, context.getString(R.string.alarm_t2_code11));
                map.put(12, context.getString(R.string.alarm_t2_code12));
                map.put(13, context.getString(R.string.alarm_t2_code13));
                map.put(14, context.getString(R.string.alarm_t2_code14));
                map.put(15, context.getString(R.string.alarm_t2_code15));
                map.put(16, context.getString(R.string.alarm_t2_code16));
                map.put(17, context.getString(R.string.alarm_t2_code17));
                map.put(18, context.getString(R.string.alarm_t2_code18));
                map.put(19, context.getString(R.string.alarm_t2_code19));
                map.put(20, context.getString(R.string.alarm_t2_code20));
                map.put(21, context.getString(R.string.alarm_t2_code21));
                map.put(22, context.getString(R.string.alarm_t2_code22));
                map.put(23, context.getString(R.string.alarm_t2_code23));
                map.put(24, context.getString(R.string.alarm_t2_code24));
                map.put(25, context.getString(R.string.alarm_t2_code25));
                map.put(26, context.getString(R.string.alarm_t2_code26));
                break;
            // Table 3 is used by type 1 when the alarm type is "1". Two of its entries borrow
            // strings from other tables: code 4 uses alarm_t0_code31 and code 6 uses
            // alarm_t2_code5.
            case 3:
                map.put(0, context.getString(R.string.alarm_t3_code0));
                map.put(1, context.getString(R.string.alarm_t3_code1));
                map.put(2, context.getString(R.string.alarm_t3_code2));
                map.put(3, context.getString(R.string.alarm_t3_code3));
                map.put(4, context.getString(R.string.alarm_t0_code31));
                map.put(6, context.getString(R.string.alarm_t2_code5));
                map.put(8, context.getString(R.string.alarm_t3_code8));
                map.put(9, context.getString(R.string.alarm_t3_code9));
                map.put(10, context.getString(R.string.alarm_t3_code10));
                map.put(11, context.getString(R.string.alarm_t3_code11));
                map.put(12, context.getString(R.string.alarm_t3_code12));
                map.put(13, context.getString(R.string.alarm_t3_code13));
                map.put(14, context.getString(R.string.alarm_t3_code14));
                map.put(15, context.getString(R.string.alarm_t3_code15));
                break;
            // Table 4 is used by type 1 when the alarm type is "2", and it holds only codes 0 to
            // 3, 7, 9 and 11.
            case 4:
                map.put(0, context.getString(R.string.alarm_t4_code0));
                map.put(1, context.getString(R.string.alarm_t4_code1));
                map.put(2, context.getString(R.string.alarm_t4_code2));
                map.put(3, context.getString(R.string.alarm_t4_code3));
                map.put(7, context.getString(R.string.alarm_t4_code7));
                map.put(9, context.getString(R.string.alarm_t4_code9));
                map.put(11, context.getString(R.string.alarm_t4_code11));
                break;
            // Table 5 holds a single entry, code 16. Any other status for type 1 with alarm type
            // "3" finds no text.
            case 5:
                map.put(16, context.getString(R.string.alarm_t5_code16));
                break;
            // Table 6 is used by type 2 when the alarm type is "0". It repeats table 0's keys
            // except 15 and 16, and code 28 uses alarm_t2_code14 instead of the alarm_t0_code28
            // that table 0 uses.
            case 6:
                map.put(0, context.getString(R.string.alarm_t0_code0));
                map.put(1, context.getString(R.string.alarm_t0_code1));
                map.put(2, context.getString(R.string.alarm_t0_code2));
                map.put(3, context.getString(R.string.alarm_t0_code3));
                map.put(4, context.getString(R.string.alarm_t0_code4));
                map.put(5, context.getString(R.string.alarm_t0_code5));
                map.put(6, context.getString(R.string.alarm_t0_code6));
                map.put(7, context.getString(R.string.alarm_t0_code7));
                map.put(9, context.getString(R.string.alarm_t0_code9));
                map.put(10, context.getString(R.string.alarm_t0_code10));
                map.put(11, context.getString(R.string.alarm_t0_code11));
                map.put(12, context.getString(R.string.alarm_t0_code12));
                map.put(14, context.getString(R.string.alarm_t0_code14));
                map.put(22, context.getString(R.string.alarm_t0_code22));
                map.put(23, context.getString(R.string.alarm_t0_code23));
                map.put(24, context.getString(R.string.alarm_t0_code24));
                map.put(25, context.getString(R.string.alarm_t0_code25));
                map.put(28, context.getString(R.string.alarm_t2_code14));
                map.put(31, context.getString(R.string.alarm_t0_code31));
                break;
            // Table 7 is used by type 2 for any alarm type other than "0". It holds table 1's
            // entries for codes 8, 12, 13 and 15 with the same strings.
            case 7:
                map.put(8, context.getString(R.string.alarm_t1_code8));
                map.put(12, context.getString(R.string.alarm_t1_code12));
                map.put(13, context.getString(R.string.alarm_t1_code13));
                map.put(15, context.getString(R.string.alarm_t1_code15));
                break;
            // Table 8 is used by type 4 when the alarm type is "0". Codes 15 and 18 both show the
            // alarm_t8_code15 string, and code 29 uses alarm_t0_code7.
            case 8:
                map.put(0, context.getString(R.string.alarm_t8_code0));
                map.put(1, context.getString(R.string.alarm_t8_code1));
                map.put(6, context.getString(R.string.alarm_t8_code6));
                map.put(8, context.getString(R.string.alarm_t8_code8));
                map.put(15, context.getString(R.string.alarm_t8_code15));
                map.put(16, context.getString(R.string.alarm_t8_code16));
                map.put(17, context.getString(R.string.alarm_t8_code17));
                map.put(18, context.getString(R.string.alarm_t8_code15));
                map.put(22, context.getString(R.string.alarm_t8_code22));
                map.put(23, context.getString(R.string.alarm_t8_code23));
                map.put(29, context.getString(R.string.alarm_t0_code7));
                map.put(35, context.getString(R.string.alarm_t8_code35));
                map.put(38, context.getString(R.string.alarm_t8_code38));
                map.put(40, context.getString(R.string.alarm_t8_code40));
                map.put(41, context.getString(R.string.alarm_t8_code41));
                map.put(42, context.getString(R.string.alarm_t8_code42));
                map.put(44, context.getString(R.string.alarm_t8_code44));
                map.put(46, context.getString(R.string.alarm_t8_code46));
                map.put(51, context.getString(R.string.alarm_t8_code51));
                map.put(54, context.getString(R.string.alarm_t8_code54));
                map.put(57, context.getString(R.string.alarm_t8_code57));
                break;
            // Table 9 is used by type 4 for any alarm type other than "0". Code 14 uses the
            // alarm_t0_code31 string, the same one tables 0, 3 and 6 use.
            case 9:
                map.put(13, context.getString(R.string.alarm_t9_code13));
                map.put(14, context.getString(R.string.alarm_t0_code31));
                map.put(16, context.getString(R.string.alarm_t9_code16));
                map.put(17, context.getString(R.string.alarm_t9_code17));
                break;
        }
        // The returned map may be empty but is never null, so getView can call get on it without a
        // check.
        return map;
    }
}
