/*
 * Enumerates three selection modes, Text, Value and Index, with no extra data.
 */
package com.intel.ebsqa.enums;

public enum SelectBy {
	
	Text,
	Value,
	Index;

}
