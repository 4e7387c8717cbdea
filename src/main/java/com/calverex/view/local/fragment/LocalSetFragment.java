/*
 * Builds a settings screen of fifteen rows, each a radio button, a text field and a button tied to
 * one numeric register address on a device reached through the shared TcpManager. Checking a row's
 * radio button unchecks the others and, for every row but row 2, starts a ReadRegisterTask that
 * fills the row's field with the value read back; row 2 fills in a fixed value instead. Pressing a
 * row's button parses and range-checks the field in writeRangedValue, then starts a
 * WriteRegisterTask. Both tasks encode a request bean with CommandEncoder, send it on a background
 * thread, decode a number from fixed character positions of the reply, and report on the UI
 * thread.
 */
package com.calverex.view.local.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.calverex.R;
import com.calverex.protocol.tcp.TCP_PROTOCOL;
import com.calverex.tcp.TcpManager;
import com.calverex.view.local.LocalActivity;
import com.calverex.view.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import bean.ReadSingleBean;
import bean.RequestBean;
import bean.WriteSingleBean;
import codec.CommandEncoder;
import params.ReadParams;
import params.WriteParams;
import android.text.TextUtils;

public class LocalSetFragment extends Fragment {
    /**
     * Shared singleton that supplies the datalog serial number and sends the encoded commands for
     * both task types; readOnSelect checks its serial number before any read is started.
     */
    public TcpManager tcpManager = TcpManager.getInstance();
    /**
     * Every row's radio button in row order; uncheckOthers walks only this list, so a radio button
     * that is never added here would stay checked alongside the one just picked.
     */
    public List<RadioButton> radioButtons = new ArrayList<>();
    /**
     * The per-row views are assigned in onCreateView and read by the listeners when they fire, so
     * after the view is recreated they point at the newest layout.
     */
    public RadioButton setting1RadioButton,setting2RadioButton,setting3RadioButton,setting4RadioButton,setting5RadioButton,setting6RadioButton,setting7RadioButton,setting8RadioButton,setting9RadioButton,setting10RadioButton,setting11RadioButton,setting12RadioButton,setting13RadioButton,setting14RadioButton,setting15RadioButton;
    public EditText setting1EditText,setting2EditText,setting3EditText,setting4EditText,setting5EditText,setting6EditText,setting7EditText,setting8EditText,setting9EditText,setting10EditText,setting11EditText,setting12EditText,setting13EditText,setting14EditText,setting15EditText;
    public Button setting1Button,setting2Button,setting3Button,setting4Button,setting5Button,setting6Button,setting7Button,setting8Button,setting9Button,setting10Button,setting11Button,setting12Button,setting13Button,setting14Button,setting15Button;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.local_set, container, false);

        ImageView back = root.findViewById(R.id.local_set_back);
        // Leaves the settings screen for the login screen: starts LoginActivity from the tapped
        // view's context, then finishes the activity stored in LocalActivity.current.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), LoginActivity.class);
                startActivity(intent);
                LocalActivity.current.finish();
            }
        });

        TextView dataInfo = root.findViewById(R.id.local_set_data_info);

        // onCreateView can run again for the same fragment instance; clearing first keeps buttons
        // from an earlier layout out of uncheckOthers and stops the list from growing with each
        // recreation.
        radioButtons.clear();

        setting1RadioButton = root.findViewById(R.id.local_set_content_set_radio_button_1);
        setting1EditText = root.findViewById(R.id.local_set_content_set_edit_text_1);
        setting1Button = root.findViewById(R.id.local_set_content_set_button_start_1);
        radioButtons.add(setting1RadioButton);
        // Every row uses this pattern: act only when checked, because uncheckOthers calls
        // setChecked(false), which re-enters these listeners with isChecked false and must do
        // nothing.
        setting1RadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    // Other buttons are cleared before the read starts, so only the row being read
                    // looks selected.
                    uncheckOthers(LocalSetFragment.this, buttonView.getId());
                    // Reads address 26 into row 1's field; the field is emptied first, and stays
                    // empty if no serial number is known.
                    readOnSelect(LocalSetFragment.this, 26, setting1EditText, setting1Button);
                }
            }
        });
        setting1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // max is 10000 and min is null, so writeRangedValue accepts 0 to 10000; for
                // example "10001" is refused with a toast ending in [0, 10000].
                writeRangedValue(LocalSetFragment.this, 26, setting1EditText.getText().toString().trim(), null, 10000);
            }
        });

        setting2RadioButton = root.findViewById(R.id.local_set_content_set_radio_button_2);
        setting2EditText = root.findViewById(R.id.local_set_content_set_edit_text_2);
        setting2Button = root.findViewById(R.id.local_set_content_set_button_end_2);
        radioButtons.add(setting2RadioButton);
        setting2RadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    uncheckOthers(LocalSetFragment.this, buttonView.getId());
                    // Row 2 starts no read on selection; it fills in 100, the only value its
                    // button accepts.
                    setting2EditText.setText("100");
                }
            }
        });
        setting2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // min and max are both 100, so any other input, for example 99 or 101, is refused
                // with a toast ending in [100, 100].
                writeRangedValue(LocalSetFragment.this, 163, setting2EditText.getText().toString().trim(), 100, 100);
            }
        });

        ConstraintLayout rowLayout3 = root.findViewById(R.id.local_set_content_set_linear_layout_3);

        setting3RadioButton = root.findViewById(R.id.local_set_content_set_radio_button_3);
        setting3EditText = root.findViewById(R.id.local_set_content_set_edit_text_3);
        setting3Button = root.findViewById(R.id.local_set_content_set_button_start_3);
        radioButtons.add(setting3RadioButton);

        setting3RadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    uncheckOthers(LocalSetFragment.this, buttonView.getId());
                    // Row 3 reads address 96, the same address its button writes to.
                    readOnSelect(LocalSetFragment.this, 96, setting3EditText, setting3Button);
                }
            }
        });
        setting3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With max 1 and min null, the accepted range is [0, 1]; "2" is refused.
                writeRangedValue(LocalSetFragment.this, 96, setting3EditText.getText().toString().trim(), null, 1);
            }
        });

        ConstraintLayout rowLayout4 = root.findViewById(R.id.local_set_content_set_linear_layout_4);

        setting4RadioButton = root.findViewById(R.id.local_set_content_set_radio_button_4);
        setting4EditText = root.findViewById(R.id.local_set_content_set_edit_text_4);
        setting4Button = root.findViewById(R.id.local_set_content_set_button_start_4);
        radioButtons.add(setting4RadioButton);

        setting4RadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    uncheckOthers(LocalSetFragment.this, buttonView.getId());
                    // Rows 4 and 5 read addresses 94 and 95, each written back by its own button.
                    readOnSelect(LocalSetFragment.this, 94, setting4EditText, setting4Button);
                }
            }
        });
        setting4Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepts 0 to 2400 at address 94; "-1" fails the lower bound of 0 that
                // writeRangedValue fills in for a null min.
                writeRangedValue(LocalSetFragment.this, 94, setting4EditText.getText().toString().trim(), null, 2400);
            }
        });

        ConstraintLayout rowLayout5 = root.findViewById(R.id.local_set_content_set_linear_layout_5);

        setting5RadioButton = root.findViewById(R.id.local_set_content_set_radio_button_5);
        setting5EditText = root.findViewById(R.id.local_set_content_set_edit_text_5);
        setting5Button = root.findViewById(R.id.local_set_content_set_button_start_5);
        radioButtons.add(setting5RadioButton);

        setting5RadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    uncheckOthers(LocalSetFragment.this, buttonView.getId());
                    readOnSelect(LocalSetFragment.this, 95, setting5EditText, setting5Button);
                }
            }
        });
        setting5Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same range as row 4, [0, 2400], but written to address 95.
                writeRangedValue(LocalSetFragment.this, 95, setting5EditText.getText().toString().trim(), null, 2400);
            }
        });

        ConstraintLayout rowLayout6 = root.findViewById(R.id.local_set_content_set_linear_layout_6);

        setting6RadioButton = root.findViewById(R.id.local_set_content_set_radio_button_6);
        setting6EditText = root.findViewById(R.id.local_set_content_set_edit_text_6);
        setting6Button = root.findViewById(R.id.local_set_content_set_button_start_6);
        radioButtons.add(setting6RadioButton);

        setting6RadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    uncheckOthers(LocalSetFragment.this, buttonView.getId());
                    // Row 6 reads and writes address 114.
                    readOnSelect(LocalSetFragment.this, 114, setting6EditText, setting6Button);
                }
            }
        });
        setting6Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The only row besides row 2 with an explicit minimum: "3" is refused with a toast
                // ending in [4, 80], while "4" and "80" pass.
                writeRangedValue(LocalSetFragment.this, 114, setting6EditText.getText().toString().trim(), 4, 80);
            }
        });

        ConstraintLayout rowLayout7 = root.findViewById(R.id.local_set_content_set_linear_layout_7);

        setting7RadioButton = root.findViewById(R.id.local_set_content_set_radio_button_7);
        setting7EditText = root.findViewById(R.id.local_set_content_set_edit_text_7);
        setting7Button = root.findViewById(R.id.local_set_content_set_button_start_7);
        radioButtons.add(setting7RadioButton);

        setting7RadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    uncheckOthers(LocalSetFragment.this, buttonView.getId());
                    readOnSelect(LocalSetFragment.this, 116, setting7EditText, setting7Button);
                }
            }
        });
        setting7Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepts 0 to 10 at address 116.
                writeRangedValue(LocalSetFragment.this, 116, setting7EditText.getText().toString().trim(), null, 10);
            }
        });

        ConstraintLayout rowLayout8 = root.findViewById(R.id.local_set_content_set_linear_layout_8);

        setting8RadioButton = root.findViewById(R.id.local_set_content_set_radio_button_8);
        setting8EditText = root.findViewById(R.id.local_set_content_set_edit_text_8);
        setting8Button = root.findViewById(R.id.local_set_content_set_button_start_8);
        radioButtons.add(setting8RadioButton);

        setting8RadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    uncheckOthers(LocalSetFragment.this, buttonView.getId());
                    readOnSelect(LocalSetFragment.this, 59, setting8EditText, setting8Button);
                }
            }
        });
        setting8Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Address 59 takes only 0 or 1.
                writeRangedValue(LocalSetFragment.this, 59, setting8EditText.getText().toString().trim(), null, 1);
            }
        });

        ConstraintLayout rowLayout9 = root.findViewById(R.id.local_set_content_set_linear_layout_9);

        setting9RadioButton = root.findViewById(R.id.local_set_content_set_radio_button_9);
        setting9EditText = root.findViewById(R.id.local_set_content_set_edit_text_9);
        setting9Button = root.findViewById(R.id.local_set_content_set_button_start_9);
        radioButtons.add(setting9RadioButton);

        setting9RadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    uncheckOthers(LocalSetFragment.this, buttonView.getId());
                    readOnSelect(LocalSetFragment.this, 56, setting9EditText, setting9Button);
                }
            }
        });
        setting9Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows 9 to 12 each accept 0 to 2400, at addresses 56, 57, 44 and 45 respectively.
                writeRangedValue(LocalSetFragment.this, 56, setting9EditText.getText().toString().trim(), null, 2400);
            }
        });

        ConstraintLayout rowLayout10 = root.findViewById(R.id.local_set_content_set_linear_layout_10);

        setting10RadioButton = root.findViewById(R.id.local_set_content_set_radio_button_10);
        setting10EditText = root.findViewById(R.id.local_set_content_set_edit_text_10);
        setting10Button = root.findViewById(R.id.local_set_content_set_button_start_10);
        radioButtons.add(setting10RadioButton);

        setting10RadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    uncheckOthers(LocalSetFragment.this, buttonView.getId());
                    readOnSelect(LocalSetFragment.this, 57, setting10EditText, setting10Button);
                }
            }
        });
        setting10Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                writeRangedValue(LocalSetFragment.this, 57, setting10EditText.getText().toString().trim(), null, 2400);
            }
        });

        ConstraintLayout rowLayout11 = root.findViewById(R.id.local_set_content_set_linear_layout_11);

        setting11RadioButton = root.findViewById(R.id.local_set_content_set_radio_button_11);
        setting11EditText = root.findViewById(R.id.local_set_content_set_edit_text_11);
        setting11Button = root.findViewById(R.id.local_set_content_set_button_start_11);
        radioButtons.add(setting11RadioButton);

        setting11RadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    uncheckOthers(LocalSetFragment.this, buttonView.getId());
                    readOnSelect(LocalSetFragment.this, 44, setting11EditText, setting11Button);
                }
            }
        });
        setting11Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                writeRangedValue(LocalSetFragment.this, 44, setting11EditText.getText().toString().trim(), null, 2400);
            }
        });

        ConstraintLayout rowLayout12 = root.findViewById(R.id.local_set_content_set_linear_layout_12);

        setting12RadioButton = root.findViewById(R.id.local_set_content_set_radio_button_12);
        setting12EditText = root.findViewById(R.id.local_set_content_set_edit_text_12);
        setting12Button = root.findViewById(R.id.local_set_content_set_button_start_12);
        radioButtons.add(setting12RadioButton);

        setting12RadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    uncheckOthers(LocalSetFragment.this, buttonView.getId());
                    readOnSelect(LocalSetFragment.this, 45, setting12EditText, setting12Button);
                }
            }
        });
        setting12Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                writeRangedValue(LocalSetFragment.this, 45, setting12EditText.getText().toString().trim(), null, 2400);
            }
        });

        ConstraintLayout rowLayout13 = root.findViewById(R.id.local_set_content_set_linear_layout_13);

        setting13RadioButton = root.findViewById(R.id.local_set_content_set_radio_button_13);
        setting13EditText = root.findViewById(R.id.local_set_content_set_edit_text_13);
        setting13Button = root.findViewById(R.id.local_set_content_set_button_start_13);
        radioButtons.add(setting13RadioButton);

        setting13RadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    uncheckOthers(LocalSetFragment.this, buttonView.getId());
                    readOnSelect(LocalSetFragment.this, 175, setting13EditText, setting13Button);
                }
            }
        });
        setting13Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Address 175 takes only 0 or 1.
                writeRangedValue(LocalSetFragment.this, 175, setting13EditText.getText().toString().trim(), null, 1);
            }
        });

        ConstraintLayout rowLayout14 = root.findViewById(R.id.local_set_content_set_linear_layout_14);

        setting14RadioButton = root.findViewById(R.id.local_set_content_set_radio_button_14);
        setting14EditText = root.findViewById(R.id.local_set_content_set_edit_text_14);
        setting14Button = root.findViewById(R.id.local_set_content_set_button_start_14);
        radioButtons.add(setting14RadioButton);

        setting14RadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    uncheckOthers(LocalSetFragment.this, buttonView.getId());
                    readOnSelect(LocalSetFragment.this, 109, setting14EditText, setting14Button);
                }
            }
        });
        setting14Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Address 109 takes only 0 or 1.
                writeRangedValue(LocalSetFragment.this, 109, setting14EditText.getText().toString().trim(), null, 1);
            }
        });

        ConstraintLayout rowLayout15 = root.findViewById(R.id.local_set_content_set_linear_layout_15);

        setting15RadioButton = root.findViewById(R.id.local_set_content_set_radio_button_15);
        setting15EditText = root.findViewById(R.id.local_set_content_set_edit_text_15);
        setting15Button = root.findViewById(R.id.local_set_content_set_button_start_15);
        radioButtons.add(setting15RadioButton);

        setting15RadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    uncheckOthers(LocalSetFragment.this, buttonView.getId());
                    // Row 15 reads address 117 when selected.
                    readOnSelect(LocalSetFragment.this, 117, setting15EditText, setting15Button);
                }
            }
        });
        setting15Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepts 0 to 3; "4" is refused with a toast ending in [0, 3].
                writeRangedValue(LocalSetFragment.this, 117, setting15EditText.getText().toString().trim(), null, 3);
            }
        });

        return root;
    }

    // 取消其他按钮的选择
    public static void uncheckOthers(LocalSetFragment fragment, int checkedButtonId) {
        // Gives the listed buttons single-choice behaviour by hand: each checked button whose view
        // id differs from the newly checked one is turned off, which relies on every row's radio
        // button having its own id.
        for (RadioButton rb : fragment.radioButtons) {
            if (rb.isChecked() && rb.getId() != checkedButtonId) {
                rb.setChecked(false);
            }
        }
    }

    /**
     * Starts an asynchronous read of one register whose result lands in target; the button
     * argument plays no part in the read.
     */
    public static void readOnSelect(LocalSetFragment fragment, int address, EditText target, Button button) {
        // TextUtils.isEmpty treats both null and "" as empty, so no read starts, and target is not
        // cleared, until a serial number is known.
        if(!TextUtils.isEmpty(fragment.tcpManager.getDatalogSn())) {
            ReadParams r = new ReadParams();
            r.address = address;
            // The task hands the value to this field in onPostExecute, so the params object
            // carries the destination view across threads.
            r.output = target;
            target.setText(""); // 清空
            // A new task per selection, since an AsyncTask instance can be executed only once.
            new ReadRegisterTask(fragment).execute(r);
        }
    }

    /**
     * Validates the text and, when it passes, starts a WriteRegisterTask for address; min and max
     * are Integer so null can mean no bound given.
     */
    public static void writeRangedValue(LocalSetFragment fragment, int address, String valueString, Integer min, Integer max) {
        WriteParams w = new WriteParams();
        w.address = address;
        try {
            // Non-numeric, empty or out-of-int-range text throws NumberFormatException here and
            // ends in the input-error toast below.
            int value = Integer.parseInt(valueString);
            // A null max skips the range check, so any parsed int would be written.
            if(max != null) {
                // Only the lower bound may be missing; it then defaults to 0, making [0, max] the
                // range.
                if(min == null) {
                    min = 0;
                }
                // Both bounds are inclusive: with [4, 80], 4 and 80 pass while 3 and 81 are
                // refused.
                if(value < min || value > max) {
                    // The message appends the range, for example " [0, 2400]", to the string
                    // resource text and returns before any write is started.
                    Toast.makeText(fragment.getActivity().getApplicationContext(), fragment.getString(R.string.local_set_tip_parameter_to_large) + " [" +min+", "+max+"]",Toast.LENGTH_LONG).show();
                    return;
                }
            }
            // value is stored only after parsing and the range check succeed, so a refused entry
            // never reaches the task.
            w.value = value;
        }catch (Exception e){
            // Reached by any exception in the block, most often from parsing, and nothing is sent.
            Toast.makeText(fragment.getActivity().getApplicationContext(),R.string.local_set_tip_input_error,Toast.LENGTH_LONG).show();
            return;
        }
        // Like the read, a fresh task per press, because each AsyncTask instance runs once.
        new WriteRegisterTask(fragment).execute(w);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only logs the teardown; tasks already started are not cancelled here.
        System.out.println("KESTREL - LocalSetFragment onDestroy...");
    }

    /**
     * Reads one register on a background thread and writes the decoded number into the EditText
     * carried by its ReadParams.
     */
    public static class ReadRegisterTask extends AsyncTask<ReadParams, Void, String>{
        /**
         * Set in doInBackground and read in onPostExecute; AsyncTask makes the background write
         * visible to the UI thread before onPostExecute runs.
         */
        public ReadParams r;
        /**
         * The fragment whose TcpManager sends the command and whose activity supplies the context
         * for error toasts.
         */
        public LocalSetFragment owner;
        @Override
        public String doInBackground(ReadParams... rs) {
            String value = null;
            if(rs[0] != null) {
                r = rs[0];
                int address = r.address;
                try {
                    // The request carries the current serial number and the register address;
                    // CommandEncoder then turns it into the command passed to sendCommand.
                    RequestBean requestBean = new ReadSingleBean();
                    requestBean.datalogSn = owner.tcpManager.getDatalogSn();
                    requestBean.address = address;
                    CommandEncoder encoder = new CommandEncoder(TCP_PROTOCOL._01);
                    encoder.encode(requestBean);
                    // The send and the wait for the returned reply run here, off the UI thread;
                    // the string key names the request kind.
                    String postRead03 = owner.tcpManager.sendCommand("read_single_03", encoder);
                    if(!TextUtils.isEmpty(postRead03)) {
                        // The value is two characters taken as high and low byte: codes 1 and 44
                        // at these positions give 1*256+44 = 300, returned as "300".
                        int ascii3 = postRead03.charAt(42);
                        int ascii4 = postRead03.charAt(43);
                        value = String.valueOf(ascii3*256+ascii4);
                    }
                }catch (Exception e) {
                    // Failures, including a reply shorter than 44 characters where charAt throws,
                    // are only logged, leaving the result null.
                    e.printStackTrace();
                }
            }
            return value;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                r.output.setText(result);
            }catch (Exception e) {
                e.printStackTrace();
                // An exception while setting the text is logged and reported with a generic toast.
                Toast.makeText(owner.getActivity().getApplicationContext(),R.string.simple_tip_common_exception,Toast.LENGTH_LONG).show();
            }
        }

        /**
         * The owner is fixed at construction, before execute is called.
         */
        public ReadRegisterTask(LocalSetFragment owner) {
            this.owner = owner;
        }
    }

    /**
     * Writes one register on a background thread, decodes the value echoed in the reply and tells
     * the user whether it matches what was sent.
     */
    public static class WriteRegisterTask extends AsyncTask<WriteParams, Void, String> {
        /**
         * Kept so onPostExecute can compare the echoed value with the value requested.
         */
        public WriteParams w;
        public LocalSetFragment owner;
        @Override
        public String doInBackground(WriteParams... ws) {
            String value = null;
            if(ws[0] != null) {
                w = ws[0];
                int address = w.address;
                int writeValue = w.value;
                try {
                    // Same flow as the read, with the value to write added to the request.
                    RequestBean requestBean = new WriteSingleBean(1);
                    requestBean.datalogSn = owner.tcpManager.getDatalogSn();
                    requestBean.address = address;
                    requestBean.value = writeValue;
                    CommandEncoder encoder = new CommandEncoder(TCP_PROTOCOL._01);
                    encoder.encode(requestBean);
                    // Returns the reply text for the write; an empty or null reply yields a null
                    // result.
                    String postWrite06 = owner.tcpManager.sendCommand("write_single_06", encoder);
                    // Logs the raw reply for debugging.
                    System.out.println("KESTREL - postWrite06 = " + postWrite06);
                    if(!TextUtils.isEmpty(postWrite06)) {
                        // Echo decoded from two earlier positions than in the read: codes 0 and
                        // 100 give 0*256+100 = 100.
                        int ascii11 = postWrite06.charAt(40);
                        int ascii12 = postWrite06.charAt(41);
                        value = String.valueOf(ascii11*256+ascii12);
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return value;
        }

        /**
         * On the UI thread, reports the outcome of the write with a short toast.
         */
        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                // Returns quietly once the fragment is detached, because getActivity() is then
                // null and there is no context for a toast.
                if(owner.getActivity() == null) return;
                // Writing 300 and decoding "300" shows the changed tip; a different number, or a
                // null result from an empty reply or an exception, shows the unchanged tip.
                if(String.valueOf(w.value).equals(result))Toast.makeText(owner.getActivity().getApplicationContext(),R.string.local_set_tip_value_changed, Toast.LENGTH_SHORT).show();
                else Toast.makeText(owner.getActivity().getApplicationContext(),R.string.local_set_tip_value_unchanged, Toast.LENGTH_SHORT).show();
            }catch (Exception e){
                e.printStackTrace();
                // Any failure while comparing or showing the toast is logged and reported with a
                // generic long toast.
                Toast.makeText(owner.getActivity().getApplicationContext(),R.string.simple_tip_common_exception,Toast.LENGTH_LONG).show();
            }
        }

        /**
         * The owner is fixed at construction, before execute is called.
         */
        public WriteRegisterTask(LocalSetFragment owner) {
            this.owner = owner;
        }
    }
}
