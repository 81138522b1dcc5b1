/*
 * Builds analytics event envelopes and queues them in the DDE2 repository, whose network upload
 * sendTrackingBatch starts separately. One lazily created instance keeps a map of super
 * properties: the register methods merge keys into it and clear replaces it. Each track call
 * stamps the caller's properties with times and the session id, copies the super properties over
 * them, and wraps them with the event type and version numbers.
 */
package com.ixlevex.android.tracking.dde2;

import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.tracking.data.DDE2Repository;
import com.ixlevex.android.tracking.data.SessionData;
import com.ixlevex.android.tracking.di.TrackingDIHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public final class YAnalyticsApi
{
	public static final int DEFAULT_EVENT_VERSION = 1;
	/**
	 * Sent as super_properties_version when a caller does not pass one.
	 */
	private static final int DEFAULT_SUPER_PROPERTIES_VERSION = 8;
	/**
	 * Volatile so that the double-checked locking in getInstance gives other threads a fully
	 * constructed object.
	 */
	private static volatile YAnalyticsApi instance;
	private static final String TAG = "YAnalyticsApi";
	private final DDE2Repository dde2Repository;
	private JSONObject superProperties = new JSONObject();

	private YAnalyticsApi()
	{
		dde2Repository = TrackingDIHolder.getRepositoryModule().provideDDE2Repository();
	}

	public static YAnalyticsApi getInstance()
	{
		if (instance == null)
		{
			synchronized (YAnalyticsApi.class)
			{
				if (instance == null)
				{
					instance = new YAnalyticsApi();
				}
			}
		}
		return instance;
	}

	public static String getCurrentTimeStamp()
	{
		// A new formatter is made on each call because SimpleDateFormat is not thread-safe.
		// Setting GMT makes the digits UTC, and the trailing Z is written as a literal.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
		dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
		return dateFormat.format(new Date());
	}

	private static String getCurrentTimeStampUserZone()
	{
		// Same pattern, but left in the device's default time zone, so the digits show local
		// wall-clock time.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
		return dateFormat.format(new Date());
	}

	public static void sendTrackingBatch()
	{
		TrackingDIHolder.getRepositoryModule().provideDDE2Repository().startSendingDDE2EventsDataOverNetwork();
	}

	public void track(String eventType, JSONObject properties)
	{
		track(eventType, properties, DEFAULT_EVENT_VERSION, DEFAULT_SUPER_PROPERTIES_VERSION);
	}

	public void track(String eventType, JSONObject properties, int dde2event_version)
	{
		track(eventType, properties, dde2event_version, DEFAULT_SUPER_PROPERTIES_VERSION);
	}

	/**
	 * Writes into the caller's properties object, which must therefore be non-null. A
	 * JSONException is logged and the possibly partial envelope is still queued.
	 */
	public void track(String eventType, JSONObject properties, int dde2event_version, int dde2SuperPropertiesVersion)
	{
		logDebug(eventType + " " + properties);
		JSONObject dde2Json = new JSONObject();
		try
		{
			dde2Json.put("event_type", eventType);
			dde2Json.put("event_version", dde2event_version);
			dde2Json.put("super_properties_version", dde2SuperPropertiesVersion);
			addSuperPropertiesToProperties(properties);
			dde2Json.put("properties", properties);

		}
		catch (JSONException e)
		{
			logError("Exception parsing json object", e);
		}
		logDebug(eventType + " " + dde2Json);
		dde2Repository.addTrackingData(dde2Json);
	}

	private void logDebug(String message)
	{
		YLog.verbose(TAG, message);
	}

	private void logError(String message, Throwable throwable)
	{
		YLog.error(TAG, message, throwable);
	}

	/**
	 * Super properties are written after the time and session fields, so a registered key with the
	 * same name replaces them. Reparsing from the string snapshot gives the event its own copies
	 * of nested values, so later changes to registered nested objects do not reach queued events.
	 */
	private synchronized void addSuperPropertiesToProperties(JSONObject properties) throws JSONException
	{
		String currentTimeStamp = getCurrentTimeStamp();
		properties.put("event_time", currentTimeStamp);
		properties.put("event_time_synced", currentTimeStamp);
		properties.put("event_time_user_zone", getCurrentTimeStampUserZone());
		properties.put("session_id", SessionData.getInstance().getSession());
		JSONObject superPropertiesClone = new JSONObject(superProperties.toString());
		for (Iterator<String> it = superPropertiesClone.keys(); it.hasNext(); )
		{
			String key = it.next();
			properties.put(key, superPropertiesClone.get(key));

		}
	}

	/**
	 * Merges keys into the super properties. An existing key is overwritten, and a key that fails
	 * to copy is logged and skipped.
	 */
	public synchronized void registerSuperProperties(JSONObject superProperties)
	{
		for (Iterator<String> it = superProperties.keys(); it.hasNext(); )
		{
			String key = it.next();
			try
			{
				this.superProperties.put(key, superProperties.get(key));
			}
			catch (JSONException e)
			{
				logError("Exception registering super property.", e);
			}
		}
	}

	public synchronized void registerUserSuperProperties(JSONObject superProperties)
	{
		for (Iterator<String> it = superProperties.keys(); it.hasNext(); )
		{
			String key = it.next();
			try
			{
				this.superProperties.put(key, superProperties.get(key));
			}
			catch (JSONException e)
			{
				logError("Exception registering user super property.", e);
			}
		}
	}

	public synchronized void clearSuperProperties()
	{
		superProperties = new JSONObject();
	}

}
