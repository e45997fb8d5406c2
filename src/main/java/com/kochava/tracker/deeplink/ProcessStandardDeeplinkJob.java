/*
 * Resolves the deeplink the app was opened with by querying the Smartlink service with its path,
 * and hands at most one DeeplinkResult to the listener on the UI thread. runJob rejects the
 * request when the SDK or the Smartlink payload is disabled, then arms a one-shot timeout. When
 * running as an instant app it also stores an instant app deeplink, and it then makes a blocking
 * network request in requestDeeplink. A successful response queues a click payload and finishes
 * with the response's deeplink object. Failures, disabled states and the timeout finish with an
 * empty object and the original path. finish and the timedOut flag let only the first result
 * through.
 */
package com.kochava.tracker.deeplink;

import android.net.Uri;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kochava.core.job.internal.Job;
import com.kochava.core.job.internal.JobApi;
import com.kochava.core.job.internal.JobContext;
import com.kochava.core.json.internal.JsonObject;
import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.core.log.internal.ClassLogger;
import com.kochava.core.network.internal.NetworkResponse;
import com.kochava.core.task.action.internal.TaskAction;
import com.kochava.core.task.action.internal.TaskActionListener;
import com.kochava.core.task.action.internal.TaskFailedException;
import com.kochava.core.task.internal.TaskHandle;
import com.kochava.core.task.internal.TaskQueue;
import com.kochava.core.util.internal.MathUtil;
import com.kochava.core.util.internal.ObjectUtil;
import com.kochava.core.util.internal.TextUtil;
import com.kochava.core.util.internal.TimeUtil;
import com.kochava.tracker.controller.internal.SdkContext;
import com.kochava.tracker.datapoint.internal.DataPointStore;
import com.kochava.tracker.deeplink.DeeplinkListener;
import com.kochava.tracker.deeplink.DeeplinkResult;
import com.kochava.tracker.deeplink.DeeplinkResultFactory;
import com.kochava.tracker.log.internal.Logger;
import com.kochava.tracker.payload.internal.Payload;
import com.kochava.tracker.payload.internal.PayloadFactory;
import com.kochava.tracker.payload.internal.PayloadType;
import com.kochava.tracker.profile.internal.TrackerInstance;

import org.jetbrains.annotations.Contract;

@AnyThread
public final class ProcessStandardDeeplinkJob
		extends Job
{
	@NonNull
	public static final String JOB_NAME = "JobProcessStandardDeeplink";
	
	@NonNull
	private static final ClassLogger LOG = Logger.getInstance().buildClassLogger("Tracker", JOB_NAME);
	
	@NonNull
	private final TrackerInstance tracker;
	
	@NonNull
	private final SdkContext context;
	
	@NonNull
	private final DataPointStore dataPoints;
	
	/**
	 * The incoming deeplink path: it is sent as the Smartlink query parameter, stored for instant
	 * apps, and used as the url of every result built here.
	 */
	@NonNull
	private final String path;
	
	private final long timeoutMillis;
	
	@NonNull
	private final DeeplinkListener listener;
	
	/**
	 * Captured when the job is constructed, not when it runs, so the instant app deeplink records
	 * the creation time.
	 */
	private final long createdTime = TimeUtil.currentTimeMillis();
	
	private long startTime = 0;
	
	/**
	 * Non-null only between arming in runJob and the first finish, which cancels and clears it.
	 */
	@Nullable
	private TaskHandle timeoutTask = null;
	
	// Used to keep track of if a result has already been reported, by the timeout or otherwise.
	private transient volatile boolean timedOut = false;
	
	private ProcessStandardDeeplinkJob(
		@NonNull JobContext jobContext,
		@NonNull TrackerInstance tracker,
		@NonNull SdkContext context,
		@NonNull DataPointStore dataPoints,
		@NonNull String path,
		long timeoutMillis,
		@NonNull DeeplinkListener listener)
	{
		super(JOB_NAME, context.getTaskManager(), TaskQueue.IO, jobContext);
		this.tracker = tracker;
		this.context = context;
		this.dataPoints = dataPoints;
		this.path = path;
		this.timeoutMillis = timeoutMillis;
		this.listener = listener;
	}
	
	@NonNull
	@Contract("_, _, _, _, _, _, _ -> new")
	public static JobApi create(
		@NonNull JobContext jobContext,
		@NonNull TrackerInstance tracker,
		@NonNull SdkContext context,
		@NonNull DataPointStore dataPoints,
		@NonNull String path,
		long timeoutMillis,
		@NonNull DeeplinkListener listener)
	{
		return new ProcessStandardDeeplinkJob(jobContext, tracker, context, dataPoints, path, timeoutMillis, listener);
	}
	
	@Override
	@Contract(pure = true)
	protected boolean isReadyToStart()
	{
		// Waits for init, whose response supplies the timeout bounds, retry delays and feature
		// flags read during the run.
		return tracker.init().isReady();
	}
	
	@Override
	@Contract(pure = true)
	protected long getStartDelayMillis()
	{
		return 0;
	}
	
	@Override
	@WorkerThread
	protected void runJob() throws TaskFailedException
	{
		LOG.debug("Started at " + TimeUtil.secondsDecimalSinceMillis(context.getStartTimeMillis()) + " seconds");
		
		// Disabled exits still return the original path as the result url.
		if(tracker.init().getResponse().getGeneral().isSdkDisabled()) {
			LOG.trace("SDK disabled, aborting");
			finish(DeeplinkResultFactory.build(JsonObject.build(), path), "ignored because the sdk is disabled");
			return;
		}
		if(!dataPoints.isPayloadAllowed(PayloadType.Smartlink)) {
			LOG.trace("Payload disabled, aborting");
			finish(DeeplinkResultFactory.build(JsonObject.build(), path), "ignored because the feature is disabled");
			return;
		}
		
		// Start the timeout once, after the disabled checks.
		if(timeoutTask == null) {
			// The caller's timeoutMillis is clamped between the init response's minimum and
			// maximum.
			final long desiredTimeout = tracker.init().getResponse().getDeeplinks().getTimeoutMinimumMillis();
			final long requiredTimeout = tracker.init().getResponse().getDeeplinks().getTimeoutMaximumMillis();
			final long finalTimeout = MathUtil.clamp(timeoutMillis, desiredTimeout, requiredTimeout);
			
			startTime = TimeUtil.currentTimeMillis();
			
			Logger.diagnostic(LOG, "Processing a standard deeplink with a timeout of " + TimeUtil.millisToSecondsDecimal(finalTimeout) + " seconds");
			
			// On expiry, the timeout reports an empty object with the original path; a later
			// network result is then dropped by finish.
			timeoutTask = context.getTaskManager().buildTask(TaskQueue.IO, TaskAction.build(new TaskActionListener()
			{
				@Override
				public void onTaskRun()
				{
					LOG.trace("Deeplink process timed out, aborting");
					finish(DeeplinkResultFactory.build(JsonObject.build(), path), "unavailable because the process request timed out");
				}
			}));
			// Armed before the network request, so the timer can report while transmit is still
			// blocking.
			timeoutTask.startDelayed(finalTimeout);
		}
		
		// Persisting comes before the request, so the instant app deeplink is saved even when the
		// request later fails or times out.
		persistInstantAppDeeplink();
		requestDeeplink();
	}
	
	/**
	 * Reports a result at most once under this job's lock, the same way as the deferred job but
	 * with no pause to complete. isOriginalUrl compares the result url with path: with a path of
	 * promo, a result url of promo logs as the original destination.
	 */
	private void finish(@NonNull final DeeplinkResult result, @NonNull final String reason)
	{
		synchronized(this) {
			// If a task is present, timeout is still queued, so cancel it.
			if(timeoutTask != null) {
				timeoutTask.cancel();
				timeoutTask = null;
			}
			// If the job is completed, or timed out seperately, exit early.
			if(isCompleted() || timedOut) {
				LOG.trace("Already completed, aborting");
				return;
			}
			timedOut = true;
			
			final double duration = TimeUtil.millisToSecondsDecimal(TimeUtil.currentTimeMillis() - startTime);
			final double processingTime = TimeUtil.secondsDecimalSinceMillis(context.getStartTimeMillis());
			final boolean isOriginalUrl = path.equals(result.getUrl());
			
			LOG.debug("Completed processing a standard deeplink at " + processingTime + " seconds with a duration of " + duration + " seconds");
			LOG.debug("Deeplink result was " + (isOriginalUrl ? "the original" : "an enhanced") + " destination");
			LOG.debug("Deeplink result was " + reason);
			
			// Notify the listener.
			LOG.trace("Process deeplink completed, notifying listener");
		}
		
		// Note: Must be called outside the sync block.
		context.getTaskManager().runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				listener.onDeeplinkResult(result);
			}
		});
	}
	
	/**
	 * Appends path as a query parameter to the Smartlink payload URL. Uri.Builder encodes the
	 * value, so a path of "a b" is sent as path=a%20b.
	 */
	@NonNull
	private Uri buildSmartlinkUri()
	{
		return PayloadType.Smartlink
			.getUrl()
			.buildUpon()
			.appendQueryParameter("path", path)
			.build();
	}
	
	/**
	 * Blocks on transmit, which is given the job's attempt count and the init response's retry
	 * delays.
	 */
	@WorkerThread
	private void requestDeeplink() throws TaskFailedException
	{
		LOG.trace("Has path, querying deeplinks API");
		
		final NetworkResponse response = PayloadFactory.build(
			PayloadType.Smartlink,
			context.getStartTimeMillis(),
			tracker.main().getStartCount(),
			System.currentTimeMillis(),
			buildSmartlinkUri()
		)
			.transmit(context.getContext(), getAttemptCount(), tracker.init().getResponse().getNetworking().getRetryDelays());
		
		// Checked right after the blocking call, before any result or click is produced.
		throwIfCancelled();
		
		// A failed response, or one that arrives after a result was already reported, goes to
		// finish, which drops it in the second case.
		if(!response.isSuccess() || timedOut) {
			LOG.trace("Process deeplink network request failed or timed out, not retrying");
			finish(DeeplinkResultFactory.build(JsonObject.build(), path), "unavailable because the network request failed");
			return;
		}
		
		final JsonObjectApi responseDeeplink = response.getData().asJsonObject();
		
		// getClickUrl falls back to an empty string when click_url is absent, and queueClickUrl
		// then skips it.
		final String instantAppLink = getClickUrl(responseDeeplink.getJsonObject("instant_app_app_link", true));
		final String appLink = getClickUrl(responseDeeplink.getJsonObject("app_link", true));
		
		// Checked under the same lock as finish, so no click is queued once a result has been
		// reported.
		synchronized(this) {
			if(timedOut) {
				LOG.trace("Already completed, aborting");
				return;
			}
			// The instant app link is used only when instant apps are enabled, the app is running
			// as one, and the link is not blank. Otherwise the regular app link is queued, even
			// when it is empty.
			if(context.isInstantAppsEnabled() && context.isInstantApp() && !TextUtil.isNullOrBlank(instantAppLink)) {
				queueClickUrl(instantAppLink);
			} else {
				queueClickUrl(appLink);
			}
		}
		
		// The result carries the response's deeplink object, with path as its url.
		finish(DeeplinkResultFactory.build(responseDeeplink.getJsonObject("deeplink", true), path), "from the smartlink service");
	}
	
	@NonNull
	private String getClickUrl(@NonNull final JsonObjectApi link)
	{
		return link.getString("click_url", "");
	}
	
	/**
	 * Fills {device_id} with the device id override coalesced with the device id, and {type} with
	 * kochava_device_id. It then parses the url and adds it to the tracker's click queue as a
	 * Click payload. For example, a/{type}/{device_id} becomes a/kochava_device_id/ followed by
	 * the id.
	 */
	private void queueClickUrl(@NonNull final String clickUrl)
	{
		LOG.trace("Queuing the click url");
		
		if(clickUrl.isEmpty()) {
			LOG.trace("No click url, skipping");
			return;
		}
		
		// Uri.EMPTY is the fallback passed to optUri for a url that cannot be parsed.
		final Uri parsedUrl = ObjectUtil.optUri(
			clickUrl
				.replace("{device_id}", ObjectUtil.coalesce(tracker.main().getDeviceIdOverride(), tracker.main().getDeviceId()))
				.replace("{type}", "kochava_device_id"), Uri.EMPTY
		);
		
		final Payload payload = PayloadFactory
			.build(PayloadType.Click,
			   context.getStartTimeMillis(),
			   tracker.main().getStartCount(),
			   TimeUtil.currentTimeMillis(),
			   parsedUrl
			);
		
		tracker.clickQueue().add(payload);
	}
	
	/**
	 * Runs only for an instant app with instant apps enabled. It builds a deeplink from the app
	 * id, path and creation time in seconds, saves it to both the install profile and the instant
	 * app data points, and then calls the controller's update.
	 */
	private void persistInstantAppDeeplink()
	{
		if(!context.isInstantAppsEnabled() || !context.isInstantApp()) {
			return;
		}
		
		// The app id override is coalesced with the context's app id, and optString supplies an
		// empty string when neither gives one.
		final InstantAppDeeplinkApi deeplink = InstantAppDeeplink.build(
			ObjectUtil.optString(
				ObjectUtil.coalesce(tracker.main().getAppIdOverride(), context.getAppId()),
				""
			),
			path,
			TimeUtil.millisToSeconds(createdTime)
		);
		
		// Save to the install profile and to the data points.
		tracker.install().setInstantAppDeeplink(deeplink);
		dataPoints.getInstantApps().setDeeplink(deeplink);
		
		context.getController().update();
		
		LOG.trace("Persisted instant app deeplink");
	}
}
