/*
 * Decodes one main read response and writes its fields into the activity's text views;
 * MonitorPollTask posts it only for responses longer than 161 chars, which covers index 161, the
 * highest read here. Each number is two consecutive chars read high first, hi * 256 + lo, then
 * divided by 10 or 100 where the field is scaled and given a unit. Status text, the power sum and
 * the signed power are computed afresh on each run; nothing is kept between responses.
 */
package com.calverex.view.root.fragment.other;

import com.calverex.R;
import java.util.Date;
import java.util.Objects;

import k4.DateUtils;
import util.StringUtils;

public class MonitorDataUpdater implements Runnable {
    public final LocalDetailMonitorActivity activity;
    public final String data;

    public MonitorDataUpdater(LocalDetailMonitorActivity activity, String data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void run() {

        // The timestamp is the phone's clock when the update runs, not a time read from the
        // response.
        this.activity.monitorTime.setText(DateUtils.dateTimeFormat.format(new Date()));

        // The status is compared as a raw char value 0 to 3, not as digit characters, so '1'
        // (value 49) falls through to unknown.
        char statusCode = (char)this.data.charAt(43);
        String monitorTimeText = this.activity.getString(statusCode == 0?R.string.local_status_waiting:(statusCode == 1?R.string.local_status_normal:(statusCode == 2?R.string.local_status_warning:(statusCode == 3?R.string.local_status_fault:R.string.local_status_unknown))));
        // Fault appends two codes from chars 120 to 123 and warning one from 156 to 157; e.g.
        // chars 0 and 5 at 156 and 157 add " (5)" after the warning text.
        if(statusCode == 3) {
            monitorTimeText = monitorTimeText + " (" + (this.data.charAt(120) * 256 + this.data.charAt(121)) + ", " + (this.data.charAt(122) * 256 + this.data.charAt(123)) + ")";
        } else if(statusCode == 2) {
            monitorTimeText = monitorTimeText + " (" + (this.data.charAt(156) * 256 + this.data.charAt(157)) + ")";
        }
        this.activity.workStatus.setText(monitorTimeText);

        // Example: chars 1 and 44 at 44 and 45 give 1 * 256 + 44 = 300, shown as 30.0 V.
        this.activity.phaseAVoltage.setText((new StringBuilder()).append((this.data.charAt(44) * 256 + this.data.charAt(45))/ 10.0D).append(" V").toString());
        this.activity.phaseBVoltage.setText((new StringBuilder()).append((this.data.charAt(46) * 256 + this.data.charAt(47))/ 10.0D).append(" V").toString());
        this.activity.phaseATotalCurrent.setText((new StringBuilder()).append((this.data.charAt(58) * 256 + this.data.charAt(59))/ 10.0D).append(" A").toString());
        this.activity.phaseBTotalCurrent.setText((new StringBuilder()).append((this.data.charAt(60) * 256 + this.data.charAt(61))/ 10.0D).append(" A").toString());

        int phaseAPower = this.data.charAt(78) * 256 + this.data.charAt(79);
        int phaseBPower = this.data.charAt(82) * 256 + this.data.charAt(83);

        this.activity.phaseAPower.setText(phaseAPower + " W");
        this.activity.phaseBPower.setText(phaseBPower + " W");
        // The int sum is taken before the string is appended, so 1200 and 800 show as 2000 W, not
        // 1200800 W.
        this.activity.phaseATotalPower.setText(phaseAPower + phaseBPower + " W");

        // 16-bit two's complement value
        int n = this.data.charAt(102) * 256 + this.data.charAt(103);
        if((n & '耀') > 0) {
            // -(65535 - n + 1) equals n - 65536, so a raw 65526 is shown as -10 W.
            n = -(65535 - n + 1);
        }

        this.activity.cumulativePower.setText((new StringBuilder()).append(n).append(" W").toString());

        this.activity.phaseCTotalVoltage.setText((new StringBuilder()).append((this.data.charAt(52) * 256 + this.data.charAt(53))/ 10.0D).append(" V").toString());
        this.activity.phaseCTotalCurrent.setText((new StringBuilder()).append((this.data.charAt(62) * 256 + this.data.charAt(63))/ 10.0D).append(" A").toString());
        // Frequency is scaled by 100: chars 19 and 136 give 5000, shown as 50.0 Hz.
        this.activity.FrequentValue.setText((new StringBuilder()).append((this.data.charAt(68) * 256 + this.data.charAt(69))/ 100.0D).append(" Hz").toString());

        // Energies, scaled by 10: input registers 12, 17, 19, 25, 22, 35, 26, 33, 28, 46, 44, 36
        // and 37, each high byte first like the fields above.
        this.activity.phaseAEnergyValue.setText((new StringBuilder()).append((this.data.charAt(66) * 256 + this.data.charAt(67))/ 10.0D).append(" kw/h").toString());
        this.activity.phaseBEnergyValue.setText((new StringBuilder()).append((this.data.charAt(76) * 256 + this.data.charAt(77))/ 10.0D).append(" kw/h").toString());
        this.activity.cumulativeZeroEnergyValue.setText((new StringBuilder()).append((this.data.charAt(80) * 256 + this.data.charAt(81))/ 10.0D).append(" kw/h").toString());
        this.activity.phaseCEnergyValue.setText((new StringBuilder()).append((this.data.charAt(92) * 256 + this.data.charAt(93))/ 10.0D).append(" kw/h").toString());
        this.activity.peakTimeEnergyValue.setText((new StringBuilder()).append((this.data.charAt(86) * 256 + this.data.charAt(87))/ 10.0D).append(" kw/h").toString());
        this.activity.valleyTimeEnergyValue.setText((new StringBuilder()).append((this.data.charAt(112) * 256 + this.data.charAt(113))/ 10.0D).append(" kw/h").toString());
        this.activity.energyDailyAnticlockwise.setText((new StringBuilder()).append((this.data.charAt(94) * 256 + this.data.charAt(95))/ 10.0D).append(" kw/h").toString());
        this.activity.energyDailyClockwise.setText((new StringBuilder()).append((this.data.charAt(108) * 256 + this.data.charAt(109))/ 10.0D).append(" kw/h").toString());
        this.activity.energyMonthlyClockwise.setText((new StringBuilder()).append((this.data.charAt(98) * 256 + this.data.charAt(99))/ 10.0D).append(" kw/h").toString());
        this.activity.energyMonthlyAnticlockwise.setText((new StringBuilder()).append((this.data.charAt(134) * 256 + this.data.charAt(135))/ 10.0D).append(" kw/h").toString());
        this.activity.energyYearlyClockwise.setText((new StringBuilder()).append((this.data.charAt(130) * 256 + this.data.charAt(131))/ 10.0D).append(" kw/h").toString());
        this.activity.energyYearlyAnticlockwise.setText((new StringBuilder()).append((this.data.charAt(114) * 256 + this.data.charAt(115))/ 10.0D).append(" kw/h").toString());
        this.activity.energyTotalValue.setText((new StringBuilder()).append((this.data.charAt(116) * 256 + this.data.charAt(117))/ 10.0D).append(" kw/h").toString());
        // From here units change per field: a voltage over 10, a current over 100, then an
        // unscaled power and an unscaled percentage.
        this.activity.energyDailyValue.setText((new StringBuilder()).append((this.data.charAt(142) * 256 + this.data.charAt(143))/ 10.0D).append(" V").toString());
        this.activity.gridVoltageValue.setText((new StringBuilder()).append((this.data.charAt(144) * 256 + this.data.charAt(145))/ 100.0D).append(" A").toString());
        this.activity.gridCurrentValue.setText((new StringBuilder()).append(this.data.charAt(146) * 256 + this.data.charAt(147)).append(" W").toString());

        this.activity.efficiencyValue.setText((new StringBuilder()).append(this.data.charAt(160) * 256 + this.data.charAt(161)).append(" %").toString());

        Objects.requireNonNull(this.activity);
        // Chars 148 and 149 go through StringUtils.toDecimal with 10 instead of the inline
        // arithmetic; SecondaryDataUpdater writes this same view from its own response.
        this.activity.loadVoltageValue.setText(StringUtils.toDecimal(this.data.charAt(148), this.data.charAt(149), 10) + " V");
    }
}
