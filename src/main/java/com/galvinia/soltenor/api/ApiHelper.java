/*
 * Builds the app's Retrofit 1 REST adapters on OkHttp clients whose timeouts and TLS setup come
 * from the shared configuration, and gathers small helpers used around those calls. Adapter
 * creation runs createRestAdapter, then createDefaultClient, then createClientBuilder, then
 * configureClientBuilder, which reads the shared manager for certificate settings. The other
 * helpers cover several jobs. Passwords are transformed and validated against the PASS_WORD_POLICY
 * hook. Static-map and static-file URLs are built, and login responses are stored through
 * LoginInfoParser. There is also a reachability probe and an install id kept in app preferences.
 */
package com.galvinia.soltenor.api;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.DeviceUtils;
import com.galvinia.commonutils.CompressUtils;
import com.galvinia.commonutils.SslUtils;
import com.galvinia.commonutils.TlsSocketFactory;
import com.galvinia.securityutils.SecurityHelper;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.model.LoginResponse;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.PasswordPolicyHook;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.welvitor.simplecrypto.keygenerator.AndroidKeyGenerators;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.jakewharton.retrofit.Ok3Client;
import com.hkgcommunity.R;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import javax.net.ssl.SSLContext;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit.RestAdapter;
import retrofit.RetrofitError;

public class ApiHelper
{
	/**
	 * Reads the base URL from the shared configuration on each call, so a changed URL is picked up
	 * by the next adapter.
	 */
	public static RestAdapter createRestAdapter()
	{
		return createRestAdapter(SharedManagerProvider.getSharedManager().getBaseUrl());
	}

	public static RestAdapter createRestAdapterWithClient(String url, OkHttpClient client)
	{
		RestAdapter.Builder builder = new RestAdapter.Builder();
		builder.setConverter(new ApiConverter());
		builder.setEndpoint(url);
		builder.setClient(new Ok3Client(client));
		// With level NONE Retrofit writes no log lines, so the logger below only takes effect if
		// this level is raised.
		builder.setLogLevel(RestAdapter.LogLevel.NONE);
		builder.setLog(new RestAdapter.Log()
		{
			@Override
			public void log(String msg)
			{
				CommonLogger.logDebugParts("Retrofit:", msg);
			}
		});

		return builder.build();
	}

	public static RestAdapter createRestAdapter(String url)
	{
		return createRestAdapterWithClient(url, createDefaultClient());
	}

	public static OkHttpClient.Builder createDefaultClientBuilder()
	{
		return createClientBuilder(false);
	}

	public static OkHttpClient.Builder createClientBuilder(boolean trustAll)
	{
		// Timeouts are in milliseconds: 27 s connect, 120 s read, 60 s write.
		return configureClientBuilder(trustAll, 27000, 120000, 60000);
	}

	/**
	 * Timeouts are set first, then TLS. Every later sslSocketFactory call replaces the earlier
	 * one, so the last step that succeeds decides which factory the client uses.
	 */
	public static OkHttpClient.Builder configureClientBuilder(boolean trustAll, long connectTimeout, long readTimeout, long writeTimeout)
	{
		OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
		builder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
		builder.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
		builder.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
		try
		{
			// When the shared setting is on, only this branch runs, so the trustAll argument and
			// the certificate steps below have no effect.
			if (SharedManagerProvider.getSharedManager().isTrustAllCertsEnabled())
			{
				builder.hostnameVerifier(SslUtils.permissiveHostnameVerifier());
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
					builder.sslSocketFactory(new TlsSocketFactory(true), SslUtils.defaultTrustManager());
				else
				{
					builder.sslSocketFactory(SslUtils.trustAllSocketFactory(), SslUtils.trustAllManager());
				}
			}
			else
			{
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
				{
					// This default factory is replaced if a client certificate or a bundled asset
					// certificate is applied next.
					builder.sslSocketFactory(new TlsSocketFactory(false), SslUtils.defaultTrustManager());
				}
				// Client certificate takes precedence over a bundled server certificate
				if ((!trustAll) && (!(applyClientCertificate(builder))))
					applyCustomSslSocketFactory(builder);
			}
		}
		catch (Exception e)
		{
			// Any setup failure is only logged. The builder is still returned with its timeouts
			// and whatever TLS settings were applied before the failure.
			CommonLogger.logException(e);
		}
		return builder;
	}

	public static OkHttpClient createDefaultClient()
	{
		return createDefaultClientBuilder().build();
	}

	/**
	 * Returns true only when the shared manager holds client-certificate credentials. Their first
	 * and second values are passed as strings to TlsSocketFactory along with the application
	 * context.
	 */
	private static boolean applyClientCertificate(OkHttpClient.Builder builder)
			throws GeneralSecurityException
	{
		Pair credentials = SharedManagerProvider.getSharedManager().getClientCertCredentials();
		if (credentials != null)
		{
			TlsSocketFactory socketFactory = new TlsSocketFactory(SoltenorApp.getInstance(), (String) credentials.first, (String) credentials.second);
			builder.sslSocketFactory(socketFactory, SslUtils.defaultTrustManager());
			return true;
		}
		return false;
	}

	private static boolean applyCustomSslSocketFactory(OkHttpClient.Builder builder)
	{
		String sslCertName = SharedManagerProvider.getSharedManager().getSslCertAssetName();
		if (!(TextUtils.isEmpty(sslCertName)))
		{
			SSLContext context = SslUtils.sslContextFromAsset(SoltenorApp.getInstance(), sslCertName);
			if (context != null)
				builder.sslSocketFactory(context.getSocketFactory());
			// Returns true once an asset name is configured, even when no SSLContext could be
			// built. In that case the builder keeps its earlier socket factory.
			return true;
		}
		return false;
	}

	public static String normalizeUrl(String url)
	{
		return buildUrl(url, false);
	}

	public static String buildUrl(String url, boolean trusted)
	{
		if (TextUtils.isEmpty(url))
			return "nullUri";
		if (!(trusted))
			return url;
		return "secure.url://" + url;
	}

	public static String stripSecureUrlPrefix(String url)
	{
		if (TextUtils.isEmpty(url))
			return "nullUri";
		// Removes every occurrence of the prefix, so buildUrl(u, true) comes back to u.
		return url.replace("secure.url://", "");
	}

	/** Reads the whole body of a REST response as text and closes its stream, logging a failed close. */
	public static String readBody(retrofit.client.Response response) throws IOException
	{
		// A failure while reading still propagates to the caller.
		try {
			return org.apache.commons.io.IOUtils.toString(response.getBody().in());
		}
		finally {
			try {
				response.getBody().in().close();
			}
			catch (IOException e) {
				CommonLogger.logException(e);
			}
		}
	}

	public static String hashPassword(String password)
	{
		// Under a strict policy the password is transformed before salting, so the stored form
		// depends on the policy in force.
		if (isPasswordPolicyEnabled())
		{
			password = encryptPassword(password);
		}
		return hashWithSalt(password);
	}

	public static String encryptPasswordIfRequired(String password)
	{
		if (isPasswordPolicyEnabled())
		{
			password = encryptPassword(password);
		}
		return password;
	}

	private static boolean isPasswordPolicyEnabled()
	{
		// A hook object is requested from the registry on every call, and the cast expects a
		// PasswordPolicyHook for this key.
		PasswordPolicyHook passwordPolicyHook = (PasswordPolicyHook) HookRegistry.createHook("PASS_WORD_POLICY");
		return passwordPolicyHook.isStrictPolicy();
	}

	public static String encryptPassword(String password)
	{
		try
		{
			// The value passes through decodeString twice, the second time with "0" appended. Any
			// exception turns the result into an empty string rather than the input.
			password = SecurityHelper.decodeString(password);
			password = SecurityHelper.decodeString(password + "0");
		}
		catch (Exception e)
		{
			CommonLogger.logException(e);
			password = "";
		}
		return password;
	}

	// Result is Base64(salt + hash(salt + password)) with a random 4-byte salt
	public static String hashWithSalt(String clearBytes)
	{
		// Null or empty input is returned as it came, without a salt.
		if (TextUtils.isEmpty(clearBytes))
		{
			CommonLogger.logWarn("password is empty, no hashing occur");
			return clearBytes;
		}
		try
		{
			// A fresh random salt is drawn per call, so hashing the same password twice gives
			// different strings. The 4 salt bytes lead the output, so a reader can split them off.
			byte[] bSalt = AndroidKeyGenerators.secureRandom(4).generateKey();
			byte[] bMessage = concatBytes(bSalt, clearBytes.getBytes("UTF-8"));
			byte[] bEncoded = SecurityHelper.encodeBytes(bMessage);
			bMessage = concatBytes(bSalt, bEncoded);
			return Base64.encodeToString(bMessage, Base64.DEFAULT);
		}
		catch (Exception e)
		{
			CommonLogger.logException(e);
			// On any failure the result is an empty string, not the clear text.
			clearBytes = "";
		}
		return clearBytes;
	}

	/**
	 * Never aliases its inputs. With one side null the other is cloned, and with both null the
	 * result is null.
	 */
	private static byte[] concatBytes(byte[] extraBytes, byte[] clearBytes)
	{
		if (extraBytes == null)
			return copyBytes(clearBytes);
		if (clearBytes == null)
			return copyBytes(extraBytes);
		byte[] byteReturn = new byte[extraBytes.length + clearBytes.length];
		System.arraycopy(extraBytes, 0, byteReturn, 0, extraBytes.length);
		System.arraycopy(clearBytes, 0, byteReturn, extraBytes.length, clearBytes.length);
		return byteReturn;
	}

	private static byte[] copyBytes(byte[] clearBytes)
	{
		return (clearBytes == null) ? null : clearBytes.clone();
	}

	public static boolean isPasswordValid(String password)
	{
		PasswordPolicyHook passwordPolicyHook = (PasswordPolicyHook) HookRegistry.createHook("PASS_WORD_POLICY");
		// The length is checked against the policy minimum before the pattern, and a null or empty
		// password is always invalid.
		if ((TextUtils.isEmpty(password)) || (password.length() < passwordPolicyHook.getMinLength()))
		{
			return false;
		}
		String regex = passwordPolicyHook.getPasswordPattern();
		if (TextUtils.isEmpty(regex))
			return true;
		// matches() requires the whole password to fit the pattern, e.g. [a-z]+ rejects "abc1".
		// The pattern is compiled again on every call.
		return Pattern.compile(regex).matcher(password).matches();
	}

	public static String joinWithDash(String name, String userId)
	{
		// The user id comes first despite the parameter order: joinWithDash("alice", "42") returns
		// "42-alice".
		StringBuilder builder = new StringBuilder(userId);
		builder.append("-");
		builder.append(name);
		return builder.toString();
	}

	public static String buildStaticUrl(String path)
	{
		return SharedManagerProvider.getSharedManager().getBaseUrl() + "/static/" + path;
	}

	public static String buildGoogleStaticMapUrl(Context context, double lat, double lon)
	{
		String markerLat = String.valueOf(lat);
		String markerLon = String.valueOf(lon);
		// Only the map center moves by this amount. The marker keeps the coordinates captured
		// above.
		lat += 6.E-004F;
		String url = "https://maps.googleapis.com/maps/api/staticmap?center=" + lat + "," + lon + "&zoom=15&size=115x115&sensor=false&markers=" + markerLat + "," + markerLon + "&key=" + context.getString(R.string.google_server_api_key);
		return url;
	}

	public static String buildBaiduStaticMapUrl(double lat, double lon)
	{
		try
		{
			CoordinateConverter converter = new CoordinateConverter();
			// Converts the GPS fix to Baidu's coordinate system. If conversion throws, the
			// unconverted values are used for center and marker.
			converter.from(CoordinateConverter.CoordType.GPS);

			converter.coord(new LatLng(lat, lon));
			LatLng desLatLng = converter.convert();
			lat = desLatLng.latitude;
			lon = desLatLng.longitude;
		}
		catch (Exception e)
		{
			CommonLogger.logException(e);
		}
		String markerLat = String.valueOf(lat);
		String markerLon = String.valueOf(lon);
		lat += 6.E-004F;
		// Unlike the Google URL, both center and markers list longitude first.
		String url = "https://api.map.baidu.com/staticimage?center=" + lon + "," + lat + "&zoom=15&width=115&height=115&markers=" + markerLon + "," + markerLat;

		return url;
	}

	public static void handleLoginResponse(LoginResponse response)
	{
		// The one-argument form always stores in the background.
		boolean asyncStore = true;
		handleLoginResponse(response, asyncStore);
	}

	public static void handleLoginResponse(LoginResponse response, boolean asyncStore)
	{
		LoginInfoParser parser = new LoginInfoParser<>(response);
		parser.storeLoginInfo(asyncStore);
	}

	public static boolean isUrlReachable(String url, int timetout)
	{
		// A separate client without the shared TLS setup, using the one timeout for connect, read
		// and write.
		OkHttpClient client = new OkHttpClient()
				.newBuilder()
				.connectTimeout(timetout, TimeUnit.MILLISECONDS)
				.readTimeout(timetout, TimeUnit.MILLISECONDS)
				.writeTimeout(timetout, TimeUnit.MILLISECONDS)
				.build();
		Request req = new Request.Builder()
				.url(url)
				.get()
				.build();
		Call call = client.newCall(req);

		boolean isReachable = false;
		try
		{
			Response response = call.execute();
			// Only status 200 counts as reachable. Any other code, or an IOException, gives false.
			isReachable = (response.code() == 200);
			response.close();
		}
		catch (IOException e)
		{
			CommonLogger.logException(e);
		}

		return isReachable;
	}

	public static String getAppInstallId()
	{
		return loadAppInstallId();
	}

	public static String getDeviceIdHash(Context context)
	{
		return computeDeviceIdHash(context);
	}

	public static String computeDeviceIdHash(Context context)
	{
		// Derived only from the Android ID, so the value stays the same while that ID does.
		return SecurityHelper.decodeString(DeviceUtils.getAndroidId(context));
	}

	public static String loadAppInstallId()
	{
		return SoltenorApp.getInstance().getAppPref().getString("APP_INSTALL_ID");
	}

	public static void saveAppInstallId(String installId)
	{
		SoltenorApp.getInstance().getAppPref().putString("APP_INSTALL_ID", installId);
	}

	/**
	 * Overwrites any stored install id. Because the current time is mixed in, each call stores a
	 * new value.
	 */
	public static void initAppInstallId(Context context)
	{
		String installId = generateInstallId(context);
		saveAppInstallId(installId);
	}

	private static String generateInstallId(Context context)
	{
		String deviceIDHash = computeDeviceIdHash(context);
		return SecurityHelper.decodeString(deviceIDHash + String.valueOf(System.currentTimeMillis()));
	}

	public static boolean hasHttpStatus(RetrofitError error, int status)
	{
		// Gives false when the error is null or carries no HTTP response, as with a network
		// failure.
		return (error != null) && (error.getResponse() != null) && (error.getResponse().getStatus() == status);
	}

	public static String buildUserAgent()
	{
		// E.g. OS version "10" gives "android_10".
		StringBuilder builder = new StringBuilder("android_");
		builder.append(CompressUtils.nullToEmpty(DeviceUtils.getOsVersion()));
		return builder.toString();
	}
}
