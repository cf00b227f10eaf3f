/*
 * Runs a rewarded addition quiz: two random operands are shown, and a correct sum leads to a
 * rewarded video whose completion posts quiz points to the server. onCreate prepares both ad
 * providers, draws the first question and fetches the quiz text and completed count. A correct
 * answer loads an AdMob rewarded video. The listener callbacks show the video, record completion
 * in rewardGranted and then call awardQuizPoints. A failed load falls back to a preloaded AppLovin
 * ad that awards points when it is hidden. The operands, rewardGranted and the second spinner are
 * shared by the click handler, the ad callbacks and the network callbacks.
 */
package com.sollatix.developingpanda.activities;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.sollatix.developingpanda.Encryptor;
import com.sollatix.developingpanda.R;
import com.sollatix.developingpanda.databinders.network.AlternateRetrofitApiClient;
import com.sollatix.developingpanda.models.DefaultResponse;
import com.sollatix.developingpanda.models.mathsquizdetails.MathsQuizDetailsResponse;
import com.sollatix.developingpanda.storage.SharedPrefManager;
import com.sollatix.developingpanda.util.AppUtils;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MathsQuizActivity extends AppCompatActivity implements RewardedVideoAdListener {

    TextView quizTextView;
    TextView firstNumberView;
    TextView secondNumberView;
    EditText sumInput;
    /**
     * Operands of the current question, kept in step with the two text views by onCreate and
     * awardQuizPoints; the submit handler checks the typed answer against their sum.
     */
    int firstNumber;
    int secondNumber;
    int userSum;
    /**
     * Spinner for the quiz-details request; both callbacks of loadQuizDetails hide it.
     */
    SpinKitView progressView;
    /**
     * Spinner for the reward flow: shown when a correct answer starts an ad load, hidden when no
     * AppLovin ad is ready or when the award request answers or fails.
     */
    SpinKitView progressView2;
    private RewardedVideoAd rewardedVideoAd;
    private AppLovinIncentivizedInterstitial incentivizedAd;
    // Set to "YES" once the rewarded video has been watched to the end
    private String rewardGranted = "NO";

    /**
     * loadAds runs first so the rewarded ad object and its listener exist before the submit button
     * can be tapped, because the click handler calls rewardedVideoAd.loadAd directly.
     */
    @Override
    @SuppressLint("SetTextI18n")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maths_quiz);

        loadAds();

        findViewById(R.id.includeBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        progressView = findViewById(R.id.progress);
        progressView2 = findViewById(R.id.progress2);
        firstNumberView = findViewById(R.id.firstNumber);
        secondNumberView = findViewById(R.id.secondNumber);
        sumInput = findViewById(R.id.sum);
        quizTextView = findViewById(R.id.txt_maths_quiz);

        //Random operands for the sum question
        firstNumber = generateRandomNumber();
        secondNumber = generateRandomNumber();

        // Concatenating with "" turns the int into text; setText(int) would instead read the value
        // as a string resource id.
        firstNumberView.setText("" + firstNumber);
        secondNumberView.setText("" + secondNumber);

        // Runs asynchronously, so the question can be answered before the quiz text and completed
        // count arrive.
        loadQuizDetails();

        findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Empty input shows a field error instead of being parsed. Text such as "12a", or
                // a number beyond int range, makes parseInt throw NumberFormatException, which
                // lands in the catch below.
                if (!sumInput.getText().toString().isEmpty()) {

                    try {
                        userSum = Integer.parseInt(sumInput.getText().toString());

                        // Example: operands 37 and 45 give 82, so input "82" takes this branch and
                        // "80" takes the next one. Each operand comes from nextInt(99), so the sum
                        // is between 0 and 196.
                        if (firstNumber + secondNumber == userSum) {
                            Toast.makeText(MathsQuizActivity.this, "Congratulations Your Ans is Correct", Toast.LENGTH_SHORT).show();
                            progressView2.setVisibility(View.VISIBLE);
                            // Reset before each load so that onRewarded only pays out for a video
                            // that completes after this answer, not for an earlier one.
                            rewardGranted = "NO";
                            // Loading is asynchronous: onRewardedVideoAdLoaded shows the video as
                            // soon as it arrives, and onRewardedVideoAdFailedToLoad switches to
                            // the AppLovin path.
                            rewardedVideoAd.loadAd(getString(R.string.rewarded_Ad_Unit), new AdRequest.Builder().build());
                        } else if (firstNumber + secondNumber != userSum) {
                            Toast.makeText(MathsQuizActivity.this, "Try Again Your Ans is Incorrect", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(MathsQuizActivity.this, "Please Enter Correct Value", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    sumInput.setError("Please Enter the Sum");
                    sumInput.requestFocus();
                }
            }
        });
    }

    /**
     * Gets the AdMob rewarded-video instance with this activity as its listener and preloads one
     * AppLovin incentivized ad, so a fallback may already be ready when an AdMob load fails.
     */
    private void loadAds() {
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(this);

        incentivizedAd = AppLovinIncentivizedInterstitial.create(this);
        incentivizedAd.preload(null);
    }

    /**
     * Returns 0 to 98 because the bound passed to nextInt is exclusive; a new Random is created on
     * every call.
     */
    public int generateRandomNumber() {
        Random r = new Random();
        return r.nextInt(99);
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // Shows the video as soon as it loads, so a correct answer leads straight into the ad
        // without another tap.
        rewardedVideoAd.show();
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Points are granted only if onRewardedVideoCompleted has already set the flag to "YES"; a
        // reward callback without that flag does nothing.
        if (rewardGranted.equals("YES")) {
            awardQuizPoints();
        }
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // Fall back to the AppLovin ad when the AdMob video is unavailable
        showAppLovinAd();
    }

    @Override
    public void onRewardedVideoCompleted() {
        rewardGranted = "YES";
    }

    /**
     * Fallback when AdMob has no video: shows the preloaded AppLovin ad if it is ready. Otherwise
     * it hides the reward spinner and tells the user no ad is available, and no points are
     * awarded.
     */
    private void showAppLovinAd() {
        if (incentivizedAd.isAdReadyToDisplay()) {
            incentivizedAd.show(this, null, null, new AppLovinAdDisplayListener() {
                @Override
                public void adDisplayed(AppLovinAd appLovinAd) {

                }

                @Override
                public void adHidden(AppLovinAd appLovinAd) {
                    // Preloads the next AppLovin ad before awarding, so a later fallback can find
                    // one ready.
                    incentivizedAd.preload(null);
                    awardQuizPoints();
                }
            });
        } else {
            progressView2.setVisibility(View.INVISIBLE);
            Toast.makeText(this, "Currently No Ad is Available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts three hex-encrypted values: the device id, the stored user's refer code, and a token
     * made of three random alphanumeric strings followed by the device id. The call is enqueued,
     * so the lines after it run at once and the new question appears before the server answers.
     */
    @SuppressLint("SetTextI18n")
    private void awardQuizPoints() {

        AlternateRetrofitApiClient.getInstance()
                .getApi()
                .addMathsQuizPoints(Encryptor.encryptToHex(AppUtils.getDeviceId(MathsQuizActivity.this)),
                Encryptor.encryptToHex(SharedPrefManager.getInstance(MathsQuizActivity.this).getUser().getReferCode()),
                Encryptor.encryptToHex(AppUtils.randomAlphanumeric()+AppUtils.randomAlphanumeric()+
                        AppUtils.randomAlphanumeric()+AppUtils.getDeviceId(MathsQuizActivity.this)))
                .enqueue(new Callback<DefaultResponse>() {
                    @Override
                    public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                        progressView2.setVisibility(View.INVISIBLE);
                        if (response.body() != null) {
                            // Only this exact server text, including its two newlines, opens the
                            // blocking dialog that goes to HomeActivity and finishes this screen;
                            // other messages only get the notification and toast below.
                            if( response.body().getMessage()
                                    .equals("Your Today's Maths Quiz are completed Come back tommorrow\n\nThank You")){
                                AlertDialog.Builder builder = new AlertDialog.Builder(MathsQuizActivity.this);
                                builder.setPositiveButton("OK", new android.content.DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        startActivity(new Intent(MathsQuizActivity.this,HomeActivity.class));
                                        finish();
                                    }
                                });
                                builder.setMessage(response.body().getMessage());
                                builder.setCancelable(false);
                                builder.create().show();
                            }
                            // Runs for every non-null body, including the completion message,
                            // which is then shown in the dialog, a notification and a toast.
                            AppUtils.showNotification(MathsQuizActivity.this, response.body().getMessage());
                            Toast.makeText(MathsQuizActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<DefaultResponse> call, Throwable t) {
                        progressView2.setVisibility(View.INVISIBLE);
                        Toast.makeText(MathsQuizActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

        // Sets up the next question whether or not the award request later succeeds.
        sumInput.setText("");
        firstNumber = generateRandomNumber();
        secondNumber = generateRandomNumber();
        firstNumberView.setText("" + firstNumber);
        secondNumberView.setText("" + secondNumber);
    }

    /**
     * Requests the quiz text and the completed count for this device, sending the device id
     * hex-encrypted.
     */
    private void loadQuizDetails() {
        AlternateRetrofitApiClient.getInstance()
                .getApi()
                .getMathsQuizDetails(Encryptor.encryptToHex(AppUtils.getDeviceId(MathsQuizActivity.this)))
                .enqueue(new Callback<MathsQuizDetailsResponse>() {
                    @Override
                    public void onResponse(Call<MathsQuizDetailsResponse> call, Response<MathsQuizDetailsResponse> response) {

                        progressView.setVisibility(View.INVISIBLE);
                        // A null body, such as from an error status, leaves the quiz text unset
                        // and shows nothing more.
                        if (response.body() != null) {
                            quizTextView.setText(response.body().getMathsquizdetails().getMathsquiztext());

                            // Daily quota reached: the submit button is disabled once acknowledged
                            if (response.body().getMathsquizdetails().getQuizcompleted() == 25) {
                                // Only a count of exactly 25 opens this dialog.
                                AlertDialog.Builder builder = new AlertDialog.Builder(MathsQuizActivity.this);
                                builder.setCancelable(false);
                                builder.setMessage("Your Today's All Math Quiz are Completed\nCome Back tomorrow");
                                builder.setPositiveButton("OK!", new android.content.DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        findViewById(R.id.btn).setEnabled(false);
                                    }
                                });
                                builder.create().show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<MathsQuizDetailsResponse> call, Throwable t) {
                        progressView.setVisibility(View.INVISIBLE);
                        Toast.makeText(MathsQuizActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

}
