/*
 * Declares an empty class that, unlike the other dialects here, does not extend Dialect.
 */
package com.lanvivia.gmbuilder.database.dialect;

@SuppressWarnings({ "rawtypes"})
public class HDFSDialect {

}
