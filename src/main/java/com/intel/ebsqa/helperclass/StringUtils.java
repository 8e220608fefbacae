package com.intel.ebsqa.helperclass;

/**
 * String checks used by the helpers and the encryption tool.
 */
public class StringUtils {

	/**
	 * True when the text is null, empty or only whitespace.
	 */
	public static boolean isNullOrBlank(String text) {
		// Trimming first makes whitespace-only text count as blank, so " \t" gives true.
		return text == null || text.trim().isEmpty();
	}
}
