/*
 * Shows twenty-four hourly scratch cards, one for each hour of the day, and lets the user scratch
 * only the card whose hour matches the device clock. On creation it greys out the cards for hours
 * already gone. It then asks the server which cards were scratched and marks those as completed
 * when the reply arrives. A tap on the current hour's card opens ScratchDialog next to a StartApp
 * ad and records the card number in scratchSlot. When the dialog reports a reward, a second ad
 * runs, and after it closes or fails to show, the server is told the slot was used and then asked
 * to credit the reward points.
 */
package com.sollatix.developingpanda.activities;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.sollatix.developingpanda.Encryptor;
import com.sollatix.developingpanda.R;
import com.sollatix.developingpanda.ScratchDialog;
import com.sollatix.developingpanda.databinders.network.AlternateRetrofitApiClient;
import com.sollatix.developingpanda.models.DefaultResponse;
import com.sollatix.developingpanda.models.showcardscratched.Message;
import com.sollatix.developingpanda.models.showcardscratched.ShowCardScratchedResponse;
import com.sollatix.developingpanda.storage.SharedPrefManager;
import com.sollatix.developingpanda.util.AppUtils;
import com.github.ybq.android.spinkit.SpinKitView;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements ScratchDialog.RewardListener, so onRewardClaimed is where a finished scratch comes
 * back. All card state lives in each card view's enabled flag and background drawable; there is no
 * separate model of which cards are open, expired or done.
 */
public class ScratchActivity extends AppCompatActivity implements ScratchDialog.RewardListener {

    /**
     * currentTimestamp holds the creation time formatted on a 12-hour clock with an AM/PM marker.
     * scratchReward keeps the reward text from the dialog until the points request is built inside
     * the ad callback, which runs later.
     */
    String currentTimestamp, scratchReward;
    /**
     * currentHour is the 0 to 23 value of Calendar.HOUR_OF_DAY and decides which card may be
     * scratched. scratchSlot is the 1-based card number, so card n belongs to hour n - 1. It stays
     * 0 until the first accepted tap.
     */
    int currentHour, scratchSlot;

    /**
     * loadingView covers the initial status fetch. updateView covers the two-step save after a
     * reward, from the slot update until the points reply or a failure.
     */
    SpinKitView loadingView, updateView;

    /**
     * Turns off Android lint's HardwareIds check for this method.
     */
    @SuppressLint("HardwareIds")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below, or every lookup returns
        // null and the listener setup fails.
        setContentView(R.layout.activity_scratch);

        // "hh" is the 12-hour hour and "a" is the AM/PM marker, so a quarter past two in the
        // afternoon gives a time part of 02:15:00 PM, not 14:15:00.
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a");
        currentTimestamp = simpleDateFormat.format(date);

        // The on-screen back arrow behaves the same as the system back button.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Both spinners are looked up before any request is queued, because the callbacks below
        // change their visibility.
        loadingView = findViewById(R.id.progress);
        updateView = findViewById(R.id.progress2);

        // Read once here so that the expiry pass and the click checks start from the same hour.
        // onUserInteraction refreshes it afterwards.
        currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

        // The request runs asynchronously, so its reply arrives after disableExpiredCards has
        // finished. A card whose hour is past and that was also scratched ends with the completed
        // background, because that background is applied last.
        loadScratchStatus();

        // Runs synchronously before the click listeners are attached. Attaching a click listener
        // does not re-enable a view, so past cards stay untappable.
        disableExpiredCards();

        findViewById(R.id.rl_first).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Card one belongs to hour 0, from midnight to 12:59 AM. The slot is stored after
                // the dialog call and is still in time, because the dialog and its reward callback
                // run later on the main thread, after this handler returns.
                if(currentHour == 0){
                    showScratchDialog();
                    scratchSlot = 1;
                }
                else{
                    // A tap outside the card's hour does not disable the card. The user only sees
                    // the modal notice and can tap again once the hour arrives.
                    showMessage("Please Scratch This Card In between 12AM to 1:00AM");
                }
            }
        });

        findViewById(R.id.rl_second).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At 1:40 AM HOUR_OF_DAY is 1, so only this second card passes its check. At 2:00
                // AM the value becomes 2 and the tap falls through to the notice.
                if(currentHour == 1){
                    showScratchDialog();
                    scratchSlot = 2;
                }
                else{
                    showMessage("Please Scratch This Card In between 1:00AM to 2:00AM");
                }
            }
        });

        findViewById(R.id.rl_third).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Card three opens only while the clock reads 2 AM to 2:59 AM. The slot number 3
                // is what is later sent to the server.
                if(currentHour == 2){
                    showScratchDialog();
                    scratchSlot = 3;
                }
                else{
                    showMessage("Please Scratch This Card In between 2:00AM to 3:00AM");
                }
            }
        });

        findViewById(R.id.rl_fourth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hour 3 maps to card four. At 3:59 AM the check still passes, and one minute
                // later it fails.
                if(currentHour == 3){
                    showScratchDialog();
                    scratchSlot = 4;
                }
                else{
                    showMessage("Please Scratch This Card In between 3:00AM to 4:00AM");
                }
            }
        });

        findViewById(R.id.rl_fifth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At 4:10 AM HOUR_OF_DAY is 4, so the fifth card's dialog opens and scratchSlot
                // becomes 5.
                if(currentHour == 4){
                    showScratchDialog();
                    scratchSlot = 5;
                }
                else{
                    showMessage("Please Scratch This Card In between 4:00AM to 5:00AM");
                }
            }
        });

        findViewById(R.id.rl_sixth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Card six covers 5 AM to 5:59 AM. Comparing the hour number alone ignores the
                // minutes, so any minute in that hour is accepted.
                if(currentHour == 5){
                    showScratchDialog();
                    scratchSlot = 6;
                }
                else{
                    showMessage("Please Scratch This Card In between 5:00AM to 6:00AM");
                }
            }
        });

        findViewById(R.id.rl_seventh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap at 6:30 AM gives hour 6 and slot 7. A tap at 5:59 AM shows the notice
                // instead.
                if(currentHour == 6){
                    showScratchDialog();
                    scratchSlot = 7;
                }
                else{
                    showMessage("Please Scratch This Card In between 6:00AM to 7:00AM");
                }
            }
        });

        findViewById(R.id.rl_eighth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Card eight is tied to hour 7. The slot value 8 also selects this card's view in
                // markCompletedCard.
                if(currentHour == 7){
                    showScratchDialog();
                    scratchSlot = 8;
                }
                else{
                    showMessage("Please Scratch This Card In between 7:00AM to 8:00AM");
                }
            }
        });

        findViewById(R.id.rl_ninth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At 8 AM to 8:59 AM this ninth card opens its dialog, and every other card falls
                // through to its notice.
                if(currentHour == 8){
                    showScratchDialog();
                    scratchSlot = 9;
                }
                else{
                    showMessage("Please Scratch This Card In between 8:00AM to 9:00AM");
                }
            }
        });

        findViewById(R.id.rl_tenth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hour 9 maps to card ten, so a 9:45 AM tap stores scratchSlot 10.
                if(currentHour == 9){
                    showScratchDialog();
                    scratchSlot = 10;
                }
                else{
                    showMessage("Please Scratch This Card In between 9:00AM to 10:00AM");
                }
            }
        });

        findViewById(R.id.rl_eleventh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Card eleven is the 10 AM card. By then disableExpiredCards has turned off cards
                // one through ten.
                if(currentHour == 10){
                    showScratchDialog();
                    scratchSlot = 11;
                }
                else{
                    showMessage("Please Scratch This Card In between 10:00AM to 11:00AM");
                }
            }
        });

        findViewById(R.id.rl_twelfth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hour 11 opens card twelve. Its window ends at noon, when HOUR_OF_DAY becomes 12.
                if(currentHour == 11){
                    showScratchDialog();
                    scratchSlot = 12;
                }
                else{
                    showMessage("Please Scratch This Card In between 11:00AM to 12:00PM");
                }
            }
        });

        findViewById(R.id.rl_thirteenth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // HOUR_OF_DAY runs on a 24-hour clock, so noon to 12:59 PM is 12 here, and that
                // hour opens card thirteen.
                if(currentHour == 12){
                    showScratchDialog();
                    scratchSlot = 13;
                }
                else{
                    showMessage("Please Scratch This Card In between 12:00PM to 1:00PM");
                }
            }
        });

        findViewById(R.id.rl_fourteenth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At 1:20 PM HOUR_OF_DAY is 13, not 1, so this fourteenth card passes while card
                // two, which checks 1, does not.
                if(currentHour == 13){
                    showScratchDialog();
                    scratchSlot = 14;
                }
                else{
                    showMessage("Please Scratch This Card In between 1:00PM to 2:00PM");
                }
            }
        });

        findViewById(R.id.rl_fifteenth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hour 14 is 2 PM. A tap at 2:05 PM stores slot 15.
                if(currentHour == 14){
                    showScratchDialog();
                    scratchSlot = 15;
                }
                else{
                    showMessage("Please Scratch This Card In between 2:00PM to 3:00PM");
                }
            }
        });

        findViewById(R.id.rl_sixteenth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Card sixteen opens at HOUR_OF_DAY 15, which is 3 PM to 3:59 PM.
                if(currentHour == 15){
                    showScratchDialog();
                    scratchSlot = 16;
                }
                else{
                    showMessage("Please Scratch This Card In between 3:00PM to 4:00PM");
                }
            }
        });

        findViewById(R.id.rl_seventeenth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hour 16 is 4 PM. The stored slot 17 selects this card again when the save
                // succeeds.
                if(currentHour == 16){
                    showScratchDialog();
                    scratchSlot = 17;
                }
                else{
                    showMessage("Please Scratch This Card In between 4:00PM to 5:00PM");
                }
            }
        });

        findViewById(R.id.rl_eighteenth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At 5:30 PM HOUR_OF_DAY is 17, so card eighteen opens and scratchSlot becomes 18.
                if(currentHour == 17){
                    showScratchDialog();
                    scratchSlot = 18;
                }
                else{
                    showMessage("Please Scratch This Card In between 5:00PM to 6:00PM");
                }
            }
        });

        findViewById(R.id.rl_nineteenth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Card nineteen belongs to hour 18, from 6 PM to 6:59 PM.
                if(currentHour == 18){
                    showScratchDialog();
                    scratchSlot = 19;
                }
                else{
                    showMessage("Please Scratch This Card In between 6:00PM to 7:00PM");
                }
            }
        });

        findViewById(R.id.rl_twentieth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hour 19 is 7 PM. Slot 20 is the card number, one more than the hour.
                if(currentHour == 19){
                    showScratchDialog();
                    scratchSlot = 20;
                }
                else{
                    showMessage("Please Scratch This Card In between 7:00PM to 8:00PM");
                }
            }
        });

        findViewById(R.id.rl_twenty_first).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At 8:15 PM HOUR_OF_DAY is 20, which opens card twenty-one.
                if(currentHour == 20){
                    showScratchDialog();
                    scratchSlot = 21;
                }
                else{
                    showMessage("Please Scratch This Card In between 8:00PM to 9:00PM");
                }
            }
        });

        findViewById(R.id.rl_twenty_second).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Card twenty-two covers hour 21, 9 PM to 9:59 PM.
                if(currentHour == 21){
                    showScratchDialog();
                    scratchSlot = 22;
                }
                else{
                    showMessage("Please Scratch This Card In between 9:00PM to 10:00PM");
                }
            }
        });

        findViewById(R.id.rl_twenty_third).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hour 22 is 10 PM and opens card twenty-three with slot 23.
                if(currentHour == 22){
                    showScratchDialog();
                    scratchSlot = 23;
                }
                else{
                    showMessage("Please Scratch This Card In between 10:00PM to 11:00PM");
                }
            }
        });

        findViewById(R.id.rl_twenty_fourth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Card twenty-four is the last one and opens at hour 23, from 11 PM to 11:59 PM.
                if(currentHour == 23){
                    showScratchDialog();
                    scratchSlot = 24;
                }
                else{
                    // After midnight HOUR_OF_DAY returns 0, so the cycle starts again at card one.
                    showMessage("Please Scratch This Card In between 11:00PM to 12:00AM");
                }
            }
        });
    }

    /**
     * Fetches the per-card scratched flags for the signed-in user, using the hex output of
     * Encryptor.encryptToHex over the stored email as the key. Each card flagged 1 becomes
     * disabled and shows the completed background.
     */
    private void loadScratchStatus(){

        // The spinner is shown before the request is queued, and both callbacks hide it as their
        // first step.
        loadingView.setVisibility(View.VISIBLE);

        // Reads getUser().getEmail() directly, so a stored user must exist before this screen
        // opens. The request is queued rather than run on the UI thread.
        AlternateRetrofitApiClient.getInstance().getApi().showCardScratched(Encryptor.encryptToHex(SharedPrefManager.getInstance(this).getUser().getEmail()))
                .enqueue(new Callback<ShowCardScratchedResponse>() {
                    @Override
                    public void onResponse(Call<ShowCardScratchedResponse> call, Response<ShowCardScratchedResponse> response) {

                        loadingView.setVisibility(View.GONE);
                        // Retrofit returns a null body for a non-2xx reply. In that case the cards
                        // keep whatever state the expiry pass gave them.
                        if(response.body() != null){

                            // Only the first entry of the reply's list is read. Its getters,
                            // getOne through getTwentyfour, map in order to cards one through
                            // twenty-four.
                            Message msg = response.body().getMessage().get(0);

                            // Only a flag of exactly 1 marks card one as done. Any other value
                            // leaves the card as the expiry pass left it, which may still be
                            // enabled.
                            if(msg.getOne() == 1){
                                findViewById(R.id.rl_first).setEnabled(false);
                                findViewById(R.id.rl_first).setBackgroundResource(R.drawable.completed);
                            }

                            // getTwo maps to card two, the 1 AM card.
                            if(msg.getTwo() == 1){
                                findViewById(R.id.rl_second).setEnabled(false);
                                findViewById(R.id.rl_second).setBackgroundResource(R.drawable.completed);
                            }

                            // getThree maps to card three, the 2 AM card.
                            if(msg.getThree() == 1){
                                findViewById(R.id.rl_third).setEnabled(false);
                                findViewById(R.id.rl_third).setBackgroundResource(R.drawable.completed);
                            }

                            // getFour maps to card four, hour 3.
                            if(msg.getFour() == 1){
                                findViewById(R.id.rl_fourth).setEnabled(false);
                                findViewById(R.id.rl_fourth).setBackgroundResource(R.drawable.completed);
                            }

                            // getFive maps to card five, hour 4.
                            if(msg.getFive() == 1){
                                findViewById(R.id.rl_fifth).setEnabled(false);
                                findViewById(R.id.rl_fifth).setBackgroundResource(R.drawable.completed);
                            }

                            // getSix maps to card six, hour 5.
                            if(msg.getSix() == 1){
                                findViewById(R.id.rl_sixth).setEnabled(false);
                                findViewById(R.id.rl_sixth).setBackgroundResource(R.drawable.completed);
                            }

                            // getSeven maps to card seven, hour 6.
                            if(msg.getSeven() == 1){
                                findViewById(R.id.rl_seventh).setEnabled(false);
                                findViewById(R.id.rl_seventh).setBackgroundResource(R.drawable.completed);
                            }

                            // getEight maps to card eight, hour 7.
                            if(msg.getEight() == 1){
                                findViewById(R.id.rl_eighth).setEnabled(false);
                                findViewById(R.id.rl_eighth).setBackgroundResource(R.drawable.completed);
                            }

                            // getNine maps to card nine, hour 8.
                            if(msg.getNine() == 1){
                                findViewById(R.id.rl_ninth).setEnabled(false);
                                findViewById(R.id.rl_ninth).setBackgroundResource(R.drawable.completed);
                            }

                            // getTen maps to card ten, hour 9.
                            if(msg.getTen() == 1){
                                findViewById(R.id.rl_tenth).setEnabled(false);
                                findViewById(R.id.rl_tenth).setBackgroundResource(R.drawable.completed);
                            }

                            // getEleven maps to card eleven, hour 10.
                            if(msg.getEleven() == 1){
                                findViewById(R.id.rl_eleventh).setEnabled(false);
                                findViewById(R.id.rl_eleventh).setBackgroundResource(R.drawable.completed);
                            }

                            // getTwelve maps to card twelve, hour 11.
                            if(msg.getTwelve() == 1){
                                findViewById(R.id.rl_twelfth).setEnabled(false);
                                findViewById(R.id.rl_twelfth).setBackgroundResource(R.drawable.completed);
                            }

                            // getThirteen maps to card thirteen, the noon card.
                            if(msg.getThirteen() == 1){
                                findViewById(R.id.rl_thirteenth).setEnabled(false);
                                findViewById(R.id.rl_thirteenth).setBackgroundResource(R.drawable.completed);
                            }

                            // getFourteen maps to card fourteen, hour 13, which is 1 PM.
                            if(msg.getFourteen() == 1){
                                findViewById(R.id.rl_fourteenth).setEnabled(false);
                                findViewById(R.id.rl_fourteenth).setBackgroundResource(R.drawable.completed);
                            }

                            // getFifteen maps to card fifteen, hour 14.
                            if(msg.getFifteen() == 1){
                                findViewById(R.id.rl_fifteenth).setEnabled(false);
                                findViewById(R.id.rl_fifteenth).setBackgroundResource(R.drawable.completed);
                            }

                            // getSixteen maps to card sixteen, hour 15.
                            if(msg.getSixteen() == 1){
                                findViewById(R.id.rl_sixteenth).setEnabled(false);
                                findViewById(R.id.rl_sixteenth).setBackgroundResource(R.drawable.completed);
                            }

                            // getSeventeen maps to card seventeen, hour 16.
                            if(msg.getSeventeen() == 1){
                                findViewById(R.id.rl_seventeenth).setEnabled(false);
                                findViewById(R.id.rl_seventeenth).setBackgroundResource(R.drawable.completed);
                            }

                            // getEighteen maps to card eighteen, hour 17.
                            if(msg.getEighteen() == 1){
                                findViewById(R.id.rl_eighteenth).setEnabled(false);
                                findViewById(R.id.rl_eighteenth).setBackgroundResource(R.drawable.completed);
                            }

                            // getNineteen maps to card nineteen, hour 18.
                            if(msg.getNineteen() == 1){
                                findViewById(R.id.rl_nineteenth).setEnabled(false);
                                findViewById(R.id.rl_nineteenth).setBackgroundResource(R.drawable.completed);
                            }

                            // getTwenty maps to card twenty, hour 19.
                            if(msg.getTwenty() == 1){
                                findViewById(R.id.rl_twentieth).setEnabled(false);
                                findViewById(R.id.rl_twentieth).setBackgroundResource(R.drawable.completed);
                            }

                            // getTwentyone maps to card twenty-one, hour 20.
                            if(msg.getTwentyone() == 1){
                                findViewById(R.id.rl_twenty_first).setEnabled(false);
                                findViewById(R.id.rl_twenty_first).setBackgroundResource(R.drawable.completed);
                            }

                            // getTwentytwo maps to card twenty-two, hour 21.
                            if(msg.getTwentytwo() == 1){
                                findViewById(R.id.rl_twenty_second).setEnabled(false);
                                findViewById(R.id.rl_twenty_second).setBackgroundResource(R.drawable.completed);
                            }

                            // getTwentythree maps to card twenty-three, hour 22.
                            if(msg.getTwentythree() == 1){
                                findViewById(R.id.rl_twenty_third).setEnabled(false);
                                findViewById(R.id.rl_twenty_third).setBackgroundResource(R.drawable.completed);
                            }

                            // getTwentyfour maps to card twenty-four, hour 23. If the current
                            // card's flag is 1, no card is left to scratch until the next hour.
                            if(msg.getTwentyfour() == 1){
                                findViewById(R.id.rl_twenty_fourth).setEnabled(false);
                                findViewById(R.id.rl_twenty_fourth).setBackgroundResource(R.drawable.completed);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ShowCardScratchedResponse> call, Throwable t) {
                        // On failure the cards keep only the expiry state, so a card already
                        // scratched this hour stays tappable until a later load succeeds. The
                        // toast shows the Throwable's message text.
                        loadingView.setVisibility(View.GONE);
                        Toast.makeText(ScratchActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    // Cards whose hour has already passed today are disabled and shown as expired.
    private void disableExpiredCards(){

        // The branches are exclusive, and each one lists its earlier cards in full: the branch for
        // hour h disables cards 1 through h. No branch matches hour 0, so between midnight and 1
        // AM nothing is marked expired.
        if(currentHour == 1){
            // At 1 AM only card one, the midnight card, has passed. Card two is the one that can
            // be scratched now.
            findViewById(R.id.rl_first).setEnabled(false);
            findViewById(R.id.rl_first).setBackgroundResource(R.drawable.expired);
        }

        else if(currentHour == 2){
            // At 2 AM cards one and two, for hours 0 and 1, are expired, and card three is open.
            findViewById(R.id.rl_first).setEnabled(false);
            findViewById(R.id.rl_second).setEnabled(false);
            findViewById(R.id.rl_first).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_second).setBackgroundResource(R.drawable.expired);
        }

        else if(currentHour == 3){
            // Hour 3 expires cards one to three and leaves card four, the 3 AM card, as the active
            // one.
            findViewById(R.id.rl_first).setEnabled(false);
            findViewById(R.id.rl_second).setEnabled(false);
            findViewById(R.id.rl_third).setEnabled(false);
            findViewById(R.id.rl_first).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_second).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_third).setBackgroundResource(R.drawable.expired);
        }

        else if(currentHour == 4){
            // At 4 AM four cards are expired and card five is current.
            findViewById(R.id.rl_first).setEnabled(false);
            findViewById(R.id.rl_second).setEnabled(false);
            findViewById(R.id.rl_third).setEnabled(false);
            findViewById(R.id.rl_fourth).setEnabled(false);
            findViewById(R.id.rl_first).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_second).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_third).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fourth).setBackgroundResource(R.drawable.expired);
        }

        else if(currentHour == 5){
            // Hour 5 disables cards one to five, and card six is the one in play.
            findViewById(R.id.rl_first).setEnabled(false);
            findViewById(R.id.rl_second).setEnabled(false);
            findViewById(R.id.rl_third).setEnabled(false);
            findViewById(R.id.rl_fourth).setEnabled(false);
            findViewById(R.id.rl_fifth).setEnabled(false);
            findViewById(R.id.rl_first).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_second).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_third).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fourth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fifth).setBackgroundResource(R.drawable.expired);
        }

        else if(currentHour == 6){
            // At 6 AM six cards are expired and card seven remains.
            findViewById(R.id.rl_first).setEnabled(false);
            findViewById(R.id.rl_second).setEnabled(false);
            findViewById(R.id.rl_third).setEnabled(false);
            findViewById(R.id.rl_fourth).setEnabled(false);
            findViewById(R.id.rl_fifth).setEnabled(false);
            findViewById(R.id.rl_sixth).setEnabled(false);
            findViewById(R.id.rl_first).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_second).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_third).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fourth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fifth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_sixth).setBackgroundResource(R.drawable.expired);
        }

        else if(currentHour == 7){
            // Hour 7 expires cards one to seven and leaves card eight.
            findViewById(R.id.rl_first).setEnabled(false);
            findViewById(R.id.rl_second).setEnabled(false);
            findViewById(R.id.rl_third).setEnabled(false);
            findViewById(R.id.rl_fourth).setEnabled(false);
            findViewById(R.id.rl_fifth).setEnabled(false);
            findViewById(R.id.rl_sixth).setEnabled(false);
            findViewById(R.id.rl_seventh).setEnabled(false);
            findViewById(R.id.rl_first).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_second).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_third).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fourth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fifth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_sixth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_seventh).setBackgroundResource(R.drawable.expired);
        }

        else if(currentHour == 8){
            // At 8 AM eight cards are expired and card nine is the current one.
            findViewById(R.id.rl_first).setEnabled(false);
            findViewById(R.id.rl_second).setEnabled(false);
            findViewById(R.id.rl_third).setEnabled(false);
            findViewById(R.id.rl_fourth).setEnabled(false);
            findViewById(R.id.rl_fifth).setEnabled(false);
            findViewById(R.id.rl_sixth).setEnabled(false);
            findViewById(R.id.rl_seventh).setEnabled(false);
            findViewById(R.id.rl_eighth).setEnabled(false);
            findViewById(R.id.rl_first).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_second).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_third).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fourth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fifth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_sixth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_seventh).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_eighth).setBackgroundResource(R.drawable.expired);
        }

        else if(currentHour == 9){
            // Hour 9 disables the first nine cards, and card ten is open.
            findViewById(R.id.rl_first).setEnabled(false);
            findViewById(R.id.rl_second).setEnabled(false);
            findViewById(R.id.rl_third).setEnabled(false);
            findViewById(R.id.rl_fourth).setEnabled(false);
            findViewById(R.id.rl_fifth).setEnabled(false);
            findViewById(R.id.rl_sixth).setEnabled(false);
            findViewById(R.id.rl_seventh).setEnabled(false);
            findViewById(R.id.rl_eighth).setEnabled(false);
            findViewById(R.id.rl_ninth).setEnabled(false);
            findViewById(R.id.rl_first).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_second).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_third).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fourth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fifth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_sixth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_seventh).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_eighth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_ninth).setBackgroundResource(R.drawable.expired);
        }

        else if(currentHour == 10){
            // At 10 AM ten cards are expired and card eleven is current.
            findViewById(R.id.rl_first).setEnabled(false);
            findViewById(R.id.rl_second).setEnabled(false);
            findViewById(R.id.rl_third).setEnabled(false);
            findViewById(R.id.rl_fourth).setEnabled(false);
            findViewById(R.id.rl_fifth).setEnabled(false);
            findViewById(R.id.rl_sixth).setEnabled(false);
            findViewById(R.id.rl_seventh).setEnabled(false);
            findViewById(R.id.rl_eighth).setEnabled(false);
            findViewById(R.id.rl_ninth).setEnabled(false);
            findViewById(R.id.rl_tenth).setEnabled(false);
            findViewById(R.id.rl_first).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_second).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_third).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fourth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fifth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_sixth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_seventh).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_eighth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_ninth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_tenth).setBackgroundResource(R.drawable.expired);
        }

        else if(currentHour == 11){
            // Hour 11 expires cards one to eleven and leaves card twelve, whose window ends at
            // noon.
            findViewById(R.id.rl_first).setEnabled(false);
            findViewById(R.id.rl_second).setEnabled(false);
            findViewById(R.id.rl_third).setEnabled(false);
            findViewById(R.id.rl_fourth).setEnabled(false);
            findViewById(R.id.rl_fifth).setEnabled(false);
            findViewById(R.id.rl_sixth).setEnabled(false);
            findViewById(R.id.rl_seventh).setEnabled(false);
            findViewById(R.id.rl_eighth).setEnabled(false);
            findViewById(R.id.rl_ninth).setEnabled(false);
            findViewById(R.id.rl_tenth).setEnabled(false);
            findViewById(R.id.rl_eleventh).setEnabled(false);
            findViewById(R.id.rl_first).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_second).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_third).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fourth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fifth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_sixth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_seventh).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_eighth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_ninth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_tenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_eleventh).setBackgroundResource(R.drawable.expired);
        }

        else if(currentHour == 12){
            // At noon HOUR_OF_DAY is 12, so the twelve morning cards are expired and card thirteen
            // opens.
            findViewById(R.id.rl_first).setEnabled(false);
            findViewById(R.id.rl_second).setEnabled(false);
            findViewById(R.id.rl_third).setEnabled(false);
            findViewById(R.id.rl_fourth).setEnabled(false);
            findViewById(R.id.rl_fifth).setEnabled(false);
            findViewById(R.id.rl_sixth).setEnabled(false);
            findViewById(R.id.rl_seventh).setEnabled(false);
            findViewById(R.id.rl_eighth).setEnabled(false);
            findViewById(R.id.rl_ninth).setEnabled(false);
            findViewById(R.id.rl_tenth).setEnabled(false);
            findViewById(R.id.rl_eleventh).setEnabled(false);
            findViewById(R.id.rl_twelfth).setEnabled(false);
            findViewById(R.id.rl_first).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_second).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_third).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fourth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fifth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_sixth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_seventh).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_eighth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_ninth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_tenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_eleventh).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_twelfth).setBackgroundResource(R.drawable.expired);
        }

        else if(currentHour == 13){
            // At 1 PM, hour 13, cards one to thirteen are expired and card fourteen is active.
            findViewById(R.id.rl_first).setEnabled(false);
            findViewById(R.id.rl_second).setEnabled(false);
            findViewById(R.id.rl_third).setEnabled(false);
            findViewById(R.id.rl_fourth).setEnabled(false);
            findViewById(R.id.rl_fifth).setEnabled(false);
            findViewById(R.id.rl_sixth).setEnabled(false);
            findViewById(R.id.rl_seventh).setEnabled(false);
            findViewById(R.id.rl_eighth).setEnabled(false);
            findViewById(R.id.rl_ninth).setEnabled(false);
            findViewById(R.id.rl_tenth).setEnabled(false);
            findViewById(R.id.rl_eleventh).setEnabled(false);
            findViewById(R.id.rl_twelfth).setEnabled(false);
            findViewById(R.id.rl_thirteenth).setEnabled(false);
            findViewById(R.id.rl_first).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_second).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_third).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fourth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fifth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_sixth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_seventh).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_eighth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_ninth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_tenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_eleventh).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_twelfth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_thirteenth).setBackgroundResource(R.drawable.expired);
        }

        else if(currentHour == 14){
            // Hour 14 is 2 PM. Fourteen cards are expired and card fifteen remains.
            findViewById(R.id.rl_first).setEnabled(false);
            findViewById(R.id.rl_second).setEnabled(false);
            findViewById(R.id.rl_third).setEnabled(false);
            findViewById(R.id.rl_fourth).setEnabled(false);
            findViewById(R.id.rl_fifth).setEnabled(false);
            findViewById(R.id.rl_sixth).setEnabled(false);
            findViewById(R.id.rl_seventh).setEnabled(false);
            findViewById(R.id.rl_eighth).setEnabled(false);
            findViewById(R.id.rl_ninth).setEnabled(false);
            findViewById(R.id.rl_tenth).setEnabled(false);
            findViewById(R.id.rl_eleventh).setEnabled(false);
            findViewById(R.id.rl_twelfth).setEnabled(false);
            findViewById(R.id.rl_thirteenth).setEnabled(false);
            findViewById(R.id.rl_fourteenth).setEnabled(false);
            findViewById(R.id.rl_first).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_second).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_third).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fourth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fifth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_sixth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_seventh).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_eighth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_ninth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_tenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_eleventh).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_twelfth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_thirteenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fourteenth).setBackgroundResource(R.drawable.expired);
        }

        else if(currentHour == 15){
            // At 3 PM, hour 15, cards one to fifteen are disabled and card sixteen is current.
            findViewById(R.id.rl_first).setEnabled(false);
            findViewById(R.id.rl_second).setEnabled(false);
            findViewById(R.id.rl_third).setEnabled(false);
            findViewById(R.id.rl_fourth).setEnabled(false);
            findViewById(R.id.rl_fifth).setEnabled(false);
            findViewById(R.id.rl_sixth).setEnabled(false);
            findViewById(R.id.rl_seventh).setEnabled(false);
            findViewById(R.id.rl_eighth).setEnabled(false);
            findViewById(R.id.rl_ninth).setEnabled(false);
            findViewById(R.id.rl_tenth).setEnabled(false);
            findViewById(R.id.rl_eleventh).setEnabled(false);
            findViewById(R.id.rl_twelfth).setEnabled(false);
            findViewById(R.id.rl_thirteenth).setEnabled(false);
            findViewById(R.id.rl_fourteenth).setEnabled(false);
            findViewById(R.id.rl_fifteenth).setEnabled(false);
            findViewById(R.id.rl_first).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_second).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_third).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fourth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fifth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_sixth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_seventh).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_eighth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_ninth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_tenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_eleventh).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_twelfth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_thirteenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fourteenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fifteenth).setBackgroundResource(R.drawable.expired);
        }

        else if(currentHour == 16){
            // Hour 16 is 4 PM. Sixteen cards are expired and card seventeen is open.
            findViewById(R.id.rl_first).setEnabled(false);
            findViewById(R.id.rl_second).setEnabled(false);
            findViewById(R.id.rl_third).setEnabled(false);
            findViewById(R.id.rl_fourth).setEnabled(false);
            findViewById(R.id.rl_fifth).setEnabled(false);
            findViewById(R.id.rl_sixth).setEnabled(false);
            findViewById(R.id.rl_seventh).setEnabled(false);
            findViewById(R.id.rl_eighth).setEnabled(false);
            findViewById(R.id.rl_ninth).setEnabled(false);
            findViewById(R.id.rl_tenth).setEnabled(false);
            findViewById(R.id.rl_eleventh).setEnabled(false);
            findViewById(R.id.rl_twelfth).setEnabled(false);
            findViewById(R.id.rl_thirteenth).setEnabled(false);
            findViewById(R.id.rl_fourteenth).setEnabled(false);
            findViewById(R.id.rl_fifteenth).setEnabled(false);
            findViewById(R.id.rl_sixteenth).setEnabled(false);
            findViewById(R.id.rl_first).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_second).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_third).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fourth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fifth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_sixth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_seventh).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_eighth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_ninth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_tenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_eleventh).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_twelfth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_thirteenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fourteenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fifteenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_sixteenth).setBackgroundResource(R.drawable.expired);
        }

        else if(currentHour == 17){
            // At 5 PM, hour 17, cards one to seventeen are expired and card eighteen is current.
            findViewById(R.id.rl_first).setEnabled(false);
            findViewById(R.id.rl_second).setEnabled(false);
            findViewById(R.id.rl_third).setEnabled(false);
            findViewById(R.id.rl_fourth).setEnabled(false);
            findViewById(R.id.rl_fifth).setEnabled(false);
            findViewById(R.id.rl_sixth).setEnabled(false);
            findViewById(R.id.rl_seventh).setEnabled(false);
            findViewById(R.id.rl_eighth).setEnabled(false);
            findViewById(R.id.rl_ninth).setEnabled(false);
            findViewById(R.id.rl_tenth).setEnabled(false);
            findViewById(R.id.rl_eleventh).setEnabled(false);
            findViewById(R.id.rl_twelfth).setEnabled(false);
            findViewById(R.id.rl_thirteenth).setEnabled(false);
            findViewById(R.id.rl_fourteenth).setEnabled(false);
            findViewById(R.id.rl_fifteenth).setEnabled(false);
            findViewById(R.id.rl_sixteenth).setEnabled(false);
            findViewById(R.id.rl_seventeenth).setEnabled(false);
            findViewById(R.id.rl_first).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_second).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_third).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fourth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fifth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_sixth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_seventh).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_eighth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_ninth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_tenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_eleventh).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_twelfth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_thirteenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fourteenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fifteenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_sixteenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_seventeenth).setBackgroundResource(R.drawable.expired);
        }

        else if(currentHour == 18){
            // Hour 18 is 6 PM. Eighteen cards are disabled and card nineteen remains.
            findViewById(R.id.rl_first).setEnabled(false);
            findViewById(R.id.rl_second).setEnabled(false);
            findViewById(R.id.rl_third).setEnabled(false);
            findViewById(R.id.rl_fourth).setEnabled(false);
            findViewById(R.id.rl_fifth).setEnabled(false);
            findViewById(R.id.rl_sixth).setEnabled(false);
            findViewById(R.id.rl_seventh).setEnabled(false);
            findViewById(R.id.rl_eighth).setEnabled(false);
            findViewById(R.id.rl_ninth).setEnabled(false);
            findViewById(R.id.rl_tenth).setEnabled(false);
            findViewById(R.id.rl_eleventh).setEnabled(false);
            findViewById(R.id.rl_twelfth).setEnabled(false);
            findViewById(R.id.rl_thirteenth).setEnabled(false);
            findViewById(R.id.rl_fourteenth).setEnabled(false);
            findViewById(R.id.rl_fifteenth).setEnabled(false);
            findViewById(R.id.rl_sixteenth).setEnabled(false);
            findViewById(R.id.rl_seventeenth).setEnabled(false);
            findViewById(R.id.rl_eighteenth).setEnabled(false);
            findViewById(R.id.rl_first).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_second).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_third).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fourth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fifth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_sixth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_seventh).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_eighth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_ninth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_tenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_eleventh).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_twelfth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_thirteenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fourteenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fifteenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_sixteenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_seventeenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_eighteenth).setBackgroundResource(R.drawable.expired);
        }

        else if(currentHour == 19){
            // At 7 PM, hour 19, cards one to nineteen are expired and card twenty is active.
            findViewById(R.id.rl_first).setEnabled(false);
            findViewById(R.id.rl_second).setEnabled(false);
            findViewById(R.id.rl_third).setEnabled(false);
            findViewById(R.id.rl_fourth).setEnabled(false);
            findViewById(R.id.rl_fifth).setEnabled(false);
            findViewById(R.id.rl_sixth).setEnabled(false);
            findViewById(R.id.rl_seventh).setEnabled(false);
            findViewById(R.id.rl_eighth).setEnabled(false);
            findViewById(R.id.rl_ninth).setEnabled(false);
            findViewById(R.id.rl_tenth).setEnabled(false);
            findViewById(R.id.rl_eleventh).setEnabled(false);
            findViewById(R.id.rl_twelfth).setEnabled(false);
            findViewById(R.id.rl_thirteenth).setEnabled(false);
            findViewById(R.id.rl_fourteenth).setEnabled(false);
            findViewById(R.id.rl_fifteenth).setEnabled(false);
            findViewById(R.id.rl_sixteenth).setEnabled(false);
            findViewById(R.id.rl_seventeenth).setEnabled(false);
            findViewById(R.id.rl_eighteenth).setEnabled(false);
            findViewById(R.id.rl_nineteenth).setEnabled(false);
            findViewById(R.id.rl_first).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_second).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_third).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fourth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fifth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_sixth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_seventh).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_eighth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_ninth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_tenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_eleventh).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_twelfth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_thirteenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fourteenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fifteenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_sixteenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_seventeenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_eighteenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_nineteenth).setBackgroundResource(R.drawable.expired);
        }

        else if(currentHour == 20){
            // Hour 20 is 8 PM. Twenty cards are expired and card twenty-one is open.
            findViewById(R.id.rl_first).setEnabled(false);
            findViewById(R.id.rl_second).setEnabled(false);
            findViewById(R.id.rl_third).setEnabled(false);
            findViewById(R.id.rl_fourth).setEnabled(false);
            findViewById(R.id.rl_fifth).setEnabled(false);
            findViewById(R.id.rl_sixth).setEnabled(false);
            findViewById(R.id.rl_seventh).setEnabled(false);
            findViewById(R.id.rl_eighth).setEnabled(false);
            findViewById(R.id.rl_ninth).setEnabled(false);
            findViewById(R.id.rl_tenth).setEnabled(false);
            findViewById(R.id.rl_eleventh).setEnabled(false);
            findViewById(R.id.rl_twelfth).setEnabled(false);
            findViewById(R.id.rl_thirteenth).setEnabled(false);
            findViewById(R.id.rl_fourteenth).setEnabled(false);
            findViewById(R.id.rl_fifteenth).setEnabled(false);
            findViewById(R.id.rl_sixteenth).setEnabled(false);
            findViewById(R.id.rl_seventeenth).setEnabled(false);
            findViewById(R.id.rl_eighteenth).setEnabled(false);
            findViewById(R.id.rl_nineteenth).setEnabled(false);
            findViewById(R.id.rl_twentieth).setEnabled(false);
            findViewById(R.id.rl_first).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_second).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_third).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fourth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fifth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_sixth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_seventh).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_eighth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_ninth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_tenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_eleventh).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_twelfth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_thirteenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fourteenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fifteenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_sixteenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_seventeenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_eighteenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_nineteenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_twentieth).setBackgroundResource(R.drawable.expired);
        }

        else if(currentHour == 21){
            // At 9 PM, hour 21, cards one to twenty-one are disabled and card twenty-two is
            // current.
            findViewById(R.id.rl_first).setEnabled(false);
            findViewById(R.id.rl_second).setEnabled(false);
            findViewById(R.id.rl_third).setEnabled(false);
            findViewById(R.id.rl_fourth).setEnabled(false);
            findViewById(R.id.rl_fifth).setEnabled(false);
            findViewById(R.id.rl_sixth).setEnabled(false);
            findViewById(R.id.rl_seventh).setEnabled(false);
            findViewById(R.id.rl_eighth).setEnabled(false);
            findViewById(R.id.rl_ninth).setEnabled(false);
            findViewById(R.id.rl_tenth).setEnabled(false);
            findViewById(R.id.rl_eleventh).setEnabled(false);
            findViewById(R.id.rl_twelfth).setEnabled(false);
            findViewById(R.id.rl_thirteenth).setEnabled(false);
            findViewById(R.id.rl_fourteenth).setEnabled(false);
            findViewById(R.id.rl_fifteenth).setEnabled(false);
            findViewById(R.id.rl_sixteenth).setEnabled(false);
            findViewById(R.id.rl_seventeenth).setEnabled(false);
            findViewById(R.id.rl_eighteenth).setEnabled(false);
            findViewById(R.id.rl_nineteenth).setEnabled(false);
            findViewById(R.id.rl_twentieth).setEnabled(false);
            findViewById(R.id.rl_twenty_first).setEnabled(false);
            findViewById(R.id.rl_first).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_second).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_third).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fourth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fifth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_sixth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_seventh).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_eighth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_ninth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_tenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_eleventh).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_twelfth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_thirteenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fourteenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fifteenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_sixteenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_seventeenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_eighteenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_nineteenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_twentieth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_twenty_first).setBackgroundResource(R.drawable.expired);
        }

        else if(currentHour == 22){
            // Hour 22 is 10 PM. Twenty-two cards are expired and card twenty-three remains.
            findViewById(R.id.rl_first).setEnabled(false);
            findViewById(R.id.rl_second).setEnabled(false);
            findViewById(R.id.rl_third).setEnabled(false);
            findViewById(R.id.rl_fourth).setEnabled(false);
            findViewById(R.id.rl_fifth).setEnabled(false);
            findViewById(R.id.rl_sixth).setEnabled(false);
            findViewById(R.id.rl_seventh).setEnabled(false);
            findViewById(R.id.rl_eighth).setEnabled(false);
            findViewById(R.id.rl_ninth).setEnabled(false);
            findViewById(R.id.rl_tenth).setEnabled(false);
            findViewById(R.id.rl_eleventh).setEnabled(false);
            findViewById(R.id.rl_twelfth).setEnabled(false);
            findViewById(R.id.rl_thirteenth).setEnabled(false);
            findViewById(R.id.rl_fourteenth).setEnabled(false);
            findViewById(R.id.rl_fifteenth).setEnabled(false);
            findViewById(R.id.rl_sixteenth).setEnabled(false);
            findViewById(R.id.rl_seventeenth).setEnabled(false);
            findViewById(R.id.rl_eighteenth).setEnabled(false);
            findViewById(R.id.rl_nineteenth).setEnabled(false);
            findViewById(R.id.rl_twentieth).setEnabled(false);
            findViewById(R.id.rl_twenty_first).setEnabled(false);
            findViewById(R.id.rl_twenty_second).setEnabled(false);
            findViewById(R.id.rl_first).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_second).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_third).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fourth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fifth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_sixth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_seventh).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_eighth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_ninth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_tenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_eleventh).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_twelfth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_thirteenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fourteenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fifteenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_sixteenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_seventeenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_eighteenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_nineteenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_twentieth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_twenty_first).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_twenty_second).setBackgroundResource(R.drawable.expired);
        }

        else if(currentHour == 23){
            // At 11 PM, hour 23, every card except the last is expired, so only card twenty-four
            // can be scratched.
            findViewById(R.id.rl_first).setEnabled(false);
            findViewById(R.id.rl_second).setEnabled(false);
            findViewById(R.id.rl_third).setEnabled(false);
            findViewById(R.id.rl_fourth).setEnabled(false);
            findViewById(R.id.rl_fifth).setEnabled(false);
            findViewById(R.id.rl_sixth).setEnabled(false);
            findViewById(R.id.rl_seventh).setEnabled(false);
            findViewById(R.id.rl_eighth).setEnabled(false);
            findViewById(R.id.rl_ninth).setEnabled(false);
            findViewById(R.id.rl_tenth).setEnabled(false);
            findViewById(R.id.rl_eleventh).setEnabled(false);
            findViewById(R.id.rl_twelfth).setEnabled(false);
            findViewById(R.id.rl_thirteenth).setEnabled(false);
            findViewById(R.id.rl_fourteenth).setEnabled(false);
            findViewById(R.id.rl_fifteenth).setEnabled(false);
            findViewById(R.id.rl_sixteenth).setEnabled(false);
            findViewById(R.id.rl_seventeenth).setEnabled(false);
            findViewById(R.id.rl_eighteenth).setEnabled(false);
            findViewById(R.id.rl_nineteenth).setEnabled(false);
            findViewById(R.id.rl_twentieth).setEnabled(false);
            findViewById(R.id.rl_twenty_first).setEnabled(false);
            findViewById(R.id.rl_twenty_second).setEnabled(false);
            findViewById(R.id.rl_twenty_third).setEnabled(false);
            findViewById(R.id.rl_first).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_second).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_third).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fourth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fifth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_sixth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_seventh).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_eighth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_ninth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_tenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_eleventh).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_twelfth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_thirteenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fourteenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fifteenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_sixteenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_seventeenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_eighteenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_nineteenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_twentieth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_twenty_first).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_twenty_second).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_twenty_third).setBackgroundResource(R.drawable.expired);
        }

        else if(currentHour == 24){
            findViewById(R.id.rl_first).setEnabled(false);
            findViewById(R.id.rl_second).setEnabled(false);
            findViewById(R.id.rl_third).setEnabled(false);
            findViewById(R.id.rl_fourth).setEnabled(false);
            findViewById(R.id.rl_fifth).setEnabled(false);
            findViewById(R.id.rl_sixth).setEnabled(false);
            findViewById(R.id.rl_seventh).setEnabled(false);
            findViewById(R.id.rl_eighth).setEnabled(false);
            findViewById(R.id.rl_ninth).setEnabled(false);
            findViewById(R.id.rl_tenth).setEnabled(false);
            findViewById(R.id.rl_eleventh).setEnabled(false);
            findViewById(R.id.rl_twelfth).setEnabled(false);
            findViewById(R.id.rl_thirteenth).setEnabled(false);
            findViewById(R.id.rl_fourteenth).setEnabled(false);
            findViewById(R.id.rl_fifteenth).setEnabled(false);
            findViewById(R.id.rl_sixteenth).setEnabled(false);
            findViewById(R.id.rl_seventeenth).setEnabled(false);
            findViewById(R.id.rl_eighteenth).setEnabled(false);
            findViewById(R.id.rl_nineteenth).setEnabled(false);
            findViewById(R.id.rl_twentieth).setEnabled(false);
            findViewById(R.id.rl_twenty_first).setEnabled(false);
            findViewById(R.id.rl_twenty_second).setEnabled(false);
            findViewById(R.id.rl_twenty_third).setEnabled(false);
            findViewById(R.id.rl_twenty_fourth).setEnabled(false);
            findViewById(R.id.rl_first).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_second).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_third).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fourth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fifth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_sixth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_seventh).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_eighth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_ninth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_tenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_eleventh).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_twelfth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_thirteenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fourteenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_fifteenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_sixteenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_seventeenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_eighteenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_nineteenth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_twentieth).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_twenty_first).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_twenty_second).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_twenty_third).setBackgroundResource(R.drawable.expired);
            findViewById(R.id.rl_twenty_fourth).setBackgroundResource(R.drawable.expired);
        }
    }

    /**
     * Marks the card for scratchSlot as used as soon as the server accepts the slot update,
     * without a new status fetch. Values outside 1 to 24, including the initial 0, change nothing.
     */
    private void markCompletedCard(){
        // Slot 1 is set only by card one's handler, so the view disabled here is the same one that
        // was tapped.
        if(scratchSlot == 1){
            findViewById(R.id.rl_first).setEnabled(false);
            findViewById(R.id.rl_first).setBackgroundResource(R.drawable.completed);
        }
        else if(scratchSlot == 2){
            findViewById(R.id.rl_second).setEnabled(false);
            findViewById(R.id.rl_second).setBackgroundResource(R.drawable.completed);
        }
        else if(scratchSlot == 3){
            findViewById(R.id.rl_third).setEnabled(false);
            findViewById(R.id.rl_third).setBackgroundResource(R.drawable.completed);
        }
        else if(scratchSlot == 4){
            findViewById(R.id.rl_fourth).setEnabled(false);
            findViewById(R.id.rl_fourth).setBackgroundResource(R.drawable.completed);
        }
        else if(scratchSlot == 5){
            findViewById(R.id.rl_fifth).setEnabled(false);
            findViewById(R.id.rl_fifth).setBackgroundResource(R.drawable.completed);
        }
        else if(scratchSlot == 6){
            findViewById(R.id.rl_sixth).setEnabled(false);
            findViewById(R.id.rl_sixth).setBackgroundResource(R.drawable.completed);
        }
        else if(scratchSlot == 7){
            findViewById(R.id.rl_seventh).setEnabled(false);
            findViewById(R.id.rl_seventh).setBackgroundResource(R.drawable.completed);
        }
        else if(scratchSlot == 8){
            findViewById(R.id.rl_eighth).setEnabled(false);
            findViewById(R.id.rl_eighth).setBackgroundResource(R.drawable.completed);
        }
        else if(scratchSlot == 9){
            findViewById(R.id.rl_ninth).setEnabled(false);
            findViewById(R.id.rl_ninth).setBackgroundResource(R.drawable.completed);
        }
        else if(scratchSlot == 10){
            // Slot 10 comes from the 9 AM card, which is card ten.
            findViewById(R.id.rl_tenth).setEnabled(false);
            findViewById(R.id.rl_tenth).setBackgroundResource(R.drawable.completed);
        }
        else if(scratchSlot == 11){
            findViewById(R.id.rl_eleventh).setEnabled(false);
            findViewById(R.id.rl_eleventh).setBackgroundResource(R.drawable.completed);
        }
        else if(scratchSlot == 12){
            findViewById(R.id.rl_twelfth).setEnabled(false);
            findViewById(R.id.rl_twelfth).setBackgroundResource(R.drawable.completed);
        }
        else if(scratchSlot == 13){
            // Slot 13 comes from the noon card.
            findViewById(R.id.rl_thirteenth).setEnabled(false);
            findViewById(R.id.rl_thirteenth).setBackgroundResource(R.drawable.completed);
        }
        else if(scratchSlot == 14){
            findViewById(R.id.rl_fourteenth).setEnabled(false);
            findViewById(R.id.rl_fourteenth).setBackgroundResource(R.drawable.completed);
        }
        else if(scratchSlot == 15){
            findViewById(R.id.rl_fifteenth).setEnabled(false);
            findViewById(R.id.rl_fifteenth).setBackgroundResource(R.drawable.completed);
        }
        else if(scratchSlot == 16){
            findViewById(R.id.rl_sixteenth).setEnabled(false);
            findViewById(R.id.rl_sixteenth).setBackgroundResource(R.drawable.completed);
        }
        else if(scratchSlot == 17){
            findViewById(R.id.rl_seventeenth).setEnabled(false);
            findViewById(R.id.rl_seventeenth).setBackgroundResource(R.drawable.completed);
        }
        else if(scratchSlot == 18){
            findViewById(R.id.rl_eighteenth).setEnabled(false);
            findViewById(R.id.rl_eighteenth).setBackgroundResource(R.drawable.completed);
        }
        else if(scratchSlot == 19){
            findViewById(R.id.rl_nineteenth).setEnabled(false);
            findViewById(R.id.rl_nineteenth).setBackgroundResource(R.drawable.completed);
        }
        else if(scratchSlot == 20){
            findViewById(R.id.rl_twentieth).setEnabled(false);
            findViewById(R.id.rl_twentieth).setBackgroundResource(R.drawable.completed);
        }
        else if(scratchSlot == 21){
            findViewById(R.id.rl_twenty_first).setEnabled(false);
            findViewById(R.id.rl_twenty_first).setBackgroundResource(R.drawable.completed);
        }
        else if(scratchSlot == 22){
            findViewById(R.id.rl_twenty_second).setEnabled(false);
            findViewById(R.id.rl_twenty_second).setBackgroundResource(R.drawable.completed);
        }
        else if(scratchSlot == 23){
            findViewById(R.id.rl_twenty_third).setEnabled(false);
            findViewById(R.id.rl_twenty_third).setBackgroundResource(R.drawable.completed);
        }
        else if(scratchSlot == 24){
            // Slot 24 is the 11 PM card and the highest value that has a branch.
            findViewById(R.id.rl_twenty_fourth).setEnabled(false);
            findViewById(R.id.rl_twenty_fourth).setBackgroundResource(R.drawable.completed);
        }
    }

    /**
     * Shows a StartApp ad and the scratch dialog together. Every ad listener method here is empty,
     * so the dialog neither waits for the ad to close nor depends on it being shown.
     */
    private void showScratchDialog(){

        new StartAppAd(this).showAd(new AdDisplayListener() {
            @Override
            public void adClicked(Ad ad) {

            }

            @Override
            public void adDisplayed(Ad ad) {

            }

            @Override
            public void adHidden(Ad ad) {

            }

            @Override
            public void adNotDisplayed(Ad ad) {

            }
        });

        // A new dialog instance is created for each accepted tap and shown under the tag "Dialog".
        // Its reward comes back through onRewardClaimed.
        ScratchDialog fragmentDialog = new ScratchDialog();
        fragmentDialog.show(getSupportFragmentManager(), "Dialog");
    }

    /**
     * Runs when the dialog reports a reward string. The reward is kept in a field because the
     * network work starts only inside the ad listener, and the slot sent is whatever scratchSlot
     * holds when that listener fires.
     */
    @Override
    public void onRewardClaimed(String reward) {

        scratchReward = reward;

        // The save chain starts only after the ad is hidden. adNotDisplayed forwards to adHidden,
        // so the chain also runs when no ad could be shown.
        new StartAppAd(this).showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {

                // This spinner stays visible across both requests. Each callback that ends the
                // chain hides it.
                updateView.setVisibility(View.VISIBLE);

                // The first request sends the user's email and the slot number as a decimal
                // string, for example slot 15 as "15". Both values are passed through
                // Encryptor.encryptToHex.
                AlternateRetrofitApiClient.getInstance().getApi().updatescratch(
                        Encryptor.encryptToHex(SharedPrefManager.getInstance(ScratchActivity.this).getUser().getEmail()),
                        Encryptor.encryptToHex(scratchSlot+"")
                ).enqueue(new Callback<DefaultResponse>() {
                    @Override
                    public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {

                        // Only a reply with a body goes on to marking the card and crediting
                        // points. A null body hides the spinner and stops, which leaves the card
                        // tappable.
                        if(response.body() != null){

                            // The server's reply text is shown as it is.
                            Toast.makeText(ScratchActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();

                            // The card is marked before the points call, so it shows as completed
                            // even if crediting fails afterwards.
                            markCompletedCard();

                            // The second request sends the device id, the reward text, and a token
                            // made of three AppUtils.randomAlphanumeric() results followed by the
                            // device id, each passed through Encryptor.encryptToHex. It is queued
                            // only after the slot update has returned a body.
                            AlternateRetrofitApiClient.getInstance().getApi().addScratchPoints(
                                    Encryptor.encryptToHex(AppUtils.getDeviceId(ScratchActivity.this)),
                                    Encryptor.encryptToHex(scratchReward),
                                    Encryptor.encryptToHex(AppUtils.randomAlphanumeric()+ AppUtils.randomAlphanumeric()
                                            + AppUtils.randomAlphanumeric() + AppUtils.getDeviceId(ScratchActivity.this))
                            ).enqueue(new Callback<DefaultResponse>() {
                                @Override
                                public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {

                                    // The spinner is hidden before the body check, so a null body
                                    // ends the chain without any message.
                                    updateView.setVisibility(View.GONE);
                                    if(response.body() != null){

                                        // The server's message is shown twice: as a system
                                        // notification through AppUtils and as a toast.
                                        AppUtils.showNotification(ScratchActivity.this, response.body().getMessage());

                                        Toast.makeText(ScratchActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();

                                    }

                                }

                                @Override
                                public void onFailure(Call<DefaultResponse> call, Throwable t) {
                                    // The card is already marked completed at this point, so a
                                    // failure here leaves the slot used but shows only the error
                                    // text.
                                    updateView.setVisibility(View.GONE);
                                    Toast.makeText(ScratchActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            });

                        } else {
                            updateView.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onFailure(Call<DefaultResponse> call, Throwable t) {
                        // The slot update failed, so the card is not marked and stays tappable
                        // while its hour lasts.
                        updateView.setVisibility(View.GONE);
                        Toast.makeText(ScratchActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

            }

            @Override
            public void adDisplayed(Ad ad) {

            }

            @Override
            public void adClicked(Ad ad) {

            }

            @Override
            public void adNotDisplayed(Ad ad) {
                // Calls adHidden directly with the same ad, so the save chain has a single code
                // path.
                adHidden(ad);
            }
        });



    }

    // the hour is read again at each touch, so a screen left open into the next hour offers that hour's card
    @Override
    public void onUserInteraction() {
        // Only the field is refreshed. The expired backgrounds set in onCreate are not redrawn, so
        // after the hour turns the previous card still looks open, but its click check now fails
        // and shows the notice.
        currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    /**
     * Shows a modal notice for taps outside a card's hour. setCancelable(false) stops the back
     * button or an outside tap from closing it. The OK button still dismisses it through
     * AlertDialog's default button handling, even though its listener is empty.
     */
    public void showMessage(String msg){
        new androidx.appcompat.app.AlertDialog.Builder(ScratchActivity.this)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .setMessage(msg).create().show();
    }
}
