/*
 * Declares the server calls the app makes as a Retrofit interface. Each method returns an
 * unstarted Call, and a caller gets an implementation from a client's getApi and must execute or
 * enqueue each Call to send it. Most calls are form-encoded POSTs that identify the user by device
 * id, email, username or refer code, and the point-award calls also pass a token. The four GETs
 * take no arguments. The client's converter turns each JSON reply into the named model type, and
 * DefaultResponse is shared by the calls that only report an outcome.
 */
package com.sollatix.developingpanda.api;

import com.sollatix.developingpanda.models.DefaultResponse;
import com.sollatix.developingpanda.models.appdata.AppDataResponse;
import com.sollatix.developingpanda.models.dailycheckindetails.DailyCheckinDetailsResponse;
import com.sollatix.developingpanda.models.invitepagedata.InvitePageContent;
import com.sollatix.developingpanda.models.leaderboard.LeaderBoard;
import com.sollatix.developingpanda.models.mathsquizdetails.MathsQuizDetailsResponse;
import com.sollatix.developingpanda.models.notification.NotificationResponse;
import com.sollatix.developingpanda.models.redeem.BalanceDisplayResponse;
import com.sollatix.developingpanda.models.redeemhistory.RedeemHistoryResponse;
import com.sollatix.developingpanda.models.referralslist.ReferralListResponse;
import com.sollatix.developingpanda.models.showcardscratched.ShowCardScratchedResponse;
import com.sollatix.developingpanda.models.transactionlist.TransactionsList;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Paths have no leading slash, so Retrofit resolves them under the base URL's path rather than at
 * the host root. Form field names are sent exactly as written, and their case differs between
 * calls: DeviceId for getMathsQuizDetails, DeviceID for addMathsQuizPoints and deviceid for
 * getTransactionsList. A renamed key must match what that endpoint reads. Java parameter names are
 * not sent, so addScratchPoints takes amount but posts it as Points. Retrofit rejects a
 * FormUrlEncoded method that has no Field, so an argument-less call has to stay a GET or gain a
 * field.
 */
public interface Api {

    //ENDPOINT  - isuserexist
    @FormUrlEncoded
    @POST("isuserexist")
    Call<DefaultResponse> userLogin(@Field("DeviceId") String deviceId,
                                    @Field("versioncode") String versioncode);

    //ENDPOINT - createuser
    @FormUrlEncoded
    @POST("createuser")
    Call<DefaultResponse> createUser(@Field("UplineReferCode") String refer,
                                     @Field("DeviceId") String deviceId,
                                     @Field("Username") String Username,
                                     @Field("MobileNumber") String mobile,
                                     @Field("Email") String Email,
                                     @Field("Gender") String gender,
                                     @Field("TokenID") String TokenID,
                                     @Field("versioncode") String versioncode);

    //ENDPOINT - showCardScratched
    @FormUrlEncoded
    @POST("showCardScratched")
    Call<ShowCardScratchedResponse> showCardScratched(@Field("Email") String Email);

    //ENDPOINT - updatescratch
    @FormUrlEncoded
    @POST("updatescratch")
    Call<DefaultResponse> updatescratch(@Field("Email") String Email,
                                        @Field("whichtask") String whichtask);

    //ENDPOINT - getTransactionsList
    @FormUrlEncoded
    @POST("getTransactionsList")
    Call<TransactionsList> getTransactionsList(@Field("deviceid") String deviceid);

    //ENDPOINT - getLevelOneReferralsList
    @FormUrlEncoded
    @POST("getLevelOneReferralsList")
    Call<ReferralListResponse> referralLevelOne(@Field("ReferCode") String referCode);

    //ENDPOINT - allnotification
    @GET("allnotification")
    Call<NotificationResponse> getNotification();

    //ENDPOINT - getLeaderBoardList
    @GET("getLeaderBoardList")
    Call<LeaderBoard> getLeaderBoardList();

    //ENDPOINT - getMathsQuizDetails
    @FormUrlEncoded
    @POST("getMathsQuizDetails")
    Call<MathsQuizDetailsResponse> getMathsQuizDetails(@Field("DeviceId") String DeviceId);

    //ENDPOINT - addMathsQuizPoints
    @FormUrlEncoded
    @POST("addMathsQuizPoints")
    Call<DefaultResponse> addMathsQuizPoints(@Field("DeviceID") String DeviceID,
                                             @Field("ReferCode") String ReferCode,
                                             @Field("token") String token);

    //ENDPOINT - getDailyCheckinDetails
    @FormUrlEncoded
    @POST("getDailyCheckinDetails")
    Call<DailyCheckinDetailsResponse> getDailyCheckinDetails(@Field("DeviceId") String DeviceId);

    //ENDPOINT - addDailyCheckinPoints
    @FormUrlEncoded
    @POST("addDailyCheckinPoints")
    Call<DefaultResponse> addDailyCheckinPoints(@Field("DeviceID") String DeviceID,
                                                @Field("ReferCode") String ReferCode,
                                                @Field("token") String token);

    //ENDPOINT - addYouTubeSubscribeBonusPoints
    @FormUrlEncoded
    @POST("addYouTubeSubscribeBonusPoints")
    Call<DefaultResponse> addYouTubeSubscribeBonusPoints(@Field("DeviceID") String DeviceID,
                                                         @Field("token") String token);

    //ENDPOINT - addTelegramSubscribeBonusPoints
    @FormUrlEncoded
    @POST("addTelegramSubscribeBonusPoints")
    Call<DefaultResponse> addTelegramSubscribeBonusPoints(@Field("DeviceID") String DeviceID,
                                                          @Field("token") String token);

    //ENDPOINT - addInstallPoints
    @FormUrlEncoded
    @POST("addInstallPoints")
    Call<DefaultResponse> addInstallPoints( @Field("DeviceID") String DeviceID,
                                            @Field("PendingBalance") String PendingBalance,
                                            @Field("AppName") String AppName,
                                            @Field("ReferCode") String ReferCode,
                                            @Field("name") String name,
                                            @Field("active") String active,
                                            @Field("token") String token);


    //ENDPOINT - getRedeemHistory
    @FormUrlEncoded
    @POST("getRedeemHistory")
    Call<RedeemHistoryResponse> getRedeemHistory(@Field("Username") String Username);

    //ENDPOINT - contactus
    @FormUrlEncoded
    @POST("contactus")
    Call<DefaultResponse> sendContactDetails(@Field("Mobile") String Mobile,
                                             @Field("Title") String Title,
                                             @Field("ProblemDescription") String ProblemDescription);

    //ENDPOINT - allappdata
    @FormUrlEncoded
    @POST("allappdata")
    Call<AppDataResponse> appData(@Field("DeviceID") String DeviceID);

    //ENDPOINT - getInvitePageData
    @GET("getInvitePageData")
    Call<InvitePageContent> getInvitePageData();

    //ENDPOINT - getSpinCompletedStatus
    @FormUrlEncoded
    @POST("getSpinCompletedStatus")
    Call<DefaultResponse> getSpinCompletedStatus(@Field("DeviceID") String DeviceID);

    //ENDPOINT - refreshSpinStatus
    @FormUrlEncoded
    @POST("refreshSpinStatus")
    Call<DefaultResponse> refreshSpinStatus(@Field("DeviceID") String DeviceID);

    //ENDPOINT - addSpinPoints
    @FormUrlEncoded
    @POST("addSpinPoints")
    Call<DefaultResponse> addSpinPoints(@Field("DeviceID") String DeviceID,
                                        @Field("amount") String amount,
                                        @Field("token") String token);

    //ENDPOINT - addScratchPoints
    @FormUrlEncoded
    @POST("addScratchPoints")
    Call<DefaultResponse> addScratchPoints(@Field("DeviceID") String DeviceID,
                                        @Field("Points") String amount,
                                        @Field("token") String token);

    //ENDPOINT - addWatchAndEarnPoints
    @FormUrlEncoded
    @POST("addWatchAndEarnPoints")
    Call<DefaultResponse> addWatchAndEarnPoints(@Field("DeviceID") String DeviceID,
                                        @Field("ReferCode") String ReferCode,
                                        @Field("token") String token);

    //ENDPOINT - joinRoyalPass
    @FormUrlEncoded
    @POST("joinRoyalPass")
    Call<DefaultResponse> joinRoyalPass(@Field("DeviceId") String DeviceId,
                                        @Field("CharacterId") String CharacterId,
                                        @Field("Username") String Username);

    //ENDPOINT - redeembalance
    @FormUrlEncoded
    @POST("redeembalance")
    Call<DefaultResponse> sendRedeemRequest(@Field("DeviceId") String DeviceId,
                                            @Field("redeemAmount") String redeemAmount,
                                            @Field("redeemOption") String redeemOption,
                                            @Field("redeemDetails") String redeemDetails,
                                            @Field("Username") String Username);

    //ENDPOINT - getWalletBalance
    @FormUrlEncoded
    @POST("getWalletBalance")
    Call<BalanceDisplayResponse> displayBalance(@Field("DeviceId") String DeviceId);

}
