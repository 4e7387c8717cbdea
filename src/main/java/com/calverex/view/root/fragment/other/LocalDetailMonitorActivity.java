package com.calverex.view.root.fragment.other;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.calverex.tcp.TcpManager;

import util.StringUtils;

/**
 * Screen showing live readings polled over TCP for one datalogger. A MonitorPollTask thread loops
 * while running is true and posts each result back through runOnUiThread.
 */
public class LocalDetailMonitorActivity extends Activity {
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
     * datalogSn, running and failedPollCount are also read and written by the poll thread, not
     * only by the UI thread.
     */
    public String datalogSn;
    public volatile boolean running;
    public int failedPollCount;
    public String inverterSn;

    public TcpManager tcpManager = TcpManager.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492928);
        // Finishing the screen leads to onDestroy, which clears running and so ends the poll loop.
        findViewById(2131296398).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        final ToggleButton b1 = (ToggleButton) findViewById(2131297379);
        final ToggleButton b2 = (ToggleButton) findViewById(2131296690);
        final View c1 = findViewById(2131297555);
        final View c2 = findViewById(2131296710);
        // The two click handlers keep the panels exclusive: this one shows c1 and hides c2, the
        // one below does the reverse.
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

        // Either extra may be absent. A null datalogSn is copied as is into every request frame.
        Intent intent = getIntent();
        datalogSn = intent.getStringExtra("datalogSn");
        this.inverterSn = intent.getStringExtra("inverterSn");
        // Despite its name, this view shows the inverter serial; a null or empty value shows
        // blank.
        TextView datalogSnText = (TextView)this.findViewById(2131296595);
        datalogSnText.setText(!StringUtils.isEmpty(inverterSn) ? inverterSn : "");

        monitorTime = (TextView)this.findViewById(2131296603);
        workStatus = (TextView)this.findViewById(2131296602);

        phaseAVoltage = (TextView)this.findViewById(2131296606);
        phaseBVoltage = (TextView)this.findViewById(2131296607);

        phaseATotalCurrent = (TextView)this.findViewById(2131296596);
        phaseBTotalCurrent = (TextView)this.findViewById(2131296597);

        phaseAPower = (TextView)this.findViewById(2131296599);
        phaseBPower = (TextView)this.findViewById(2131296600);
        phaseATotalPower = (TextView)this.findViewById(2131296601);
        phaseCTotalVoltage = (TextView)this.findViewById(2131296605);
        phaseCTotalCurrent = (TextView)this.findViewById(2131296594);
        FrequentValue = (TextView)this.findViewById(2131296593);
        cumulativePower = (TextView)this.findViewById(2131296598);

        phaseAEnergyValue = (TextView)this.findViewById(2131296561);
        phaseBEnergyValue = (TextView)this.findViewById(2131296559);
        cumulativeZeroEnergyValue = (TextView)this.findViewById(2131296560);
        phaseCEnergyValue = (TextView)this.findViewById(2131296577);
        peakTimeEnergyValue = (TextView)this.findViewById(2131296576);
        valleyTimeEnergyValue = (TextView)this.findViewById(2131296575);
        energyDailyAnticlockwise = (TextView)this.findViewById(2131296574);
        energyDailyClockwise = (TextView)this.findViewById(2131296579);
        energyMonthlyClockwise = (TextView)this.findViewById(2131296578);
        energyMonthlyAnticlockwise = (TextView)this.findViewById(2131296581);
        energyYearlyClockwise = (TextView)this.findViewById(2131296580);
        energyYearlyAnticlockwise = (TextView)this.findViewById(2131296557);
        energyTotalValue = (TextView)this.findViewById(2131296558);
        energyDailyValue = (TextView)this.findViewById(2131296592);
        gridVoltageValue = (TextView)this.findViewById(2131296590);
        gridCurrentValue = (TextView)this.findViewById(2131296591);
        efficiencyValue = (TextView)this.findViewById(2131296582);
        loadVoltageValue = (TextView)this.findViewById(2131296604);

        // Set before the thread starts, because the loop exits at once if running is false. The
        // counter starts at zero so the every-fourth-failure toast rule below begins from a known
        // value.
        failedPollCount = 0;
        running = true;
        // Each onCreate starts a fresh thread bound to this instance and its own running flag.
        new Thread(new MonitorPollTask(this)).start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The poll loop sees this within about one second of sleep, or once a pending request
        // returns. Until then the thread still holds this activity.
        this.running = false;
        TcpManager manager = TcpManager.getInstance();
        manager.close();
    }
}
