/*
 * Rate-limits refreshes: the constructor sets a minimum gap in milliseconds for a flag, and
 * tryAcquire grants at most one pass per gap.
 */
package com.chat.pro.detail.nicelogic.bean.throttle;

import com.chat.pro.detail.nicelogic.bean.common.AdConfig;
import com.chat.pro.detail.nicelogic.bean.common.EventFilter;

public class RefreshThrottle {

	private long now, lastTime;
	private long intervalMs;

	public RefreshThrottle(int flag) {

		if (EventFilter.isReportable(flag)) {

			intervalMs = 30000;
		} else if (EventFilter.isNotReportable(flag)) {

			intervalMs = 30000;
		} else {

			intervalMs = 30000;
		}

		// a configured interval in seconds replaces the default
		long sec = AdConfig.getIntervalSeconds(flag);
		if (sec > 0) intervalMs = sec * 1000;
	}

	public boolean tryAcquire() {

		now = System.currentTimeMillis();
		// lastTime starts at 0, so the first call passes; with 30000 ms, calls at t, t+10 s and
		// t+30 s return true, false and true.
		if (now - lastTime >= intervalMs) {

			lastTime = now;

			return true;
		}
		return false;
	}
}
