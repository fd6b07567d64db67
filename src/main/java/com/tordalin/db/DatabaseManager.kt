/*
 * closeDatabase closes the shared handle if set and nulls it, so repeat calls do nothing.
 */
package com.tordalin.db

import android.database.sqlite.SQLiteDatabase

/**
 * 本地数据库的持有者；退出登录时关闭
 */
object DatabaseManager {
    private var database: SQLiteDatabase? = null

    fun closeDatabase() {
        database?.close()
        database = null
    }
}
