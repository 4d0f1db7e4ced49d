/*
 * Cubic curves. easeOut decelerates toward start + end. easeInOut accelerates through the first
 * half of the duration and decelerates through the second, reaching start + end.
 */
package com.alnora.multiimages.easing;

public class CubicEasing implements Easing {
	
	@Override
	public double easeOut(double time, double start, double end, double duration) {
		time /= duration;
		time--;
		return end * (time * time * time + 1) + start;
	}

	@Override
	public double easeInOut(double time, double start, double end, double duration) {
		time /= duration / 2;
		if (time < 1) return end / 2 * time * time * time + start;
		time -= 2;
		return end / 2 * (time * time * time + 2) + start;
	}

}
