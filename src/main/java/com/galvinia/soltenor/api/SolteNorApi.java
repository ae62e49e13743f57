/*
 * Declares, as a Retrofit 1 interface, the HTTP calls the client makes to its backend. These cover
 * sign-in and registration, chat messages, file transfer, news, modules such as votes, store
 * reports and planograms, workflows, job dispatch and training. Retrofit builds each request from
 * the method's annotations, so the signature alone fixes the path, the verb, the parameter names
 * on the wire and how the reply is converted. Most calls are form-encoded POSTs that carry an
 * access_token and a device_token. The sign-in and registration calls send user_name and
 * company_domain instead of an access_token.
 */
package com.galvinia.soltenor.api;

import com.galvinia.rabbitcommunicationscore.model.AmqpMsgResponseItem;
import com.galvinia.soltenor.api.model.AuthMethodsResponse;
import com.galvinia.soltenor.api.model.CorporateMaterialItem;
import com.galvinia.soltenor.api.model.CreateNewsResponse;
import com.galvinia.soltenor.api.model.EventItemResponse;
import com.galvinia.soltenor.api.model.FinishRegResponse;
import com.galvinia.soltenor.api.model.GetTandCResponse;
import com.galvinia.soltenor.api.model.GetVersionResponse;
import com.galvinia.soltenor.api.model.GroupTagsResponse;
import com.galvinia.soltenor.api.model.InitRegResponse;
import com.galvinia.soltenor.api.model.JobDispatchAssignJobResponse;
import com.galvinia.soltenor.api.model.JobDispatchAssignedList;
import com.galvinia.soltenor.api.model.JobDispatchJobReplyResponse;
import com.galvinia.soltenor.api.model.JobDispatchList;
import com.galvinia.soltenor.api.model.JobDispatchOptionsResponse;
import com.galvinia.soltenor.api.model.JobDispatchSubmitResponse;
import com.galvinia.soltenor.api.model.JobDispatchType;
import com.galvinia.soltenor.api.model.LoginResponse;
import com.galvinia.soltenor.api.model.ManageableNewsChannelsResponse;
import com.galvinia.soltenor.api.model.ModuleListItem;
import com.galvinia.soltenor.api.model.NewCorporateMaterialEbookResponse;
import com.galvinia.soltenor.api.model.NewCorporateMaterialItemResponse;
import com.galvinia.soltenor.api.model.OAuthMeResponse;
import com.galvinia.soltenor.api.model.PlanogramReport;
import com.galvinia.soltenor.api.model.Presence;
import com.galvinia.soltenor.api.model.QuestionnaireListResponse;
import com.galvinia.soltenor.api.model.ReadNewsResponse;
import com.galvinia.soltenor.api.model.RecallMessageResponse;
import com.galvinia.soltenor.api.model.RecallNewsCommentResponse;
import com.galvinia.soltenor.api.model.RegStateResponse;
import com.galvinia.soltenor.api.model.RegisterDeviceResponse;
import com.galvinia.soltenor.api.model.ReportMessageResponse;
import com.galvinia.soltenor.api.model.SchedulesItem;
import com.galvinia.soltenor.api.model.SendMessageResponse;
import com.galvinia.soltenor.api.model.SetQrCodeSessionResponse;
import com.galvinia.soltenor.api.model.StoreReportConfirmDoneReponse;
import com.galvinia.soltenor.api.model.StoreReportListResponse;
import com.galvinia.soltenor.api.model.StoreReportOptionsResponse;
import com.galvinia.soltenor.api.model.SubmitQuestionnaireAnswerResponse;
import com.galvinia.soltenor.api.model.TrainingCourseDetailResponse;
import com.galvinia.soltenor.api.model.TrainingCourseListItemResponse;
import com.galvinia.soltenor.api.model.TrainingQuizAttemptResponse;
import com.galvinia.soltenor.api.model.TrainingQuizDetailResponse;
import com.galvinia.soltenor.api.model.TrainingQuizListItemResponse;
import com.galvinia.soltenor.api.model.TrainingQuizStartBody;
import com.galvinia.soltenor.api.model.TrainingQuizSubmitBody;
import com.galvinia.soltenor.api.model.ValidateOtpResponse;
import com.galvinia.soltenor.api.model.VideoStreamAvailableStreamResponse;
import com.galvinia.soltenor.api.model.VoteAnswerResponse;
import com.galvinia.soltenor.api.model.VoteAnswerResponseV2;
import com.galvinia.soltenor.api.model.VoteResponse;
import com.galvinia.soltenor.api.model.VoteResponseV2;
import com.galvinia.soltenor.api.model.WorkflowFormResponse;
import com.galvinia.soltenor.api.model.WorkflowOptionsResponse;

import java.util.List;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.mime.TypedFile;

/**
 * Retrofit 1 picks the execution style from each signature. A method that returns a value runs
 * synchronously on the calling thread and throws RetrofitError on network or non-2xx failure. A
 * void method ending in a Callback runs in the background and reports success or failure through
 * that callback. Methods typed to retrofit.client.Response skip conversion and hand the raw
 * response, with status and headers, to the caller, who must read the body stream.
 */
public interface SolteNorApi {

    /**
     * Fetches the sign-in options for a company domain as a list. It declares no access_token, so
     * it can be called before any user has signed in.
     */
    @FormUrlEncoded
    @POST("/login/methods")
    List<AuthMethodsResponse> getAuthMethods(@Field("company_domain") String companyDomain,
                                             @Field("device_type") String deviceType,
                                             @Field("device_token") String deviceToken);

    /**
     * Sends an identity-provider id_token, tagged with auth_name, and converts the reply into
     * OAuthMeResponse. It is synchronous, so it blocks whichever thread calls it.
     */
    @FormUrlEncoded
    @POST("/oauth/me")
    OAuthMeResponse getUsernameWithIdToken(@Field("company_domain") String companyDomain,
                                           @Field("id_token") String idToken,
                                           @Field("auth_name") String authName,
                                           @Field("device_token") String deviceToken);

    /**
     * The result arrives through the RegStateResponse callback. forget_password is a primitive
     * int, so the field is always sent as decimal text, for example 0 goes out as "0"; a caller
     * cannot omit it.
     */
    @FormUrlEncoded
    @POST("/registration/get-state")
    void getRegistrationState(@Field("user_name") String userName,
                              @Field("company_domain") String companyDomain,
                              @Field("device_token") String deviceToken,
                              @Field("forget_password") int uselessByNowAndToLeaveBlank,
                              Callback<RegStateResponse> callback);

    /**
     * The registrationType argument goes out as second_factor. As in getRegistrationState,
     * forget_password is an int and is always present in the form body.
     */
    @FormUrlEncoded
    @POST("/registration/init")
    void initRegistration(@Field("user_name") String userName,
                          @Field("company_domain") String companyDomain,
                          @Field("second_factor") String registrationType,
                          @Field("device_token") String deviceToken,
                          @Field("forget_password") int uselessByNowAndToLeaveBlank,
                          Callback<InitRegResponse> callback);

    /**
     * Both hashed_password and the plain password are declared fields and travel in the same form
     * body together with the OTP. The server receives whatever the caller passes in each.
     */
    @FormUrlEncoded
    @POST("/registration/finish")
    void finishRegistration(@Field("user_name") String userName,
                            @Field("company_domain") String companyDomain,
                            @Field("hashed_password") String hashedPassword,
                            @Field("password") String clearTextPassword,
                            @Field("otp") String otp,
                            @Field("device_token") String deviceToken,
                            Callback<FinishRegResponse> callback);

    /**
     * originalHask is sent as hashed_password and newHash as new_hashed_password, next to
     * new_password. The callback receives a raw Response, so it must check the status and read the
     * body itself.
     */
    @FormUrlEncoded
    @POST("/registration/change-password")
    void changePassword(@Field("access_token") String accessToken,
                        @Field("company_domain") String companyDomain,
                        @Field("hashed_password") String originalHask,
                        @Field("new_password") String newPassword,
                        @Field("new_hashed_password") String newHash,
                        @Field("user_name") String username,
                        @Field("device_token") String deviceToken,
                        Callback<Response> callback);

    /**
     * Overload without new_hashed_password. Java selects it by argument count: six values before
     * the callback instead of seven.
     */
    @FormUrlEncoded
    @POST("/registration/change-password")
    void changePassword(@Field("access_token") String accessToken,
                        @Field("company_domain") String companyDomain,
                        @Field("hashed_password") String originalHask,
                        @Field("new_password") String newPassword,
                        @Field("user_name") String username,
                        @Field("device_token") String deviceToken,
                        Callback<Response> callback);

    /**
     * Posts the OTP for a user and domain, and delivers the converted ValidateOtpResponse through
     * the callback.
     */
    @FormUrlEncoded
    @POST("/registration/otp")
    void validateOtp(@Field("user_name") String username,
                     @Field("company_domain") String companyDomain,
                     @Field("otp") String otp,
                     @Field("device_token") String deviceToken,
                     Callback<ValidateOtpResponse> callback);

    /**
     * Synchronous password sign-in with a hashed password. Every /login method below posts to this
     * same path. They differ only in which fields they add and in whether the answer comes back
     * converted, raw or through a callback.
     */
    @FormUrlEncoded
    @POST("/login")
    LoginResponse login(@Field("user_name") String username,
                        @Field("company_domain") String company_domain,
                        @Field("hashed_password") String hashedPassword,
                        @Field("device_token") String deviceToken,
                        @Field("device_id") String deviceId
    );

    /**
     * Same request as login above, except the credential is sent as encrypted_password instead of
     * hashed_password. Both arguments are Strings, so only the field name tells the two requests
     * apart.
     */
    @FormUrlEncoded
    @POST("/login")
    LoginResponse loginEncrypted(@Field("user_name") String username,
                        @Field("company_domain") String company_domain,
                        @Field("encrypted_password") String encryptedPassword,
                        @Field("device_token") String deviceToken,
                        @Field("device_id") String deviceId
    );

    /**
     * Returns the raw Response instead of a LoginResponse and adds session_token and
     * is_background. The caller parses the body itself and can inspect status and headers.
     * is_background is a String, so the caller decides its textual form.
     */
    @FormUrlEncoded
    @POST("/login")
    Response login(@Field("user_name") String username,
                        @Field("company_domain") String company_domain,
                        @Field("hashed_password") String hashedPassword,
                        @Field("device_token") String deviceToken,
                        @Field("device_id") String deviceId,
                        @Field("session_token") String sessionToken,
                        @Field("is_background") String isBackground
    );

    /**
     * Encrypted-password counterpart of the raw-Response login, with the same session_token and
     * is_background fields.
     */
    @FormUrlEncoded
    @POST("/login")
    Response loginEncrypted(@Field("user_name") String username,
                        @Field("company_domain") String company_domain,
                        @Field("encrypted_password") String encryptedPassword,
                        @Field("device_token") String deviceToken,
                        @Field("device_id") String deviceId,
                        @Field("session_token") String sessionToken,
                        @Field("is_background") String isBackground
    );

    /**
     * Asynchronous login. It sends is_background but no session_token, and the LoginResponse
     * arrives through the callback instead of blocking the caller.
     */
    @FormUrlEncoded
    @POST("/login")
    void login(@Field("user_name") String username,
               @Field("company_domain") String company_domain,
               @Field("hashed_password") String hashedPassword,
               @Field("device_token") String deviceToken,
               @Field("device_id") String deviceId,
               @Field("is_background") String isBackground,
               Callback<LoginResponse> callback
    );

    /**
     * Asynchronous encrypted-password login. Its fields match the callback form of login, except
     * that the credential is named encrypted_password.
     */
    @FormUrlEncoded
    @POST("/login")
    void loginEncrypted(@Field("user_name") String username,
                        @Field("company_domain") String company_domain,
                        @Field("encrypted_password") String encryptedPassword,
                        @Field("device_token") String deviceToken,
                        @Field("device_id") String deviceId,
                        @Field("is_background") String isBackground,
                        Callback<LoginResponse> callback
    );

    /**
     * Signs in with an identity-provider id_token rather than a password. No user_name is
     * declared; otp and session_token travel in the same form body.
     */
    @FormUrlEncoded
    @POST("/login/oauth")
    LoginResponse loginWithIdToken(@Field("company_domain") String company_domain,
                                   @Field("id_token") String idToken,
                                   @Field("auth_name") String authName,
                                   @Field("session_token") String sessionToken,
                                   @Field("otp") String otp,
                                   @Field("device_token") String deviceToken
    );

    /**
     * Posts a QR-code session_id together with the caller's access_token and returns the converted
     * outcome synchronously.
     */
    @FormUrlEncoded
    @POST("/login/qrcode/set_session")
    SetQrCodeSessionResponse setQrCodeSession(@Field("session_id") String sessionId,
                                              @Field("access_token") String accessToken,
                                              @Field("device_token") String deviceToken
    );

    /**
     * Sends the user's OTP along with the device's type, name, model and id. The
     * RegisterDeviceResponse arrives through the callback.
     */
    @FormUrlEncoded
    @POST("/register")
    void registerDevice(@Field("company_domain") String company_domain,
                        @Field("user_name") String userName,
                        @Field("otp") String otp,
                        @Field("device_token") String deviceToken,
                        @Field("device_type") String deviceType,
                        @Field("device_name") String deviceName,
                        @Field("device_model") String deviceModel,
                        @Field("device_id") String deviceId,
                        Callback<RegisterDeviceResponse> callback
    );

    /**
     * The converter maps the reply directly into List<String>. Only the domain and device token
     * are sent.
     */
    @FormUrlEncoded
    @POST("/blacklisted_os")
    List<String> getBlacklistedOs(@Field("company_domain") String domain,
                                  @Field("device_token") String deviceToken
    );

    /**
     * Returns the raw Response, so the body is not converted; the caller must read and decode the
     * stream itself.
     */
    @FormUrlEncoded
    @POST("/e2ee/public")
    Response getEncryptionPublicKey(@Field("device_token") String deviceToken);

    /**
     * Needs only the company domain and device token, so it can run before sign-in.
     */
    @FormUrlEncoded
    @POST("/get_tnc")
    GetTandCResponse getTandC(@Field("company_domain") String companyDomain,
                              @Field("device_token") String deviceToken);

    /**
     * timestamp is a long and is sent as plain decimal digits, so 1700000000123 goes out as
     * "1700000000123". The reply is converted into an array rather than a List.
     */
    @FormUrlEncoded
    @POST("/receive")
    AmqpMsgResponseItem[] getOfflineMessage(@Field("access_token") String accessToken,
                                            @Field("timestamp") long timestamp,
                                            @Field("device_token") String deviceToken
    );

    /**
     * message_time is a double, which is formatted with Double.toString. Values of 10^7 or more
     * switch to exponent form, so 1700000000.5 is sent as "1.7000000005E9". load_before_timestamp
     * and size are ints and are always sent.
     */
    @FormUrlEncoded
    @POST("/load_history")
    AmqpMsgResponseItem[] loadHistory(@Field("access_token") String accessToken,
                                      @Field("chat_id") String chatId,
                                      @Field("message_time") double time,
                                      @Field("load_before_timestamp") int loadBeforeTimestamp,
                                      @Field("size") int size,
                                      @Field("device_token") String deviceToken
    );

    /**
     * timestamp is again a double, so the same exponent formatting applies to large values. size
     * goes out as a plain integer, and keyword is sent as given.
     */
    @FormUrlEncoded
    @POST("/search_msg")
    AmqpMsgResponseItem[] searchMessage(@Field("access_token") String accessToken,
                                      @Field("chat_id") String chatId,
                                      @Field("keyword") String keyword,
                                      @Field("timestamp") double timeStamp,
                                      @Field("size") int size,
                                      @Field("device_token") String deviceToken
    );

    /**
     * Posts one message id and converts the synchronous reply into RecallMessageResponse.
     */
    @FormUrlEncoded
    @POST("/recall")
    RecallMessageResponse recallMessage(@Field("access_token") String accessToken,
                                        @Field("message_id") String messageId,
                                        @Field("device_token") String deviceToken
    );

    /**
     * Same request shape as recallMessage, posted to the news-comment path and converted into
     * RecallNewsCommentResponse. The id still travels as message_id.
     */
    @FormUrlEncoded
    @POST("/news/comment/recall")
    RecallNewsCommentResponse recallNewsComment(@Field("access_token") String accessToken,
                                        @Field("message_id") String messageId,
                                        @Field("device_token") String deviceToken
    );

    /**
     * Java names differ from wire names here: recipientUids goes out as routing_key, messageId as
     * correlation_id, msgBodyEncryptedB64 as body and notifiedUids as received_by. type is an int
     * and always present. The body string is sent exactly as passed, so any encryption or Base64
     * step has to happen before this call.
     */
    @FormUrlEncoded
    @POST("/send")
    SendMessageResponse sendMessage(@Field("access_token") String accessToken,
                                    @Field("routing_key") String recipientUids,
                                    @Field("type") int messageTypeOption,
                                    @Field("correlation_id") String messageId,
                                    @Field("body") String msgBodyEncryptedB64,
                                    @Field("received_by") String notifiedUids,
                                    @Field("device_token") String deviceToken
    );

    /**
     * Same fields as recallMessage, posted to /report_message instead.
     */
    @FormUrlEncoded
    @POST("/report_message")
    ReportMessageResponse reportMessage(@Field("access_token") String accessToken,
                                        @Field("message_id") String messageId,
                                        @Field("device_token") String deviceToken
    );

    /**
     * Uses GET, so bundle_id and device_token are appended to the URL as query parameters instead
     * of a form body. This overload blocks and returns the parsed GetVersionResponse.
     */
    @GET("/version/android")
    GetVersionResponse getVersionCode(@Query("bundle_id") String bundleId,
                           @Query("device_token") String deviceToken);

    /**
     * Callback form of getVersionCode with the same query parameters.
     */
    @GET("/version/android")
    void getVersionCode(@Query("bundle_id") String bundleId,
                        @Query("device_token") String deviceToken,
                        Callback<GetVersionResponse> callback);

    /**
     * chatIds goes out as a single String field named chat_ids, with uid sent alongside the access
     * token. The reply is converted into a list of Presence.
     */
    @FormUrlEncoded
    @POST("/get_presence")
    List<Presence> getPresence(@Field("access_token") String accessToken,
                       @Field("uid") String uid,
                       @Field("chat_ids") String chatIds,
                       @Field("device_token") String deviceToken
    );

    /**
     * Posts to an admin path. images, type and news_channel_ids are all Strings, so any list has
     * to be encoded into text by the caller before the call.
     */
    @FormUrlEncoded
    @POST("/admin/news/create")
    CreateNewsResponse createNews(@Field("content") String content,
                                   @Field("html_content") String htmlContent,
                                   @Field("images") String images,
                                   @Field("type") String type,
                                   @Field("news_channel_ids") String newsChannelIds,
                                   @Field("access_token") String accessToken,
                                   @Field("device_token") String deviceToken
    );

    /**
     * Retrofit substitutes fileId into the path and URL-encodes it by default, so a slash in the
     * id does not add a path segment. The raw Response lets the caller stream the file body
     * without conversion.
     */
    @FormUrlEncoded
    @POST("/static/{fileId}")
    Response getFile(@Path("fileId") String fileId,
                                @Field("access_token") String accessToken,
                                @Field("device_token") String deviceToken
    );

    /**
     * Asynchronous fetch on the same path. It sends only device_token and no access_token; the raw
     * Response arrives through the callback.
     */
    @FormUrlEncoded
    @POST("/static/{fileId}")
    void getFile(@Path("fileId") String fileId,
                             @Field("device_token") String deviceToken,
                             Callback<Response> callback
    );

    /**
     * GET variant of the file fetch. device_token goes into the query string, and no access token
     * is sent.
     */
    @GET("/static/{fileId}")
    Response legacyGetFile(@Path("fileId") String fileId,
                                @Query("device_token") String deviceToken
    );

    /**
     * Callback form of legacyGetFile with the same GET query.
     */
    @GET("/static/{fileId}")
    void legacyGetFile(@Path("fileId") String fileId,
                             @Query("device_token") String deviceToken,
                             Callback<Response> callback
    );

    /**
     * Multipart upload. The TypedFile supplies the file part with its own MIME type, and token and
     * device_token become separate parts of the same request.
     */
    @Multipart
    @POST("/upload")
    Response uploadFile(@Part("file") TypedFile file,
                        @Part("token") String token,
                        @Part("device_token") String deviceToken
    );

    /**
     * Same upload with an extra duration part. As a primitive long, duration is always present.
     */
    @Multipart
    @POST("/upload")
    Response uploadFile(@Part("file") TypedFile file,
                        @Part("token") String token,
                        @Part("duration") long duration,
                        @Part("device_token") String deviceToken
    );

    /**
     * The onSuspect argument is sent as the description part next to the captured file, all in one
     * multipart request.
     */
    @Multipart
    @POST("/audit/screen_capture/log")
    Response logScreenCapture(@Part("file") TypedFile file,
                              @Part("access_token") String accessToken,
                              @Part("description") String onSuspect,
                              @Part("device_token") String deviceToken
    );

    /**
     * Posts a news message_id and converts the reply into ReadNewsResponse.
     */
    @FormUrlEncoded
    @POST("/news/read")
    ReadNewsResponse readNews(@Field("access_token") String accessToken,
                                 @Field("message_id") String messageId,
                                 @Field("device_token") String deviceToken
    );

    /**
     * Shares the /schedules path with getSchedule; without a schedule_id, the reply is converted
     * into a list.
     */
    @FormUrlEncoded
    @POST("/schedules")
    List<SchedulesItem> getSchedules(@Field("access_token") String accessToken,
                                     @Field("device_token") String deviceToken
    );

    /**
     * Returns the questionnaires as a list; only the token fields are sent.
     */
    @FormUrlEncoded
    @POST("/questionnaire/list")
    List<QuestionnaireListResponse> getQuestionnaireList(
            @Field("access_token") String accessToken,
            @Field("device_token") String deviceToken
    );

    /**
     * answers is one String field, so every answer for questionnaire_id must be serialised into it
     * before the call.
     */
    @FormUrlEncoded
    @POST("/questionnaire/answer")
    SubmitQuestionnaireAnswerResponse submitQuestionnaireAnswer(
            @Field("access_token") String accessToken,
            @Field("questionnaire_id") String questionnaireId,
            @Field("answers") String answers,
            @Field("device_token") String deviceToken
    );

    /**
     * Posts to the same /schedules path as getSchedules. The extra schedule_id field is the only
     * difference in the request, yet the reply is converted into a single SchedulesItem, so each
     * call only parses if the reply has the matching shape.
     */
    @FormUrlEncoded
    @POST("/schedules")
    SchedulesItem getSchedule(@Field("access_token") String accessToken,
                              @Field("schedule_id") String scheduleId,
                              @Field("device_token") String deviceToken
    );

    /**
     * Returns the module list converted into ModuleListItem entries.
     */
    @FormUrlEncoded
    @POST("/module")
    List<ModuleListItem> getModuleList(@Field("access_token") String accessToken,
                                       @Field("device_token") String deviceToken
    );

    /**
     * Raw Response, so the roster body is left unconverted for the caller to parse.
     */
    @FormUrlEncoded
    @POST("/module/dutyroster")
    Response getDutyRoster(@Field("access_token") String accessToken,
                                   @Field("device_token") String deviceToken
    );

    /**
     * Returns the events converted into EventItemResponse entries.
     */
    @FormUrlEncoded
    @POST("/events")
    List<EventItemResponse> listEvents(@Field("access_token") String accessToken,
                                   @Field("device_token") String deviceToken
    );

    /**
     * with_permission is an int and is sent as decimal text, for example 1 goes out as "1".
     */
    @FormUrlEncoded
    @POST("/corporate_material")
    List<NewCorporateMaterialItemResponse> getNewCorporateMaterials(
            @Field("access_token") String accessToken,
            @Field("with_permission") int withPermission,
            @Field("device_token") String deviceToken
    );

    /**
     * The reply is converted into CorporateMaterialItem entries, the same model type this
     * interface uses for corporate material.
     */
    @FormUrlEncoded
    @POST("/module/training")
    List<CorporateMaterialItem> getModuleTrainingList(@Field("access_token") String accessToken,
                                                      @Field("device_token") String deviceToken
    );

    /**
     * book_id is the only field beyond the two tokens.
     */
    @FormUrlEncoded
    @POST("/corporate_material/ebook")
    NewCorporateMaterialEbookResponse getNewCorporateMaterialEbook(
            @Field("book_id") String bookId,
            @Field("access_token") String accessToken,
            @Field("device_token") String deviceToken
    );

    /**
     * Posts a chat_id and converts the reply into GroupTagsResponse.
     */
    @FormUrlEncoded
    @POST("/group/tags")
    GroupTagsResponse getGroupTags(@Field("access_token") String accessToken,
                                     @Field("chat_id") String chatId,
                                     @Field("device_token") String deviceToken
    );

    /**
     * Sets the Accept-Language request header from locale on this call only; the other values go
     * in the form body.
     */
    @FormUrlEncoded
    @POST("/module/vote")
    VoteResponse getVoteDetail(@Header("Accept-Language") String locale,
                               @Field("access_token") String accessToken,
                               @Field("vote_id") String voteId,
                               @Field("device_token") String deviceToken
    );

    /**
     * Sends exactly the same request as getVoteDetail; only the target type differs, so the same
     * reply is converted into VoteResponseV2.
     */
    @FormUrlEncoded
    @POST("/module/vote")
    VoteResponseV2 getVoteDetailV2(@Header("Accept-Language") String locale,
                               @Field("access_token") String accessToken,
                               @Field("vote_id") String voteId,
                               @Field("device_token") String deviceToken
    );

    /**
     * Posts the chosen option_id for vote_id.
     */
    @FormUrlEncoded
    @POST("/module/vote/answer")
    VoteAnswerResponse voteAnswer(@Field("access_token") String accessToken,
                                          @Field("vote_id") String voteId,
                                          @Field("option_id") String optionId,
                                          @Field("device_token") String deviceToken
    );

    /**
     * Same request as voteAnswer, converted into VoteAnswerResponseV2 instead.
     */
    @FormUrlEncoded
    @POST("/module/vote/answer")
    VoteAnswerResponseV2 voteAnswerV2(@Field("access_token") String accessToken,
                                          @Field("vote_id") String voteId,
                                          @Field("option_id") String optionId,
                                          @Field("device_token") String deviceToken
    );

    /**
     * Posts only the two token fields; the reply becomes a list.
     */
    @FormUrlEncoded
    @POST("/store_report_legacy/list")
    List<StoreReportListResponse> getReportList(@Field("access_token") String accessToken, @Field("device_token") String deviceToken);

    /**
     * Posts only the two token fields; the reply becomes StoreReportOptionsResponse.
     */
    @FormUrlEncoded
    @POST("/store_report_legacy/options")
    StoreReportOptionsResponse getReportOptions(@Field("access_token") String accessToken, @Field("device_token") String deviceToken);

    /**
     * Raw Response. detail and attachments are Strings, so any structured data is encoded by the
     * caller.
     */
    @FormUrlEncoded
    @POST("/store_report_legacy/submit")
    Response submitReport(@Field("access_token") String accessToken,
                                @Field("store_id") String storeId,
                                @Field("detail") String detail,
                                @Field("attachments") String attachments,
                                @Field("device_token") String deviceToken
    );

    /**
     * Posts a report_id and converts the reply into StoreReportConfirmDoneReponse.
     */
    @FormUrlEncoded
    @POST("/store_report_legacy/confirm")
    StoreReportConfirmDoneReponse confirmReportDone(@Field("access_token") String accessToken,
                                                    @Field("report_id") String reportId,
                                                    @Field("device_token") String deviceToken
    );

    /**
     * Posts only the two token fields; the reply becomes a list of PlanogramReport.
     */
    @FormUrlEncoded
    @POST("/module/planogram")
    List<PlanogramReport> getPlanogramReport(@Field("access_token") String accessToken, @Field("device_token") String deviceToken);

    /**
     * Sends only access_token and chat_id; unlike most calls here, it declares no device_token
     * field.
     */
    @FormUrlEncoded
    @POST("/srs/chat/available_stream")
    VideoStreamAvailableStreamResponse getAvailableStream(@Field("access_token") String accessToken,
                                                          @Field("chat_id") String chatId
    );

    /**
     * meta_data and attachments are Strings, and the reply is returned raw for the caller to
     * interpret.
     */
    @FormUrlEncoded
    @POST("/module/planogram/submit")
    Response submitPlanogramReport(@Field("access_token") String accessToken,
                                @Field("meta_data") String metaData,
                                @Field("attachments") String attachments,
                                @Field("device_token") String deviceToken
    );

    /**
     * Raw Response; the caller reads the body itself.
     */
    @FormUrlEncoded
    @POST("/module/watermark")
    Response getWatermark(@Field("access_token") String accessToken, @Field("device_token") String deviceToken);

    /**
     * Returns the workflow forms as a list.
     */
    @FormUrlEncoded
    @POST("/workflow/list")
    List<WorkflowFormResponse> listWorkflowForm(@Field("access_token") String accessToken, @Field("device_token") String deviceToken);

    /**
     * form_id selects one form, and the reply is converted into a single WorkflowFormResponse.
     */
    @FormUrlEncoded
    @POST("/workflow")
    WorkflowFormResponse getWorkflowForm(@Field("form_id") String formId, @Field("access_token") String accessToken, @Field("device_token") String deviceToken);

    /**
     * Posts only the two token fields; the reply becomes WorkflowOptionsResponse.
     */
    @FormUrlEncoded
    @POST("/workflow/options")
    WorkflowOptionsResponse getWorkflowFormOptions(@Field("access_token") String accessToken, @Field("device_token") String deviceToken);

    /**
     * Every value, including custom_fields, pic_user_ids and pic_target_groups, is a String, so
     * lists and maps must be encoded by the caller. The reply converts into the same
     * WorkflowFormResponse type as getWorkflowForm.
     */
    @FormUrlEncoded
    @POST("/workflow/set")
    WorkflowFormResponse setWorkflowForm(
            @Field("form_id") String formId,
            @Field("team_id") String teamId,
            @Field("type_id") String typeId,
            @Field("custom_fields") String customFields,
            @Field("active_stage_id") String activeStageId,
            @Field("pic_user_ids") String picUserIds,
            @Field("pic_target_groups") String picTargetGroups,
            @Field("access_token") String accessToken,
            @Field("device_token") String deviceToken
    );

    /**
     * observerIds goes out as one String field, observer_ids.
     */
    @FormUrlEncoded
    @POST("/workflow/set_observers")
    WorkflowFormResponse setWorkflowFormObesrvers(
            @Field("form_id") String formId,
            @Field("observer_ids") String observerIds,
            @Field("access_token") String accessToken,
            @Field("device_token") String deviceToken
    );

    /**
     * Sends a form_id with active_stage_id and the PIC fields, the same stage-related subset that
     * setWorkflowForm also carries.
     */
    @FormUrlEncoded
    @POST("/workflow/change_state")
    WorkflowFormResponse changeWorkflowFormStage(
            @Field("form_id") String formId,
            @Field("active_stage_id") String activeStageId,
            @Field("pic_user_ids") String picUserIds,
            @Field("pic_target_groups") String picTargetGroups,
            @Field("access_token") String accessToken,
            @Field("device_token") String deviceToken
    );

    /**
     * Posts only the two token fields; the reply becomes JobDispatchOptionsResponse.
     */
    @FormUrlEncoded
    @POST("/store_report/options")
    JobDispatchOptionsResponse getJobDispatchReportOptions(@Field("access_token") String accessToken, @Field("device_token") String deviceToken);

    /**
     * Posts only the two token fields; the reply becomes a list of JobDispatchList.
     */
    @FormUrlEncoded
    @POST("/store_report/list")
    List<JobDispatchList> getJobDispatchReportList(@Field("access_token") String accessToken, @Field("device_token") String deviceToken);

    /**
     * Posts only the two token fields; the reply becomes a list of JobDispatchType.
     */
    @FormUrlEncoded
    @POST("/store_report/type")
    List<JobDispatchType> getJobDispatchReportTypes(@Field("access_token") String accessToken, @Field("device_token") String deviceToken);

    /**
     * custom_fields is a String holding whatever the caller has encoded, sent with type_id and
     * store_id.
     */
    @FormUrlEncoded
    @POST("/store_report/submit")
    JobDispatchSubmitResponse submitJobDispatchReport(
            @Field("access_token") String accessToken,
            @Field("type_id") String typeId,
            @Field("store_id") String storeId,
            @Field("custom_fields") String customFields,
            @Field("device_token") String deviceToken
    );

    /**
     * Posts a report_id with a worker_id and returns JobDispatchAssignJobResponse.
     */
    @FormUrlEncoded
    @POST("/store_report/job_dispatch/set")
    JobDispatchAssignJobResponse dispatchJobToWorker(@Field("access_token") String accessToken, @Field("report_id") String reportId, @Field("worker_id") String workerId, @Field("device_token") String deviceToken);

    /**
     * Posts only the two token fields; the reply becomes a list of JobDispatchAssignedList.
     */
    @FormUrlEncoded
    @POST("/store_report/job_dispatch/list")
    List<JobDispatchAssignedList> getJobDispatchAssignedReportList(@Field("access_token") String accessToken, @Field("device_token") String deviceToken);

    /**
     * accept and decline below send the same job_id field set and share the
     * JobDispatchJobReplyResponse reply type.
     */
    @FormUrlEncoded
    @POST("/store_report/job_dispatch/accept")
    JobDispatchJobReplyResponse acceptAssignedJob(@Field("access_token") String accessToken, @Field("job_id") String jobId, @Field("device_token") String deviceToken);

    @FormUrlEncoded
    @POST("/store_report/job_dispatch/decline")
    JobDispatchJobReplyResponse declineAssignedJob(@Field("access_token") String accessToken, @Field("job_id") String jobId, @Field("device_token") String deviceToken);

    /**
     * startAssignedJob, followUpAssignedJob and finishAssignedJob each come in two overloads. Java
     * chooses the one with custom_fields when four arguments are passed instead of three.
     */
    @FormUrlEncoded
    @POST("/store_report/job_dispatch/start")
    JobDispatchJobReplyResponse startAssignedJob(@Field("access_token") String accessToken, @Field("job_id") String jobId, @Field("device_token") String deviceToken);

    /**
     * Overload of startAssignedJob that adds the custom_fields field.
     */
    @FormUrlEncoded
    @POST("/store_report/job_dispatch/start")
    JobDispatchJobReplyResponse startAssignedJob(@Field("access_token") String accessToken, @Field("job_id") String jobId, @Field("custom_fields") String customFields, @Field("device_token") String deviceToken);

    /**
     * Posts a job_id to the follow-up path without custom fields.
     */
    @FormUrlEncoded
    @POST("/store_report/job_dispatch/follow_up")
    JobDispatchJobReplyResponse followUpAssignedJob(@Field("access_token") String accessToken, @Field("job_id") String jobId, @Field("device_token") String deviceToken);

    /**
     * Overload of followUpAssignedJob that adds the custom_fields field.
     */
    @FormUrlEncoded
    @POST("/store_report/job_dispatch/follow_up")
    JobDispatchJobReplyResponse followUpAssignedJob(@Field("access_token") String accessToken, @Field("job_id") String jobId, @Field("custom_fields") String customFields, @Field("device_token") String deviceToken);

    /**
     * Posts a job_id to the finish path without custom fields.
     */
    @FormUrlEncoded
    @POST("/store_report/job_dispatch/finish")
    JobDispatchJobReplyResponse finishAssignedJob(@Field("access_token") String accessToken, @Field("job_id") String jobId, @Field("device_token") String deviceToken);

    /**
     * Overload of finishAssignedJob that adds the custom_fields field.
     */
    @FormUrlEncoded
    @POST("/store_report/job_dispatch/finish")
    JobDispatchJobReplyResponse finishAssignedJob(@Field("access_token") String accessToken, @Field("job_id") String jobId, @Field("custom_fields") String customFields, @Field("device_token") String deviceToken);

    /**
     * Posts only the two token fields; the reply becomes a list of ManageableNewsChannelsResponse.
     */
    @FormUrlEncoded
    @POST("/admin/manageable_news_channels")
    List<ManageableNewsChannelsResponse> getManageableNewsChannels(@Field("access_token") String accessToken, @Field("device_token") String deviceToken);

    /**
     * Not form-encoded: the converter serialises the body object as the whole request entity. No
     * token or device field is declared, so the request carries only what that object holds.
     */
    @POST("/training/quiz/start")
    TrainingQuizAttemptResponse startTrainingQuizAttempt(@Body TrainingQuizStartBody trainingQuizStartBody);

    /**
     * Posts only the two token fields; the reply becomes a list of TrainingQuizListItemResponse.
     */
    @FormUrlEncoded
    @POST("/training/quiz/list")
    List<TrainingQuizListItemResponse> getTrainingQuizList(@Field("access_token") String accessToken,
                                                           @Field("device_token") String deviceToken
    );

    /**
     * quizId goes out as material_id.
     */
    @FormUrlEncoded
    @POST("/training/quiz")
    TrainingQuizDetailResponse getTrainingQuizDetail(@Field("material_id") String quizId,
                                                     @Field("access_token") String accessToken,
                                                     @Field("device_token") String deviceToken
    );

    /**
     * Same body style as startTrainingQuizAttempt, and converted into the same
     * TrainingQuizAttemptResponse type.
     */
    @POST("/training/quiz/submit")
    TrainingQuizAttemptResponse submitTrainingQuizAttempt(
            @Body TrainingQuizSubmitBody trainingQuizSubmitBody
    );

    /**
     * Posts only the two token fields; the reply becomes a list of TrainingCourseListItemResponse.
     */
    @FormUrlEncoded
    @POST("/training/courses/all")
    List<TrainingCourseListItemResponse> getTrainingCourses(@Field("access_token") String accessToken,
                                                            @Field("device_token") String deviceToken
    );

    /**
     * course_id selects one course, and the reply is converted into TrainingCourseDetailResponse.
     */
    @FormUrlEncoded
    @POST("/training/courses")
    TrainingCourseDetailResponse getTrainingCourseDetail(@Field("course_id") String courseId,
                                                         @Field("access_token") String accessToken,
                                                         @Field("device_token") String deviceToken
    );

}
