/*
 * Resolves a deferred deeplink on the IO queue and hands at most one DeeplinkResult to the
 * listener on the UI thread. runJob rejects the request when the SDK or the Smartlink payload is
 * disabled. Otherwise it arms a one-shot timeout and walks processFirstLaunch, which answers from
 * the init prefetch or from install attribution. When attribution is not yet retrieved, the job
 * requests it, pauses, and is resumed from onInstallAttributionResponse. Every exit goes through
 * finish, whose lock and timedOut flag let only the first caller through, whether that is the
 * timeout task or a normal path.
 */
package com.kochava.tracker.deeplink;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kochava.core.job.internal.Job;
import com.kochava.core.job.internal.JobApi;
import com.kochava.core.job.internal.JobContext;
import com.kochava.core.json.internal.JsonObject;
import com.kochava.core.log.internal.ClassLogger;
import com.kochava.core.task.action.internal.TaskAction;
import com.kochava.core.task.action.internal.TaskActionListener;
import com.kochava.core.task.action.internal.TaskFailedException;
import com.kochava.core.task.internal.TaskHandle;
import com.kochava.core.task.internal.TaskQueue;
import com.kochava.core.util.internal.MathUtil;
import com.kochava.core.util.internal.TimeUtil;
import com.kochava.tracker.attribution.InstallAttributionListener;
import com.kochava.tracker.attribution.InstallAttributionResponse;
import com.kochava.tracker.attribution.internal.AttributionState;
import com.kochava.tracker.attribution.internal.InstallAttributionService;
import com.kochava.tracker.controller.internal.SdkContext;
import com.kochava.tracker.datapoint.internal.DataPointStore;
import com.kochava.tracker.deeplink.DeeplinkListener;
import com.kochava.tracker.deeplink.DeeplinkResult;
import com.kochava.tracker.deeplink.DeeplinkResultFactory;
import com.kochava.tracker.init.internal.AppConstants;
import com.kochava.tracker.log.internal.Logger;
import com.kochava.tracker.payload.internal.PayloadType;
import com.kochava.tracker.profile.internal.TrackerInstance;

import org.jetbrains.annotations.Contract;

@AnyThread
public final class ProcessDeferredDeeplinkJob
		extends Job
		implements InstallAttributionListener
{
	@NonNull
	public static final String JOB_NAME = "JobProcessDeferredDeeplink";
	
	@NonNull
	private static final ClassLogger LOG = Logger.getInstance().buildClassLogger("Tracker", JOB_NAME);
	
	@NonNull
	private final TrackerInstance tracker;
	
	@NonNull
	private final SdkContext context;
	
	@NonNull
	private final DataPointStore dataPoints;
	
	@NonNull
	private final InstallAttributionService installAttribution;
	
	/**
	 * The caller's requested timeout; runJob bounds it by the init response's minimum and maximum
	 * before arming the timer.
	 */
	private final long timeoutMillis;
	
	@NonNull
	private final DeeplinkListener listener;
	
	/**
	 * Set when the timer is armed; finish subtracts it from the current time to log the duration.
	 */
	private long startTime = 0;
	
	/**
	 * Non-null only between arming in runJob and the first finish, which cancels and clears it.
	 */
	@Nullable
	private TaskHandle timeoutTask = null;
	
	// Used to keep track of if a result has already been reported, by the timeout or otherwise.
	private transient volatile boolean timedOut = false;
	
	private ProcessDeferredDeeplinkJob(
		@NonNull JobContext jobContext,
		@NonNull TrackerInstance tracker,
		@NonNull SdkContext context,
		@NonNull DataPointStore dataPoints,
		@NonNull InstallAttributionService installAttribution,
		long timeoutMillis,
		@NonNull DeeplinkListener listener)
	{
		// The job runs on the IO queue of the SDK task manager, the same queue the timeout task is
		// built on.
		super(JOB_NAME, context.getTaskManager(), TaskQueue.IO, jobContext);
		this.tracker = tracker;
		this.context = context;
		this.dataPoints = dataPoints;
		this.installAttribution = installAttribution;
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
		@NonNull InstallAttributionService installAttribution,
		long timeoutMillis,
		@NonNull DeeplinkListener listener)
	{
		return new ProcessDeferredDeeplinkJob(jobContext, tracker, context, dataPoints, installAttribution, timeoutMillis, listener);
	}
	
	@Override
	@Contract(pure = true)
	protected boolean isReadyToStart()
	{
		// The job waits for init because runJob and processFirstLaunch read the init response
		// throughout.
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
		
		// Both disabled checks finish with an empty JSON result and an empty url before any timer
		// exists, so there is no timeout to cancel.
		if(tracker.init().getResponse().getGeneral().isSdkDisabled()) {
			LOG.trace("SDK disabled, aborting");
			finish(DeeplinkResultFactory.build(JsonObject.build(), ""), "ignored because the sdk is disabled");
			return;
		}
		if(!dataPoints.isPayloadAllowed(PayloadType.Smartlink)) {
			LOG.trace("Payload disabled, aborting");
			finish(DeeplinkResultFactory.build(JsonObject.build(), ""), "ignored because the feature is disabled");
			return;
		}
		
		// Start the timeout once, after the disabled checks.
		if(timeoutTask == null) {
			// The init response supplies the lower and upper bounds, and the caller's
			// timeoutMillis is passed to MathUtil.clamp with them, value first, then minimum, then
			// maximum.
			final long desiredTimeout = tracker.init().getResponse().getDeeplinks().getTimeoutMinimumMillis();
			final long requiredTimeout = tracker.init().getResponse().getDeeplinks().getTimeoutMaximumMillis();
			final long finalTimeout = MathUtil.clamp(timeoutMillis, desiredTimeout, requiredTimeout);
			
			// Taken before the timer starts, so the logged duration covers the whole wait,
			// including any pause for attribution.
			startTime = TimeUtil.currentTimeMillis();
			
			Logger.diagnostic(LOG, "Processing a deferred deeplink with a timeout of " + TimeUtil.millisToSecondsDecimal(finalTimeout) + " seconds");
			
			// When the delay elapses, the timeout reports an empty result through finish; if
			// another path already reported, finish sees timedOut set and drops it.
			timeoutTask = context.getTaskManager().buildTask(TaskQueue.IO, TaskAction.build(new TaskActionListener()
			{
				@Override
				public void onTaskRun()
				{
					LOG.trace("Deeplink process timed out, aborting");
					finish(DeeplinkResultFactory.build(JsonObject.build(), ""), "unavailable because the process request timed out");
				}
			}));
			// Armed before processFirstLaunch, so the timer also covers the pause while install
			// attribution is fetched.
			timeoutTask.startDelayed(finalTimeout);
		}
		
		processFirstLaunch();
	}
	
	/**
	 * Reports a result at most once. Under the job's lock it cancels and clears the timer, then
	 * returns if the job already completed or a result was already given. Otherwise it sets
	 * timedOut so later calls do nothing. Despite its name, timedOut is set by every first finish,
	 * not only by the timeout.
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
			
			// duration counts from the timer start, and processingTime counts from the SDK
			// context's start time.
			final double duration = TimeUtil.millisToSecondsDecimal(TimeUtil.currentTimeMillis() - startTime);
			final double processingTime = TimeUtil.secondsDecimalSinceMillis(context.getStartTimeMillis());
			// A result whose url is the empty string is logged as the original destination; any
			// other url is logged as enhanced.
			final boolean isOriginalUrl = "".equals(result.getUrl());
			
			LOG.debug("Completed processing a deferred deeplink at " + processingTime + " seconds with a duration of " + duration + " seconds");
			LOG.debug("Deeplink result was " + (isOriginalUrl ? "the original" : "an enhanced") + " destination");
			LOG.debug("Deeplink result was " + reason);
			
			// Notify the listener.
			LOG.trace("Process deeplink completed, notifying listener");
			// A paused job is waiting on install attribution, so complete it here.
			if(isPaused()) {
				// Only the attribution branch of processFirstLaunch calls pause, so this is
				// reached when that wait ends through the timeout or another finish.
				complete(true);
			}
		}
		
		// Note: Must be called outside the sync block.
		context.getTaskManager().runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// This runs later on the UI thread, after the lock has been released, and gets the
				// same result object that was logged above.
				listener.onDeeplinkResult(result);
			}
		});
	}
	
	/**
	 * Reads the volatile timedOut without the lock, so a result already reported on another thread
	 * is seen here and the job is not resumed after it. Resuming undoes the pause taken in
	 * processFirstLaunch.
	 */
	@Override
	public void onInstallAttributionResponse(@NonNull InstallAttributionResponse response)
	{
		// If the job is completed, or timed out seperately, exit early.
		if(isCompleted() || timedOut) {
			LOG.trace("Already completed, ignoring install attribution response");
			return;
		}
		
		LOG.trace("Retrieved install attribution, resuming");
		resume();
	}
	
	/**
	 * Chooses the deferred result in a fixed order. A launch that is not the first, or a disabled
	 * deferred feature, gives an empty result. A valid init prefetch comes next. Install
	 * attribution comes last: it is fetched and waited for when missing, and used only on a first
	 * install.
	 */
	private void processFirstLaunch()
	{
		final boolean isDeferredDeeplinkFeatureEnabled = tracker.init().getResponse().getDeeplinks().isAllowDeferred();
		final boolean isFirstLaunch = tracker.main().isFirstLaunch();
		
		if(!isFirstLaunch) {
			finish(DeeplinkResultFactory.buildEmpty(), "ignored because it's not the first launch");
			return;
		}
		if(!isDeferredDeeplinkFeatureEnabled) {
			finish(DeeplinkResultFactory.buildEmpty(), "ignored because the deferred feature is disabled");
			return;
		}
		
		final AppConstants prefetchDeeplink = tracker.init().getResponse().getDeeplinks().getDeferredPrefetch();
		
		// First, attempt to use the prefetched deeplink from init.
		if(prefetchDeeplink != null && prefetchDeeplink.isValid()) {
			// A prefetch that is null or fails isValid falls through to install attribution.
			LOG.trace("First launch, using init deeplink");
			finish(
				DeeplinkResultFactory.build(prefetchDeeplink.getDeeplink(), ""),
				"from the prefetch service"
			);
			return;
		}
		
		// Read from the install profile; its retrieved flag decides whether the job must wait.
		final AttributionState installAttributionState = tracker.install().getAttribution();
		
		// install attribution call has not yet completed.
		if(!installAttributionState.isRetrieved()) {
			// The request is started before pause, and its answer arrives through
			// onInstallAttributionResponse.
			LOG.trace("First launch, requesting install attribution");
			// Then wait for install attribution, and requery for the deeplink.
			requestInstallAttribution();
			// Nothing left to do at this point.
			pause();
			return;
		}
		
		final boolean isFirstInstall = installAttributionState.isFirstInstall();
		
		// If it's not their first install, then don't use the install attribution.
		if(!isFirstInstall) {
			LOG.trace("First launch, reinstall, not using install attribution");
			finish(DeeplinkResultFactory.buildEmpty(), "ignored because it's not the first install");
			return;
		}
		
		LOG.trace("First launch, using install attribution");
		// Only the deferred_deeplink object of the raw attribution is passed on, with an empty
		// url.
		finish(DeeplinkResultFactory.build(
			installAttributionState.getRaw().getJsonObject("deferred_deeplink", true), ""), "from the attribution service"
		);
	}
	
	/**
	 * Hands the attribution request to a worker thread with this job as the listener.
	 */
	private void requestInstallAttribution()
	{
		ThreadUtil.runOnWorkerThread(new Runnable()
		{
			@Override
			@WorkerThread
			public void run()
			{
				installAttribution.retrieveInstallAttribution(ProcessDeferredDeeplinkJob.this);
			}
		});
	}
}
