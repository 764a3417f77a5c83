/*
 * Lets code refer to database.DatabaseHolder as app.db.DbHelper.
 */
package app.db

typealias DbHelper = database.DatabaseHolder
