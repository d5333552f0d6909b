/*
 * Extends the raw Dialect type and adds nothing; construction runs Dialect's type registrations.
 */
package com.lanvivia.gmbuilder.database.dialect;

@SuppressWarnings({ "rawtypes"})
public class HBaseDialect  extends Dialect {

}
