/*
 * Three fit choices a caller can pick: NONE, FIT_TO_SCREEN, FIT_IF_BIGGER.
 */
package com.alnora.multiimages;

public enum FitMode {
	NONE, FIT_TO_SCREEN, FIT_IF_BIGGER
}
