package com.pririnor.news.Service;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * From Lollipop on, schedules a periodic job that starts LocalService and RemoteService again
 * whenever they have stopped.
 */
public class JobHandlerService extends JobService {
    private static final int JOB_ID = 1;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        JobInfo job = new JobInfo.Builder(JOB_ID, new ComponentName(this, JobHandlerService.class))
                .setPeriodic(15 * 60 * 1000)
                .setPersisted(false)
                .build();
        ((JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE)).schedule(job);
        startServices();
        return START_STICKY;
    }

    private void startServices() {
        startService(new Intent(this, LocalService.class));
        startService(new Intent(this, RemoteService.class));
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        startServices();
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
