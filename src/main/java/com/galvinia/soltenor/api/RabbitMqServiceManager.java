/*
 * Singleton that starts and stops the RabbitMQ service through SoltenorRabbitCommManager, posting
 * the work to a Handler. init must run before getInstance, and the Handler binds to the looper of
 * the thread calling init. A start needs no running service, an active account id, a logged-in
 * session on the delayed path, and RabbitMQ not disabled in the shared config. A stop is skipped
 * while the job manager still has queued jobs. Each request first cancels any pending start or
 * stop, so only the latest one runs.
 */
package com.galvinia.soltenor.api;

import android.os.Handler;
import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.config.SharedManagerProvider;

public class RabbitMqServiceManager
{
	private static final String LOG_TAG = RabbitMqServiceManager.class.getSimpleName() + ": ";
	private static RabbitMqServiceManager instance;
	private Handler handler;
	private SoltenorApp app;

	private RabbitMqServiceManager(SoltenorApp app)
	{
		this.handler = new Handler();
		this.app = app;
	}

	/**
	 * Calling init again replaces the instance, and tasks already posted on the old handler still
	 * run.
	 */
	public static void init(SoltenorApp app)
	{
		instance = new RabbitMqServiceManager(app);
	}

	public static RabbitMqServiceManager getInstance()
	{
		if (instance == null)
			throw new IllegalStateException(LOG_TAG + "class is not initialized!");
		return instance;
	}

	public boolean isServiceRunning()
	{
		return (SoltenorRabbitCommManager.checkPresenceReady()!=null && SoltenorRabbitCommManager.checkPresenceReady().isConnected());
	}

	public boolean isMessageQueueEmpty()
	{
		// A missing job manager counts as empty, which lets the stop go ahead.
		return app.getOrCreateJobManager()==null || (app.getOrCreateJobManager().count() <= 0);
	}

	private Runnable stopServiceTask = new Runnable()
	{
		@Override
		public void run()
		{
			// Removes any other queued copy of this task. The service keeps running while jobs
			// remain.
			RabbitMqServiceManager.this.handler.removeCallbacks(this);
			if ((RabbitMqServiceManager.this.isMessageQueueEmpty()) && (SoltenorRabbitCommManager.checkPresenceReady() != null))
				SoltenorRabbitCommManager.checkPresenceReady().stopService();
		}
	};

	private Runnable startServiceTask = new Runnable()
	{
		@Override
		public void run()
		{
			RabbitMqServiceManager.this.handler.removeCallbacks(this);
			try
			{
				// Errors from the checks or the start are logged rather than thrown onto the
				// handler's thread.
				if ((!(RabbitMqServiceManager.this.isServiceRunning())) && (RabbitMqServiceManager.this.hasSessionToken()) && (SessionManager.getInstance().isLoggedIn()) && (RabbitMqServiceManager.this.shouldRunService()))
				{
					SoltenorRabbitCommManager.initialize(RabbitMqServiceManager.this.app.getApplicationContext());
					SoltenorRabbitCommManager.checkPresenceReady().startService();
				}
			}
			catch (Exception e)
			{
				CommonLogger.logException(e);
			}
		}
	};

	private void cancelPendingTasks()
	{
		this.handler.removeCallbacks(this.startServiceTask);
		this.handler.removeCallbacks(this.stopServiceTask);
	}

	public void scheduleStart()
	{
		CommonLogger.logDebug(LOG_TAG + "start rabbitmq service if necessary");
		cancelPendingTasks();
		
		// Calls within one second collapse into a single start attempt.
		this.handler.postDelayed(this.startServiceTask, 1000);
	}

	public void forceStart()
	{
		CommonLogger.logDebug(LOG_TAG + "force start rabbitmq service if not running");
		cancelPendingTasks();

		// Runs at once on the calling thread and, unlike the delayed start, does not check
		// isLoggedIn.
		if ((!(isServiceRunning())) && (hasSessionToken()) && (shouldRunService()))
		{
			SoltenorRabbitCommManager.initialize(this.app.getApplicationContext());
			SoltenorRabbitCommManager.checkPresenceReady().startService();
		}
	}

	private boolean hasSessionToken()
	{
		// Tests the active account id, not a token itself.
		return !(TextUtils.isEmpty(SessionManager.getInstance().getActiveAccountId()));
	}

	private boolean shouldRunService()
	{
		return !(SharedManagerProvider.getSharedManager().isRabbitmqDisabled());
	}

	public void stopService()
	{
		SoltenorRabbitCommManager.checkMessageReady();
		cancelPendingTasks();
		// Posted rather than run directly, so the stop happens on the handler's thread after the
		// pending tasks are cancelled.
		this.handler.post(this.stopServiceTask);
	}
}
