/*
 * Takes a login response and spreads its contents into session state, preferences, the
 * censorship-filter table and a module job. It also answers questions about the response, such as
 * password expiry and forced logout. storeLoginInfo drives the writes: with async true, the
 * response JSON and censor words are saved on AsyncTasks while the rest is written on the calling
 * thread. Static helpers inspect Retrofit errors and choose between logoutUser, which resets
 * session and job state only while the app is resumed, and the app's own logout with a hint.
 */
package com.galvinia.soltenor.api;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.model.LoginResponse;
import com.galvinia.soltenor.api.model.LoginSuspendedResponse;
import com.galvinia.soltenor.api.model.ModuleListItem;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.job.GetModuleJob;
import com.galvinia.soltenor.util.CensorshipFilterUtil;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.microsoft.aad.adal.AuthenticationException;

import org.apache.commons.io.IOUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;

public class LoginInfoParser<T extends LoginResponse>
{
	private T loginResponse;

	public LoginInfoParser(T loginResponse)
	{
		CommonLogger.logInfo("create LoginInfoParser");
		this.loginResponse = loginResponse;
	}

	/**
	 * Writes nothing for a null response. User values are stored only when user is present, while
	 * the token, JSON, notification levels and mute flag are always stored. The last write clears
	 * the failed-login flag that logoutUser sets.
	 */
	public void storeLoginInfo(boolean async)
	{
		if (this.loginResponse == null)
			return;

		LoginResponse.User user = this.loginResponse.user;

		if (user != null)
		{
			saveSessionTimeout(user.session_timeout);
			storeCensors(user.censors, SoltenorApp.getInstance().getContentResolver(), async);
			enqueueModuleJob(user.module);
			saveUserName(user.user_name);
			storeLoginSettings(user.offline_session_duration, user.enable_offline_mode);
			// Concatenation with "" stores the value in its string form.
			SoltenorApp.getInstance().getAppPref().putString("SCREEN_CAPTURE_RESTRICTION", "" + user.screen_capture_restriction);
		}
		saveSessionToken(this.loginResponse.session_token);

		storeLoginResponse(this.loginResponse, async);
		
		storeNotificationLevels(this.loginResponse.default_notification_level, this.loginResponse.highest_notification_level, this.loginResponse.notification_level);

		SoltenorApp.getInstance().getAppPref().putString("ALLOW_MUTE_GROUP_NOTIFICATION", String.valueOf(this.loginResponse.allow_mute));

		SoltenorApp.getInstance().getAppPref().putString("LAST_LOGIN_ATTEMPT_FAILED", "false");
	}

	/**
	 * Adds password_expiry_day days to the creation time and returns the remaining whole days as a
	 * string.
	 */
	public String getDaysUntilPasswordExpiry()
	{
		if(this.loginResponse == null)
			return "0";
		String passwordCreatedDate = this.loginResponse.user.password_create_date;
		String passwordExpityDay = this.loginResponse.password_expiry_day;

		String daysUntilExpiry = "0";
		try
		{
			// An int times the long day constant is computed in long, so the product does not
			// overflow int.
			long timeBetweenDate = Integer.parseInt(passwordExpityDay) * (DateUtils.DAY_IN_MILLIS);
			
			long passwordCreatedMillis = (long) DateTimeUtils.toMillisDouble(Double.parseDouble(passwordCreatedDate));
			long passwordExpirationTime = passwordCreatedMillis + timeBetweenDate;
			
			// Rounds up: 2.5 days left gives "3", while 0.5 days past expiry gives ceil(-0.5),
			// which is -0.0 and casts to "0".
			daysUntilExpiry = String.valueOf((int) Math.ceil((1.0f*(passwordExpirationTime - System.currentTimeMillis())/DateUtils.DAY_IN_MILLIS )));
		}
		catch(Exception e)
		{
			CommonLogger.logException(e);
		}

		// Stays "0" when either field cannot be parsed.
		return daysUntilExpiry;
	}

	public boolean isPasswordChangeReminderDue()
	{
		if(this.loginResponse == null)
			return false;
		
		String passwordChangeRemindDay = this.loginResponse.password_change_remind_day;
		String passwordCreatedDate = this.loginResponse.user.password_create_date;

		// Missing fields mean no reminder.
		if(TextUtils.isEmpty(passwordChangeRemindDay) || TextUtils.isEmpty(passwordCreatedDate))
		return false;

		try
		{
			long timeBetweenDate = Integer.parseInt(passwordChangeRemindDay) * (DateUtils.DAY_IN_MILLIS);
			
			long passwordCreatedMillis = (long) DateTimeUtils.toMillisDouble(Double.parseDouble(passwordCreatedDate));
			long passwordRemindTime = (passwordCreatedMillis + timeBetweenDate);
			
			// Due only strictly after creation time plus the remind days. At that exact
			// millisecond no reminder is due.
			if(System.currentTimeMillis() > passwordRemindTime)
				return true;
		}
		catch(Exception e)
		{
			CommonLogger.logException(e);
		}

		return false;
	}

	public boolean handleRestrictedAccount()
	{
		if (this.loginResponse == null)
			return false;
		// Any one of the OTP requirement, an expired password or the device limit forces the
		// logout.
		if ((this.loginResponse.enter_otp) || (this.loginResponse.password_expired) || (this.loginResponse.device_limit))
		{
			logoutUser();
			return true;
		}
		return false;
	}

	public boolean handleAuthenticationError(Throwable exception)
	{
		if (exception == null)
			return false;
		// Only an AuthenticationException triggers logout. Other errors are left to the caller.
		if (!(exception instanceof AuthenticationException))
		{
			return false;
		}
		logoutUser();
		return true;
	}

	public static boolean handleRetrofitError(RetrofitError error)
	{
		try
		{
			// An error without a response throws here and ends in false through the outer catch.
			int status = error.getResponse().getStatus();
			String body = "";
			try
			{
				// If the body cannot be read it stays empty, so the status checks below still run.
				body = IOUtils.toString(error.getResponse().getBody().in());
			}
			catch (Exception ex)
			{
				CommonLogger.logException(ex);
			}

			// The device-limit marker is checked before the status, so it wins even on a 401 or
			// 403.
			if (body.contains("ReachedMaxAllowDevicesError"))
			{
				boolean showHint = true;
				SoltenorApp.getInstance().logout(showHint);
				return true;
			}

			// 401 and 403 go through logoutUser, while 400 uses the app's logout with a hint.
			// Every other status returns false.
			if ((status == 401) || (status == 403))
			{
				logoutUser();
				return true;
			}
			if (status == 400)
			{
				boolean showHint = true;
				SoltenorApp.getInstance().logout(showHint);
				return true;
			}
		}
		catch (Exception e)
		{
			CommonLogger.logException(e);
		}
		return false;
	}

	public static boolean isAccountSuspended(RetrofitError error)
	{
		if (error == null)
			return false;
		boolean isSuspended = false;
		try
		{
			String body = IOUtils.toString(error.getResponse().getBody().in());

			// Any read or JSON failure counts as not suspended.
			LoginSuspendedResponse suspendedResponse = JsonMapperUtils.createMapper().readValue(body, LoginSuspendedResponse.class);
			isSuspended = suspendedResponse.suspended;
		}
		catch (Exception e)
		{
			CommonLogger.logException(e);
		}

		return isSuspended;
	}

	private static void logoutUser()
	{
		CommonLogger.logInfo("logout user");

		// Written before the resumed check, so the failure flag is recorded even when the app is
		// not resumed.
		SoltenorApp.getInstance().getAppPref().putString("LAST_LOGIN_ATTEMPT_FAILED", "true");

		if (!(SoltenorApp.getInstance().isResumed()))
			return;

		// Order: stop the messaging service, mark the session logged out, stop background jobs,
		// then return to the splash screen.
		RabbitMqServiceManager.getInstance().stopService();

		SessionManager.getInstance().setLoginState(false);
		SoltenorApp.getInstance().stopJobManager();
		SoltenorApp.getInstance().returnToSplashDefault();
	}

	private static void enqueueModuleJob(List<ModuleListItem> moduleList)
	{
		SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new GetModuleJob(moduleList));
	}

	private static void saveSessionToken(String token)
	{
		CommonLogger.logInfo("update session token");
		SessionManager.getInstance().setSessionToken(token, SessionManager.getInstance().getActiveAccountId());
	}

	private static void saveUserName(String userName)
	{
		CommonLogger.logInfo("update user name: " + userName);
		SessionManager.getInstance().setUsername(userName, SessionManager.getInstance().getActiveAccountId());
	}

	public static String getUserFieldValue(LoginResponse response, String fieldName)
	{
		String fieldValue = "";
		try
		{
			// Looks up a field declared directly on the user's class. A missing field or a
			// non-String value is logged and gives "", while a null field value comes back as
			// null.
			Field field = response.user.getClass().getDeclaredField(fieldName);
			field.setAccessible(true);
			fieldValue = (String) field.get(response.user);
		}
		catch (Exception e)
		{
			CommonLogger.logException(e);
		}
		return fieldValue;
	}

	public static void storeLoginSettings(long offlineSessionDuration, int offlineModeEnabled)
	{
		// A value of -1 leaves the stored setting untouched. A value of 1 enables offline mode,
		// and any other value disables it.
		if (offlineModeEnabled != -1)
			SharedManagerProvider.getSharedManager().setOfflineModeEnabled((offlineModeEnabled == 1));
		// The duration is passed through DateTimeUtils.toMillis before storing, and -1 likewise
		// leaves it untouched.
		if (offlineSessionDuration != -1L)
			SharedManagerProvider.getSharedManager().setOfflineSessionDuration(DateTimeUtils.toMillis(offlineSessionDuration));
	}

	private static void storeNotificationLevels(String defaultLevel, String highestLevel, String level)
	{
		// Only the highest and current levels are stored.
		SoltenorApp.getInstance().getAppPref().putString("HIGHEST_NOTIFICATION_LEVEL", highestLevel);
		SoltenorApp.getInstance().getAppPref().putString("NOTIFICATION_LEVEL", level);
	}

	private void storeLoginResponse(T loginResponse, boolean async)
	{
		// The async path runs on an AsyncTask, so the JSON may reach preferences after
		// storeLoginInfo returns.
		if (async)
		{
			LoginResponseSaveTask task = new LoginResponseSaveTask();
			task.execute(loginResponse);
		}
		else
		{
			storeLoginResponseJson(loginResponse);
		}
	}

	private static void saveSessionTimeout(long sessionTimeout)
	{
		SessionManager.getInstance().setSessionTimeoutDuration(sessionTimeout);
	}

	private static void storeCensors(List<String> censors, ContentResolver resolver, boolean async)
	{
		int size = 0;
		if (censors != null)
			size = censors.size();
		CommonLogger.logInfo("store censors info, size: " + size);
		// In both paths CensorshipFilterUtil.init runs only after the table write. In the async
		// case it runs in onPostExecute.
		if (async)
		{
			CensorsSaveTask task = new CensorsSaveTask(resolver);
			task.execute(new List[] { censors });
		}
		else
		{
			replaceCensorFilters(censors, resolver);
			CensorshipFilterUtil.init();
		}
	}

	private void storeLoginResponseJson(T loginResponse)
	{
		try
		{
			String loginResponseJson = JsonMapperUtils.toJson(loginResponse);
			// A serialisation failure is logged and leaves the previously stored JSON in place.
			SoltenorApp.getInstance().getAppPref().putString("LAST_LOGIN_RESPONSE_JSON", loginResponseJson);
			CommonLogger.logInfo("store login response json");
		}
		catch (Exception e)
		{
			CommonLogger.logException(e);
		}
	}

	private static void replaceCensorFilters(List<String> filters, ContentResolver resolver)
	{
		try
		{
			ArrayList cop = new ArrayList<>();

			// The delete clears every row under the filter URI.
			ContentProviderOperation.Builder builder = ContentProviderOperation.newDelete(SoltenorContent.CensorshipFilter.censorshipFilterUri);
			cop.add(builder.build());
			resolver.applyBatch("com.hkgcommunity.provider.SoltenorProvider", cop);

			// A null or empty list leaves the table empty.
			if ((filters == null) || (filters.isEmpty()))
				return;

			// cop still holds the delete, so the second batch deletes again before inserting,
			// which leaves exactly the new words.
			for (String filter : filters)
			{
				builder = ContentProviderOperation.newInsert(SoltenorContent.CensorshipFilter.censorshipFilterUri);
				builder.withValue(SoltenorContent.CensorshipFilter.Columns.CENSOR_WORD.getName(), filter);
				cop.add(builder.build());
			}
			resolver.applyBatch("com.hkgcommunity.provider.SoltenorProvider", cop);
		}
		catch (Exception e)
		{
			// A failure in the second batch is only logged and can leave the table emptied by the
			// first.
			CommonLogger.logException(e);
		}
	}

	/**
	 * A non-static inner class so it can call the instance method storeLoginResponseJson. Only the
	 * first parameter is used.
	 */
	private class LoginResponseSaveTask extends AsyncTask<T, Void, Void>
	{
		private LoginResponseSaveTask()
		{
		}

		@Override
		protected Void doInBackground(T[] arg0)
		{
			storeLoginResponseJson(arg0[0]);
			return null;
		}
	}

	/**
	 * A static task that keeps its own resolver. Words are written in the background, and the
	 * filter is reloaded on the main thread in onPostExecute.
	 */
	private static class CensorsSaveTask extends AsyncTask<List<String>, Void, Void>
	{
		private ContentResolver resolver;

		public CensorsSaveTask(ContentResolver resolver)
		{
			this.resolver = resolver;
		}

		@Override
		protected Void doInBackground(List<String>[] arg0)
		{
			List<String> filters = arg0[0];
			LoginInfoParser.replaceCensorFilters(filters, this.resolver);
			return null;
		}

		@Override
		protected void onPostExecute(Void param)
		{
			super.onPostExecute(param);
			CensorshipFilterUtil.init();
		}
	}
}
