/*
 * Polls the CPU temperature about once a second on whatever thread runs it, while the activity's
 * running flag stays true. Each reading is stored on the activity, followed by an empty message to
 * the activity's handler.
 */
package yuth.photo.battery.saver.amblem.inc;

import android.os.Message;

class ClearRunnable implements Runnable {
	final ActivityClear activity;

	ClearRunnable(ActivityClear activityClear) {
		this.activity = activityClear;
	}

	@Override
	public void run() {
		while (this.activity.running) {
			this.activity.temperature =  this.activity.scanHelper.getCpuTemperature();
			this.activity.handler.sendMessage(new Message());
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
