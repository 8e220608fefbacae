/*
 * Declares three database operations: reading one value, reading rows as column-to-value maps, and
 * writing table fields.
 */
package com.intel.ebsqa.databaseutils;

import java.util.HashMap;
import java.util.List;

public interface IDatabaseUtility {

    String GetSingleAttributeValue(String sQuery);

    List<HashMap<String, Object>> GetRecords(String sQuery);

    void InsertOrUpdateTable(String sTableName, List<String> lsFieldNames);

}
