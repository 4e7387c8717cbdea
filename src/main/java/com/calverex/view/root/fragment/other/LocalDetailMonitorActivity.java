/*
 * Shows live readings for the device named by the intent extras, fetched over TCP while the screen
 * is open. onCreate binds the layout's text views to public fields, reads the datalogSn and
 * inverterSn extras, then starts a MonitorPollTask thread. That thread reads datalogSn,
 * tcpManager, running and failedPollCount directly and posts MonitorDataUpdater,
 * SecondaryDataUpdater or a failure toast to the UI thread, where the updaters write into the view
 * fields. onDestroy clears running so the loop stops, and closes the TCP manager.
 */
package com.calverex.view.root.fragment.other;

import com.calverex.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.calverex.tcp.TcpManager;

import util.StringUtils;

public class LocalDetailMonitorActivity extends Activity {
    /**
     * Public so the updater runnables can write them; each is bound once in onCreate and is
     * otherwise touched only from runnables posted through runOnUiThread.
     */
    public TextView monitorTime;
    public TextView workStatus;
    public TextView phaseAVoltage;
    public TextView phaseBVoltage;
    public TextView phaseAPower;
    public TextView phaseBPower;
    public TextView phaseATotalPower;
    public TextView phaseATotalCurrent;
    public TextView phaseBTotalCurrent;
    public TextView phaseCTotalCurrent;
    public TextView phaseCTotalVoltage;
    public TextView FrequentValue;
    public TextView cumulativePower;

    public TextView phaseAEnergyValue;
    public TextView phaseBEnergyValue;
    public TextView cumulativeZeroEnergyValue;
    public TextView phaseCEnergyValue;
    public TextView peakTimeEnergyValue;
    public TextView valleyTimeEnergyValue;
    public TextView energyDailyAnticlockwise;
    public TextView energyDailyClockwise;
    public TextView energyMonthlyClockwise;
    public TextView energyMonthlyAnticlockwise;
    public TextView energyYearlyClockwise;
    public TextView energyYearlyAnticlockwise;
    public TextView energyTotalValue;
    public TextView energyDailyValue;
    public TextView gridVoltageValue;
    public TextView gridCurrentValue;
    public TextView efficiencyValue;
    public TextView loadVoltageValue;

    /**
     * Copied into every request frame by the poll thread, which reads it without locking, so it is
     * set before that thread starts.
     */
    public String datalogSn;
    /**
     * Volatile because onDestroy writes it on the UI thread while the poll thread reads it;
     * reading false makes the poll loop return.
     */
    public volatile boolean running;
    /**
     * Count of failed initialize() calls, bumped by the poll thread for both requests; its value
     * modulo 4 decides which failures show a toast.
     */
    public int failedPollCount;
    public String inverterSn;

    /**
     * The poll thread uses this reference, while onDestroy closes the manager returned by a
     * separate getInstance() call.
     */
    public TcpManager tcpManager = TcpManager.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_detail_monitor);
        findViewById(R.id.backImageView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The two toggle buttons act as tabs: each click checks its own button, unchecks the other
        // and shows only its panel, c1 for b1 and c2 for b2.
        final ToggleButton b1 = (ToggleButton) findViewById(R.id.nowToggleButton);
        final ToggleButton b2 = (ToggleButton) findViewById(R.id.electricToggleButton);
        final View c1 = findViewById(R.id.shishishuju);
        final View c2 = findViewById(R.id.fadianliang);
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                b1.setChecked(true);
                b2.setChecked(false);
                c1.setVisibility(View.VISIBLE);
                c2.setVisibility(View.GONE);
            }
        });
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                b1.setChecked(false);
                b2.setChecked(true);
                c1.setVisibility(View.GONE);
                c2.setVisibility(View.VISIBLE);
            }
        });

        Intent intent = getIntent();
        // getStringExtra returns null for a missing extra, and datalogSn is still copied into
        // request frames in that case.
        datalogSn = intent.getStringExtra("datalogSn");
        this.inverterSn = intent.getStringExtra("inverterSn");
        TextView datalogSnText = (TextView)this.findViewById(R.id.detail_inverterSnTextView);
        // The header shows inverterSn, or an empty string when StringUtils.isEmpty reports it
        // empty.
        datalogSnText.setText(!StringUtils.isEmpty(inverterSn) ? inverterSn : "");

        monitorTime = (TextView)this.findViewById(R.id.detail_timeTextView);
        workStatus = (TextView)this.findViewById(R.id.detail_statusTextView);

        phaseAVoltage = (TextView)this.findViewById(R.id.detail_vpv1TextView);
        phaseBVoltage = (TextView)this.findViewById(R.id.detail_vpv2TextView);

        phaseATotalCurrent = (TextView)this.findViewById(R.id.detail_ipv1TextView);
        phaseBTotalCurrent = (TextView)this.findViewById(R.id.detail_ipv2TextView);

        phaseAPower = (TextView)this.findViewById(R.id.detail_ppv1TextView);
        phaseBPower = (TextView)this.findViewById(R.id.detail_ppv2TextView);
        phaseATotalPower = (TextView)this.findViewById(R.id.detail_ppvTextView);
        phaseCTotalVoltage = (TextView)this.findViewById(R.id.detail_vacTextView);
        phaseCTotalCurrent = (TextView)this.findViewById(R.id.detail_iacTextView);
        FrequentValue = (TextView)this.findViewById(R.id.detail_facTextView);
        cumulativePower = (TextView)this.findViewById(R.id.detail_pacTextView);

        // Field names don't match the view ids or the values written, e.g. energyDailyValue is
        // bound to detail_batVTextView and receives a voltage, so change a binding by its id and
        // check MonitorDataUpdater.
        phaseAEnergyValue = (TextView)this.findViewById(R.id.detail_Epv_TotalTextView);
        phaseBEnergyValue = (TextView)this.findViewById(R.id.detail_Epv1_todayTextView);
        cumulativeZeroEnergyValue = (TextView)this.findViewById(R.id.detail_Epv2_todayTextView);
        phaseCEnergyValue = (TextView)this.findViewById(R.id.detail_Grid_Energy_Out_totalTextView);
        peakTimeEnergyValue = (TextView)this.findViewById(R.id.detail_Grid_Energy_Out_DayTextView);
        valleyTimeEnergyValue = (TextView)this.findViewById(R.id.detail_Grid_Energy_IN_totalTextView);
        energyDailyAnticlockwise = (TextView)this.findViewById(R.id.detail_Grid_Energy_IN_DayTextView);
        energyDailyClockwise = (TextView)this.findViewById(R.id.detail_INV_Energy_IN_totalTextView);
        energyMonthlyClockwise = (TextView)this.findViewById(R.id.detail_INV_Energy_IN_todayTextView);
        energyMonthlyAnticlockwise = (TextView)this.findViewById(R.id.detail_INV_Energy_Out_totalTextView);
        energyYearlyClockwise = (TextView)this.findViewById(R.id.detail_INV_Energy_Out_todayTextView);
        energyYearlyAnticlockwise = (TextView)this.findViewById(R.id.detail_Charger_Energy_DayTextView);
        energyTotalValue = (TextView)this.findViewById(R.id.detail_Discharger_Energy_DayTextView);
        energyDailyValue = (TextView)this.findViewById(R.id.detail_batVTextView);
        gridVoltageValue = (TextView)this.findViewById(R.id.detail_batATextView);
        gridCurrentValue = (TextView)this.findViewById(R.id.detail_batPTextView);
        efficiencyValue = (TextView)this.findViewById(R.id.detail_SOCTextView);
        loadVoltageValue = (TextView)this.findViewById(R.id.detail_vLoadTextView);

        // Set before start() because the poll loop returns as soon as it reads running as false,
        // and the toast pattern counts from zero.
        failedPollCount = 0;
        running = true;
        // The thread is neither kept nor joined; it holds this activity until its loop sees
        // running false.
        new Thread(new MonitorPollTask(this)).start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing running ends the poll loop at its next check, at most about a second into its
        // wait; a request already inside sendCommand is not interrupted here.
        this.running = false;
        TcpManager manager = TcpManager.getInstance();
        manager.close();
    }
}
