/*
 * Declares the HTTP endpoints of the backend as a Retrofit interface; Retrofit builds the
 * implementation at runtime from the annotations on each method. Most calls are form-encoded POSTs
 * that send an access token and a device token as form fields. Several of them also take the
 * locale as an Accept-Language header supplied per call. Typed return values are converted from
 * the response body, while methods that return Response hand back the raw HTTP response for the
 * caller to read. Registration and identity calls often come in overloads that share one path and
 * differ only in which form fields are sent.
 */
package com.galvinia.soltenor.api;

import com.galvinia.soltenor.api.model.AaCommAddIdentityResponse;
import com.galvinia.soltenor.api.model.AaCommCheckAraPermitResponse;
import com.galvinia.soltenor.api.model.AaCommCheckChangeAccountInfoResponse;
import com.galvinia.soltenor.api.model.AaCommCheckHkiaraceResponse;
import com.galvinia.soltenor.api.model.AaCommDeleteAccountResponse;
import com.galvinia.soltenor.api.model.AaCommFinishRegResponse;
import com.galvinia.soltenor.api.model.AaCommGetAccPageResponse;
import com.galvinia.soltenor.api.model.AaCommGetCurrentMuteResponse;
import com.galvinia.soltenor.api.model.AaCommGetCurrentPhaseResponse;
import com.galvinia.soltenor.api.model.AaCommGetEventsResponse;
import com.galvinia.soltenor.api.model.AaCommGetHkiaraceUrlResponse;
import com.galvinia.soltenor.api.model.AaCommGetImportantNewsResponse;
import com.galvinia.soltenor.api.model.AaCommGetInboxResponse;
import com.galvinia.soltenor.api.model.AaCommGetPostInfoResponse;
import com.galvinia.soltenor.api.model.AaCommGetPostInteractionsResponse;
import com.galvinia.soltenor.api.model.AaCommGetPostResponse;
import com.galvinia.soltenor.api.model.AaCommGetProfileResponse;
import com.galvinia.soltenor.api.model.AaCommGetRegistrationStateResponse;
import com.galvinia.soltenor.api.model.AaCommGetTandCResponse;
import com.galvinia.soltenor.api.model.AaCommGetVerificationsResponse;
import com.galvinia.soltenor.api.model.AaCommInitRegistrationResponse;
import com.galvinia.soltenor.api.model.AaCommJargonResponse;
import com.galvinia.soltenor.api.model.AaCommLikePostResponse;
import com.galvinia.soltenor.api.model.AaCommPhoneBookResponse;
import com.galvinia.soltenor.api.model.AaCommPostButtonResponse;
import com.galvinia.soltenor.api.model.AaCommProfileChangeGetOtpResponse;
import com.galvinia.soltenor.api.model.AaCommReadInboxResponse;
import com.galvinia.soltenor.api.model.AaCommReadPostResponse;
import com.galvinia.soltenor.api.model.AaCommRedeemPromotionResponse;
import com.galvinia.soltenor.api.model.AaCommRequestProfileTokenResponse;
import com.galvinia.soltenor.api.model.AaCommSasvAddResponse;
import com.galvinia.soltenor.api.model.AaCommSasvCheckResponse;
import com.galvinia.soltenor.api.model.AaCommSasvInitResponse;
import com.galvinia.soltenor.api.model.AaCommSavePostResponse;
import com.galvinia.soltenor.api.model.AaCommSetCategoryOrderResponse;
import com.galvinia.soltenor.api.model.AaCommSharePostResponse;
import com.galvinia.soltenor.api.model.AaCommSubmitSurveyAnswerResponse;
import com.galvinia.soltenor.api.model.AaCommValidateOtpResponse;
import com.galvinia.soltenor.api.model.AaCommValidateProfileTokenOtpResponse;
import com.galvinia.soltenor.api.model.AaCommWebviewLogResponse;
import com.galvinia.soltenor.api.model.GetVersionResponse;
import com.galvinia.soltenor.api.model.LoginResponse;

import java.util.List;

import retrofit.client.Response;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

public interface  SoltenorApi{


    /**
     * This login returns a parsed LoginResponse and sends exactly five form fields.
     */
    @FormUrlEncoded
    @POST("/login")
    LoginResponse login(
            @Field("user_name") String loginId, @Field("company_domain") String tenantId,
            @Field("hashed_password") String hashedPass, @Field("device_token") String deviceToken,
            @Field("device_id") String deviceId
    );

    /**
     * This overload posts to the same path with two extra fields, session_token and is_background,
     * both sent as strings. It returns the raw Response, so the caller has to read and parse the
     * body itself.
     */
    @FormUrlEncoded
    @POST("/login")
    Response login(
	        @Field("user_name") String loginId, @Field("company_domain") String tenantId,
	        @Field("hashed_password") String hashedPass, @Field("device_token") String deviceToken,
	        @Field("device_id") String deviceId, @Field("session_token") String sessionToken,
		@Field("is_background") String isBackground
    );

    /**
     * Returns the raw Response, so callers must check the status themselves and cannot rely on a
     * parsed result.
     */
    @FormUrlEncoded
    @POST("/logout")
    Response logout(@Field("access_token") String authToken,  @Field("device_token") String deviceToken
    );

    /**
     * Sends only the access token and device token; the account to delete is identified by that
     * token alone.
     */
    @FormUrlEncoded
    @POST("/user/delete")
    AaCommDeleteAccountResponse deleteAccount(@Field("access_token") String authToken,
                                              @Field("device_token") String deviceToken
    );


    /**
     * A GET, so both values travel as URL query parameters rather than form fields:
     * /version/android?bundle_id=…&device_token=…
     */
    @GET("/version/android")
    GetVersionResponse getVersionCode(@Query("bundle_id") String bundleId,
                                      @Query("device_token") String deviceToken
                                      );


    /**
     * Sends no access token or device token. The four permit details are passed as given, and no
     * date format is enforced here.
     */
    @POST("/hkaa_community/registration/ara_permit/check")
    @FormUrlEncoded
    AaCommCheckAraPermitResponse checkAraPermit(
            @Field("company") String companyName,
            @Field("name") String name,
            @Field("expiry_date") String expiryDate,
            @Field("permit_no") String permitNo
    );

    // =========================================  post related MESSAGES ==============

    //=================================================================
    @POST("/post/info")
    @FormUrlEncoded
    AaCommGetPostInfoResponse getPostInfo(@Header("Accept-Language") String locale,
                                          @Field("access_token") String authToken,
                                          @Field("device_token") String deviceToken
    );
    /**
     * Unlike getPostInfo, this call sends no Accept-Language header.
     */
    @POST("/post/me")
    @FormUrlEncoded
    AaCommGetPostInteractionsResponse getPostInteractions(
                                          @Field("access_token") String authToken,
                                          @Field("device_token") String deviceToken
    );
    /**
     * The origin string is sent unchanged next to the post id.
     */
    @POST("/post/read")
    @FormUrlEncoded
    AaCommReadPostResponse readPost(
            @Field("access_token") String authToken,
            @Field("post_id") String postId,
            @Field("origin") String origin,
            @Field("device_token") String deviceToken
    );
    /**
     * The parameter named deviceToken is sent as the keyword field, and deviceToken2 is the one
     * sent as device_token. The result is a list of AaCommGetPostResponse, the same element type
     * that getPost returns on its own.
     */
    @POST("/post/search")
    @FormUrlEncoded
    List<AaCommGetPostResponse> postSearch(
            @Header("Accept-Language") String locale,
            @Field("access_token") String authToken,
            @Field("keyword") String deviceToken,
            @Field("device_token") String deviceToken2
    );
    /**
     * Sends only the post id with the two tokens; no share target is part of the request.
     */
    @POST("/post/share")
    @FormUrlEncoded
    AaCommSharePostResponse sharePost(
            @Field("access_token") String authToken,
            @Field("post_id") String postId,
            @Field("device_token") String deviceToken
    );

    /**
     * A single post is fetched with POST, so the tokens travel in the form body. The locale header
     * is supplied on each call.
     */
    @POST("/post")
    @FormUrlEncoded
    AaCommGetPostResponse getPost(@Header("Accept-Language") String locale,
                                  @Field("access_token") String authToken,
                                  @Field("post_id") String postId,
                                  @Field("device_token") String deviceToken
    );
    /**
     * Same three fields as likePost and savePost, posted to /post/button.
     */
    @POST("/post/button")
    @FormUrlEncoded
    AaCommPostButtonResponse postButton(
            @Field("access_token") String authToken,
            @Field("post_id") String postId,
            @Field("device_token") String deviceToken
    );
    /**
     * likePost and unlikePost both return AaCommLikePostResponse and differ only in path.
     */
    @POST("/post/like")
    @FormUrlEncoded
    AaCommLikePostResponse likePost(
            @Field("access_token") String authToken,
            @Field("post_id") String postId,
            @Field("device_token") String deviceToken
    );
    /**
     * savePost and unsavePost both return AaCommSavePostResponse and differ only in path.
     */
    @POST("/post/save")
    @FormUrlEncoded
    AaCommSavePostResponse savePost(
            @Field("access_token") String authToken,
            @Field("post_id") String postId,
            @Field("device_token") String deviceToken
    );
    /**
     * Mirror of likePost, with the same fields and response type.
     */
    @POST("/post/unlike")
    @FormUrlEncoded
    AaCommLikePostResponse unlikePost(
            @Field("access_token") String authToken,
            @Field("post_id") String postId,
            @Field("device_token") String deviceToken
    );
    /**
     * Mirror of savePost, with the same fields and response type.
     */
    @POST("/post/unsave")
    @FormUrlEncoded
    AaCommSavePostResponse unsavePost(
            @Field("access_token") String authToken,
            @Field("post_id") String postId,
            @Field("device_token") String deviceToken
    );
    /**
     * Identifies the promotion only by promotion_id, together with the two tokens.
     */
    @FormUrlEncoded
    @POST("/promotion/redeem")
    AaCommRedeemPromotionResponse redeemPromotion(
            @Field("access_token") String authToken,
            @Field("promotion_id") String promotionId,
            @Field("device_token") String deviceToken
    );
    /**
     * All answers travel in one string field, so the caller must encode them into a single value
     * before the call.
     */
    @FormUrlEncoded
    @POST("/questionnaire/answer")
    AaCommSubmitSurveyAnswerResponse submitSurveyAnswer(
            @Field("access_token") String authToken,
            @Field("questionnaire_id") String questionnaireId,
            @Field("answers") String answers,
            @Field("device_token") String deviceToken
    );
    // ================ post page categories ===========================================
    @FormUrlEncoded
    @POST("/post/category/current_mute")
    List<AaCommGetCurrentMuteResponse> getCurrentMute(
            @Field("access_token") String authToken,
            @Field("device_token") String deviceToken
    );

    /**
     * Several category ids travel in one category_ids string, so the caller joins them before
     * calling. Returns the raw Response.
     */
    @FormUrlEncoded
    @POST("/post/category/mute")
    Response mutePostCategory(
            @Field("access_token") String authToken,
            @Field("category_ids") String postPageCategoryIds,
            @Field("device_token") String deviceToken
    );
    /**
     * Takes the same single-string category_ids as mutePostCategory and also returns the raw
     * Response.
     */
    @FormUrlEncoded
    @POST("/post/category/unmute")
    Response unmutePostCategory(
            @Field("access_token") String authToken,
            @Field("category_ids") String postPageCategoryIds,
            @Field("device_token") String deviceToken
    );
    /**
     * The order of ids inside the category_ids string is the order being set; the result is
     * parsed, unlike mute and unmute.
     */
    @POST("/post/category/set_order")
    @FormUrlEncoded
    AaCommSetCategoryOrderResponse setCategoryOrder(
            @Field("access_token") String authToken,
            @Field("category_ids") String postPageCategoryIds,
            @Field("device_token") String deviceToken
    );



// =========================================  SASV / added ID MESSAGES ==============

    @POST("/hkaa_community/me/hkiarace/add")
    @FormUrlEncoded
    AaCommAddIdentityResponse addHkiarace(
            @Field("profile_token") String profileToken, @Field("access_token") String authToken,
            @Field("hkiarace_access_token") String hkiarToken
    );
    /**
     * Sends the profile token and access token but no device token.
     */
    @POST("/hkaa_community/me/hkiarace/check")
    @FormUrlEncoded
    AaCommCheckHkiaraceResponse checkHkiarace(
            @Field("profile_token") String profileToken, @Field("access_token") String authToken
    );
    /**
     * Ten form fields with no access token or device token. The two card-front and two card-back
     * images are each passed as a plain string field.
     */
    @POST("/hkaa_community/registration/sasv/init")
    @FormUrlEncoded
    AaCommSasvInitResponse sasvInit(
			@Field("octopus_no") String octopusNo,
			@Field("given_name") String givenName, @Field("surname") String surname,
			@Field("company_id") String companyId, @Field("other_company_name") String name,
			@Field("id_type") String type, @Field("octopus_front") String octopus_front,
			@Field("octopus_back") String octopus_back, @Field("staff_card_front") String card_front,
			@Field("staff_card_back") String card_back
    );
    /**
     * Uses three of the fields that sasvInit sends: octopus_no, given_name and surname.
     */
    @POST("/hkaa_community/registration/sasv/check")
    @FormUrlEncoded
    AaCommSasvCheckResponse sasvCheck(
            @Field("octopus_no") String octopusNo,
             @Field("given_name") String givenName, @Field("surname") String surname
    );
    /**
     * symbolus is sent as access_token, unusualToken as profile_token and sasvId as sasv_id.
     */
    @POST("/hkaa_community/me/sasv/add")
    @FormUrlEncoded
    AaCommSasvAddResponse sasvAdd(
            @Field("access_token") String symbolus, @Field("profile_token") String unusualToken, @Field("sasv_id") String sasvId
    );



    // =========================================  ACC MESSAGES ==============
    @POST("/hkaa_community/inbox")
    @FormUrlEncoded
    List<AaCommGetInboxResponse> getInbox(
            @Header("Accept-Language") String locale,
            @Field("access_token") String authToken,
            @Field("device_token") String deviceToken
    );
    /**
     * Returns a list; the language arrives as a header, not as a form field.
     */
    @FormUrlEncoded
    @POST("/hkaa_community/acc_page")
    List<AaCommGetAccPageResponse> getAccPage(
		@Header("Accept-Language") String language,
		@Field("access_token") String authToken,
		@Field("device_token") String deviceToken
    );
    /**
     * Same header and fields as getAccPage and getJargonBuster, but at /hkaa_community/phone_book.
     */
    @POST("/hkaa_community/phone_book")
    @FormUrlEncoded
    List<AaCommPhoneBookResponse> getPhoneBook(
		@Header("Accept-Language") String language,
            @Field("access_token") String authToken,
		@Field("device_token") String deviceToken
    );
    /**
     * Same header and fields as getAccPage, but at /hkaa_community/jargon_buster.
     */
    @POST("/hkaa_community/jargon_buster")
    @FormUrlEncoded
    List<AaCommJargonResponse> getJargonBuster(
		@Header("Accept-Language") String language,
            @Field("access_token") String authToken,
		@Field("device_token") String deviceToken
    );
    /**
     * Returns a single response object, unlike the list-returning inbox, ACC page, phone book and
     * jargon calls.
     */
    @POST("/hkaa_community/important_news")
    @FormUrlEncoded
    AaCommGetImportantNewsResponse getImportantNews(
		@Header("Accept-Language") String language,
            @Field("access_token") String authToken,
		@Field("device_token") String deviceToken
    );
    /**
     * start_time is a string, so the caller formats the time value; the parameter is named
     * unix_time.
     */
    @POST("/events")
    @FormUrlEncoded
    List<AaCommGetEventsResponse> getEvents(
		@Header("Accept-Language") String language,
            @Field("access_token") String authToken,
            @Field("start_time") String unix_time,
		@Field("device_token") String deviceToken
    );
    @POST("/hkaa_community/get_current_phase")
    AaCommGetCurrentPhaseResponse getCurrentPhase();

    /**
     * Sends the visited url and its referrer together with the access token and device token.
     */
    @POST("/hkaa_community/webview_log")
    @FormUrlEncoded
    AaCommWebviewLogResponse webviewLog(
		@Field("access_token") String accessToken,
            @Field("url") String url,
            @Field("referrer") String referrer,
		@Field("device_token") String deviceToken
    );

    /**
     * This and the next two calls take no arguments, carry no form fields, share the
     * AaCommGetHkiaraceUrlResponse type and differ only in path.
     */
    @POST("/hkaa_community/hkiarace/api/login")
    AaCommGetHkiaraceUrlResponse getHkiaraceLoginUrl();
    @POST("/hkaa_community/hkiarace/api/extend")
    AaCommGetHkiaraceUrlResponse getHkiaraceExtendUrl();
    @POST("/hkaa_community/hkiarace/api/about")
    AaCommGetHkiaraceUrlResponse getHkiaraceAboutUrl();


    /**
     * Marks one notification by its notification_id.
     */
    @POST("/hkaa_community/inbox/read")
    @FormUrlEncoded
    AaCommReadInboxResponse readInbox(
        @Field("access_token") String accessToken,
            @Field("notification_id") String notificationId,
		@Field("device_token") String deviceToken
    );

    /**
     * Needs the profile token as well as the access token and sends the locale as a header.
     */
    @POST("/hkaa_community/me")
    @FormUrlEncoded
    AaCommGetProfileResponse getProfile(
		@Header("Accept-Language") String language,
            @Field("profile_token") String profileToken, @Field("access_token") String authToken,
		@Field("device_token") String deviceToken
    );
    /**
     * Returns the raw Response. name, store_name and account_tags are each one string field, so
     * several tags must already be combined into that single value.
     */
    @POST("/hkaa_community/me/set")
    @FormUrlEncoded
    Response setProfile(
            @Field("access_token") String authToken,
            @Field("profile_token") String profileToken,
            @Field("name") String name,
            @Field("store_name") String storeName,
            @Field("account_tags") String accountTags,
		@Field("device_token") String deviceToken
    );
    /**
     * Sends the same fields as getProfile but without the locale header, and returns a list.
     */
    @POST("/hkaa_community/me/verifications")
    @FormUrlEncoded
    List<AaCommGetVerificationsResponse> getVerifications(
            @Field("profile_token") String profileToken, @Field("access_token") String authToken,
		@Field("device_token") String deviceToken
    );
    /**
     * Requests a profile token by language, access token and device token only.
     */
    @POST("/hkaa_community/me/request_profile_token")
    @FormUrlEncoded
    AaCommRequestProfileTokenResponse requestProfileToken(
		@Header("Accept-Language") String language,
		@Field("access_token") String authToken,
		@Field("device_token") String deviceToken
    );
    /**
     * Validates the OTP against the access token alone; no profile token is sent.
     */
    @POST("/hkaa_community/me/profile_token")
    @FormUrlEncoded
    AaCommValidateProfileTokenOtpResponse validateProfileTokenOtp(
		@Field("access_token") String accessToken,
            @Field("otp") String otpCode,
		@Field("device_token") String deviceToken
    );
    /**
     * This overload adds the otp field. The three-field overload below posts to the same path
     * without it, so the two calls are told apart only by whether otp is present.
     */
    @POST("/hkaa_community/me/change_email")
    @FormUrlEncoded
    AaCommProfileChangeGetOtpResponse profileChangeEmail(
            @Field("access_token") String authToken,
            @Field("profile_token") String profileToken,
		@Field("device_token") String deviceToken,
            @Field("email") String email, @Field("otp") String otp
    );
    /**
     * Same path as the overload above but without otp.
     */
    @POST("/hkaa_community/me/change_email")
    @FormUrlEncoded
    AaCommProfileChangeGetOtpResponse profileChangeEmail(
            @Field("access_token") String authToken,
            @Field("profile_token") String profileToken,
            @Field("device_token") String deviceToken,
            @Field("email") String email
    );
    /**
     * Mirrors the email pair: this overload leaves out otp, and the next one adds it on the same
     * path.
     */
    @POST("/hkaa_community/me/change_mobile")
    @FormUrlEncoded
    AaCommProfileChangeGetOtpResponse profileChangeMobile(
            @Field("access_token") String authToken,
            @Field("profile_token") String profileToken,
            @Field("device_token") String deviceToken,
            @Field("mobile") String mobile
    );
    /**
     * Same path as the overload above with the otp field added.
     */
    @POST("/hkaa_community/me/change_mobile")
    @FormUrlEncoded
    AaCommProfileChangeGetOtpResponse profileChangeMobile(
            @Field("access_token") String authToken,
            @Field("profile_token") String profileToken,
            @Field("device_token") String deviceToken,
            @Field("mobile") String mobile, @Field("otp") String otp
    );
    /**
     * Carries no profile token, unlike change_mobile itself.
     */
    @POST("/hkaa_community/me/change_mobile/check")
    @FormUrlEncoded
    AaCommCheckChangeAccountInfoResponse changeMobileCheck(
            @Field("access_token") String authToken,
            @Field("mobile") String mobile, @Field("device_token") String deviceToken
    );
    /**
     * Carries no profile token, unlike change_email itself.
     */
    @POST("/hkaa_community/me/change_email/check")
    @FormUrlEncoded
    AaCommCheckChangeAccountInfoResponse changeEmailCheck(
            @Field("access_token") String authToken,
            @Field("email") String email, @Field("device_token") String deviceToken
    );
    /**
     * This method and the next two share one path and send company_domain and device_token. Each
     * sends exactly one identifier field: user_name here, then mobile, then email.
     */
    @FormUrlEncoded
    @POST("/hkaa_community/registration/get-state")
    AaCommGetRegistrationStateResponse getRegistrationState(
            @Field("company_domain") String companyDomain,
            @Field("user_name") String userName,
            @Field("device_token") String deviceToken
    );
    /**
     * Same path as getRegistrationState, with mobile in place of user_name.
     */
    @FormUrlEncoded
    @POST("/hkaa_community/registration/get-state")
    AaCommGetRegistrationStateResponse getRegistrationStateByMobile(
            @Field("company_domain") String companyDomain,
            @Field("mobile") String mobile,
            @Field("device_token") String deviceToken
    );
    /**
     * Same path as getRegistrationState, with email in place of user_name.
     */
    @FormUrlEncoded
    @POST("/hkaa_community/registration/get-state")
    AaCommGetRegistrationStateResponse getRegistrationStateByEmail(
            @Field("company_domain") String companyDomain,
            @Field("email") String email,
            @Field("device_token") String deviceToken
    );
    /**
     * Five init overloads share this path and send no device token. This one sends mobile plus
     * second_factor_type and second_factor.
     */
    @FormUrlEncoded
    @POST("/hkaa_community/registration/init")
    AaCommInitRegistrationResponse initRegistrationByMobile(
            @Header("Accept-Language") String locale,
            @Field("company_domain") String companyDomain,
            @Field("mobile") String mobile,
            @Field("second_factor_type") String secondFactorType,
            @Field("second_factor") String secondFactor
    );
    /**
     * Same path as the overload above, with mobile only and no second-factor fields.
     */
    @FormUrlEncoded
    @POST("/hkaa_community/registration/init")
    AaCommInitRegistrationResponse initRegistrationByMobile(
            @Header("Accept-Language") String locale,
            @Field("company_domain") String companyDomain,
            @Field("mobile") String mobile
    );
    /**
     * Same shape as the mobile overload above it, using email instead of mobile.
     */
    @FormUrlEncoded
    @POST("/hkaa_community/registration/init")
    AaCommInitRegistrationResponse initRegistrationByEmail(
            @Header("Accept-Language") String locale,
            @Field("company_domain") String companyDomain,
            @Field("email") String email,
            @Field("second_factor_type") String secondFactorType,
            @Field("second_factor") String secondFactor
    );
    /**
     * Same path as the overload above, with email only and no second-factor fields.
     */
    @FormUrlEncoded
    @POST("/hkaa_community/registration/init")
    AaCommInitRegistrationResponse initRegistrationByEmail(
            @Header("Accept-Language") String locale,
            @Field("company_domain") String companyDomain,
            @Field("email") String email
    );
    /**
     * Identifies the user by hkiarace_access_token instead of mobile or email.
     */
    @FormUrlEncoded
    @POST("/hkaa_community/registration/init")
    AaCommInitRegistrationResponse initRegistrationByHkiaJwt(
            @Header("Accept-Language") String locale,
            @Field("company_domain") String companyDomain,
            @Field("hkiarace_access_token") String hkiaracAccessToken
    );

    /**
     * mobileNumber is sent as user_name and companyId as company_domain.
     */
    @POST("/hkaa_community/registration/otp")
    @FormUrlEncoded
    AaCommValidateOtpResponse validateOtp(
            @Field("user_name") String mobileNumber, @Field("company_domain") String companyId,
		@Field("otp") String otp, @Field("device_token") String deviceToken
    );

    /**
     * Nine fields. Password and OTP travel together with four device description fields, and
     * mobileNumber is again sent as user_name.
     */
    @FormUrlEncoded
    @POST("/hkaa_community/registration/finish")
    AaCommFinishRegResponse finishRegistration(
            @Field("user_name") String mobileNumber, @Field("company_domain") String companyId,
            @Field("password") String password, @Field("otp") String otp, @Field("device_token") String deviceToken,
		@Field("device_type") String deviceType, @Field("device_name") String device_name,
		@Field("device_model") String deviceModel, @Field("device_id") String deviceId
    );

    /**
     * Ten form fields and a raw Response. notification_level and app_version are strings, so the
     * caller converts any numbers first.
     */
    @FormUrlEncoded
    @POST("/hkaa_community/register_notification")
    Response registerNotification(
            @Field("access_token") String accessToken,
            @Field("notification_token") String token,
            @Field("device_name") String deviceName,
            @Field("device_model") String deviceModel,
            @Field("notification_level") String level,
            @Field("device_type") String deviceType, @Field("lang") String lang,
            @Field("app_version") String appVer,
            @Field("app_id") String appId,
            @Field("device_token") String deviceToken
    );

    /**
     * The int is sent as its decimal text, so 1 is sent as "1" and 0 as "0". Returns the raw
     * Response.
     */
    @FormUrlEncoded
    @POST("/tnc/accept")
    Response tandCAccept(
            @Field("access_token") String accessToken,
            @Field("allow_marketing") int allowMarket,
            @Field("device_token") String deviceToken
    );
    /**
     * A GET whose fileId fills the path segment, so fileId "abc" requests
     * /static/abc?device_token=…. The raw Response gives the caller the file body unparsed.
     */
    @GET("/static/{fileId}")
    Response legacyGetFile(
            @Path("fileId") String fileId,
            @Query("device_token") String deviceToken
    );

    // this call takes neither device token nor access token
    @POST("/get_tnc")
    @FormUrlEncoded
    AaCommGetTandCResponse getTandC(
            @Header("Accept-Language") String locale,
            @Field("company_domain") String companyToken
    );

}
