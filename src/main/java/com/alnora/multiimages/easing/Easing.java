/*
 * Contract for curves that map elapsed time within a duration to a value.
 */
package com.alnora.multiimages.easing;

public interface Easing {
	double easeOut(double time, double begin, double end, double duration);
	double easeInOut(double time, double begin, double change, double duration);
}
