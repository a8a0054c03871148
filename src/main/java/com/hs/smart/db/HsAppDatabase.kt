/*
 * Declares the Room database holding the MyUserInfo table at schema version 1 and exposing its
 * DAO.
 */
package com.hs.smart.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [MyUserInfo::class], version = 1)
abstract class HsAppDatabase : RoomDatabase() {
    abstract fun myUserDao(): MyUserInfoDao
}
