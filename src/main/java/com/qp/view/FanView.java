package com.qp.view;

import android.view.MotionEvent;

/**
 * The fan menu; its listener is all the float button uses of it.
 */
public class FanView {

	/**
	 * The touch phases arrive as raw MotionEvents. A click carries only an index.
	 */
	public interface Listen {
		void click(int index);

		void move(MotionEvent event);

		void up(MotionEvent event);

		void down(MotionEvent event);
	}
}
